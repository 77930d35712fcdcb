/*
 * Gson fills this ParticipateData from JSON, so an absent landingUrl stays empty and an absent
 * dialog stays null.
 */
package co.vellezo.g.offerwall.core.data.dto

import com.google.gson.InstanceCreator

import java.lang.reflect.Type

class ParticipateAdapter : InstanceCreator<ParticipateData> {
    override fun createInstance(type: Type?): ParticipateData =
        ParticipateData(landingUrl = "", dialog = null)
}
