/*
 * Represents a half-open span [start, end) of a Document's text and serves as a CharSequence over
 * it, offsetting every index by start into source.text. Ranges sort by start and then by end, and
 * they are equal only when the bounds and the source instance match. findTokens searches the
 * source for matching start tags that end inside this range.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Range implements Comparable, CharSequence {
    /**
     * The characters isWhitespace accepts, including one code point written as a number.
     */
    public static final char[] WHITESPACE = {' ', '\n', '\r', '\t', '\f', 8203};
    public final int end;
    public final Document source;
    public final int start;

    public static final boolean isWhitespace(char c) {
        for (char c2 : WHITESPACE) {
            if (c == c2) {
                return true;
            }
        }
        return false;
    }

    // Used by the document itself, which is its own source.
    public Range(int end) {
        this.start = 0;
        this.end = end;
        this.source = (Document) this;
    }

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
        this.source = null;
    }

    /**
     * Rejects -1 bounds and reversed bounds before checking the source; start == end is allowed
     * and gives an empty range.
     */
    public Range(Document source, int start, int end) {
        if (start == -1 || end == -1 || start > end) {
            ArgumentChecks.throwInvalidArgument();
            throw null;
        }
        this.start = start;
        this.end = end;
        if (source == null) {
            CastErrorReporter.throwNullArgument("source argument must not be null");
            throw null;
        }
        this.source = source;
    }

    /**
     * Both strings go unchanged to the document's findElement and to the tokens' matches. The
     * result is an empty list when nothing matches inside this range.
     */
    public final List findTokens(String str, String str2) {
        Document document = this.source;
        int i = this.start;
        int i2 = this.end;
        TagElement findElement = document.findElement(i, str, str2);
        // The first match at or after start counts only if it ends by this range's end; otherwise
        // nothing is returned.
        if (findElement != null && findElement.end > i2) {
            findElement = null;
        }
        List<StartTagToken> list;
        if (findElement == null) {
            list = Collections.EMPTY_LIST;
        } else {
            ArrayList arrayList = new ArrayList();
            // Tag-stack documents walk the element chain from the first match, and other documents
            // repeat findElement from one past each match's start.
            if (document.isTagStack()) {
                arrayList.add(findElement);
                while (true) {
                    findElement = findElement.getNext();
                    StartTagToken startTagToken;
                    if (findElement == null) {
                        startTagToken = null;
                    } else {
                        // Only start tags are considered; other elements are skipped.
                        if (!(findElement instanceof StartTagToken)) {
                            continue;
                        }
                        startTagToken = (StartTagToken) findElement;
                    }
                    // The walk stops at the chain's end or at the first start tag that ends past
                    // the range.
                    if (startTagToken == null || startTagToken.end > i2) {
                        break;
                    }
                    if (startTagToken.matches(str, str2)) {
                        arrayList.add(startTagToken);
                    }
                }
            } else {
                do {
                    arrayList.add(findElement);
                    // Searching from start + 1 moves past the current match, so the same element
                    // is not found again.
                    findElement = document.findElement(findElement.start + 1, str, str2);
                    if (findElement != null && findElement.end > i2) {
                        findElement = null;
                    }
                } while (findElement != null);
            }
            list = arrayList;
        }
        if (list.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        ArrayList arrayList2 = new ArrayList(list.size());
        for (StartTagToken startTagToken2 : list) {
            Range range = startTagToken2.toRange();
            // Keeps only ranges ending inside this one; with end 40, a token range ending at 42 is
            // dropped.
            if (range.end <= i2) {
                arrayList2.add(range);
            }
        }
        return arrayList2;
    }

    public String describe() {
        StringBuilder sb = new StringBuilder(50);
        sb.append('(');
        this.source.positionAt(this.start).appendTo(sb);
        sb.append('-');
        this.source.positionAt(this.end).appendTo(sb);
        sb.append(')');
        return sb.toString();
    }

    @Override // java.lang.CharSequence
    public char charAt(int i) {
        return this.source.text.charAt(this.start + i);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Range range = (Range) obj;
        if (this == range) {
            return 0;
        }
        int i = this.start;
        int i2 = range.start;
        if (i < i2) {
            return -1;
        }
        if (i > i2) {
            return 1;
        }
        int i3 = this.end;
        int i4 = range.end;
        if (i3 < i4) {
            return -1;
        }
        return i3 > i4 ? 1 : 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof Range)) {
            return false;
        }
        Range range = (Range) obj;
        if (range.start == this.start && range.end == this.end && range.source == this.source) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Summing the bounds stays consistent with equals; for example, (2,5) and (3,4) both hash
        // to 7.
        return this.start + this.end;
    }

    @Override // java.lang.CharSequence
    public int length() {
        return this.end - this.start;
    }

    @Override // java.lang.CharSequence
    public CharSequence subSequence(int i, int i2) {
        Document document = this.source;
        int i3 = this.start;
        return document.text.subSequence(i3 + i, i3 + i2);
    }

    @Override // java.lang.Object
    public String toString() {
        return this.source.text.subSequence(this.start, this.end).toString();
    }
}
