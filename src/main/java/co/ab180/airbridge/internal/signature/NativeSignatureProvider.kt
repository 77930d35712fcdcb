/*
 * Signs data by passing the stored secret key, the data and the time offset to nativeLib.a and
 * returning its string.
 */
package co.ab180.airbridge.internal.signature

class NativeSignatureProvider(
    override val secretId: String,
    private val secretKey: String
): SignatureProvider {
    private val nativeLib = NativeLib()

    override fun sign(data: String, offsetUnixNs: Long): String {
        return nativeLib.a(secretKey, data, offsetUnixNs)
    }
}
