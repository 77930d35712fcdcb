/*
 * Gates a suspend block on SdkInstance readiness, treating a null components field as not ready.
 * When gating applies and the instance is not ready, it logs a warning with the caller's reason
 * and returns the fallback. Otherwise it returns the block's own result.
 */
package app

import kotlinx.coroutines.CoroutineScope
import unnamed.ErrorReporter
import unnamed.LogPriority
import unnamed.SdkInstance
import unnamed.Supplier2

/**
 * Only executes [block] if the instance is fully initialized when [requireInitialized] is true.
 *
 * @param requireInitialized Whether to only execute [block] if the instance is fully initialized.
 * @param config The instance used for the initialization check.
 * @param fallbackValue The value to return if the instance is not fully initialized.
 * @param block The suspend function to execute if the instance is fully initialized.
 * @param messageProvider A message explaining why the [block] was not run.
 *
 * Note: If the instance is not fully initialized, this method logs a warning.
 */
internal class InitGuardedBlock(
    private val requireInitialized: Boolean,
    private val config: SdkInstance,
    private val fallbackValue: Any?,
    private val block: suspend CoroutineScope.() -> Any?,
    private val messageProvider: Supplier2<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // When requireInitialized is false, the block always runs, even on an uninitialized
        // instance.
        if (requireInitialized && config.components == null) {
            // The message is built inside a lambda, so messageProvider is called only when the
            // logger evaluates that lambda.
            ErrorReporter.log(scope, LogPriority.W, null, false) { buildNotInitializedMessage(messageProvider) }
            return fallbackValue
        }
        // The block runs with the caller's scope as its receiver, so it shares that scope's
        // context and cancellation.
        return scope.block()
    }

    /**
     * Appends the supplier's text after a fixed explanation, separated by '>'.
     */
    private fun buildNotInitializedMessage(xo: Supplier2<String>): String =
        "Early returning because the Braze instance isn't fully initialized. " +
            "Always use Braze.getInstance(context) to get the latest Braze instance. " +
            "Please report to Braze if the issue continues. > ${xo()}"
}
