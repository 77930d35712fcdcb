package co.vellezo.offerwall.ui.common.ext

import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.ui.common.view.setOnAODebounceClickListener

/**
 * 아이템 뷰에 디바운스 클릭 리스너를 설정한다.
 * 클릭 시 [onAction]에 해당 ViewHolder의 adapter position을 전달한다.
 */
internal fun RecyclerView.ViewHolder.setOnAOItemViewDebounceClickListener(onAction: (Int) -> Unit) {
    itemView.setOnAODebounceClickListener {
        // Passes the holder's position in its adapter rather than the clicked View.
        onAction(bindingAdapterPosition)
    }
}
