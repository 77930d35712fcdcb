/*
 * Turns key events into scroll or page-turn calls on a Listener and throttles them by time. The
 * inherited isForScrolling and isForViewing checks decide the direction, using the listener's
 * reverse flags. A matching event is consumed even when throttling stops it from paging. Two
 * timestamps are shared across calls: the time of the last key-up that matched no paging check,
 * and the start of the current run of paging events. The run is reset whenever the handler is
 * disabled or an event is not consumed.
 */
package com.jalvinor.reader.core.core;

import android.os.SystemClock;
import android.view.KeyEvent;

public class PagingKeyEventHandler extends PagingKeyEventIdentifier {
    public interface Listener {
        boolean isEnabled();
        boolean isVerticalReverse();
        boolean isHorizontalReverse();
        void scrollDown();
        void scrollUp();
        void viewNextPage();
        void viewPrevPage();
    }

    @Override
    protected boolean isVolumeKeyPagingEnabled() {
        // Overrides the base-class hook so that volume-key paging is reported as disabled.
        return false;
    }

    /**
     * A paging event that comes within 10 ms of the last recorded key-up is ignored.
     */
    private static final int MIN_LAST_KEY_UP_INTERVAL_IN_MS = 10;
    /**
     * Example: the first event of a run at t=1000 fires and records 1000. An event at t=1200 is
     * blocked (200 is not over 250), while t=1300 fires, and so does every later event in the run,
     * because the start time is not moved.
     */
    private static final int MIN_REPEAT_DELAY_IN_MS = 250;

    private final Listener listener;
    private long firstTimestamp = 0;
    private long lastKeyUpTimestamp = 0;

    public PagingKeyEventHandler(Listener listener) {
        this.listener = listener;
    }

    /**
     * Handles paging-related key events.
     *
     * Paging events that arrive too soon after the last key-up event, or before the repeat delay
     * has passed, are consumed without paging.
     */
    public boolean handleKeyEvent(KeyEvent event, Boolean isVertical) {
        // Disabling also resets the run, so the first paging event after re-enabling fires at
        // once.
        if (!listener.isEnabled()) {
            firstTimestamp = 0;
            return false;
        }

        if (isVertical) {
            if (isForScrollingUp(event, listener.isVerticalReverse())) {
                // && short-circuits: when the key-up check fails, checkRepeatDelay is not called,
                // so this event does not start a run.
                if (checkLastKeyUpInterval() && checkRepeatDelay()) {
                    listener.scrollUp();
                }
                return true;
            } else if (isForScrollingDown(event, listener.isVerticalReverse())) {
                if (checkLastKeyUpInterval() && checkRepeatDelay()) {
                    listener.scrollDown();
                }
                return true;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                // Reached only when the event matched no paging check; only these key-ups feed the
                // 10 ms interval.
                lastKeyUpTimestamp = SystemClock.elapsedRealtime();
            }
        } else {
            if (isForViewingPrevPage(event, listener.isHorizontalReverse())) {
                if (checkLastKeyUpInterval() && checkRepeatDelay()) {
                    listener.viewPrevPage();
                }
                return true;
            } else if (isForViewingNextPage(event, listener.isHorizontalReverse())) {
                if (checkLastKeyUpInterval() && checkRepeatDelay()) {
                    listener.viewNextPage();
                }
                return true;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                lastKeyUpTimestamp = SystemClock.elapsedRealtime();
            }
        }

        // Any event that is not consumed ends the current run, so the next paging event starts a
        // new one.
        firstTimestamp = 0;

        return false;
    }

    private boolean checkLastKeyUpInterval() {
        // While lastKeyUpTimestamp is still 0, the time since boot is compared with 10 ms, so the
        // first events pass.
        return SystemClock.elapsedRealtime() - lastKeyUpTimestamp > MIN_LAST_KEY_UP_INTERVAL_IN_MS;
    }

    private boolean checkRepeatDelay() {
        // 0 means no run is in progress; the first call starts a run and lets the event through.
        if (firstTimestamp == 0) {
            firstTimestamp = SystemClock.elapsedRealtime();
            return true;
        } else {
            return SystemClock.elapsedRealtime() - firstTimestamp > MIN_REPEAT_DELAY_IN_MS;
        }
    }
}
