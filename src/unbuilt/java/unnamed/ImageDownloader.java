/*
 * Holds settings for image downloads: a request provider, a result handler built around one shared
 * helper, a timeout provider, and a retry limit of 3. The fields are final and are set only in the
 * constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ImageDownloader {
    public static final bo.app.nb sharedHelper;

    public static final String TAG;

    public final Provider requestSupplier;
    /**
     * Always 3; ValueSupplier's attempt message reads it as the total attempt count.
     */
    public final int retryLimit;

    public final Function1 resultHandler;

    public final Provider timeoutSupplier;

    static {
        // Created once in the static block and shared by the result handlers of all instances.
        sharedHelper = new bo.app.nb();
        TAG = LogTags.tagFor(ImageDownloader.class);
    }

    public ImageDownloader(RequestProvider requestProvider) {
        Function1 handler = new bo.app.lb(sharedHelper);
        Provider timeoutProvider = new IndexedProvider(25);
        this.retryLimit = 3;
        this.requestSupplier = requestProvider;
        this.resultHandler = handler;
        this.timeoutSupplier = timeoutProvider;
    }
}
