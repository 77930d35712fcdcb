/*
 * Static access to the container from DebrisGlobalContext: get resolves at once, while inject
 * defers resolution until the Lazy is first read and returns that same value on later reads.
 */
package co.ab180.airbridge.core.common.di

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

@Suppress("unused")
object DebrisComponent {
    @DebrisDslMarker
    @JvmStatic
    operator fun <T> get(clazz: Class<T>, qualifier: Qualifier? = null): T {
        return DebrisGlobalContext.get().get(clazz, qualifier)
    }

    @DebrisDslMarker
    @JvmStatic
    fun <T> inject(clazz: Class<T>, qualifier: Qualifier? = null): Lazy<T> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DebrisGlobalContext.get().get(clazz, qualifier)
        }

    inline fun <reified T> inject(qualifier: Qualifier? = null): Lazy<T> = inject(T::class.java, qualifier)
}
