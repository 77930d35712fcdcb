package co.ab180.airbridge.internal.signature

/** Signs an event body with the app's SDK signature secret. */
interface SignatureProvider {
    val secretId: String

    fun sign(data: String, offsetUnixNs: Long): String
}

interface SignatureGenerator : SignatureProvider {
    fun setCredentials(secretId: String, secretKey: String)

    fun reset()
}

/** Used while no secret is set: events go unsigned. */
class NoOpSignatureProvider : SignatureProvider {
    override val secretId: String = ""

    override fun sign(data: String, offsetUnixNs: Long): String = ""
}
