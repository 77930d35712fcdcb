/*
 * Top-level functions that forward to DebrisGlobalContext; each single-module overload wraps its
 * argument in a one-element list so it shares the list path, and startDebris passes its
 * configuration block through unchanged.
 */
package co.ab180.airbridge.core.common.di

fun loadDebrisModules(module: DebrisModule) {
    DebrisGlobalContext.loadDebrisModules(listOf(module))
}

fun loadDebrisModules(modules: List<DebrisModule>) {
    DebrisGlobalContext.loadDebrisModules(modules)
}

@DebrisApplicationDslMarker
fun startDebris(declaration: DebrisApplication.() -> Unit): DebrisApplication {
    return DebrisGlobalContext.startDebris(declaration)
}

@DebrisApplicationDslMarker
fun stopDebris() {
    DebrisGlobalContext.stopDebris()
}

fun unloadDebrisModules(module: DebrisModule) {
    DebrisGlobalContext.unloadDebrisModules(listOf(module))
}

fun unloadDebrisModules(modules: List<DebrisModule>) {
    DebrisGlobalContext.unloadDebrisModules(modules)
}
