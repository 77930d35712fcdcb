/*
 * Forwards secretId and signing to a swappable provider. It is a no-op provider until
 * setCredentials installs a native one with the given key, and again after reset.
 */
package co.ab180.airbridge.internal.signature

class SignatureHolder : SignatureGenerator {
    private var delegate: SignatureProvider = NoOpSignatureProvider()

    override val secretId: String
        get() = delegate.secretId

    override fun sign(data: String, offsetUnixNs: Long): String {
        return delegate.sign(data, offsetUnixNs)
    }

    override fun setCredentials(secretId: String, secretKey: String) {
        // Each call replaces the provider, so the latest credentials are the ones used.
        delegate = NativeSignatureProvider(secretId, secretKey)
    }

    override fun reset() {
        delegate = NoOpSignatureProvider()
    }

}
