package co.vellezo.offerwall.base

import java.util.Locale

object LocaleResolver {
    fun resolveLanguage(language: String): LanguageCode {
        return LanguageCode.allCodes.find {
            // Find by matching device language
            // in case of unsupported device language, find by English
            when (language) {
                LanguageCode.ZH_HANT.code -> {
                    if (Locale.getDefault().script.equals("Hant", true)) {
                        LanguageCode.ZH_HANT.code
                    } else {
                        LanguageCode.EN.code
                    }
                }
                else -> language
            }.equals(it.code, true)
        } ?: LanguageCode.EN
    }
}
