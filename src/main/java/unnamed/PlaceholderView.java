/*
 * Plain View subclass with only a context constructor and no added behavior.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class PlaceholderView extends View {
    public PlaceholderView(Context context) {
        super(context);
    }
}
