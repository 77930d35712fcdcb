/*
 * Returns the JSONArray element at an index; org.json throws JSONException when none exists.
 */
package app

import org.json.JSONArray

private class JsonArrayAnyGetter(
    private val array: JSONArray,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = array.get(index) as Any
}
