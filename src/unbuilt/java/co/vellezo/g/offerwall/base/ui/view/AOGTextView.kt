package co.vellezo.g.offerwall.base.ui.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet

import unnamed.AOGStyleables
import unnamed.TypefaceHelper
import unnamed.fh

open class AOGTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): fh(context, attrs, defStyleAttr) {
    private var type: AOGTextStyle = AOGTextStyle.Regular

    init {
        val arr = context.obtainStyledAttributes(attrs, AOGStyleables.textView, defStyleAttr, 0)
        type = AOGTextStyle.fromValue(arr.getInt(0, 0))
        arr.recycle()

        createTypeface(type.weight)
    }

    private fun createTypeface(weight: Int) {
        typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypefaceHelper.create(typeface, weight)
        } else {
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
