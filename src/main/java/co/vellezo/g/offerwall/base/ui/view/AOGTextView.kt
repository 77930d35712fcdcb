/*
 * A text view that applies an XML-chosen weight to whatever typeface it currently has, and applies
 * that weight again after a text appearance change replaces the typeface.
 */
package co.vellezo.g.offerwall.base.ui.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet

import net.ixleria.comic.R
import androidx.appcompat.widget.AppCompatTextView

open class AOGTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): AppCompatTextView(context, attrs, defStyleAttr) {
    private var type: AOGTextStyle = AOGTextStyle.Regular

    init {
        // Attribute index 0 holds the weight's enum position and defaults to Regular.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.AOGTextView, defStyleAttr, 0)
        type = AOGTextStyle.fromValue(arr.getInt(0, 0))
        arr.recycle()

        createTypeface(type.weight)
    }

    private fun createTypeface(weight: Int) {
        typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(typeface, weight, false)
        } else {
            // Before API 28 only bold or normal is available, so 600 and above render bold and
            // Medium (500) renders as regular.
            if (weight >= 600) {
                Typeface.create(typeface, Typeface.BOLD)
            } else {
                Typeface.create(typeface, Typeface.NORMAL)
            }
        }
    }

    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)
        createTypeface(type.weight)
    }
}
