/*
 * Holds the details of a user-choice billing event: an external transaction token, lists of
 * products and purchase options, and an account id, with value equality.
 */
package unnamed;

import java.util.ArrayList;

public final class UserChoiceBillingDetails {
    public final String externalTransactionToken;
    public final ArrayList products;
    public final ArrayList purchaseOptions;
    public final String obfuscatedAccountId;

    public UserChoiceBillingDetails(String externalTransactionToken, ArrayList products, ArrayList purchaseOptions, String obfuscatedAccountId) {
        this.externalTransactionToken = externalTransactionToken;
        this.products = products;
        this.purchaseOptions = purchaseOptions;
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    @Override
    public boolean equals(Object o) {
        UserChoiceBillingDetails other;
        // Equality uses only the token and the products list, and ArrayList.equals compares
        // elements in order. The other two fields are ignored here and are also left out of
        // toString.
        if (this != o) {
            return o instanceof UserChoiceBillingDetails
                    && this.externalTransactionToken.equals((other = (UserChoiceBillingDetails) o).externalTransactionToken)
                    && this.products.equals(other.products);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the token hash times 31 plus the products hash. Both fields must be
        // non-null, since equals also calls methods on them directly.
        return this.products.hashCode() + this.externalTransactionToken.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "UserChoiceBillingDetails(externalTransactionToken=" + this.externalTransactionToken + ", products=" + this.products + ")";
    }
}
