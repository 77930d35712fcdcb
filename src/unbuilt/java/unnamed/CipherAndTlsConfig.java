/*
 * One mutable class whose four fields take different roles depending on the use. As a connection
 * spec builder, the two flags and two arrays feed build. As a cancel guard, cancel fires a handle
 * and a CancellationSignal at most once and wakes waiters. As an ItemProvider, it pairs entries of
 * an ItemSource and merges them through a SizeCombiner. As a back handler, it adds a callback to a
 * fragment's activity once. Which roles work depends on the constructor used and on what the
 * caller stores in state and cancellation.
 */
package unnamed;

import android.os.CancellationSignal;

import com.swmansion.rnscreens.ScreenStackFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class CipherAndTlsConfig implements ItemProvider {
    /**
     * In cancel this flag marks that cancellation has started, and in registerBackCallback that
     * the callback was handled. The TLS setters reject input while it is false.
     */
    public boolean tlsEnabled;
    /**
     * Stays true while cancel runs its callbacks; also selects the pairing offsets in
     * getFirstIndex and getSecondIndex.
     */
    public boolean inProgress;
    /**
     * Holds cipher suites, a cancellation handle, an ItemSource or a fragment depending on the
     * use; a wrong kind stored here makes the casts elsewhere throw ClassCastException.
     */
    public Object state;
    public Object cancellation;

    public CipherAndTlsConfig() {
        // Starting true lets the cipher and TLS setters accept input; the int form leaves both
        // flags false, which cancel and registerBackCallback need before they do any work.
        this.tlsEnabled = true;
    }

    public CipherAndTlsConfig(int variant) {
    }

    public final ConnectionSpecConfig build() {
        // A field never set passes null here; otherwise both fields must hold String arrays.
        return new ConnectionSpecConfig(this.tlsEnabled, this.inProgress, (String[]) this.state, (String[]) this.cancellation);
    }

    public final void cancel() {
        CancellationHandle handle;
        CancellationSignal cancellationSignal;
        synchronized (this) {
            // Nothing resets the flag to false, so the callbacks below run at most once per
            // object.
            if (this.tlsEnabled) {
                return;
            }
            this.tlsEnabled = true;
            this.inProgress = true;
            handle = (CancellationHandle) this.state;
            // The fields are copied under the lock so the callbacks run without holding this
            // monitor.
            cancellationSignal = (CancellationSignal) this.cancellation;
        }
        try {
            if (handle != null) {
                Runnable runnable = (Runnable) handle.onCancel;
                CancellableTask task = (CancellableTask) handle.task;
                Runnable afterCancel = (Runnable) handle.afterCancel;
                // With no onCancel runnable the task is cancelled and then afterCancel runs;
                // otherwise only onCancel runs.
                if (runnable == null) {
                    task.cancel();
                    afterCancel.run();
                } else {
                    runnable.run();
                }
            }
            if (cancellationSignal != null) {
                cancellationSignal.cancel();
            }
        } finally {
            synchronized (this) {
                // Runs even if a callback throws, so inProgress does not stay true and every
                // thread waiting on this monitor is woken.
                this.inProgress = false;
                notifyAll();
            }
        }
    }

    @Override // unnamed.ItemProvider
    public final int getCount() {
        int size = ((ArrayList) ((ItemSource) this.state).items).size();
        int half = size / 2;
        int remainder = size % 2;
        int count = half + remainder;
        return this.tlsEnabled && remainder == 0 ? count + 1 : count;
    }

    @Override // unnamed.ItemProvider
    public final ItemSize getItem(int index) {
        ItemSource source = (ItemSource) this.state;
        ArrayList items = (ArrayList) source.items;
        // A side that maps outside the list is left empty, but a null from the source for an
        // in-range index makes the whole result null.
        if (index < 0 || index >= getCount()) {
            return null;
        }
        int firstIndex = getFirstIndex(index);
        int secondIndex = getSecondIndex(index);
        ItemSize first = null;
        if (firstIndex >= 0 && firstIndex < items.size()) {
            first = source.getItem(firstIndex);
            if (first == null) {
                return null;
            }
        }
        ItemSize second = null;
        if (secondIndex >= 0 && secondIndex < items.size()) {
            second = source.getItem(secondIndex);
            if (second == null) {
                return null;
            }
        }
        if (first == null && second == null) {
            return null;
        }
        // When one side is missing, the present item is passed for both; for example, a first
        // index of -1 measures the second item against itself.
        return ((SizeCombiner) this.cancellation).computeSize(first == null ? second : first, second == null ? first : second);
    }

    @Override // unnamed.ItemProvider
    public final LayoutItem getPair(int index) {
        ItemSource source = (ItemSource) this.state;
        ArrayList items = (ArrayList) source.items;
        if (index < 0 || index >= getCount()) {
            return null;
        }
        int firstIndex = getFirstIndex(index);
        int secondIndex = getSecondIndex(index);
        LayoutItem first = null;
        if (firstIndex >= 0 && firstIndex < items.size()) {
            first = source.getPair(firstIndex);
            if (first == null) {
                return null;
            }
        }
        LayoutItem second = null;
        if (secondIndex >= 0 && secondIndex < items.size()) {
            second = source.getPair(secondIndex);
            if (second == null) {
                return null;
            }
        }
        if (first == null && second == null) {
            return null;
        }
        // A missing side is filled with a MirroredLayoutItem built from the present one.
        return new CombinedLayoutItem(first == null ? new MirroredLayoutItem(Objects.requireNonNull(second)) : first, second == null ? new MirroredLayoutItem(Objects.requireNonNull(first)) : second, (SizeCombiner) this.cancellation);
    }

    public final void registerBackCallback() {
        androidx.fragment.app.Fragment fragment = (ScreenStackFragment) this.state;
        // Proceeds only when not yet handled and inProgress is set. The flag is set afterwards
        // even if no activity or dispatcher was found, so later calls do nothing.
        if (this.tlsEnabled || !this.inProgress) {
            return;
        }
        HostActivity activity = fragment.getActivity();
        if (activity != null) {
            BackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                onBackPressedDispatcher.addCallback(fragment, (BackPressCallback) this.cancellation);
            }
        }
        this.tlsEnabled = true;
    }

    public final void setCipherSuites(String... cipherSuites) {
        if (this.tlsEnabled) {
            if (cipherSuites.length == 0) {
                Checks.argumentError("At least one cipher suite is required");
                return;
            }
            // Stores a copy, so later edits to the caller's array leave the config unchanged.
            this.state = (String[]) cipherSuites.clone();
            return;
        }
        Checks.argumentError("no cipher suites for cleartext connections");
    }

    public final void setCipherSuitesFrom(CipherSuiteSpec... cipherSuites) {
        if (this.tlsEnabled) {
            ArrayList arrayList = new ArrayList(cipherSuites.length);
            for (CipherSuiteSpec cipherSuite : cipherSuites) {
                arrayList.add(cipherSuite.name);
            }
            // Each spec becomes its name; setCipherSuites then repeats the TLS check and rejects
            // an empty list.
            String[] names = (String[]) arrayList.toArray(new String[0]);
            setCipherSuites((String[]) Arrays.copyOf(names, names.length));
            return;
        }
        Checks.argumentError("no cipher suites for cleartext connections");
    }

    public final void setTlsVersions(String... tlsVersions) {
        if (this.tlsEnabled) {
            if (tlsVersions.length == 0) {
                Checks.argumentError("At least one TLS version is required");
                return;
            }
            // Stored in the cancellation field, which build passes as the TLS versions array.
            this.cancellation = (String[]) tlsVersions.clone();
            return;
        }
        Checks.argumentError("no TLS versions for cleartext connections");
    }

    public final void setTlsVersionsFrom(TlsVersionSpec... tlsVersions) {
        if (this.tlsEnabled) {
            ArrayList arrayList = new ArrayList(tlsVersions.length);
            for (TlsVersionSpec tlsVersion : tlsVersions) {
                arrayList.add(tlsVersion.name);
            }
            String[] names = (String[]) arrayList.toArray(new String[0]);
            setTlsVersions((String[]) Arrays.copyOf(names, names.length));
            return;
        }
        Checks.argumentError("no TLS versions for cleartext connections");
    }

    /**
     * (inProgress, tlsEnabled): (true, false) gives 2i+1; (true, true) and (false, false) give 2i;
     * (false, true) gives 2i-1. For example, index 0 with only tlsEnabled set gives -1, so that
     * slot holds a single item.
     */
    public int getFirstIndex(int index) {
        boolean inProgress = this.inProgress;
        if (inProgress && !this.tlsEnabled) {
            return (index * 2) + 1;
        }
        if (inProgress || !this.tlsEnabled) {
            return index * 2;
        }
        return (index * 2) - 1;
    }

    /**
     * Mirrors getFirstIndex: (true, true) gives 2i-1; (true, false) and (false, true) give 2i;
     * (false, false) gives 2i+1.
     */
    public int getSecondIndex(int index) {
        boolean inProgress = this.inProgress;
        if (inProgress && this.tlsEnabled) {
            return (index * 2) - 1;
        }
        if (inProgress || this.tlsEnabled) {
            return index * 2;
        }
        return (index * 2) + 1;
    }
}
