/*
 * Supplier that builds one of nine results from a stored int and object, chosen by kind: log
 * message text, a view lookup, or a call to an outside helper. Both constructors set the same
 * three fields and differ only in the order of the int and the object.
 */
package unnamed;

import android.app.Activity;

import com.braze.ui.support.ViewUtils;
import com.facebook.react.uimanager.ViewManagerRegistry;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

public final class ValueSupplier implements Provider {
    public final int kind;
    public final int intArg;
    public final Object objectArg;

    /**
     * Takes the int first and the object second; kind is always the last argument.
     */
    public ValueSupplier(int i, Object obj, int i2) {
        this.kind = i2;
        this.intArg = i;
        this.objectArg = obj;
    }

    @Override // unnamed.Provider
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "HTTP response code was " + this.intArg + ". Bitmap with url " + ((URL) this.objectArg) + " could not be downloaded.";
            case 1:
                StringBuilder sb = new StringBuilder("Deleting DataStore file: ");
                sb.append(((File) this.objectArg).getName());
                sb.append(" (attempt ");
                // Shows the attempt counted from one, so intArg 0 reads "(attempt 1)".
                sb.append(this.intArg + 1);
                sb.append(")");
                return sb.toString();
            case 2:
                // Appends the downloader's retryLimit after the attempt number, so with limit 3
                // the text ends with "of 3".
                return StringBuilders.of(this.intArg, "Image download attempt ", " of ").append(((ImageDownloader) this.objectArg).retryLimit).toString();
            case 3:
                // Returns the view found under intArg in the popover, or whatever findViewById
                // gives when no view has that ID.
                return ((FootnotePopover) this.objectArg).findViewById(this.intArg);
            case 4:
                return ViewManagerRegistry.d((ArrayList) this.objectArg, this.intArg);
            case 5:
                return ViewUtils.c(this.intArg, (Activity) this.objectArg);
            case 6:
                return ViewUtils.e(this.intArg, (ViewHost) this.objectArg);
            case 7:
                return bo.app.l3.a(this.intArg, (bo.app.l3) this.objectArg);
            // Every kind from 8 up, and any negative kind, falls through to this helper call,
            // which needs objectArg to be an Integer.
            default:
                return bo.app.ne.a((Integer) this.objectArg, this.intArg);
        }
    }

    public ValueSupplier(Object obj, int i, int i2) {
        this.kind = i2;
        this.objectArg = obj;
        this.intArg = i;
    }
}
