/*
 * Forwards an observed event to the fragment. Type 0 casts it to ContentCardsUpdatedEvent for
 * ContentCardsFragment.k, and any other type casts it to SubscriberEvent for
 * ContentCardsFragment.p.
 */
package unnamed;

import com.braze.ui.contentcards.ContentCardsFragment;

public final class ContentCardsObserver implements ContextHolder {
    public final int type;
    public final ContentCardsFragment fragment;

    public ContentCardsObserver(ContentCardsFragment contentCardsFragment, int i) {
        this.type = i;
        this.fragment = contentCardsFragment;
    }

    @Override
    public final void accept(Object obj) {
        // An object of the wrong class for the chosen type fails its cast with ClassCastException.
        switch (this.type) {
            case 0:
                ContentCardsFragment.k(fragment, (ContentCardsUpdatedEvent) obj);
                return;
            default:
                ContentCardsFragment.p(fragment, (SubscriberEvent) obj);
                return;
        }
    }
}
