/*
 * Resolves a footnote reference inside one spine entry of a book into a FootnoteData. The parsed
 * entry is cached together with its spine index, so repeated lookups in the same entry parse it
 * only once. The element is looked up by id, then by class, and only the first match is used.
 * Without a hint name the element's text must look like a bare footnote marker, and its linked
 * text falls back to the parent element; with a hint name the hint and the element text are
 * returned as they are.
 */
package unnamed;

import java.util.List;
import java.util.regex.Pattern;

public final class EpubReferenceResolver {
    public ParseInput document;
    public final VariantHolder book;
    public int loadedIndex;

    public EpubReferenceResolver(VariantHolder variantHolder) {
        this.book = variantHolder;
        // -1 matches no spine index, so the first call always loads and parses an entry.
        this.loadedIndex = -1;
    }

    public final FootnoteData resolveReference(int spineIndex, String referenceId, String hintName, Integer maxChars) {
        // A null reference id returns null before any entry is read.
        if (referenceId == null) return null;

        if (loadedIndex != spineIndex || document == null) {
            String content = book.getEntry(spineIndex).readText();
            ParseInput previous = document;
            // The old document's caches are emptied before it is replaced.
            if (previous != null) {
                previous.cache.clear();
                previous.cachedTags = null;
                previous.cachedElements = null;
            }
            document = new ParseInput(content);
            document.fullParse();
            loadedIndex = spineIndex;
        }

        // A non-null hint name selects the EPUB3 path, a null one the EPUB2 path.
        BookFormat source = (hintName != null) ? BookFormat.EPUB3 : BookFormat.EPUB2;

        ParseInput doc = document;
        doc.getClass();
        List elements = doc.getAllElements("id", referenceId);
        if (elements.isEmpty()) {
            ParseInput doc2 = document;
            doc2.getClass();
            elements = doc2.getAllElements("class", referenceId);
            if (elements.isEmpty()) {
                return null;
            }
        }

        Element footnoteElement = (Element) elements.get(0);
        String rawTextFull;

        if (source == BookFormat.EPUB2) {
            List subSupTags = HtmlText.subSupTags;
            footnoteElement.getClass();
            rawTextFull = HtmlText.toLimitedText(footnoteElement, false, maxChars);
            // strip leading and trailing characters up to U+0020
            int last = rawTextFull.length() - 1;
            int first = 0;
            boolean firstFound = false;
            while (first <= last) {
                boolean blank = Comparisons.compare(rawTextFull.charAt(!firstFound ? first : last), 32) <= 0;
                if (!firstFound) {
                    if (!blank) {
                        firstFound = true;
                    } else {
                        first++;
                    }
                } else {
                    if (!blank) {
                        break;
                    }
                    last--;
                }
            }
            String displayRef = rawTextFull.subSequence(first, last + 1).toString();
            // The class matches any character other than a digit, a bracket, brace or parenthesis,
            // a dot, white space or 주; flag 8 is Pattern.MULTILINE. For example "[3]" passes,
            // while "Note 3" is rejected because of its letters.
            String validRegex = "[^0-9\\[{()}\\].\\s주]";
            Pattern pattern = Pattern.compile(validRegex, 8);
            if (displayRef.length() == 0 || pattern.matcher(displayRef).find()) {
                return null;
            }
            // This second extraction, with the flag set to true, is trimmed only to test for
            // emptiness; the untrimmed text is what gets returned.
            String linkedText = HtmlText.toLimitedText(footnoteElement, true, maxChars);
            int linkedLast = linkedText.length() - 1;
            int linkedFirst = 0;
            boolean linkedFirstFound = false;
            while (linkedFirst <= linkedLast) {
                boolean blank = Comparisons.compare(linkedText.charAt(!linkedFirstFound ? linkedFirst : linkedLast), 32) <= 0;
                if (!linkedFirstFound) {
                    if (!blank) {
                        linkedFirstFound = true;
                    } else {
                        linkedFirst++;
                    }
                } else {
                    if (!blank) {
                        break;
                    }
                    linkedLast--;
                }
            }
            // fall back to the parent element when the reference itself has no text
            if (linkedText.subSequence(linkedFirst, linkedLast + 1).toString().length() == 0) {
                List sSupTags = HtmlText.subSupTags;
                Element parent = footnoteElement.getParentElement();
                parent.getClass();
                linkedText = HtmlText.toLimitedText(parent, true, maxChars);
                // The parent's text is checked only for zero length, without trimming.
                if (linkedText.length() == 0) {
                    return null;
                }
            }
            return new FootnoteData(displayRef, linkedText, spineIndex, referenceId, source);
        }

        List subSupTags = HtmlText.subSupTags;
        footnoteElement.getClass();
        rawTextFull = HtmlText.toLimitedText(footnoteElement, false, maxChars);
        // The EPUB3 result keeps the element text untrimmed and unchecked.
        return new FootnoteData(hintName, rawTextFull, spineIndex, referenceId, source);
    }
}
