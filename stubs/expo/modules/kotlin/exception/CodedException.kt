/*
 * Stand-in for expo-modules-core's CodedException (npm only): the base of the Expo exceptions in
 * unnamed/, written from their constructor calls (a message, and a cause).
 */
package expo.modules.kotlin.exception

open class CodedException(message: String?, cause: Throwable? = null) : Exception(message, cause)
