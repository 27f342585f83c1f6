package com.zensavo.modconfiguration.integration.di

import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modconfiguration.api.gateway.ConfigurationGateway
import com.zensavo.modconfiguration.api.gateway.ConfigurationMutableGateway
import com.zensavo.modconfiguration.api.repository.ConfigurationRepository
import com.zensavo.modconfiguration.api.repository.ConfigurationRepositoryImpl
import com.zensavo.modconfiguration.api.repository.local.ConfigurationLocalDataSourceImpl
import com.zensavo.modconfiguration.api.repository.remote.ConfigurationRemoteDataSourceImpl
import com.zensavo.modconfiguration.api.repository.remote.ConfigurationStubDataSource
import com.zensavo.modconfiguration.integration.ConfigurationApiImpl
import com.zensavo.modconfiguration.integration.ConfigurationGatewayImpl
import com.zensavo.modrxcache.integration.data.local.RealmCacheSystem
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val configurationIntegrationModule = module {
    single<ConfigurationMutableGateway> { ConfigurationGatewayImpl(get<IAutoBus<BusPacket>>()) }
    // The read-only gateway is the same object as the mutable one.
    single<ConfigurationGateway> { get<ConfigurationMutableGateway>() }
}

val configurationApiModule = module {
    single<ConfigurationApi> { ConfigurationApiImpl(androidContext(), get(), get(), get()) }
}

/**
 * The configurations come from the backend. Their cache has a file of its own: "configuration.realm" is the app's
 * local configuration (domains, environment), whose other schema version would wipe it.
 */
val enabledModule = module {
    factory<ConfigurationRepository> {
        ConfigurationRepositoryImpl(ConfigurationRemoteDataSourceImpl(get()), ConfigurationLocalDataSourceImpl(), RealmCacheSystem("mod.configuration.cache"))
    }
}

/** The configurations come from the stub built in the app. */
val disabledModule = module {
    factory<ConfigurationRepository> {
        ConfigurationRepositoryImpl(ConfigurationStubDataSource(androidContext()), ConfigurationLocalDataSourceImpl(), RealmCacheSystem("mod.configuration.cache"))
    }
}

val configurationRepositoryModule = enabledModule
