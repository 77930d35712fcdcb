/*
 * Maps each server environment to its base URLs: two API hosts plus support, terms and privacy
 * pages. Code picks a whole set at once by choosing one enum constant.
 */
package co.vellezo.g.offerwall.model

/**
 * Each constant passes its URLs by position, so they must stay in this order: logic, list,
 * support, terms, privacy.
 */
enum class VellezoGlobalServer(
    val logicUrl: String,
    val logicListUrl: String,
    val supportUrl: String,
    val termsUrl: String,
    val privacyUrl: String,
) {
    PRODUCTION(
        "https://api.offerwall.example",
        "https://api-list.offerwall.example",
        "https://web.offerwall.example/bridge?target=support",
        "https://web.offerwall.example/bridge?target=terms",
        "https://web.offerwall.example/bridge?target=policy"
    ),
    STAGING(
        "https://api-stg.offerwall.example",
        "https://api-list-stg.offerwall.example",
        "https://web-stg.offerwall.example/bridge?target=support",
        "https://web-stg.offerwall.example/bridge?target=terms",
        "https://web-stg.offerwall.example/bridge?target=policy"
    ),
    TEST(
        "http://10.0.2.2:3000",
        "http://10.0.2.2:3000",
        "http://10.0.2.2:3001/u/partner/support",
        "https://web-dev.offerwall.example/u/partner/policies/terms",
        "https://web-dev.offerwall.example/bridge?target=policy",
    ),
    DEVELOPMENT(
        "https://api-dev.offerwall.example",
        "https://api-list-dev.offerwall.example",
        "https://web-dev.offerwall.example/bridge?target=support",
        "https://web-dev.offerwall.example/bridge?target=terms",
        "https://web-dev.offerwall.example/bridge?target=policy"
    ),
}
