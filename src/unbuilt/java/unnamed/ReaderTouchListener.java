/*
 * Routes touches on the reader view first through the pinch-scale detector and then through the
 * gesture detector. It returns false, leaving the event unconsumed, only when neither detector
 * took it and the reader allows pass-through. scaleHandled is reset at each ACTION_DOWN, so its
 * value from an earlier gesture doesn't carry over.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.jalvinor.reader.epub.core.EpubReaderController;

public final class ReaderTouchListener implements View.OnTouchListener {

    public final EpubReaderController reader;

    public final ReaderHost controller;

    public ReaderTouchListener(final EpubReaderController reader, final ReaderHost controller) {
        this.reader = reader;
        this.controller = controller;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        EpubReaderController reader = this.reader;
        LazyValue scaleDetector = reader.scaleGestureDetector;
        // A stylus touch with the primary button pressed is always consumed
        if (event.getToolType(0) != MotionEvent.TOOL_TYPE_STYLUS
                || event.getButtonState() != MotionEvent.BUTTON_STYLUS_PRIMARY) {
            event.getAction();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                reader.scaleHandled = false;
            }
            ((ScaleGestureDetector) scaleDetector.getValue()).onTouchEvent(event);
            // The gesture detector sees the event only when no scale is in progress or was
            // handled; passing through also needs touchLocked clear and a rendering context that
            // allows it.
            if ((!((ScaleGestureDetector) scaleDetector.getValue()).isInProgress() && !reader.scaleHandled
                    ? !((TouchGestureDetector) reader.gestureDetector.getValue()).onTouchEvent(event) : true)
                    && !reader.touchLocked
                    && this.controller.contentView.getRenderingContext().allowsTouchPassThrough()) {
                return false;
            }
        }
        return true;
    }
}
