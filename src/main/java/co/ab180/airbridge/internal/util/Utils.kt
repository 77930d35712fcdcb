package co.ab180.airbridge.internal.util

import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.internal.model.RequestConfig
import java.io.File

/** The log tag and qualifier of an SDK object: its name, which an instance gives by toString. */
fun tagOf(any: Any): String = any.toString()

enum class IpVersion { IPv4, IPv6 }

/** How a network interface reaches the internet; a lower priority is preferred. */
enum class NetworkType(val priority: Int) { WIFI(0), CELLULAR(1), VPN(2) }

/** A database file that a migration copies into an instance's own database. */
internal class DatabaseFile(val file: File) {
    fun copyTo(target: DatabaseFile) {
        if (!file.exists() || target.file.exists()) return
        target.file.parentFile?.mkdirs()
        file.copyTo(target.file)
    }
}

internal object InstanceUtils {
    /** The app's own instance is the one that `Airbridge` itself names. */
    fun isDefaultInstance(name: String): Boolean = name == "airbridge"
}

internal object OptionUtils {
    /** No option turns migration on or off, so the instance decides. */
    fun getMigrationEnabled(option: AirbridgeOption): Boolean? = null
}

internal object IdentifierHasher {
    /** A SHA-256 hash of the device's identifiers that the server uses to match installs. */
    fun hash(gaid: String?, appSetId: String?, sdkKey: String?, limited: Boolean): String {
        val source = listOf(if (limited) null else gaid, appSetId, sdkKey).joinToString("|") { it.orEmpty() }
        return digestHex(source, tag = "IdentifierHasher")
    }
}

internal object ScreenOrientationMapper {
    fun toOrientationString(orientation: Int): String =
        if (orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait"
}

internal object RequestHeadersFactory {
    fun createRequestConfig(option: AirbridgeOption): RequestConfig =
        RequestConfig(region = null, customDomains = option.customDomains)

    fun isSignatureEnabled(option: AirbridgeOption): Boolean =
        option.secretId.isNotEmpty() && option.secretKey.isNotEmpty()
}
