/*
 * Declares one suspending call that returns a map of string tokens to values.
 */
package co.vellezo.g.offerwall.core.data.repo

interface UriHandlerRepository {
    suspend fun toHash(): HashMap<String, String>
}
