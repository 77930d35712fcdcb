/*
 * Holds a title binding and uses its root view as the row's item view.
 */
package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(val binding: OfferwallTitleBinding) :
    RecyclerView.ViewHolder(binding.root)
