/*
 * Keeps one session config in memory, filled by a ConfigFetchJob launched on the background
 * context at construction, or by a blocking fetch on the first loadConfig call if nothing is
 * stored yet. Both paths read the same data store and write the shared atomic cachedConfig.
 * isCacheExpired reads fetchedAt and ttl through loadConfig, and updateConfig writes only to the
 * store.
 */
package unnamed

import android.util.Log
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class ConfigFetcher(
    backgroundContext: CoroutineContext,
    private val clock: Clock,
    private val configStore: ConfigDataStore,
) {
    private val cachedConfig = AtomicReference<SessionConfig?>()

    init {
        CoroutineScope(backgroundContext).launch {
            val s = ConfigFetchJob(dataStore = configStore).run()

            cachedConfig.set(s)
        }
    }

    /** Loads config, blocking until this is available on the first call. */
    fun loadConfig(): SessionConfig {
        if (cachedConfig.get() == null) {
            val s =
                runBlocking {
                    ConfigFetchJob(dataStore = configStore).run()
                }

            // compareAndSet stores the blocking result only if the slot is still empty, so a
            // background result stored in the meantime is kept.
            cachedConfig.compareAndSet(null, s)
        }

        return cachedConfig.get()!!
    }

    fun isCacheExpired(): Boolean {
        val fetchedAt = loadConfig().fetchedAt
        val ttl = loadConfig().ttl

        return if ((fetchedAt == null) || (ttl == null)) {
            true
        } else {
            clock.now().value - fetchedAt >= ttl
        }
    }

    suspend fun updateConfig(config: SessionConfig) {
        try {
            configStore.update { config }
        } catch (e: IOException) {
            Log.w("FirebaseSessions", "Failed to update config values: $e")
        }
    }
}
