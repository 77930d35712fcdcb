/*
 * Small parts of the Debris DSL: named qualifiers, the lookup-failure exception and two DSL
 * markers.
 */
package co.ab180.airbridge.core.common.di

fun named(name: String): Qualifier = Qualifier(name)

class NoBeanDefFoundException(message: String) : RuntimeException(message)

@DslMarker
annotation class DebrisDslMarker

@DslMarker
annotation class DebrisApplicationDslMarker
