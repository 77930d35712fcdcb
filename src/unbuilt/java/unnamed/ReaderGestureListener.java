/*
 * Turns touch gestures on the reader into pan events and link lookups. Scrolls and flings send
 * start, change and end pan events to the controller's gesture handler. gestureStarted makes start
 * fire once per gesture, and downEvent keeps a private copy of the gesture's first event. That
 * copy is obtained here, so it is recycled before being replaced or dropped. A pending scroll on
 * the controller suppresses pan events, and single taps ask the web view's script for a link at
 * the tapped point.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.Locale;

public final class ReaderGestureListener extends GestureDetector.SimpleOnGestureListener {
    
    public MotionEvent downEvent;
    public boolean gestureStarted;
    public final com.jalvinor.reader.epub.core.EpubReaderController readerView;

    public ReaderGestureListener(com.jalvinor.reader.epub.core.EpubReaderController controller) {
        this.readerView = controller;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        event.getClass();
        this.gestureStarted = false;
        MotionEvent previousDown = this.downEvent;
        if (previousDown != null) {
            previousDown.recycle();
        }
        this.downEvent = null;
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent event1, MotionEvent motionEvent, float distanceX, float distanceY) {
        motionEvent.getClass();
        GestureHandler handler = this.readerView.gestureHandler;
        if (!(this.readerView.scrollPending)) {
            // The first scroll of a gesture copies its starting event and emits start before the
            // usual change. When Android passes a null first event, the current event is used
            // instead.
            if (!this.gestureStarted) {
                PanGestureEmitter emitter = (PanGestureEmitter) handler;
                if (event1 == null) {
                    event1 = motionEvent;
                }
                MotionEvent previousDown = this.downEvent;
                if (previousDown != null) {
                    previousDown.recycle();
                }
                this.downEvent = MotionEvent.obtain(event1);
                emitter.emitPanEvent(event1, motionEvent, "start");
                this.gestureStarted = true;
            }
            PanGestureEmitter changeEmitter = (PanGestureEmitter) handler;
            if (event1 == null) {
                event1 = motionEvent;
            }
            changeEmitter.emitPanEvent(event1, motionEvent, "change");
        }
        PopoverBase popover = this.readerView.popover;
        // When a popover exists, the scroll asks it to dismiss, and the scroll is reported as not
        // consumed either way.
        if (popover != null) {
            if (!((PopoverStyle) popover).dismiss()) {
                motionEvent.getPointerCount();
            }
            return false;
        }
        CastErrorReporter.fail("Required value was null.");
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent event1, MotionEvent motionEvent, float velocityX, float velocityY) {
        motionEvent.getClass();
        com.jalvinor.reader.epub.core.EpubReaderController controller = this.readerView;
        GestureHandler handler = controller.gestureHandler;
        // While a scroll is pending, the fling is consumed without emitting anything.
        if (controller.scrollPending) {
            return true;
        }
        // A fling without a preceding scroll still emits start here, so the handler gets start
        // before end.
        if (!this.gestureStarted) {
            PanGestureEmitter emitter = (PanGestureEmitter) handler;
            if (event1 == null) {
                event1 = motionEvent;
            }
            MotionEvent previousDown = this.downEvent;
            if (previousDown != null) {
                previousDown.recycle();
            }
            this.downEvent = MotionEvent.obtain(event1);
            emitter.emitPanEvent(event1, motionEvent, "start");
            this.gestureStarted = true;
        }
        GestureHandler endHandler = (PanGestureEmitter) handler;
        // The end event pairs with the stored first event and falls back to the fling's own events
        // only if no copy exists.
        MotionEvent startEvent = this.downEvent;
        if (startEvent == null) {
            if (event1 == null) {
                event1 = motionEvent;
            }
            startEvent = event1;
        }
        endHandler.emitPanEvent(startEvent, motionEvent, "end");
        // Ends the gesture and recycles the copy, so the next scroll starts a fresh one.
        this.gestureStarted = false;
        MotionEvent storedDown = this.downEvent;
        if (storedDown != null) {
            storedDown.recycle();
        }
        this.downEvent = null;
        PopoverBase popover = controller.popover;
        if (popover != null) {
            PopoverStyle popoverStyle = (PopoverStyle) popover;
            if (!controller.scrollPending) {
                popoverStyle.dismiss();
            }
            return false;
        }
        CastErrorReporter.fail("Required value was null.");
        return false;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onSingleTapUp(MotionEvent event) {
        event.getClass();
        com.jalvinor.reader.epub.core.EpubReaderController controller = this.readerView;
        View rootView = controller.readerLayout;
        if (!controller.scrollPending) {
            // SimpleOnGestureListener's default returns false, so control normally continues to
            // the link lookup.
            if (super.onSingleTapUp(event)) {
                return true;
            }
            // Shifts the event into the reader layout's coordinates, modifying the event object
            // itself.
            event.offsetLocation(-((float) rootView.getLeft()), -((float) rootView.getTop()));
            ReaderWebView webView = controller.webView;
            if (webView == null) {
                RuntimeChecks.throwUninitialized("webView");
                throw null;
            }
            EventCallbackAdapter callback = new EventCallbackAdapter(controller, event, 5);
            // Coordinates are divided by display density and formatted with a US locale so the
            // script always receives dot decimals. For example, x 300 at density 2 becomes
            // 150.000000.
            String script = String.format(Locale.US, "reader.getContent().getLink(%f, %f);", Arrays.copyOf(new Object[]{Float.valueOf(event.getX() / DisplayDensity.get()), Float.valueOf(event.getY() / DisplayDensity.get())}, 2));
            ScriptResultCallback resultCallback = new ScriptResultCallback(callback, webView);
            // Only evaluate once the web view is ready
            if (webView.ready) {
                webView.evaluate(script, resultCallback);
            }
            // The tap counts as handled even when the web view was not ready and no script ran.
            return true;
        }
        return true;
    }
}
