/*
 * A function object that turns a JavaScriptTypedArray into a new TypedArrayHandle, exposed as the
 * shared CONSTRUCTOR_REF. invoke casts its argument, and the getClass call throws
 * NullPointerException on null before any handle is built.
 */
package unnamed;

import expo.modules.kotlin.jni.JavaScriptTypedArray;

import kotlin.jvm.functions.Function1;

public final class TypedArrayConstructorRef extends ConstructorReferenceBase implements Function1 {
    public static final TypedArrayConstructorRef CONSTRUCTOR_REF = new TypedArrayConstructorRef(1, TypedArrayHandle.class, "<init>", "<init>(Lexpo/modules/kotlin/jni/JavaScriptTypedArray;)V", 0);

    public TypedArrayConstructorRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        JavaScriptTypedArray javaScriptTypedArray = (JavaScriptTypedArray) obj;
        javaScriptTypedArray.getClass();
        return new TypedArrayHandle(javaScriptTypedArray);
    }
}
