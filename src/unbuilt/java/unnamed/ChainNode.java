/*
 * Immutable link pairing a type key with the following node, forming a singly linked chain.
 */
package unnamed;

public final class ChainNode {
    public final AbstractTypeKey typeKey;
    public final ChainNode next;

    public ChainNode(AbstractTypeKey abstractTypeKey, ChainNode chainNode) {
        this.typeKey = abstractTypeKey;
        this.next = chainNode;
    }
}
