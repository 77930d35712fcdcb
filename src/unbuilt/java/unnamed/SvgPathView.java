/*
 * A renderable SVG node whose drawn geometry is exactly the Path held in its public field; getPath
 * ignores the canvas and paint it receives.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.facebook.react.bridge.ReactContext;
import com.horcrux.svg.RenderableView;

public final class SvgPathView extends RenderableView {

    public Path path;

    @Override
    public final Path getPath(final Canvas canvas, final Paint paint) {
        return path;
    }

    public SvgPathView(final ReactContext reactContext) {
        super(reactContext);
    }
}
