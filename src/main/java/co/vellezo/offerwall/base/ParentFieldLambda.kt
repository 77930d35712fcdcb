/*
 * A supplier that returns the holder's fragment property as it stands at each call.
 */
package co.vellezo.offerwall.base

class ParentFieldLambda(private val holder: FragmentProviderLambda) : Function0<Any?> {
    override fun invoke(): Any? = holder.fragment
}
