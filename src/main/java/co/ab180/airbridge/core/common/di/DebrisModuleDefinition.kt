/*
 * Returned by single, carrying the module the definition was added to.
 */
package co.ab180.airbridge.core.common.di

@DebrisDslMarker
data class DebrisModuleDefinition(val module: DebrisModule)
