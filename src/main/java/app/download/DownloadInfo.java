/*
 * Holds one download's saved fields: the request parts (url, referer, method, headers, body,
 * cookie), descriptive texts, local path, token, encoding and checksum, plus status, priority,
 * flags and creation time. Every field is final and is set only by the one constructor, whose
 * twenty parameters run in the same order as the fields. The arguments are positional and fourteen
 * are Strings, so two swapped String arguments still compile and are stored in the wrong fields.
 */
package app.download;

/** What is kept of one download, saved and read back by {@link DownloadInfoPrefs}. */
public class DownloadInfo {
    public final String url;
    public final String referer;
    public final int status;
    public final String category;
    public final int priority;
    public final String method;
    public final String headers;
    public final String body;
    public final String bodyText;
    public final String cookie;
    public final String source;
    public final String description;
    public final String altText;
    public final String path;
    public final String token;
    public final String note;
    public final String encoding;
    public final String checksum;
    public final int flags;
    public final long createdAt;

    /**
     * No argument is checked; nulls and any int or long values are stored as given.
     */
    public DownloadInfo(String url, String referer, int status, String category, int priority, String method,
            String headers, String body, String bodyText, String cookie, String source, String description,
            String altText, String path, String token, String note, String encoding, String checksum, int flags,
            long createdAt) {
        this.url = url;
        this.referer = referer;
        this.status = status;
        this.category = category;
        this.priority = priority;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.bodyText = bodyText;
        this.cookie = cookie;
        this.source = source;
        this.description = description;
        this.altText = altText;
        this.path = path;
        this.token = token;
        this.note = note;
        this.encoding = encoding;
        this.checksum = checksum;
        this.flags = flags;
        this.createdAt = createdAt;
    }
}
