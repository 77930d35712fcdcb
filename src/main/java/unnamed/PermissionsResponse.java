/*
 * Value object pairing an int status code with a canAskAgain flag. Equality and hashing use both
 * fields, and toString renders the status by name.
 */
package unnamed;

public final class PermissionsResponse {
    public final int status;
    public final boolean canAskAgain;

    public PermissionsResponse(int status, boolean canAskAgain) {
        // a status of 0 stands for a missing value
        if (status == 0) {
            // throw null raises a NullPointerException, so no instance is ever built with status
            // 0.
            throw null;
        }
        this.status = status;
        this.canAskAgain = canAskAgain;
    }

    /**
     * Equal only when both the raw status code and the flag match; a null or any other type gives
     * false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PermissionsResponse)) {
            return false;
        } else {
            PermissionsResponse that = (PermissionsResponse)other;
            if (this.status != that.status) {
                return false;
            } else {
                return this.canAskAgain == that.canAskAgain;
            }
        }
    }

    public int hashCode() {
        // Hashes the status's ordinal (the status value less one). equals compares raw status values.
        int result = (this.status - 1) * 31;
        return Boolean.hashCode(this.canAskAgain) + result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("PermissionsResponse(status=");
        int status = this.status;
        String statusName;
        // Codes 1, 2 and 3 print as GRANTED, UNDETERMINED and DENIED. Any other nonzero code
        // prints the text null, so status 7 gives PermissionsResponse(status=null,
        // canAskAgain=true).
        if (status != 1) {
            if (status != 2) {
                if (status != 3) {
                    statusName = "null";
                } else {
                    statusName = "DENIED";
                }
            } else {
                statusName = "UNDETERMINED";
            }
        } else {
            statusName = "GRANTED";
        }

        builder.append(statusName);
        builder.append(", canAskAgain=").append(this.canAskAgain).append(")");
        return builder.toString();
    }
}
