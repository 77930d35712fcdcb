/*
 * Receives an asynchronously loaded font and applies it to a TextView that is held only weakly. On
 * API 28 and later, with a weight other than -1, the typeface is rebuilt with that weight, and the
 * italic flag is taken from bit value 2 of style. The typeface is stored and applied only while
 * state.asyncFontPending is set, and a view that has been collected is skipped. A failed load is
 * ignored.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TypefaceCallback extends FontRequestCallback {
    public final TextViewState state;
    public final int weight;
    public final int style;
    public final WeakReference viewRef;

    public TypefaceCallback(TextViewState state, int weight, int style, WeakReference viewRef) {
        this.state = state;
        this.weight = weight;
        this.style = style;
        this.viewRef = viewRef;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        int i = this.weight;
        if (Build.VERSION.SDK_INT >= 28 && i != -1) {
            typeface = TypefaceFactory.create(typeface, i, (this.style & 2) != 0);
        }
        TextViewState state = this.state;
        if (state.asyncFontPending) {
            state.fontTypeface = typeface;
            TextView textView = (TextView) this.viewRef.get();
            if (textView != null) {
                boolean attachedToWindow = textView.isAttachedToWindow();
                int styleFlags = state.style;
                // An attached view gets the typeface through a posted TypefaceSetter; a detached
                // view has it set immediately with the state's style flags.
                if (attachedToWindow) {
                    textView.post(new TypefaceSetter(textView, typeface, styleFlags, 0));
                } else {
                    textView.setTypeface(typeface, styleFlags);
                }
            }
        }
    }
}
