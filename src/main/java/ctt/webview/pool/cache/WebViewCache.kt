/*
 * Configures WebViews and answers their intercepted resource requests from one of two sources. If
 * a raw resource id or a file path has been set through setRawResId or setOverridePath, requests
 * whose MIME type matches one of two decoded types are served from that source. Every other
 * request goes to a disk cache, where each URL maps to a file named from its MD5 hash and missing
 * files are downloaded with a blocking call first. That override state lives in this singleton
 * object and reset clears it. getMimeType feeds both the choice of branch and the type of each
 * response, and configureWebView points the WebView's app cache at the same directory that
 * getCacheDir returns.
 */
package ctt.webview.pool.cache

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView

import ctt.webview.pool.cachedir.CacheDirs

import okio.ByteString

import sdk.app.core.host.StringDecoder

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

import kotlinx.coroutines.runBlocking

import sdk.client.core.net.ApiClient

/**
 * WebView 配置与资源请求拦截
 * 网络资源缓存到本地目录，或改用指定的 raw 资源 / 本地文件作为响应
 */
object WebViewCache {
    /**
     * Decoded once when the object is first used; defaultKeyValue only hands back this stored
     * value.
     */
    private val defaultKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * An empty string means no file override, since every check here uses isNotEmpty.
     */
    private var overridePath: String = ""

    /**
     * -1 means no raw resource; any other value takes precedence over overridePath when a request
     * is intercepted.
     */
    private var rawResId: Int = -1

    /**
     * Returns a response built from the override source or the cache file, or null so the WebView
     * loads the URL itself. Runs on the thread that calls it and may block it for a whole download
     * in the cache branch.
     */
    fun interceptRequest(context: Context, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()
        val mimeType = getMimeType(url)
        // The override branch needs both an override to be set and the MIME type to equal one of
        // the two decoded strings. With an override set, every other type still falls through to
        // the cache branch.
        if ((rawResId != -1 || overridePath.isNotEmpty()) && (mimeType == StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) || mimeType == StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))) {
            try {
                val x =
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) +
                            overridePath + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + rawResId

                // If both are set, say rawResId = 5 and overridePath = "/a", only resource 5 is
                // opened and the path is ignored.
                val inputStream:InputStream? = when {
                    // 如果是 raw 资源
                    rawResId != -1 -> context.resources.openRawResource(rawResId)
                    // 如果是文件路径
                    overridePath.isNotEmpty() -> FileInputStream(File(overridePath))

                    else -> null
                }

                // A null stream skips building a response and ends at the null return below.
                if (inputStream != null) {
                    // 成功获取输入流，返回 WebResourceResponse
                    val x =
                        mimeType + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) +
                                mimeType + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )

                    // The open stream is handed to the WebView, which reads the body from it; the
                    // encoding and the single header pair come from decoded strings.
                    return WebResourceResponse(
                        mimeType,
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        inputStream
                    ).apply {
                        // Replaces the response's header map with exactly one decoded name and
                        // value pair.
                        responseHeaders = mapOf(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) to StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // A missing file or an invalid resource id lands here, and the request falls
                // through to the null return.
                e.printStackTrace()
                val x =
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + e.message
            }
            // Returning null from the override branch lets the WebView fetch the original URL over
            // the network.
            return null
        } else {
            // 缓存文件，文件不存在时先下载
            val cacheFile = File(
                "${CacheDirs.instance.createCacheDir(context, StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))}${File.separator}${StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )}${ByteString.encodeUtf8(url).md5().hex()}"
            )
            // The cache file name is a decoded prefix plus the MD5 hex of the full URL string, so
            // the same URL always maps to the same file, while URLs differing only in their query
            // string get separate files. A download is attempted only when no regular file exists
            // at that path.
            if (!cacheFile.exists() || !cacheFile.isFile) {
                // 下载文件
                runBlocking {
                    // runBlocking holds the calling thread until downloadFile finishes or throws.
                    try {
                        val x = ApiClient.downloadFile(url, request.getRequestHeaders(), cacheFile)
                    } catch (ex: Exception) {
                        defaultKeyValue()
                        // Deleting a partly written file means the exists check above triggers a
                        // new download on the next request, instead of a truncated file being
                        // served.
                        cacheFile.delete()
                        ex.printStackTrace()
                    }
                }
            }
            // For this one decoded MIME type the file is still downloaded and cached, but null is
            // returned and the WebView loads the URL itself.
            if (mimeType != StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )) {
                // A zero-length or missing file is never served; null is returned instead.
                if (cacheFile.exists() && cacheFile.isFile && cacheFile.length() > 0) {
                    val x =
                        mimeType + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) +
                                mimeType + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    // Wraps a fresh stream over the cached file for each request, so several
                    // requests for the same URL can read it at once.
                    return WebResourceResponse(
                        mimeType,
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        BufferedInputStream(FileInputStream(cacheFile))
                    ).apply {
                        responseHeaders = mapOf(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) to StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    }
                }
            }
            // Reached when the type is excluded above or no usable cache file exists.
            return null
        }
    }

    /**
     * Delegates to CacheDirs with a decoded directory name; configureWebView uses the result as
     * the WebView's app cache path.
     */
    fun getCacheDir(context: Context):String {
        return CacheDirs.instance.createCacheDir(context, StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
    }

    /**
     * Returns an empty string for a blank URL, for a URL equal to the decoded value, or if
     * MimeTypeMap throws. Otherwise it returns MimeTypeMap's extension, which is also empty when
     * the URL has none.
     */
    fun getFileExtension(url:String):String {
        try {
            if (!url.isBlank() && url!= StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )) {
                return MimeTypeMap.getFileExtensionFromUrl(url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun getMimeType(url: String): String {
        try {
            // 获取文件扩展名
            val fileExtension = getFileExtension(url)

            if (fileExtension.isNullOrBlank() || fileExtension== StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )) {
                return StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            }

            // This comparison runs before lowercasing, so only an exact-case match gets this fixed
            // type; other spellings go through MimeTypeMap.
            if (fileExtension == StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )) {
                return StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            }

            val x =
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + fileExtension + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + url + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + (MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase())
                    ?: StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ))

            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase())
            return mimeType ?: StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when an exception was thrown above.
        return StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * Sets a transparent background and turns off zoom, over-scroll, geolocation, password saving
     * and cross-origin file URL access. It turns on JavaScript, multiple windows, DOM storage and
     * the database, and sets up the app cache directory. Mixed content is never allowed.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView(context: Context,webView: WebView){
        webView.setBackgroundColor(Color.TRANSPARENT)
        val webSettings: WebSettings = webView.settings
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webSettings.loadWithOverviewMode = true

        webSettings.useWideViewPort = true

        webSettings.javaScriptEnabled = true
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        webView.isNestedScrollingEnabled = false
        // 窗口设置
        webSettings.useWideViewPort = true // 大视角模式

        webSettings.loadWithOverviewMode = true // 自适应屏幕大小

        webSettings.setSupportZoom(false) // 禁止页面缩放

        webSettings.builtInZoomControls = false // 不使用内置缩放控件

        webSettings.displayZoomControls = false //是否显示缩放按钮


        // 文本和字体设置
        webSettings.textZoom = 100 // 网页缩放比例


        // 安全设置

        webSettings.savePassword = false //禁用WebView保存密码


        webSettings.allowFileAccess = true // 默认允许webview访问文件
        webSettings.setGeolocationEnabled(false) // 禁用地理定位
        webSettings.javaScriptCanOpenWindowsAutomatically = true // 自动打开窗口

        webSettings.allowFileAccessFromFileURLs = false // 禁止webview使用file协议跨域访问资源

        webSettings.allowUniversalAccessFromFileURLs = false // 禁止webview使用file协议跨域访问资源

        webSettings.setSupportMultipleWindows(true) // 支持多窗口

        webSettings.loadsImagesAutomatically = true // 自动加载图片

        // The default text encoding comes from a decoded string.
        webSettings.defaultTextEncodingName =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL

        webSettings.domStorageEnabled = true // 开启DOM storage

        webSettings.databaseEnabled = true // 启用数据库

        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW // 不允许混合内容

        webSettings.cacheMode = WebSettings.LOAD_DEFAULT // 缓存模式

        webSettings.setAppCacheEnabled(true) // 启用应用程序缓存


        val cacheDirPath =getCacheDir(context)

        val cacheDir = File(cacheDirPath)
        // The directory is created only when nothing exists at that path.
        if (!cacheDir.exists() && !cacheDir.isDirectory) {
            val x = cacheDir.mkdirs()
        }
        // The app cache path is the same directory that getCacheDir returns.
        webSettings.setAppCachePath(cacheDirPath)

    }

    /**
     * True only when the URL's extension exactly equals, including case, one of a fixed list of
     * decoded extensions. A URL with no extension gives an empty string to compare.
     */
    fun isCacheableRequest(request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        val fileExtension = getFileExtension(url)
        return  fileExtension == StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) ||
                fileExtension == StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) ||
                fileExtension == StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) ||
                fileExtension == StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) ||
                fileExtension == StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) ||
                fileExtension == StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) ||
                fileExtension == StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) ||
                fileExtension==StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) ||
                fileExtension== StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) ||
                fileExtension== StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) ||
                fileExtension == StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) ||
                fileExtension == StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) ||
                fileExtension == StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) ||
                fileExtension == StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) ||
                fileExtension == StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) ||
                fileExtension == StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) ||
                fileExtension == StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) ||
                fileExtension ==

                StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    // Back to the network and the disk cache: no raw resource or file stands in for the page.
    fun reset() {
        overridePath = ""
        rawResId = -1
    }

    /**
     * Affects only requests of the two override MIME types. An empty path turns the file override
     * off, and a set rawResId still wins.
     */
    fun setOverridePath(path: String) {
        overridePath = path
    }

    /**
     * Pass -1 to turn it off. Any other value must name an existing raw resource, or the open
     * fails, is logged, and the request gets null.
     */
    fun setRawResId(resId: Int) {
        rawResId = resId
    }

    fun defaultKeyValue():String{
        return defaultKey
    }

}
