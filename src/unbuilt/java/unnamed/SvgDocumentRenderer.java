/*
 * Renders and queries a parsed SVG element tree. renderToPicture sets up an SvgRenderer with a
 * default-style state, fresh stacks and a viewport sized from the requested picture and the
 * document's own width and height, then records the document into an Android Picture.
 * calculateViewport and getDocumentBounds derive sizes from the root element. getElementByRef
 * resolves #id references and caches the lookups that search the tree in idMap.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.RectF;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public final class SvgDocumentRenderer {

    public SvgElement document;
    public RenderConfig renderOptions;

    // FindByID cache. Maps id => Element
    public HashMap idMap = new HashMap();

    /*
     * Return the first descendent that matches the given id.
     */
    public static SvgNode findElementById(SvgContainer obj, String id) {
        // The starting container must also be an SvgNode, or this cast throws ClassCastException;
        // its own id is checked first.
        SvgNode svgElem = (SvgNode) obj;
        if (id.equals(svgElem.id))
            return svgElem;

        // Depth-first in child order: a child's id is tested before its subtree, and the first
        // match found wins.
        for (SvgObject child : (List<SvgObject>) obj.getChildren()) {
            // Children that are not SvgNode are skipped together with their subtrees.
            if (!(child instanceof SvgNode))
                continue;

            svgElem = (SvgNode) child;
            if (id.equals(svgElem.id))
                return svgElem;

            if (child instanceof SvgContainer) {
                svgElem = findElementById((SvgContainer) child, id);
                if (svgElem != null)
                    return svgElem;
            }
        }

        return null;
    }

    public final SvgBox calculateViewport() {
        float x = 0;
        float y = 0;
        float vpW;
        float vpH;

        LinePoint w = document.thirdChild;
        LinePoint h = document.fourthChild;
        // An absent or zero width, or one in unit 9, 2 or 3, yields a box of all -1 values.
        if (w == null || w.isZero() || w.unit == 9 || w.unit == 2 || w.unit == 3) {
            return new SvgBox(-1f, -1f, -1f, -1f);
        }
        vpW = w.floatValue();
        if (h != null) {
            if (h.isZero() || h.unit == 9 || h.unit == 2 || h.unit == 3) {
                return new SvgBox(-1f, -1f, -1f, -1f);
            }
            vpH = h.floatValue();
        } else if (document.viewBox != null) {
            // Set h from the aspect ratio of the viewBox
            vpH = document.viewBox.height * vpW / document.viewBox.width;
        } else {
            // Without a height or a viewBox, the viewport is square.
            vpH = vpW;
        }
        return new SvgBox(x, y, vpW, vpH);
    }

    public final RectF getDocumentBounds() {
        // An empty document is reported and gives null, and so does a document without a viewBox.
        if (this.document == null) {
            CastErrorReporter.reportError("SVG document is empty");
            return null;
        }
        SvgBox viewBox = this.document.viewBox;
        if (viewBox == null) {
            return null;
        }
        // RectF takes left, top, right and bottom, so the far edges come from maxX() and maxY().
        return new RectF(viewBox.minX, viewBox.minY, viewBox.maxX(), viewBox.maxY());
    }

    public final Picture renderToPicture(int width, int height){
        Picture picture = new Picture();
        Canvas canvas = picture.beginRecording(width, height);
        // The starting viewport is the full requested picture size at the origin.
        SvgBox boundsF = new SvgBox(0f, 0f, width, height);
        SvgRenderer renderer = new SvgRenderer();
        renderer.canvas = canvas;
        renderer.svg = this;
        SvgElement document = this.document;
        if (document == null) {
            Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.");
        } else {
            SvgBox viewBox = document.viewBox;
            AspectRatio preserveAspectRatio = document.preserveAspectRatio;
            renderer.state = new RendererState();
            renderer.stateStack = new Stack<>();
            // The base state gets the default style before its copy is pushed, so the bottom stack
            // entry holds the default style with no viewport.
            renderer.updateStyle((RendererState) renderer.state, SvgStyle.createDefault());
            RendererState state = (RendererState) renderer.state;
            state.viewPort = null;
            state.directRendering = false;
            ((Stack) renderer.stateStack).push(new RendererState(state));
            renderer.parentStack = new Stack<>();
            renderer.matrixStack = new Stack<>();
            // A document-level setting, when present, overrides the false value set above.
            Boolean directRendering = document.directRendering;
            if (directRendering != null) {
                ((RendererState) renderer.state).directRendering = directRendering;
            }
            renderer.beginRender();
            SvgBox viewPort = new SvgBox(boundsF);
            LinePoint w = document.thirdChild;
            if (w != null) {
                // Document width and height are resolved against the requested size; a missing one
                // keeps the requested value.
                viewPort.width = w.resolve(renderer, viewPort.width);
            }
            LinePoint h = document.fourthChild;
            if (h != null) {
                viewPort.height = h.resolve(renderer, viewPort.height);
            }
            renderer.renderDocument(document, viewPort, viewBox, preserveAspectRatio);
            renderer.endRender();
        }
        // Recording ends on both paths, so an empty document still yields a blank Picture of the
        // requested size.
        picture.endRecording();
        return picture;
    }

    public final SvgNode getElementByRef(String ref) {
        if (ref == null) {
            return null;
        }
        // Quoted refs are unwrapped and their escaped quotes restored, so a ref of #a wrapped in
        // double quotes becomes #a.
        if(ref.startsWith("\"") && ref.endsWith("\"")) {
            ref = ref.substring(1, ref.length() - 1);
            ref = ref.replace("\\\"", "\"");
        }else if(ref.startsWith("'") && ref.endsWith("'")) {
            ref = ref.substring(1, ref.length() - 1);
            ref = ref.replace("\\'", "'");
        }
        // Backslash-newline pairs are dropped, and the escape \A becomes a newline.
        ref = ref.replace("\\\n","");
        ref = ref.replace("\\A","\n");
        // Only references that start with # and name at least one character are resolved; anything
        // else returns null.
        if (ref.length() > 1 && ref.startsWith("#")) {
            String id = ref.substring(1);
            HashMap idMap = this.idMap;
            SvgNode elem = null;

            if (id == null || id.length() == 0)
                return null;

            // document must be non-null here; the root is matched directly and is not cached.
            if (id.equals(this.document.id)) {
                elem = document;
            } else if (idMap.containsKey(id)) {
                elem = (SvgNode) idMap.get(id);
            } else {
                elem = findElementById(this.document, id);
                // Misses are cached as well: a null is stored, and containsKey above returns it on
                // later calls without another tree search.
                idMap.put(id, elem);	// put in cache
            }

            return elem;
        }
        return null;
    }
}
