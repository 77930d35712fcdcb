/*
 * Gson fills this blank EventData from JSON, so fields absent from the JSON stay zero or empty.
 */
package co.vellezo.g.offerwall.core.data.dto

import com.google.gson.InstanceCreator

import java.lang.reflect.Type

class EventDataAdapter : InstanceCreator<EventData> {
    override fun createInstance(type: Type?): EventData =
        EventData(id = 0L, step = 0, title = "", reward = 0)
}
