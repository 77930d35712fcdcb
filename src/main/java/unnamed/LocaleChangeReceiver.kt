package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import co.vellezo.g.offerwall.base.VellezoGlobalBase

/** Keeps the offerwall's locale parameter in step with a changed device language. */
class LocaleChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_LOCALE_CHANGED) {
            SessionManager2.settings().locale = VellezoGlobalBase.vellezoGlobalLocale.localeCode
        }
    }
}
