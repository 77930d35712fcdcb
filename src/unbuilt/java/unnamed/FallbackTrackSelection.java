/*
 * Track selection that keeps its current track until that track is excluded, then switches to the
 * highest-index track still usable. It reports no selection data and reason 0.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class FallbackTrackSelection extends TrackSelectionBase {

        /**
         * Index into this selection's tracks; it is 0 until updateSelection moves it.
         */
        public int selectedIndex;

        public FallbackTrackSelection(MediaTrackGroup group, int[] tracks) {
            super(group, tracks);
        }

        @Override
        public final Object getSelectionData() {
            return null;
        }

        @Override
        public final int getSelectedIndex() {
            return this.selectedIndex;
        }

        @Override
        public final int getSelectionReason() {
            return 0;
        }

        @Override
        public final void updateSelection(long positionUs, long bufferedUs, long availableUs, List queue, ChunkIterator[] chunkIterators) {
            // Exclusion is judged against elapsedRealtime, the clock handed to isExcluded.
            long now = SystemClock.elapsedRealtime();
            if (!this.isExcluded(this.selectedIndex, now)) {
                return;
            }
            // Fall back to the last track that is still usable
            for (int index = this.length - 1; index >= 0; index--) {
                if (!this.isExcluded(index, now)) {
                    this.selectedIndex = index;
                    return;
                }
            }
            // Reached only when every track is excluded at this moment, with selectedIndex left as
            // it was.
            io.sentry.z1.g();
        }
    }
