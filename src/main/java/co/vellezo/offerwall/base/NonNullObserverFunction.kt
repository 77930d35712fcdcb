/*
 * Lets a callback that takes T receive T?, dropping null values instead of passing them on.
 */
package co.vellezo.offerwall.base

class NonNullObserverFunction<T>(val function: (T) -> Unit) : (T?) -> Unit {

    override fun invoke(t: T?) {
        if (t != null) {
            function(t)
        }
    }
}
