/*
 * Shows a single fixed text row. The adapter always reports one item and binds the same title
 * string into the inflated text layout on every bind.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class EmptyStateAdapter(
    val title: String
) : RecyclerView.Adapter<EmptyStateViewHolder>() {

    override fun onBindViewHolder(holder: EmptyStateViewHolder, position: Int) {
        // Position is ignored because there is only ever one row.
        holder.binding.text.text = title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyStateViewHolder {
        val binding = AogTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmptyStateViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return 1
    }

}
