/*
 * Registers the content layer in Koin so each interface resolves to one shared implementation. The
 * gateway, data sources, repository and API are built from one another through get() calls. Koin
 * singles are created lazily on first lookup, so the order of these lines does not matter.
 */
package com.zensavo.mod.content.di

import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.api.ContentApiImpl
import com.zensavo.mod.content.api.gateway.ContentGateway
import com.zensavo.mod.content.api.gateway.ContentGatewayImpl
import com.zensavo.mod.content.data.ContentRepository
import com.zensavo.mod.content.data.ContentRepositoryImpl
import com.zensavo.mod.content.data.local.ContentLocalDataSource
import com.zensavo.mod.content.data.local.ContentLocalDataSourceImpl
import com.zensavo.mod.content.data.remote.ContentRemoteDataSource
import com.zensavo.mod.content.data.remote.ContentRemoteDataSourceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The content API over its repository: the Realm store and the DCP services reached through the
 * bus' locale, network and environment packets.
 */
val contentDiModule =
    module {
        // The explicit IAutoBus<BusPacket> type argument tells Koin which bus definition to look
        // up.
        single<ContentGateway> { ContentGatewayImpl(get<IAutoBus<BusPacket>>()) }
        single<ContentLocalDataSource> { ContentLocalDataSourceImpl(get()) }
        single<ContentRemoteDataSource> { ContentRemoteDataSourceImpl(get()) }
        // Both get() calls are resolved by the parameter types of the ContentRepositoryImpl
        // constructor.
        single<ContentRepository> { ContentRepositoryImpl(get(), get()) }
        // androidContext() throws if Koin was started without an Android context.
        single<ContentApi> { ContentApiImpl(androidContext(), get()) }
    }
