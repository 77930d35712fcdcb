/*
 * Immutable copy of a platform back-gesture event, holding its touch position, progress and swipe
 * edge. Values are read through AndroidX's Api34Impl once, at construction.
 */
package unnamed;

import android.window.BackEvent;

import androidx.activity.Api34Impl;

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
    Api34Impl api = Api34Impl.INSTANCE;
    float touchX = api.touchX(event);
    float touchY = api.touchY(event);
    float progress = api.progress(event);
    int swipeEdge = api.swipeEdge(event);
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
