/*
 * Deferred action that first runs its callback and then starts a page transition on the
 * controller. A slide transition's direction depends on phase and the controller's reversed flag.
 * A fade ignores both.
 */
package unnamed;

import kotlin.Unit;

public final class TransitionStep implements Supplier2 {
  public final TransitionType transitionType;
  public final PageTransitionLayout controller;
  public final int phase;
  public final Supplier2 callback;

  public TransitionStep(Supplier2 callback, TransitionType transitionType, PageTransitionLayout controller, int phase) {
    this.phase = phase;
    this.callback = callback;
    this.transitionType = transitionType;
    this.controller = controller;
  }

  @Override
  public final Object invoke() {
    // invoke always returns Unit after the side effects.
    Unit unit = Unit.INSTANCE;
    int phase = this.phase;
    PageTransitionLayout controller = this.controller;
    TransitionType transitionType = this.transitionType;
    Supplier2 callback = this.callback;
    switch (phase) {
      // Phase 0 slides in from the left when reversed and from the right otherwise.
      case 0:
        callback.invoke();
        if (transitionType == TransitionType.SLIDE) {
          if (controller.reversed) {
            controller.slideInFromLeft();
          } else {
            controller.slideInFromRight();
          }
        } else {
          controller.animateFade();
        }
        return unit;
      // Any other phase uses the mirror of phase 0's directions.
      default:
        callback.invoke();
        if (transitionType == TransitionType.SLIDE) {
          if (controller.reversed) {
            controller.slideInFromRight();
          } else {
            controller.slideInFromLeft();
          }
        } else {
          controller.animateFade();
        }
        return unit;
    }
  }
}
