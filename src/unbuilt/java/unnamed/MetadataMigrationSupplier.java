/*
 * On invoke, produces either a message counting the set's tags or the result of bo.app.c9.a on the
 * set, chosen by kind; any kind other than 0 takes the second path.
 */
package unnamed;

import java.util.Set;

public final class MetadataMigrationSupplier implements Supplier2 {

    public final int kind;
    public final Set items;

    public MetadataMigrationSupplier(int kind, Set items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {

        int kind = this.kind;
        Set items = this.items;

        switch (kind) {


            case 0:
                // Calls size on items, so a null set throws here.
                return "Found " + items.size() + " metadata tags to migrate";


            case 1:
            default:
                return bo.app.c9.a(items);


        }
    }
}
