/*
 * Plain Exception that pairs a message with the cause it wraps.
 */
package unnamed

internal class WrappedException(
  message: String,
  cause: Throwable
) : Exception(message, cause)
