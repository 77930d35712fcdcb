/*
 * Stand-in for the SDK's native signing library (a JNI .so that is not in the tree): signs the
 * data with an HMAC whose message carries a time-based code, using the SDK's own Totp and Hmac.
 */
package co.ab180.airbridge.internal.signature

class NativeLib {
    fun a(key: String, data: String, offsetNs: Long): String {
        val millis = System.currentTimeMillis() + offsetNs / 1_000_000
        val code = Totp.generate(key, millis, 8, 30, "HmacSHA256")
        return Hmac.generate("$code:$data", key, "HmacSHA256")
    }
}
