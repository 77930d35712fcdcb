/*
 * Keeps two repositories and five df4 state fields, and from its constructor hands itself, wrapped
 * in a jx7, to i30.D.
 */
package unnamed;

import co.vellezo.g.offerwall.base.ui.base.AOGBaseViewModel;
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepository;
import co.vellezo.g.offerwall.core.data.repo.TabInfoRepository;

public final class TabsViewModel extends AOGBaseViewModel {
    public final TabInfoRepository tabInfoRepository;
    public final PubAppAssetsRepository pubAppAssetsRepository;
    public final df4 tabsState;
    public final df4 loadingState;
    public final df4 errorState;
    public final df4 assetsState;
    public final df4 eventsState;

    public TabsViewModel(TabInfoRepository tabInfoRepository, PubAppAssetsRepository pubAppAssetsRepository) {
        super();
        this.tabInfoRepository = tabInfoRepository;
        this.pubAppAssetsRepository = pubAppAssetsRepository;
        // Each state field gets its own new df4; none is shared between instances.
        this.tabsState = new df4();
        this.loadingState = new df4();
        this.errorState = new df4();
        this.assetsState = new df4();
        this.eventsState = new df4();
        // Runs last, after every field is assigned, so whatever jx7 reads from this instance is
        // already set.
        i30.D(ExtractorFactory.scopeOf(this), null, null, new jx7(this, null, 0), 3);
    }
}
