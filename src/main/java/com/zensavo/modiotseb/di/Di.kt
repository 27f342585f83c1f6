/*
 * Registers the SEB pairing and IoT dependencies with Koin in three modules: communication, data
 * sources and the BLE client first, then the wifi, hotspot and BLE pairing services, then
 * scheduling. Most definitions come from DefinitionFactory built with an integer case and cast
 * unchecked to the declared type, so the registered type holds only if that case builds it. A
 * single entry shares one instance per Koin container, while a factory entry builds a new one on
 * each request.
 */
package com.zensavo.modiotseb.di

import com.zensavo.modiot.api.IotManager
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiotseb.communication.appliance.SebIotApplianceCommunicationManager
import com.zensavo.modiotseb.communication.appliance.SebIotApplianceCommunicationManagerImpl
import com.zensavo.modiotseb.communication.iot.SebIotDataSource
import com.zensavo.modiotseb.communication.iot.SebIotDataSourceImpl
import com.zensavo.modiotseb.communication.platform.IotPlatformCommunicationManager
import com.zensavo.modiotseb.communication.serviceavailability.IotServiceAvailability
import com.zensavo.modiotseb.pairing.applianceconnection.service.SebIotCommunicationService
import com.zensavo.modiotseb.pairing.appliancewificommunication.SebApplianceWifiCommunicationRemoteDataSource
import com.zensavo.modiotseb.pairing.appliancewificommunication.SebApplianceWifiCommunicationRepository
import com.zensavo.modiotseb.pairing.ble.BleService
import com.zensavo.modiotseb.pairing.ble.EncryptCredentialsUseCase
import com.zensavo.modiotseb.pairing.ble.SebBleCommunicationService
import com.zensavo.modiotseb.pairing.hotspot.SebHotspotCommunicationService
import com.zensavo.modiotseb.scheduling.SebSchedulingIotRxInterface
import com.zensavo.modiotseb.utils.RetrofitServiceInitializer
import com.polidea.rxandroidble2.RxBleClient
import iot.pairing.di.DefinitionFactory
import org.koin.core.definition.Definition
import org.koin.dsl.module

/**
 * The SEB communication, BLE and hotspot pairing and scheduling definitions, each built by its
 * case of [DefinitionFactory].
 */
@Suppress("UNCHECKED_CAST")
internal val modules = listOf(
    module {
        // The cast is erased at runtime, so a case that returns another type fails only where the
        // instance is first used as this type.
        single(definition = DefinitionFactory(7) as Definition<IotServiceAvailability>)
        single(definition = DefinitionFactory(9) as Definition<SebIotApplianceCommunicationManagerImpl>)
        single(definition = DefinitionFactory(10) as Definition<SebIotApplianceCommunicationManager>)
        single(definition = DefinitionFactory(11) as Definition<IotPlatformCommunicationManager>)
        // Declared as factory, so each injection site gets its own RetrofitServiceInitializer.
        factory(definition = DefinitionFactory(12) as Definition<RetrofitServiceInitializer>)
        single(definition = DefinitionFactory(13) as Definition<SebApplianceWifiCommunicationRemoteDataSource>)
        // The IoT SDK's Rx manager these sources share (the web-view pairing's module, out of the build, declared it too)
        single<IotRxManager> { IotRxManager(IotManager()) }
        // The two untyped get() calls resolve by the constructor's parameter types, and the first
        // is pinned to the IotRxManager single declared just above.
        single<SebIotDataSource> { SebIotDataSourceImpl(get<IotRxManager>(), get(), get()) }
        factory(definition = DefinitionFactory(0) as Definition<SebIotCommunicationService>)
        single(definition = DefinitionFactory(1) as Definition<RxBleClient>)
        single(definition = DefinitionFactory(2) as Definition<BleService>)
        single(definition = DefinitionFactory(8) as Definition<EncryptCredentialsUseCase>)
    },
    module {
        single(definition = DefinitionFactory(3) as Definition<SebApplianceWifiCommunicationRepository>)
        // The hotspot service is a factory, so every request gets a new one, while the repository
        // and BLE service beside it are shared singles.
        factory(definition = DefinitionFactory(4) as Definition<SebHotspotCommunicationService>)
        single(definition = DefinitionFactory(5) as Definition<SebBleCommunicationService>)
    },
    module {
        single(definition = DefinitionFactory(6) as Definition<SebSchedulingIotRxInterface>)
    }
)

/** The SEB IoT modules, as the Application loads them. */
val iotSebModules = modules
