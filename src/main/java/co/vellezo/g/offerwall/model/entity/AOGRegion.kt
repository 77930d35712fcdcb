/*
 * Names a region by country, optional state and city, flattened into a dotted key.
 */
package co.vellezo.g.offerwall.model.entity

data class AOGRegion(
    val country: String,
    val state: String? = null,
    val city: String? = null
) {
    /**
     * A null part becomes empty, so AOGRegion("KR") gives "KR.." and state "Seoul" alone gives
     * "KR.Seoul.".
     */
    val regionString get() = country.plus(".").plus(state.orEmpty()).plus(".").plus(city.orEmpty())
}
