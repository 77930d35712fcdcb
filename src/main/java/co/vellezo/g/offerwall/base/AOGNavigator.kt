/*
 * Contract for building the offerwall's screens, where implementations supply the progress and
 * alert dialogs and the intents for the list, detail, status, web view, terms, privacy and support
 * pages. Only webPageInvoke has a body, and it routes a web page value to the hosting activity
 * rather than to one of the intent builders.
 */
package co.vellezo.g.offerwall.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import co.vellezo.g.offerwall.base.ui.base.AOGBaseActivity
import co.vellezo.g.offerwall.base.utils.AOGWebPage
import co.vellezo.g.offerwall.model.entity.AOGPubAd

interface AOGNavigator {

    fun createProgress(context: Context): Dialog

    fun getListPagerIntent(tabSlug: String? = null, pubAd: AOGPubAd? = null, errorMessage: String? = null): Intent

    fun getDetailIntent(pubAd: AOGPubAd? = null, from: String? = null, isStatus: Boolean = false, isDot: Boolean = false): Intent

    fun getStatusIntent(): Intent
    fun getWebViewIntent(url: String, title: String): Intent
    fun getDialog(
        context: Context,
        message: String,
        positiveButtonText: String? = null,
        positiveListener: DialogInterface.OnClickListener? = null,
        negativeButtonText: String? = null,
        negativeListener: DialogInterface.OnClickListener? = null,
        isCancelable: Boolean = false
    ): Dialog

    fun getPrivacyIntent(context: Context, url: String): Intent
    fun getTermsIntent(context: Context, url: String): Intent
    fun getSupportIntent(context: Context, url: String): Intent

    /**
     * Does nothing unless context is an AOGBaseActivity. The two terms pages share showTerms, the
     * two policy pages share showPrivacyPolicy, and any other page is ignored.
     */
    fun webPageInvoke(context: Context, webPage: AOGWebPage) {
        val activity = context as? AOGBaseActivity ?: return
        when (webPage) {
            AOGWebPage.TERMS_USE,
            AOGWebPage.TERMS_REWARD ->
                activity.showTerms()
            AOGWebPage.POLICY_PRIVACY,
            AOGWebPage.POLICY_COMMUNITY ->
                activity.showPrivacyPolicy()
            else -> {}
        }
    }
}
