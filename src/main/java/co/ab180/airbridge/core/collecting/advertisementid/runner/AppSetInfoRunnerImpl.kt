/*
 * Fetches the app set identifier and its scope from Google Play services, turning the task
 * callbacks into a suspending call. Success resumes with a DTO; cancellation, failure or a thrown
 * exception resumes with null.
 */
package co.ab180.airbridge.core.collecting.advertisementid.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.advertisementid.dto.AppSetInfoDto
import co.ab180.airbridge.core.common.coroutine.resume
import com.google.android.gms.appset.AppSet
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

internal class AppSetInfoRunnerImpl(private val context: Context) : AppSetInfoRunner {
    /**
     * Nothing is held between requests, so there is nothing to release.
     */
    override fun close() {
    }

    override suspend fun request(): AppSetInfoDto? {
        // If no listener resumes within TIMEOUT_MILLIS (10000 ms), the whole call returns null.
        return withTimeoutOrNull(TIMEOUT_MILLIS) {
            suspendCancellableCoroutine { cont ->
                try {
                    // A throw while obtaining the client or its task is caught below and yields
                    // null.
                    AppSet.getClient(context.applicationContext).appSetIdInfo
                        .addOnSuccessListener {
                            cont.resume(AppSetInfoDto(it.scope, it.id))
                        }
                        .addOnCanceledListener {
                            cont.resume(null)
                        }
                        .addOnFailureListener {
                            cont.resume(null)
                        }
                } catch (e: Throwable) {
                    cont.resume(null)
                }
            }
        }
    }

    companion object {
        private const val TIMEOUT_MILLIS = 10000L
    }
}
