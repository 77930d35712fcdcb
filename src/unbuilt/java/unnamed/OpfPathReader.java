/*
 * Copies the package document path from container XML nodes into the OpfContainer it wraps.
 */
package unnamed;

public final class OpfPathReader extends GestureHandler {
    public OpfPathReader(OpfContainer opfContainer) {
        super(opfContainer);
    }

    /**
     * Nodes with any other media-type leave opfPath unchanged.
     */
    public void pushOpfPath(XmlNode xmlNode) {
        if (xmlNode.getAttribute("media-type").equals("application/oebps-package+xml")) {
            ((OpfContainer) view).opfPath = xmlNode.getAttribute("full-path");
        }
    }
}
