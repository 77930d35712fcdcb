/*
 * Returns the JSONArray element at an index cast to String; non-strings throw ClassCastException.
 */
package app

import org.json.JSONArray

private class JsonArrayStringGetter(
    private val array: JSONArray,
) : (Int) -> String {
    override fun invoke(index: Int): String = array.get(index) as String
}
