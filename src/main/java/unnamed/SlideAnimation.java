package unnamed;

/** Where a view slides to, in pixels down from rest (SwitchingFunction case 9). */
public final class SlideAnimation {
    public final float offsetY;

    public SlideAnimation(float offsetY) {
        this.offsetY = offsetY;
    }
}
