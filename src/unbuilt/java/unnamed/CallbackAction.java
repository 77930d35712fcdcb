/*
 * Function that sets one boolean custom attribute, with the name and value fixed at construction,
 * on the UserAttributeEditor it receives. It then passes the editor's Boolean result to a React
 * Native callback.
 */
package unnamed;

import com.facebook.react.bridge.Callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function1 {
    public final Callback callback;
    public final String name;
    public final boolean enabled;

    public CallbackAction(String name, boolean enabled, Callback callback) {
        this.callback = callback;
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        UserAttributeEditor editor = (UserAttributeEditor) obj;
        // A null editor throws NullPointerException before any attribute is written or the
        // callback runs.
        editor.getClass();
        Boolean result = editor.setBooleanCustomAttribute(this.name, this.enabled);
        SubscriptionHolder.invokeCallback(this.callback, result, null, 2);
        return Unit.INSTANCE;
    }
}
