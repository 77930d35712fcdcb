/*
 * Forwards JavaScript's calls that set or clear the user's id, email, phone, attributes and
 * aliases, the device aliases and the push token to the SDK, one call each. Only setUserAttribute
 * does more: it converts the dynamic value according to its JavaScript type.
 */
package co.ab180.airbridge.reactnative.module

import co.ab180.airbridge.Airbridge
import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableType

/** Passes the user's and device's identity that JavaScript sets to the SDK. */
internal class RegisterInteractor(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "RegisterInteractor"

    @ReactMethod
    fun setUserID(id: String) = Airbridge.Interface.setUserID(id)

    @ReactMethod
    fun clearUserID() = Airbridge.Interface.clearUserID()

    @ReactMethod
    fun setUserEmail(email: String) = Airbridge.Interface.setUserEmail(email)

    @ReactMethod
    fun clearUserEmail() = Airbridge.Interface.clearUserEmail()

    @ReactMethod
    fun setUserPhone(phone: String) = Airbridge.Interface.setUserPhone(phone)

    @ReactMethod
    fun clearUserPhone() = Airbridge.Interface.clearUserPhone()

    /** A JavaScript number becomes a Long when it is whole, else a Double; other types are ignored. */
    @ReactMethod
    fun setUserAttribute(key: String, value: Dynamic) {
        // The value's type picks the SDK overload. Null, arrays and maps match else and change
        // nothing.
        when (value.type) {
            ReadableType.String -> Airbridge.Interface.setUserAttribute(key, value.asString())
            ReadableType.Boolean -> Airbridge.Interface.setUserAttribute(key, value.asBoolean())
            // JavaScript numbers arrive here as doubles, so whether the number is whole decides
            // its type: 3.0 goes as 3L, and 2.5 stays 2.5.
            ReadableType.Number -> value.asDouble().let {
                // toLong clamps out-of-range values, so 1e20 goes as Long.MAX_VALUE. NaN fails the
                // test and goes as a double.
                if (it % 1.0 == 0.0) Airbridge.Interface.setUserAttribute(key, it.toLong())
                else Airbridge.Interface.setUserAttribute(key, it)
            }
            else -> Unit
        }
    }

    @ReactMethod
    fun removeUserAttribute(key: String) = Airbridge.Interface.removeUserAttribute(key)

    @ReactMethod
    fun clearUserAttributes() = Airbridge.Interface.clearUserAttributes()

    @ReactMethod
    fun setUserAlias(key: String, value: String) = Airbridge.Interface.setUserAlias(key, value)

    @ReactMethod
    fun removeUserAlias(key: String) = Airbridge.Interface.removeUserAlias(key)

    @ReactMethod
    fun clearUserAlias() = Airbridge.Interface.clearUserAlias()

    /**
     * Passed straight to the SDK, which decides what gets cleared.
     */
    @ReactMethod
    fun clearUser() = Airbridge.Interface.clearUser()

    @ReactMethod
    fun setDeviceAlias(key: String, value: String) = Airbridge.Interface.setDeviceAlias(key, value)

    @ReactMethod
    fun removeDeviceAlias(key: String) = Airbridge.Interface.removeDeviceAlias(key)

    @ReactMethod
    fun clearDeviceAlias() = Airbridge.Interface.clearDeviceAlias()

    /**
     * The token string goes to the SDK unchanged.
     */
    @ReactMethod
    fun registerPushToken(token: String) = Airbridge.Interface.registerPushToken(token)
}
