/*
 * Chrome client that lets a WebView pick files through the system content picker, open pop-up
 * windows and show JavaScript alerts in the host's dialog. onShowFileChooser stores the page's
 * callback and starts a GET_CONTENT intent through a launcher registered on the activity. The
 * launcher's result handler then hands the picked Uri, or null, to that stored callback and clears
 * it, so each chooser request is answered once.
 */
package co.vellezo.offerwall.base

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

class FileChooserChromeClient(
    activity: AppCompatActivity,
    private val showDialog: WebDialogAction,
) : WebChromeClient() {

    /**
     * AndroidX requires registerForActivityResult to run before the activity is started, so this
     * client has to be constructed early in the activity's lifecycle.
     */
    private val fileChooserLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        val resultCode = activityResult.resultCode
        val uri = activityResult.data?.dataString
        var results: Array<Uri>? = null

        // A one-element array is built only for RESULT_OK with a data string; a cancelled or empty
        // result reports null, meaning no file was chosen.
        if (Activity.RESULT_OK == resultCode && uri != null) {
            results = arrayOf(Uri.parse(uri))
        }

        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }

    /**
     * Holds the one pending chooser callback between onShowFileChooser and the launcher result; it
     * is null when nothing is waiting.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onCreateWindow(
        view: WebView, isDialog: Boolean, isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        val newWebView = WebView(view.context)
        // The new WebView is handed back through the message's transport and the message is sent,
        // so the pop-up loads into it; nothing here adds it to a layout.
        val transport = resultMsg.obj as WebView.WebViewTransport
        transport.webView = newWebView
        resultMsg.sendToTarget()
        return true
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        showDialog(message, DialogInterface.OnClickListener { dialog, _ ->
            result.confirm()
            dialog.dismiss()
        }, false)
        // Returning true tells WebView the alert is handled here; the page waits until the
        // dialog's button calls result.confirm.
        return true
    }

    override fun onShowFileChooser(
        webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // A callback that is still waiting is answered with null before it is replaced, so the
        // older request is not left hanging.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback

        val imageIntent =
            Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                // The wildcard type together with EXTRA_MIME_TYPES lets the picker narrow the
                // choice to the listed types, e.g. an accept list of only "" becomes image and
                // video.
                type = "*/*"
                // Non-empty accept types, or images and videos when none are given
                putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.acceptTypes.let { accept ->
                        accept.filter { it.isNotEmpty() }.toTypedArray()
                            .takeIf { it.isNotEmpty() } ?: arrayOf("image/*", "video/*")
                    })
            }

        fileChooserLauncher.launch(imageIntent)
        return true
    }
}
