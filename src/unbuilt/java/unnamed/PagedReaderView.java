/*
 * Hosts a paged comic reader inside a React Native view. It turns an image source into a download
 * configuration for the PagerController and forwards display settings to that controller.
 * loadPages hashes every page's url and size to pick a per-book folder under either the books
 * directory or the temporary cache directory. It maps each page to a cached or new file there.
 * Only when every page succeeds does it install the configuration on the controller, optionally
 * queue all downloads, report a result code and refresh. Zoom and tap setters act on an existing
 * reader view directly, while gap, direction and layout setters post a deferred change.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import com.facebook.react.uimanager.ThemedReactContext;

import java.io.File;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class PagedReaderView extends PagerView {
    public final ThemedReactContext reactContext2;
    public ReadingDirection direction;
    public float contentsGap;
    public float minimumZoomScale;
    public float maximumZoomScale;
    public boolean singleOnFirstPage;
    public boolean useAspectFitWidthWhenScrolling;


    @Override
    public final boolean isDoublePageEnabled() {
        PagerState state = (PagerState) ((PagerController) getController()).state;
        return state != null && state.direction == ReadingDirection.RTL;
    }

    /**
     * Reloads pages from the source the view already holds; it does nothing when no source has
     * been set.
     */
    @Override
    public final void applyPendingSource() {
        RNSource source = (RNSource) getSource();
        if (source == null) return;

        loadPages(source);
    }

    /**
     * The object must be an RNSource, or the cast throws ClassCastException.
     */
    @Override
    public final void loadSource(Object source) {
        loadPages((RNSource) source);
    }

    /**
     * Builds a fresh download configuration on each call and touches the controller only when the
     * result code is 0. On any other code the callback still receives the code, but the controller
     * keeps its previous source, index and configuration.
     */
    public final void loadPages(RNSource source) {

        PagerController controller = (PagerController) getController();
        ArrayList images = source.images;

        // initialPage counts from one while the controller index counts from zero, so initialPage
        // 3 gives index 2; a missing page leaves the index null.
        Integer initialIndex = source.initialPage != null
                ? Integer.valueOf(source.initialPage.intValue() - 1)
                : null;

        boolean useTemporaryCache = source.isUseTemporaryCache;
        boolean useLazyDownloading = source.isUseLazyDownloading;
        int lazyPageRange = source.lazyDownloadPageRange;

        SwitchingFunction callback = new SwitchingFunction(27, this);

        controller.getClass();

        // The configuration collects, in page order, the url and file pairs, the destination files
        // and the page sizes filled in below.
        ImageDownloadConfig downloadConfig = new ImageDownloadConfig(new DownloadSource(5, controller));

        ArrayList pairs = (ArrayList) downloadConfig.pairs;
        ArrayList files = (ArrayList) downloadConfig.files;

        // folder key: hash over every page's url and size
        String cacheKey;
        // An empty image list yields no key, so the load ends with result code 4.
        if (images.isEmpty()) {
            cacheKey = null;
        } else {
            ArrayList imageStrings = new ArrayList(CollectionUtils.collectionSizeOrDefault(images, 10));
            Iterator iterator = images.iterator();
            while (iterator.hasNext()) {
                ComicImage it = (ComicImage) iterator.next();
                StringBuilder sb = new StringBuilder();
                sb.append(it.url);
                sb.append("|");
                sb.append(it.getSize().width);
                sb.append("|");
                sb.append(it.getSize().height);
                imageStrings.add(sb.toString());
            }
            // Each entry has the form url|width|height and the entries are joined with commas.
            // Reordering the pages or changing any url or size therefore produces a different
            // folder.
            String text = Joiner.joinToString(imageStrings, ",", null, null, null, 62);
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                byte[] bytes = text.getBytes(Charsets.UTF_8);
                byte[] digest = messageDigest.digest(bytes);
                digest.getClass();
                // The SHA-256 digest becomes one string with no separator; if the algorithm cannot
                // be obtained, the key stays null and the load ends with code 4.
                cacheKey = ByteArrays.joinToString(digest, "", new DispatchFunction2(5), 30);
            } catch (Exception e) {
                cacheKey = null;
            }
        }

        // 0 = ready, 2 = no storage folder, 4 = hashing failed, 5 = invalid url
        int resultCode;
        buildConfig:
        {
            if (cacheKey != null) {
                File booksDir;
                // The temporary flag chooses between the cache directory and the persistent books
                // directory, so the same key lands in a different folder for each.
                if (useTemporaryCache) {
                    booksDir = BookStorage.getCacheBooksDir();
                } else {
                    booksDir = BookStorage.getBooksDir();
                }

                if (booksDir == null) {
                    resultCode = 2;
                } else {
                    // The folder path is recorded on the configuration even if a later page fails;
                    // the configuration only reaches the controller on code 0.
                    String shortCacheKey = TextUtils2.truncateTo(32, cacheKey);
                    File folder = new File(booksDir, shortCacheKey);
                    downloadConfig.directoryPath = folder.getPath();

                    // listFiles returns null when the folder does not exist yet, for example on a
                    // first load. The empty map then gives every page a new file.
                    File[] existingFiles = folder.listFiles();
                    Map cacheFileMap;
                    if (existingFiles != null) {
                        // The map is sized from the file count, but never below 16.
                        int capacity = MapCapacity.capacity(existingFiles.length);
                        if (capacity < 16) capacity = 16;

                        cacheFileMap = new LinkedHashMap(capacity);
                        // Two files that share a base name, such as a.jpg and a.png, map to the
                        // same key, and the one listed later wins.
                        for (File file : existingFiles) {
                            // key is the file name without extension
                            String fileKey = file.getName();
                            int dotIndex = TextUtils2.indexOf(fileKey, 0, 6, ".");
                            if (dotIndex != -1) {
                                fileKey = fileKey.substring(0, dotIndex);
                            }
                            cacheFileMap.put(fileKey, file);
                        }
                    } else {
                        cacheFileMap = EmptyMaps.INSTANCE;
                    }

                    // Walks the pages in order, with index as the page position; reaching the end
                    // after every page succeeds is the only way to get code 0.
                    Iterator iterator = images.iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            resultCode = 0;
                            break buildConfig;
                        }
                        ComicImage image = (ComicImage) iterator.next();
                        String url = image.url;
                        float width = image.getSize().width;
                        int nextIndex = index + 1;
                        // Each page gets its own SHA-256 over url|width|height, so two pages with
                        // the same url and size resolve to the same file.
                        String sizeKey = url + "|" + width + "|" + image.getSize().height;
                        String imageHash;
                        try {
                            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                            byte[] bytes = sizeKey.getBytes(Charsets.UTF_8);
                            byte[] digest = messageDigest.digest(bytes);
                            imageHash = ByteArrays.joinToString(digest, "", new DispatchFunction2(27), 30);
                        } catch (Exception e) {
                            imageHash = null;
                        }
                        // A hashing failure leaves the loop through this plain break and falls
                        // through to code 4 below.
                        if (imageHash == null) {
                            break;
                        }

                        URL validUrl;
                        try {
                            // A url the URL constructor rejects stops the whole load with code 5,
                            // even when earlier pages were fine.
                            validUrl = new URL(image.url);
                        } catch (Throwable exception) {
                            validUrl = null;
                        }
                        if (validUrl == null) {
                            resultCode = 5;
                            break buildConfig;
                        }

                        // Folder names and page file names both go through the same truncateTo(32,
                        // ...) cut. That is why files written by an earlier load can be found
                        // again by name.
                        String fileKey = TextUtils2.truncateTo(32, imageHash);
                        File destinationFile = (File) cacheFileMap.get(fileKey);
                        // An existing cached file is reused whatever its extension; otherwise a
                        // new .jpg path in the folder is planned, and that file need not exist
                        // yet.
                        if (destinationFile != null) {
                            files.add(destinationFile);
                        } else {
                            destinationFile = new File(folder, fileKey.concat(".jpg"));
                            files.add(destinationFile);
                        }

                        ((SparseArray) downloadConfig.imageSizes).append(index, image.getSize());
                        // Pairs, files and sizes are appended together, so position i in each list
                        // refers to page i.
                        pairs.add(new Pair(validUrl, destinationFile));
                        index = nextIndex;
                    }
                    // Reached only through the break on a failed page hash.
                    resultCode = 4;
                }
            } else {
                // There is no folder key, either because the image list is empty or because
                // hashing it failed.
                resultCode = 4;
            }
        }

        // Only code 0 installs the new state on the controller, and the callback runs before
        // refresh(true).
        if (resultCode == 0) {
            controller.hasSource = true;
            controller.initialIndex = initialIndex;
            controller.downloadConfig = downloadConfig;
            // Without lazy downloading, every page pair is queued at once, keyed by its page
            // index. In lazy mode nothing is queued here, and only lazyPageRange is stored.
            if (!useLazyDownloading) {
                int pairIndex = 0;
                Iterator iterator = pairs.iterator();
                while (iterator.hasNext()) {
                    int currentIndex = pairIndex++;
                    // pairIndex++ turns negative only after Integer.MAX_VALUE pages; in that case
                    // the code throws instead of queuing a negative index.
                    if (currentIndex < 0) {
                        BaseMessage.throwIndexOverflow();
                        throw null;
                    }
                    Pair pageSource = (Pair) iterator.next();
                    ((ChannelHolder) downloadConfig.channelHolder).put(currentIndex, (URL) pageSource.a, (File) pageSource.b);
                }
            }
            controller.lazyPageRange = lazyPageRange;
            callback.invoke(resultCode);
            controller.refresh(true);
        } else {
            // Failure codes 2, 4 and 5 go only to the callback.
            callback.invoke(resultCode);
        }

    }


    public final float getContentsGap() {
        return contentsGap;
    }

    public final ReadingDirection getDirection() {
        return direction;
    }

    public final float getMaximumZoomScale() {
        return maximumZoomScale;
    }

    public final float getMinimumZoomScale() {
        return minimumZoomScale;
    }

    /**
     * Posts the new and previous gap to the controller before storing the new value here, so the
     * change carries the old value. The direction, single-first-page and aspect-fit setters follow
     * the same pattern, each passing a different constant to DeferredUpdate.
     */
    public final void setContentsGap(float value) {
        float previous = this.contentsGap;
        PagerController controller = (PagerController) getController();
        ValueChange valueChange = new ValueChange(value, previous);
        DeferredUpdate dispatch = new DeferredUpdate(valueChange, 5);
        controller.post(dispatch);

        this.contentsGap = value;

    }

    public final void setDirection(ReadingDirection direction) {
        // direction.getClass() throws NullPointerException on null before anything is posted.
        direction.getClass();

        PagerController controller = (PagerController) this.getController();
        ValueChange change = new ValueChange(direction, this.direction);
        DeferredUpdate dispatch = new DeferredUpdate(change, 6);
        controller.post(dispatch);
        this.direction = direction;

    }

    /**
     * Applies the flag to an existing reader view at once and also stores it on the controller, so
     * the value is kept even when no reader view exists yet.
     */
    public final void setDoubleTapZoomEnabled(boolean isEnabled) {
        PagerController controller = ((PagerController) this.getController());
        if (controller.hasReaderView()) {
            ReaderView readerView = controller.readerView;
            if (readerView == null) {
                ReflectionUtils.throwUninitialized("readerView");
                throw null;
            }
            readerView.setDoubleTapScalingEnabled(isEnabled);
        }
        controller.doubleTapScalingEnabled = isEnabled;
    }

    /**
     * Passes the flag only to an existing reader view; no copy is stored on the controller or on
     * this view.
     */
    public final void setKeepScrollOffsetEnabled(boolean isEnabled) {
        PagerController controller = (PagerController) this.getController();
        if (controller.hasReaderView()) {
            ReaderView readerView = controller.readerView;
            if (readerView == null) {
                ReflectionUtils.throwUninitialized("readerView");
                throw null;
            }
            readerView.setKeepScrollOffsetEnabled(isEnabled);
        }
    }

    /**
     * The reader view takes both bounds in one call, so the controller's current minimum is paired
     * with the new maximum. The maximum is then stored on both the controller and this view.
     */
    public final void setMaximumZoomScale(float maxZoom) {
        PagerController controller = (PagerController) this.getController();
        if (controller.hasReaderView()) {
            ReaderView readerView = controller.readerView;
            if (readerView == null) {
                ReflectionUtils.throwUninitialized("readerView");
                throw null;
            }
            readerView.setZoomScales(
                    controller.minimumZoomScale,
                    maxZoom
            );
        }
        controller.maximumZoomScale = maxZoom;
        this.maximumZoomScale = maxZoom;

    }

    /**
     * Works like setMaximumZoomScale: the new minimum is paired with the controller's stored
     * maximum before both copies are updated.
     */
    public final void setMinimumZoomScale(float minZoom) {
        PagerController controller = (PagerController) getController();
        if (controller.hasReaderView()) {
            ReaderView readerView = controller.readerView;
            if (readerView == null) {
                ReflectionUtils.throwUninitialized("readerView");
                throw null;
            }
            readerView.setZoomScales(minZoom, controller.maximumZoomScale);
        }
        controller.minimumZoomScale = minZoom;
        this.minimumZoomScale = minZoom;

    }

    public final void setResetZoomOnPageChangeEnabled(boolean isEnabled) {
        PagerController controller = (PagerController) this.getController();
        if (controller.hasReaderView()) {
            ReaderView readerView = controller.readerView;
            if (readerView == null) {
                ReflectionUtils.throwUninitialized("readerView");
                throw null;
            }
            readerView.setResetZoomOnPageChangeEnabled(isEnabled);
        }
        controller.resetZoomOnPageChange = isEnabled;
    }

    public final void setSingleOnFirstPageEnabled(boolean value) {
        boolean previous = this.singleOnFirstPage;
        PagerController controller = (PagerController) this.getController();
        ValueChange change = new ValueChange(value, previous);
        DeferredUpdate dispatch = new DeferredUpdate(change, 4);
        controller.post(dispatch);
        this.singleOnFirstPage = value;
    }


    public final void setUseAspectFitWidthWhenScrollMode(boolean value) {
        boolean previous = this.useAspectFitWidthWhenScrolling;

        PagerController controller = (PagerController) this.getController();
        ValueChange change = new ValueChange(value, previous);
        DeferredUpdate dispatch = new DeferredUpdate(change, 3);
        controller.post(dispatch);

        this.useAspectFitWidthWhenScrolling = value;
    }

    /**
     * Starts left-to-right with zoom bounds of 1.0 to 3.0, then creates the controller with a
     * reader view factory that holds this view and its context.
     */
    public PagedReaderView(ThemedReactContext reactContext) {
        super(reactContext);
        this.reactContext2 = reactContext;
        this.direction = ReadingDirection.LTR;
        this.minimumZoomScale = 1.0f;
        this.maximumZoomScale = 3.0f;
        Context context = this.getContext();

        ReaderViewFactory readerViewFactory = new ReaderViewFactory(this, context);

        PagerController controller = new PagerController(readerViewFactory);
        this.setController(controller);
    }

}
