/*
 * Protobuf lite enum of three delivery guarantees; getNumber returns the wire numbers 0, 1 and 2
 * held in value.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum DeliveryGuarantee implements Internal.EnumLite {
    AT_MOST_ONCE(0),
    EXACTLY_ONCE(1),
    AT_LEAST_ONCE(2);

    public final int value;

    DeliveryGuarantee(int value) {
        this.value = value;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }
}
