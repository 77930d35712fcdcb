/*
 * Renders a list of events as rows. Each row's enabled state follows the event's completion and
 * expiry, and a call-to-action button shows the reward amount, icon, name and unit. The reward
 * metadata given to the adapter is handed to every view holder at creation, and binding reads it
 * back from the holder. Rows are diffed through the list adapter's callback, and each created
 * holder gets a click listener built from this adapter.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import co.vellezo.g.offerwall.base.ui.detail.AOGEventDiffCallback
import co.vellezo.g.offerwall.model.entity.AOGEvent
import co.vellezo.g.offerwall.model.entity.RewardIcon
import co.vellezo.offerwall.common.ext.aoCommaSeparated
import co.vellezo.offerwall.ui.common.ext.setOnAOItemViewDebounceClickListener

internal class EventAdapter(val rewardIcon: RewardIcon,
                                     val rewardName: String,
                                     val rewardUnitInitial: String,
                                     val onEventClick: () -> Unit)
    : ListAdapter<AOGEvent, EventViewHolder>(AOGEventDiffCallback) {

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        with(getItem(position)) {
            // Completion is checked first, so an event that is both completed and expired takes
            // this branch. Expired rows keep the container enabled but disable the title and the
            // button.
            if(isCompleted) {
                holder.binding.container.isEnabled = false
                holder.binding.title.isEnabled = false
                holder.binding.ctaButton.isEnabled = false
            } else if (isExpired) {
                holder.binding.container.isEnabled = true
                holder.binding.title.isEnabled = false
                holder.binding.ctaButton.isEnabled = false
            } else {
                holder.binding.container.isEnabled = true
                holder.binding.title.isEnabled = true
                holder.binding.ctaButton.isEnabled = true
            }
            holder.binding.title.text = title
            holder.binding.ctaButton.setReward(reward.aoCommaSeparated())
            // This must follow the state branches above, because the icon is picked from the
            // enabled state just set: the normal icon when the button is active, the disabled one
            // otherwise.
            if(holder.binding.ctaButton.isEnabled) {
                holder.binding.ctaButton.setIcon(holder.rewardIcon.normal)
            } else {
                holder.binding.ctaButton.setIcon(holder.rewardIcon.disabled)
            }
            holder.binding.ctaButton.setSubBottom(holder.rewardName)
            holder.binding.ctaButton.setUnit(holder.rewardUnitInitial)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val binding = EventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = EventViewHolder(binding, rewardIcon, rewardName, rewardUnitInitial)
        viewHolder.setOnAOItemViewDebounceClickListener(IndexedActionInvoker(this))
        return viewHolder
    }

}
