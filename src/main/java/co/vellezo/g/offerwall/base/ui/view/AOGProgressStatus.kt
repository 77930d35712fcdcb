/*
 * A compound view that inflates a progress-status layout showing a completed value, an optional
 * in-progress label and a total. Construction first resolves the child views and fails hard if any
 * is absent, then applies initial text and visibility from XML attributes. After that, the setters
 * update the same child views held in the binding, and each resource-id overload resolves its
 * string and delegates to the string setter.
 */
package co.vellezo.g.offerwall.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import net.ixleria.comic.R

import unnamed.CastErrorReporter
import unnamed.ProgressStatusBinding
import androidx.viewbinding.ViewBindings

class AOGProgressStatus @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ProgressStatusBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // the single child of this frame.
        val root = inflater.inflate(R.layout.aog_progress_status, this, false)
        addView(root)

        val completed = ViewBindings.findChildViewById<View>(root, R.id.completed) as AOGTextView?
        val inProgress = ViewBindings.findChildViewById<View>(root, R.id.in_progress) as AOGTextView?
        val slash = ViewBindings.findChildViewById<View>(root, R.id.slash) as AOGTextView?
        val total = ViewBindings.findChildViewById<View>(root, R.id.total) as AOGTextView?

        if (completed == null || inProgress == null || slash == null || total == null) {
            // Only the first missing view is named, checked in the order completed, in progress,
            // slash, total; the slash must exist but is not kept in the binding.
            val resName = if (completed == null) {
                root.resources.getResourceName(R.id.completed)
            } else if (inProgress == null) {
                root.resources.getResourceName(R.id.in_progress)
            } else if (slash == null) {
                root.resources.getResourceName(R.id.slash)
            } else {
                root.resources.getResourceName(R.id.total)
            }
            CastErrorReporter.report("Missing required view with ID: $resName")
            throw NullPointerException()
        }

        binding = ProgressStatusBinding(completed, inProgress, total)

        // Index 0 is the completed text and index 2 the total, each applied only when set; index 1
        // is the in-progress visibility, visible by default.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.AOGProgressStatus, defStyleAttr, 0)
        arr.getString(0)
            ?.let(::setCompleted)
        arr.getString(2)
            ?.let(::setTotal)
        val inProgressVisible = arr.getBoolean(1, true)
        setInProgressVisible(inProgressVisible)
        arr.recycle()
    }

    fun setCompleted(@StringRes resId: Int) = setCompleted(context.getString(resId))

    fun setCompletedColor(@ColorInt color: Int) {
        binding.completed.setTextColor(color)
    }

    fun setInProgressVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden label frees its space in the layout.
        binding.inProgress.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setTotal(@StringRes resId: Int) = setTotal(context.getString(resId))

    fun setCompleted(completed: String) {
        binding.completed.text = completed
    }

    fun setTotal(total: String) {
        binding.total.text = total
    }
}
