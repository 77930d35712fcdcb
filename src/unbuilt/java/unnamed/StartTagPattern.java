/*
 * Tries to read a start tag at a given position and returns a StartTagToken or null. match takes
 * the tag name as fixed, or scans it from the text for HTML tags. It then either runs an attribute
 * state machine or just searches for the closing delimiter. The token spans from start to just
 * past that delimiter. Attribute problems are logged when the logger allows it; some reject the
 * tag at once, others are counted until tooManyErrors rejects it. findClosingDelimiter does the
 * delimiter search on both paths.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Pattern matching start tag tokens, with or without attributes.
 */
public abstract class StartTagPattern extends TagPattern {

    public final boolean wordBoundary;

    public StartTagPattern(String startDelimiter, String tagName, String endDelimiter, Options opts, boolean hasAttributes, boolean isHtmlTag, boolean editable) {
        super(startDelimiter, tagName, endDelimiter, opts, hasAttributes, isHtmlTag, editable);

        int tagLength = this.tagName.length();
        // For a fixed name ending in a letter, such as "b", this is false, and match rejects text
        // like "<br" because 'r' continues the name. A name that is empty or ends in a non-letter
        // gets no such check.
        this.wordBoundary = (tagLength == 0) || !Character.isLetter(this.tagName.charAt(tagLength - 1));
    }

    /**
     * Returns null when the text at start is not accepted as this tag, often after logging the
     * reason through input.logger if error logging is enabled.
     */
    @Override
    public HtmlChars match(ParseInput input, int start) {
        CharSequenceBuf data = input.chars();
        // The name is read from one character after start. With start 10 and the fixed name "div",
        // contentStart is 11 and i, the first index after the name, is 14.
        int contentStart = start + 1;
        String parsedTagName = this.tagName;
        int i = parsedTagName.length() + contentStart;

        if (this.isHtmlTag) {
            // For HTML tags the name comes from the text. With an empty fixed name and "<DIV
            // class" at 10, i starts at 11; if findNameEnd returns 14, the name is "div". A result
            // of -1 rejects the tag.
            i = input.findNameEnd(i);
            if (i == -1) {
                return null;
            }
            // Calculate the dynamic tag name
            String tn = input.text.subSequence(contentStart, i).toString();
            parsedTagName = tn.toLowerCase();
        }
        else if (!this.wordBoundary) {
            // A name character right after the fixed name means the text holds a longer name, so
            // this pattern does not match.
            if (HtmlChars.isNameChar(data.charAt(i))) {
                return null;
            }
        }

        HtmlParseErrors errors = null;
        int contentEnd;

        if (this.hasAttributes) {
            SpecialTagPattern special = TagPattern.SPECIAL;
            boolean isSvgTag = false;
            int j = start;
            if (parsedTagName != null) {
                // Attribute scanning starts just past the tag name.
                j = contentStart + parsedTagName.length();
                // isSvgTag can become true only for the SPECIAL pattern with a name listed in
                // TagRegistry.NAMES. It is passed to atClosingDelimiter on every pass of the loop.
                if (this == special) {
                    ArrayList entries = TagRegistry.ENTRIES;
                    boolean enabled = FeatureFlags.ENABLED;
                    isSvgTag = TagRegistry.NAMES.contains(parsedTagName);
                }
            }

            ArrayList<Attribute> attributes = new ArrayList<>();
            CharSequenceBuf chars = input.chars();
            try {
                // States: 1 tag name, 2 between attributes, 3 attribute name,
                // 4 after attribute name, 5 before attribute value, 6 attribute value
                int state = 1;
                // pos is the next character to read. tokenStart is where the current name or value
                // began. quote holds the open quote character, or a space when there is none. end
                // is the last position covered by a finished attribute or a skipped nested tag.
                int pos = j;
                int end = pos;
                int tokenStart = -1;
                char quote = ' ';
                boolean atEnd = false;
                TextSpan nameSpan = null;
                String attributeName = null;
                int errorCount = 0;
                while (!atEnd) {
                    // Reaching the closing delimiter sets atEnd, but the body still runs once
                    // more, so a name or value in progress is closed at that position before the
                    // loop stops.
                    if (pos == -1 || atClosingDelimiter(input, pos, isSvgTag)) {
                        atEnd = true;
                    }
                    char ch = chars.charAt(pos);
                    // A nested tag is skipped whole in any state, and in state 5 it also starts an
                    // unquoted value. continue bypasses pos++ because pos already holds
                    // nested.end.
                    if (ch == '<') {
                        // Skip a tag nested inside the start tag
                        TextSpan nested = HtmlChars.findTagAt(input, pos, true);
                        if (nested != null) {
                            if (state == 5) {
                                tokenStart = pos;
                                state = 6;
                                quote = ' ';
                            }
                            end = nested.end;
                            pos = end;
                            continue;
                        }
                    }
                    // The cases handle the states listed above shifted by one: case 0 is state 1,
                    // case 1 is state 2, and so on up to case 5 for state 6, as the transitions
                    // each case makes show.
                    switch (Ordinals.ordinal(state)) {
                        case 0:
                            // In the tag name, whitespace moves on to state 2. Any other character
                            // must pass isAcceptedChar, or the whole tag is rejected.
                            if (!atEnd) {
                                if (!TextSpan.isWhitespace(ch)) {
                                    if (!HtmlParseErrors.isAcceptedChar(this, input, pos, parsedTagName, start)) {
                                        if (input.logger.isErrorEnabled()) {
                                            HtmlParseErrors.logAttributeError(input, parsedTagName, start,
                                                    "rejected because the name contains an invalid character", pos);
                                        }
                                        return null;
                                    }
                                } else {
                                    state = 2;
                                }
                            }
                            break;
                        case 1:
                            if (!atEnd) {
                                // Between attributes, quote still holds the last quoted value's
                                // quote until whitespace resets it; that is how a missing space,
                                // as in a="1"b="2", is detected.
                                if (TextSpan.isWhitespace(ch)) {
                                    quote = ' ';
                                } else {
                                    if (quote != ' ') {
                                        if (input.logger.isErrorEnabled()) {
                                            HtmlParseErrors.logAttributeError(input, parsedTagName, start,
                                                    "has missing whitespace after quoted attribute value", pos);
                                        }
                                        // This error adds to errorCount only when an earlier error
                                        // has already been counted.
                                        if (errorCount > 0) {
                                            errorCount++;
                                            if (HtmlParseErrors.tooManyErrors(errorCount, start, input, parsedTagName)) {
                                                return null;
                                            }
                                        }
                                    }
                                    // For a character that cannot start a name, '<' rejects the
                                    // tag and one that passes isAcceptedChar is skipped. Any other
                                    // is only logged when it is the SPECIAL pattern's closing
                                    // delimiter. Otherwise it is counted as an error and then read
                                    // as the start of a name.
                                    if (!HtmlChars.isNameStartChar(ch)) {
                                        if (ch == '<') {
                                            if (input.logger.isErrorEnabled()) {
                                                HtmlParseErrors.logAttributeError(input, parsedTagName, start,
                                                        "rejected because of '<' character", pos);
                                            }
                                            return null;
                                        }
                                        if (!HtmlParseErrors.isAcceptedChar(this, input, pos, parsedTagName, start)) {
                                            if (this == special && atClosingDelimiter(input, pos, false)) {
                                                if (input.logger.isErrorEnabled()) {
                                                    HtmlParseErrors.logTagError(input, parsedTagName, start,
                                                            "contains a '/' character before the closing '>', which is ignored because tags of this name cannot be empty-element tags");
                                                }
                                            } else {
                                                if (input.logger.isErrorEnabled()) {
                                                    HtmlParseErrors.logAttributeError(input, parsedTagName, start,
                                                            "contains attribute name with invalid first character", pos);
                                                }
                                                errorCount++;
                                                if (HtmlParseErrors.tooManyErrors(errorCount, start, input, parsedTagName)) {
                                                    return null;
                                                }
                                                tokenStart = pos;
                                                state = 3;
                                            }
                                        }
                                    } else {
                                        tokenStart = pos;
                                        state = 3;
                                    }
                                }
                            }
                            break;
                        case 2: {
                            int nextState = 4;
                            // The name grows until '=', whitespace or the end. Bad characters in
                            // it are counted, and '<' rejects the tag.
                            if (!atEnd && ch != '=' && !TextSpan.isWhitespace(ch)) {
                                if (!HtmlChars.isNameChar(ch)) {
                                    if (ch == '<') {
                                        if (input.logger.isErrorEnabled()) {
                                            HtmlParseErrors.logAttributeError(input, parsedTagName, start,
                                                    "rejected because of '<' character in attribute name", pos);
                                        }
                                        return null;
                                    }
                                    if (!HtmlParseErrors.isAcceptedChar(this, input, pos, parsedTagName, start)) {
                                        if (input.logger.isErrorEnabled()) {
                                            HtmlParseErrors.logAttributeError(input, parsedTagName, start,
                                                    "contains attribute name with invalid character", pos);
                                        }
                                        errorCount++;
                                        if (HtmlParseErrors.tooManyErrors(errorCount, start, input, parsedTagName)) {
                                            return null;
                                        }
                                    }
                                }
                            } else {
                                // The name runs from tokenStart up to this character and is
                                // lowercased. '=' goes on to state 5, whitespace goes to state 4,
                                // and at the end the attribute is stored with no value.
                                nameSpan = new TextSpan(input, tokenStart, pos);
                                attributeName = nameSpan.toString().toLowerCase();
                                if (!atEnd) {
                                    if (ch == '=') {
                                        nextState = 5;
                                    }
                                    state = nextState;
                                } else {
                                    attributes.add(new Attribute(input, attributeName, nameSpan, null, null));
                                    end = pos;
                                }
                            }
                            break;
                        }
                        case 3:
                            // After a name and whitespace, any character other than '=' or
                            // whitespace means the attribute had no value. The attribute is
                            // stored, and pos is stepped back so the pos++ below leaves that
                            // character to be read again in state 2. In "<a href title>", the 't'
                            // stores href and then starts the name title.
                            if (atEnd || ch != '=' && !TextSpan.isWhitespace(ch)) {
                                // Attribute without a value
                                attributes.add(new Attribute(input, attributeName, nameSpan, null, null));
                                end = nameSpan.end;
                                if (!atEnd) {
                                    pos--;
                                    state = 2;
                                }
                            } else if (ch == '=') {
                                state = 5;
                            } else if (ch == '<') {
                                if (input.logger.isErrorEnabled()) {
                                    HtmlParseErrors.logAttributeError(input, parsedTagName, start,
                                            "rejected because of '<' character after attribute name", pos);
                                }
                                return null;
                            }
                            break;
                        case 4:
                            // At the end right after '=', the attribute gets an empty value span
                            // at pos. This error too is counted only after an earlier one.
                            if (atEnd) {
                                if (input.logger.isErrorEnabled()) {
                                    HtmlParseErrors.logAttributeError(input, parsedTagName, start,
                                            "has missing attribute value after '=' sign", pos);
                                }
                                if (errorCount > 0) {
                                    errorCount++;
                                    if (HtmlParseErrors.tooManyErrors(errorCount, start, input, parsedTagName)) {
                                        return null;
                                    }
                                }
                                TextSpan emptyValue = new TextSpan(input, pos, pos);
                                attributes.add(new Attribute(input, attributeName, nameSpan, emptyValue, emptyValue));
                                tokenStart = pos;
                                end = tokenStart;
                                state = 2;
                            } else if (ch != '\'' && ch != '"') {
                                // Whitespace before a value is skipped while staying in state 5. A
                                // quote opens a quoted value, and any other character except '<'
                                // starts an unquoted value at pos.
                                if (TextSpan.isWhitespace(ch)) {
                                    tokenStart = pos;
                                } else {
                                    if (ch == '<') {
                                        if (input.logger.isErrorEnabled()) {
                                            HtmlParseErrors.logAttributeError(input, parsedTagName, start,
                                                    "rejected because of '<' character at the start of an attribute value",
                                                    pos);
                                        }
                                        return null;
                                    }
                                    tokenStart = pos;
                                    quote = ' ';
                                    state = 6;
                                }
                            } else {
                                // tokenStart is set past the quote, so the value span leaves the
                                // quote out.
                                tokenStart = pos + 1;
                                quote = ch;
                                state = 6;
                            }
                            break;
                        case 5:
                            // An unquoted value ends at whitespace or the end; a quoted one ends
                            // at its matching quote.
                            if (atEnd || ch == quote || quote == ' ' && TextSpan.isWhitespace(ch)) {
                                TextSpan valueSpan;
                                TextSpan valueSegment;
                                if (quote == ' ') {
                                    valueSpan = new TextSpan(input, tokenStart, pos);
                                    valueSegment = valueSpan;
                                } else if (atEnd) {
                                    // A closing delimiter inside a quoted value does not end the
                                    // tag. atEnd is cleared and scanning goes on, so in <a
                                    // title="x>y"> the first '>' belongs to the value.
                                    if (pos != -1) {
                                        atEnd = false;
                                        break;
                                    }
                                    if (input.logger.isErrorEnabled()) {
                                        HtmlParseErrors.logAttributeError(input, parsedTagName, start,
                                                "terminated in the middle of a quoted attribute value", pos);
                                    }
                                    errorCount++;
                                    if (HtmlParseErrors.tooManyErrors(errorCount, start, input, parsedTagName)) {
                                        return null;
                                    }
                                    valueSpan = new TextSpan(input, tokenStart, pos);
                                    // The unfinished value keeps its text from tokenStart, and its
                                    // segment also takes in the opening quote.
                                    valueSegment = new TextSpan(input, tokenStart - 1, pos);
                                } else {
                                    // With the opening quote at 20, as in ="ab", tokenStart is 21
                                    // and the closing quote is at 23. The value span is 21 to 23,
                                    // and the segment, 20 to 24, includes both quotes.
                                    valueSpan = new TextSpan(input, tokenStart, pos);
                                    valueSegment = new TextSpan(input, tokenStart - 1, pos + 1);
                                }
                                attributes.add(new Attribute(input, attributeName, nameSpan, valueSpan, valueSegment));
                                end = valueSegment.end;
                                state = 2;
                            } else if (ch == '<' && quote == ' ') {
                                if (input.logger.isErrorEnabled()) {
                                    HtmlParseErrors.logAttributeError(input, parsedTagName, start,
                                            "rejected because of '<' character in unquoted attribute value", pos);
                                }
                                return null;
                            }
                            break;
                        default:
                            break;
                    }
                    pos++;
                }
                // Built only when the loop finishes normally; its end then marks where the closing
                // delimiter search starts.
                errors = new HtmlParseErrors(input, j, end, attributes);
            } catch (IndexOutOfBoundsException e) {
                // An IndexOutOfBoundsException from the scan is taken to mean there is no closing
                // '>'; errors stays null, so null is returned below.
                if (input.logger.isErrorEnabled()) {
                    HtmlParseErrors.logTagError(input, parsedTagName, start,
                            "rejected because it has no closing '>' character");
                }
            }
            if (errors == null) {
                return null;
            }
            contentEnd = this.findClosingDelimiter(input, errors.end);
        }
        else {
            // Without attributes, the search starts right after the name. A negative result
            // rejects the tag, and the message is built only for -1 when error logging is enabled.
            contentEnd = this.findClosingDelimiter(input, i);
            if (contentEnd < 0) {
                if (contentEnd == -1 && input.logger.isErrorEnabled()) {
                    ParseLogger logger = input.logger;
                    SourceLocation location = input.locate(start);
                    // The message gives the tag name, the location text from appendTo and this
                    // pattern's type.
                    StringBuilder builder = new StringBuilder(200);
                    builder.append("StartTag ");
                    builder.append(parsedTagName);
                    builder.append("");
                    location.appendTo(builder);
                    logger.error(builder.append(" not recognised as type '").append(this.type)
                        .append("' because it has no closing delimiter").toString());
                }
                return null;
            }
        }

        // The token ends at contentEnd, just past the closing delimiter, and carries the fixed or
        // lowercased scanned name plus any attribute results.
        return new StartTagToken(input, start, contentEnd, this, parsedTagName, errors);
    }

    /**
     * Return the position just after the first closing delimiter on or after 'first',
     * or -1 if there is no closing delimiter.
     */
    public int findClosingDelimiter(ParseInput input, int first) {
        CharSequenceBuf data = input.chars();
        String closingDelimiter = this.closingDelimiter;
        int p = data.indexOf(first, -1, closingDelimiter);
        if (p == -1) {
            return -1;
        }
        // A one-character delimiter found at 20 gives 21, and a two-character one found at 19 also
        // gives 21.
        return closingDelimiter.length() + p;
    }
}
