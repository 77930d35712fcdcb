/*
 * Exposes a single fn3 keyframe through ux, forwarding g, l and e to it and recording the last
 * progress passed to c. DEFAULT starts at progress 0, so its first c(0) returns true.
 */
package unnamed;

import java.util.List;

public final class KeyframeTrack implements ux {
    public static final KeyframeTrack DEFAULT;
    public final Object keyframe;
    public float lastProgress;

    // Returns true when the progress is the same as on the previous call.
    @Override
    public boolean c(float f) {
        if (this.lastProgress == f) {
            return true;
        } else {
            this.lastProgress = f;
            return false;
        }
    }

    @Override
    public fn3 d() {
        return (fn3) this.keyframe;
    }

    @Override
    public boolean e(float f) {
        // Ignores its argument; the answer depends only on the keyframe's c().
        return !((fn3) this.keyframe).c();
    }

    @Override
    public float g() {
        return ((fn3) this.keyframe).b();
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public float l() {
        return ((fn3) this.keyframe).a();
    }

    public KeyframeTrack(List keyframes) {
        // Starting at -1 makes the first c call return false for any progress other than -1. An
        // empty list fails at get(0).
        this.lastProgress = -1.0F;
        this.keyframe = (fn3) keyframes.get(0);
    }

    public KeyframeTrack(pd0 keyframe, float lastProgress) {
        this.keyframe = keyframe;
        this.lastProgress = lastProgress;
    }

    static {
        DEFAULT = new KeyframeTrack(new pd0(Integer.MIN_VALUE, false, true), 0.0F);
    }
}
