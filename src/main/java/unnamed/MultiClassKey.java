/*
 * Serves as a composite key of up to three classes, with equals and hashCode agreeing on all three
 * fields; the first two must be non-null because both methods dereference them, while the third
 * may be null.
 */
package unnamed;

import com.bumptech.glide.util.Util;

public final class MultiClassKey {
    public Class first;
    public Class second;
    public Class third;

    public MultiClassKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override  // java.lang.Object
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other == null || MultiClassKey.class != other.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey)other;
        if(!this.first.equals(multiClassKey.first)) {
            return false;
        }
        if(!this.second.equals(multiClassKey.second)) {
            return false;
        }
        return Util.bothNullOrEqual(this.third, multiClassKey.third);
    }

    @Override  // java.lang.Object
    public int hashCode() {
        // Computes 31*(31*h1 + h2) and adds h3 only when the third class is present, so a null
        // third adds 0, consistent with bothNullOrEqual in equals.
        int hash = 31 * ((31 * this.first.hashCode()) + this.second.hashCode());
        Class third = this.third;
        if(third != null) {
            hash = hash + third.hashCode();
        }
        return hash;
    }

    @Override  // java.lang.Object
    public String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }

    public MultiClassKey() {
    }
}
