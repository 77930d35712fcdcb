package unnamed

import co.vellezo.offerwall.common.utils.AODateUtils
import java.util.Locale

/**
 * The offerwall's languages: [localeCode] is the stored locale parameter and the suffix of the
 * tab asset files, [languageCode] the device language that selects it.
 */
enum class AOGLocale(val localeCode: String, val languageCode: String) {
    EN("en", "en"),
    ZH_HANT("zh-Hant", "zh");

    val locale: Locale
        get() = Locale.forLanguageTag(localeCode)

    val localeTag: String
        get() = locale.toLanguageTag()

    /** How dates read in this language (the status detail's expiry date). */
    internal val dateUtils: AODateUtils
        get() = if (this == ZH_HANT) AODateUtils.yyyyMMdd2 else AODateUtils.MMMddyyyyy
}
