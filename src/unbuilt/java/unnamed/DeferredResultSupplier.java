/*
 * Defers a call on the stored fd source until invoke runs. Type 0 passes it to ef.b, and every
 * other type passes it to fd.a.
 */
package unnamed;

import app.ef;
import app.fd;

public final class DeferredResultSupplier implements Supplier2 {
    public final int type;
    public final fd source;

    public DeferredResultSupplier(fd request, int i) {
        this.type = i;
        this.source = request;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                fd request = this.source;
                return ef.b(request);
            default:
                return fd.a(source);
        }
    }
}
