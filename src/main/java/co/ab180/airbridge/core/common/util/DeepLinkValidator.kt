package co.ab180.airbridge.core.common.util

import android.content.Context
import co.ab180.airbridge.core.common.extension.toUri

object DeepLinkValidator {
    private const val expoDevClientHost = "expo-development-client"

    fun isValid(context: Context, deeplink: String): Boolean {
        // Reject expo development client's url (package name as scheme and expo-development-client as host)
        return deeplink.toUri().let {
            (it.scheme != context.packageName || it.host != expoDevClientHost)
        }
    }
}
