/*
 * Turns the reader view's state into React Native events addressed to the view's id: page changes,
 * finished pagination and pinch gestures. Each method builds an array of name/value pairs,
 * converts it to a writable map and sends it under a fixed event name through
 * ResultUtils.emitEvent. Reader state is read from the view's controller, cast to
 * EpubReaderController, so the view must hold that controller type or the cast throws.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;

import com.facebook.react.uimanager.ThemedReactContext;

import com.jalvinor.reader.epub.core.EpubReaderController;

import kotlin.Pair;

public final class ReaderEventEmitter extends GestureHandler {
    public final ReaderView view;

    public ReaderEventEmitter(ReaderView readerView, Context context) {
        super(readerView, context, readerView);
        this.view = readerView;
    }

    public final void emitOnPage(float progress, int pageIndex, int pageCount) {
        ThemedReactContext context = view.reactContext;
        int id = view.getId();
        ReaderSavedState savedState = ((EpubReaderController) view.getController()).createSavedState();
        Anchor anchor = ((EpubReaderController) view.getController()).currentAnchor;
        // pageIndex is zero-based while currentPage is one-based, so index 0 reports page 1.
        // Location and chapter become null when there is no saved state or anchor.
        Pair[] pairs = {new Pair("currentPage", Integer.valueOf(pageIndex + 1)), new Pair("pageCount", Integer.valueOf(pageCount)), new Pair("progress", Float.valueOf(progress)), new Pair("location", savedState != null ? savedState.toString() : null), new Pair("chapter", anchor != null ? anchor.label : null)};
        ResultUtils.emitEvent(context, id, "onPage", ReactMaps.writableMapOf(pairs));
    }

    public final void emitPagingDone(int pageCount) {
        ThemedReactContext context = view.reactContext;
        int id = view.getId();
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair("pageCount", Integer.valueOf(pageCount));
        // The table of contents comes from the view itself, not from the controller.
        pairs[1] = new Pair<>("tocItems", view.getTocItems());

        ResultUtils.emitEvent(context, id, "onPagingDone", ReactMaps.writableMapOf(pairs));
    }

    public final void emitPinch(PointF point, float velocity, float scale, int state) {
        ThemedReactContext context = view.reactContext;
        int id = view.getId();
        Pair[] pairs = new Pair[7];
        String stateName = "unknown";
        // Coordinates are divided by the display density; x = 300 at density 2 reports 150.
        pairs[0] = new Pair("point", ReactMaps.writableMapOf(new Pair[]{
                new Pair<>("x", Float.valueOf(point.x / DisplayDensity.value())),
                new Pair("y", Float.valueOf(point.y / DisplayDensity.value()))
        }));
        pairs[1] = new Pair<>("velocity", Float.valueOf(velocity));
        pairs[2] = new Pair<>("scale", Float.valueOf(scale));
        // Codes map as 0 to start, 1 to end and 2 to change; any other code, such as 3, stays
        // "unknown".
        if (state == 0) {
            stateName = "start";
        } else if (state != 1) {
            if (state == 2) {
                stateName = "change";
            }
        } else {
            stateName = "end";
        }
        pairs[3] = new Pair<>("state", stateName);
        boolean isScrollMode = false;
        // The canvas size is converted with Dimensions.toDp, so it matches the scaled point above.
        pairs[4] = new Pair("canvasSize", ReactMaps.writableMapOf(new Pair[]{
                new Pair<>("width", Float.valueOf(Dimensions.toDp(view.getWidth()))),
                new Pair("height", Float.valueOf(Dimensions.toDp(view.getHeight())))
        }));

        // A null layout leaves both mode flags false.
        PopoverStyle scrollStyle = (PopoverStyle) ((EpubReaderController) view.getController()).layout;

        if (scrollStyle != null) {
            isScrollMode = scrollStyle.isScrollMode();
        }
        pairs[5] = new Pair<>("isScrollMode", isScrollMode);

        // The same layout field is read again for the page-mode flag.
        PopoverStyle pageStyle = (PopoverStyle) ((EpubReaderController) view.getController()).layout;

        boolean isDoublePageMode = false;
        if (pageStyle != null) isDoublePageMode = pageStyle.isDoublePageMode();
        pairs[6] = new Pair<>("isDoublePageMode", isDoublePageMode);

        // All seven pair slots are filled before the map is built.
        ResultUtils.emitEvent(context, id, "onPinch", ReactMaps.writableMapOf(pairs));
    }
}
