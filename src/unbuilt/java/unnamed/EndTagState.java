/*
 * Recognises an end tag at a token position: it reads the tag name, lowercases it, skips white
 * space and requires the closing delimiter, returning an EndTag that spans through it, or null
 * otherwise.
 */
package unnamed;

public final class EndTagState extends NodeType {
    public static final EndTagState NORMAL = new EndTagState("/normal");

    public EndTagState(String str) {
        super(str);
    }

    @Override
    public final String normalizeName(String name) {
        return name;
    }

    @Override
    public final DataNode tryEndTag(ParseInput input, int tokenIndex) {
        ParseText parseText = input.getParseText();
        // The name is taken from two characters past the token, while the name end is searched
        // from just past the start delimiter.
        int nameBegin = tokenIndex + 2;
        int nameEnd = input.findNameEnd(startDelimiter.length() + tokenIndex);
        // With no name end found, null is returned without logging anything.
        if (nameEnd != -1) {
            String tagName = input.text.subSequence(nameBegin, nameEnd).toString().toLowerCase();
            int start = nameEnd;
            while (SourceSpan.isWhitespace(parseText.charAt(start))) {
                start = start + 1;
            }
            String closing = this.closingDelimiter;
            if (parseText.containsAt(start, closing)) {
                // end is exclusive, one past the last closing-delimiter character; e.g. start 10
                // with a one-character delimiter gives 11.
                int end = closing.length() + start;
                return new EndTag(input, tokenIndex, end, this, tagName);
            }
            // The message is built only when error logging is on.
            if (input.logger.isErrorEnabled()) {
                ErrorLogger errorLogger = input.logger;
                SourceLocator location = input.getRowColumn(tokenIndex);
                StringBuilder message = new StringBuilder(200);
                message.append("EndTag ");
                message.append(tagName);
                message.append(" at ");
                location.appendTo(message);
                message.append(" not recognised as type '");
                message.append(description);
                message.append("' because its name and ");
                errorLogger.error(message.append("closing delimiter are separated by characters other than white space").toString());
            }
        }
        return null;
    }
}
