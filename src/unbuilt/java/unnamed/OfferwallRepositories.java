/*
 * Holds the offerwall's shared repositories and builds URLs that carry its common query
 * parameters. The static initializer takes lazy handles from the service locator, so no repository
 * is resolved until first use, and it points server at production. appendCommonParams and
 * buildSupportUrl read ParameterRepository on every call. clearAll wipes the five data
 * repositories but not the parameters. initPreferences opens two SharedPreferences files at most
 * once each, under separate locks.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import co.vellezo.g.offerwall.core.data.repo.CompletesRepository;
import co.vellezo.g.offerwall.core.data.repo.ParameterRepository;
import co.vellezo.g.offerwall.core.data.repo.PubAdHistoryRepository;
import co.vellezo.g.offerwall.core.data.repo.PubAdsRepository;
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepository;
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepository;
import co.vellezo.g.offerwall.model.VellezoGlobalServer;
import co.vellezo.offerwall.common.di.AOServiceLocator;
import co.vellezo.offerwall.common.di.AOServiceLocatorContext;

import kotlin.Lazy;

public final class OfferwallRepositories {
	public static final OfferwallRepositories INSTANCE = new OfferwallRepositories();
	public static final Lazy appAssetsRepository;
	public static final Lazy appConfigRepository;
	public static final Lazy parameterRepository;
	public static final Lazy completesRepository;
	public static final Lazy adsRepository;
	public static final Lazy adHistoryRepository;
	/**
	 * Not final, so it can be switched away from its production default. buildSupportUrl reads it
	 * on each call.
	 */
	public static VellezoGlobalServer server;

	public static Uri.Builder appendCommonParams(Uri.Builder uriBuilder) {
    	// All six values come from getParameters, which resolves the same lazy handle each time,
    	// and they are appended in this fixed order.
    	return uriBuilder
          		.appendQueryParameter("pub_id", getParameters().getPubId())
        		.appendQueryParameter("store", getParameters().getStore())
        		.appendQueryParameter("locale", getParameters().getLocale())
          		.appendQueryParameter("platform", getParameters().getPlatform())
          		.appendQueryParameter("n_uid", getParameters().getNUid())
          		.appendQueryParameter("n_advertising_id", getParameters().getNAdvertisingId());
    }

	/**
	 * ParameterRepository is left untouched, so the common URL parameters survive a clear.
	 */
	public static void clearAll() {
        ((CompletesRepository) completesRepository.getValue()).clear();
        ((PubAdHistoryRepository) adHistoryRepository.getValue()).clear();
        ((PubAdsRepository) adsRepository.getValue()).clear();
        ((PubAppAssetsRepository) appAssetsRepository.getValue()).clear();
        ((PubAppConfigRepository) appConfigRepository.getValue()).clear();
    }

	public static ParameterRepository getParameters() {
        return (ParameterRepository) parameterRepository.getValue();
    }

	/**
	 * Null arguments are skipped. For example, buildSupportUrl(5L, null, "shop") adds
	 * campaign_id=5 and tab=shop after the six common parameters.
	 */
	public static String buildSupportUrl(Long campaignId, Long adId, String category) {
        String supportUrl = server.getSupportUrl();
        Uri.Builder uriBuilder = Uri.parse(supportUrl).buildUpon();
        uriBuilder = appendCommonParams(uriBuilder);
        if (campaignId != null) {
            uriBuilder.appendQueryParameter("campaign_id", String.valueOf(campaignId.longValue()));
        }
        if (adId != null) {
            uriBuilder.appendQueryParameter("ad_id", String.valueOf(adId.longValue()));
        }
        if (category != null) {
            uriBuilder.appendQueryParameter("tab", category);
        }
        return uriBuilder.build().toString();
    }

	static {
		AOServiceLocatorContext context = AOServiceLocatorContext.INSTANCE;
		AOServiceLocator locator = context.getServiceLocator();
		ReflectionFactory factory = KotlinReflection.factory;
		// inject returns a Lazy, so the repository is only looked up when getValue is first
		// called.
		Lazy inject = locator.inject(factory.getOrCreateKotlinClass(ParameterRepository.class), "");
		parameterRepository = inject;
		
		completesRepository = context.getServiceLocator().inject(factory.getOrCreateKotlinClass(CompletesRepository.class), "");
        adHistoryRepository = context.getServiceLocator().inject(factory.getOrCreateKotlinClass(PubAdHistoryRepository.class), "");
        adsRepository = context.getServiceLocator().inject(factory.getOrCreateKotlinClass(PubAdsRepository.class), "");
        appAssetsRepository = context.getServiceLocator().inject(factory.getOrCreateKotlinClass(PubAppAssetsRepository.class), "");
        appConfigRepository = context.getServiceLocator().inject(factory.getOrCreateKotlinClass(PubAppConfigRepository.class), "");
		server = VellezoGlobalServer.PRODUCTION;
	}

	public static void initPreferences(Context context) {
		Object obj = Util.coreLock;
		// The application context is used so the preferences are not tied to a shorter-lived
		// context passed in.
		Context applicationContext = context.getApplicationContext();
		synchronized (obj) {
			// The null check sits inside the lock, so concurrent callers open the file only once.
			// Mode 0 opens it as private to the app.
			if (Util.corePrefs == null) {
				String str = "co.vellezo.core_prefs";
				int i = 0;
				SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(str, i);
				Util.corePrefs = sharedPreferences;
			}
		}
		// The second file has its own lock and the same check-then-open pattern, independent of
		// the first.
		Object obj2 = Util.gLock;
		applicationContext = context.getApplicationContext();
		synchronized (obj2) {
			if (Util.gPrefs != null) {
				return;
			}
			SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("co.vellezo.g.prefs", 0);
			Util.gPrefs = sharedPreferences;
			return;
		}
	}
}
