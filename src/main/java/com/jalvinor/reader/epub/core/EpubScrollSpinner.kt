/*
 * Groups a circle, an arrow and a progress spinner, which it finds by id after inflation, tints
 * all three with one color, swaps the arrow image by direction and fades the spinner's alpha over
 * 150 ms. onFinishInflate must run before direction, setColor or the views are used, because they
 * touch lateinit fields.
 */
package com.jalvinor.reader.epub.core

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import net.ixleria.comic.R

class EpubScrollSpinner(
    context: Context,
    attributeSet: AttributeSet
) : RelativeLayout(context, attributeSet) {

    lateinit var circleView: ImageView
    lateinit var arrowView: ImageView
    lateinit var spinnerView: ProgressBar

    // 1 shows the up arrow, any other value the down arrow.
    var direction: Int = 0
        set(direction) {
            field = direction
            arrowView.setImageResource(if (direction == 1) R.drawable.icon_arrow_up else R.drawable.icon_arrow_down)
        }

    /**
     * Nothing in this class changes active; callers set and read it.
     */
    @JvmField
    var active: Boolean = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The circle and arrow start at alpha 0.15, the spinner's faded-in value.
        circleView = findViewById<ImageView>(R.id.circle)!!.apply { alpha = 0.15f }
        arrowView = findViewById<ImageView>(R.id.arrow)!!.apply { alpha = 0.15f }
        spinnerView = findViewById<ProgressBar>(R.id.spinner)!!
    }

    fun setColor(color: Int) {
        circleView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        arrowView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        spinnerView.indeterminateDrawable?.run {
            // BlendModeColorFilter needs API 29; older releases take the PorterDuff form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
            } else {
                setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }
        // The spinner stays invisible until animateAlpha fades it in.
        spinnerView.alpha = 0f
    }

    companion object {
        @JvmStatic
        fun animateAlpha(view: ProgressBar, from: Float, to: Float, endAction: Runnable?) {
            // Snapping to from first means every fade starts from a known value, even if an
            // earlier fade was cut off.
            view.alpha = from
            view.animate()
                .alpha(to)
                .setDuration(150L)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction(endAction)
        }
    }
}
