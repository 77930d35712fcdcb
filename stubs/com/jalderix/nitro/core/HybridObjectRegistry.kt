// Stand-in for the Nitro modules core (an npm-only Android library): the registry by which JS
// creates a hybrid object by name.
package com.jalderix.nitro.core

object HybridObjectRegistry {
  private val constructors = HashMap<String, () -> HybridObject>()

  @JvmStatic
  fun registerHybridObjectConstructor(name: String, constructor: () -> HybridObject) {
    constructors[name] = constructor
  }

  @JvmStatic
  fun createHybridObject(name: String): HybridObject =
    (constructors[name] ?: throw IllegalStateException("No HybridObject registered as \"$name\"")).invoke()
}
