/*
 * Registers the Koin bindings of the Tuya module, each built by a DefinitionFactory cast to the
 * typed Definition Koin expects. Use cases are factories, so every injection gets a new instance.
 * The communication manager, capabilities local data source and repository are singles, so every
 * consumer shares one instance and its state.
 */
package com.zensavo.modiottuya.di

import com.zensavo.modiottuya.appliancecapabilities.repository.ApplianceCapabilitiesRepository
import com.zensavo.modiottuya.appliancecapabilities.repository.datasource.local.ApplianceCapabilitiesLocalDataSource
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCase
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modiottuya.pairing.usecase.GetTuyaActivatorTokenUseCase
import com.zensavo.modiottuya.pairing.usecase.PairOverBleUseCase
import com.zensavo.modiottuya.pairing.usecase.PairOverWifiUseCase
import com.zensavo.modiottuya.pairing.usecase.ScanBleTuyaDeviceUseCase
import com.zensavo.modiottuya.pairing.usecase.ScanWifiListFromPhoneUseCase
import com.zensavo.modiottuya.usecase.UnpairTuyaDeviceUseCase
import iot.pairing.di.DefinitionFactory
import org.koin.core.definition.Definition
import org.koin.dsl.module

/**
 * The Tuya use cases, communication manager and capabilities data, each built by its case of
 * [DefinitionFactory].
 */
@Suppress("UNCHECKED_CAST")
val iotTuyaModule = module {
    // The cast is unchecked, so a number that builds another type fails only when the instance is
    // resolved and used.
    factory(definition = DefinitionFactory(16) as Definition<AuthenticateUserTuyaUseCase>)
    factory(definition = DefinitionFactory(17) as Definition<GetTuyaActivatorTokenUseCase>)
    factory(definition = DefinitionFactory(18) as Definition<PairOverWifiUseCase>)
    factory(definition = DefinitionFactory(19) as Definition<ScanBleTuyaDeviceUseCase>)
    factory(definition = DefinitionFactory(20) as Definition<PairOverBleUseCase>)
    factory(definition = DefinitionFactory(21) as Definition<UnpairTuyaDeviceUseCase>)
    factory(definition = DefinitionFactory(22) as Definition<ScanWifiListFromPhoneUseCase>)
    // As a single, one manager and its authentication status relay are shared by every consumer in
    // the container.
    single(definition = DefinitionFactory(23) as Definition<TuyaIotCommunicationManager>)
    single(definition = DefinitionFactory(24) as Definition<ApplianceCapabilitiesLocalDataSource>)
    single(definition = DefinitionFactory(15) as Definition<ApplianceCapabilitiesRepository>)
}
