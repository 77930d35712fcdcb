/*
 * Supplies the web screen's view binding, inflating a new one with the activity's layout inflater
 * on every call.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.ui.web.DefaultWebActivity

class DefaultWebBindingFactory(private val activity: DefaultWebActivity): Function0<ActivityWebBinding> {
    override fun invoke(): ActivityWebBinding {
        return ActivityWebBinding.inflate(activity.layoutInflater)
    }
}
