package co.ab180.airbridge.core.collecting.common

import co.ab180.airbridge.core.thirdparty.common.ipc.ServiceClient
import java.io.Closeable

/** Asks one source on the device for a value; null when it has none. */
interface RequestRunner<T> : Closeable {
    suspend fun request(): T?
}

/** Asks a bound service through a new client each time and unbinds it afterwards. */
class ServiceClientRunner<T>(private val factory: () -> ServiceClient<T>) : RequestRunner<T> {
    private var client: ServiceClient<T>? = null

    override suspend fun request(): T? {
        val client = factory().also { this.client = it }
        return try {
            if (client.isServiceInstalled()) client.request() else null
        } finally {
            client.close()
        }
    }

    override fun close() {
        client?.close()
        client = null
    }
}
