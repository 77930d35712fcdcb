/*
 * A single shared protected-static modifier. It displays as plain protected followed by a comment
 * marker, and normalize always maps it to PlainProtectedModifier.INSTANCE.
 */
package unnamed;

public final class ProtectedStaticModifier extends ProtectedModifier {

    public static final ProtectedStaticModifier PROTECTED_STATIC = new ProtectedStaticModifier("protected_static", true);

    public ProtectedStaticModifier(String name, boolean publicApi) {
        super(name, publicApi);
    }

    @Override
    public final String displayName() {
        return "protected/*protected static*/";
    }

    @Override
    public final ProtectedModifier normalize() {
        return PlainProtectedModifier.INSTANCE;
    }
}
