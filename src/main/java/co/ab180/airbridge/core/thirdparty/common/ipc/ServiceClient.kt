package co.ab180.airbridge.core.thirdparty.common.ipc

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import java.io.Closeable

/** A client of a service that another app on the device offers through a binder. */
abstract class ServiceClient<T>(context: Context) : Closeable {
    private val context: Context = context.applicationContext ?: context
    private var connection: ServiceConnection? = null

    abstract fun createIntent(): android.content.Intent

    abstract fun getServicePackageName(): String

    abstract fun getLogTag(): String

    abstract fun isServiceInstalled(): Boolean

    abstract suspend fun request(): T?

    fun getContext(): Context = context

    /** Binds the service; [onConnected] gets its binder. Returns false when it can't be bound. */
    protected fun bindService(onConnected: (IBinder) -> Unit): Boolean {
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder) = onConnected(service)
            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        this.connection = connection
        return try {
            context.bindService(createIntent(), connection, Context.BIND_AUTO_CREATE)
        } catch (e: SecurityException) {
            false
        }
    }

    override fun close() {
        connection?.let { runCatching { context.unbindService(it) } }
        connection = null
    }
}

object Codecs {
    /** Reads a parcelable written after a non-zero marker, as binder replies carry them. */
    @JvmStatic
    fun <T : Parcelable> createParcelable(parcel: Parcel, creator: Parcelable.Creator<T>): T? =
        if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
}
