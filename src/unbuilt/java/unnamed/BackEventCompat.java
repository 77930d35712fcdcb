/*
 * Immutable copy of a platform back-gesture event, holding its touch position, progress and swipe
 * edge. Values are read through BackEventApi34 once, at construction.
 */
package unnamed;

import android.window.BackEvent;

/**
 * Back gesture event with its touch position, progress and swipe edge.
 */
public final class BackEventCompat {

  public final float touchX;

  public final float touchY;

  public final float progress;

  public final int swipeEdge;

  public BackEventCompat(BackEvent event) {
    // Throws NullPointerException on a null event before any field is read.
    event.getClass();
    BackEventApi34 api = BackEventApi34.INSTANCE;
    float touchX = api.getTouchX(event);
    float touchY = api.getTouchY(event);
    float progress = api.getProgress(event);
    int swipeEdge = api.getSwipeEdge(event);
    this.touchX = touchX;
    this.touchY = touchY;
    this.progress = progress;
    this.swipeEdge = swipeEdge;
  }

  @Override
  public final String toString() {
    return "BackEventCompat{"
      + "touchX="
      + touchX
      + ", touchY="
      + touchY
      + ", progress="
      + progress
      + ", swipeEdge="
      + swipeEdge
      + '}';
  }
}
