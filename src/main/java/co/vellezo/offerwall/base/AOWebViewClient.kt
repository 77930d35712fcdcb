/*
 * Adapts WebView callbacks to optional listener functions supplied at construction, so the hosting
 * screen can react to page start, page finish, load errors and URL overrides without subclassing.
 * The page and error callbacks run the base WebViewClient behaviour first. They then notify their
 * listener if one was given; a null listener just skips that notification. Both URL-override entry
 * points funnel into the String overload, so one listener decides for both.
 */
package co.vellezo.offerwall.base

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import co.vellezo.offerwall.common.log.AOLogger

class AOWebViewClient(
        private val pageStartedListener: PageStartedReference?,
        private val urlOverrideListener: UrlOverrideReference?,
        private val pageFinishedListener: PageFinishedReference?,
        private val errorListener: (() -> Unit)?
): WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        pageFinishedListener?.invoke(url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageStartedListener?.invoke(url)
    }

    /**
     * Logs a warning naming the matched error constant, then notifies errorListener for every
     * code. The listener gets no arguments, so it cannot tell which failure occurred.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        when (errorCode) {
            WebViewClient.ERROR_AUTHENTICATION -> AOLogger.w("!ERROR_AUTHENTICATION")               // 서버에서 사용자 인증 실패
            WebViewClient.ERROR_BAD_URL -> AOLogger.w("!ERROR_BAD_URL")                          // 잘못된 URL
            WebViewClient.ERROR_CONNECT -> AOLogger.w("!ERROR_CONNECT")                          // 서버로 연결 실패
            WebViewClient.ERROR_FAILED_SSL_HANDSHAKE -> AOLogger.w("!ERROR_FAILED_SSL_HANDSHAKE")      // SSL handshake 수행 실패
            WebViewClient.ERROR_FILE -> AOLogger.w("!ERROR_FILE")                            // 일반 파일 오류
            WebViewClient.ERROR_FILE_NOT_FOUND -> AOLogger.w("!ERROR_FILE_NOT_FOUND")                  // 파일을 찾을 수 없습니다
            WebViewClient.ERROR_HOST_LOOKUP -> AOLogger.w("!ERROR_HOST_LOOKUP")                     // 서버 또는 프록시 호스트 이름 조회 실패
            WebViewClient.ERROR_IO -> AOLogger.w("!ERROR_IO")                               // 서버에서 읽기 또는 서버로 쓰기 실패
            WebViewClient.ERROR_PROXY_AUTHENTICATION -> AOLogger.w("!ERROR_PROXY_AUTHENTICATION")            // 프록시에서 사용자 인증 실패
            WebViewClient.ERROR_REDIRECT_LOOP -> AOLogger.w("!ERROR_REDIRECT_LOOP")                    // 너무 많은 리디렉션
            WebViewClient.ERROR_TIMEOUT -> AOLogger.w("!ERROR_TIMEOUT")                        // 연결 시간 초과
            WebViewClient.ERROR_TOO_MANY_REQUESTS -> AOLogger.w("!ERROR_TOO_MANY_REQUESTS")            // 페이지 로드중 너무 많은 요청 발생
            WebViewClient.ERROR_UNKNOWN -> AOLogger.w("!ERROR_UNKNOWN")                        // 일반 오류
            WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME -> AOLogger.w("!ERROR_UNSUPPORTED_AUTH_SCHEME")     // 지원되지 않는 인증 체계
            WebViewClient.ERROR_UNSUPPORTED_SCHEME -> AOLogger.w("!ERROR_UNSUPPORTED_SCHEME")            // URI가 지원되지 않는 방식
            else -> AOLogger.w("OK")
        }
        errorListener?.invoke()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Asks the String overload first, using the request URL. Only when that returns false is
        // the base request-based decision consulted, so a true from the listener stops the WebView
        // from loading the page itself.
        return shouldOverrideUrlLoading(view, request.url.toString()) || super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // When urlOverrideListener is null, the elvis falls through to the base String-based
        // decision; otherwise the listener's answer is returned as is.
        return urlOverrideListener?.invoke(url) ?: super.shouldOverrideUrlLoading(view, url)
    }
}
