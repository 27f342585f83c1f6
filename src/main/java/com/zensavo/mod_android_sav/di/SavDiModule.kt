/*
 * Koin wiring. The gateway and the remote data source are shared singletons, and the data source
 * receives the gateway singleton. Each presenter request builds a new GSSavPresenter from the
 * caller-supplied view and a resolved domain service.
 */
package com.zensavo.mod_android_sav.di

import com.zensavo.mod_android_sav.api.gateway.SavGateway
import com.zensavo.mod_android_sav.api.gateway.SavGatewayImpl
import com.zensavo.mod_android_sav.api.remote.SavRemoteDataSource
import com.zensavo.mod_android_sav.api.remote.SavRemoteDataSourceImpl
import com.zensavo.mod_android_sav.view.sav.GSSavContract
import com.zensavo.mod_android_sav.view.sav.GSSavPresenter
import org.koin.dsl.module

val savDiModule = module {

    single<SavGateway> { SavGatewayImpl(get()) }
    single<SavRemoteDataSource> { SavRemoteDataSourceImpl(get()) }
    // The list screen hands itself in as the presenter's view.
    factory<GSSavContract.Presenter> { (view: GSSavContract.View) -> GSSavPresenter(view, get()) }

}
