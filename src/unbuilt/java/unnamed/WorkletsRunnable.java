/*
 * Runnable that, when run, calls WorkletsModule.b on its module for kind 0 and WorkletsModule.a
 * for any other kind.
 */
package unnamed;

import com.swmansion.worklets.WorkletsModule;

public final class WorkletsRunnable implements Runnable {
  public final int kind;
  public final WorkletsModule module;

  public WorkletsRunnable(WorkletsModule module, int kind) {
    this.kind = kind;
    this.module = module;
  }

  @Override
  public final void run() {
    switch(kind) {
      default:
        WorkletsModule.a(module);
        break;
      case 0:
        WorkletsModule.b(module);
        break;
    }
  }
}
