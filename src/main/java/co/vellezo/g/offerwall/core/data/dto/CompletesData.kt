/*
 * Wraps a map of Long keys to Long sets; EMPTY has no entries.
 */
package co.vellezo.g.offerwall.core.data.dto

data class CompletesData(val completes: Map<Long, Set<Long>>) {
    companion object {
        val EMPTY = CompletesData(mapOf())
    }
}
