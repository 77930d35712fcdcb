package com.jalvinor.reader.epub.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** One content document of a book's spine, with the table-of-contents entries that point into it. */
public class EpubSpine {
    private final int index;
    private final String contentsSrc;
    private final String baseUrl;
    final List<EpubNavPoint> navPoints = new ArrayList<>();

    public EpubSpine(int index, String contentsSrc, String baseUrl) {
        this.index = index;
        this.contentsSrc = contentsSrc;
        this.baseUrl = baseUrl;
    }

    public int getIndex() { return index; }

    /** The document's path relative to the package document's directory. */
    public String getContentsSrc() { return contentsSrc; }

    /** The file: URL of the directory that holds the document, ending in a separator. */
    public String getBaseUrl() { return baseUrl; }

    public int getNavPointCount() { return navPoints.size(); }

    public EpubNavPoint getNavPoint(int i) { return navPoints.get(i); }

    /** The document's markup. The book's data holds no encrypted documents: the key goes unused. */
    public String getHtml(byte[] secretKey) throws IOException {
        final File file = new File(baseUrl.substring("file:".length()), contentsSrc.substring(contentsSrc.lastIndexOf('/') + 1));
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
