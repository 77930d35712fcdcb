/*
 * Displays a mixed list of sections, feed cards, list rows and an empty-progress message from one
 * list adapter. getItemViewType turns each item's kind into an enum ordinal, onCreateViewHolder
 * builds the matching holder from that ordinal, and onBindViewHolder casts the item back according
 * to the holder it receives, so the three methods must stay in step. Item clicks on feed and list
 * rows go to onItemClick, and section holders get onInProgressClick.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.g.offerwall.base.ui.list.AOGPubAdsDiffCallback
import co.vellezo.g.offerwall.base.ui.list.AOGPubAdsType
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.model.entity.AOGSection
import co.vellezo.g.offerwall.model.entity.ProgressEmpty
import co.vellezo.g.offerwall.model.entity.PubAdType
import co.vellezo.g.offerwall.model.entity.PubAds
import co.vellezo.offerwall.common.ext.aoApplyMarkMacro
import co.vellezo.offerwall.common.ext.aoCommaSeparated
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.ui.common.ext.setOnAOItemViewDebounceClickListener

internal class PubAdsAdapter(
    val emptyMessage: String,
    private val onItemClick: (AOGPubAd) -> Unit,
    private val onInProgressClick: (AOGSection, Boolean) -> Unit,
) : ListAdapter<PubAds, RecyclerView.ViewHolder>(AOGPubAdsDiffCallback) {

    /**
     * Sections and the empty marker map directly, while an ad maps by its own pubAdType. Any ad
     * type other than FEED or LIST throws, so such ads must not reach this adapter.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val pubAds = getItem(position)) {
            is AOGSection -> AOGPubAdsType.SECTION.ordinal
            is AOGPubAd -> {
                val ads = pubAds
                when (ads.pubAdType) {
                    PubAdType.FEED -> AOGPubAdsType.FEED.ordinal
                    PubAdType.LIST -> AOGPubAdsType.LIST.ordinal
                    else -> { throw IllegalArgumentException("Unknown PubAdType: ${ads.pubAdType}") }
                }
            }
            ProgressEmpty -> AOGPubAdsType.PROGRESS_EMPTY.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pubAds = getItem(position)

        // Each cast below relies on getItemViewType having produced this holder for this kind of
        // item; a mismatch would throw ClassCastException.
        when (holder) {
            is SectionViewHolder -> {
                holder.bind(pubAds as AOGSection)
            }
            is FeedViewHolder -> {
                val pubAd = pubAds as AOGPubAd

                // Feed cards prefer the feed thumbnail and fall back to the icon thumbnail when it
                // is null, with the given placeholder drawable passed along.
                AOImageLoader.downloadFileAsync(
                    pubAd.viewAssets.thumbnailFeed ?: pubAd.viewAssets.thumbnailIcon,
                    holder.binding.thumbnail,
                    R.drawable.aog_ic_feed_placeholder
                )
                // The ad substitutes its macros into the title first, then mark macros are colored
                // with the holder's primary color hex.
                holder.binding.title.text = pubAd.macro(pubAd.viewAssets.title).aoApplyMarkMacro(holder.primaryColorHex)

                // Multi-reward ads use a fixed string. Single-reward ads must carry a non-null
                // subtitle, or the assertion throws.
                val subtitle =
                    if (pubAd.isMultiReward) holder.itemView.context.getString(R.string.aog_list_multi_reward_subtitle)
                    else pubAd.viewAssets.subtitle!!

                holder.binding.subTitle.text = pubAd.macro(subtitle).aoApplyMarkMacro(holder.primaryColorHex)
                holder.binding.title.showBadge = pubAd.isNew

                holder.binding.ctaButton.run {
                    setReward(pubAd.reward.aoCommaSeparated())
                    isEnabled = pubAd.isAttendable
                }

                // Progress counts completed events against all events; for example, 2 completed
                // out of 5 sets "2" and "5". The status view shows only while the ad is in
                // progress.
                if (pubAd.isMultiReward) {
                    holder.binding.progressStatus.isVisible = pubAd.isInProgress

                    val completedCnt = pubAd.events.count { it.isCompleted }.toString()
                    holder.binding.progressStatus.setCompleted(completedCnt)
                    holder.binding.progressStatus.setTotal(pubAd.events.size.toString())
                    val upTo = holder.itemView.context.getString(R.string.aog_list_reward_btn_up_to_prefix)
                    holder.binding.ctaButton.setSubTop(upTo)
                } else {
                    holder.binding.progressStatus.isVisible = false
                    holder.binding.ctaButton.setSubTop("")
                }

                // This runs after isEnabled is set from isAttendable, so the icon variant matches
                // the button state.
                with(holder.binding.ctaButton) {
                    if (isEnabled) setIcon(pubAd.pubAppAssets.rewardIcon.normal)
                    else setIcon(pubAd.pubAppAssets.rewardIcon.disabled)
                    setSubBottom(pubAd.pubAppAssets.rewardName)
                    setUnit(pubAd.pubAppAssets.rewardUnitInitial)
                }
            }
            is CornerImageViewHolder -> {

                // List rows bind the same fields as feed cards, but they always use the icon
                // thumbnail and the holder's own color hex.
                val pubAd = pubAds as AOGPubAd

                AOImageLoader.downloadFileAsync(
                    pubAd.viewAssets.thumbnailIcon,
                    holder.binding.thumbnail,
                    R.drawable.aog_ic_list_icon_placeholder
                )
                holder.binding.title.text = pubAd.macro(pubAd.viewAssets.title).aoApplyMarkMacro(holder.colorHex)

                val subtitle =
                    if (pubAd.isMultiReward) holder.itemView.context.getString(R.string.aog_list_multi_reward_subtitle)
                    else pubAd.viewAssets.subtitle!!

                holder.binding.subTitle.text = pubAd.macro(subtitle).aoApplyMarkMacro(holder.colorHex)
                holder.binding.title.showBadge = pubAd.isNew

                holder.binding.ctaButton.run {
                    setReward(pubAd.reward.aoCommaSeparated())
                    isEnabled = pubAd.isAttendable
                }

                if (pubAd.isMultiReward) {
                    holder.binding.progressStatus.isVisible = pubAd.isInProgress

                    val completedCnt = pubAd.events.count { it.isCompleted }.toString()
                    holder.binding.progressStatus.setCompleted(completedCnt)
                    holder.binding.progressStatus.setTotal(pubAd.events.size.toString())
                    val upTo = holder.itemView.context.getString(R.string.aog_list_reward_btn_up_to_prefix)
                    holder.binding.ctaButton.setSubTop(upTo)
                } else {
                    holder.binding.progressStatus.isVisible = false
                    holder.binding.ctaButton.setSubTop("")
                }

                with(holder.binding.ctaButton) {
                    if (isEnabled) setIcon(pubAd.pubAppAssets.rewardIcon.normal)
                    else setIcon(pubAd.pubAppAssets.rewardIcon.disabled)
                    setSubBottom(pubAd.pubAppAssets.rewardName)
                    setUnit(pubAd.pubAppAssets.rewardUnitInitial)
                }

            }
            is BindingViewHolder -> {
                holder.binding.textView.text = emptyMessage
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // These cases must use the same ordinals that getItemViewType returns; any other value
        // throws.
        return when (viewType) {
            // Section holders receive the in-progress callback, which takes the section and a
            // boolean flag.
            AOGPubAdsType.SECTION.ordinal -> {
                val binding = SectionBinding.inflate(inflater, parent, false)
                SectionViewHolder(binding, onInProgressClick)
            }
            AOGPubAdsType.FEED.ordinal -> {
                val binding = FeedItemBinding.inflate(inflater, parent, false)
                FeedViewHolder(binding).apply {
                    // The click lambda receives an index and looks the item up at click time, so
                    // it reflects the current list rather than the item bound when the holder was
                    // created.
                    setOnAOItemViewDebounceClickListener { index: Int ->
                        onItemClick(getItem(index) as AOGPubAd)
                    }
                }
            }
            AOGPubAdsType.LIST.ordinal -> {
                val binding = AogListItemBinding.inflate(inflater, parent)
                CornerImageViewHolder(binding).apply {
                    setOnAOItemViewDebounceClickListener { index: Int ->
                        onItemClick(getItem(index) as AOGPubAd)
                    }
                }
            }
            AOGPubAdsType.PROGRESS_EMPTY.ordinal -> {
                val binding = OfferwallTitleBinding.inflate(inflater, parent, false)
                BindingViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

}
