/*
 * Thirty static provider objects, each tagged with its own index from 0 to 29 that invoke()
 * switches on to build one dependency. Most cases build a repository or API by fetching
 * collaborators from the service locator, keyed by Kotlin class and a qualifier string, with task
 * dispatchers requested under the "IO" qualifier. The other cases return a random number, a
 * configured Gson, a type, two REST service interfaces backed by a client cache keyed by URL, an
 * HTTP client with timeouts and interceptors, objects built on the Android context, and the IO
 * dispatcher. Repositories depend on each other through the locator, so several cases rely on what
 * other cases produce.
 */
package unnamed;

import co.vellezo.g.offerwall.base.ui.AOGNavigatorImpl;
import co.vellezo.g.offerwall.core.data.dto.VellezoGlobalCustomDialogData;
import co.vellezo.g.offerwall.core.data.dto.VellezoGlobalCustomDialogDataAdapter;
import co.vellezo.g.offerwall.core.data.dto.VellezoGlobalNetworkErrorData;
import co.vellezo.g.offerwall.core.data.dto.VellezoGlobalNetworkErrorDataAdapter;
import co.vellezo.g.offerwall.core.data.dto.EventData;
import co.vellezo.g.offerwall.core.data.dto.EventDataAdapter;
import co.vellezo.g.offerwall.core.data.dto.ParticipateAdapter;
import co.vellezo.g.offerwall.core.data.dto.ParticipateData;
import co.vellezo.g.offerwall.core.data.dto.ParticipateInfoAdapter;
import co.vellezo.g.offerwall.core.data.dto.ParticipateInfoData;
import co.vellezo.g.offerwall.core.data.dto.ParticipatesAdapter;
import co.vellezo.g.offerwall.core.data.dto.ParticipatesData;
import co.vellezo.g.offerwall.core.data.dto.PubAdAdapter;
import co.vellezo.g.offerwall.core.data.dto.PubAdData;
import co.vellezo.g.offerwall.core.data.dto.PubAppAssetsAdapter;
import co.vellezo.g.offerwall.core.data.dto.PubAppAssetsData;
import co.vellezo.g.offerwall.core.data.dto.PubAppConfigAdapter;
import co.vellezo.g.offerwall.core.data.dto.PubAppConfigData;
import co.vellezo.g.offerwall.core.data.dto.RewardIconAdapter;
import co.vellezo.g.offerwall.core.data.dto.RewardIconData;
import co.vellezo.g.offerwall.core.data.dto.ViewAssetsAdapter;
import co.vellezo.g.offerwall.core.data.dto.ViewAssetsData;
import co.vellezo.g.offerwall.core.data.repo.CompletesRepository;
import co.vellezo.g.offerwall.core.data.repo.CompletesRepositoryImpl;
import co.vellezo.g.offerwall.core.data.repo.GoogleAdIdRepository;
import co.vellezo.g.offerwall.core.data.repo.GoogleAdIdRepositoryImpl;
import co.vellezo.g.offerwall.core.data.repo.ParameterRepository;
import co.vellezo.g.offerwall.core.data.repo.ParameterRepositoryImpl;
import co.vellezo.g.offerwall.core.data.repo.ParticipateRepositoryImpl;
import co.vellezo.g.offerwall.core.data.repo.PubAdDetailRepositoryImpl;
import co.vellezo.g.offerwall.core.data.repo.PubAdHistoryRepository;
import co.vellezo.g.offerwall.core.data.repo.PubAdHistoryRepositoryImpl;
import co.vellezo.g.offerwall.core.data.repo.PubAdsRepository;
import co.vellezo.g.offerwall.core.data.repo.PubAdsRepositoryImpl;
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepository;
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepositoryImpl;
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepository;
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepositoryImpl;
import co.vellezo.g.offerwall.core.data.repo.TabInfoRepositoryImpl;
import co.vellezo.g.offerwall.core.data.repo.TrackingRepositoryImpl;
import co.vellezo.g.offerwall.core.data.repo.UriHandlerRepositoryImpl;
import co.vellezo.g.offerwall.core.net.BooleanTypeAdapter;
import co.vellezo.offerwall.common.di.AOApiKt;
import co.vellezo.offerwall.common.di.AOServiceLocatorContext;
import co.vellezo.offerwall.common.utils.AODateUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Each instance is a no-argument supplier whose result is fixed by $arity; every static instance
 * passes 0 to the KotlinLambda superclass.
 */
public final class ServiceProvider extends KotlinLambda implements Supplier2 {

    /**
     * The field names are never read by invoke(); only the index given to each field in the static
     * block decides what it builds.
     */
    public static final ServiceProvider trackingRepository;
    public static final ServiceProvider trackingApi;
    public static final ServiceProvider randomValue;
    public static final ServiceProvider pubAdDetailRepository;
    public static final ServiceProvider pubAdDetailApi;
    public static final ServiceProvider tabInfoRepository;
    public static final ServiceProvider tab_info_api;
    public static final ServiceProvider completesRepository;
    public static final ServiceProvider completesApi;
    public static final ServiceProvider googleAdIdRepository;
    public static final ServiceProvider google_play_service_api;
    public static final ServiceProvider parameterRepository;
    public static final ServiceProvider useCaseClient;
    public static final ServiceProvider participateRepository;
    public static final ServiceProvider logicApi;
    public static final ServiceProvider pubAdHistoryRepository;
    public static final ServiceProvider pubAdHistoryApi;
    public static final ServiceProvider uriHandlerRepository;
    public static final ServiceProvider deviceContextSource;
    public static final ServiceProvider pubAdsRepository;
    public static final ServiceProvider pubAppAssetsRepository;
    public static final ServiceProvider pubAppConfigRepository;
    /**
     * Index 22 builds a new Gson on every call; the REST clients in cases 24 and 25 take theirs
     * from GsonHolder instead.
     */
    public static final ServiceProvider gson;
    public static final ServiceProvider typeTokenFactory;
    public static final ServiceProvider logicServiceClient;
    public static final ServiceProvider listServiceClient;
    public static final ServiceProvider contextStore;
    public static final ServiceProvider httpClientFactory;
    public static final ServiceProvider navigatorImpl;
    /**
     * Index 29 has no case of its own and is served by the default branch of invoke().
     */
    public static final ServiceProvider IO;

    /**
     * Despite its name this is the case selector taken from the second constructor argument, not a
     * parameter count; for example, gson holds 22.
     */
    public final int $arity;

    static {
        // Each provider gets its own index; a new provider needs both a new index here and a
        // matching case in invoke(), or it falls into default and returns the IO dispatcher.
        trackingRepository = new ServiceProvider(0, 0);
        trackingApi = new ServiceProvider(0, 1);
        randomValue = new ServiceProvider(0, 2);
        pubAdDetailRepository = new ServiceProvider(0, 3);
        pubAdDetailApi = new ServiceProvider(0, 4);
        tabInfoRepository = new ServiceProvider(0, 5);
        tab_info_api = new ServiceProvider(0, 6);
        completesRepository = new ServiceProvider(0, 7);
        completesApi = new ServiceProvider(0, 8);
        googleAdIdRepository = new ServiceProvider(0, 9);
        google_play_service_api = new ServiceProvider(0, 10);
        parameterRepository = new ServiceProvider(0, 11);
        useCaseClient = new ServiceProvider(0, 12);
        participateRepository = new ServiceProvider(0, 13);
        logicApi = new ServiceProvider(0, 14);
        pubAdHistoryRepository = new ServiceProvider(0, 15);
        pubAdHistoryApi = new ServiceProvider(0, 16);
        uriHandlerRepository = new ServiceProvider(0, 17);
        deviceContextSource = new ServiceProvider(0, 18);
        pubAdsRepository = new ServiceProvider(0, 19);
        pubAppAssetsRepository = new ServiceProvider(0, 20);
        pubAppConfigRepository = new ServiceProvider(0, 21);
        gson = new ServiceProvider(0, 22);
        typeTokenFactory = new ServiceProvider(0, 23);
        logicServiceClient = new ServiceProvider(0, 24);
        listServiceClient = new ServiceProvider(0, 25);
        contextStore = new ServiceProvider(0, 26);
        httpClientFactory = new ServiceProvider(0, 27);
        navigatorImpl = new ServiceProvider(0, 28);
        IO = new ServiceProvider(0, 29);
    }

    /**
     * arg goes only to the superclass; i becomes the case selector.
     */
    public ServiceProvider(int arg, int i) {
        super(arg);
        this.$arity = i;
    }

    /**
     * Runs one case per call and returns the result as Object, so callers cast it to the type they
     * expect; locator lookups happen at call time, not when the provider is created.
     */
    @Override // unnamed.Supplier2
    public final Object invoke() {
        int i = this.$arity;
        // Indexes 0 to 28 have explicit cases; 29 and any value outside 0 to 29 reach default.
        switch (i) {
            case 0:
                // Data sources and repositories are requested with an empty qualifier and
                // TaskDispatcher with "IO"; most of the repository cases below repeat this
                // pattern.
                return new TrackingRepositoryImpl((TrackingDataSource) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(TrackingDataSource.class), ""), (ParameterRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(ParameterRepository.class), ""), (TaskDispatcher) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(TaskDispatcher.class), "IO"));
            case 1:
                // The API wrappers in cases 1, 4, 6, 8, 14 and 16 all take the LogicService that
                // case 24 builds.
                return new TrackingApi((LogicService) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(LogicService.class), ""));
            case 2:
                // If nextInt(n) yields 0 to n-1, the sum spans 65536 to 2147483647 (2147418111 +
                // 65536), so the addition cannot overflow an int; the value is returned boxed as
                // Integer.
                return RandomSource.defaultSource.nextInt(2147418112) + 65536;
            case 3:
                // Needs four collaborators, including the repository from case 20 and the
                // ParameterRepository from case 11.
                return new PubAdDetailRepositoryImpl((PubAdDetailDataSource) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(PubAdDetailDataSource.class), ""), (PubAppAssetsRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(PubAppAssetsRepository.class), ""), (ParameterRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(ParameterRepository.class), ""), (TaskDispatcher) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(TaskDispatcher.class), "IO"));
            case 4:
                return new PubAdDetailApi((LogicService) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(LogicService.class), ""));
            case 5:
                // Needs five collaborators, including the repositories built by cases 19 and 15.
                return new TabInfoRepositoryImpl((TabInfoDataSource) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(TabInfoDataSource.class), ""), (PubAdsRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(PubAdsRepository.class), ""), (PubAdHistoryRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(PubAdHistoryRepository.class), ""), (ParameterRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(ParameterRepository.class), ""), (TaskDispatcher) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(TaskDispatcher.class), "IO"));
            case 6:
                return new TabInfoApi((LogicService) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(LogicService.class), ""));
            case 7:
                // Combines a remote data source with a local CompletesStore; the repository from
                // this case is also a dependency of case 19.
                return new CompletesRepositoryImpl((CompletesDataSource) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(CompletesDataSource.class), ""), (CompletesStore) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(CompletesStore.class), ""), (ParameterRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(ParameterRepository.class), ""), (TaskDispatcher) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(TaskDispatcher.class), "IO"));
            case 8:
                return new CompletesApi((LogicService) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(LogicService.class), ""));
            case 9:
                // Needs the ParameterRepository and the PubAppConfigRepository from cases 11 and
                // 21; case 17 in turn asks for this repository.
                return new GoogleAdIdRepositoryImpl((GoogleAdIdDataSource) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(GoogleAdIdDataSource.class), ""), (ParameterRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(ParameterRepository.class), ""), (PubAppConfigRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(PubAppConfigRepository.class), ""), (TaskDispatcher) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(TaskDispatcher.class), "IO"));
            case 10:
                // Cases 10 and 12 take LogicListService, which is built by case 25 against a
                // different base URL than LogicService.
                return new GooglePlayServiceApi((LogicListService) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(LogicListService.class), ""));
            case 11:
                // Depends only on its data source, yet almost every other repository case asks the
                // locator for this ParameterRepository.
                return new ParameterRepositoryImpl((ParameterDataSource) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(ParameterDataSource.class), ""));
            case 12:
                return new ParameterApi((LogicListService) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(LogicListService.class), ""));
            case 13:
                return new ParticipateRepositoryImpl((ParticipateDataSource) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(ParticipateDataSource.class), ""), (PubAppConfigRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(PubAppConfigRepository.class), ""), (ParameterRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(ParameterRepository.class), ""), (TaskDispatcher) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(TaskDispatcher.class), "IO"));
            case 14:
                return new ParticipateApi((LogicService) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(LogicService.class), ""));
            case 15:
                // Has six collaborators, the second largest after case 19.
                return new PubAdHistoryRepositoryImpl((PubAdHistoryDataSource) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(PubAdHistoryDataSource.class), ""), (PubAdHistoryStore) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(PubAdHistoryStore.class), ""), (PubAppConfigRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(PubAppConfigRepository.class), ""), (PubAppAssetsRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(PubAppAssetsRepository.class), ""), (ParameterRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(ParameterRepository.class), ""), (TaskDispatcher) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(TaskDispatcher.class), "IO"));
            case 16:
                return new PubAdHistoryApi((LogicService) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(LogicService.class), ""));
            case 17:
                // Unlike the other repository cases, it takes no dispatcher and no data source,
                // only two other repositories.
                return new UriHandlerRepositoryImpl((ParameterRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(ParameterRepository.class), ""), (GoogleAdIdRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(GoogleAdIdRepository.class), ""));
            case 18:
                // Cases 18, 26 and 28 each wrap the Android context returned by aoAndroidContext()
                // in a new object.
                return new DeviceContextSource(AOApiKt.aoAndroidContext());
            case 19:
                // Has the most collaborators here, nine, including the CompletesRepository from
                // case 7, so all nine must be resolvable when this runs.
                return new PubAdsRepositoryImpl((PubAdsDataSource) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(PubAdsDataSource.class), ""), (PubAdsStore) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(PubAdsStore.class), ""), (PubAdsAuxiliarySource) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(PubAdsAuxiliarySource.class), ""), (PubAdsSupplementSource) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(PubAdsSupplementSource.class), ""), (PubAppConfigRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(PubAppConfigRepository.class), ""), (PubAppAssetsRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(PubAppAssetsRepository.class), ""), (CompletesRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(CompletesRepository.class), ""), (ParameterRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(ParameterRepository.class), ""), (TaskDispatcher) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(TaskDispatcher.class), "IO"));
            case 20:
                return new PubAppAssetsRepositoryImpl((PubAppAssetsDataSource) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(PubAppAssetsDataSource.class), ""), (PubAppAssetsStore) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(PubAppAssetsStore.class), ""), (ParameterRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(ParameterRepository.class), ""), (TaskDispatcher) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(TaskDispatcher.class), "IO"));
            case 21:
                return new PubAppConfigRepositoryImpl((PubAppConfigDataSource) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(PubAppConfigDataSource.class), ""), (PubAppConfigStore) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(PubAppConfigStore.class), ""), (ParameterRepository) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(ParameterRepository.class), ""), (TaskDispatcher) AOServiceLocatorContext.INSTANCE.getServiceLocator().get(KClassLookup.instance.kotlinClass(TaskDispatcher.class), "IO"));
            case 22:
                // serializeNulls writes null fields instead of omitting them;
                // LOWER_CASE_WITH_UNDERSCORES maps a field such as pubAppId to the JSON key
                // pub_app_id. Boolean.TYPE registers the adapter for primitive boolean only, since
                // registerTypeAdapter matches the exact type, so boxed Boolean fields keep Gson's
                // default handling. Each data class gets its own adapter, and pretty printing adds
                // indentation to the output.
                return new GsonBuilder().serializeNulls().setDateFormat(AODateUtils.yyyy_MM_dd_T_HH_mm_ssZ.getFormat()).setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).registerTypeAdapter(Boolean.TYPE, new BooleanTypeAdapter()).registerTypeAdapter(VellezoGlobalNetworkErrorData.class, new VellezoGlobalNetworkErrorDataAdapter()).registerTypeAdapter(VellezoGlobalCustomDialogData.class, new VellezoGlobalCustomDialogDataAdapter()).registerTypeAdapter(PubAppConfigData.class, new PubAppConfigAdapter()).registerTypeAdapter(EventData.class, new EventDataAdapter()).registerTypeAdapter(ViewAssetsData.class, new ViewAssetsAdapter()).registerTypeAdapter(ParticipateData.class, new ParticipateAdapter()).registerTypeAdapter(ParticipateInfoData.class, new ParticipateInfoAdapter()).registerTypeAdapter(PubAppAssetsData.class, new PubAppAssetsAdapter()).registerTypeAdapter(RewardIconData.class, new RewardIconAdapter()).registerTypeAdapter(PubAdData.class, new PubAdAdapter()).registerTypeAdapter(ParticipatesData.class, new ParticipatesAdapter()).setPrettyPrinting().create();
            case 23:
                // Returns the Type the token captures rather than the token object.
                return new JsonTypeToken().getType();
            case 24: {
                // The base URL is read on each call, so a change in ServerConfig.current makes a
                // separate client under the new key.
                String logicUrl = ServerConfig.current.getLogicUrl();
                LinkedHashMap cache = ApiServiceFactory.serviceCache;
                // one rest client per base url, built on first use
                Object restClient = cache.get(logicUrl);
                // A client is built only on a cache miss; a hit skips straight to create().
                if (restClient == null) {
                    RestClientBuilder builder = new RestClientBuilder();
                    builder.baseUrl(logicUrl);
                    Gson gsonValue = (Gson) GsonHolder.gson.getValue();
                    if (gsonValue == null) {
                        // A missing Gson returns null without caching anything, so the next call
                        // tries again to build the client.
                        NullReporter.reportNull("gson == null");
                        return null;
                    }
                    ((ArrayList) builder.converterFactories).add(new GsonBodyConverter(gsonValue));
                    HttpClient client = (HttpClient) ApiServiceFactory.httpClient.getValue();
                    // A null shared client throws NullPointerException with the message "client ==
                    // null", and nothing is cached.
                    Objects.requireNonNull(client, "client == null");
                    builder.client = client;
                    restClient = builder.build();
                    // Only a fully built client is stored, keyed by its URL.
                    cache.put(logicUrl, restClient);
                }
                // create() runs on every call; only the underlying client is reused.
                return (LogicService) ((RestClient) restClient).create(LogicService.class);
            }
            case 25: {
                // Mirrors case 24 for the logic-list URL and LogicListService.
                String logicListUrl = ServerConfig.current.getLogicListUrl();
                LinkedHashMap cache = ApiServiceFactory.serviceCache;
                // This is the same cache that case 24 uses, so if both URLs are equal the two
                // services share one client.
                Object restClient = cache.get(logicListUrl);
                if (restClient == null) {
                    RestClientBuilder builder = new RestClientBuilder();
                    builder.baseUrl(logicListUrl);
                    Gson gsonValue = (Gson) GsonHolder.gson.getValue();
                    if (gsonValue == null) {
                        NullReporter.reportNull("gson == null");
                        return null;
                    }
                    ((ArrayList) builder.converterFactories).add(new GsonBodyConverter(gsonValue));
                    HttpClient client = (HttpClient) ApiServiceFactory.httpClient.getValue();
                    Objects.requireNonNull(client, "client == null");
                    builder.client = client;
                    restClient = builder.build();
                    cache.put(logicListUrl, restClient);
                }
                return (LogicListService) ((RestClient) restClient).create(LogicListService.class);
            }
            case 26:
                return new ContextStore(AOApiKt.aoAndroidContext());
            case 27: {
                // The builder starts from a new default HttpClient, and the configured client
                // built from it is returned instead.
                HttpClientBuilder client = new HttpClient().newBuilder();
                TimeUnit unit = TimeUnit.SECONDS;
                client.connectTimeout(10L, unit);
                // The connect timeout goes through a method, but the write and read timeouts are
                // set directly as milliseconds converted from 10 seconds.
                client.writeTimeoutMillis = DurationUtil.toMillis(10L, unit);
                client.readTimeoutMillis = DurationUtil.toMillis(10L, unit);
                // The two interceptors go into the list in this order, 2 then 0, so swapping these
                // lines changes their order.
                client.interceptors.add(new AppInterceptor(2));
                client.interceptors.add(new AppInterceptor(0));
                return new HttpClient(client);
            }
            case 28:
                // The navigator is built on the Android context, like cases 18 and 26.
                return new AOGNavigatorImpl(AOApiKt.aoAndroidContext());
            default: {
                // Returns the shared IoDispatcherHolder.dispatcher instead of building a new
                // object.
                SchedulerDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
                return IoDispatcherHolder.dispatcher;
            }
        }
    }
}
