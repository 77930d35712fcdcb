/*
 * Holds a class, method, file and line number naming one code location.
 */
package co.vellezo.offerwall.common

internal data class CodePosition(
    val className: String,
    val methodName: String,
    val fileName: String,
    val lineNumber: Int,
)
