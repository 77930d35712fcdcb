// Stand-in for the Nitro modules core (an npm-only Android library): a promise that JS awaits,
// settled once by the native side.
package com.jalderix.nitro.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class Promise<T> {
  private var settled = false
  private var result: T? = null
  private var error: Throwable? = null
  private val listeners = ArrayList<() -> Unit>()

  fun resolve(value: T) = settle(value, null)

  fun reject(error: Throwable) = settle(null, error)

  /** Calls back once the promise settles: onResolved with the value or onRejected with the error. */
  fun then(onResolved: (T) -> Unit, onRejected: (Throwable) -> Unit) {
    val callback = {
      val failure = error
      @Suppress("UNCHECKED_CAST")
      if (failure == null) onResolved(result as T) else onRejected(failure)
    }
    synchronized(this) { if (!settled) { listeners.add(callback); return } }
    callback()
  }

  private fun settle(value: T?, failure: Throwable?) {
    val waiting = synchronized(this) {
      if (settled) return
      settled = true
      result = value
      error = failure
      ArrayList(listeners).also { listeners.clear() }
    }
    waiting.forEach { it() }
  }

  companion object {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Runs the block on a background coroutine and settles the promise with its outcome. */
    @JvmStatic
    fun <T> async(block: suspend () -> T): Promise<T> {
      val promise = Promise<T>()
      scope.launch {
        try {
          promise.resolve(block())
        } catch (e: Throwable) {
          promise.reject(e)
        }
      }
      return promise
    }

    @JvmStatic
    fun <T> resolved(value: T): Promise<T> = Promise<T>().also { it.resolve(value) }
  }
}
