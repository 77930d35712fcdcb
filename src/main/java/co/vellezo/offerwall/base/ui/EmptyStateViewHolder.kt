/*
 * Holds the inflated text binding so the adapter can set its text.
 */
package co.vellezo.offerwall.base.ui

import androidx.recyclerview.widget.RecyclerView

class EmptyStateViewHolder(val binding: AogTextBinding) : RecyclerView.ViewHolder(binding.root)
