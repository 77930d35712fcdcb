package unnamed;

public enum DeliveryGuarantee implements NumberedEnum {
    /**
     * Numbers are explicit, so reordering the constants leaves getNumber unchanged.
     */
    AT_MOST_ONCE(0),
    EXACTLY_ONCE(1),
    AT_LEAST_ONCE(2);

    public final int value;

    DeliveryGuarantee(int value) {
        this.value = value;
    }

    @Override // unnamed.NumberedEnum
    public final int getNumber() {
        return this.value;
    }
}
