/*
 * Assembles the pairing module's configuration from app-specific implementations whose
 * dependencies come from the global Koin container. Plain get() calls resolve while invoke runs,
 * so each of those types must already be registered. The lazy arguments use the supplier classes
 * in this package and resolve only when the consuming service first reads them. Koin must be
 * started before invoke is called.
 */
package com.zensavo.dralalor.pairingoverwifi

import com.zensavo.dralalor.pairingoverwifi.service.DralalorHotspotConnectionInitializerService
import com.zensavo.dralalor.pairingoverwifi.service.PairingIotUserService
import com.zensavo.modpairingiot.configuration.PairingIotModuleConfiguration
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

class DralalorPairingIotModBuilder : KoinComponent {
    /**
     * Because this returns GlobalContext on each call, both get() here and the lazy suppliers
     * resolve from whichever Koin instance is currently started.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * The pairing module's configuration: the app's event collector and its services for the
     * pairing contracts that this version holds. The user data source, the FCM token use case and the
     * selection's repositories and nearby scan are resolved on first use.
     */
    operator fun invoke(): PairingIotModuleConfiguration = PairingIotModuleConfiguration().apply {
        eventCollector = get()
        connectionInitializeService = DralalorApplianceConnectionInitializeService(get())
        wifiCommunicationDataSourceInitializeService = DralalorApplianceWifiCommunicationDataSourceInitializeService(get())
        hotspotConnectionInitializerService = DralalorHotspotConnectionInitializerService(get())
        pairingIotUserService = PairingIotUserService(
            lazy(DralalorPairingIotModBuilderInvokeInlinedInjectDefault5(this@DralalorPairingIotModBuilder)),
            lazy(DralalorPairingIotModBuilderInvokeInlinedInjectDefault6(this@DralalorPairingIotModBuilder)),
        )
        stepByStepPairingErrorDataInterface = DralalorStepByStepPairingErrorDataInterface(get())
        stepByStepPairingErrorUIInterface = DralalorStepByStepPairingErrorUIInterface()
        pairingHelpInterface = DralalorPairingHelpInterface(get())
        // Arguments are positional: the four lazies supply the user data source, the configuration
        // repository, the pairing-done repository and the nearby scan, in that order.
        applianceSelectionInPairingInterface = DralalorApplianceSelectionInPairingInterface(
            lazy(DralalorPairingIotModBuilderInvokeInlinedInjectDefault1(this@DralalorPairingIotModBuilder)),
            lazy(DralalorPairingIotModBuilderInvokeInlinedInjectDefault2(this@DralalorPairingIotModBuilder)),
            get(),
            lazy(DralalorPairingIotModBuilderInvokeInlinedInjectDefault3(this@DralalorPairingIotModBuilder)),
            get(),
            get(),
            lazy(DralalorPairingIotModBuilderInvokeInlinedInjectDefault4(this@DralalorPairingIotModBuilder)),
        )
    }
}
