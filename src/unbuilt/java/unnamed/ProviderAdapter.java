/*
 * Groups static helpers that each build a message and throw, alongside one object that implements
 * many callback interfaces. Each interface method has fixed behavior, and only get() reads kind,
 * using it to choose a gesture-handler view manager. apply reads transport contexts from SQLite,
 * apply2 finishes a Crashlytics enqueue, and accept releases a held resource.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.NativeMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.UIManager;
import com.facebook.react.bridge.UIManagerProvider;
import com.facebook.react.common.SurfaceDelegate;
import com.facebook.react.common.SurfaceDelegateFactory;
import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.uimanager.UIConstantsProviderBinding;
import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerDetectorViewManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager;

import java.io.File;
import java.io.InvalidObjectException;
import java.util.ArrayList;

import javax.inject.Provider;

public final class ProviderAdapter implements ExtractorSupplier, Provider, UIConstantsProviderBinding.DefaultEventTypesProvider, UIManagerProvider, SurfaceDelegateFactory, ValueMapper, ConsumerAction, ThrowingFunction {
    public final int kind;

    public ProviderAdapter(int kind) {
        this.kind = kind;
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * capacity only sizes the builder. The message is extrasBytes followed by priority, so "x" and
     * 7 give "x7".
     */
    public static void throwIllegalState(int capacity, int priority, Object extrasBytes) {
        StringBuilder detailMessage = new StringBuilder(capacity);
        detailMessage.append(extrasBytes);
        detailMessage.append(priority);
        String message = detailMessage.toString();
        throw new IllegalStateException(message);
    }

    /**
     * The parts join without extra spaces: value "a", key 7, expected "b" and suffix "c" give
     * "Expected a for key: 7bc instead."
     */
    public static void throwExpectedKey(int key, Object value, Object expected, Object messageSuffix) {
        StringBuilder msg = new StringBuilder("Expected ");
        msg.append(value);
        msg.append(" for key: ");
        msg.append(key);
        msg.append(expected);
        msg.append(messageSuffix);
        msg.append(" instead.");
        throw new IllegalStateException(msg.toString());
    }

    public static void throwIllegalStateWithValue(int value, String prefix) {
        StringBuilder detailMessage = new StringBuilder(prefix);
        detailMessage.append(value);
        String message = detailMessage.toString();
        throw new IllegalStateException(message);
    }

    /**
     * The argument named cause only adds text after prefix and value. The Throwable suffix becomes
     * the exception's cause.
     */
    public static void throwIllegalStateWithCause(Object prefix, Object value, Object cause, Throwable suffix) {
        StringBuilder msg = new StringBuilder("");
        msg.append(prefix);
        msg.append(value);
        msg.append(cause);
        throw new IllegalStateException(msg.toString(), suffix);
    }

    /**
     * The message is prefix followed by the string form of cause.
     */
    public static void throwRuntime(Object cause, String prefix) {
        StringBuilder msg = new StringBuilder(prefix);
        msg.append(cause);
        throw new RuntimeException(msg.toString());
    }

    /**
     * The text order is structName, actual, field, and the type thrown is RuntimeWrapperException.
     */
    public static void throwRuntimeMessage(Object actual, String structName, Object field) {
        StringBuilder msg = new StringBuilder(structName);
        msg.append(actual);
        msg.append(field);
        throw new RuntimeWrapperException(msg.toString());
    }

    public static void throwIllegalArgument(String message) {
        throw new JSApplicationIllegalArgumentException(message);
    }

    /**
     * A double prints with a decimal point, so prefix "n=" and 3 give "n=3.0.".
     */
    public static void throwIllegalArgumentWithNumber(String prefix, double value) {
        StringBuilder msg = new StringBuilder(prefix);
        msg.append(value);
        msg.append((Object) ".");
        throw new IllegalArgumentException(msg.toString());
    }

    public static void throwIllegalStateWithParts(String prefix, Object a, Object b, Object c) {
        StringBuilder msg = new StringBuilder(prefix);
        msg.append(a);
        msg.append(b);
        msg.append(c);
        throw new IllegalStateException(msg.toString());
    }

    /**
     * Appends index to the caller's builder, so that builder is changed even though this method
     * never returns.
     */
    public static void throwIndexOutOfBounds(StringBuilder message, int index) {
        message.append(index);
        String msg = message.toString();
        throw new IndexOutOfBoundsException(msg);
    }

    public static void throwIllegalArgumentEmpty() {
        throw new IllegalArgumentException();
    }

    /**
     * Throws a checked exception. Reason "bad row " and 4 give "bad row 4.".
     */
    public static void throwInvalidObject(int line, String reason) throws InvalidObjectException {
        String message = new StringBuilder(reason)
                .append(line)
                .append('.')
                .toString();
        throw new InvalidObjectException(message);
    }


    public static void throwIllegalStateWithPrefix(Object state, String message) {
        StringBuilder builder = new StringBuilder(message);
        builder.append(state);
        String fullMessage = builder.toString();
        throw new IllegalStateException(fullMessage);
    }

    /**
     * The message order is message, state, flags, which differs from the parameter order.
     */
    public static void throwIllegalStateWithSuffix(Object state, String message, Object flags) {
        StringBuilder builder = new StringBuilder(message);
        builder.append(state);
        builder.append(flags);

        throw new IllegalStateException(builder.toString());
    }

    public static void throwValidation(String cause) throws ValidationException {
        ValidationException error = new ValidationException(cause);
        throw error;
    }

    /**
     * The message is cause, location, component and context in that order, closed by ')'.
     */
    public static void throwParseError(String cause, Object location, Object component, Object context) {
        StringBuilder builder = new StringBuilder(cause);
        builder.append(location);
        builder.append(component);
        builder.append(context);
        builder.append(')');

        String detailMessage = builder.toString();
        ParseErrorException exception = new ParseErrorException(detailMessage);

        throw exception;
    }


    public static void throwIndexOutOfBoundsEmpty() {
        throw new IndexOutOfBoundsException();
    }

    /**
     * Casts to Holder, so any other value throws ClassCastException before anything is released.
     */
    @Override
    public void accept(Object value) {
        ((Holder) value).resource.release();
    }

    @Override
    public Object apply(Object value) {
        SQLiteDatabase database = (SQLiteDatabase) value;
        // The join keeps only contexts that at least one event refers to. distinct drops the
        // repeats that come from contexts with several events.
        Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);

        ArrayList list;
        try {

            list = new ArrayList();
            while (cursor.moveToNext()) {

                TransportContextBuilder builder = ru.a();
                // Columns are read by position in the SELECT: 1 is backend_name, 2 is priority and
                // 3 is extras.
                builder.setBackendName(cursor.getString(1));

                builder.priority = PriorityMapper.fromValue(cursor.getInt(2));
                String extras = cursor.getString(3);
                // Extras are stored as Base64 text and decoded with default flags. A null column
                // stays null instead of being decoded.
                builder.extras = extras == null ? null : Base64.decode(extras, 0);

                list.add(builder.build());

            }

        } finally {

            // Closing in finally frees the cursor even when building or decoding a row throws.
            cursor.close();

        }

        return list;
    }

    @Override
    public Object apply2(mu6 task) {
        boolean enqueued;

        // When task.k() is true, the value is taken as a CrashReport and true is returned even if
        // its file cannot be deleted. A failed delete only logs a warning.
        if (task.k()) {
            CrashReport report = (CrashReport) task.h();
            ErrorReporter reporter = ErrorReporter.DEFAULT;
            reporter.debug("Crashlytics report successfully enqueued to DataTransport: " + report.reportId);
            File file = report.file;
            enqueued = true;
            if (file.delete()) {
                reporter.debug("Deleted report file: " + file.getPath());
            } else {
                reporter.warning("Crashlytics could not delete report file: " + file.getPath(), null);
            }
        } else {
            // Otherwise the throwable from task.g() is logged and false is returned.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.g());
            enqueued = false;
        }

        return enqueued;

    }

    @Override
    public SurfaceDelegate createSurfaceDelegate(String name) {
        return ReactNativeHost.b(name);
    }

    @Override
    public UIManager createUIManager(ReactApplicationContext context) {
        return ReactNativeHost.a(context);
    }

    @Override
    public x52[] newExtractors() {
        // Each call returns a new one-element array holding a fresh StreamExtractor.
        return new x52[]{new StreamExtractor()};
    }

    @Override
    public Object get() {

        // Kind 2 yields the root view manager, 3 the button manager, and any other value the
        // detector manager. Each call returns a new instance.
        return switch (this.kind) {
            case 2 -> new RNGestureHandlerRootViewManager();
            case 3 -> new RNGestureHandlerButtonViewManager();
            default -> new RNGestureHandlerDetectorViewManager();
        };
    }

    @Override
    public NativeMap getDefaultEventTypes() {

        NativeMap map = ReactInstance.b();

        return map;

    }

    public ProviderAdapter(int kind, Object ignored) {
        this.kind = kind;
    }
}
