/*
 * Provides one shared function object that turns a JavaScriptTypedArray into a TypedArrayWrapper.
 * The arity, owner class, name and signature of that constructor go to the iq2 base.
 */
package unnamed;

import expo.modules.kotlin.jni.JavaScriptTypedArray;

import kotlin.jvm.functions.Function1;

/**
 * Constructor reference that wraps a {@link JavaScriptTypedArray} in a {@link TypedArrayWrapper}.
 */
public final class TypedArrayFactory extends iq2 implements Function1 {
    public static final TypedArrayFactory INSTANCE = new TypedArrayFactory(1, TypedArrayWrapper.class, "<init>",
            "<init>(Lexpo/modules/kotlin/jni/JavaScriptTypedArray;)V", 0);

    public TypedArrayFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        // An argument of any other type fails here with ClassCastException.
        JavaScriptTypedArray array = (JavaScriptTypedArray) o;
        return new TypedArrayWrapper(array);
    }
}
