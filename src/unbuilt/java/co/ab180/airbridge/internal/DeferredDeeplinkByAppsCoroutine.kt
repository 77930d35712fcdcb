/*
 * Fetches deferred deeplinks from several app instances in parallel, keys them by app name and
 * resolves them to one URL. The URL goes to the success callback at most once across all
 * instances. Errors go to the optional failure callback, and cancellation is rethrown.
 */
package co.ab180.airbridge.internal

import android.net.Uri

import co.ab180.airbridge.AirbridgeInterface
import co.ab180.airbridge.common.OnFailure
import co.ab180.airbridge.common.OnSuccess
import co.ab180.airbridge.core.common.extension.toUri
import co.ab180.airbridge.core.common.log.AbTimber
import co.ab180.airbridge.internal.model.DeeplinkResolver
import co.ab180.airbridge.internal.model.DeeplinkResult
import co.ab180.airbridge.internal.model.DeferredDeeplink

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class DeferredDeeplinkByAppsCoroutine(
    private val apps: List<AirbridgeInterface>,
    private val manager: DeferredDeeplinkManager,
    private val success: OnSuccess<Uri?>,
    private val failure: OnFailure?
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // An empty list is reported through the failure callback instead of resolving nothing.
            check(apps.isNotEmpty()) { "apps may not be empty" }

            // The fetches run concurrently in the caller's scope, and awaitAll keeps the order of
            // apps, which the apps[index] lookup below relies on.
            val appDeferredDeeplinks = apps.map {
                scope.async {
                    AppDeeplinkFetchCoroutine(it)()
                }
            }.awaitAll()

            val deferredDeeplinks = mutableListOf<Pair<String, DeferredDeeplink>>()
            for ((index, outcome) in appDeferredDeeplinks.withIndex()) {
                // A failed fetch becomes null and is replaced by an empty DeferredDeeplink, while
                // an app with no appName is skipped.
                val deferredDeeplink = outcome.getOrNull()
                val appName = apps[index].instance.appName
                    ?: continue
                // Only the first entry for each appName is kept: apps named A, B, A give two
                // entries, with the first A's result.
                if (deferredDeeplinks.none { (first) -> first == appName }) {
                    deferredDeeplinks += appName to (deferredDeeplink ?: DeferredDeeplink())
                }
            }

            val url = when (val result = DeeplinkResolver.resolveDeeplink(deferredDeeplinks)) {
                is DeeplinkResult.Found -> result.url
                DeeplinkResult.NotFound -> null
                DeeplinkResult.Encrypted -> {
                    val myName = manager.instance.name
                    // In the encrypted case the URL is used only when postEvents reports a matched
                    // app equal to this instance's name.
                    val matchedApp = manager.eventClient.postEvents(deferredDeeplinks)
                    if (matchedApp != null && myName == matchedApp) {
                        deferredDeeplinks.find { it.first == myName }?.second?.urlValue
                    } else {
                        null
                    }
                }
            }

            // Only one instance may handle the deferred deeplink
            var uri: Uri? = null
            if (url != null) {
                // getAndSet returns the previous value, so only the first caller that reaches this
                // point with a URL gets it, and later callers pass null to success.
                if (DeferredDeeplinkManager.handledFlag.getAndSet(true)) {
                    AbTimber.getTree(manager.logTag)
                        .i("Deferred deeplink is already handled by another AirbridgeInstance")
                } else {
                    uri = url.toUri()
                }
            }
            // This flag is cleared on both success and failure, but not on cancellation.
            manager.userDataManager.setDeferredDeeplinkHandling(false)
            success(uri)

            AbTimber.getTree(manager.logTag)
                .i("Succeed on handling deferred deeplink by apps: url={$url}")
        } catch (e: CancellationException) {
            AbTimber.getTree(manager.logTag).d("Deferred deeplink by apps job was cancelled")
            // The exception is rethrown so cancellation propagates and is not swallowed by the
            // Throwable catch below.
            throw e
        } catch (e: Throwable) {
            manager.userDataManager.setDeferredDeeplinkHandling(false)
            failure?.invoke(e)

            AbTimber.getTree(manager.logTag)
                .e("Failed on handling deferred deeplink by apps: error={$e}")
        }
    }
}
