/*
 * Holds connection and recognition settings, filled either by the constructor or by the nested
 * Builder. The Builder clamps timeout and chunk size before build passes its values to the only
 * constructor. That constructor always overwrites the field initializers. Engine and language are
 * not set by either path, so they stay null until the caller assigns them.
 */
package app.settings;

public class ConnectionConfig {
    public boolean keepAlive = true;
    public int timeoutMs = 5000;
    public boolean compressed = true;
    public int bufferSize = 40;
    public boolean strict = true;
    public int chunkSize = 80;
    // the recognition engine and language, set by the caller
    public String engine;
    public String language;
    public String getEngine() {
        return engine;
    }
    public String getLanguage() {
        return language;
    }
    public boolean isKeepAlive() {
        return keepAlive;
    }
    public int getTimeoutMs() {
        return timeoutMs;
    }
    public boolean getCompressed() {
        return compressed;
    }
    public boolean isStrict() {
        return strict;
    }
    public int getBufferSize() {
        return bufferSize;
    }
    public int getChunkSize() {
        return chunkSize;
    }
    /**
     * Arguments go in the order chunkSize, timeoutMs, bufferSize, then the flags. Calling this
     * directly skips the Builder's timeout and chunk-size floors.
     */
    public ConnectionConfig(int chunkSize, int timeoutMs, int bufferSize, boolean keepAlive, boolean compressed, boolean strict) {
        this.chunkSize = chunkSize;
        this.bufferSize = bufferSize;
        this.keepAlive = keepAlive;
        this.timeoutMs = timeoutMs;
        this.compressed = compressed;
        this.strict = strict;
    }
    /**
     * Builder defaults differ from the outer field initializers: keepAlive starts false here.
     * bufferSize has no setter, so a built config always has 40.
     */
    public static class Builder {
        public int timeoutMs = 5000;
        public int chunkSize = 80;
        public int bufferSize = 40;
        public boolean keepAlive = false;
        public boolean compressed = true;
        public boolean strict = true;

        public Builder withStrict(boolean flag) {
            this.strict = flag;
            return this;
        }

        // Timeouts below 2000 ms are raised to 2000 ms
        public Builder withTimeoutMs(int ms) {
            if (ms < 2000)
                this.timeoutMs = 2000;
            else
                this.timeoutMs = ms;
            return this;
        }
        public Builder withCompressed(boolean compressed) {
            this.compressed = compressed;
            return this;
        }
        public Builder withKeepAlive(boolean flag) {
            this.keepAlive = flag;
            return this;
        }
        public Builder withChunkSize(int size) {
            // Chunk size is never below 40: 20 becomes 40, while 100 stays 100.
            this.chunkSize = Math.max(size, 40);
            return this;
        }
        public ConnectionConfig build() {
            // Each call makes a new config from the Builder's current values, so one Builder can
            // be reused.
            return new ConnectionConfig(chunkSize, timeoutMs, bufferSize, keepAlive, compressed, strict);
        }
    }
}
