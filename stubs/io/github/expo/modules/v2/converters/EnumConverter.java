// Stand-in for expo-modules-core's enum converter (npm only, no served build): turns the name JS
// sends into the constant of an enum class.
package io.github.expo.modules.v2.converters;

public final class EnumConverter {
    public final Class enumClass;

    public EnumConverter(Class enumClass) {
        this.enumClass = enumClass;
    }

    public static Object a(EnumConverter converter, Object value) {
        return Enum.valueOf(converter.enumClass, (String) value);
    }
}
