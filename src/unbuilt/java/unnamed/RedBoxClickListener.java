/*
 * Routes a click to one of three static RedBoxContentView methods, chosen by which: 0 calls c, 1
 * calls a, and every other value calls b. Each gets the content view and the clicked view.
 */
package unnamed;

import android.view.View;

import com.facebook.react.devsupport.RedBoxContentView;

public final class RedBoxClickListener implements View.OnClickListener {
    public final int which;

    public final RedBoxContentView contentView;

    @Override
    public final void onClick(View view) {
        int i = which;
        if (i == 0) {
            RedBoxContentView.c(contentView, view);
        } else if (i == 1) {
            RedBoxContentView.a(contentView, view);
        } else {
            RedBoxContentView.b(contentView, view);
        }
    }

    public RedBoxClickListener(RedBoxContentView redBoxContentView, int i) {
        this.which = i;
        this.contentView = redBoxContentView;
    }
}
