/*
 * Rewrites ePub stylesheet and HTML text held in a StringBuilder. For CSS, page-break- properties
 * are renamed to -webkit-column-break- and pt or px font sizes are converted to em. For HTML, the
 * same rules run only inside the head element, and then non-void self-closing tags get explicit
 * end tags. The file constructor reads the file and writes a backup next to it on first use. An
 * existing backup marks the content as already modified, which makes modify a no-op; the modified
 * flag set by each rule tells callers whether to write the result back.
 */
package com.jalvinor.reader.epub.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpubContentModifier {
    enum Type {
        CSS_MODIFIER,
        HTML_MODIFIER
    }

    private final Type type;
    private boolean modified;

    private File contentFile;

    private final StringBuilder contentString;

    EpubContentModifier(String content, Type type) {
        contentString = new StringBuilder(content);

        this.type = type;
    }

    EpubContentModifier(File contentFile, Type type) throws IOException {
        this(stringContentOfFile(contentFile), type);
        this.contentFile = contentFile;
        backupContentFile();
    }

    // backup support
    private File getBackupFile() {
        // The fixed suffix lets the backup path be derived from the content file alone, so the
        // backup's existence carries over between loads.
        return new File(contentFile.getPath() + ".ridibackup");
    }

    private void backupContentFile() throws IOException {
        File backupFile = getBackupFile();

        if (backupFile.exists()) {
            // an existing backup means the file was already modified
            modified = true;
            return;
        }

        // The backup holds the text just read, because no rule has run yet.
        writeContentToFile(backupFile);
    }

    private void writeContentToFile(File file) throws IOException {
        try (FileWriter output = new FileWriter(file)) {
            output.write(getContent());
        }
    }

    boolean isModified() {
        return modified;
    }

    String modify() {
        // Content already marked modified, because a backup existed, is returned unchanged.
        if (!modified) {
            if (type == Type.CSS_MODIFIER) {
                replaceStyle(contentString);
            } else if (type == Type.HTML_MODIFIER) {
                replaceStyleInHTML();
                replaceSelfClosingWithEndTag();
            }
        }

        return contentString.toString();
    }

    String getContent() {
        return contentString.toString();
    }

    private void replaceAttributeOfPageBreak(StringBuilder builder) {
        String pageBreakAttribute = "-webkit-column-break-";
        int changedLength = 0;
        Pattern pattern = Pattern.compile("(?i)page-break-");

        Matcher matcher = pattern.matcher(builder.toString());
        // The matcher scans the original string while the builder grows, so changedLength adds the
        // shift built up so far. Each hit adds 10 characters: "-webkit-column-break-" has 21 and
        // "page-break-" has 11.
        while (matcher.find()) {
            builder.replace(matcher.start() + changedLength, matcher.end() + changedLength, pageBreakAttribute);
            changedLength +=  pageBreakAttribute.length() - "page-break-".length();
            modified = true;
        }
    }

    private void replaceUnitOfFontSize(StringBuilder builder) {
        String content = builder.toString();

        // Only whole-number values match; "12.5px" is left alone, because "." follows the digits
        // where pt or px is required.
        Pattern pattern = Pattern.compile("(?i)font-size\\s*:\\s*(\\d+)((pt)|(px))");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            MatchResult matchResult = matcher.toMatchResult();
            float em = 0;
            float value = Float.parseFloat(matchResult.group(1));
            if (matchResult.group(2).toLowerCase(Locale.ENGLISH).equals("pt")) {
                // 12pt and 16px both map to 1em; for example, "font-size:18pt" becomes "font-size:
                // 1.500em".
                em = value / 12f;
            } else if (matchResult.group(2).toLowerCase(Locale.ENGLISH).equals("px")) {
                em = value / 16f;
            }
            String sub = String.format(Locale.US, "font-size: %.3fem", em);
            content = content.substring(0, matchResult.start()) + sub + content.substring(matchResult.end());
            // The matcher restarts on the new string. Converted text ends in "em", so it never
            // matches again, and the loop ends when no pt or px size is left.
            matcher.reset(content);
            modified = true;
        }

        // The builder is refilled in place, so the caller's reference sees the result.
        builder.delete(0, builder.length());
        builder.append(content);
    }

    private void replaceStyle(StringBuilder builder) {
        replaceAttributeOfPageBreak(builder);
        replaceUnitOfFontSize(builder);
    }

    private void replaceStyleInHTML() {
        // Greedy: matches from the first "<head" to the last "</head" in the text.
        Pattern pattern = Pattern.compile("<head[\\s\\S]{0,}</head");
        Matcher matcher = pattern.matcher(contentString);

        if (matcher.find()) {
            int from = matcher.start();
            int to = matcher.end();
            StringBuilder builder = new StringBuilder(contentString.substring(from, to));
            replaceStyle(builder);
            // Only a changed head is spliced back over the original span.
            if (modified) {
                contentString.replace(from, to, builder.toString());
            }
        }
    }

    private void replaceSelfClosingWithEndTag() {
        // Captures a tag name and its attributes when they end in "/>", as in <div class="a"/>.
        final Pattern headRegex = Pattern.compile("<\\s*([^\\s>]+)([^>]*)/\\s*>");
        Matcher selfClosingMather = headRegex.matcher(contentString.toString());

        // Takes the tag name: for <div class="a"/> it matches "div " and trims it to "div"; for
        // <br/> it matches "br/" and the "/" is then removed.
        Pattern spaceRegex = Pattern.compile("[^<].*?[\\s/]");
        int changedLength = 0;
        int selfClosingEndStringSize = 2;

        while (selfClosingMather.find()) {
            int from = selfClosingMather.start() + changedLength;
            int to = selfClosingMather.end() + changedLength;
            String target = contentString.substring(from, to);
            Matcher spaceMatcher = spaceRegex.matcher(target);
            if (spaceMatcher.find()) {
                String rightTag = target.substring(spaceMatcher.start(), spaceMatcher.end()).trim().replaceAll("/", "");
                if (!voidElementCheck(rightTag)) {
                    String endTag = String.format(Locale.US, "></%s>", rightTag);
                    // The final "/>" is replaced, so <div class="a"/> becomes <div
                    // class="a"></div>.
                    contentString.replace(to - selfClosingEndStringSize, to, endTag);
                    // Later match positions come from the original string, so they are shifted by
                    // the growth so far: the end tag's length minus 2, which is 5 for "></div>".
                    changedLength += endTag.length() - selfClosingEndStringSize;
                    modified = true;
                }
            }
        }
    }

    private boolean voidElementCheck(String tagName) {
        // HTML void elements must not get an end tag, so they stay self-closing; the comparison
        // ignores case.
        String[] list = {"area", "base", "br", "col", "embed", "hr", "img", "input", "keygen", "link", "meta", "param", "source", "track", "wbr"};

        for (String element : list) {
            if (tagName.equalsIgnoreCase(element)) { return true; }
        }

        return false;
    }

    void writeToFile() throws IOException {
        if (contentFile == null) return;
        try {
            writeContentToFile(contentFile);
        } catch (IOException e) {
            // On failure the backup is deleted, so the next load does not treat a possibly
            // half-written file as already modified.
            getBackupFile().delete();
            throw e;
        }
    }

    private static String stringContentOfFile(File file) throws IOException {
        StringBuilder buffer = new StringBuilder();
        try (FileReader fileReader = new FileReader(file)) {
            BufferedReader reader = new BufferedReader(fileReader);
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so every line ends in "\n", including the last
                // one; the text can therefore differ from the file even when no rule changes it.
                buffer.append(line).append('\n');
            }
        }
        return buffer.toString();
    }
}
