/*
 * Maps the string tag of a deep link's origin to one of three fixed singleton sources.
 */
package co.ab180.airbridge.internal.tracking

public sealed class DeeplinkSource(public val value: String) {
    public object MetaSource : DeeplinkSource("meta")
    public object AirbridgeSource : DeeplinkSource("airbridge")
    public object UnknownSource : DeeplinkSource("unknown")

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "Meta" or an empty string falls back to
         * UnknownSource instead of failing.
         */
        public fun fromValue(value: String): DeeplinkSource {
            return when (value) {
                MetaSource.value -> MetaSource
                AirbridgeSource.value -> AirbridgeSource
                else -> UnknownSource
            }
        }
    }
}
