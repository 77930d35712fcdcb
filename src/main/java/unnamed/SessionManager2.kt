package unnamed

import android.content.Context
import android.net.Uri
import co.vellezo.g.offerwall.core.data.dto.VellezoGlobalSession
import co.vellezo.g.offerwall.core.data.repo.CompletesRepository
import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdHistoryRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdsRepository
import co.vellezo.g.offerwall.model.VellezoGlobalServer
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.core.VellezoGlobalCore

/**
 * The offerwall session as the g screens reach it: the parameter store (both settings() and
 * params()), the server, and the repositories. It hands each call on to VellezoGlobalCore.
 */
object SessionManager2 {
    private val parameterRepository: ParameterRepository by
        AOServiceLocatorContext.serviceLocator.inject<ParameterRepository>()
    val completesRepository: CompletesRepository by
        AOServiceLocatorContext.serviceLocator.inject<CompletesRepository>()
    val pubAdHistoryRepository: PubAdHistoryRepository by
        AOServiceLocatorContext.serviceLocator.inject<PubAdHistoryRepository>()
    val pubAdsRepository: PubAdsRepository by
        AOServiceLocatorContext.serviceLocator.inject<PubAdsRepository>()

    var server: VellezoGlobalServer
        get() = VellezoGlobalCore.server
        set(value) {
            VellezoGlobalCore.server = value
        }

    val serverConfig: VellezoGlobalServer
        get() = server

    fun settings(): ParameterRepository = parameterRepository

    fun params(): ParameterRepository = parameterRepository

    fun getSession(): VellezoGlobalSession = parameterRepository.session

    fun init(context: Context) = VellezoGlobalCore.preferencesInit(context)

    /** Clears the cached server data, as a new session or another user needs. */
    fun reset() = VellezoGlobalCore.clearRepositoryCache()

    fun prepareUidChange() = reset()

    fun appendCommonParams(builder: Uri.Builder): Uri.Builder =
        with(VellezoGlobalCore) { builder.appendDefaultQueryParameter() }
}
