/*
 * Error kinds the detail screen reports; landing posts LANDING_ERROR when a URL is not handled.
 */
package co.vellezo.g.offerwall.base.ui.detail

enum class AOGDetailErrorMessageType {
    UNKNOWN_ERROR,
    ALREADY_DONE,
    EXPIRED,
    NOT_FOUND_PLAYSTORE,
    NOT_VISIBLE,
    LANDING_ERROR
}
