/*
 * Builds the Koin modules for the user library: shared singletons for the gateway, API,
 * repositories, local storage and encryption, plus two modules that each bind
 * UserRemoteDataSource, one to the network source and one to a stub. Definitions are lazy and
 * resolved by type with get(), so their order here doesn't matter, but every requested type must
 * be bound in some loaded module. Several need androidContext(), so Koin must be started with an
 * Android context first.
 */
package com.zensavo.moduser.integration.di

import com.zensavo.aspitefal.R
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.modrxcache.integration.data.local.RealmCacheSystem
import com.zensavo.moduser.api.network.gson.UserGsonBuilder
import com.zensavo.moduser.api.network.interceptor.UserHeaderInterceptor
import com.zensavo.moduser.api.product.repository.ProductRepository
import com.zensavo.moduser.api.product.repository.ProductRepositoryImpl
import com.zensavo.moduser.api.product.repository.datasource.remote.ProductRemoteDataSource
import com.zensavo.moduser.api.product.repository.datasource.remote.ProductRemoteDataSourceImpl
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.UserApiImpl
import com.zensavo.moduser.api.user.UserGateway
import com.zensavo.moduser.api.user.UserMutableGateway
import com.zensavo.moduser.api.user.repository.UserRepository
import com.zensavo.moduser.api.user.repository.UserRepositoryImpl
import com.zensavo.moduser.api.user.repository.datasource.local.UserLocalDataSource
import com.zensavo.moduser.api.user.repository.datasource.local.UserLocalDataSourceImpl
import com.zensavo.moduser.api.user.repository.datasource.local.encryption.EncryptionProvider
import com.zensavo.moduser.api.user.repository.datasource.local.encryption.KeystoreEncryptionProvider
import com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference.EncryptedPreferences
import com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference.EncryptedPreferencesImpl
import com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference.LegacyEncryptedStorage
import com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference.LegacyEncryptedStorageImpl
import com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference.UserTokenCache
import com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference.UserTokenCacheImpl
import com.zensavo.moduser.api.user.repository.datasource.remote.UserRemoteDataSource
import com.zensavo.moduser.api.user.repository.datasource.remote.UserRemoteDataSourceImpl
import com.zensavo.moduser.api.user.repository.datasource.stub.UserStubDataSource
import com.zensavo.moduser.integration.UserGatewayMutableImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Dependency injection modules of the moduser library.
 */

val userUiIntegrationModule: Module = module {
}

/**
 * Sits in both of the stub feature's module lists, so it is loaded whichever UserRemoteDataSource
 * binding is active.
 */
val sharedUserModule: Module = module {
    // One gateway on the app's bus; UserGateway below resolves to this same object, so the
    // read-only view sees every write made through the mutable one.
    single<UserMutableGateway> { UserGatewayMutableImpl(autoBus = get<IAutoBus<BusPacket>>()) }
    single<UserGateway> { get<UserMutableGateway>() }
    // The three arguments are resolved by their parameter types from the loaded modules.
    single<UserApi> { UserApiImpl(get(), get(), get()) }
    single<UserRepository> {
        // The Realm cache name comes from a string resource and is built once, when the repository
        // is first requested.
        val cacheSystem = RealmCacheSystem(androidContext().resources.getString(R.string.profile_cache_system))
        UserRepositoryImpl(get(), get(), cacheSystem)
    }
    // androidContext() throws unless Koin was started with an Android context.
    single<UserLocalDataSource> { UserLocalDataSourceImpl(get(), get(), get(), androidContext(), get()) }
    single<UserTokenCache> { UserTokenCacheImpl(get(), get()) }
    single<EncryptionProvider> { KeystoreEncryptionProvider() }
    single<EncryptedPreferences> { EncryptedPreferencesImpl(androidContext(), get()) }
    // Factory, so each lookup builds a new interceptor; a list passed with parametersOf is used,
    // and with no parameters, as in get<UserHeaderInterceptor>(), it gets emptyList().
    factory { parameters ->
        UserHeaderInterceptor(get(), if (parameters.isEmpty()) emptyList() else parameters[0])
    }
    single<LegacyEncryptedStorage> {
        LegacyEncryptedStorageImpl(androidContext().resources.getString(R.string.pref_name), androidContext())
    }
    // Builds its own Gson from UserGsonBuilder's configuration.
    single<ProductRemoteDataSource> { ProductRemoteDataSourceImpl(get(), UserGsonBuilder.createGsonBuilder().create()) }
    single<ProductRepository> { ProductRepositoryImpl(get()) }
}

val stubFeatureBaseModule = module {
}

val stubEnabledModule = module {
}

val stubDisabledModule = module {
}

// Real USER modules, used while the stub feature is disabled
val liveUserModule = module {
    // Binds the same type as fakeUserModule, so only one of the two may be loaded at a time; the
    // stub feature swaps them.
    single<UserRemoteDataSource> { UserRemoteDataSourceImpl(get(), UserGsonBuilder.createGsonBuilder().create()) }
}

// Fake USER modules, used while the stub feature is enabled
val fakeUserModule = module {
    // Parses with the same Gson configuration as the live source.
    single<UserRemoteDataSource> { UserStubDataSource(UserGsonBuilder.createGsonBuilder().create()) }
}

val userDiModule: Module = module {
}

// Created when the file is loaded but never registered
private val appActionModule = module {
}

private val uiActionModule = module {
}
