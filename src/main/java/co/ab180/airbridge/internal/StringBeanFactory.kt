/*
 * Produces a factory that ignores its scope and returns a new IdentifierCollector for the given
 * qualifier name, typed as DeviceInfoSource.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.core.common.di.DebrisScope
import co.ab180.airbridge.internal.collecting.DeviceInfoSource
import co.ab180.airbridge.internal.collecting.IdentifierCollector

internal fun interface StringBeanFactory : (DebrisScope) -> DeviceInfoSource

internal fun StringBeanFactory(
    qualifierName: String,
): StringBeanFactory = StringBeanFactory { _ ->
    IdentifierCollector(qualifierName)
}
