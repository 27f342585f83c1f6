/*
 * Declares the Koin modules that wire this module's repositories, API, lock, migration source and
 * gateways as singletons. The two feature modules both bind ApplianceRepository and
 * KitchenwareRepository, so only one of them should be loaded at a time; the stub feature class
 * loads and unloads them. The core module hands one named RxResourceLock to both the API
 * implementation and the integrity watchdog. The integration module exposes one gateway object
 * under both its mutable and read-only interfaces. Singletons are built only when first requested,
 * so every get() resolves at that moment against whatever modules are loaded then.
 */
@file:JvmName("ApplianceSelectionDiModuleKt")

package com.zensavo.modapplianceselection.integration.di

import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.ApplianceSelectionApiImpl
import com.zensavo.modapplianceselection.api.ApplianceSelectionIntegrityWatchdog
import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepository
import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepositoryImpl
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.ApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.ApplianceRemoteDataSource
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.ApplianceStubDataSource
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.KitchenwareRepository
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.KitchenwareRepositoryImpl
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource.KitchenwareLocalDataSource
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource.KitchenwareRemoteDataSource
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource.KitchenwareStubDataSource
import com.zensavo.modapplianceselection.api.data.selection.userappliance.UserApplianceRepository
import com.zensavo.modapplianceselection.api.data.selection.userappliance.UserApplianceRepositoryImpl
import com.zensavo.modapplianceselection.api.data.selection.userappliance.datasource.UserApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.UserKitchenwareRepositoryImpl
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.datasource.UserKitchenwareLocalDataSource
import com.zensavo.modapplianceselection.api.gateway.ApplianceDeviceStateGateway
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionMutableGateway
import com.zensavo.modapplianceselection.api.realm.migration.datasource.MigrationDataSource
import com.zensavo.modapplianceselection.api.realm.migration.datasource.MigrationDataSourceImpl
import com.zensavo.modapplianceselection.api.utils.ApplianceSelectionPrefHelper
import com.zensavo.modapplianceselection.api.utils.ApplianceSelectionPrefHelperImpl
import com.zensavo.modapplianceselection.api.utils.RetrofitServiceInitializer
import com.zensavo.modapplianceselection.api.utils.RxResourceLock
import com.zensavo.modapplianceselection.integration.autobus.ApplianceDeviceStateGatewayImpl
import com.zensavo.modapplianceselection.integration.autobus.ApplianceSelectionGatewayImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The stub feature swaps these two: disabled reads the catalogue from the backend, enabled from
 * the bundled assets.
 */
val disabledFeatureModule = module {
    // Both feature variants use the same local source type and differ only in the second source;
    // each get() is resolved by the constructor parameter's type.
    single<ApplianceRepository> { ApplianceRepositoryImpl(ApplianceLocalDataSource(get()), ApplianceRemoteDataSource(get(), get())) }
    // The kitchenware local source takes no dependencies and is built directly here, so it is not
    // shared through Koin.
    single<KitchenwareRepository> { KitchenwareRepositoryImpl(KitchenwareLocalDataSource(), KitchenwareRemoteDataSource(get(), get())) }
}

val enabledFeatureModule = module {
    // androidContext() throws if the Koin application was started without an Android context, so
    // the stub variant needs one.
    single<ApplianceRepository> { ApplianceRepositoryImpl(ApplianceLocalDataSource(get()), ApplianceStubDataSource(androidContext())) }
    single<KitchenwareRepository> { KitchenwareRepositoryImpl(KitchenwareLocalDataSource(), KitchenwareStubDataSource(androidContext())) }
}

val applianceSelectionCoreModule = module {
    single<ApplianceSelectionPrefHelper> { ApplianceSelectionPrefHelperImpl(androidContext()) }
    // Registered under its concrete class, so consumers must request RetrofitServiceInitializer
    // itself.
    single { RetrofitServiceInitializer() }
    // Registered only under this qualifier, so every consumer must ask for the same name; an
    // unqualified get() of this type would not find it.
    single(named("ApplianceSelectionApiLock")) { RxResourceLock() }
    // Receives the same lock instance as the watchdog below, because both resolve the one
    // qualified singleton.
    single<ApplianceSelectionApi> { ApplianceSelectionApiImpl(get(), get(named("ApplianceSelectionApiLock"))) }
    // The third argument is the shared lock; the other three are resolved by parameter type.
    single { ApplianceSelectionIntegrityWatchdog(get(), get(), get(named("ApplianceSelectionApiLock")), get()) }
}

val applianceSelectionDataModule = module {
    single<UserApplianceRepository> { UserApplianceRepositoryImpl(get()) }
    single { UserApplianceLocalDataSource() }
    // Bound to the Impl class rather than an interface, unlike the user-appliance repository
    // above, so callers must inject UserKitchenwareRepositoryImpl.
    single { UserKitchenwareRepositoryImpl(get()) }
    single { UserKitchenwareLocalDataSource() }
}

val applianceSelectionDomainModule = module {
    single<MigrationDataSource> { MigrationDataSourceImpl(get()) }
}

val applianceSelectionIntegrationModule = module {
    single<ApplianceSelectionMutableGateway> { ApplianceSelectionGatewayImpl(get()) }
    // Alias, not a new instance: the read-only interface resolves to the mutable singleton, so
    // changes made through one are seen through the other.
    single<ApplianceSelectionGateway> { get<ApplianceSelectionMutableGateway>() }
    single<ApplianceDeviceStateGateway> { ApplianceDeviceStateGatewayImpl(get()) }
}
