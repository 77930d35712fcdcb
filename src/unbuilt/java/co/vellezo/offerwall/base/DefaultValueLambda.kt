/*
 * A singleton supplier that returns DefaultArgsProvider.defaultArgs() on every call, the same
 * value DefaultArgsLambda provides.
 */
package co.vellezo.offerwall.base

object DefaultValueLambda : Function0<Any?> {
    override fun invoke(): Any = DefaultArgsProvider.defaultArgs()
}
