// Stand-in for the Nitro modules core (an npm-only Android library): holds the React context that
// hybrid objects run in.
package com.jalderix.nitro.core

import com.facebook.react.bridge.ReactApplicationContext

object NitroModules {
  @JvmStatic
  var applicationContext: ReactApplicationContext? = null
}
