/*
 * String-based URL helpers used to resolve page references. resolveUrl combines a root URL and a
 * reference with help from getScheme and getHost, while getPath and hasExpectedSuffix inspect the
 * path part. Most methods try java.net.URI first and fall back to manual string slicing when
 * parsing fails or yields nothing, swallowing parse errors.
 */
package ctt.app.content.pages.store;

import android.text.TextUtils;

import java.net.URI;

public class UrlUtils {

    /**
     * Removes whichever of two decoded prefixes the trimmed URL starts with, checked in order, and
     * otherwise returns the URL trimmed. Null stays null.
     */
    public static String stripScheme(String url) {
        if (url != null) {
            url = url.trim();
            int start = 0;
            if (url.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                start = sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}).length();
            } else if (url.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                start = sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}).length();
            }
            try {
                url = url.substring(start);
            } catch (Exception ex) {

            }
        }
        return url;
    }

    public static String getHost(String url) {
        if (url == null) {
            return "";
        }
        //cut the url off at the first '/' after the scheme
        int index = url.indexOf('/', 8);
        if (index != -1) {
            url = url.substring(0, index);
        }

        URI uri = null;
        try {
            uri = new URI(url);
        } catch (Exception ex) {
        }

        String host = null;
        if (uri != null) {
            host = uri.getHost();
        }


        // URI gives no host for scheme-less text such as "a.b", which then comes back from
        // stripScheme unchanged.
        if (host == null) {
            //try to get the host by stripping the scheme manually
            host = stripScheme(url);
        }

        return host;
    }

    public final static String getScheme(String url) {
        // Starts from a decoded default, which is returned when the URL is empty or unparsable. A
        // parsable URL without a scheme yields null.
        String scheme = sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{});
        if (!TextUtils.isEmpty(url)) {
            try {
                URI uri = new URI(url);
                scheme = uri.getScheme();
            } catch (Exception e) {
            }
        }
        return scheme;
    }

    /**
     * Returns "" for empty input. Otherwise it takes the URI path or, when that is empty, a manual
     * slice after a decoded separator and the next decoded mark, then removes one trailing decoded
     * character. The result can be null or empty when neither way finds a path.
     */
    public final static String getPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        
        String path = null;
        try {
            URI uri = new URI(url);
            path = uri.getPath();
        } catch (Exception ex) {
        }
        if (TextUtils.isEmpty(path)) {
            //try to extract the path manually
            int pos = url.indexOf(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (pos > 0) {
                String rest = url.substring(pos + sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}).length());
                pos = rest.indexOf(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Requires at least one character after the mark, so the slice is never empty.
                if (pos > 0 && pos < rest.length() - 1) {
                    path = rest.substring(pos + 1);
                }
            }
        }

        if (!TextUtils.isEmpty(path) && path.endsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            path = path.substring(0, path.length() - 1);
        }

        return path;
    }

    /**
     * Checks whether the lower-cased path ends with a decoded suffix, and no path means false.
     */
    public static boolean hasExpectedSuffix(String url) {
        String path = getPath(url);
        if (!TextUtils.isEmpty(path)) {
            path = path.toLowerCase();
            return path.endsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * If either argument is empty, subUrl comes back unchanged. A reference with a decoded
     * absolute prefix is returned as is, and one with a decoded root prefix is joined to the
     * root's scheme and host. Any other reference is appended after the last decoded separator of
     * the root, once the root is cut at a decoded mark and one trailing separator is removed.
     */
    public final static String resolveUrl(String rootUrl, String subUrl) {
        if (!TextUtils.isEmpty(rootUrl) && !TextUtils.isEmpty(subUrl)) {
            if (subUrl.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return subUrl;
            }
            String scheme = getScheme(rootUrl);
            if (subUrl.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String host = getHost(rootUrl);
                subUrl = scheme + sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}) + host + subUrl;
            } else {
                int index = rootUrl.indexOf(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (index > 0) {
                    rootUrl = rootUrl.substring(0, index);
                }
                if (rootUrl.endsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Keeps a root that is only the separator, so it is never emptied.
                    if (rootUrl.length() > 1) {
                        rootUrl = rootUrl.substring(0, rootUrl.length() - 1);
                    }
                }

                index = rootUrl.lastIndexOf(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}));
                // If the root has no separator after position 0, subUrl is returned without any
                // root part.
                if (index > 0) {
                    subUrl = rootUrl.substring(0, index + 1) + subUrl;
                }
            }
        }
        return subUrl;
    }
}
