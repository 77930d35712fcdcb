/*
 * Keeps an event row's binding together with the reward icon, name and unit initial that the event
 * adapter reads back while binding.
 */
package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.RecyclerView
import co.vellezo.g.offerwall.model.entity.RewardIcon

internal class EventViewHolder(val binding: EventItemBinding,
                                        val rewardIcon: RewardIcon,
                                        val rewardName: String,
                                        val rewardUnitInitial: String)
    : RecyclerView.ViewHolder(binding.root)
