/*
 * Holds one group of ad slots as parallel arrays of states, media infos and URIs, plus a count, an
 * index, durations and ids. The constructor takes each URI from the matching media info.
 * findNextUnresolvedIndex scans the states. equals and hashCode compare groups by value over the
 * stored arrays.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdGroup {

    public final int count;
    public final String[] ids;
    public final long[] durationsUs;

    public final int index;
    public final MediaInfo[] mediaInfos;
    public final Uri[] uris;
    public final int[] states;

    static {
        IntLists.of(0, 1, 2, 3, 4);
        IntLists.of(5, 6, 7, 8, 9);
        KeyStrings.fromInt(10);
    }

    // Returns the index of the next slot after i whose state is 0 or 1, or states.length if there is none.
    public int findNextUnresolvedIndex(int i) {
        // Scanning starts after i. With states {2, 0, 3, 1}, i = 0 returns 1 and i = 1 returns 3.
        // For i = 3 the loop never runs and 4 is returned. Passing -1 includes slot 0.
        int nextIndex = i + 1;
        while (nextIndex < states.length) {
            if (states[nextIndex] == 0 || states[nextIndex] == 1)
                break;
            nextIndex++;
        }
        return nextIndex;
    }

    public AdGroup(int count, int index, int[] states, MediaInfo[] mediaInfos, long[] durationsUs, String[] ids) {
        // uris is sized from mediaInfos and read in step with states, so these two lengths must
        // match.
        Checks.checkArgument(states.length == mediaInfos.length);
        this.count = count;
        this.index = index;
        this.states = states;
        this.mediaInfos = mediaInfos;
        this.durationsUs = durationsUs;
        this.uris = new Uri[mediaInfos.length];

        for (int j = 0, uS = uris.length; j < uS; j++) {
            final MediaInfo mediaInfo = mediaInfos[j];
            // A null media info leaves a null URI in that slot instead of failing.
            uris[j] = mediaInfo == null ? null : mediaInfo.source.uri;
        }
        this.ids = ids;

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        AdGroup that = (AdGroup) obj;

        // uris is not compared, since it was built from mediaInfos at construction.
        return this.count == that.count
                && this.index == that.index
                && Arrays.equals(this.mediaInfos, that.mediaInfos)
                && Arrays.equals(this.states, that.states)
                && Arrays.equals(this.durationsUs, that.durationsUs)
                && Arrays.equals(this.ids, that.ids);
    }

    @Override
    public int hashCode() {

        // Uses the same fields as equals, so equal groups hash alike. 961 and 29791 are 31 squared
        // and cubed, and count 1 with index 2 starts the hash at 33.
        int hash = this.count * 31 + this.index;
        hash = hash * 961 + Arrays.hashCode(this.mediaInfos);
        hash = hash * 31 + Arrays.hashCode(this.states);
        hash = hash * 31 + Arrays.hashCode(this.durationsUs);
        hash = hash * 29791 + Arrays.hashCode(this.ids);
        return hash * 31;

    }

}
