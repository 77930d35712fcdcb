/*
 * Singleton function reference that converts a reflective Type to a String by calling
 * TypeNames.typeToString.
 */
package unnamed;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function1;

public final class TypeToStringFunction extends BaseFunctionReference implements Function1 {

  public static final TypeToStringFunction INSTANCE;

  public TypeToStringFunction(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object p0) {
    Type type = (Type) p0;
    // getClass makes a null argument fail before delegating.
    type.getClass();
    return TypeNames.typeToString(type);
  }

  static {
    // Arity 1, owner TypeNames, and the target's JVM signature describe the referenced method.
    INSTANCE = new TypeToStringFunction(1, TypeNames.class, "typeToString",
        "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1);
  }
}
