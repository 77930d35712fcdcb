package co.vellezo.g.offerwall.base.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import net.ixleria.comic.R

/**
 * A text view that shows its badge icon (the attribute aogBadgeIcon) after the text while
 * [showBadge] is true, as the ad lists mark new ads.
 */
class AOGBadgeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AOGTextView(context, attrs, defStyleAttr) {
    private val badgeIcon: Drawable?

    var showBadge: Boolean = false
        set(value) {
            field = value
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, if (value) badgeIcon else null, null)
        }

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.AOGBadgeTextView, defStyleAttr, 0)
        badgeIcon = arr.getDrawable(R.styleable.AOGBadgeTextView_aogBadgeIcon)
        val show = arr.getBoolean(R.styleable.AOGBadgeTextView_aogShowBadge, false)
        arr.recycle()
        showBadge = show
    }
}
