/*
 * Produces a log message lazily from a list, and type picks the text. Types 0 to 2 report how many
 * banners, cards or actions were migrated. Types 3 to 9 pass the list to a static helper. Any
 * other type, including a negative one, goes to u.b.
 */
package unnamed;

import com.facebook.react.uimanager.ViewManagerRegistry;

import app.ji;
import app.lh;
import app.o9;
import app.p0;
import app.u;

import java.util.ArrayList;

public final class LazyLogSupplier implements Supplier2 {
    public final int type;
    public final ArrayList items;

    public LazyLogSupplier(ArrayList arrayList, int i) {
        this.type = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke() {
        // The message is built only when invoke runs, so the list size is read at that moment;
        // type 1 with three items ends "Migrated 3 cards."
        switch (this.type) {
            case 0:
                return "Migration for banners completed successfully. Migrated " + items.size() + " banners.";
            case 1:
                return "Migration for content cards completed successfully. Migrated " + items.size() + " cards.";
            case 2:
                return "Migration for triggered actions completed successfully. Migrated " + items.size() + " actions.";
            case 3:
                ArrayList arrayList = this.items;
                return ViewManagerRegistry.e(arrayList);
            case 4:
                ArrayList arrayList2 = this.items;
                return ViewManagerRegistry.b(arrayList2);
            case 5:
                return ji.d(items);
            case 6:
                return ji.f(items);
            case 7:
                return lh.a(items);
            case 8:
                return o9.a(items);
            case 9:
                return p0.d(items);
            default:
                return u.b(items);
        }
    }
}
