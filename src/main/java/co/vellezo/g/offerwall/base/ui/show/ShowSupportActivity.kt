package co.vellezo.g.offerwall.base.ui.show

import android.os.Bundle
import androidx.activity.viewModels
import co.vellezo.g.offerwall.base.ui.base.AOGBaseActivity
import co.vellezo.offerwall.base.SupportFinishAction
import co.vellezo.offerwall.base.SupportUrlLauncher
import co.vellezo.offerwall.base.SupportViewModel
import co.vellezo.offerwall.base.ViewModelFactory
import co.vellezo.offerwall.base.EventObserver

/**
 * Show Support 페이지
 */
class ShowSupportActivity : AOGBaseActivity() {
    private val viewModel: SupportViewModel by viewModels { ViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The support URL opens the support page and closes this one; an error just closes it.
        viewModel.url.observe(this, EventObserver(SupportUrlLauncher(this)))
        viewModel.error.observe(this, EventObserver(SupportFinishAction(this)))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
