/*
 * Coded exception whose message names an argument class and the incompatible expected class.
 */
package unnamed

import expo.modules.kotlin.exception.CodedException

internal class ArgumentTypeMismatchException(
  argument: Class<*>,
  expected: Class<*>
) : CodedException(
  "Argument type '${argument.simpleName}' is not compatible with expected type '${expected.simpleName}'."
)
