/*
 * Builds the Intents and dialogs the offerwall uses to move between screens. Activity intents are
 * created against the context given to the constructor. The progress dialog, the message dialog
 * and the web title strings use the context passed to each call. The privacy, support and terms
 * intents each look up a title string and then go through getWebViewIntent, so their url and title
 * extras are set in one place. Every extra uses a plain string key, and the receiving activities
 * have to read it under the same key.
 */
package co.vellezo.offerwall.base.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatDialog

import co.vellezo.g.offerwall.base.AOGNavigator
import co.vellezo.g.offerwall.base.ui.detail.DetailActivity
import co.vellezo.g.offerwall.base.ui.list.ListPagerActivity
import co.vellezo.g.offerwall.base.ui.status.StatusPagerActivity
import co.vellezo.g.offerwall.base.ui.web.DefaultWebActivity
import co.vellezo.g.offerwall.model.entity.AOGPubAd

internal class AOGNavigatorImpl(
    private val context: Context
) : AOGNavigator {

    /**
     * Returns a progress dialog whose loading animation starts right away. The cast throws
     * ClassCastException if the layout's image drawable is not an AnimationDrawable.
     */
    override fun createProgress(context: Context): Dialog {
        val binding: AogLoadingIndicatorBinding = AogLoadingIndicatorBinding.inflate(LayoutInflater.from(context))
        return AppCompatDialog(context, R.style.AOG_Global_AppTheme_Progress).apply {
            setContentView(binding.root)
            // Neither taps outside the dialog nor the back key dismiss it, so the caller must
            // dismiss it.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            (binding.loading.drawable as AnimationDrawable).start()
        }
    }

    /**
     * Each argument becomes an extra under its own parameter name, and a null pubAd or from is
     * stored as a null extra rather than left out.
     */
    override fun getDetailIntent(pubAd: AOGPubAd?, from: String?, isStatus: Boolean, isDot: Boolean): Intent {
        return Intent(context, DetailActivity::class.java).apply {
            putExtra("pubAd", pubAd)
            putExtra("from", from)
            putExtra("isStatus", isStatus)
            putExtra("isDot", isDot)
        }
    }

    override fun getDialog(
        context: Context,
        message: String,
        positiveButtonText: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonText: String?,
        negativeListener: DialogInterface.OnClickListener?,
        isCancelable: Boolean
    ): Dialog {
        // The builder gets every field, including null button texts and listeners, and
        // VellezoDialogBuilder decides how those nulls are handled.
        val builder = VellezoDialogBuilder(context)
        builder.message(message)
        builder.positiveButton(positiveButtonText, positiveListener)
        builder.negativeButton(negativeButtonText, negativeListener)
        builder.isCancelable(isCancelable)

        return builder.build()
    }

    /**
     * The error text is stored under the key "message", not "errorMessage".
     */
    override fun getListPagerIntent(tabSlug: String?, pubAd: AOGPubAd?, errorMessage: String?): Intent {
        return Intent(context, ListPagerActivity::class.java).apply {
            putExtra("tabSlug", tabSlug)
            putExtra("pubAd", pubAd)
            putExtra("message", errorMessage)
        }
    }

    /**
     * The title is resolved from the caller's context, so it follows that context's resources,
     * while the intent itself is built from the constructor context.
     */
    override fun getPrivacyIntent(context: Context, url: String): Intent {
        val title = context.getString(R.string.aog_web_privacy_policy_navigation_title)
        return getWebViewIntent(url, title)
    }

    override fun getStatusIntent(): Intent {
        return Intent(context, StatusPagerActivity::class.java)
    }

    override fun getSupportIntent(context: Context, url: String): Intent {
        val title = context.getString(R.string.aog_web_support_navigation_title)
        return getWebViewIntent(url, title)
    }

    override fun getTermsIntent(context: Context, url: String): Intent {
        val title = context.getString(R.string.aog_web_terms_navigation_title)
        return getWebViewIntent(url, title)
    }

    /**
     * The privacy, support and terms intents all share this method, which stores the values under
     * the keys "url" and "title".
     */
    override fun getWebViewIntent(url: String, title: String): Intent {
        val intent = Intent(context, DefaultWebActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        return intent
    }
}
