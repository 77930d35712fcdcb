/*
 * Forwards WebView page events to optional callbacks given at construction: page start and finish
 * pass the url, URL loading asks a callback for a decision, and errors are logged by code before a
 * no-argument callback runs. A null callback is skipped, and for URL loading the behaviour then
 * falls back to WebViewClient's own. Each override calls super before its callback, except the
 * URL-loading pair, which consult the callback first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.vellezo.offerwall.common.log.AOLogger;

public final class CallbackWebViewClient extends WebViewClient {
   public final UnaryFunction onStartedCallback;
   public final UnaryFunction shouldOverrideCallback;
   public final UnaryFunction onFinishedCallback;
   public final SimpleCallback onErrorCallback;

   public CallbackWebViewClient(UnaryFunction onStartedCallback, UnaryFunction shouldOverrideCallback, UnaryFunction onFinishedCallback, SimpleCallback onErrorCallback) {
      this.onStartedCallback = onStartedCallback;
      this.shouldOverrideCallback = shouldOverrideCallback;
      this.onFinishedCallback = onFinishedCallback;
      this.onErrorCallback = onErrorCallback;
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      // getClass on each argument acts as a null check, so a null view or url throws
      // NullPointerException before super runs.
      view.getClass();
      url.getClass();
      super.onPageFinished(view, url);
      UnaryFunction callback = this.onFinishedCallback;
      if (callback != null) {
         callback.invoke(url);
      }

   }

   @Override
   public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      view.getClass();
      url.getClass();
      super.onPageStarted(view, url, favicon);
      UnaryFunction callback = this.onStartedCallback;
      if (callback != null) {
         callback.invoke(url);
      }

   }

   @Override
   public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      view.getClass();
      description.getClass();
      super.onReceivedError(view, errorCode, description, failingUrl);
      // Codes -1 to -15 match WebViewClient's ERROR_ constants and are logged as warnings under
      // those names. Any other code, positive ones included, logs OK, and logging never stops the
      // error callback below.
      switch(errorCode) {
      case -15:
         AOLogger.INSTANCE.w("!ERROR_TOO_MANY_REQUESTS");
         break;
      case -14:
         AOLogger.INSTANCE.w("!ERROR_FILE_NOT_FOUND");
         break;
      case -13:
         AOLogger.INSTANCE.w("!ERROR_FILE");
         break;
      case -12:
         AOLogger.INSTANCE.w("!ERROR_BAD_URL");
         break;
      case -11:
         AOLogger.INSTANCE.w("!ERROR_FAILED_SSL_HANDSHAKE");
         break;
      case -10:
         AOLogger.INSTANCE.w("!ERROR_UNSUPPORTED_SCHEME");
         break;
      case -9:
         AOLogger.INSTANCE.w("!ERROR_REDIRECT_LOOP");
         break;
      case -8:
         AOLogger.INSTANCE.w("!ERROR_TIMEOUT");
         break;
      case -7:
         AOLogger.INSTANCE.w("!ERROR_IO");
         break;
      case -6:
         AOLogger.INSTANCE.w("!ERROR_CONNECT");
         break;
      case -5:
         AOLogger.INSTANCE.w("!ERROR_PROXY_AUTHENTICATION");
         break;
      case -4:
         AOLogger.INSTANCE.w("!ERROR_AUTHENTICATION");
         break;
      case -3:
         AOLogger.INSTANCE.w("!ERROR_UNSUPPORTED_AUTH_SCHEME");
         break;
      case -2:
         AOLogger.INSTANCE.w("!ERROR_HOST_LOOKUP");
         break;
      case -1:
         AOLogger.INSTANCE.w("!ERROR_UNKNOWN");
         break;
      default:
         AOLogger.INSTANCE.w("OK");
      }

      // Runs after logging for every error code and gets no arguments, so the callback cannot tell
      // which error happened.
      SimpleCallback callback = this.onErrorCallback;
      if (callback != null) {
         callback.invoke();
      }

   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      view.getClass();
      request.getClass();
      String url = request.getUrl().toString();
      url.getClass();
      boolean overridden;
      // The url is first checked through the string overload, and super is asked only when that
      // returns false. For example, a callback returning false while super returns true still
      // gives true.
      if (!this.shouldOverrideUrlLoading(view, url) && !super.shouldOverrideUrlLoading(view, request)) {
         overridden = false;
      } else {
         overridden = true;
      }

      return overridden;
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, String url) {
      view.getClass();
      url.getClass();
      UnaryFunction callback = this.shouldOverrideCallback;
      if (callback != null) {
         // The callback's result is cast to Boolean and unboxed, so it must return a non-null
         // Boolean. With no callback, the decision falls back to super.
         return (Boolean)callback.invoke(url);
      }

      return super.shouldOverrideUrlLoading(view, url);
   }
}
