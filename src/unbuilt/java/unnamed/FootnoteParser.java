/*
 * Converts a map received from JavaScript into an AnchorFootnote. It reads href, the anchorRects
 * array, title and isFootnote. It returns null when the map is null or any required field is
 * absent.
 */
package unnamed;

import android.graphics.RectF;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;
import java.util.List;

public final class FootnoteParser {

    /** Converts a ReadableMap from JS into an AnchorFootnote, or returns null. */
    public static AnchorFootnote parse(ReadableMap map) {
        if (map == null) return null;

        String href = JsonHelper.getString(map, "href");

        List<RectF> rects = null;
        // A missing array leaves rects null, which later rejects the whole map; an empty array
        // gives an empty list and passes.
        ReadableArray rectArray = map.getArray("anchorRects");
        if (rectArray != null) {
            rects = new ArrayList<>();
            int size = rectArray.size();
            for (int i = 0; i < size; i++) {
                ReadableMap rectMap = rectArray.getMap(i);
                // A null array entry or a missing side falls back to 0f, so every element yields
                // exactly one RectF.
                Float left   = rectMap != null ? JsonHelper.getFloat(rectMap, "left")   : null;
                Float top    = rectMap != null ? JsonHelper.getFloat(rectMap, "top")    : null;
                Float right  = rectMap != null ? JsonHelper.getFloat(rectMap, "right")  : null;
                Float bottom = rectMap != null ? JsonHelper.getFloat(rectMap, "bottom") : null;
                rects.add(new RectF(
                    left   != null ? left   : 0f,
                    top    != null ? top    : 0f,
                    right  != null ? right  : 0f,
                    bottom != null ? bottom : 0f
                ));
            }
        }

        String title = JsonHelper.getString(map, "title");
        Boolean isFootnote = JsonHelper.getBoolean(map, "isFootnote");

        // title alone may be null; href, anchorRects and isFootnote must all be present.
        if (href == null || rects == null || isFootnote == null) return null;
        return new AnchorFootnote(href, rects, title, isFootnote);
    }
}
