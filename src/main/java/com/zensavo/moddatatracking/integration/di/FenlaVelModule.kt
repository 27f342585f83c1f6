package com.zensavo.moddatatracking.integration.di

import com.zensavo.moddatatracking.api.legal.gateway.FenlaVelGateway
import com.zensavo.moddatatracking.api.legal.gateway.LegalGateway
import com.zensavo.moddatatracking.integration.autobus.FenlaVelGatewayImpl
import com.zensavo.moddatatracking.integration.autobus.LegalGatewayImpl
import org.koin.dsl.module

val fenlaVelModule = module {
    // Both gateways are singletons, so their bus listeners and identity packets are registered
    // once, on first resolution.
    single { FenlaVelGatewayImpl(autoBus = get()) as FenlaVelGateway }
    single {
        LegalGatewayImpl(autoBus = get()) as LegalGateway
    }
}
