/*
 * Supplies Gson with a starting ParticipateInfoData that deserialization then fills from the JSON.
 */
package co.vellezo.g.offerwall.core.data.dto

import com.google.gson.InstanceCreator
import java.lang.reflect.Type
import java.util.Date

internal class ParticipateInfoAdapter : InstanceCreator<ParticipateInfoData> {
    override fun createInstance(type: Type?): ParticipateInfoData {
        // Campaign 0, both dates set to now, and null events remain whenever the JSON omits those
        // fields.
        return ParticipateInfoData(
            campaignId = 0,
            participatedAt = Date(),
            expireAt = Date(),
            events = null,
        )
    }

}
