package co.vellezo.g.offerwall.core.data.repo

internal interface UriHandlerRepository {
    suspend fun toHash(): HashMap<String, String>
}
