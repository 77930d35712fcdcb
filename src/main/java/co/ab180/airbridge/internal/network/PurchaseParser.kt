/*
 * Turns raw purchase JSON plus its signature into a Purchase and attaches the JSON's top-level
 * fields as a string-keyed map. Malformed JSON never fails the call: the map comes out empty, and
 * the raw text and signature are still kept.
 */
package co.ab180.airbridge.internal.network

import co.ab180.airbridge.common.Purchase
import co.ab180.airbridge.core.common.parser.json.JSONTo
import co.ab180.airbridge.internal.thirdparty.billing.Purchase as PurchaseRecord
import org.json.JSONObject

/**
 * Parses a purchase from a JSON string and signature.
 *
 * @param json The JSON string representing the purchase.
 * @param signature The signature associated with the purchase.
 * @return The parsed Purchase object.
 */
internal fun parsePurchase(json: String, signature: String): Purchase {
    val jsonValue = try {
        // Entries whose key is not a String are dropped rather than cast.
        JSONTo.toMapNullableValue(JSONObject(json))
            ?.mapNotNull { entry -> (entry.key as? String)?.let { key -> key to entry.value } }
            ?.toMap() // Map<Any, Any> to Map<String, Any>
    } catch (e: Exception) {
        null // Return null if parsing fails.
    }
    return Purchase(
        json,
        signature,
        jsonValue ?: emptyMap(),
    )
}

/**
 * Parses a purchase from a PurchaseRecord.
 *
 * @param record The PurchaseRecord object representing the purchase.
 * @return The parsed Purchase object, or null if parsing throws.
 */
internal fun parsePurchaseRecord(record: PurchaseRecord): Purchase? {
    // parsePurchase already absorbs JSON errors, so this catch only matters for exceptions thrown
    // while building the Purchase itself.
    return runCatching {
        parsePurchase(
            json = record.originalJson,
            signature = record.signature,
        )
    }.getOrNull()
}
