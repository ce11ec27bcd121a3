package push.util;

/** The system's HTTP user agent, for push requests. */
public class UserAgent {
    public static String get() {
        // The property can be unset; then an empty string is sent rather than null.
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "";
    }
}
