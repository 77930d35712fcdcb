/*
 * Wraps text in Unicode direction marks so that it displays correctly inside a left-to-right or a
 * right-to-left context. Two shared instances cover the two context directions. unicodeWrap
 * estimates the text's direction with the default rule, adds a leading mark, encloses the text in
 * explicit direction controls when its direction differs from the context, and adds a trailing
 * mark. The static scanners getEntryDirection and getExitDirection find the first and last
 * decisive characters while tracking explicit embeddings. They return 1 for right-to-left, -1 for
 * left-to-right and 0 when the direction is undetermined.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    public static final String lrmMark;
    public static final String rlmMark;
    public static final BidiFormatter ltr;
    public static final BidiFormatter rtl;
    /**
     * True when the surrounding context is right-to-left; this decides whether unicodeWrap may
     * emit the left-to-right or the right-to-left mark.
     */
    public final boolean isRtl;

    static {
        TextDirectionRule defaultRule = TextDirections.DEFAULT;
        lrmMark = Character.toString((char) 8206);
        rlmMark = Character.toString((char) 8207);
        ltr = new BidiFormatter(false);
        rtl = new BidiFormatter(true);
    }

    public BidiFormatter(boolean isRtl) {
        TextDirectionRule ltrRule = TextDirections.LTR;
        this.isRtl = isRtl;
    }

    /**
     * Scans forward using java.lang.Character directionality codes: 0 is left-to-right, 1 and 2
     * are right-to-left, 9 is boundary neutral, 14 to 17 open embeddings or overrides and 18 pops
     * one. A strong character at level 0 decides at once. For example, an RLE control followed by
     * 'a' raises the level to 1 and sets lastDirection to 1; 'a' then records level 1, the loop
     * stops and 1 is returned.
     */
    public static int getEntryDirection(CharSequence charSequence) {
        DirectionalityScanner scanner = new DirectionalityScanner(charSequence);
        scanner.charIndex = 0;
        int firstNonEmptyLevel = 0;
        int lastDirection = 0;
        int embeddingLevel = 0;
        while (true) {
            int index = scanner.charIndex;
            if (index >= scanner.length || firstNonEmptyLevel != 0) {
                break;
            }
            CharSequence text = scanner.text;
            scanner.lastChar = text.charAt(index);
            byte directionality;
            // A surrogate pair is read as one code point and advances the index by its full char
            // count.
            if (Character.isHighSurrogate(scanner.lastChar)) {
                int codePointAt = Character.codePointAt(text, scanner.charIndex);
                scanner.charIndex += Character.charCount(codePointAt);
                directionality = Character.getDirectionality(codePointAt);
            } else {
                scanner.charIndex++;
                char c = scanner.lastChar;
                // Characters below the table bound take their class from the scanner's precomputed
                // table instead of calling Character.getDirectionality.
                directionality = c < 1792 ? DirectionalityScanner.DIRECTIONALITY_CACHE[c] : Character.getDirectionality(c);
            }
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                } else if (directionality == 9) {
                    continue;
                } else {
                    switch (directionality) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            lastDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            lastDirection = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            lastDirection = 0;
                            continue;
                        default:
                            break;
                    }
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            // Reached for strong characters inside an embedding and for other non-neutral classes.
            // A nonzero level ends the loop, while level 0 (for example a digit before any strong
            // text) lets the scan continue.
            firstNonEmptyLevel = embeddingLevel;
        }
        if (firstNonEmptyLevel != 0) {
            // A nonzero lastDirection means the last control seen opened an embedding rather than
            // popping one, so that embedding's direction is the answer.
            if (lastDirection != 0) {
                return lastDirection;
            }
            // Walk back to the embedding that opened the first non-empty level
            while (scanner.charIndex > 0) {
                // previousDirectionality steps the scanner backward. A pop raises the level being
                // matched and each opener that does not match lowers it, so the opener sitting at
                // firstNonEmptyLevel decides.
                switch (scanner.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        // Text with no strong character, or whose opening embedding is never found, yields 0.
        return 0;
    }

    /**
     * Mirrors getEntryDirection but scans backward from the end: a pop raises the level, an opener
     * lowers it, and a strong character met at level 0 decides immediately.
     */
    public static int getExitDirection(CharSequence charSequence) {
        DirectionalityScanner scanner = new DirectionalityScanner(charSequence);
        scanner.charIndex = scanner.length;
        int embeddingLevel = 0;
        // Restarting the outer loop records the current level as the last non-empty one
        outer:
        while (true) {
            // Restarting records the level of the character that caused the restart. While
            // lastNonEmptyLevel is 0, a nested strong or other non-neutral character triggers a
            // restart. For example, text ending in RLE, 'x', PDF: the pop gives level 1, 'x'
            // restarts with lastNonEmptyLevel 1, and the RLE at level 1 returns 1.
            int lastNonEmptyLevel = embeddingLevel;
            while (scanner.charIndex > 0) {
                byte directionality = scanner.previousDirectionality();
                if (directionality != 0) {
                    if (directionality == 1 || directionality == 2) {
                        if (embeddingLevel == 0) {
                            return 1;
                        }
                        if (lastNonEmptyLevel == 0) {
                            continue outer;
                        }
                    } else if (directionality != 9) {
                        switch (directionality) {
                            case 14:
                            case 15:
                                if (lastNonEmptyLevel == embeddingLevel) {
                                    return -1;
                                }
                                embeddingLevel--;
                                break;
                            case 16:
                            case 17:
                                if (lastNonEmptyLevel == embeddingLevel) {
                                    return 1;
                                }
                                embeddingLevel--;
                                break;
                            case 18:
                                embeddingLevel++;
                                break;
                            default:
                                if (lastNonEmptyLevel == 0) {
                                    continue outer;
                                }
                                break;
                        }
                    }
                } else {
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        continue outer;
                    }
                }
            }
            // Reaching the start of the text without a decision yields 0.
            return 0;
        }
    }

    /**
     * Returns null for null input. The leading and trailing marks are chosen separately, so text
     * can get a mark on one side only.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        if (charSequence == null) {
            return null;
        }
        TextDirectionRule defaultRule = TextDirections.DEFAULT;
        boolean textIsRtl = defaultRule.isRtl(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // entryIsRtl reruns a fixed-direction rule chosen by textIsRtl. In a left-to-right
        // context, the left-to-right mark is added when entryIsRtl holds or the scan says the text
        // starts right-to-left. In a right-to-left context, the right-to-left mark is added unless
        // entryIsRtl holds and the text does not start left-to-right.
        boolean entryIsRtl = (textIsRtl ? TextDirections.RTL : TextDirections.LTR).isRtl(charSequence, charSequence.length());
        String rlm = rlmMark;
        String lrm = lrmMark;
        spannableStringBuilder.append((!this.isRtl && (entryIsRtl || getEntryDirection(charSequence) == 1)) ? lrm : (!this.isRtl || (entryIsRtl && getEntryDirection(charSequence) != -1)) ? "" : rlm);
        // Only text whose estimated direction differs from the context is enclosed, in an
        // embedding control picked by textIsRtl and a closing control; matching text is appended
        // as is.
        if (textIsRtl != this.isRtl) {
            spannableStringBuilder.append(textIsRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        // Same selection rule as the leading mark, applied to the exit direction so that the mark
        // reflects how the text ends.
        boolean exitIsRtl = (textIsRtl ? TextDirections.RTL : TextDirections.LTR).isRtl(charSequence, charSequence.length());
        spannableStringBuilder.append((!this.isRtl && (exitIsRtl || getExitDirection(charSequence) == 1)) ? lrm : (!this.isRtl || (exitIsRtl && getExitDirection(charSequence) != -1)) ? "" : rlm);
        return spannableStringBuilder;
    }
}
