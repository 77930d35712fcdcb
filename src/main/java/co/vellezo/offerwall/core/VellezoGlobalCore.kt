/*
 * Serves as one entry point over the offerwall core's shared state. Most properties read and write
 * straight through to the ParameterRepository, while the clear functions empty different sets of
 * repository caches. The repositories come from service locator delegates, so the locator must be
 * usable before any member that touches them is called. initialize sets up preferences, stores the
 * pub id and SDK version, then removes any stored uid entry. The URL helpers parse a base address
 * from server and append the same six default query parameters, taken from the
 * ParameterRepository.
 */
package co.vellezo.offerwall.core

import android.content.Context
import android.net.Uri
import co.vellezo.g.offerwall.core.data.repo.CompletesRepository
import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdHistoryRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdsRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepository
import co.vellezo.g.offerwall.model.VellezoGlobalServer
import co.vellezo.g.offerwall.model.entity.AOGRegion
import co.vellezo.offerwall.common.di.AOModule
import co.vellezo.offerwall.common.di.AOServiceLocatorContext

object VellezoGlobalCore {
  private val parameterRepository: ParameterRepository by
    AOServiceLocatorContext.serviceLocator.inject<ParameterRepository>("")
  private val completesRepository: CompletesRepository by
    AOServiceLocatorContext.serviceLocator.inject<CompletesRepository>("")
  private val pubAdHistoryRepository: PubAdHistoryRepository by
    AOServiceLocatorContext.serviceLocator.inject<PubAdHistoryRepository>("")
  private val pubAdsRepository: PubAdsRepository by
    AOServiceLocatorContext.serviceLocator.inject<PubAdsRepository>("")
  private val pubAppAssetsRepository: PubAppAssetsRepository by
    AOServiceLocatorContext.serviceLocator.inject<PubAppAssetsRepository>("")
  private val pubAppConfigRepository: PubAppConfigRepository by
    AOServiceLocatorContext.serviceLocator.inject<PubAppConfigRepository>("")

  /**
   * Recomputed on every read from the current server, so changing server changes the next result.
   */
  val privacyUrl: String
    get() = Uri.parse(server.privacyUrl).buildUpon()
      .appendDefaultQueryParameter()
      .build()
      .toString()

  val offerwallTermsUrl: String
    get() = Uri.parse(server.termsUrl).buildUpon()
      .appendDefaultQueryParameter()
      .build()
      .toString()

  /**
   * Appends pub_id, store, locale, platform, n_uid and n_advertising_id in that order, reading
   * each value from the ParameterRepository at call time, and returns the same builder for
   * chaining.
   */
  fun Uri.Builder.appendDefaultQueryParameter(): Uri.Builder {
    return appendQueryParameter("pub_id", parameterRepository.pubId)
      .appendQueryParameter("store", parameterRepository.store)
      .appendQueryParameter("locale", parameterRepository.locale)
      .appendQueryParameter("platform", parameterRepository.platform)
      .appendQueryParameter("n_uid", parameterRepository.nUid)
      .appendQueryParameter("n_advertising_id", parameterRepository.nAdvertisingId)
  }

  private fun parameterInit(pubId: String, moduleSdkVer: String) {
    parameterRepository.pubId = pubId
    parameterRepository.moduleSdkVer = moduleSdkVer
  }

  fun preferencesInit(context: Context) {
    // The lock and null check together ensure the shared preferences are created only once, even
    // if several threads call this; using the application context avoids holding on to an
    // Activity.
    synchronized(PreferenceKeys.lock) {
      if (PreferenceKeys.sharedPreferences == null) {
        PreferenceKeys.sharedPreferences =
          context.applicationContext.getSharedPreferences("co.vellezo.core_prefs", Context.MODE_PRIVATE)
      }
    }
    // Runs on every call and outside the lock, unlike the one-time assignment above.
    PreferencesHolder.initializer.initPreferences(context.applicationContext)
  }

  // 저장된 uid 값이 있으면 삭제한다.
  private fun removeUIDPreference() {
    val uidHolder = PreferencesHolder.UID
    // Only the presence of the entry matters, not its value, and nothing happens while the shared
    // preferences are still null.
    PreferencesHolder.sharedPreferences?.getString("uid", null)?.let {
      uidHolder.remove()
    }
  }

  /**
   * Unlike clearRepositoryCache, this keeps the asset and config caches and clears only
   * participation info from the ads repository.
   */
  fun clearBackgroundCache() {
    completesRepository.clear()
    pubAdHistoryRepository.clear()
    pubAdsRepository.clearParticipateInfo()
  }

  fun clearData() {
    // Assigning through the uid setter also clears all five repository caches before the uid is
    // nulled.
    uid = null
    targetRegion = null
  }

  fun clearLocalCache() {
    clearRepositoryCache()
    // Also drops the converter cache, which clearRepositoryCache leaves alone.
    PubAdConverter.cache.clear()
  }

  fun clearRepositoryCache() {
    completesRepository.clear()
    pubAdHistoryRepository.clear()
    pubAdsRepository.clear()
    pubAppAssetsRepository.clear()
    pubAppConfigRepository.clear()
  }

  fun clearSession() {
    parameterRepository.clearSession()
  }

  fun createSession() {
    parameterRepository.createSession()
  }

  /**
   * Builds a fresh combined list on each read, in the order offerwall, database, network, common,
   * api.
   */
  val coreAOModules: List<AOModule>
    get() = OfferwallModules.offerwallModule +
      DatabaseModules.databaseModule +
      CoreModules.networkModule +
      CoreModules.commonModule +
      ApiModules.apiModule

  /**
   * Example: campaign id 12, no ad id and tab "daily" produce the six default parameters followed
   * by campaign_id=12 and tab=daily; null arguments add nothing.
   */
  fun addSupportUrlParameters(
    url: String,
    fromCampaignId: Long? = null,
    fromAdId: Long? = null,
    tab: String? = null
  ): String {
    return Uri.parse(url).buildUpon()
      .appendDefaultQueryParameter()
      .also { builder ->
        fromCampaignId?.let { builder.appendQueryParameter("campaign_id", it.toString()) }
        fromAdId?.let { builder.appendQueryParameter("ad_id", it.toString()) }
        tab?.let { builder.appendQueryParameter("tab", it) }
      }
      .build()
      .toString()
  }

  fun getSupportUrl(
    fromCampaignId: Long? = null,
    fromAdId: Long? = null,
    tab: String? = null
  ): String {
    return addSupportUrlParameters(server.supportUrl, fromCampaignId, fromAdId, tab)
  }

  /**
   * Defaults to production, and the URL getters read it on each call, so a change takes effect
   * immediately.
   */
  var server: VellezoGlobalServer = VellezoGlobalServer.PRODUCTION

  var country: String?
    get() = parameterRepository.country
    set(value) {
      parameterRepository.country = value
    }

  var lastLanguage: String?
    get() = parameterRepository.lastLanguage
    set(value) {
      parameterRepository.lastLanguage = value
    }

  var lastTooltipShown: Long
    get() = parameterRepository.lastTooltipShown
    set(value) {
      parameterRepository.lastTooltipShown = value
    }

  var locale: String?
    get() = parameterRepository.locale
    set(value) {
      parameterRepository.locale = value
    }

  var nAdvertisingId: String?
    get() = parameterRepository.nAdvertisingId
    set(value) {
      parameterRepository.nAdvertisingId = value
    }

  var nUid: String?
    get() = parameterRepository.nUid
    set(value) {
      parameterRepository.nUid = value
    }

  var pubId: String
    get() = parameterRepository.pubId
    set(value) {
      parameterRepository.pubId = value
    }

  val sessionTabSlug: String?
    get() = parameterRepository.session.tabSlug

  var store: String?
    get() = parameterRepository.store
    set(value) {
      parameterRepository.store = value
    }

  var targetRegion: AOGRegion?
    get() = parameterRepository.targetRegion
    set(value) {
      parameterRepository.targetRegion = value
    }

  var isTester: Boolean
    get() = parameterRepository.isTester
    set(value) {
      parameterRepository.isTester = value
    }

  var tutorialShown: Boolean
    get() = parameterRepository.tutorialShown
    set(value) {
      parameterRepository.tutorialShown = value
    }

  var uid: String?
    get() = parameterRepository.uid
    set(value) {
      // Caches are cleared before the new value is stored, even when it equals the old one, so
      // data cached under the previous uid is dropped.
      clearRepositoryCache()
      parameterRepository.uid = value
    }

  @Synchronized
  fun initialize(context: Context, pubId: String, moduleSdkVer: String) {
    preferencesInit(context)
    parameterInit(pubId, moduleSdkVer)
    removeUIDPreference()
  }

  fun openRequestSession(tabSlug: String?) {
    // tabSlug is passed on unchanged, null included.
    parameterRepository.openRequest(tabSlug)
  }
}
