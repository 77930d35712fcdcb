package co.ab180.airbridge.core.thirdparty.common.reflection

/** A reflective call into an optional library failed. */
class ReflectionException : RuntimeException {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
