/*
 * Binds each AOGPubAd in a diffed list to a reused status row. The row shows the held binding's
 * icon, a marked title, remaining-days or expired text, a reward button and an optional
 * completed-of-total progress view. Rows are built in onCreateViewHolder with a debounced click
 * listener that hands the Int it receives to the constructor callback. onBindViewHolder then sets
 * each conditional view in both branches, so a recycled row keeps nothing from its previous item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.g.offerwall.base.ui.status.AOGStatusDiffCallback
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.common.ext.aoApplyMarkMacro
import co.vellezo.offerwall.common.ext.aoCommaSeparated
import co.vellezo.offerwall.common.ext.aoFromHtml
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.ui.common.ext.setOnAOItemViewDebounceClickListener
import net.ixleria.comic.R

class RewardStatusAdapter(
    private val callback: (Int) -> Unit,
) : DiffListAdapter<AOGPubAd>(AOGStatusDiffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FeedItemViewHolder).run {
            val item = getItem(position)
            val imageUrl = item.viewAssets.thumbnailIcon
            with(this.holder) {
                AOImageLoader.downloadFileAsync(imageUrl, icon)
                val markedTitle = item.macro(item.viewAssets.title).aoApplyMarkMacro(primaryColorHexBound)
                title.text = markedTitle

                // A null daysLeft counts as 0, so an in-progress item without a count shows the
                // last-day text. A value of 1 picks the singular string, and a value such as 5
                // picks the plural one with 5 filled in.
                val remainedDays = item.daysLeft ?: 0
                info.text = (if (item.isInProgress) when (remainedDays) {
                    0 -> itemView.context.getString(R.string.aog_status_remained_last_day_text, primaryColorHex)
                    1 -> itemView.context.getString(R.string.aog_status_remained_day_text, primaryColorHex, remainedDays)
                    else -> itemView.context.getString(R.string.aog_status_remained_days_text, primaryColorHex, remainedDays)
                }
                else itemView.context.getString(R.string.aog_status_expired_up_to_coin_text, item.rewardStrUnitOnly)
                    ).aoFromHtml()

                button.setReward(item.reward.aoCommaSeparated())
                // The reward amount is set even for finished items, but the button is shown only
                // while the item is in progress.
                button.isVisible = item.isInProgress

                if (item.isMultiReward) {
                    progress.isVisible = true
                    progress.setCompletedColor(
                        if (item.isInProgress) itemView.context.getColor(R.color.aogColorPrimaryVariant)
                        else itemView.context.getColor(R.color.aogColorTextNeutralDefault)
                    )
                    // Completed is the number of events flagged complete and total is the event
                    // count, so 2 of 5 events done shows 2 and 5.
                    progress.setCompleted(item.events.count { it.isCompleted }.toString())
                    progress.setTotal(item.events.size.toString())
                    button.setSubTop(itemView.context.getString(R.string.aog_list_reward_btn_up_to_prefix))
                }
                else {
                    // Held views are reused, so the prefix set for a multi-reward item must be
                    // cleared here, and the progress view hidden.
                    button.setSubTop("")
                    progress.isVisible = false
                }
                // The icon follows the button's current enabled state, which is only read here and
                // not set by this method.
                if (button.isEnabled) button.setIcon(item.pubAppAssets.rewardIcon.normal)
                else button.setIcon(item.pubAppAssets.rewardIcon.disabled)
                button.setSubBottom(item.pubAppAssets.rewardName)
                button.setUnit(item.pubAppAssets.rewardUnitInitial)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FeedItemViewHolder(StatusItemBinding.inflate(LayoutInflater.from(parent.context), parent)).apply {
            setOnAOItemViewDebounceClickListener {
                this@RewardStatusAdapter.callback(it)
            }
        }
}
