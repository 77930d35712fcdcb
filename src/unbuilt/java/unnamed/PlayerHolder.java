/*
 * Player state holder built from a PlayerBuilder. The constructor copies the context, callback,
 * load controller and released flag out of the builder, wires an EventDispatcher to the builder's
 * clock and the load controller, and sets the starting playback values. Builder fields are cast to
 * their expected types, so a builder holding another type fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import java.util.concurrent.CopyOnWriteArraySet;

public final class PlayerHolder {
    /**
     * Static, so one Scheduler is shared by every PlayerHolder.
     */
    public static final Scheduler DEFAULT_SCHEDULER = new Scheduler(1);

    public final EventDispatcher eventDispatcher;

    public int playbackState;
    public boolean isLoading;
    public int repeatMode;

    public int currentWindow;
    public long positionUs;

    public final PlayerCallback playerCallback;

    public final Context context;

    public final SparseArray sparseArray;
    /**
     * Copy-on-write set: iteration runs over a snapshot, so listeners can be added or removed
     * while others are being notified.
     */
    public final CopyOnWriteArraySet listeners;

    public final LoadController loadControl;
    public final boolean released;

    public PlaybackTimeline timeline;
    public Pair pendingSeek;

    public PlayerAnalytics analytics;

    public PlayerHolder(PlayerBuilder builder) {
        context = (Context) builder.context;
        analytics = new PlayerAnalytics();
        PlayerCallback callback = (PlayerCallback) builder.callback;
        // The callback goes through Validation.checkNotNull before it is stored.
        Validation.checkNotNull(callback);
        playerCallback = callback;

        sparseArray = new SparseArray<>();

        ImmutableSequence comp = EmptySequences.EMPTY;
        PlaybackSettings cli = PlaybackSettings.DEFAULT;

        released = builder.released;
        // Must be assigned before the EventDispatcher is built below, because that call reads this
        // field.
        loadControl = (LoadController) builder.loadControl;

        eventDispatcher = new EventDispatcher(
                (PlayerClock) builder.clock, loadControl);

        listeners = new CopyOnWriteArraySet<>();

        SelectionBuilder selectionBuilder = new SelectionBuilder();

        new SelectionParameters(selectionBuilder);

        // Set initial values.
        positionUs = -9223372036854775807L;

        // Starting values are currentWindow -1 and playbackState 0, with positionUs above set to
        // Long.MIN_VALUE + 1.
        currentWindow = -1;
        playbackState = 0;
    }
}
