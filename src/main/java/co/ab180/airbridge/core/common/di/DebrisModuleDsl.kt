/*
 * Creates an empty DebrisModule, runs the declaration block on it and returns it.
 */
@file:JvmName("DebrisModuleKt")

package co.ab180.airbridge.core.common.di

@DebrisDslMarker
fun module(debrisDeclaration: DebrisModule.() -> Unit): DebrisModule {
    val module = DebrisModule()
    debrisDeclaration(module)
    return module
}
