/*
 * Shows a diffed list of PubAds items in a RecyclerView with four row kinds: section headers with
 * a toggle switch, feed ads, list ads and an empty-state row. getItemViewType maps each item to an
 * AOGPubAdsType ordinal, onCreateViewHolder turns that ordinal back into a holder with its
 * looked-up views, and onBindViewHolder fills the holder from the item at the same position.
 * Section toggles reach sectionToggleListener through a listener set on each bind, ad rows get
 * debounced click listeners, and the empty row shows the adapter's text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.g.offerwall.base.ui.list.AOGPubAdsDiffCallback
import co.vellezo.g.offerwall.base.ui.list.AOGPubAdsType
import co.vellezo.g.offerwall.base.ui.view.AOGBadgeTextView
import co.vellezo.g.offerwall.base.ui.view.AOGCtaButton
import co.vellezo.g.offerwall.base.ui.view.AOGProgressStatus
import co.vellezo.g.offerwall.base.ui.view.AOGTextView
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.model.entity.AOGSection
import co.vellezo.g.offerwall.model.entity.ProgressEmpty
import co.vellezo.g.offerwall.model.entity.PubAdType
import co.vellezo.g.offerwall.model.entity.PubAds
import co.vellezo.offerwall.common.ext.aoApplyMarkMacro
import co.vellezo.offerwall.common.ext.aoCommaSeparated
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.ui.common.ext.setOnAOItemViewDebounceClickListener
import net.ixleria.comic.R

/**
 * text fills the empty-state title; sectionToggleListener is handed to each section holder, and
 * the click listeners receive the whole adapter rather than itemClickListener alone.
 */
internal class PubAdsAdapter(
    val text: String,
    val itemClickListener: Callback2,
    val sectionToggleListener: SectionToggleHandler
) : DiffListAdapter<PubAds, RecyclerView.ViewHolder>(AOGPubAdsDiffCallback) {

    override fun getItemViewType(position: Int): Int {
        // Returns an AOGPubAdsType ordinal, which onCreateViewHolder receives back as viewType; an
        // AOGPubAd whose pubAdType is neither FEED nor LIST throws IllegalStateException.
        return when (val ads = getItem(position)) {

            is AOGSection -> {
                AOGPubAdsType.SECTION.ordinal
            }
            is AOGPubAd -> {

                when (ads.pubAdType) {
                    PubAdType.FEED -> AOGPubAdsType.FEED.ordinal
                    PubAdType.LIST -> AOGPubAdsType.LIST.ordinal
                    else -> error("Unknown PubAdType: ${ads.pubAdType}")
                }

            }
            // Matched by equality with the ProgressEmpty value rather than by a type check.
            ProgressEmpty -> {
                AOGPubAdsType.PROGRESS_EMPTY.ordinal
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // Each layout branch looks up required child views in order and builds the binding only
        // when all are found; otherwise it throws NullPointerException naming the first missing
        // id.
        if (viewType == AOGPubAdsType.SECTION.ordinal) {
            val view: View = inflater.inflate(R.layout.aog_section_item, parent, false)
            // id of the child view that is looked up next; reported if it is missing
            var missingId = R.id.in_progress
            // The in_progress view only has to exist and is not kept in the binding; if it is
            // found but name is missing, missingId already holds R.id.name, so the message reports
            // name.
            if (ViewFinder.findChildViewById(R.id.in_progress, view) as AOGTextView? != null) {
                missingId = R.id.name
                val name = ViewFinder.findChildViewById(R.id.name, view) as AOGTextView?
                if (name != null) {
                    missingId = R.id.progress_switch
                    val progressSwitch = ViewFinder.findChildViewById(R.id.progress_switch, view) as SwitchCompat?
                    if (progressSwitch != null) {
                        // The section holder gets sectionToggleListener so that switch changes can
                        // be reported from bind.
                        val binding = SectionItemBinding(2, view as ConstraintLayout, name, progressSwitch)
                        return SectionViewHolder(binding, sectionToggleListener)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == AOGPubAdsType.FEED.ordinal) {
            // Feed rows reuse ListItemBinding, built by hand from the feed layout, so feed and
            // list holders expose the same view fields.
            val view: View = inflater.inflate(R.layout.aog_feed_item, parent, false)
            var missingId = R.id.cta
            val cta = ViewFinder.findChildViewById(R.id.cta, view) as AOGCtaButton?
            if (cta != null) {
                val root = view as ConstraintLayout
                missingId = R.id.progress_status
                val progressStatus = ViewFinder.findChildViewById(R.id.progress_status, view) as AOGProgressStatus?
                if (progressStatus != null) {
                    missingId = R.id.sub_title
                    val subTitle = ViewFinder.findChildViewById(R.id.sub_title, view) as AOGTextView?
                    if (subTitle != null) {
                        missingId = R.id.thumbnail
                        val thumbnail = ViewFinder.findChildViewById(R.id.thumbnail, view) as AppCompatImageView?
                        if (thumbnail != null) {
                            missingId = R.id.thumbnail_container
                            // thumbnail_container is only checked for presence and is not passed
                            // to the binding.
                            if (ViewFinder.findChildViewById(R.id.thumbnail_container, view) as FrameLayout? != null) {
                                missingId = R.id.title
                                val title = ViewFinder.findChildViewById(R.id.title, view) as AOGBadgeTextView?
                                if (title != null) {
                                    val binding = ListItemBinding(root, cta, progressStatus, subTitle, thumbnail, title)
                                    val vh = FeedViewHolder(binding)
                                    // The second argument is 0 here and 1 for list rows.
                                    vh.setOnAOItemViewDebounceClickListener(DebounceClickListener(this, 0))
                                    return vh
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == AOGPubAdsType.LIST.ordinal) {
            // List rows use the binding's own inflate instead of the manual lookup used for feed
            // rows.
            val binding = ListItemBinding.inflate(inflater, parent)
            val vh = ListViewHolder(binding)
            vh.setOnAOItemViewDebounceClickListener(DebounceClickListener(this, 1))
            return vh
        }
        if (viewType == AOGPubAdsType.PROGRESS_EMPTY.ordinal) {
            val view: View = inflater.inflate(R.layout.aog_progress_empty_item, parent, false)
            val title = ViewFinder.findChildViewById(R.id.aog_empty_title, view) as AOGTextView?
            if (title != null) {
                val root = view as ConstraintLayout
                // EmptyViewBinding is created empty and is then given its root and title fields.
                val binding = EmptyViewBinding()
                binding.root = root
                binding.title = title
                return EmptyViewHolder(binding)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.aog_empty_title))
        }

        // Any viewType not produced by getItemViewType ends up here.
        throw IllegalArgumentException("Unknown view type: $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch below casts the item to the type its holder was created for and then
        // returns, so only one branch runs per call.
        val pubAds = getItem(position)

        if (holder is SectionViewHolder) {
            val section = pubAds as AOGSection
            val binding = holder.binding
            val progressSwitch = binding.progressSwitch as SwitchCompat

            // The old listener is removed before isChecked is set, so a recycled holder does not
            // report this programmatic change through the listener of the section it showed
            // before.
            progressSwitch.setOnCheckedChangeListener(null)

            (binding.name as AOGTextView).text = section.name
            progressSwitch.isChecked = section.inProgress
            // A fresh listener ties this holder to the current section, so a later toggle refers
            // to the row now shown.
            progressSwitch.setOnCheckedChangeListener(
                SectionCheckedListener(
                    holder,
                    section
                )
            )
            return
        }
        if (holder is FeedViewHolder) {
            val options = holder.options
            val binding = holder.binding
            val pubAd = pubAds as AOGPubAd

            // Falls back to the icon thumbnail when thumbnailFeed is null, and passes the feed
            // placeholder drawable to the async download.
            val imageUrl = pubAd.viewAssets.thumbnailFeed ?: pubAd.viewAssets.thumbnailIcon

            AOImageLoader.downloadFileAsync(imageUrl, binding.thumbnail, R.drawable.aog_ic_feed_placeholder)

            // title
            binding.title.text = pubAd.macro(pubAd.viewAssets.title).aoApplyMarkMacro(options)

            // subtitle
            val subTitle = if(pubAd.isMultiReward) {
                // Multi-reward ads replace the item's own subtitle with a fixed string resource.
                holder.itemView.context.getString(R.string.aog_list_multi_reward_subtitle)
            } else {
                pubAd.viewAssets.subtitle
            }
            binding.subTitle.text = pubAd.macro(subTitle).aoApplyMarkMacro(options)

            // set new badge
            binding.title.setShowBadge(pubAd.isNew)

            // reward title
            binding.cta.setReward(pubAd.reward.aoCommaSeparated())

            // enable
            binding.cta.isEnabled = pubAd.isAttendable


            // MultiRewardStatus
            if(pubAd.isMultiReward) {
                // The progress view is shown only while the ad is in progress; for example, three
                // events with two completed show 2 of 3.
                val displayDoneProof = pubAd.isInProgress
                binding.progressStatus.isVisible = displayDoneProof
                val completeCount = pubAd.events.count { it.isCompleted }
                binding.progressStatus.setCompleted(completeCount.toString())
                binding.progressStatus.setTotal(pubAd.events.size.toString())
                val rewardUpToPrefix = holder.itemView.context.getString(R.string.aog_list_reward_btn_up_to_prefix)
                binding.cta.setSubTop(rewardUpToPrefix)
            } else {
                // Hidden and cleared for single-reward ads, so a recycled holder keeps no progress
                // or prefix from a multi-reward ad.
                binding.progressStatus.isVisible = false
                binding.cta.setSubTop("")
            }



            // icon
            if (binding.cta.isEnabled) {
                // The icon choice reads isEnabled, which was set from isAttendable above, so that
                // assignment has to come first; disabled ads get the disabled icon.
                binding.cta.setIcon(pubAd.pubAppAssets.rewardIcon.normal)
            } else {
                binding.cta.setIcon(pubAd.pubAppAssets.rewardIcon.disabled)
            }

            // The reward name and unit initial come from pubAppAssets rather than viewAssets.
            binding.cta.setSubBottom(pubAd.pubAppAssets.rewardName)
            binding.cta.setUnit(pubAd.pubAppAssets.rewardUnitInitial)


            return
        }
        if (holder is ListViewHolder) {
            val options = holder.options
            val binding = holder.binding
            val pubAd = pubAds as AOGPubAd

            // List rows always use the icon thumbnail with the list placeholder; the rest of this
            // branch mirrors the feed branch step for step.
            val imageUrl = pubAd.viewAssets.thumbnailIcon

            AOImageLoader.downloadFileAsync(imageUrl, binding.thumbnail, R.drawable.aog_ic_list_icon_placeholder)

            // title
            binding.title.text = pubAd.macro(pubAd.viewAssets.title).aoApplyMarkMacro(options)

            // subtitle
            val subTitle = if(pubAd.isMultiReward) {
                holder.itemView.context.getString(R.string.aog_list_multi_reward_subtitle)
            } else {
                pubAd.viewAssets.subtitle
            }
            binding.subTitle.text = pubAd.macro(subTitle).aoApplyMarkMacro(options)

            // set new badge
            binding.title.setShowBadge(pubAd.isNew)

            // reward title
            binding.cta.setReward(pubAd.reward.aoCommaSeparated())

            // enable
            binding.cta.isEnabled = pubAd.isAttendable


            // MultiRewardStatus
            if(pubAd.isMultiReward) {
                val displayDoneProof = pubAd.isInProgress
                binding.progressStatus.isVisible = displayDoneProof
                val completeCount = pubAd.events.count { it.isCompleted }
                binding.progressStatus.setCompleted(completeCount.toString())
                binding.progressStatus.setTotal(pubAd.events.size.toString())
                val rewardUpToPrefix = holder.itemView.context.getString(R.string.aog_list_reward_btn_up_to_prefix)
                binding.cta.setSubTop(rewardUpToPrefix)
            } else {
                binding.progressStatus.isVisible = false
                binding.cta.setSubTop("")
            }


            // icon
            if (binding.cta.isEnabled) {
                binding.cta.setIcon(pubAd.pubAppAssets.rewardIcon.normal)
            } else {
                binding.cta.setIcon(pubAd.pubAppAssets.rewardIcon.disabled)
            }

            binding.cta.setSubBottom(pubAd.pubAppAssets.rewardName)
            binding.cta.setUnit(pubAd.pubAppAssets.rewardUnitInitial)
            return
        }
        if(holder is EmptyViewHolder) {
            // The empty row shows the adapter's text argument, not anything taken from the item.
            val options = text
            val binding = holder.binding
            (binding.title as AOGTextView).text = options
        }
    }
}
