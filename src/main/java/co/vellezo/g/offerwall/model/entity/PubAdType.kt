/*
 * Plain enum of ad kinds, declaring no Gson serialized names.
 */
package co.vellezo.g.offerwall.model.entity

enum class PubAdType() {
    UNKNOWN,
    LIST,
    FEED,
}
