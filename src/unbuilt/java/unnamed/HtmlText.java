/*
 * Turns an HTML element into plain text capped at a length limit. toLimitedText walks the
 * element's source spans and renders each one node by node, escaping text, marking sub and sup
 * with small tags, dropping skipped and disallowed tags, and turning breaks into newlines. It then
 * collapses runs of line breaks and appends chunks until the limit is passed, where it cuts the
 * last chunk and adds " ...".
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

public abstract class HtmlText {

    /**
     * A chunk equal to one of these strings is appended without counting toward the limit.
     */
    public static final List SMALL_TAG_MARKUP = CollectionHelper.listOf(new String[]{"<sub><small>", "</small></sub>", "<sup><small>", "</small></sup>"});

    /**
     * Each of these entities counts as one character toward the limit, not four.
     */
    public static final List ENTITIES = CollectionHelper.listOf(new String[]{"&lt;", "&gt;"});

    public static String toLimitedText(HtmlElement element, boolean contentOnly, Integer maxLength) {
        HtmlElement root = element;
        int limit;
        if (maxLength != null) {
            limit = maxLength;
        } else {
            limit = 1500;
        }
        if (contentOnly) {
            root = element.root();
        }
        if (root == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();

        ElementSpanIterator elementIterator = new ElementSpanIterator(root);

        int written = 0;

        while (elementIterator.hasNext()) {
            SourceSpan sourceSpan = (SourceSpan) elementIterator.next();
            if (contentOnly) {
                // The content span is built once and cached on the element itself, running from
                // the end of the element's span to the start of its end span, or to fallbackStart
                // when there is none; later calls reuse it.
                if (element.cachedSpan == null) {
                    SourceSpan endSpan;
                    element.cachedSpan = new SourceSpan(element.source, element.span.end, (endSpan = element.endSpan) != null ? endSpan.start : element.fallbackStart);
                }
                // With contentOnly, any span starting before the cached span's end is skipped.
                if (element.cachedSpan.end > sourceSpan.start) {
                    continue;
                }
            }
            List stringList = CollectionHelper.listOf(new String[]{"sub", "sup"});

            StringBuilder text = new StringBuilder(sourceSpan.length());

            NodeCursor cursor = new NodeCursor(sourceSpan);

            HtmlParser htmlParser = (HtmlParser) cursor.root;

            while (cursor.hasNext()) {
                SourceSpan node = cursor.advance();

                if (node instanceof HtmlChars) {
                    HtmlChars htmlChars = (HtmlChars) node;
                    // For node types marked skipContent, the cursor jumps to the end of the node's
                    // span, but only when that end lies past the node and not behind minIndex, so
                    // the cursor never moves backwards.
                    if (htmlChars.tagType().skipContent) {
                        SourceSpan span = htmlChars.getSpan();
                        if (span != null) {
                            int end = span.end;
                            if (end > htmlChars.endIndex && end >= cursor.minIndex) {
                                cursor.minIndex = end;
                                cursor.pendingNode = HtmlChars.nodeAt(htmlParser, end);
                            }
                        }
                        continue;
                    }

                    if (htmlChars.tagType() == TagPattern.START_TAG) {
                        StartTagToken startTagToken = (StartTagToken) node;
                        String tagName = startTagToken.tagName;
                        // A sub or sup start tag opens a small element inside it; the closing
                        // small tag comes from the TEXT branch below.
                        if (stringList.contains(tagName)) {
                            text.append("<" + tagName + "><small>");
                        } else if (Equality.isEqual(tagName, "script") || Equality.isEqual(tagName, "style") || !TagRegistry.ALLOWED_TAGS.contains(tagName)) {
                            // skip the whole content of script, style and unknown tags
                            int end = startTagToken.getSpan().end;
                            // An end already behind minIndex is ignored so that an earlier skip is
                            // not undone.
                            if (end < cursor.minIndex) {
                                continue;
                            }
                            cursor.minIndex = end;
                            cursor.pendingNode = HtmlChars.nodeAt(htmlParser, end);
                            continue;
                        }
                    }

                    if (htmlChars.tagType() == NodeType.TEXT) {
                        String data = ((DataToken) node).data;

                        // A text node whose data is sub or sup appends a closing small tag plus
                        // the node's string form; other data not listed as inline appends a line
                        // break.
                        if (stringList.contains(data)) {
                            text.append("</small>" + node);
                        } else if (!TagRegistry.INLINE_TAGS.contains(data)) {
                            text.append('\n');
                        }
                    }

                    // br adds a newline on top of any added above; the collapsing step later
                    // merges the two.
                    if (Equality.isEqual(htmlChars.name, "br")) {
                        text.append('\n');
                    }
                    continue;
                }

                String raw = node.toString();

                TextEscaper escaper = EscapeRules.ESCAPER;

                String escaped;

                if (raw == null) {
                    escaped = null;
                } else {
                    try {
                        StringWriter stringWriter = new StringWriter(raw.length() * 2);
                        int length = raw.length();
                        int index = 0;
                        // escape returns how many code points it handled; zero means the current
                        // char is copied unchanged.
                        while (index < length) {
                            int consumed = escaper.escape(raw, index, stringWriter);
                            if (consumed == 0) {
                                char charAt = raw.charAt(index);
                                stringWriter.write(charAt);
                                int next = index + 1;
                                // A high surrogate followed by a low one is copied as a pair so
                                // the character is not split.
                                if (Character.isHighSurrogate(charAt) && next < length) {
                                    char lowSurrogate = raw.charAt(next);
                                    if (Character.isLowSurrogate(lowSurrogate)) {
                                        stringWriter.write(lowSurrogate);
                                        index += 2;
                                        continue;
                                    }
                                }
                                index = next;
                            } else {
                                // consumed counts code points, so each step moves one or two
                                // chars; two consumed over an emoji and a letter moves index by 3.
                                for (int step = 0; step < consumed; step++) {
                                    index = Character.charCount(Character.codePointAt(raw, index)) + index;
                                }
                            }
                        }
                        escaped = stringWriter.toString();
                    } catch (IOException e) {
                        // An IOException is handed to rethrowUnchecked; if that returns, the
                        // method returns null.
                        MultiModuleHandler.rethrowUnchecked(e);
                        return null;
                    }
                }

                text.append(escaped);
            }

            // collapse runs of line breaks into a single '\n' before the next character
            StringBuilder normalized = new StringBuilder(text.length());

            int textLength = text.length();

            int position = 0;

            int pendingBreak = 0;

            // Each run of \n or \r turns into one \n, written only once a later ordinary character
            // arrives, so "\n\na\r\nb\n" becomes "\na\nb": a leading run is kept as one break and
            // a trailing run is dropped.
            while (position < textLength) {
                char charAt = text.charAt(position);

                char[] lineBreaks = {'\n', '\r'};

                int breakIndex = 0;

                while (true) {
                    if (breakIndex < 2) {
                        if (charAt == lineBreaks[breakIndex]) {
                            pendingBreak = 1;
                            break;
                        }
                        breakIndex++;
                    } else {
                        if (pendingBreak != 0) {
                            normalized.append('\n');
                            pendingBreak = 0;
                        }
                        normalized.append(charAt);
                        break;
                    }
                }

                position++;
            }
            String chunk = normalized.toString();

            if (HtmlText.SMALL_TAG_MARKUP.contains(chunk)) {
                sb.append(chunk);
                continue;
            }

            // Example: with limit 10, written 7 and chunk "hello", total is 12, so "hel" plus "
            // ..." is appended and the loop stops; a total of exactly 10 would pass.
            int total = (HtmlText.ENTITIES.contains(chunk) ? 1 : chunk.length()) + written;

            if (total > limit) {
                sb.append(chunk.substring(0, limit - written));
                sb.append(" ...");
                break;
            }

            sb.append(chunk);

            written = total;
        }
        return sb.toString();
    }
}
