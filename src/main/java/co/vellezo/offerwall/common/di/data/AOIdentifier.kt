/*
 * Lookup key; data-class equality makes the same class under different names distinct entries.
 */
package co.vellezo.offerwall.common.di.data

import kotlin.reflect.KClass

data class AOIdentifier(val instanceClass: KClass<*>, val named: String)
