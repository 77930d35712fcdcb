/*
 * Coded exception thrown when the app context is no longer available.
 */
package unnamed

import expo.modules.kotlin.exception.CodedException

class AppContextLostException : CodedException("The app context has been lost")
