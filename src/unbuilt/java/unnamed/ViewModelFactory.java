/*
 * Builds view-model instances on request. The constructor asks the shared service locator for a
 * Lazy handle to each of eight repositories. create() then matches the requested class against a
 * fixed, ordered list of view-model types and casts and resolves only the repositories that the
 * chosen type needs. Creation arguments are turned into saved arguments once per call and handed
 * to the types that take them. An unmatched class is reported and yields null.
 */
package unnamed;

import co.vellezo.g.offerwall.core.data.repo.ParticipateRepository;
import co.vellezo.g.offerwall.core.data.repo.PubAdDetailRepository;
import co.vellezo.g.offerwall.core.data.repo.PubAdHistoryRepository;
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepository;
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepository;
import co.vellezo.g.offerwall.core.data.repo.TabInfoRepository;
import co.vellezo.g.offerwall.core.data.repo.TrackingRepository;
import co.vellezo.g.offerwall.core.data.repo.UriHandlerRepository;
import co.vellezo.offerwall.common.di.AOServiceLocatorContext;

import kotlin.Lazy;

public final class ViewModelFactory implements ViewModelCreator {

    public static final IndexedLambda sharedPool = new IndexedLambda(14);
    public static ViewModelFactory instance;
    /**
     * Each field keeps the locator's Lazy unresolved; create() calls getValue() and casts to the
     * repository type only in the branches that need it.
     */
    public final Lazy tabInfoRepository;
    public final Lazy trackingRepository;
    public final Lazy pubAppConfigRepository;
    public final Lazy pubAdDetailRepository;
    public final Lazy pubAdHistoryRepository;
    public final Lazy pubAppAssetsRepository;
    public final Lazy participateRepository;
    public final Lazy uriHandlerRepository;

    public ViewModelFactory() {
        AOServiceLocatorContext locatorContext = AOServiceLocatorContext.INSTANCE;
        // Each lookup wraps the repository class through ReflectionSupport and stores the Lazy the
        // locator returns, not the repository itself.
        this.tabInfoRepository = locatorContext.getServiceLocator().inject(ReflectionSupport.factory.classOf(TabInfoRepository.class), "");
        this.trackingRepository = locatorContext.getServiceLocator().inject(ReflectionSupport.factory.classOf(TrackingRepository.class), "");
        this.pubAppConfigRepository = locatorContext.getServiceLocator().inject(ReflectionSupport.factory.classOf(PubAppConfigRepository.class), "");
        this.pubAdDetailRepository = locatorContext.getServiceLocator().inject(ReflectionSupport.factory.classOf(PubAdDetailRepository.class), "");
        this.pubAdHistoryRepository = locatorContext.getServiceLocator().inject(ReflectionSupport.factory.classOf(PubAdHistoryRepository.class), "");
        this.pubAppAssetsRepository = locatorContext.getServiceLocator().inject(ReflectionSupport.factory.classOf(PubAppAssetsRepository.class), "");
        this.participateRepository = locatorContext.getServiceLocator().inject(ReflectionSupport.factory.classOf(ParticipateRepository.class), "");
        this.uriHandlerRepository = locatorContext.getServiceLocator().inject(ReflectionSupport.factory.classOf(UriHandlerRepository.class), "");
    }

    @Override // unnamed.ViewModelCreator
    public final BaseViewModel create(Class cls, CreationArgs creationArgs) {
        // Computed before any class check so every branch shares one value; branches that take no
        // saved arguments simply ignore it.
        SavedArgs savedArgs = SavedStateSupport.savedArgsOf(creationArgs);
        // isAssignableFrom is true when cls is OfferwallViewModel or one of its supertypes, so the
        // order of checks decides the result: asking for BaseViewModel itself matches this first
        // branch and yields an OfferwallViewModel.
        if (cls.isAssignableFrom(OfferwallViewModel.class)) {
            TabInfoRepository tabInfoRepository = (TabInfoRepository) this.tabInfoRepository.getValue();
            TrackingRepository trackingRepository = (TrackingRepository) this.trackingRepository.getValue();
            PubAppAssetsRepository pubAppAssetsRepository = (PubAppAssetsRepository) this.pubAppAssetsRepository.getValue();
            OfferwallRepositories offerwallRepositories = OfferwallRepositories.INSTANCE;
            return new OfferwallViewModel(tabInfoRepository, trackingRepository, pubAppAssetsRepository);
        } else if (cls.isAssignableFrom(PubAdDetailHandler.class)) {
            PubAdDetailRepository pubAdDetailRepository = (PubAdDetailRepository) this.pubAdDetailRepository.getValue();
            PubAdHistoryRepository pubAdHistoryRepository = (PubAdHistoryRepository) this.pubAdHistoryRepository.getValue();
            PubAppAssetsRepository pubAppAssetsRepository = (PubAppAssetsRepository) this.pubAppAssetsRepository.getValue();
            ParticipateRepository participateRepository = (ParticipateRepository) this.participateRepository.getValue();
            TrackingRepository trackingRepository = (TrackingRepository) this.trackingRepository.getValue();
            UriHandlerRepository uriHandlerRepository = (UriHandlerRepository) this.uriHandlerRepository.getValue();
            OfferwallRepositories offerwallRepositories = OfferwallRepositories.INSTANCE;
            // The only branch that needs six repositories plus the saved arguments;
            // trackingRepository and pubAppAssetsRepository are shared with the OfferwallViewModel
            // branch.
            return new PubAdDetailHandler(pubAdDetailRepository, pubAdHistoryRepository, pubAppAssetsRepository, participateRepository, trackingRepository, uriHandlerRepository, savedArgs);
        } else if (cls.isAssignableFrom(TabsViewModel.class)) {
            return new TabsViewModel((TabInfoRepository) this.tabInfoRepository.getValue(), (PubAppAssetsRepository) this.pubAppAssetsRepository.getValue());
        } else {
            if (cls.isAssignableFrom(PubAdDetailViewModel.class)) {
                return new PubAdDetailViewModel((PubAdDetailRepository) this.pubAdDetailRepository.getValue());
            }
            if (cls.isAssignableFrom(SavedStateViewModel.class)) {
                return new SavedStateViewModel(savedArgs);
            }
            if (cls.isAssignableFrom(TabViewModel.class)) {
                return new TabViewModel(savedArgs);
            }
            if (cls.isAssignableFrom(CampaignViewModel.class)) {
                PubAppConfigRepository pubAppConfigRepository = (PubAppConfigRepository) this.pubAppConfigRepository.getValue();
                OfferwallRepositories offerwallRepositories2 = OfferwallRepositories.INSTANCE;
                return new CampaignViewModel(pubAppConfigRepository, savedArgs);
            }
            // An unknown class is reported and null is returned rather than thrown, so callers
            // must handle a null view model.
            CastErrorReporter.report("Unknown ViewModel class: " + cls.getName());
            return null;
        }
    }
}
