/*
 * Declares the app's Koin bindings. A single is built once, on its first lookup, and then shared.
 * A factory builds a new instance on every lookup. A viewModel entry is created through the
 * Android ViewModel machinery, so its owner keeps it across configuration changes. Each get() is
 * resolved lazily by the type of the constructor parameter it fills. The order of the entries
 * therefore does not matter, but a type with no binding fails only when something first asks for
 * it. The androidContext() calls need the Android context to have been given to Koin at start.
 */
package com.project.vivareal.di

import com.brimeria.lead_lib.common.CoroutineDispatcherProvider
import com.brimeria.lead_lib.provider.LeadComposableResourceProvider
import com.brimeria.lead_lib.provider.LeadNavigationProvider
import com.brimeria.lead_lib.repository.LeadAnalyticsRepository
import com.brimeria.lead_lib.repository.LeadRepository
import com.brimeria.lead_lib.ui.LeadViewModel
import com.brimeria.zap.views.listingcard.resources.CardListingResourceProvider
import com.brimeria.zap.views.listingcard.resources.CardListingResourceProviderImpl
import com.jalderex.core.domain.interactor.account.LocalUserProfileInteractor
import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.interactor.favorite.DeleteFavoriteInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInterestInteractor
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.glossary.GetLocalGlossaryInteractor
import com.jalderex.core.domain.interactor.recommendations.GetRecommendationsInteractor
import com.jalderex.proposal.domain.TransactionComposableResourceProvider
import com.jalderex.rentalsscheduler.domain.RentalsSchedulerAnalytics
import com.jalderex.rentalsscheduler.domain.RentalsSchedulerRepository
import com.jalderex.rentalsscheduler.domain.UserPreferencesRepository
import com.project.vivareal.analytics.Analytics
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.ldp.data.LeadAnalyticsRepositoryImpl
import com.project.vivareal.ldp.data.LeadRepositoryImpl
import com.project.vivareal.ldp.data.RentalsSchedulerAnalyticsImpl
import com.project.vivareal.ldp.data.RentalsSchedulerRepositoryImpl
import com.project.vivareal.ldp.data.UserPreferencesRepositoryImpl
import com.project.vivareal.ldp.providers.LeadComposableResourceProviderImpl
import com.project.vivareal.ldp.providers.LeadNavigationProviderImpl
import com.project.vivareal.ldp.providers.LocalLDPNavigationProviderImpl
import com.project.vivareal.ldp.providers.TransactionComposableResourceProviderImpl
import com.project.vivareal.ldp.providers.LocalLDPNavigationProvider
import com.project.vivareal.ldp.viewmodel.LDPComposableResourceViewModel
import com.project.vivareal.ldp.viewmodel.ListingDetailViewModel
import com.project.vivareal.remoteconfig.provider.RemoteConfigProvider
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Binds every type the screens resolve from Koin or take in a constructor to its implementation.
 * The listing detail Activity builds its own navigation and resource providers, which need it.
 */
val appModule = module {
    // Only one Analytics instance exists. LeadAnalyticsRepositoryImpl and
    // RentalsSchedulerAnalyticsImpl below both receive it through get().
    single { Analytics() }
    single { RemoteConfigProvider() }
    // Every lookup of UserController gets this same instance, including the get() in
    // UserPreferencesRepositoryImpl below.
    single { UserController(androidContext()) }
    single { GetLocalGlossaryInteractor(androidContext()) }
    // Factories build a new interactor on every lookup, including each get() inside a view model
    // constructor.
    factory { LoadFilterParamsInteractor(androidContext()) }
    factory { GetCUIDInteractor(androidContext()) }
    factory { GetRecommendationsInteractor(get()) }
    factory { FavoriteInterestInteractor(get()) }
    factory { FavoriteInteractor(get()) }
    factory { DeleteFavoriteInteractor(get()) }
    factory { LocalUserProfileInteractor(get()) }
    // These are bound under the interface type, so lookups by the interface find the
    // implementation. A lookup by the Impl class itself has no binding and fails.
    single<UserPreferencesRepository> { UserPreferencesRepositoryImpl(get()) }
    single<RentalsSchedulerRepository> { RentalsSchedulerRepositoryImpl() }
    single<RentalsSchedulerAnalytics> { RentalsSchedulerAnalyticsImpl(get()) }
    single<TransactionComposableResourceProvider> { TransactionComposableResourceProviderImpl() }
    single<CardListingResourceProvider> { CardListingResourceProviderImpl(androidContext()) }
    single<LocalLDPNavigationProvider> { LocalLDPNavigationProviderImpl() }
    viewModel { ListingDetailViewModel(get(), get(), get(), get()) }
    // Each of the ten arguments is resolved by its parameter type. If a constructor parameter is
    // added whose type has no binding here, creating this view model fails at runtime.
    viewModel { LDPComposableResourceViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    single { CoroutineDispatcherProvider() }
    single<LeadComposableResourceProvider> { LeadComposableResourceProviderImpl() }
    single<LeadNavigationProvider> { LeadNavigationProviderImpl() }
    single<LeadRepository> { LeadRepositoryImpl() }
    single<LeadAnalyticsRepository> { LeadAnalyticsRepositoryImpl(get()) }
    // This is a factory, not a viewModel entry, so each lookup builds a new LeadViewModel that no
    // ViewModelStoreOwner keeps.
    factory { LeadViewModel(get(), get(), get()) }
}
