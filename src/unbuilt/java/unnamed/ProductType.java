/*
 * Enumerates product types, each carrying the fixed lowercase string that getValue returns.
 */
package unnamed;

import androidx.annotation.NonNull;

public enum ProductType {
    InApp ("in-app"),
    Subs ("subs"),
    All ("all");

    private ProductType(@NonNull String value) {
        this.value = value;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    public final String value;
}
