/*
 * Draws a reward call-to-action chip whose look depends on two separate choices: a size, read from
 * the XML type attribute or set through setType, and a content mode, taken from the global reward
 * button type config. Construction inflates the layout and builds the binding, then reads the
 * attribute, applies the size and applies the content mode, in that order. The size sets the
 * chip's minimum size, the icon size and the text appearance of reward and unit. The content mode
 * shows one of icon, unit or subBottom.
 */
package co.vellezo.g.offerwall.base.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach
import androidx.core.view.isVisible

import co.vellezo.g.offerwall.base.VellezoGlobalBase
import co.vellezo.g.offerwall.base.VellezoGlobalRewardButtonType
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.ui.common.ext.aoDp

import net.ixleria.comic.R

import unnamed.AOGCtaButtonBinding
import android.view.View
import androidx.viewbinding.ViewBindings

class AOGCtaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: AOGCtaButtonBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.aog_cta_button_view, this, false)
        addView(view)
        val layout = view as ConstraintLayout

        // Every required child has to be present in the inflated layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val icon = ViewBindings.findChildViewById<View>(view, R.id.icon) as AppCompatImageView?
            ?: throw missingView(R.id.icon)
        val reward = ViewBindings.findChildViewById<View>(view, R.id.reward) as AOGTextView?
            ?: throw missingView(R.id.reward)
        val subBottom = ViewBindings.findChildViewById<View>(view, R.id.sub_bottom) as AOGTextView?
            ?: throw missingView(R.id.sub_bottom)
        val subTop = ViewBindings.findChildViewById<View>(view, R.id.sub_top) as AOGTextView?
            ?: throw missingView(R.id.sub_top)
        val unit = ViewBindings.findChildViewById<View>(view, R.id.unit) as AOGTextView?
            ?: throw missingView(R.id.unit)
        binding = AOGCtaButtonBinding(layout, layout, icon, reward, subBottom, subTop, unit)
    }

    /**
     * This field sits between the two init blocks so that its FEED default is assigned before
     * initializeAttributes overwrites it. If it were placed after the second block, this
     * initializer would run last and reset any XML type back to FEED.
     */
    private var size = AOGCtaButtonSize.FEED

    /**
     * Runs after the binding is built, because initializeSize and initializeType both touch its
     * views.
     */
    init {
        initializeAttributes(attrs, defStyleAttr)
        initializeSize()
        initializeType()
    }

    fun setSubTop(@StringRes resId: Int) {
        setSubTop(context.getString(resId))
    }

    fun setReward(@StringRes resId: Int) {
        setReward(context.getString(resId))
    }

    fun setSubBottom(@StringRes resId: Int) {
        setSubBottom(context.getString(resId))
    }

    fun setUnit(@StringRes resId: Int) {
        setUnit(context.getString(resId))
    }

    fun setIcon(@DrawableRes resId: Int) {
        setIcon(context.getDrawable(resId))
    }

    fun setIcon(url: String) {
        // Hands the url and the target icon view to AOImageLoader.downloadFileAsync instead of
        // setting a drawable here.
        AOImageLoader.downloadFileAsync(url, binding.icon)
    }

    fun setReward(reward: String) {
        binding.reward.text = reward
    }

    fun setSubBottom(subBottom: String) {
        binding.subBottom.text = subBottom
    }

    fun setSubTop(subTop: String) {
        binding.subTop.text = subTop
        // An empty string hides subTop (GONE) instead of leaving a blank line, and any non-empty
        // text shows it again.
        binding.subTop.isVisible = subTop.isNotEmpty()
    }

    fun setType(type: AOGCtaButtonSize) {
        this.size = type

        // Only the size-dependent dimensions and text styles are reapplied. Which of icon, unit
        // and subBottom is shown stays as initializeType left it.
        initializeSize()
    }

    fun setUnit(unit: String) {
        binding.unit.text = unit
    }

    fun setIcon(drawable: Drawable?) {
        binding.icon.setImageDrawable(drawable)
    }

    private fun iconType() {
        binding.icon.isVisible = true
        binding.unit.isVisible = false
        binding.subBottom.isVisible = false
    }

    private fun initialType() {
        binding.icon.isVisible = false
        binding.unit.isVisible = true
        binding.subBottom.isVisible = false
    }

    private fun fullNameType() {
        binding.icon.isVisible = false
        binding.unit.isVisible = false
        binding.subBottom.isVisible = true
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // forEach visits only the root's direct children, so views nested deeper keep their own
        // enabled state.
        binding.root.setEnabled(enabled)

        binding.root.forEach { child ->
            child.setEnabled(enabled)
        }
    }

    /**
     * XML 에 설정한 type 값을 읽어옵니다.
     */
    private fun initializeAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.AOGCtaButton, defStyleAttr, 0).run {
            // Index 0 of R.styleable.AOGCtaButton. A missing attribute reads as 0, which is FEED.
            val type = getInt(0, 0)

            // fromValue maps any out-of-range value to FEED, so an unknown type never throws.
            this@AOGCtaButton.size = AOGCtaButtonSize.fromValue(type)

            recycle()
        }
    }

    private fun initializeSize() {
        when (size) {
            // For example, FEED gives an 82dp by 42dp minimum chip, a 14dp square icon and
            // AOGTextBody3 text. LIST shrinks these to 68dp by 36dp and 10dp, with AOGTextBody2.
            AOGCtaButtonSize.FEED -> setupView(82.aoDp(), 42.aoDp(), 14.aoDp(), 14.aoDp(), R.style.AOGTextBody3)
            AOGCtaButtonSize.LIST -> setupView(68.aoDp(), 36.aoDp(), 10.aoDp(), 10.aoDp(), R.style.AOGTextBody2)
        }
    }

    private fun setTextStyle(@StyleRes resId: Int) {
        val color = context.getColor(R.color.aog_primary_text_color)

        // The color is set after each text appearance so that aog_primary_text_color wins over any
        // color the style defines.
        binding.reward.setTextAppearance(resId)
        binding.reward.setTextColor(color)
        binding.unit.setTextAppearance(resId)
        binding.unit.setTextColor(color)
    }

    private fun initializeType() {
        VellezoGlobalBase.config.rewardButtonType.run {
            when (this) {
                VellezoGlobalRewardButtonType.ICON -> iconType()
                VellezoGlobalRewardButtonType.INITIAL -> initialType()
                VellezoGlobalRewardButtonType.FULL_NAME -> fullNameType()
                else -> {
                    // no-op
                }
            }
        }
    }

    private fun setupView(
        minWidth: Int,
        minHeight: Int,
        iconWidth: Int,
        iconHeight: Int,
        textStyle: Int,
    ) {
        binding.chip.minWidth = minWidth
        binding.chip.minHeight = minHeight
        // Writes into the existing layout params in place, and the new icon size takes effect when
        // the view is next laid out.
        binding.icon.layoutParams.width = iconWidth
        binding.icon.layoutParams.height = iconHeight

        setTextStyle(textStyle)
    }
}
