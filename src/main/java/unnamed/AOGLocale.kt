package unnamed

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
}
