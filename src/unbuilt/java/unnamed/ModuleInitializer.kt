/*
 * Packs ten one-argument functions into one class, and the kind number fixed at construction
 * selects which branch invoke runs. Most kinds take a module object and register singleton
 * definitions for data sources, repositories, managers, the navigator, coroutine dispatchers or
 * use cases. The other kinds turn a file into its canonical path, format a preference entry as a
 * text line, test whether an ad item is a section, or read night mode from resources. The
 * companion holds one shared instance per kind.
 */
package unnamed

import android.content.res.Resources
import co.vellezo.g.offerwall.base.AOGNavigator
import co.vellezo.g.offerwall.core.data.repo.CompletesRepository
import co.vellezo.g.offerwall.core.data.repo.GoogleAdIdRepository
import co.vellezo.g.offerwall.core.data.repo.ParameterRepository
import co.vellezo.g.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdDetailRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdHistoryRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdsRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepository
import co.vellezo.g.offerwall.core.data.repo.TabInfoRepository
import co.vellezo.g.offerwall.core.data.repo.TrackingRepository
import co.vellezo.g.offerwall.core.data.repo.UriHandlerRepository
import co.vellezo.g.offerwall.model.entity.AOGSection
import co.vellezo.g.offerwall.model.entity.PubAds
import co.vellezo.offerwall.common.di.AOModule
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

/**
 * arity is handed to Lambda as the declared parameter count; kind never changes after
 * construction, and any value outside 0 to 8 falls through to the use-case branch.
 */
class ModuleInitializer(arity: Int, private val kind: Int) : Lambda<Any>(arity), Function1<Any?, Any> {

    /**
     * Each branch casts arg to the type it expects, so an argument of the wrong type throws
     * ClassCastException; registration branches return Unit and the others return their computed
     * value.
     */
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val file = arg as File
                // canonicalFile resolves . and .. segments and symbolic links and may throw
                // IOException, so /data/app/./cache/../files becomes /data/app/files before it is
                // wrapped.
                val absolutePath = file.canonicalFile.absolutePath
                return FilePath(absolutePath)
            }
            1 -> {
                val module = arg as AOModule
                // Each single call registers one definition under the given class key; all but the
                // last come from SdkDefinitions, and the ads data source comes from
                // CoreDefinitions.
                module.single(TrackingDataSource::class, definition = SdkDefinitions.trackingDataSource)
                module.single(PubAdDetailDataSource::class, definition = SdkDefinitions.pubAdDetailDataSource)
                module.single(TabInfoDataSource::class, definition = SdkDefinitions.tabInfoDataSource)
                module.single(CompletesDataSource::class, definition = SdkDefinitions.completesDataSource)
                module.single(GoogleAdIdDataSource::class, definition = SdkDefinitions.googleAdIdDataSource)
                module.single(ParameterDataSource::class, definition = SdkDefinitions.parameterDataSource)
                module.single(ParticipateDataSource::class, definition = SdkDefinitions.participateDataSource)
                module.single(PubAdHistoryDataSource::class, definition = SdkDefinitions.pubAdHistoryDataSource)
                module.single(UriHandlerDataSource::class, definition = SdkDefinitions.uriHandlerDataSource)
                module.single(PubAdsDataSource::class, definition = CoreDefinitions.pubAdsDataSource)
                return Unit
            }
            2 -> {
                val module = arg as AOModule
                // Registers twelve repository singletons, all taken from SdkDefinitions.
                module.single(CompletesRepository::class, definition = SdkDefinitions.completesRepository)
                module.single(GoogleAdIdRepository::class, definition = SdkDefinitions.googleAdIdRepository)
                module.single(ParameterRepository::class, definition = SdkDefinitions.parameterRepository)
                module.single(ParticipateRepository::class, definition = SdkDefinitions.participateRepository)
                module.single(PubAdHistoryRepository::class, definition = SdkDefinitions.pubAdHistoryRepository)
                module.single(UriHandlerRepository::class, definition = SdkDefinitions.uriHandlerRepository)
                module.single(PubAdsRepository::class, definition = SdkDefinitions.pubAdsRepository)
                module.single(PubAppAssetsRepository::class, definition = SdkDefinitions.pubAppAssetsRepository)
                module.single(PubAppConfigRepository::class, definition = SdkDefinitions.pubAppConfigRepository)
                module.single(TrackingRepository::class, definition = SdkDefinitions.trackingRepository)
                module.single(PubAdDetailRepository::class, definition = SdkDefinitions.pubAdDetailRepository)
                module.single(TabInfoRepository::class, definition = SdkDefinitions.tabInfoRepository)
                return Unit
            }
            3 -> {
                // Expects a map entry whose key is a PreferenceKey; the result is two spaces, the
                // key name, ' = ' and the value text.
                val entry = arg as Map.Entry<*, *>
                val value = entry.value
                // byte arrays are listed element by element
                val text = if (value is ByteArray) value.joinToString(", ") else entry.value.toString()
                // Example: key count with value 3 gives '  count = 3', a ByteArray of 1 and 2
                // gives '  count = 1, 2', and a null value prints null.
                return "  " + (entry.key as PreferenceKey).name + " = " + text
            }
            4 -> {
                val ads = arg as PubAds
                // True only when the ad item is an AOGSection; any other PubAds subtype yields
                // false.
                return ads is AOGSection
            }
            5 -> {
                // 0x30 masks the night bits and 32 (0x20) is the night-yes value: uiMode 0x21
                // gives 0x20 and true, while 0x11 gives 0x10 and false.
                val resources = arg as Resources
                // night mode bits of the ui mode
                return (resources.configuration.uiMode and 0x30) == 32
            }
            6 -> {
                val module = arg as AOModule
                // Registers the list, detail and history managers as singletons.
                module.single(ListManager::class, definition = SdkDefinitions.listManager)
                module.single(DetailManager::class, definition = SdkDefinitions.detailManager)
                module.single(HistoryManager::class, definition = SdkDefinitions.historyManager)
                return Unit
            }
            7 -> {
                val module = arg as AOModule
                module.single(AOGNavigator::class, definition = SdkDefinitions.navigator)
                return Unit
            }
            8 -> {
                val module = arg as AOModule
                // Four dispatchers share one class key, so each needs its qualifier string to be
                // told apart; IO comes from SdkDefinitions and the other three from
                // CoreDefinitions.
                module.single(CoroutineDispatcher::class, "IO", SdkDefinitions.ioDispatcher)
                module.single(CoroutineDispatcher::class, "Main", CoreDefinitions.mainDispatcher)
                module.single(CoroutineDispatcher::class, "Default", CoreDefinitions.defaultDispatcher)
                module.single(CoroutineDispatcher::class, "Unconfined", CoreDefinitions.unconfinedDispatcher)
                return Unit
            }
            else -> {
                // Reached for kind 9 and any other unmatched kind; registers eight use-case
                // singletons from CoreDefinitions.
                val module = arg as AOModule
                module.single(GetPubAdsUseCase::class, definition = CoreDefinitions.getPubAdsUseCase)
                module.single(GetPubAdDetailUseCase::class, definition = CoreDefinitions.getPubAdDetailUseCase)
                module.single(GetTabInfoUseCase::class, definition = CoreDefinitions.getTabInfoUseCase)
                module.single(ParticipateUseCase::class, definition = CoreDefinitions.participateUseCase)
                module.single(GetCompletesUseCase::class, definition = CoreDefinitions.getCompletesUseCase)
                module.single(GetPubAppConfigUseCase::class, definition = CoreDefinitions.getPubAppConfigUseCase)
                module.single(GetPubAdHistoryUseCase::class, definition = CoreDefinitions.getPubAdHistoryUseCase)
                module.single(TrackingUseCase::class, definition = CoreDefinitions.trackingUseCase)
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val canonicalPath = ModuleInitializer(1, 0)

        @JvmField
        val dataSourceModule = ModuleInitializer(1, 1)

        @JvmField
        val repositoryModule = ModuleInitializer(1, 2)

        @JvmField
        val preferenceEntryFormatter = ModuleInitializer(1, 3)

        @JvmField
        val isSection = ModuleInitializer(1, 4)

        @JvmField
        val isNightMode = ModuleInitializer(1, 5)

        @JvmField
        val managerModule = ModuleInitializer(1, 6)

        @JvmField
        val navigatorModule = ModuleInitializer(1, 7)

        @JvmField
        val dispatcherModule = ModuleInitializer(1, 8)

        @JvmField
        val useCaseModule = ModuleInitializer(1, 9)
    }
}
