/*
 * Finds a footnote's title and text in a spine document's HTML and returns it as an EpubFootnote.
 * getFootnote parses the spine with Jericho, caching one parsed document per manager, and locates
 * the anchor element by id or class. It then asks HTMLElementUtil.getTextContent for plain text,
 * which walks nodes, runs each through TextExtractor and its NodeIterator, and caps the result at
 * a length limit. Because the cache is plain mutable state, calls for different spines replace
 * each other's parsed document.
 */
package com.jalvinor.reader.epub.core

import com.jalvinor.reader.epub.core.EpubFootnote.FootnoteType
import java.util.regex.Pattern
import net.htmlparser.jericho.Element
import net.htmlparser.jericho.EndTag
import net.htmlparser.jericho.EndTagType
import net.htmlparser.jericho.HTMLElements
import net.htmlparser.jericho.Segment
import net.htmlparser.jericho.Source
import net.htmlparser.jericho.StartTag
import net.htmlparser.jericho.StartTagType
import net.htmlparser.jericho.Tag
import org.apache.commons.text.StringEscapeUtils

class EpubFootnoteManager(private val dataSource: EpubBookDataSource) {
    /**
     * Cached parse of the spine named by spineIndex; -1 means nothing is cached yet.
     */
    private var document: Source? = null
    private var spineIndex: Int = -1

    fun getFootnote(spineIndex: Int, anchor: String?, providedTitle: String?, limit: Int? = null): EpubFootnote? {
        anchor ?: return null
        // The parse is redone only when the spine changes or nothing is cached; the old Source's
        // cache is cleared before the new Source replaces it.
        if (this.spineIndex != spineIndex || document == null) {
            val html = dataSource.getSpine(spineIndex).getHtml(dataSource.secretKey)
            document?.clearCache()
            document = Source(html).also {
                it.fullSequentialParse()
                this.spineIndex = spineIndex
            }
        }

        // A caller-supplied title marks an EPUB3 footnote; without one, the title must be read
        // from the document as in EPUB2.
        val type: FootnoteType = if (providedTitle != null) EpubFootnote.FootnoteType.EPUB3 else EpubFootnote.FootnoteType.EPUB2
        val document = document!!
        // The id lookup is tried first, and the class lookup only when no element has that id;
        // with several matches, only the first is used.
        var elements: MutableList<Element> = document.getAllElements("id", anchor, true)
        if (elements.isEmpty()) {
            elements = document.getAllElements("class", anchor, true)
            if (elements.isEmpty()) {
                return null
            }
        }
        val targetElement: Element = elements.first()

        return if (type == FootnoteType.EPUB2) {
            val titleElement: Element = targetElement
            // In EPUB2 the anchor element's own text is the marker, such as "[1]" or "3)". It is
            // kept only when non-empty and made only of digits, brackets, braces, parentheses,
            // dots, whitespace and the one listed letter; any other character makes the title null
            // and the whole lookup return null.
            val title: String? = HTMLElementUtil.getTextContent(titleElement, false, limit).trim { it <= ' ' }.takeUnless {
                Pattern.compile("[^0-9\\[{()}\\].\\s주]", Pattern.MULTILINE).matcher(it).let { matcher ->
                    it.isEmpty() || matcher.find()
                }
            }

            title ?: return null

            // With exceptSelf true, this is the text following the anchor element inside its
            // parent.
            var text = HTMLElementUtil.getTextContent(targetElement, true, limit)
            // If only whitespace follows, the parent's following text is tried instead, and an
            // empty result there gives no footnote.
            if (text.trim { it <= ' ' }.isEmpty()) {
                // Nothing after the anchor itself; fall back to the parent's content
                val parentElement: Element = targetElement.parentElement
                text = HTMLElementUtil.getTextContent(parentElement, true, limit)
                if (text.isEmpty()) {
                    return null
                }
            }

            EpubFootnote(title, text, spineIndex, anchor, type)
        } else {
            // EPUB3 uses the target element's whole text, including itself, with no check on its
            // content.
            EpubFootnote(providedTitle, HTMLElementUtil.getTextContent(targetElement, false, limit), spineIndex, anchor, type)
        }
    }

    private object HTMLElementUtil {
        /**
         * Markup emitted by TextExtractor around sub and sup text; these strings are appended but
         * add nothing to the length count.
         */
        private val ZERO_LENGTH_TAGS = listOf("<sub><small>", "</small></sub>", "<sup><small>", "</small></sup>")
        /**
         * These entity strings count as one character each toward the limit.
         */
        private val ONE_LENGTH_ELEMENTS = listOf("&lt;", "&gt;")

        /**
         * Walks the nodes of the element, or with exceptSelf of its parent, appends each node's
         * extracted text, and stops at maxLength counted characters. Example: with maxLength 10
         * and 8 already counted, a node "hello" would reach 13, so "he ..." is appended and the
         * loop ends.
         */
        fun getTextContent(element: Element, exceptSelf: Boolean, limit: Int?): String {
            val maxLength = limit ?: FOOTNOTE_MAX_LENGTH

            // With exceptSelf the element has no parent element at the top of the tree, and then
            // the result is empty.
            val parent = if (exceptSelf) element.parentElement else element
            if (parent == null) {
                return ""
            }
            return StringBuilder().let { sb ->
                var length = 0
                for (node in parent.nodeIterator) {
                    // Skips every node that begins before the element's content ends, so only
                    // nodes after the element itself contribute.
                    if (exceptSelf && element.content.end > node.begin) {
                        continue
                    }

                    val text = TextExtractor(node).extract()

                    if (text in ZERO_LENGTH_TAGS) {
                        sb.append(text)
                        continue
                    }

                    val nextLength = length + (if (text in ONE_LENGTH_ELEMENTS) 1 else text.length)

                    if (nextLength > maxLength) {
                        val appendText = text.substring(0, maxLength - length)
                        sb.append(appendText).append(" ...")
                        break
                    } else {
                        sb.append(text)
                        length = nextLength
                    }
                }

                sb
            }.toString()
        }

        /**
         * Yields, in document order within the segment, alternating plain-text segments and tags,
         * with pos marking the next unread offset. A tag is only considered while it begins before
         * the segment end.
         */
        private class NodeIterator(private val segment: Segment) : Iterator<Segment> {
            private val source = segment.source
            private var pos: Int
            private var nextTag: Tag?

            init {
                // A full sequential parse is done only when iterating the whole Source, so that
                // getNextTag sees every tag.
                if (segment === source) {
                    source.fullSequentialParse()
                }
                pos = segment.begin
                this.nextTag = source.getNextTag(pos)?.let {
                    if (it.begin >= segment.end) {
                        null
                    } else {
                        it
                    }
                }
            }

            override fun hasNext(): Boolean {
                // Text can remain before the end even with no further tag, and a pending tag can
                // remain even if pos has already reached the end.
                return pos < segment.end || nextTag != null
            }

            override fun next(): Segment {
                val currentPos = pos
                return if (nextTag != null) {
                    val tag =  nextTag!!
                    // Text that lies before the next tag is returned first, and the tag itself
                    // comes on the following call.
                    if(currentPos < tag.begin) {
                        nextNonTagSegment(currentPos, tag.begin)
                    } else {
                        nextTag = tag.nextTag?.let {
                            if (it.begin >= segment.end) {
                                null
                            } else {
                                it
                            }
                        }
                        // pos only moves forward, so a tag nested inside an earlier span cannot
                        // pull it backward.
                        if (pos < tag.end) {
                            pos = tag.end
                        }
                        tag
                    }
                } else {
                    if (!hasNext()) {
                        throw NoSuchElementException()
                    } else {
                        nextNonTagSegment(currentPos, segment.end)
                    }
                }
            }

            private fun nextNonTagSegment(pos: Int, end: Int) : Segment {
                this.pos = end
                return Segment(source, pos, this.pos)
            }

            /**
             * Moves forward only; a target behind pos is ignored. The next tag is recomputed from
             * the new position, so skipped tags are never yielded.
             */
            fun skipToPos(pos: Int) {
                if (pos < this.pos) {
                    return
                }
                this.pos = pos
                this.nextTag = source.getNextTag(this.pos)?.takeIf { it.begin < segment.end }
            }
        }

        /**
         * Turns one segment into plain text: text is HTML-unescaped, sub and sup are kept as small
         * markup, and block-level end tags and br become line breaks.
         */
        private class TextExtractor(private val segment: Segment) {
            private val tagsToInclude: List<String> = listOf("sub", "sup")

            fun extract(): String {
                val out = StringBuilder(segment.length)
                val iterator = NodeIterator(segment)
                while (iterator.hasNext()) {
                    when (val node = iterator.next()) {
                        is Tag -> {
                            val tag: Tag = node
                            // Server tags are not output, and the iterator jumps past their
                            // element when it extends beyond the tag.
                            if (tag.tagType.isServerTag) {
                                tag.element?.let {
                                    if (it.end > tag.end) {
                                        iterator.apply { skipToPos(it.end) }
                                    }
                                }
                            } else {
                                if (tag.tagType == StartTagType.NORMAL) {
                                    val startTag = node as StartTag
                                    // Example: a sub start tag writes "<sub><small>" and its end
                                    // tag writes "</small></sub>", which matches the zero-length
                                    // strings counted in getTextContent.
                                    if (startTag.name in tagsToInclude) {
                                        out.append("<" + startTag.name + "><small>")
                                    } else if (startTag.name == "script" || startTag.name == "style" || startTag.name !in HTMLElements.getElementNames()) {
                                        iterator.apply { skipToPos(startTag.element.end) }

                                        continue
                                    }
                                }

                                // The end of any non-inline element, such as a paragraph, adds a
                                // line break.
                                if (tag.tagType == EndTagType.NORMAL) {
                                    val endTag = node as EndTag
                                    if (endTag.name in tagsToInclude) {
                                        out.append("</small>" + node)
                                    } else if (!(endTag.name in HTMLElements.getInlineLevelElementNames())) {
                                        out.append('\n')
                                    }
                                }

                                if (tag.name == "br") {
                                    out.append('\n')
                                }
                            }
                        }
                        else -> {
                            out.append(StringEscapeUtils.unescapeHtml4(node.toString()))
                        }
                    }
                }
                // Runs of line breaks are reduced to one before the text is returned.
                return appendCollapseNewLine(StringBuilder(out.length), out).toString()
            }

            private fun Char.isNewLine(): Boolean {
                return this in charArrayOf('\n', '\r')
            }

            /**
             * Each run of newline characters becomes a single newline, written only when another
             * character follows, so trailing breaks are dropped. Example: "a\n\r\nb\n" becomes
             * "a\nb".
             */
            private fun appendCollapseNewLine(sb: StringBuilder, text: CharSequence): StringBuilder {
                var newLineEncountered = false
                for (i in 0 until text.length) {
                    val c: Char = text[i]

                    if (c.isNewLine()) {
                        newLineEncountered = true
                        continue
                    }

                    if (newLineEncountered) {
                        sb.append('\n')
                        newLineEncountered = false
                    }

                    sb.append(c)
                }

                return sb
            }
        }

        private const val FOOTNOTE_MAX_LENGTH = 1500
    }
}
