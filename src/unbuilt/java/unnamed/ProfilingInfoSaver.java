/*
 * Consumer that takes an integer, wraps it in a ProfilingRecord inside ProfilingManagerInfo,
 * encodes that as JSON and writes it to the "profiling-manager-info" file of the session fixed at
 * construction. An IOException is logged as a warning that includes the session id and is not
 * rethrown, so the caller never learns that the write failed.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.function.Consumer;

public final class ProfilingInfoSaver
implements Consumer {
    public final ValueRef owner;
    public final String sessionId;

    public ProfilingInfoSaver(ValueRef owner, String sessionId) {
        this.owner = owner;
        this.sessionId = sessionId;
    }

    @Override
    public final void accept(Object object) {
        String sessionId = this.sessionId;
        int idx = ((Integer)object).intValue();
        // The persistence object is read from owner on each call, so whatever owner holds at that
        // moment is used.
        ReportPersistence persistence = (ReportPersistence)this.owner.value;
        ProfilingRecord out = new ProfilingRecord(idx);
        ProfilingManagerInfo info = new ProfilingManagerInfo(out);
        try {
            String json = ReportJsonTransform.ENCODER.encode(info);
            ReportPersistence.writeTextFile(persistence.fileStore.getSessionFile(sessionId, "profiling-manager-info"), json);
            return;
        }
        catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist Profiling Manager info " + sessionId, e);
            return;
        }
    }
}
