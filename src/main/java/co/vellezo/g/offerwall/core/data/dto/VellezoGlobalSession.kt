/*
 * Holds request identifiers: requestId is fixed per instance, while openRequest makes a new
 * actionId and stores the tab slug. IDs have the form "t", epoch seconds, "-", then a random UUID.
 */
package co.vellezo.g.offerwall.core.data.dto

import java.util.UUID

class VellezoGlobalSession {
    val requestId: String = generateId()
    var actionId: String? = null
    var tabSlug: String? = null

    private fun generateId(): String {
        return "t${System.currentTimeMillis() / 1000}-${UUID.randomUUID()}"
    }

    fun clear() {
        actionId = null
        tabSlug = null
    }

    /**
     * Calling this without an argument resets tabSlug to null.
     */
    fun openRequest(tabSlug: String? = null) {
        this.actionId = generateId()
        this.tabSlug = tabSlug
    }

    override fun toString(): String {
        return "\n" +
                "requestId: $requestId\n" +
                "actionId: $actionId\n" +
                "tabSlug: $tabSlug"
    }
}
