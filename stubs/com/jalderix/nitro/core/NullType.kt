// Stand-in for the Nitro modules core (an npm-only Android library): the value of an explicit
// null in a variant.
package com.jalderix.nitro.core

object NullType
