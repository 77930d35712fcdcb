package co.ab180.airbridge.common

/** Receives the result of an SDK call. */
fun interface OnSuccess<T> {
    fun invoke(result: T)
}

/** Receives the error of an SDK call. */
fun interface OnFailure {
    fun invoke(error: Throwable)
}

/** Ad-id and app-set items that the SDK may be told not to collect. */
enum class AirbridgeTrackingBlocklist(val value: String) {
    GAID("gaid"),
    OAID("oaid"),
    APP_SET_ID("app_set_id"),
}
