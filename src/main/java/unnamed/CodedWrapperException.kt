/*
 * Coded exception carrying a message together with the underlying cause it wraps.
 */
package unnamed

import expo.modules.kotlin.exception.CodedException

internal class CodedWrapperException(
  message: String,
  cause: Throwable
) : CodedException(message, cause)
