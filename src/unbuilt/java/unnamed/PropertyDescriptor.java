/*
 * Immutable description of one property: its key, its value type, a two-argument setter, a value
 * converter and a required flag. It has value semantics, so equals compares all five fields and
 * hashCode combines them in the same order.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PropertyDescriptor {
    public final String key;
    public final ValueType typeDescriptor;
    public final Function2 setter;
    public final ValueConverter typeConverter;
    public final boolean isRequired;

    public PropertyDescriptor(String key, ValueType typeDescriptor, Function2 setter, ValueConverter typeConverter, boolean isRequired) {
        // getClass throws NullPointerException when the key or the converter is null; the type and
        // the setter are not checked here.
        key.getClass();
        typeConverter.getClass();
        this.key = key;
        this.typeDescriptor = typeDescriptor;
        this.setter = setter;
        this.typeConverter = typeConverter;
        this.isRequired = isRequired;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PropertyDescriptor)) {
            return false;
        }
        PropertyDescriptor propertyDescriptor = (PropertyDescriptor) obj;
        if (!ObjectUtils.areEqual(this.key, propertyDescriptor.key)) {
            return false;
        }
        // Value types are compared by reference, not with equals.
        if (this.typeDescriptor != propertyDescriptor.typeDescriptor) {
            return false;
        }
        if (this.setter.equals(propertyDescriptor.setter) && ObjectUtils.areEqual(this.typeConverter, propertyDescriptor.typeConverter) && this.isRequired == propertyDescriptor.isRequired) {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain: ((((key*31 + type)*31 + setter)*31 + converter)*31) +
        // required. Overflow wraps silently in int arithmetic.
        return Boolean.hashCode(this.isRequired) + ((this.typeConverter.hashCode() + ((this.setter.hashCode() + ((this.typeDescriptor.hashCode() + (this.key.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PropertyDescriptor(key=");
        builder.append(this.key);
        builder.append(", typeDescriptor=");
        builder.append(this.typeDescriptor);
        builder.append(", setter=");
        builder.append(this.setter);
        builder.append(", typeConverter=");
        builder.append(this.typeConverter);
        builder.append(", isRequired=");
        return EnumUtils.finish(builder, this.isRequired, ")");
    }
}
