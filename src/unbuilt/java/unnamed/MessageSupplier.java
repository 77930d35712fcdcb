/*
 * Builds a log message lazily. The kind chosen at construction selects one of many message
 * builders, and invoke applies that builder to the stored string only when the message is
 * requested. The text is never built unless a caller invokes the supplier. Both fields are final,
 * so every invoke call uses the same kind and string.
 */
package unnamed;

public final class MessageSupplier implements Supplier2 {
      public final int kind;
      public final String value;

      public MessageSupplier(String str, int i) {
            this.kind = i;
            this.value = str;
      }

      @Override
      public final Object invoke() {
            int i = this.kind;
            String str = this.value;
            // The kind picks the builder: values 0 to 28 each have their own case, and any other
            // value, including a negative one, falls through to the default branch.
            switch (i) {
                  case 0:
                        return bo.app.h1.a("Cannot find local asset file at path: ", str);
                  case 1:
                        return bo.app.a9.a(str);
                  case 2:
                        return bo.app.aa.a(str);
                  case 3:
                        return bo.app.aa.b(str);
                  case 4:
                        return bo.app.aa.c(str);
                  case 5:
                        return bo.app.aa.d(str);
                  case 6:
                        return bo.app.aa.e(str);
                  case 7:
                        return bo.app.aa.f(str);
                  case 8:
                        // Kinds 8 and 11 pass a prefix, the stored string and a closing character;
                        // kind 12 passes a closing string instead.
                        return bo.app.y0.a("Unexpected system broadcast received [", str, ']');
                  case 9:
                        return bo.app.b9.a(str);
                  case 10:
                        return bo.app.be.b(str);
                  case 11:
                        return bo.app.y0.a("Custom attribute key cannot be blocklisted attribute: ", str, '.');
                  case 12:
                        return bo.app.a1.a("Nested Custom Attribute Key '", str, "' is invalid.");
                  case 13:
                        return bo.app.c5.g(str);
                  case 14:
                        return bo.app.c5.j(str);
                  case 15:
                        return bo.app.c5.m(str);
                  case 16:
                        return bo.app.c5.e(str);
                  case 17:
                        return bo.app.c5.n(str);
                  case 18:
                        return bo.app.c5.o(str);
                  case 19:
                        return bo.app.c5.c(str);
                  case 20:
                        // Kind 20 is the only case that passes a fixed second argument along with
                        // the stored value.
                        return bo.app.c5.a(str, "44.0.0");
                  case 21:
                        return bo.app.c5.l(str);
                  case 22:
                        return bo.app.c5.p(str);
                  case 23:
                        return bo.app.c5.f(str);
                  case 24:
                        return bo.app.c5.q(str);
                  case 25:
                        return bo.app.c5.r(str);
                  case 26:
                        return bo.app.c5.i(str);
                  case 27:
                        return bo.app.h1.a("Failed to create valid enum from string: ", str);
                  case 28:
                        return bo.app.d2.d(str);
                  // An out-of-range kind is not rejected, so an unexpected value such as 99 still
                  // produces a message from the default builder.
                  default:
                        return bo.app.d2.l(str);
            }
      }
}
