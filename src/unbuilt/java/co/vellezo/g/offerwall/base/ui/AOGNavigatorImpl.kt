/*
 * Builds the Intents and Dialogs that offerwall screens use to move between activities and show
 * progress or messages. Each intent targets one activity and passes its arguments as extras under
 * fixed string keys, which the receiving activity must read under the same names. Intents are
 * built with the constructor's context. Methods that take their own context use it to inflate
 * views or look up strings. The privacy, support and terms pages all go through getWebViewIntent,
 * each with its own localized title.
 */
package co.vellezo.g.offerwall.base.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import co.vellezo.g.offerwall.base.AOGNavigator
import co.vellezo.g.offerwall.base.ui.detail.DetailActivity
import co.vellezo.g.offerwall.base.ui.dialog.VellezoDialog
import co.vellezo.g.offerwall.base.ui.list.ListPagerActivity
import co.vellezo.g.offerwall.base.ui.status.StatusPagerActivity
import co.vellezo.g.offerwall.base.ui.web.DefaultWebActivity
import co.vellezo.g.offerwall.model.entity.AOGPubAd

import net.ixleria.comic.R

import unnamed.DialogBuilder
import unnamed.DialogBuilderAction
import unnamed.DialogConfigurer
import unnamed.ErrorHelper
import unnamed.HostView
import unnamed.ViewFinder

class AOGNavigatorImpl(private val context: Context) : AOGNavigator {

    override fun createProgress(context: Context): Dialog? {
        // Inflated without a parent because the dialog itself becomes the container.
        val view = LayoutInflater.from(context).inflate(R.layout.aog_loading_indicator, null, false)
        // If the loading image is missing, the fallback branch reports its resource name through
        // ErrorHelper.fail and returns null, so callers must handle a null dialog.
        return (ViewFinder.findChildViewById(R.id.loading, view) as AppCompatImageView?)?.run {
            // The layout root is cast to ConstraintLayout, and the image's drawable is cast to
            // AnimationDrawable and started only after the dialog is built.
            HostView(context, R.style.AOG_Global_AppTheme_Progress).apply {
                setContentView(view as ConstraintLayout)
                // Neither touch nor back dismisses the indicator, so whoever shows it must dismiss
                // it.
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }.also {
                (drawable as AnimationDrawable).start()
            }
        } ?: run {
            ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.loading))
            null
        }
    }

    override fun getDetailIntent(pubAd: AOGPubAd?, from: String?, isStatus: Boolean, isDot: Boolean): Intent =
        Intent(context, DetailActivity::class.java).apply {
            // The extra keys pubAd, from, isStatus and isDot must match what DetailActivity reads.
            putExtra("pubAd", pubAd)
            putExtra("from", from)
            putExtra("isStatus", isStatus)
            putExtra("isDot", isDot)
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
        val builder = DialogBuilder(context)
        // The builder is filled in by DialogConfigurer before VellezoDialog wraps it, so
        // configuration happens before the dialog exists.
        DialogConfigurer(context, positiveButtonText, message, positiveListener, negativeListener, isCancelable).invoke(builder)
        return VellezoDialog(context, DialogBuilderAction(10, builder), null)
    }

    override fun getListPagerIntent(tabSlug: String?, pubAd: AOGPubAd?, errorMessage: String?): Intent =
        Intent(context, ListPagerActivity::class.java).apply {
            putExtra("tabSlug", tabSlug)
            putExtra("pubAd", pubAd)
            // The error message travels under the key message, not errorMessage.
            putExtra("message", errorMessage)
        }

    /**
     * The passed context only resolves the title string; the intent itself still uses the
     * constructor's context.
     */
    override fun getPrivacyIntent(context: Context, url: String): Intent =
        getWebViewIntent(url, context.getString(R.string.aog_web_privacy_policy_navigation_title))

    /**
     * Carries no extras, so StatusPagerActivity starts from its own defaults.
     */
    override fun getStatusIntent(): Intent =
        Intent(context, StatusPagerActivity::class.java)

    override fun getSupportIntent(context: Context, url: String): Intent =
        getWebViewIntent(url, context.getString(R.string.aog_web_support_navigation_title))

    override fun getTermsIntent(context: Context, url: String): Intent =
        getWebViewIntent(url, context.getString(R.string.aog_web_terms_navigation_title))

    /**
     * Privacy, support and terms intents all end here, each with its own title.
     */
    override fun getWebViewIntent(url: String, title: String): Intent =
        Intent(context, DefaultWebActivity::class.java).apply {
            putExtra("url", url)
            putExtra("title", title)
        }
}
