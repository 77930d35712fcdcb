package co.ab180.airbridge.reactnative.module

import android.net.Uri
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule
import unnamed.DispatchFunction2

/**
 * Hands JavaScript each deep link the SDK or the host app receives, as the event
 * `airbridge.deeplink`. Links that arrive before JavaScript listens are kept and sent when it does.
 */
internal class DeeplinkInteractor(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    init {
        emitter.attach(reactContext)
    }

    override fun getName(): String = "DeeplinkInteractor"

    @ReactMethod
    fun addListener(eventName: String) = emitter.listen(reactContext)

    @ReactMethod
    fun removeListeners(count: Double) = emitter.mute(reactContext)

    companion object {
        private val emitter = PendingEmitter<String>("airbridge.deeplink") { it }

        /** Where the SDK and the host app send deep links. */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val onDeeplinkReceived = DispatchFunction2(7) as (Uri) -> Unit

        @JvmStatic
        fun b(uri: Uri) = emitter.emit(uri.toString())
    }
}

/**
 * Sends values to JavaScript as one event through the React context whose JavaScript listens,
 * keeping them in order until it listens.
 */
internal class PendingEmitter<T>(private val eventName: String, private val toJs: (T) -> Any) {
    private var context: ReactApplicationContext? = null
    private var listening = false
    private val pending = ArrayList<T>()

    @Synchronized
    fun attach(context: ReactApplicationContext) {
        this.context = context
        listening = false
    }

    @Synchronized
    fun listen(context: ReactApplicationContext) {
        this.context = context
        listening = true
        pending.forEach { send(context, it) }
        pending.clear()
    }

    @Synchronized
    fun mute(context: ReactApplicationContext) {
        if (this.context === context) listening = false
    }

    @Synchronized
    fun emit(value: T) {
        val context = context
        if (context != null && listening) send(context, value) else pending += value
    }

    private fun send(context: ReactApplicationContext, value: T) {
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(eventName, toJs(value))
    }
}
