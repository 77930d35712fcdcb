/*
 * Collects the definitions registered by single and closes them together. Beans sit in a HashSet,
 * so lookups do not visit them in registration order.
 */
package co.ab180.airbridge.core.common.di

import java.io.Closeable

class DebrisModule : Closeable {
    val beans = HashSet<DebrisBean<*>>()

    @DebrisDslMarker
    inline fun <reified T> single(
        qualifier: Qualifier? = null,
        noinline definition: (DebrisScope) -> T
    ): DebrisModuleDefinition {
        val bean = DebrisBean<T>(
            clazz = T::class.java,
            qualifier = qualifier,
            definition = definition
        )
        beans.add(bean)
        return DebrisModuleDefinition(this)
    }

    override fun close() {
        for (bean in beans) {
            bean.close()
        }
    }
}
