/*
 * Describes one entry in an EPUB navigation tree: a label, the spine position it points to, an
 * optional anchor, its index, and its nesting level. It is an immutable value type whose equals
 * and hashCode both use all five fields, so equal points hash alike and work as map keys. The
 * label must not be null, while the anchor may be.
 */
package unnamed;

public final class EpubNavPoint {
    public final String label;
    public final int spineIndex;
    public final String anchor;
    public final int index;
    public final int level;

    public EpubNavPoint(int spineIndex, int index, int level,
                        String label, String anchor) {
        // Fails with NullPointerException at construction when label is null, which hashCode
        // relies on.
        label.getClass();
        this.label = label;
        this.spineIndex = spineIndex;
        this.anchor = anchor;
        this.index = index;
        this.level = level;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof EpubNavPoint)) {
            return false;
        }
        EpubNavPoint nav_point = (EpubNavPoint) other;
        if (!ObjectUtils.areEqual(this.label, nav_point.label)) {
            return false;
        }
        if (this.spineIndex != nav_point.spineIndex) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.anchor, nav_point.anchor)) {
            return false;
        }
        if (this.index != nav_point.index) {
            return false;
        }
        return this.level == nav_point.level;
    }

    @Override
    public final int hashCode() {
        int result = label.hashCode() * 31;
        int hash = HashCodes.combine(spineIndex, result, 31);
        String anchor = this.anchor;
        // A null anchor adds 0, so points that differ only by one null anchor hash alike and are
        // then told apart by equals.
        int result1 = (hash + (anchor == null ? 0 : anchor.hashCode())) * 31;
        int hash1 = HashCodes.combine(this.index, result1, 31);
        // Level is added last without a further multiply by 31.
        return Integer.hashCode(level) + hash1;
    }

    @Override
    public final String toString() {
        StringBuilder builder = EnumUtils.newBuilder(spineIndex, "EpubNavPoint(label=", label, ", spineIndex=", ", anchor=");
        builder.append(anchor);
        builder.append(", index=");
        builder.append(index);
        builder.append(", level=");
        return StringBuilders.finish(level, ")", builder);
    }
}
