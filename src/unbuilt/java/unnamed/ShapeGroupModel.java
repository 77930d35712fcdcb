/*
 * An immutable description of a named group of shapes with a hidden flag. toContent builds a
 * ShapeGroupContent from it and the given drawable, layer and parent.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroupModel implements ShapeContentModel {
    public final String name;
    public final List shapes;
    public final boolean hidden;

    public ShapeGroupModel(String name, List shapes, boolean hidden) {
        this.name = name;
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override
    public final ContentNode toContent(AnimationHostDrawable lottieDrawable, LayerModel layer, ParentLayer parent) {
        return new ShapeGroupContent(lottieDrawable, parent, this, layer);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // For a group named g with two shapes, this gives ShapeGroup{name='g' Shapes: [first,
        // second]}, using each shape's own toString.
        builder.append("ShapeGroup{name=\'").append(this.name).append("\' Shapes: ").append(Arrays.toString(this.shapes.toArray())).append('}');
        return builder.toString();
    }
}
