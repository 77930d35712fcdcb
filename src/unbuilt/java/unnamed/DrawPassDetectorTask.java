/*
 * Wraps a detector and an action code as a Runnable. run() calls DrawPassDetector.c for action 0
 * and DrawPassDetector.b for any other value, so the detector call can be posted and run later.
 */
package unnamed;

import com.swmansion.reanimated.DrawPassDetector;

public final class DrawPassDetectorTask implements Runnable {
    public final int action;
    public final DrawPassDetector detector;

    public DrawPassDetectorTask(DrawPassDetector detector, int action) {
        this.action = action;
        this.detector = detector;
    }

    @Override
    public final void run() {
        int action = this.action;
        DrawPassDetector detector = this.detector;
        switch(action) {
            case 0:
                DrawPassDetector.c(detector);
                break;
            default:
                DrawPassDetector.b(detector);
        }

    }
}
