/*
 * Supplies a new, unstarted HandlerThread named from the player id and a prefix. Kind 0 uses the
 * async adapter prefix and any other kind uses the queueing thread prefix.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements ThreadSupplier {
    public final int playerId;
    public final int kind;

    public HandlerThreadFactory(int playerId, int kind) {
        this.kind = kind;
        this.playerId = playerId;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new HandlerThread(ThreadNames.withPrefix(playerId, "ExoPlayer:MediaCodecAsyncAdapter:"));
            default:
                return new HandlerThread(ThreadNames.withPrefix(playerId, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }
}
