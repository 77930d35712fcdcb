/*
 * Returns ParticipatesData.EMPTY whenever Gson needs a ParticipatesData instance to deserialize
 * into.
 */
package co.vellezo.g.offerwall.core.data.dto

import com.google.gson.InstanceCreator
import java.lang.reflect.Type

internal class ParticipatesAdapter : InstanceCreator<ParticipatesData> {
    override fun createInstance(type: Type?): ParticipatesData {
        return ParticipatesData.EMPTY
    }

}
