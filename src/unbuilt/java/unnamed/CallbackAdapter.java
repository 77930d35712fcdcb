/*
 * Adapts one Function1 callback into a Kotlin function, and kind selects how the argument is
 * handled. Kind 0 passes a ReactApplicationContext and the callback to the builder helper. Kind 1
 * forwards a Double. Any other kind posts work for a Drawable to the main thread.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.defaults.DefaultTurboModuleManagerDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements Function1 {

    public final int kind;

    public final Function1 callback;

    public CallbackAdapter(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ReactApplicationContext reactApplicationContext = (ReactApplicationContext) obj;
                return DefaultTurboModuleManagerDelegate.Builder.b(callback, reactApplicationContext);
            case 1:
                Double d = (Double) obj;
                Function1 function1 = callback;
                // Unboxing here makes a null argument throw NullPointerException before the
                // callback runs.
                d.doubleValue();
                function1.invoke(d);
                return Unit.INSTANCE;
            default:
                Drawable drawable = (Drawable) obj;
                Handler handler = new Handler(Looper.getMainLooper());
                final Function1 function13 = callback;
                // Posting returns at once, so invoke yields Unit before the runnable runs on the
                // main looper.
                handler.post(new DispatchRunnable(function13, drawable, 18));
                return Unit.INSTANCE;
        }
    }
}
