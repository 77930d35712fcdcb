/*
 * Subclassing TypeToken keeps the List<TabInfoData> element type at runtime for Gson.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.dto.TabInfoData

import com.google.gson.reflect.TypeToken

internal class TabInfoListTypeToken : TypeToken<List<TabInfoData>>()
