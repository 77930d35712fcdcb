/*
 * A non-caching Lazy used for factory definitions; isInitialized is always false because no value
 * is ever stored.
 */
package co.vellezo.offerwall.common.di

// Calls the initializer on every access instead of caching the value.
internal class Factory<T : Any>(private val initializer: () -> T) : Lazy<T> {
    override val value: T
        get() = initializer()

    override fun isInitialized() = false
}
