package co.ab180.airbridge.internal.model

/**
 * Sealed class representing the source of a deferred deeplink.
 */
sealed class DeeplinkSource(val value: String) {
    object Meta : DeeplinkSource("meta")
    object Airbridge : DeeplinkSource("airbridge")
    object Unknown : DeeplinkSource("unknown")

    companion object {
        /**
         * Creates a DeeplinkSource from a string value.
         *
         * @param value The source string value
         * @return The corresponding DeeplinkSource, or Unknown if not recognized
         */
        fun fromValue(value: String): DeeplinkSource = when (value) {
            Meta.value -> Meta
            Airbridge.value -> Airbridge
            else -> Unknown
        }
    }
}
