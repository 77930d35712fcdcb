/*
 * Gives Gson a ready PubAppAssetsData whose fields all start as empty strings, including the four
 * fields of the reward icon.
 */
package co.vellezo.g.offerwall.core.data.dto

import com.google.gson.InstanceCreator

import java.lang.reflect.Type

internal class PubAppAssetsAdapter : InstanceCreator<PubAppAssetsData> {
    override fun createInstance(type: Type): PubAppAssetsData {
        // Gson then fills in the fields found in the JSON, so any key that is absent stays an
        // empty string instead of null.
        return PubAppAssetsData("", "", "", "", "", "", "",
            RewardIconData("", "", "", ""), "", "",
            "", "", "", "", "", "")
    }
}
