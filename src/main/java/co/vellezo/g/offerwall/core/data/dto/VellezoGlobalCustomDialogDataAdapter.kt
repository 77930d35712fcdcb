/*
 * Gson fills this default dialog from JSON, so absent fields fall back to an alert type, an empty
 * message, a Korean confirm label and nulls.
 */
package co.vellezo.g.offerwall.core.data.dto

import com.google.gson.InstanceCreator

import java.lang.reflect.Type

class VellezoGlobalCustomDialogDataAdapter : InstanceCreator<VellezoGlobalCustomDialogData> {
    override fun createInstance(type: Type?): VellezoGlobalCustomDialogData =
        VellezoGlobalCustomDialogData(
            type = "alert",
            message = "",
            positiveButton = "확인",
            negativeButton = null,
            positiveCallbackUrl = null
        )
}
