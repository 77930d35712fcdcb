/*
 * Value object pairing optional purchase-kit options with a provider. Equality compares iapkit
 * through ObjectUtils.areEqual and provider by reference. hashCode and toString use both fields.
 */
package unnamed;

public final class VerifyPurchaseWithProviderProps {
    public final IapKitOptions iapkit;
    public final PurchaseProvider provider;

    public VerifyPurchaseWithProviderProps(IapKitOptions iapkit, PurchaseProvider provider) {
        this.iapkit = iapkit;
        this.provider = provider;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerifyPurchaseWithProviderProps)) {
            return false;
        }
        VerifyPurchaseWithProviderProps verifyPurchaseWithProviderProps = (VerifyPurchaseWithProviderProps) other;
        return ObjectUtils.areEqual(this.iapkit, verifyPurchaseWithProviderProps.iapkit) && this.provider == verifyPurchaseWithProviderProps.provider;
    }

    @Override
    public final int hashCode() {
        IapKitOptions iapkit = this.iapkit;
        // Computed as iapkit hash × 31 + provider hash, with a null iapkit counting as 0; a null
        // provider throws NullPointerException here.
        return this.provider.hashCode() + ((iapkit == null ? 0 : iapkit.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "VerifyPurchaseWithProviderProps(iapkit=" + this.iapkit + ", provider=" + this.provider + ")";
    }
}
