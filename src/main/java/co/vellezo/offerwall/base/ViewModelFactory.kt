/*
 * Builds the offerwall's ViewModels by testing the requested class against a fixed, ordered set of
 * known types and passing each one the repositories, core object or saved state it needs.
 * Repositories come from the service locator through delegated properties held by the factory. Any
 * class that matches no branch fails with IllegalArgumentException.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.core.VellezoGlobalCore
import co.vellezo.g.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdDetailRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdHistoryRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepository
import co.vellezo.g.offerwall.core.data.repo.TabInfoRepository
import co.vellezo.g.offerwall.core.data.repo.TrackingRepository
import co.vellezo.g.offerwall.core.data.repo.UriHandlerRepository

internal class ViewModelFactory : ViewModelProvider.Factory {
    private val tabInfoRepository by AOServiceLocatorContext.serviceLocator.inject<TabInfoRepository>()
    private val trackingRepository by AOServiceLocatorContext.serviceLocator.inject<TrackingRepository>()
    private val pubAppConfigRepository by AOServiceLocatorContext.serviceLocator.inject<PubAppConfigRepository>()
    private val pubAdDetailRepository by AOServiceLocatorContext.serviceLocator.inject<PubAdDetailRepository>()
    private val pubAdHistoryRepository by AOServiceLocatorContext.serviceLocator.inject<PubAdHistoryRepository>()
    private val pubAppAssetsRepository by AOServiceLocatorContext.serviceLocator.inject<PubAppAssetsRepository>()
    private val participateRepository by AOServiceLocatorContext.serviceLocator.inject<ParticipateRepository>()
    private val uriHandlerRepository by AOServiceLocatorContext.serviceLocator.inject<UriHandlerRepository>()

    /**
     * Each branch casts to T an instance of the class it tested; since that class passed
     * isAssignableFrom, T is that class or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Built on every call, though only AdDetailViewModel, SectionViewModel, TabViewModel and
        // SupportViewModel receive it; createSavedStateHandle throws IllegalArgumentException when
        // the extras lack the saved-state registry owner or ViewModel store owner.
        val savedStateHandle = extras.createSavedStateHandle()
        // Branches are tried in order and isAssignableFrom also accepts a supertype of the listed
        // class: for example, modelClass = ViewModel::class.java passes this first test and yields
        // an OfferwallTabViewModel.
        return if (modelClass.isAssignableFrom(OfferwallTabViewModel::class.java)) {
            OfferwallTabViewModel(
                tabInfoRepository,
                trackingRepository,
                pubAppAssetsRepository,
                VellezoGlobalCore
            ) as T
        } else if (modelClass.isAssignableFrom(AdDetailViewModel::class.java)) {
            AdDetailViewModel(
                pubAdDetailRepository,
                pubAdHistoryRepository,
                pubAppAssetsRepository,
                participateRepository,
                trackingRepository,
                uriHandlerRepository,
                VellezoGlobalCore,
                savedStateHandle
            ) as T
        } else if (modelClass.isAssignableFrom(TabViewModel2::class.java)) {
            TabViewModel2(
                tabInfoRepository,
                pubAppAssetsRepository
            ) as T
        } else if (modelClass.isAssignableFrom(PubAdDetailViewModel::class.java)) {
            PubAdDetailViewModel(pubAdDetailRepository) as T
        } else if (modelClass.isAssignableFrom(SectionViewModel::class.java)) {
            SectionViewModel(
                savedStateHandle
            ) as T
        } else if (modelClass.isAssignableFrom(TabViewModel::class.java)) {
            TabViewModel(
                savedStateHandle
            ) as T
        } else if (modelClass.isAssignableFrom(SupportViewModel::class.java)) {
            SupportViewModel(pubAppConfigRepository, VellezoGlobalCore, savedStateHandle) as T
        }
        else {
            // Reached only when no listed class is assignable to the requested one; the message
            // names that class.
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }

    companion object {
        private var instance: ViewModelFactory? = null

    }
}
