/*
 * Mutable set of layout values where -1 marks a value as unset, with equality compared field by
 * field including padding.
 */
package unnamed;

public final class LayoutState {
	public int left = -1;
	public int top = -1;
	public int right = -1;
	public int bottom = -1;
	public int gravity = -1;
	public int maxLines = -1;
	public double scaleX = -1.0;
	public double scaleY = -1.0;
	public double alpha = -1.0;
	public int zIndex = -1;
	public Padding padding = new Padding();

	@Override
	public final boolean equals(Object state) {
		if (state == null || !(state instanceof LayoutState)) {
			return false;
		}
		// Doubles compare with ==, so a NaN field never equals itself. Padding is compared through
		// its own equals.
		return this.left == ((LayoutState) state).left && this.top == ((LayoutState) state).top
			&& this.right == ((LayoutState) state).right && this.bottom == ((LayoutState) state).bottom && this.gravity == ((LayoutState) state).gravity && this.maxLines == ((LayoutState) state).maxLines && this.scaleX == ((LayoutState) state).scaleX && this.scaleY == ((LayoutState) state).scaleY && this.alpha == ((LayoutState) state).alpha && this.zIndex == ((LayoutState) state).zIndex && this.padding.equals(((LayoutState) state).padding);
	}
}
