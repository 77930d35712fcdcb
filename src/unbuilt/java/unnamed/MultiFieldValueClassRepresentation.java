/*
 * Represents a value class made of several fields. It keeps the property name and type pairs in
 * order for toString, plus a map built from the same pairs so that containsName is a key lookup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class MultiFieldValueClassRepresentation extends ValueClassLayout {
    public final ArrayList underlyingProperties;
    public final Map propertyNameToType;

    public MultiFieldValueClassRepresentation(ArrayList underlyingPropertyNamesToTypes) {
        this.underlyingProperties = underlyingPropertyNamesToTypes;
        this.propertyNameToType = PairMaps.toMap(underlyingPropertyNamesToTypes);
    }

    @Override
    public final boolean containsName(PropertyName name) {
        return this.propertyNameToType.containsKey(name);
    }

    @Override
    public final String toString() {
        return "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=" + this.underlyingProperties + ")";
    }
}
