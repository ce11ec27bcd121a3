/*
 * Serves WebView resource requests from a local cache when it can, and passes navigation and page
 * events on to a listener. shouldInterceptRequest skips excluded extensions, turns the URL into a
 * cache file name through WebResourceCache and opens that file. If a stream comes back, it is
 * wrapped in a WebResourceResponse whose MIME type comes from the platform MimeTypeMap, or from
 * mimeTypeFor when that has none. Otherwise the default WebViewClient handling applies. Every
 * callback checks the listener for null first, and onPageFinished also notifies a BaseWebView
 * host.
 */
package app.sdk.core.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import sdk.core.api.SdkFacade;

import java.io.InputStream;

import sdk.app.core.host.StringDecoder;

import trade.chatgpt.matrix.web.BaseWebView;

public final class PageWebClient extends WebViewClient {

    /**
     * May be null, since the constructor does not check it; a null listener turns off
     * notifications and URL overriding.
     */
    public final WebEventListener listener;

    public PageWebClient(WebEventListener listener) {
        this.listener = listener;
        // The decoded value is not used.
        StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(
            WebView view,
            WebResourceRequest request
    ) {
        // Excluded requests skip the cache lookup entirely and get the default WebViewClient
        // handling.
        if (isExcludedRequest(request)) {
            return super.shouldInterceptRequest(view, request);
        }

        final String rawUrl = request.getUrl().toString();
        // The cache key is derived from the whole URL string, so two URLs that differ only in
        // their query map to whatever keys toCacheFileName gives each.
        final String fileName = WebResourceCache.instance.toCacheFileName(rawUrl);
        // A null stream means no cached copy exists, and the request falls through to super below.
        InputStream inputStream = WebResourceCache.instance.openCachedStream(SdkFacade.getContext(), fileName);

        WebResourceResponse resourceResponse = null;
        if (inputStream != null) {
            // The MIME type is guessed first from the URL's extension using the platform's table.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(request.getUrl().toString()));

            // When the platform table has no entry (null or empty), this falls back to the
            // extension checks in mimeTypeFor.
            if (TextUtils.isEmpty(mimeType)) {
                mimeType = mimeTypeFor(request.getUrl().toString());
            }

            // The second argument is the encoding, taken from a decoded string; the WebView reads
            // the response body from the cached stream.
            resourceResponse = new WebResourceResponse(
                    mimeType,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    inputStream
            );
        }

        // The response is null only when no cached stream was opened.
        return (resourceResponse == null)
                ? super.shouldInterceptRequest(view, request)
                : resourceResponse;
    }

    // Requests whose extension matches one of these are never served from the local cache.
    public final boolean isExcludedRequest(WebResourceRequest request) {
        // The comparison is an exact, case-sensitive match against each decoded string; areEqual
        // tolerates null on either side.
        final String extension = MimeTypeMap.getFileExtensionFromUrl(request.getUrl().toString());
        return kotlin.jvm.internal.Intrinsics.areEqual(extension, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))
                || kotlin.jvm.internal.Intrinsics.areEqual(extension, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))
                || kotlin.jvm.internal.Intrinsics.areEqual(extension, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))
                || kotlin.jvm.internal.Intrinsics.areEqual(extension, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))
                || kotlin.jvm.internal.Intrinsics.areEqual(extension, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))
                || kotlin.jvm.internal.Intrinsics.areEqual(extension, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))
                || kotlin.jvm.internal.Intrinsics.areEqual(extension, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))
                || kotlin.jvm.internal.Intrinsics.areEqual(extension, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    @Override
    public boolean shouldOverrideUrlLoading(
            WebView view,
            WebResourceRequest request
    ) {
        // Returning true tells the WebView that the host handled the navigation; with no listener,
        // the WebView loads the URL itself.
        return listener != null
                && listener.shouldOverrideUrlLoading(request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(
            WebView view,
            String url
    ) {

        // In the older String overload, a URL with no scheme, such as a bare relative path, is
        // left to the WebView without asking the listener.
        if (Uri.parse(url).getScheme() == null) return false;

        return listener != null
                && listener.shouldOverrideUrlLoading(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onPageStarted(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Only BaseWebView instances get onPageLoadFinished; any other WebView gets just the
        // listener call.
        if (view instanceof BaseWebView) {
            ((BaseWebView) view).onPageLoadFinished();
        }
        if (listener != null) {
            listener.onPageFinished(url);
        }
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The legacy error callback passes the error code, description and failing URL straight to
        // the listener.
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (listener != null) {
            listener.onReceivedError(errorCode, description, failingUrl);
        }
    }


    /**
     * Maps the three recognised extensions to their own decoded MIME types; any other extension,
     * including one that is absent, gets the default returned in the last branch.
     */
    public final String mimeTypeFor(String url) {
        final String extension = MimeTypeMap.getFileExtensionFromUrl(url);

        if (extension.equals
                (StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
                )
        ) {
            return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        } else if (extension.equals
                (StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
                )
        ) {
            return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        } else if (extension.equals
                (StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
                )

        ) {
            return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        } else {
            return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
    }
}
