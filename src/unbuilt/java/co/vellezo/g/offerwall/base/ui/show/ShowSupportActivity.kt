package co.vellezo.g.offerwall.base.ui.show

import android.os.Bundle
import androidx.activity.viewModels
import co.vellezo.g.offerwall.base.ui.base.AOGBaseActivity
import unnamed.CampaignViewModel
import unnamed.EventObserver

/**
 * Show Support 페이지
 */
class ShowSupportActivity : AOGBaseActivity() {
    private val viewModel: CampaignViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either a campaign event or an error event closes this page straight away.
        viewModel.campaignLiveData.observe(this, EventObserver { finish() })
        viewModel.error.observe(this, EventObserver { finish() })
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
