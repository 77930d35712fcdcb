/*
 * Builds a toolbar by inflating a fixed layout into this FrameLayout, checking that every expected
 * child exists, and keeping the back, status and support buttons and the title in a binding. A
 * second init block then applies the XML attributes through the same public setters that callers
 * use later, so the binding has to be built first. After construction, callers can attach click
 * handlers and change visibility or title text at any time.
 */
package co.vellezo.g.offerwall.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible

import net.ixleria.comic.R

import unnamed.AOGBaseToolbarBinding
import android.view.View
import androidx.viewbinding.ViewBindings

class AOGBaseToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: AOGBaseToolbarBinding

    init {
        // Inflating with attachToRoot false and then calling addView makes the layout root the
        // only child of this frame.
        val view = LayoutInflater.from(context).inflate(R.layout.aog_base_toolbar, this, false)
        addView(view)

        // Every required child has to be present in the inflated layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val back = ViewBindings.findChildViewById<View>(view, R.id.back) as AppCompatImageView?
            ?: throw missingView(R.id.back)
        // The divider and the start and end guidelines are looked up only so that a layout without
        // them fails here; they are not kept in the binding.
        ViewBindings.findChildViewById<View>(view, R.id.divider)
            ?: throw missingView(R.id.divider)
        ViewBindings.findChildViewById<View>(view, R.id.end) as Guideline?
            ?: throw missingView(R.id.end)
        ViewBindings.findChildViewById<View>(view, R.id.start) as Guideline?
            ?: throw missingView(R.id.start)
        val status = ViewBindings.findChildViewById<View>(view, R.id.status) as AppCompatImageView?
            ?: throw missingView(R.id.status)
        val support = ViewBindings.findChildViewById<View>(view, R.id.support) as AppCompatImageView?
            ?: throw missingView(R.id.support)
        val title = ViewBindings.findChildViewById<View>(view, R.id.title) as AOGTextView?
            ?: throw missingView(R.id.title)
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        view as ConstraintLayout
        binding = AOGBaseToolbarBinding(back, status, support, title)
    }

    init {
        // Indexes 0, 1 and 2 of R.styleable.AOGBaseToolbar are status visibility, support
        // visibility and title. Both buttons stay visible unless the attribute sets false. With no
        // title attribute, the layout's own text is kept.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AOGBaseToolbar, defStyleAttr, 0)

        // title
        typedArray.getString(2)?.let { title ->
            setTitle(title)
        }

        // 지원 버튼 Visible
        typedArray.getBoolean(1, true).apply {
            setSupportVisible(this)
        }

        // 상태 버튼 Visible
        typedArray.getBoolean(0, true).apply {
            setStatusVisible(this)
        }

        // Recycling returns the TypedArray to the pool, so every read has to happen before this
        // line.
        typedArray.recycle()
    }

    fun setOnBackClickListener(onClick: () -> Unit) {
        // Each call replaces the back button's previous listener, and the lambda ignores which
        // view was clicked.
        binding.back.setOnClickListener { onClick.invoke() }
    }

    fun setOnSupportClickListener(onClick: () -> Unit) {
        binding.support.setOnClickListener { onClick.invoke() }
    }

    fun setOnStatusClickListener(onClick: () -> Unit) {
        binding.status.setOnClickListener { onClick.invoke() }
    }

    fun setStatusVisible(visible: Boolean) {
        // Setting isVisible to false sets GONE, so a hidden button gives up its space.
        binding.status.isVisible = visible
    }

    fun setSupportVisible(visible: Boolean) {
        binding.support.isVisible = visible
    }

    fun setTitle(@StringRes resId: Int) {
        // Resolves the string resource and passes it to setTitle(String), so both overloads end in
        // the same text assignment.
        this.setTitle(context.getString(resId))
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }
}
