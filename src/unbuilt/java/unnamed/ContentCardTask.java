/*
 * Deferred call on a content card adapter for one stored position. Kind 0 invokes the adapter's
 * static b helper, and every other kind invokes its static j helper.
 */
package unnamed;

import com.braze.ui.contentcards.adapters.ContentCardAdapter;

public final class ContentCardTask implements Supplier2 {
    
    public final ContentCardAdapter adapter;
    public final int position;
    public final int kind;

    public ContentCardTask(final int position, final int kind, final ContentCardAdapter adapter) {
        this.kind = kind;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        return this.kind != 0 ? ContentCardAdapter.j(this.position, this.adapter) : ContentCardAdapter.b(this.position, this.adapter);
    }
}
