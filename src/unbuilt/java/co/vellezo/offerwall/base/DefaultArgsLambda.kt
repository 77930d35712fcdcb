/*
 * A singleton supplier that returns DefaultArgsProvider.defaultArgs() on every call, typed
 * non-null even though the interface allows null.
 */
package co.vellezo.offerwall.base

object DefaultArgsLambda : Function0<Any?> {
    override fun invoke(): Any = DefaultArgsProvider.defaultArgs()
}
