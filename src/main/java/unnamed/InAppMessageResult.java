/*
 * Value holder pairing a purchase token with a response code, with equality and hashing over both
 * fields.
 */
package unnamed;

import java.util.Objects;

public final class InAppMessageResult {
	public final String purchaseToken;
	public final ResponseCode responseCode;

	public InAppMessageResult(String purchaseToken, ResponseCode responseCode) {
		this.purchaseToken = purchaseToken;
		this.responseCode = responseCode;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof InAppMessageResult) {
				InAppMessageResult inAppMessageResult = (InAppMessageResult) obj;
				// Tokens compare null-safely through Objects.equals, while codes compare by
				// identity.
				if (Objects.equals(this.purchaseToken, inAppMessageResult.purchaseToken) && this.responseCode == inAppMessageResult.responseCode) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		String string = this.purchaseToken;
		// A null token hashes as 0, but responseCode is dereferenced directly, so a null code
		// throws here.
		int n = (string == null ? 0 : string.hashCode()) * 31;
		return this.responseCode.hashCode() + n;
	}

	@Override
	public final String toString() {
		return "InAppMessageResultAndroid(purchaseToken=" + this.purchaseToken + ", responseCode=" + this.responseCode + ")";
	}
}
