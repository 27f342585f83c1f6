package com.zensavo.mod_android_sav.di

import com.zensavo.mod_android_sav.api.gateway.SavGateway
import com.zensavo.mod_android_sav.api.gateway.SavGatewayImpl
import com.zensavo.mod_android_sav.api.remote.SavRemoteDataSource
import com.zensavo.mod_android_sav.api.remote.SavRemoteDataSourceImpl
import org.koin.dsl.module

val savModule = module {

    // Both are singletons, so every consumer shares one gateway and one set of subjects.
    single { SavGatewayImpl(get()) as SavGateway }
    single { SavRemoteDataSourceImpl(get()) as SavRemoteDataSource }

}
