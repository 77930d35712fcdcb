/*
 * Serves book-storage file operations to React Native callers through Promise results: the books
 * directory path, clearing stored files by category, and deleting one named file. Removal goes
 * through FileCleaner.clearFilesInBatches, or a background task for the cache copy.
 * Caller-supplied names are joined to a base directory and must pass isWithin first. The methods
 * are static and do not read reactContext.
 */
package unnamed;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.Unit;

public final class CacheModule {
    public final ReactApplicationContext reactContext;

    public CacheModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    /**
     * Resolves with the books directory path, or with null when BookStorage returns no directory.
     */
    public static void getCacheDirPath(Promise promise) {
        File booksDir = BookStorage.getBooksDir();
        promise.resolve(booksDir != null ? booksDir.getPath() : null);
    }

    /**
     * Resolves true for the four known type strings even when their directories are missing, and
     * false for any other string; a null type throws NullPointerException from the string switch.
     */
    public static void clearCacheType(String type, Promise promise) {
        switch (type) {
            case "temporary-data": {
                File cacheBooksDir = BookStorage.getCacheBooksDir();
                if (cacheBooksDir != null) {
                    FileCleaner.clearFilesInBatches(BaseMessage.listOf(cacheBooksDir));
                }

                promise.resolve(Boolean.TRUE);
                return;
            }
            // Clears the cache directory first and then the books directory, each passed as a
            // one-element list.
            case "all": {
                File cacheBooksDir = BookStorage.getCacheBooksDir();
                if (cacheBooksDir != null) {
                    FileCleaner.clearFilesInBatches(BaseMessage.listOf(cacheBooksDir));
                }

                File booksDir = BookStorage.getBooksDir();
                if (booksDir != null) {
                    FileCleaner.clearFilesInBatches(BaseMessage.listOf(booksDir));
                }

                promise.resolve(Boolean.TRUE);
                return;
            }
            // Clears only entries one level inside each subfolder of the books directory: with
            // books/a/1, books/a/2 and books/x.txt, the list holds a/1 and a/2, while x.txt and
            // folder a are left out.
            case "paging-cache": {
                File booksDir = BookStorage.getBooksDir();
                if (booksDir != null && booksDir.exists()) {
                    File[] folders = booksDir.listFiles();
                    // listFiles returns null on an I/O error, so that case is treated as an empty
                    // listing.
                    if (folders == null) {
                        folders = new File[0];
                    }

                    // Collect the files inside each book folder; plain files contribute nothing.
                    ArrayList<File[]> folderContents = new ArrayList<>(folders.length);
                    for (int i = 0; i < folders.length; i++) {
                        File folder = folders[i];
                        File[] folderFiles;
                        if (folder.isDirectory()) {
                            folderFiles = folder.listFiles();
                            if (folderFiles == null) {
                                folderFiles = new File[0];
                            }
                        } else {
                            folderFiles = new File[0];
                        }

                        folderContents.add(folderFiles);
                    }

                    ArrayList<File> filePaths = new ArrayList<>();
                    for (File[] files : folderContents) {
                        CollectionUtils.addAll(filePaths, ArrayUtils.asList(files));
                    }

                    FileCleaner.clearFilesInBatches(Joiner.toList(filePaths));
                }

                promise.resolve(Boolean.TRUE);
                return;
            }
            case "book-data": {
                File booksDir = BookStorage.getBooksDir();
                if (booksDir != null) {
                    FileCleaner.clearFilesInBatches(BaseMessage.listOf(booksDir));
                }

                promise.resolve(Boolean.TRUE);
                return;
            }
            default:
                break;
        }

        promise.resolve(Boolean.FALSE);
    }

    /**
     * Starts deleting the cache copy in the background without waiting, then resolves true only if
     * a copy exists inside the books directory and was handed to the cleaner; otherwise false.
     */
    public static void deleteCacheFile(String fileName, Promise promise) {
        final File file = BookStorage.getCacheBooksDir();
        // Marks that the promise has already been resolved true, so the false resolution at the
        // end is skipped.
        Unit deleteFilesResult = null;
        if (file != null) {
            final File fileToDelete = new File(file.getAbsolutePath(), fileName);
            if (isWithin(file, fileToDelete)) {
                // Remove the cached copy in the background.
                CoroutineLaunchKt.launch(ScopeFactory.create(BackgroundDispatcher.instance), null, null, new DeleteFileTask(fileToDelete, null, 0), 3);
            }
        }

        File booksDir = BookStorage.getBooksDir();
        if (booksDir != null) {
            File fileToDelete = new File(booksDir.getAbsolutePath(), fileName);
            if (isWithin(booksDir, fileToDelete) && fileToDelete.exists()) {
                FileCleaner.clearFilesInBatches(BaseMessage.listOf(fileToDelete));
                promise.resolve(Boolean.TRUE);
                deleteFilesResult = Unit.INSTANCE;
            }

            if (deleteFilesResult != null) {
                return;
            }
        }

        promise.resolve(Boolean.FALSE);
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved first; the trailing
     * separator keeps /data/books2/x from matching base /data/books, and the base itself does not
     * count as inside. An IOException yields false.
     */
    private static boolean isWithin(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
