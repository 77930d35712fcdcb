/*
 * Turns a billing record's JSON and signature into a Purchase whose info map holds the parsed
 * top-level entries.
 */
package co.ab180.airbridge.internal.util

import co.ab180.airbridge.common.Purchase
import co.ab180.airbridge.core.common.parser.Parser
import co.ab180.airbridge.internal.billing.PurchaseWrapper

/**
 * Any exception while parsing the record gives null instead of a Purchase.
 */
internal inline fun parseRecord(record: PurchaseWrapper): Purchase? = runCatching {
    parsePurchase(record.originalJson, record.signature)
}.getOrNull()

internal fun parsePurchase(json: String, signature: String): Purchase {
    val parsed = try {
        // Keeps only the entries with String keys
        copyNonNull<String, Any?>(Parser.parseAnyAs<Map<*, *>>(json))
    } catch (e: Exception) {
        // JSON that fails to parse still yields a Purchase, with an empty info map.
        mapOf()
    }

    return Purchase(
        originalJson = json,
        signature = signature,
        info = parsed,
    )
}
