// Stand-in for the Nitro modules core (an npm-only Android library): the base of a native object
// that JS holds.
package com.jalderix.nitro.core

abstract class HybridObject
