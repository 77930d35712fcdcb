package net.ixleria.comic;

import android.webkit.ValueCallback;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Robolectric's WebView, keeping every script it is asked to run so a test can answer as the page would. */
@Implements(WebView.class)
public class ScriptRecordingWebView extends ShadowWebView {
  final List<String> scripts = new ArrayList<>();
  final List<ValueCallback<String>> callbacks = new ArrayList<>();

  @Implementation
  @Override
  protected void evaluateJavascript(String script, ValueCallback<String> callback) {
    super.evaluateJavascript(script, callback);
    scripts.add(script);
    callbacks.add(callback);
  }

  /** Answers the last script that contains the text with the page's value. */
  void answer(String text, String value) {
    for (int i = scripts.size() - 1; i >= 0; i--) {
      if (scripts.get(i).contains(text) && callbacks.get(i) != null) {
        ValueCallback<String> callback = callbacks.set(i, null);
        callback.onReceiveValue(value);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return;
      }
    }
    throw new AssertionError("no script with " + text + " in " + scripts);
  }
}
