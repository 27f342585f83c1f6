/*
 * Koin module wiring the two bus gateways and the API, event provider and use cases, each as a
 * single that Koin creates on first request. A gateway therefore subscribes to the bus only when
 * something first resolves it. Constructor arguments come from get(), so an IAutoBus and the other
 * dependencies must be resolvable in the same Koin graph.
 */
package com.zensavo.moddatatracking.integration.di

import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.data.EventProvider
import com.zensavo.moddatatracking.api.legal.gateway.FenlaVelGateway
import com.zensavo.moddatatracking.api.legal.gateway.LegalGateway
import com.zensavo.moddatatracking.api.legal.gateway.LegalMutableGateway
import com.zensavo.moddatatracking.api.usecase.GetUriWithSSIDAsQueryParamUseCase
import com.zensavo.moddatatracking.api.usecase.GetUriWithSSIDAsQueryParamUseCaseImpl
import com.zensavo.moddatatracking.api.usecase.IsUserTrackingAllowedUseCase
import com.zensavo.moddatatracking.api.usecase.IsUserTrackingAllowedUseCaseImpl
import com.zensavo.moddatatracking.integration.autobus.FenlaVelGatewayImpl
import com.zensavo.moddatatracking.integration.autobus.LegalGatewayImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

val fenlaVelModule = module {
    single { FenlaVelGatewayImpl(autoBus = get()) as FenlaVelGateway }
    // bind makes LegalGateway resolve to this same instance.
    single {
        LegalGatewayImpl(autoBus = get()) as LegalMutableGateway
    } bind LegalGateway::class
    single { FenlaVelApi(androidContext(), get(), get()) }
    single { EventProvider(get(), get()) }
    single { IsUserTrackingAllowedUseCaseImpl(get(), get()) as IsUserTrackingAllowedUseCase }
    single { GetUriWithSSIDAsQueryParamUseCaseImpl(get()) as GetUriWithSSIDAsQueryParamUseCase }
}
