package com.zensavo.dralalor.pairingoverwifi

import com.google.gson.Gson
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.extension.toRobotTechnology
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.pairingoverwifi.branerex.ApplianceConnectionBranerexService
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexIotCommunicationRepository
import com.zensavo.dralalor.pairingoverwifi.branerex.HotspotBranerexCommunicationService
import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepository
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionInitializerContract
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionStateMemory
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modiotseb.pairing.SebApplianceCommunicationService
import com.zensavo.modiotseb.pairing.applianceconnection.SebApplianceConnectionService
import com.zensavo.modiotseb.pairing.applianceconnection.service.SebIotCommunicationService
import com.zensavo.modiotseb.pairing.ble.SebBleCommunicationService
import com.zensavo.modiotseb.pairing.hotspot.SebHotspotCommunicationService
import com.zensavo.modiottuya.pairing.TuyaApplianceConnectionService
import com.zensavo.modiottuya.pairing.usecase.PairOverBleUseCase
import com.zensavo.modiottuya.pairing.usecase.PairOverWifiUseCase
import com.zensavo.modpairingiotcore.extension.getPairingScope
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DralalorApplianceConnectionInitializeService(
    private val applianceRepository: ApplianceRepository
): ApplianceConnectionInitializerContract, KoinComponent{

    /**
     * Injected lazily by Koin on first access, for the Branerex connection.
     */
    private val branerexRepository: BranerexIotCommunicationRepository by inject()
    private val appConfigurationApi: AppConfigurationApi by inject()

    override fun initialize(): Single<ApplianceConnectionContract.Service> {
        // Both lookups need an open pairing scope and throw if it lacks these types.
        val appliance = getPairingScope().get<ApplianceInterface>()
        val globalFlow = getPairingScope().get<GlobalFlowInterface>()

        // The connection service is chosen by the catalogued appliance's robot technology; a
        // failed lookup propagates as the Single's error. Every dependency comes from the pairing
        // scope.
        return applianceRepository.getAppliance(appliance.macAddress).map { catalogueAppliance ->
            val scope = getPairingScope()
            when (catalogueAppliance.toRobotTechnology()) {
                RobotTechnology.SEB -> {
                    // Only BLE and Wifi pairing are allowed here. Standalone, or a type that was
                    // never set, fails fast with IllegalStateException.
                    val communicationService: SebApplianceCommunicationService = when (globalFlow.pairingType) {
                        PairingType.BLE -> scope.get<SebBleCommunicationService>()
                        is PairingType.Wifi -> scope.get<SebHotspotCommunicationService>()
                        PairingType.Standalone -> throw IllegalStateException("Standalone pairing is not supported")
                        else -> throw IllegalStateException("Pairing type has not been set, did you forget to set it? did you implement ApplianceSelectionInPairingInterface ?")
                    }
                    SebApplianceConnectionService(
                        scope.get<ApplianceInterface>(),
                        scope.get<PairingApplianceInterface>(),
                        communicationService,
                        scope.get<EnvironmentInterface>(),
                        scope.get<SebIotCommunicationService>(),
                        scope.get<GlobalFlowInterface>(),
                        scope.get<PairingIotWifiDataSource>(),
                        scope.get<PairingErrorHandler>(),
                        scope.get<InternetConnectionStateMemory>(),
                        scope.get<Gson>()
                    )
                }
                RobotTechnology.TUYA -> TuyaApplianceConnectionService(
                    scope.get<GlobalFlowInterface>(),
                    scope.get<PairingIotWifiDataSource>(),
                    scope.get<InternetConnectionStateMemory>(),
                    scope.get<ApplianceInterface>(),
                    scope.get<PairingApplianceInterface>(),
                    scope.get<UserServiceInterface>(),
                    scope.get<PairOverBleUseCase>(),
                    scope.get<PairOverWifiUseCase>(),
                    scope.get<PairingErrorHandler>()
                )
                // The lazily created repository and configuration come from the app; the IoT user
                // login is the one the user's sign-in stored.
                RobotTechnology.BRANEREX -> ApplianceConnectionBranerexService(
                    HotspotBranerexCommunicationService(
                        scope.get<PairingIotWifiDataSource>(),
                        scope.get<PairingErrorHandler>()
                    ),
                    branerexRepository,
                    scope.get<GlobalFlowInterface>(),
                    scope.get<PairingApplianceInterface>(),
                    scope.get<ApplianceInterface>(),
                    scope.get<UserServiceInterface>(),
                    scope.get<PairingIotWifiDataSource>(),
                    appConfigurationApi,
                    scope.get<PairingErrorHandler>(),
                    GSGenericPrefHelper.getPrefs().getString("iot_user_login_parameter", null)!!
                )
            }
        }
    }
}
