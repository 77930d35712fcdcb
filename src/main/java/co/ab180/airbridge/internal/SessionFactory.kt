/*
 * Supplies a SchedulerHolder: each call builds a new SchedulerHolderImpl for the stored token.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.core.common.di.DebrisScope

internal class SessionFactory(private val token: String) : (DebrisScope) -> SchedulerHolder {
    override fun invoke(scope: DebrisScope): SchedulerHolder {
        return SchedulerHolderImpl(token)
    }
}
