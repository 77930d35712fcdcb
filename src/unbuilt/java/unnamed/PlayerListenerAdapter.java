/*
 * Forwards player callbacks to a PlayerContainerView. A timeline change posts a container task to
 * the PlayerView and recomputes layout at once. An event batch recomputes layout or reapplies the
 * resize mode, depending on which flags in the batch are set.
 */
package unnamed;

import androidx.media3.ui.PlayerView;

public final class PlayerListenerAdapter implements PlayerListener {
    public final PlayerContainerView holder;

    public PlayerListenerAdapter(PlayerContainerView container) {
        this.holder = container;
    }

    @Override
    public final void onTimelineChanged(MediaTimeline timeline, int reason) {
        timeline.getClass();
        PlayerContainerView container = this.holder;
        PlayerView playerView = container.playerView;
        playerView.post(new ContainerTask(container, 1));
        PlayerContainerView.updateLayout(container);
    }

    @Override
    public final void onEvents(PlayerInstance player, PlayerEvents events) {
        PlayerContainerView container = this.holder;
        PlayerView playerView = container.playerView;
        player.getClass();
        FlagSet flagSet = events.flags;
        // Either flag 1 or flag 7 alone is enough to trigger the same layout update.
        if (flagSet.bits.get(1) || flagSet.bits.get(7)) {
            PlayerContainerView.updateLayout(container);
        }
        if (flagSet.bits.get(25)) {
            // A null resizeMode leaves the PlayerView's current mode alone, but both views are
            // still asked to lay out again.
            Number number = container.resizeMode;
            if (number != null) {
                playerView.setResizeMode(number.intValue());
            }
            playerView.requestLayout();
            container.requestLayout();
        }
    }
}
