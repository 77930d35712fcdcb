/*
 * A ThreadLocal whose first value on each thread is chosen by index: 0 calls the given Supplier, 1
 * creates a StringScratch, 2 and 3 call Trampoline.b() and Trampoline.c(), and any other index
 * calls Trampoline.a().
 */
package unnamed;

import io.github.expo.kolibri.binary.StringScratch;
import io.github.expo.modules.v2.args.Trampoline;

import java.util.function.Supplier;

public final class ThreadLocalFactory extends ThreadLocal {
    public final Supplier factory;
    public final int index;

    @Override
    public final Object initialValue() {
        switch (index) {
            case 1:
                return new StringScratch();
            case 2:
                return Trampoline.b();
            case 3:
                return Trampoline.c();
            // Although default comes before case 0 in the source, Java still sends index 0 to its
            // own case, so default catches only unmatched indexes.
            default:
                return Trampoline.a();
            case 0:
                // The factory is used only for index 0; the other indexes never read it.
                return factory.get();
        }
    }

    public ThreadLocalFactory(Supplier factory, int idx) {
        super();
        this.index = idx;
        this.factory = factory;
    }
}
