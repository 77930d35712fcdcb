/*
 * View model that reads tabSlug, campaignId and adId from the saved state. It then either
 * publishes a campaign key built from them or, when the session has no NUid, launches a task on
 * its own scope instead.
 */
package unnamed;

import co.vellezo.g.offerwall.base.ui.base.AOGBaseViewModel;
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepository;

public final class CampaignViewModel extends AOGBaseViewModel {
    public final PubAppConfigRepository repository;
    public final Long campaignId;
    public final Long adId;
    public final String tabSlug;
    public final LiveValue mutableCampaign;
    public final LiveValue campaignLiveData;
    public final LiveValue mutableError;
    public final LiveValue error;

    public CampaignViewModel(PubAppConfigRepository repository, StateHandle savedStateHandle) {
        SessionManager sessionManager = SessionManager.INSTANCE;
        this.repository = repository;
        this.tabSlug = (String) savedStateHandle.get("tabSlug");
        this.campaignId = (Long) savedStateHandle.get("campaignId");
        this.adId = (Long) savedStateHandle.get("adId");
        this.mutableCampaign = new LiveValue();
        // Each public LiveValue is the same object as its mutable twin, so a value set on one
        // shows through the other.
        this.campaignLiveData = mutableCampaign;
        this.mutableError = new LiveValue();
        this.error = mutableError;
        if (SessionManager.getSession().getNUid() == null) {
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new ViewModelTask(this, null, 12), 3);
            return;
        }
        // Reached only when the session already has an NUid.
        String key = SessionManager.buildCampaignKey(this.campaignId, this.adId, this.tabSlug);
        this.campaignLiveData.setValue(new ValueHolder(key));
    }
}
