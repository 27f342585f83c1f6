/*
 * Collects the services and callbacks the pairing module uses: event collection, appliance and
 * hotspot connection initializers, Wi-Fi communication and Wi-Fi list initializers, help,
 * appliance selection, a user service, and step-by-step error data and UI. Every field is a
 * nullable, mutable var that starts null, so any of them may still be null when read and callers
 * must handle that case. Builder repeats the same ten fields with the same types.
 */
package com.zensavo.modpairingiot.configuration

import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionInitializerContract
import com.zensavo.modpairingiotcore.appliance.ApplianceSelectionInPairingInterface
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSourceInitializerContract
import com.zensavo.modpairingiotcore.help.HelpInterface
import com.zensavo.modpairingiotcore.error.StepByStepPairingErrorDataInterface
import com.zensavo.modpairingiotcore.error.StepByStepPairingErrorUIInterface
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionInitializerContract
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.WifiListSelectionInitializerContract
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modeventcollector.GSEventCollector

/**
 * Fields are public vars rather than constructor parameters, so they can be set or replaced at any
 * time after the object exists.
 */
class PairingIotModuleConfiguration {

    var eventCollector: GSEventCollector? = null

    var connectionInitializeService: ApplianceConnectionInitializerContract? = null

    var wifiCommunicationDataSourceInitializeService:
            ApplianceWifiCommunicationDataSourceInitializerContract? = null

    var hotspotConnectionInitializerService: ProductConnectionInitializerContract? = null

    var wifiListSelectionInitializerService: WifiListSelectionInitializerContract? = null

    var pairingHelpInterface: HelpInterface? = null

    var applianceSelectionInPairingInterface: ApplianceSelectionInPairingInterface? =
        null

    var pairingIotUserService: UserServiceInterface? = null

    var stepByStepPairingErrorDataInterface:
            StepByStepPairingErrorDataInterface? = null

    var stepByStepPairingErrorUIInterface:
            StepByStepPairingErrorUIInterface? = null

    /**
     * Builder has only the ten nullable fields and no methods, so its values reach a
     * PairingIotModuleConfiguration only if something copies them field by field.
     */
    class Builder {
        var eventCollector: GSEventCollector? = null
        var connectionInitializeService: ApplianceConnectionInitializerContract? = null
        var wifiCommunicationDataSourceInitializeService:
                    ApplianceWifiCommunicationDataSourceInitializerContract? = null
        var hotspotConnectionInitializerService: ProductConnectionInitializerContract? =
            null
        var wifiListSelectionInitializerService: WifiListSelectionInitializerContract? =
            null
        var pairingHelpInterface: HelpInterface? = null
        var applianceSelectionInPairingInterface:
                    ApplianceSelectionInPairingInterface? = null
        var pairingIotUserService: UserServiceInterface? = null
        var stepByStepPairingErrorDataInterface:
                    StepByStepPairingErrorDataInterface? = null
        var stepByStepPairingErrorUIInterface: StepByStepPairingErrorUIInterface? =
            null
    }
}
