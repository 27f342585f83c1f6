/*
 * Chooses the hotspot product-connection service for the appliance being paired. It reads the
 * appliance MAC from the pairing Koin scope, fetches the appliance from ApplianceRepository and
 * maps it to a RobotTechnology. It then builds the Tuya, SEB or Branerex service from dependencies
 * resolved in that same scope. The scope must already hold ApplianceInterface and every type the
 * chosen branch asks for, because Koin's get throws when a definition is missing.
 */
package com.zensavo.dralalor.pairingoverwifi.service

import com.zensavo.dralalor.extension.toRobotTechnology
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexApplianceWifiCommunicationRepository
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexHotspotProductConnectionService
import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepository
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSourceInitializerContract
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionInitializerContract
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionStateMemory
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modiotseb.pairing.hotspot.SebHotspotCommunicationService
import com.zensavo.modiotseb.pairing.hotspot.SebHotspotProductConnectionService
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCase
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modiottuya.pairing.TuyaProductConnectionService
import com.zensavo.modiottuya.pairing.ble.TuyaBleApplianceCommunicationService
import com.zensavo.modiottuya.pairing.usecase.GetTuyaActivatorTokenUseCase
import com.zensavo.modpairingiotcore.extension.getPairingScope
import io.reactivex.Single
import org.koin.core.component.KoinComponent

/**
 * Initialize the pairing step for the Dralalor.
 */
class DralalorHotspotConnectionInitializerService(
    val applianceRepository: ApplianceRepository
) : KoinComponent, ProductConnectionInitializerContract {

    /**
     * The MAC lookup runs when initialize is called, so a missing ApplianceInterface throws
     * directly to the caller; failures from getAppliance or inside map, including Koin lookups,
     * arrive instead as the Single's error.
     */
    override fun initialize(): Single<ProductConnectionContract.Service> =
        applianceRepository.getAppliance(getPairingScope().get<ApplianceInterface>().macAddress)
            .map { appliance ->
                val scope = getPairingScope()
                // The when has no else, so adding a RobotTechnology value stops this compiling
                // until a branch is added here.
                when (appliance.toRobotTechnology()) {
                    // The Tuya service takes the widest set of collaborators, from Wi-Fi and BLE
                    // communication to credential, authentication and activator-token use cases;
                    // arguments are positional, so their order must match its constructor.
                    RobotTechnology.TUYA -> TuyaProductConnectionService(
                        scope.get<GlobalFlowInterface>(),
                        scope.get<PairingIotWifiDataSource>(),
                        scope.get<TuyaBleApplianceCommunicationService>(),
                        scope.get<InternetConnectionStateMemory>(),
                        scope.get<ApplianceInterface>(),
                        scope.get<PairingApplianceInterface>(),
                        scope.get<ApplianceWifiCommunicationDataSourceInitializerContract>(),
                        scope.get<GetTuyaCredentialsUseCase>(),
                        scope.get<AuthenticateUserTuyaUseCase>(),
                        scope.get<GetTuyaActivatorTokenUseCase>(),
                        scope.get<PairingErrorHandler>()
                    )
                    // SEB and Branerex both take four dependencies but in different orders, with
                    // the error handler second for SEB and last for Branerex.
                    RobotTechnology.SEB -> SebHotspotProductConnectionService(
                        scope.get<GlobalFlowInterface>(),
                        scope.get<PairingErrorHandler>(),
                        scope.get<PairingIotWifiDataSource>(),
                        scope.get<SebHotspotCommunicationService>()
                    )
                    // Only this branch needs the Branerex Wi-Fi communication repository from the
                    // scope.
                    RobotTechnology.BRANEREX -> BranerexHotspotProductConnectionService(
                        scope.get<BranerexApplianceWifiCommunicationRepository>(),
                        scope.get<PairingIotWifiDataSource>(),
                        scope.get<GlobalFlowInterface>(),
                        scope.get<PairingErrorHandler>()
                    )
                }
            }

}
