/*
 * Parses an unzipped EPUB directory in a fixed order. The container gives the package document's
 * path. The package document fills the manifest, the style sheet list, the font flag, the
 * publisher and the spine list. Navigation is read only after that, because each nav entry is
 * matched against spines that already exist. One mutable Context carries all of this between the
 * steps. XML is read namespace-aware, and elements are found by local name in any namespace.
 */
package com.jalvinor.reader.epub.core;

import java.io.File;
import java.io.StringReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** Reads an unzipped book: its container, package document (OPF), spine and navigation. */
public final class EpubParser {
    /**
     * Resolved against the book's root directory.
     */
    public static final String CONTAINER_PATH = "META-INF/container.xml";
    private static final String OPF_MEDIA_TYPE = "application/oebps-package+xml";

    private EpubParser() { }

    /**
     * Mutable result passed through the parse steps. manifest and tocId are package-private
     * working state that the later steps read.
     */
    public static final class Context {
        public File rootDir;
        public String opfPath;
        public File contentsBaseDir;
        public String publisher;
        public boolean hasFontFile;
        public final List<EpubSpine> spines = new ArrayList<>();
        public final List<EpubNavPoint> navPoints = new ArrayList<>();
        public final List<String> cssPaths = new ArrayList<>();
        /**
         * Keyed by manifest id, so a repeated id keeps only the last item.
         */
        final Map<String, String[]> manifest = new HashMap<>(); // id -> {href, media-type, properties}
        String tocId;
    }

    /**
     * Throws when the container names no package document, so the later steps can rely on opfPath.
     */
    public static Context parseReaderData(File dir) throws Exception {
        final Context context = parseContainer(dir);
        if (context.opfPath == null) throw new IllegalStateException("no package document");
        parseSpinePath(context);
        parseNavigation(context);
        return context;
    }

    /** Finds the package document's path in the container. */
    public static Context parseContainer(File dir) throws Exception {
        final Context context = new Context();
        context.rootDir = dir;
        final Document container = read(new File(dir, CONTAINER_PATH));
        // Takes the first rootfile whose media type is the OPF type or absent. getAttribute
        // returns an empty string for a missing attribute, so a missing media-type counts as a
        // match. If nothing matches, opfPath stays null.
        for (Element rootFile : elements(container.getDocumentElement(), "rootfile")) {
            final String mediaType = rootFile.getAttribute("media-type");
            if (mediaType.isEmpty() || OPF_MEDIA_TYPE.equals(mediaType)) {
                context.opfPath = rootFile.getAttribute("full-path");
                break;
            }
        }
        return context;
    }

    /** Reads the package document: publisher, manifest (style sheets, fonts) and spine. */
    public static void parseSpinePath(Context context) throws Exception {
        final File opf = new File(context.rootDir, context.opfPath);
        context.contentsBaseDir = opf.getParentFile();
        final Document document = read(opf);
        final Element root = document.getDocumentElement();
        // With several publisher elements, the last one wins, since each overwrites the one
        // before.
        for (Element publisher : elements(root, "publisher")) {
            context.publisher = publisher.getTextContent().trim();
        }
        for (Element item : elements(root, "item")) {
            // Hrefs are percent-decoded once here, so manifest, css and spine paths hold decoded
            // names.
            final String href = decode(item.getAttribute("href"));
            final String mediaType = item.getAttribute("media-type");
            context.manifest.put(item.getAttribute("id"), new String[] {href, mediaType, item.getAttribute("properties")});
            if (mediaType.equals("text/css")) context.cssPaths.add(href);
            // A font is recognized by a media type containing "font" or by its extension, ignoring
            // case; for example, "Fonts/A.WOFF2" matches.
            if (mediaType.contains("font") || href.matches("(?i).*\\.(ttf|otf|woff2?)$")) context.hasFontFile = true;
        }
        for (Element spine : elements(root, "spine")) {
            context.tocId = spine.getAttribute("toc");
        }
        // Spine order follows the itemrefs. An idref missing from the manifest is skipped, so a
        // spine's index is its position among the kept entries, not among all itemrefs.
        for (Element itemRef : elements(root, "itemref")) {
            final String[] item = context.manifest.get(itemRef.getAttribute("idref"));
            if (item == null) continue;
            final File file = new File(context.contentsBaseDir, item[0]);
            // Example: contents in /b/OEBPS with href "Text/c1.xhtml" give the base URL
            // "file:/b/OEBPS/Text/".
            context.spines.add(new EpubSpine(context.spines.size(), item[0], "file:" + file.getParent() + File.separator));
        }
    }

    /** Reads the table of contents: the navigation document (EPUB 3) or else the NCX (EPUB 2). */
    private static void parseNavigation(Context context) throws Exception {
        for (String[] item : context.manifest.values()) {
            // Matches any item whose properties contain "nav" as a substring. Items come in
            // HashMap order, so when several match, which one is tried first is unspecified. The
            // search stops at the first that yields entries; if none does, the NCX is used.
            if (item[2].contains("nav")) {
                final File nav = new File(context.contentsBaseDir, item[0]);
                for (Element element : elements(read(nav).getDocumentElement(), "nav")) {
                    // Only nav elements whose epub:type in the OPS namespace is "toc" contribute.
                    // Other nav elements, such as landmarks, are skipped.
                    if (element.getAttributeNS("http://www.idpf.org/2007/ops", "type").equals("toc")) {
                        addNavList(context, nav.getParentFile(), firstChild(element, "ol"), 0);
                    }
                }
                if (!context.navPoints.isEmpty()) return;
            }
        }
        final String[] ncx = context.manifest.get(context.tocId);
        // With no NCX item in the manifest, the table of contents is simply empty, not an error.
        if (ncx == null) return;
        final File ncxFile = new File(context.contentsBaseDir, ncx[0]);
        for (Element navMap : elements(read(ncxFile).getDocumentElement(), "navMap")) {
            addNavPoints(context, ncxFile.getParentFile(), navMap, 0);
        }
    }

    /**
     * Walks nested ol/li lists depth-first, with level counting nesting from 0. An li with no
     * direct a child still has its sublist visited.
     */
    private static void addNavList(Context context, File baseDir, Element list, int level) {
        if (list == null) return;
        for (Element li : children(list, "li")) {
            final Element a = firstChild(li, "a");
            if (a != null) addNavPoint(context, baseDir, a.getTextContent().trim(), a.getAttribute("href"), level);
            addNavList(context, baseDir, firstChild(li, "ol"), level + 1);
        }
    }

    /**
     * Recurses into every navPoint child, so nested entries get level + 1 even when their parent
     * lacked a label or content.
     */
    private static void addNavPoints(Context context, File baseDir, Element parent, int level) {
        for (Element navPoint : children(parent, "navPoint")) {
            final Element label = firstChild(navPoint, "navLabel");
            final Element content = firstChild(navPoint, "content");
            if (label != null && content != null) {
                addNavPoint(context, baseDir, label.getTextContent().trim(), content.getAttribute("src"), level);
            }
            addNavPoints(context, baseDir, navPoint, level + 1);
        }
    }

    /**
     * Splits off the fragment, resolves the rest against the navigation file's directory, and
     * attaches the entry to the first spine whose normalized path is equal. An href that matches
     * no spine is dropped. Example: "../Text/c1.xhtml#s2" read from /b/OEBPS/Nav gives
     * /b/OEBPS/Text/c1.xhtml with the anchor "s2". Each entry is given the list's current size,
     * which is its position once added.
     */
    private static void addNavPoint(Context context, File baseDir, String label, String href, int level) {
        final int hash = href.indexOf('#');
        final String anchor = hash >= 0 ? href.substring(hash + 1) : null;
        final File target = new File(baseDir, decode(hash >= 0 ? href.substring(0, hash) : href));
        for (EpubSpine spine : context.spines) {
            if (normalize(new File(context.contentsBaseDir, spine.getContentsSrc())).equals(normalize(target))) {
                final EpubNavPoint navPoint = new EpubNavPoint(label, spine.getIndex(), anchor, context.navPoints.size(), level);
                context.navPoints.add(navPoint);
                spine.navPoints.add(navPoint);
                return;
            }
        }
    }

    private static String normalize(File file) {
        return file.toPath().normalize().toString();
    }

    private static String decode(String href) {
        // A plus sign is escaped to %2B before decoding, so a literal '+' in a file name stays '+'
        // instead of becoming a space.
        return URLDecoder.decode(href.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static Document read(File file) throws Exception {
        final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        final DocumentBuilder builder = factory.newDocumentBuilder();
        // External entities and DTDs of a book are not fetched: each reads as empty.
        builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        return builder.parse(file);
    }

    private static List<Element> elements(Element root, String localName) {
        final List<Element> result = new ArrayList<>();
        // The "*" namespace matches elements in any namespace or none, and the search covers all
        // descendants in document order.
        final NodeList nodes = root.getElementsByTagNameNS("*", localName);
        for (int i = 0; i < nodes.getLength(); i++) result.add((Element) nodes.item(i));
        return result;
    }

    /**
     * Unlike elements, looks only at direct children.
     */
    private static List<Element> children(Element parent, String localName) {
        final List<Element> result = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && localName.equals(node.getLocalName())) result.add((Element) node);
        }
        return result;
    }

    private static Element firstChild(Element parent, String localName) {
        final List<Element> list = children(parent, localName);
        return list.isEmpty() ? null : list.get(0);
    }
}
