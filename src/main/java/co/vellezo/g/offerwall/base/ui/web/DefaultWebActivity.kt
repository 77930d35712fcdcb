/*
 * The concrete web screen. Its layout binding supplies the WebView, a toolbar titled from the
 * title extra, and a network-error view whose retry reloads the launch URL. System window insets
 * are applied as margins so the content clears the system bars.
 */
package co.vellezo.g.offerwall.base.ui.web

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import co.vellezo.g.offerwall.base.ui.ext.setBaseToolbar

import androidx.core.graphics.Insets
import co.vellezo.offerwall.base.ui.ActivityWebBinding

class DefaultWebActivity: AOGWebActivity() {
    /**
     * Lazy, so the parent's onCreate can reach web by inflating the layout before setContentView
     * runs here.
     */
    val binding: ActivityWebBinding by lazy {
        ActivityWebBinding.inflate(layoutInflater)
    }
    override val web: WebView by lazy {
        binding.web
    }


    override fun hideNetworkErrorView() {
        binding.networkError.visibility = View.GONE
    }

    override fun setTitle(title: String) {
        binding.toolbar.setTitle(title)
    }

    override fun showNetworkErrorView() {
        binding.networkError.visibility = View.VISIBLE
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setBaseToolbar(binding.toolbar, intent.getStringExtra(EXTRA_TITLE) ?: "", false, false)
        binding.networkError.setOnRetryClick {
            loadUrl()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.web.destroy()
    }

    override fun setSystemWindowInset(insets: Insets) {
        super.setSystemWindowInset(insets)

        // 앱바
        (binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // For example, insets of 63 at the top and 48 at the bottom push the toolbar down 63
            // pixels and lift the WebView's bottom edge by 48 pixels; reassigning layoutParams
            // makes the change take effect.
            topMargin = insets.top
        }.also { params ->
            binding.toolbar.layoutParams = params
        }

        // 웹뷰
        (binding.web.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = insets.bottom
        }.also { params ->
            binding.web.layoutParams = params
        }
    }
}
