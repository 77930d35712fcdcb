/*
 * Gives Gson a default PubAdData whenever it needs a new instance during deserialization. Gson
 * then fills in fields from the JSON, so any field missing there keeps the default set here
 * instead of being left null.
 */
package co.vellezo.g.offerwall.core.data.dto

import com.google.gson.InstanceCreator

import java.lang.reflect.Type
import java.util.Date

import co.vellezo.offerwall.core.AdShowStatus
import co.vellezo.offerwall.core.AdSource

class PubAdAdapter : InstanceCreator<PubAdData> {
    override fun createInstance(type: Type): PubAdData {
        // Defaults are zero, empty or null, except one true flag, the current time, AdShowStatus.ALL and
        // AdSource.UNKNOWN.
        return PubAdData(
            0L,
            "",
            0F,
            0L,
            0L,
            0,
            null,
            true,
            null,
            null,
            Date(),
            AdShowStatus.ALL,
            AdSource.UNKNOWN,
            ViewAssetsData.EMPTY,
            emptyList(),
            null,
            emptyList()
        )
    }
}
