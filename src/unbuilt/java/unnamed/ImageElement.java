/*
 * Graphics element reported as "image", holding four line-point attributes, an href string and a
 * transform matrix that setTransform replaces by reference.
 */
package unnamed;

import android.graphics.Matrix;

public final class ImageElement extends GraphicsElement implements Transformable {
    public LinePoint xAttr;
    public LinePoint yAttr;
    public LinePoint widthAttr;
    public LinePoint heightAttr;
    public String href;
    public Matrix transform;

    @Override
    public final void setTransform(Matrix transform) {
        this.transform = transform;
    }

    @Override
    public final String getElementName() {
        return "image";
    }
}
