/*
 * Element content that accepts only TextContainer children, rejecting any other child with
 * InvalidContentException before it reaches the list.
 */
package unnamed;

public abstract class TextContentElement extends ElementContent {
	@Override
	public final void addChild(final ChildNode child) throws InvalidContentException {
		if (!(child instanceof TextContainer)) throw new InvalidContentException("Text content elements cannot contain " + child + " elements.");
		children.add(child);
	}
}
