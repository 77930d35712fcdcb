/*
 * A single Function1 whose behavior is picked by the kind index fixed at construction. invoke
 * switches on that index and casts its argument to the type the chosen branch expects, so passing
 * the wrong type fails with ClassCastException. The branches format bytes as hex, close resources,
 * project pairs, test whether a path lies under a root, log and recover from errors, and prune
 * usage dates held in preferences. Any throwable raised inside a branch, checked or not, is
 * rethrown as the same object through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import co.ab180.airbridge.reactnative.common.AirbridgeJSON;
import co.ab180.airbridge.reactnative.module.AttributionInteractor;
import co.ab180.airbridge.reactnative.module.DeeplinkInteractor;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.facebook.fresco.vito.source.ImageSourceProvider;
import com.jalderix.nitro.iap.HybridRnIap;
import com.swmansion.reanimated.nativeProxy.EventHandler;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class DispatchFunction2
implements Function1 {
    /**
     * Selects the branch in invoke; values above 28, and negative values, fall to the default
     * branch.
     */
    public final int kind;

    public DispatchFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            switch (this.kind) {
                case 0:
                    return AirbridgeJSON.loaderFunc.invoke((Context) object);
                case 1: {
                    // Formats one byte as two lowercase hex digits, and negative bytes wrap, so 10
                    // gives "0a" and (byte) -1 gives "ff".
                    Object[] args = {(Byte) object};
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
                case 2:
                    AttributionInteractor.b((Map) object);
                    return Unit.INSTANCE;
                case 3:
                    ((Closeable) object).close();
                    return Unit.INSTANCE;
                case 4:
                    return Unit.INSTANCE;
                case 5: {
                    // Same two-digit hex formatting as kind 1.
                    Object[] args = {(Byte) object};
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
                case 6:
                    // Returns the argument only when it is a ContainerElement and null otherwise,
                    // so this branch cannot fail on a cast.
                    return object instanceof ContainerElement ? (ContainerElement) object : null;
                case 7:
                    DeeplinkInteractor.b((Uri) object);
                    return Unit.INSTANCE;
                case 8:
                    // React Native's default host exception handler rethrows.
                    throw (Exception) object;
                case 9:
                    // So does the default host delegate's.
                    throw (Exception) object;
                case 10:
                    return object.toString();
                case 11: {
                    Exception exception = (Exception) object;
                    // A null exception is accepted and nothing is logged.
                    if (exception != null) {
                        Log.e("expo-updates", "UpdatesLogReader: error in purgeLogEntries", exception);
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    Enum value = (Enum) object;
                    // Wraps the constant's name in single quotes, so a constant RED becomes 'RED'.
                    return "'" + value.name() + "'";
                }
                case 13: {
                    // Builds a CSS-style selector list made of the selector itself followed by
                    // eight descendant selectors, so "div" gives "div, div a, div span, div p, div
                    // br, div strong, div b, div em, div i".
                    String selector = (String) object;
                    String[] selectors = {selector};
                    String[] tags = {"a", "span", "p", "br", "strong", "b", "em", "i"};
                    ArrayList combined = new ArrayList<>(8);
                    for (int i = 0; i < 8; i++) {
                        combined.add(selector + " " + tags[i]);
                    }
                    // Copies the one-element array into nine slots and fills slots 1 to 8 from
                    // combined, which keeps the bare selector first.
                    Object[] all = Arrays.copyOf(selectors, combined.size() + 1);
                    Iterator iterator = combined.iterator();
                    int index = 1;
                    while (iterator.hasNext()) {
                        all[index] = iterator.next();
                        index++;
                    }
                    // A limit of -1 means the list is never truncated, so the "..." marker does
                    // not appear.
                    return ArraysKt.joinToString(all, ", ", "", "", -1, "...", null);
                }
                case 14: {
                    Map.Entry entry = (Map.Entry) object;
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    // The value must be a Long, so key "a" with value 5 gives "a:5", and a null
                    // value throws on unboxing.
                    return key + ":" + ((Long) value).longValue();
                }
                case 15:
                    return EventHandler.c((Function0) object);
                case 16:
                    return null;
                case 17:
                    return ((Pair) object).getFirst();
                case 18:
                    return ((Pair) object).getSecond();
                case 19:
                    return ((FileEntry) object).isFile();
                case 20: {
                    Pair pair = (Pair) object;
                    File root = (File) pair.getFirst();
                    String path = ((File) pair.getSecond()).getPath();
                    // True when the second file's path, as given, starts with the root's canonical
                    // path plus a slash; with root /data/app, /data/app/x.txt gives true, while
                    // /data/app itself gives false because of the slash.
                    return StringsKt.startsWith(path, root.getCanonicalPath() + "/", false);
                }
                case 21: {
                    // Same two-digit hex formatting as kind 1.
                    Object[] args = {(Byte) object};
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
                case 22: {
                    CorruptionException exception = (CorruptionException) object;
                    Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception);
                    // Logs at warning level and returns SessionConfig.DEFAULT as the value to use
                    // in place of the unreadable data.
                    return SessionConfig.DEFAULT;
                }
                case 23: {
                    TrackedNode node = (TrackedNode) object;
                    // A node counts only when its state is active and it is not marked removed.
                    return NodeStates.isActive(node.state) && !node.removed;
                }
                case 24: {
                    // Keeps each set-valued entry only if it holds today's date, then stores how many were kept.
                    MutablePreferences preferences = (MutablePreferences) object;
                    Preferences.Key countKey = UsageDates.COUNT_KEY;
                    long kept = 0L;
                    for (Map.Entry entry : preferences.asMap().entrySet()) {
                        // Entries that do not hold a set are skipped, including the Long stored
                        // under the count key.
                        if (!(entry.getValue() instanceof Set)) {
                            continue;
                        }
                        Preferences.Key key = (Preferences.Key) entry.getKey();
                        Set value = (Set) entry.getValue();
                        // Today's date string is recomputed for each entry through
                        // UsageDates.formatDate.
                        String today = UsageDates.formatDate(System.currentTimeMillis());
                        // A set without today's date is removed entirely, so {d1} is dropped while
                        // {d1, today} is cut down to {today}.
                        if (!value.contains(today)) {
                            preferences.remove(key);
                            continue;
                        }
                        HashSet todayOnly = new HashSet<>(1);
                        Object element = today;
                        Objects.requireNonNull(element);
                        if (!todayOnly.add(element)) {
                            throw new IllegalArgumentException("duplicate element: " + element);
                        }
                        // Replaces the old set with a read-only set whose only element is today.
                        preferences.set(key, Collections.unmodifiableSet(todayOnly));
                        kept += 1L;
                    }
                    // When no entry is kept, the count key is removed instead of being stored as
                    // zero.
                    if (kept == 0L) {
                        preferences.remove(countKey);
                    } else {
                        preferences.set(countKey, kept);
                    }
                    return null;
                }
                case 25:
                    return HybridRnIap.f((Throwable) object);
                case 26:
                    return HybridRnIap.h((Throwable) object);
                case 27: {
                    // Same two-digit hex formatting as kind 1.
                    Object[] args = {(Byte) object};
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
                case 28:
                    // Passes the string to whatever URI parser function the provider holds when
                    // the call is made.
                    return ImageSourceProvider.INSTANCE.getUriParser().invoke((String) object);
                default:
                    // Covers every kind not listed above and returns the value of the wrapped
                    // entry.
                    return ((EntryWrapper) object).entry.value;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes a captured value but stores only kind.
     */
    public DispatchFunction2(int kind, Object captured) {
        this.kind = kind;
    }

    /**
     * Rethrows the same throwable; the generic cast lets checked exceptions leave methods that
     * declare none, and the RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
