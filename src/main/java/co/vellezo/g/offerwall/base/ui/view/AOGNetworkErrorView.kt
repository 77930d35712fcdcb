/*
 * Shows a network error layout and exposes a single hook for its retry text view. Construction
 * inflates the layout into this frame. It throws a NullPointerException naming the missing ID if
 * the title, message or retry view is absent, and it keeps only the retry view in the binding.
 */
package co.vellezo.g.offerwall.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import net.ixleria.comic.R

import unnamed.AOGNetworkErrorViewBinding
import android.view.View
import androidx.viewbinding.ViewBindings

class AOGNetworkErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: AOGNetworkErrorViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.aog_network_error_view, this, false)
        addView(view)

        // Every required child has to be present in the inflated layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        ViewBindings.findChildViewById<View>(view, R.id.network_error_message) as AOGTextView?
            ?: throw missingView(R.id.network_error_message)
        val networkErrorRetry = ViewBindings.findChildViewById<View>(view, R.id.network_error_retry) as AOGTextView?
            ?: throw missingView(R.id.network_error_retry)
        ViewBindings.findChildViewById<View>(view, R.id.network_error_title) as AOGTextView?
            ?: throw missingView(R.id.network_error_title)
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and
        // its result is not kept.
        view as ConstraintLayout
        binding = AOGNetworkErrorViewBinding(networkErrorRetry)
    }

    fun setOnRetryClick(onRetry: () -> Unit) {
        // Each call replaces any earlier retry listener, so only the last handler runs.
        binding.networkErrorRetry.setOnClickListener {
            onRetry.invoke()
        }
    }
}
