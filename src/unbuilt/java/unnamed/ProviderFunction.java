/*
 * Wraps one of thirty static calls on bo.app classes as a no-argument supplier, each call taking
 * the stored string. index picks the call only when invoke runs, so construction does no work and
 * the chosen call runs again on every invoke.
 */
package unnamed;

public final class ProviderFunction implements Supplier2 {

    public final int index;
    public final String argument;


    /**
     * The constructor takes the string first and the index second, the reverse of the field order.
     */
    public ProviderFunction(String str, int i) {
        this.index = i;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        String str = this.argument;
        // Indexes 0 to 28 each map to their own call. Index 29 and any other value, negative ones
        // included, fall through to the default.
        switch (i) {
            case 0:
                return bo.app.ni.c(str);
            case 1:
                return bo.app.ni.a(str);
            case 2:
                return bo.app.ni.b(str);
            case 3:
                return bo.app.o9.e(str);
            case 4:
                return bo.app.o9.b(str);
            case 5:
                return bo.app.of.a(str);
            case 6:
                return bo.app.p0.e(str);
            case 7:
                return bo.app.p0.d(str);
            case 8:
                return bo.app.p0.i(str);
            case 9:
                return bo.app.p0.j(str);
            case 10:
                return bo.app.p0.k(str);
            case 11:
                return bo.app.p0.b(str);
            case 12:
                return bo.app.p0.c(str);
            case 13:
                return bo.app.p0.g(str);
            case 14:
                return bo.app.p0.h(str);
            case 15:
                return bo.app.rb.a(str);
            case 16:
                return bo.app.s8.a(str);
            case 17:
                // Index 17 is the only case that passes a second, fixed string alongside the
                // stored one.
                return bo.app.sg.a(str, "44.0.0");
            case 18:
                return bo.app.si.b(str);
            case 19:
                return bo.app.t2.b(str);
            case 20:
                return bo.app.u7.b(str);
            case 21:
                return bo.app.u7.c(str);
            case 22:
                return bo.app.u7.d(str);
            case 23:
                return bo.app.u7.e(str);
            case 24:
                return bo.app.u7.a(str);
            case 25:
                return bo.app.v9.b(str);
            case 26:
                return bo.app.v9.e(str);
            case 27:
                return bo.app.v9.c(str);
            case 28:
                return bo.app.vh.a(str);
            default:
                return bo.app.w5.a(str);
        }
    }
}
