/*
 * Gathers the fixed string names for event records in the database layer as compile-time
 * constants, and implementing BaseColumns adds the platform's _ID and _COUNT names.
 */
package co.ab180.airbridge.internal.event.database

import android.provider.BaseColumns

object EventContract : BaseColumns {
    const val EVENT = "event"
    const val UUID = "uuid"
    const val CREATED_AT = "created_at"
    const val TYPE = "type"
    const val BODY = "body"
    const val SIZE = "size"
    const val SECRET_ID = "secret_id"
    const val SIGNATURE = "signature"
}
