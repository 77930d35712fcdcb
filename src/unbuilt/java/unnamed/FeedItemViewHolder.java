/*
 * Wraps a list item binding in a RecyclerView holder. It clips the item's image to 4dp rounded
 * corners. It also resolves the primary-variant color from the item view's context and stores it
 * as a hex string in two fields.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.vellezo.offerwall.common.ext.IntExtKt;
import co.vellezo.offerwall.ui.common.ext.FloatExtKt;
import co.vellezo.offerwall.ui.common.view.AOCornerOutlineProvider;

import net.ixleria.comic.R;

/**
 * 리스트 아이템 ViewHolder
 */

public final class FeedItemViewHolder extends RecyclerView.ViewHolder {
    public final ListItemBinding holder;
    public final String primaryColorHex;
    public final String primaryColorHexBound;

    public FeedItemViewHolder(ListItemBinding holder) {
        super(holder.root);
        this.holder = holder;
        // Read through the item view's context, so the color follows that context's theme.
        this.primaryColorHex = IntExtKt.aoToColorHex(
                this.itemView.getContext().getColor(R.color.aogColorPrimaryVariant));
        View bImage =  holder.image;
        // Without clip-to-outline the rounded outline would shape only shadows, not the drawn
        // image.
        bImage.setClipToOutline(true);
        bImage.setOutlineProvider(new AOCornerOutlineProvider(FloatExtKt.aoDp(4f)));
        this.primaryColorHexBound = IntExtKt.aoToColorHex(
                this.itemView.getContext().getColor(R.color.aogColorPrimaryVariant));
    }

}
