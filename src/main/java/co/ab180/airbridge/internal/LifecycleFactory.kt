/*
 * Supplies a LifecycleObserver: each call builds a new LifecycleObserver for the token captured
 * when this factory was created.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.core.common.di.DebrisScope
import co.ab180.airbridge.internal.lifecycle.LifecycleObserver

internal class LifecycleFactory(private val token: String) : (DebrisScope) -> LifecycleObserver {
    override fun invoke(scope: DebrisScope): LifecycleObserver {
        return LifecycleObserver(token)
    }
}
