/*
 * Prepares an ePub for reading and serves its parsed structure. loadData builds a per-book
 * directory in the book data store from the file name and unpacks the archive into its "extracted"
 * folder, unless a newer copy already exists. It then parses the folder with EpubParser, copies
 * spines, nav points and flags into fields, and rewrites each listed CSS file once. The getters
 * only read those fields, so they rely on loadData having returned 0 first. The remaining private
 * helpers join a collection of files into one input stream and read archive entries from it.
 */
package com.jalvinor.reader.epub.core;

import android.text.TextUtils;
import android.util.Log;

import com.jalvinor.reader.core.core.BookDataSource;
import com.jalvinor.reader.core.extension.StorageHelper;
import com.jalvinor.reader.core.extension.ZipHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.io.FilesKt;

public class EpubBookDataSource implements BookDataSource {
    /**
     * Set before extraction begins, so it holds the book directory even when extraction or parsing
     * fails later.
     */
    private String dataPath;

    private List<EpubSpine> spines;
    private List<EpubNavPoint> navPoints;

    private byte[] secretKey;
    private boolean fontFileEmbedded;
    private boolean gilbut;

    // for BookDataSource interface
    // Returns 0 on success, 1 for an invalid file, 2 when storage is unreachable, 3 when unzipping fails.
    @Override
    public int loadData(final String filePath, final BookDataSource.ProgressUpdater progressUpdater) {
        final File file = new File(filePath);
        if (filePath.length() == 0 || !file.exists()) { return 1; }

        final File dataDir = StorageHelper.getBookDataDirectoryStore();
        if (dataDir == null) { return 2; }
        // Only the last extension is stripped: "a.b.epub" gives the directory "a.b", and a name
        // without a dot is used as it is.
        final int extIndex = file.getName().lastIndexOf(".");
        final String fileName = extIndex < 0 ? file.getName() : file.getName().substring(0, extIndex);
        final String dataPath = new File(dataDir, fileName).getPath();
        this.dataPath = dataPath;

        int ret = extract(filePath, dataPath, progressUpdater);
        if (ret != 0) {
            return ret;
        } else {
            // Progress is set to the maximum after extraction. This covers the share extract
            // leaves unused and the case where extract returned early without unpacking.
            progressUpdater.updateProgress(progressUpdater.getMaxProgress());
        }

        final File epubDataDir = new File(dataPath, "extracted");
        try {
            // Any parse or CSS failure, including an IOException from the content modifier, is
            // logged and reported as an invalid file (1).
            final EpubParser.Context context = EpubParser.parseReaderData(epubDataDir);
            setupFields(context);
            processCss(context);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Failed to load ePub data.", e);
            return 1;
        }

        return 0;
    }

    private int extract(String filePath, String dataPath, final BookDataSource.ProgressUpdater progressUpdater) {
        final File file = new File(filePath);
        // A missing file returns success without extracting anything.
        if (!file.exists()) return 0;

        final File dataDir = new File(dataPath, "extracted");
        if (dataDir.exists()) {
            // An extracted folder that is newer than the archive is reused; an older one is
            // deleted and rebuilt, so stale files are never mixed with new ones.
            if (dataDir.lastModified() > file.lastModified()) return 0;
            FilesKt.deleteRecursively(dataDir);
        }

        progressUpdater.showLongTimeMessage();

        int currentProgress = progressUpdater.getCurrentProgress();
        int remainProgress = progressUpdater.getMaxProgress() - currentProgress;
        // Extraction moves progress only inside a window that starts at the current value plus
        // half the remaining span and grows by up to four tenths of it. With current 0 and max
        // 100, progress runs from 50 to 90, and loadData then sets 100.
        int progressBeforeExtract = remainProgress * 5 / 10;
        int progressOfExtract = remainProgress * 4 / 10;
        final long total = file.length();
        if (!ZipHelper.unzip(file, dataDir, false, current -> {
            // The division is done in double so the ratio is not cut to 0 by integer division
            // before it is scaled.
            int progressByExtract = (int) ((double) current / total * progressOfExtract);
            progressUpdater.updateProgress(currentProgress + progressBeforeExtract + progressByExtract);
        })) {
            // A failed unzip leaves no partial folder behind, so a later load cannot reuse it as
            // newer than the archive.
            FilesKt.deleteRecursively(dataDir);
            return 3;
        }

        return 0;
    }

    private void setupFields(EpubParser.Context context) {
        spines = context.spines;
        navPoints = context.navPoints;
        fontFileEmbedded = context.hasFontFile;
        // True only when the publisher field is non-empty and contains one fixed publisher name.
        gilbut = !TextUtils.isEmpty(context.publisher) && context.publisher.contains("길벗");
    }

    private void processCss(EpubParser.Context context) throws Exception {
        for (String cssPath : context.cssPaths) {
            final File file = new File(context.contentsBaseDir, cssPath);
            if (file.exists()) {
                final EpubContentModifier modifier = new EpubContentModifier(file, EpubContentModifier.Type.CSS_MODIFIER);
                // A modifier that finds an existing backup reports modified right after
                // construction, so files rewritten on an earlier load are skipped.
                if (modifier.isModified()) continue;
                modifier.modify();
                // The file is written back only when a rule really changed the text; the backup
                // made in the constructor stays either way.
                if (modifier.isModified()) modifier.writeToFile();
            }
        }
    }

    // for BookDataSource interface
    @Override
    public String getDataPath() {
        return dataPath;
    }

    @Override
    public int getNumSpines() {
        return spines.size();
    }

    @Override
    public EpubSpine getSpine(int idx) {
        return spines.get(idx);
    }

    @Override
    public EpubSpine getFirstReadableSpine() {
        for (EpubSpine spine : spines) {
            // isBlacklistedSpine always returns false, so this returns the first spine, or null
            // for an empty list.
            if (isBlacklistedSpine(spine)) continue;
            return spine;
        }
        return null;
    }

    @Override
    public boolean isBlacklistedSpine(int idx) {
        return false;
    }

    public boolean isBlacklistedSpine(EpubSpine spine) { return false; }

    @Override
    public EpubSpine getSpineFromFilePath(String path) {
        for (int i = 0; i < spines.size(); i++) {
            EpubSpine spine = spines.get(i);
            String contentsSrc = spine.getContentsSrc();
            // Joins baseUrl with the last path segment of contentsSrc. For example, base
            // "/x/OEBPS/" and src "text/ch1.xhtml" give "/x/OEBPS/ch1.xhtml", which is compared
            // with path as File normalizes it.
            String filePath = spine.getBaseUrl() + contentsSrc.substring(contentsSrc.lastIndexOf('/') + 1);
            if (filePath.equals(new File(path).getPath())) {
                return spine;
            }
        }
        return null;
    }

    @Override
    public List<EpubNavPoint> getNavPoints() {
        // A read-only view; later changes to the underlying list still show through it.
        return Collections.unmodifiableList(navPoints);
    }

    @Override
    public byte[] getSecretKey() {
        return secretKey;
    }

    @Override
    public boolean isFontFileEmbedded() {
        return fontFileEmbedded;
    }

    @Override
    public boolean isGilbut() {
        return gilbut;
    }

    private boolean extractSpineInfo(File epubDataPath, Collection<File> sampleFileCollection) {
        try {
            // Unpacks the container file from the joined stream and parses it to find the OPF
            // path. A fresh joined stream is then opened to unpack the OPF.
            if (!ZipHelper.unzipSelectedFile(getSequenceInputStream(sampleFileCollection), epubDataPath,
                    EpubParser.CONTAINER_PATH)) return false;

            final EpubParser.Context containerContext = EpubParser.parseContainer(epubDataPath);
            if (containerContext.opfPath == null) return false;
            if (!ZipHelper.unzipSelectedFile(getSequenceInputStream(sampleFileCollection),
                    epubDataPath, containerContext.opfPath)) return false;
            EpubParser.parseSpinePath(containerContext);

            // Succeeds only when the OPF lists at least one spine; any exception is logged and
            // counts as a failure.
            return !containerContext.spines.isEmpty();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "error while unzip", e);
        }

        return false;
    }

    // Helper
    private SequenceInputStream getSequenceInputStream(Collection<File> files) {
        // The files are read one after another in collection order, as one continuous stream.
        List<FileInputStream> inputStreamList = new ArrayList<>();

        try {
            for (File file : files) {
                FileInputStream inputStream = new FileInputStream(file);
                inputStreamList.add(inputStream);
            }

            return new SequenceInputStream(Collections.enumeration(inputStreamList));
        } catch (FileNotFoundException e) {
            // If any file is missing, null is returned in place of a stream.
            return null;
        }
    }

    private EpubSpine getSpineByFileName(List<EpubSpine> spines, String fileName) {
        for (EpubSpine spine : spines) {
            // Matches on the text after the last platform separator, so "text/ch1.xhtml" matches
            // the fileName "ch1.xhtml".
            if (spine.getContentsSrc().substring(spine.getContentsSrc().lastIndexOf(File.separator)+1).equals(fileName)) {
                return spine;
            }
        }
        return null;
    }

    private long getFilesSize(Collection<File> files) {
        long size = 0;
        for (File file : files) {
            // A file that does not exist adds 0, because File.length returns 0 for it.
            size += file.length();
        }
        return size;
    }
}
