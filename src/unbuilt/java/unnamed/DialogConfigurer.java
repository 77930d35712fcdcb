/*
 * Fills the DialogSpec passed to invoke with the stored message, button text, cancelable flag and
 * a ClickAdapter around the first listener, falling back to a string resource when no button text
 * was given.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.ixleria.comic.R;

public final class DialogConfigurer extends ArityLambda implements Function1 {

    public final String buttonText;
    public final Context context;
    public final String message;
    public final boolean cancelable;
    public final DialogInterface.OnClickListener listener;

    public DialogConfigurer(Context context, String buttonText, String message, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2, boolean cancelable) {
        // Arity 1 matches the single DialogSpec argument that invoke expects.
        super(1);
        this.buttonText = buttonText;
        this.context = context;
        this.message = message;
        this.cancelable = cancelable;
        this.listener = onClickListener;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogSpec spec = (DialogSpec) obj;
        spec.getClass();
        String str = this.buttonText;
        // Null button text uses the localized default, so the spec always gets a non-null label.
        if (str == null) {
            str = this.context.getString(R.string.aog_dialog_ok_btn_text);
            str.getClass();
        }
        spec.message = this.message;
        spec.buttonText = str;
        spec.clickAction = new ClickAdapter(this.listener);
        spec.cancelable = this.cancelable;
        return Unit.INSTANCE;
    }
}
