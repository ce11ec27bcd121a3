/*
 * Keeps process-wide read, write and default timeouts in milliseconds as static fields shared by
 * all callers. Setters accept only 500..10000, and the default has no setter.
 */
package app.config;

public class Timeouts {
    public static int readTimeout = 5000;
    public static int defaultTimeout = 5000;
    public static int writeTimeout = 3000;

    public static int getReadTimeout() { return readTimeout; }
    public static int getWriteTimeout() {return writeTimeout;}
    // Values outside 500..10000 are ignored
    public static void setReadTimeout(int timeout) {
        if (timeout >= 500 && timeout <= 10000) {
            readTimeout = timeout;
        }
    }

    public static void setWriteTimeout(int timeout) {
        // The write timeout uses the same range, so setWriteTimeout(300) leaves it at 3000.
        if (timeout >= 500 && timeout <= 10000) {
            writeTimeout = timeout;
        }
    }

    public static int getDefaultTimeout() {
        return defaultTimeout;
    }
}
