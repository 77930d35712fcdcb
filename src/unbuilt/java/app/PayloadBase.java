/*
 * Abstract Dispatchable base that holds one Payload for its subclasses.
 */
package app;

import unnamed.Payload;

public abstract class PayloadBase implements Dispatchable {
    public final Payload payload;

    public PayloadBase(Payload payload) {
        this.payload = payload;
    }
}
