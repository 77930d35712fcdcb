/*
 * Binds a section's name and in-progress toggle and reports the user's toggles through the
 * callback.
 */
package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.RecyclerView
import co.vellezo.g.offerwall.model.entity.AOGSection

class SectionViewHolder(val binding: SectionBinding, val onInProgressClick: (AOGSection, Boolean) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(section: AOGSection) {
        // The listener is removed before isChecked is set, so restoring a recycled row's state
        // does not fire onInProgressClick. It is added back afterwards.
        this.binding.toggle.setOnCheckedChangeListener(null)
        this.binding.title.text = section.name
        this.binding.toggle.isChecked = section.inProgress
        this.binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            onInProgressClick(section, isChecked)
        }
    }
}
