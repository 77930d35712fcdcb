/*
 * Wraps the Context from aoAndroidContext in a new AndroidContextImpl on each invoke.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.aoAndroidContext

internal object AndroidContextFactory : () -> AndroidContextImpl {
  override fun invoke(): AndroidContextImpl = AndroidContextImpl(context = aoAndroidContext())
}
