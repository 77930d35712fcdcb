/*
 * Item model wrapping PurchaseData. Equality compares the wrapped data, while the hash is taken
 * from its token alone.
 */
package unnamed;

public final class Purchase extends ItemModel {
    public final PurchaseData value;

    public Purchase(PurchaseData purchaseData) {
        this.value = purchaseData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Purchase)) {
            return false;
        }
        return this.value.equals(((Purchase) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.token.hashCode();
    }

    @Override
    public final String toString() {
        return "Purchase(value=" + this.value + ")";
    }
}
