/*
 * Shows each ad as a list row with a thumbnail, a marked-up title, a status line that depends on
 * progress and days left, and a reward button. Each row gets a click handler when it is created,
 * and that handler maps the clicked position back to its ad for the optional listener. Binding
 * therefore only fills in views.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.g.offerwall.base.ui.status.AOGStatusDiffCallback
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.common.ext.aoApplyMarkMacro
import co.vellezo.offerwall.common.ext.aoCommaSeparated
import co.vellezo.offerwall.common.ext.aoFromHtml
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.ui.common.ext.setOnAOItemViewDebounceClickListener

class AdListAdapter(val listener: StatusAdClickLambda?)
    : ListAdapter<AOGPubAd, RecyclerView.ViewHolder>(AOGStatusDiffCallback) {

    fun getAdAt(position: Int): AOGPubAd {
        return getItem(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates AdViewHolder instances.
        val viewHolder = holder as AdViewHolder

        val ad = getItem(position)

        // The thumbnail loads asynchronously into the holder's image view.
        AOImageLoader.downloadFileAsync(ad.viewAssets.thumbnailIcon, viewHolder.binding.thumbnail)

        viewHolder.binding.title.text = ad.macro(ad.viewAssets.title).aoApplyMarkMacro(viewHolder.colorHex)

        val statusMessage: String = if (ad.isInProgress) {
            (ad.daysLeft ?: 0).let { daysLeft ->
                viewHolder.itemView.context.run {
                    when (daysLeft) {
                        0 -> getString(R.string.aog_status_remained_last_day_text, viewHolder.outlineColorHex)
                        1 -> getString(R.string.aog_status_remained_day_text, viewHolder.outlineColorHex, daysLeft)
                        else -> getString(R.string.aog_status_remained_days_text, viewHolder.outlineColorHex, daysLeft)
                    }
                }
            }
        } else {
            // Ads that are not in progress show the expired text with the reward amount instead of
            // a countdown.
            viewHolder.itemView.context.getString(R.string.aog_status_expired_up_to_coin_text, ad.rewardStrUnitOnly)
        }

        viewHolder.binding.subTitle.text = statusMessage.aoFromHtml()

        viewHolder.binding.ctaButton.setReward(ad.reward.aoCommaSeparated())
        // The reward is set even when the button is hidden.
        viewHolder.binding.ctaButton.visibility = if (ad.isInProgress) View.VISIBLE else View.GONE

        if (ad.isMultiReward) {
            viewHolder.binding.progressStatus.visibility = View.VISIBLE

            val completedTextColor = if (ad.isInProgress) {
                ContextCompat.getColor(viewHolder.itemView.context, R.color.aogColorPrimaryVariant)
            } else {
                ContextCompat.getColor(viewHolder.itemView.context, R.color.aogColorTextNeutralDefault)
            }

            viewHolder.binding.progressStatus.setCompletedColor(completedTextColor)
            // Counts the completed events. With three events of which two are completed, the
            // indicator shows 2 of 3.
            viewHolder.binding.progressStatus.setCompleted(ad.events.fold(0) { c, t -> c + if (t.isCompleted) 1 else 0 }.toString())
            viewHolder.binding.progressStatus.setTotal(ad.events.size.toString())

            val subText = viewHolder.itemView.context.getString(R.string.aog_list_reward_btn_up_to_prefix)

            viewHolder.binding.ctaButton.setSubTop(subText)
        } else {
            viewHolder.binding.progressStatus.visibility = View.GONE
            // Clears any text the multi-reward branch may have left on a recycled holder.
            viewHolder.binding.ctaButton.setSubTop("")
        }

        // The icon follows the button's current enabled state, which this method does not change.
        if (viewHolder.binding.ctaButton.isEnabled) {
            viewHolder.binding.ctaButton.setIcon(ad.pubAppAssets.rewardIcon.normal)
        } else {
            viewHolder.binding.ctaButton.setIcon(ad.pubAppAssets.rewardIcon.disabled)
        }

        viewHolder.binding.ctaButton.setSubBottom(ad.pubAppAssets.rewardName)
        viewHolder.binding.ctaButton.setUnit(ad.pubAppAssets.rewardUnitInitial)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AdViewHolder(AogListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent)).also {
            // Each created holder gets one handler. The handler receives the clicked position, so
            // rebinding does not need to register it again.
            it.setOnAOItemViewDebounceClickListener(AdClickHandler(this@AdListAdapter))
        }
    }
}
