/*
 * Builder from init that owns a fresh Debris; every modules overload funnels into the list form,
 * which replaces the container's module list and returns this same instance for chaining.
 */
package co.ab180.airbridge.core.common.di

class DebrisApplication private constructor() {
    val debris = Debris()

    companion object {
        @JvmStatic
        fun init(): DebrisApplication = DebrisApplication()
    }

    @DebrisDslMarker
    fun modules(modules: DebrisModule): DebrisApplication {
        return modules(listOf(modules))
    }

    @DebrisDslMarker
    fun modules(modules: List<DebrisModule>): DebrisApplication {
        debris.modules(modules)
        return this
    }

    @DebrisDslMarker
    fun modules(vararg modules: DebrisModule): DebrisApplication {
        return modules(modules.toList())
    }
}
