/*
 * Supplies Gson with a ViewAssetsData instance to fill when it deserializes that type.
 */
package co.vellezo.g.offerwall.core.data.dto

import com.google.gson.InstanceCreator
import java.lang.reflect.Type

internal class ViewAssetsAdapter : InstanceCreator<ViewAssetsData> {
    /**
     * Fields missing from the JSON keep these values: empty strings, except null in the second and
     * eighth slots.
     */
    override fun createInstance(type: Type?): ViewAssetsData =
        ViewAssetsData("", null, "", "", "", "", "", null, "", "")
}
