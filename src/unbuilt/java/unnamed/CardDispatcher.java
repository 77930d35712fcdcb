/*
 * Defers a call on a stored CardData: invoke switches on a selector fixed at construction and
 * passes the card to one of twelve static methods, returning that method's result. Selectors 0 to
 * 10 each pick their own method, and any other value, such as 11 or -1, picks bo.app.j4.c.
 */
package unnamed;

import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.widget.BaseCardView;

public final class CardDispatcher implements Supplier2 {
    /**
     * Fixed per instance, so repeated invoke calls always reach the same method with the same
     * card.
     */
    public final int selector;
    public final CardData card;

    public CardDispatcher(CardData card, int selector) {
        this.selector = selector;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        CardData card = this.card;
        switch (selector) {
            case 0:
                return BaseCardView.a(card);
            case 1:
                return BaseCardView.d(card);
            case 2:
                return BaseCardView.e(card);
            case 3:
                return BaseCardView.b(card);
            case 4:
                return BaseCardView.c(card);
            case 5:
                return ContentCardAdapter.h(card);
            case 6:
                return ContentCardAdapter.c(card);
            case 7:
                return bo.app.i4.a(card);
            case 8:
                return bo.app.i4.b(card);
            case 9:
                return bo.app.j4.a(card);
            case 10:
                return bo.app.j4.b(card);
            default:
                return bo.app.j4.c(card);
        }
    }
}
