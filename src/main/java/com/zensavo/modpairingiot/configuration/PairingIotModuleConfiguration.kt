package com.zensavo.modpairingiot.configuration

import com.zensavo.dralalor.pairingoverwifi.DralalorApplianceConnectionInitializeService
import com.zensavo.dralalor.pairingoverwifi.DralalorApplianceSelectionInPairingInterface
import com.zensavo.dralalor.pairingoverwifi.DralalorApplianceWifiCommunicationDataSourceInitializeService
import com.zensavo.dralalor.pairingoverwifi.DralalorPairingHelpInterface
import com.zensavo.dralalor.pairingoverwifi.DralalorStepByStepPairingErrorDataInterface
import com.zensavo.dralalor.pairingoverwifi.DralalorStepByStepPairingErrorUIInterface
import com.zensavo.dralalor.pairingoverwifi.service.DralalorHotspotConnectionInitializerService
import com.zensavo.dralalor.pairingoverwifi.service.DralalorWifiListSelectionInitializerService
import com.zensavo.dralalor.pairingoverwifi.service.PairingIotUserService
import com.zensavo.modeventcollector.GSEventCollector

/**
 * Every collaborator is nullable and mutable, so code reading these fields has to handle the unset
 * case itself.
 */
class PairingIotModuleConfiguration {

    var eventCollector: GSEventCollector? = null

    var connectionInitializeService: DralalorApplianceConnectionInitializeService? = null

    var wifiCommunicationDataSourceInitializeService:
            DralalorApplianceWifiCommunicationDataSourceInitializeService? = null

    var hotspotConnectionInitializerService: DralalorHotspotConnectionInitializerService? = null

    var wifiListSelectionInitializerService: DralalorWifiListSelectionInitializerService? = null

    var pairingHelpInterface: DralalorPairingHelpInterface? = null

    var applianceSelectionInPairingInterface: DralalorApplianceSelectionInPairingInterface? =
        null

    var pairingIotUserService: PairingIotUserService? = null

    var stepByStepPairingErrorDataInterface:
            DralalorStepByStepPairingErrorDataInterface? = null

    var stepByStepPairingErrorUIInterface:
            DralalorStepByStepPairingErrorUIInterface? = null

    /**
     * Carries the same fields as the outer class with all of them defaulting to null; nothing in
     * this class checks that any of them was set or copies them across.
     */
    class Builder {
        var eventCollector: GSEventCollector? = null
        var connectionInitializeService: DralalorApplianceConnectionInitializeService? = null
        var wifiCommunicationDataSourceInitializeService:
                    DralalorApplianceWifiCommunicationDataSourceInitializeService? = null
        var hotspotConnectionInitializerService: DralalorHotspotConnectionInitializerService? =
            null
        var wifiListSelectionInitializerService: DralalorWifiListSelectionInitializerService? =
            null
        var pairingHelpInterface: DralalorPairingHelpInterface? = null
        var applianceSelectionInPairingInterface:
                    DralalorApplianceSelectionInPairingInterface? = null
        var pairingIotUserService: PairingIotUserService? = null
        var stepByStepPairingErrorDataInterface:
                    DralalorStepByStepPairingErrorDataInterface? = null
        var stepByStepPairingErrorUIInterface: DralalorStepByStepPairingErrorUIInterface? =
            null
    }
}
