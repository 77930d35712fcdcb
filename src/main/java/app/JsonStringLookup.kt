/*
 * Maps a number to the string at that JSONArray position, truncating the number with toInt.
 */
package app

import org.json.JSONArray

internal class JsonStringLookup(private val array: JSONArray) : (Number) -> String {
    /**
     * An element that is not a String throws ClassCastException.
     */
    override fun invoke(index: Number): String = array[index.toInt()] as String
}
