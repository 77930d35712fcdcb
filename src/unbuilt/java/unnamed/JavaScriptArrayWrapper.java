/*
 * Function reference to the TypedArrayView constructor: invoke casts its argument to
 * JavaScriptTypedArray and returns a new TypedArrayView around it.
 */
package unnamed;

import expo.modules.kotlin.jni.JavaScriptTypedArray;

import kotlin.jvm.functions.Function1;

public final class JavaScriptArrayWrapper extends BaseFunctionReference implements Function1 {
    /**
     * One shared instance with arity 1; an argument of any other type throws ClassCastException in
     * invoke.
     */
    public static final JavaScriptArrayWrapper CONSTRUCTOR_FACTORY = new JavaScriptArrayWrapper(1, TypedArrayView.class, "<init>", "<init>(Lexpo/modules/kotlin/jni/JavaScriptTypedArray;)V", 0);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        JavaScriptTypedArray javaScriptTypedArray = (JavaScriptTypedArray) obj;
        return new TypedArrayView(javaScriptTypedArray);
    }

    public JavaScriptArrayWrapper(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
