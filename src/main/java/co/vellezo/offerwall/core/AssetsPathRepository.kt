/*
 * Builds relative JSON asset paths from a suffix; for example, statusTabsPath("ko") gives
 * status/status_tabs_ko.json.
 */
package co.vellezo.offerwall.core

class AssetsPathRepository(
    val assetsReader: ContextHolder
) : Updatable {

    companion object {
        fun statusTabsPath(suffix: String) = "status/status_tabs_$suffix.json"
        fun listTabsPath(suffix: String) = "list/list_tabs_$suffix.json"
    }

}
