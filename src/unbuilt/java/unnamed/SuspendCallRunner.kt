/*
 * Suspends until owner's source, cast to DefaultResultSource, yields its result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that waits for the result of [owner]'s source.
 */
class SuspendCallRunner(
    val owner: SourceHolder,
    caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {
    val caseIndex: Int

    /**
     * Every caseIndex takes the same path; a source of another type throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (caseIndex) {
            0 -> (owner.source as DefaultResultSource).awaitResult()
            else -> (owner.source as DefaultResultSource).awaitResult()
        }

    init {
        this.caseIndex = caseIndex
    }
}
