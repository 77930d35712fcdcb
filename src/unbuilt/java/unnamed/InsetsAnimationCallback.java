/*
 * Defines the hooks called during an insets animation, with a dispatch mode fixed at construction
 * and read through getDispatchMode.
 */
package unnamed;

import java.util.List;

/**
 * Callback notified while window insets are being animated.
 */
public abstract class InsetsAnimationCallback {

  public static final int DISPATCH_MODE_STOP = 0;
  public static final int DISPATCH_MODE_CONTINUE_ON_SUBTREE = 1;

  private final int mDispatchMode;

  /**
   * Starts as null and is never assigned within this class.
   */
  InsetsSnapshot mDispachedInsets = null;

  public InsetsAnimationCallback(int idsidpatch_mode){
    mDispatchMode = idsidpatch_mode;
  }

  public final int getDispatchMode() {
    return mDispatchMode;
  }

  public void onPrepare(InsetsAnimationInfo animation) {};

  /**
   * The default start hook returns the given bounds unchanged, so a subclass overrides it only to
   * alter them.
   */
  public AnimationBounds onStart(InsetsAnimationInfo animation, AnimationBounds bounds) {
    return bounds;
  };

  public abstract InsetsSnapshot onProgress(InsetsSnapshot insets, List<InsetsAnimationInfo> runningAnimations);

  public abstract void onEnd(InsetsAnimationInfo animation);
}
