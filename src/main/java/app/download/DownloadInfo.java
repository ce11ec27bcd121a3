package app.download;

/**
 * A download's record, as {@link DownloadInfoPrefs} keeps it.
 */
public final class DownloadInfo {
    public final String url;
    public final String referer;
    public final int status;
    public final String category;
    public final int priority;
    public final String method;
    public final String headers;
    public final String bodyText;
    public final String checksum;
    public final String body;
    public final String source;
    public final String description;
    public final String encoding;
    public final String altText;
    public final String token;
    public final String note;
    public final String path;
    public final String cookie;
    public final int flags;
    public final long createdAt;

    public DownloadInfo(String url, String referer, int status, String category, int priority, String method,
                        String headers, String bodyText, String checksum, String body, String source,
                        String description, String encoding, String altText, String token, String note, String path,
                        String cookie, int flags, long createdAt) {
        this.url = url;
        this.referer = referer;
        this.status = status;
        this.category = category;
        this.priority = priority;
        this.method = method;
        this.headers = headers;
        this.bodyText = bodyText;
        this.checksum = checksum;
        this.body = body;
        this.source = source;
        this.description = description;
        this.encoding = encoding;
        this.altText = altText;
        this.token = token;
        this.note = note;
        this.path = path;
        this.cookie = cookie;
        this.flags = flags;
        this.createdAt = createdAt;
    }
}
