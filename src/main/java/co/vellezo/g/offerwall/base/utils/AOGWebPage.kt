/*
 * Lists web pages by path; runAction in VellezoUriParser matches a pubapp URI path exactly against
 * these values.
 */
package co.vellezo.g.offerwall.base.utils

enum class AOGWebPage(val path: String) {

    TERMS_USE("/terms/use"),
    TERMS_REWARD("/terms/reward"),
    POLICY_PRIVACY("/policy/privacy"),
    POLICY_COMMUNITY("/policy/community");

    companion object
}
