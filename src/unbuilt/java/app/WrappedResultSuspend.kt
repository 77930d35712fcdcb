/*
 * Exposes ResultSource.fetch as a suspend callable and ignores the scope argument.
 */
package app

import kotlinx.coroutines.CoroutineScope
import unnamed.ResultSource

internal class WrappedResultSuspend(private val source: ResultSource) {
    suspend operator fun invoke(scope: CoroutineScope) = source.fetch()
}
