package app.pairing.di2

import com.zensavo.modpairingiot.configuration.PairingIotModuleConfiguration
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition body; [kind] selects which dependency of [configuration] is provided.
 */
class PairingIotFactoryFunction(
    val configuration: PairingIotModuleConfiguration,
    val kind: Int,
) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Parameters and scope are never read; the returned object depends only on [configuration] and
     * [kind].
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        // Kinds 0, 1, 3 and 8 return the configured value as is, even when null, while the others
        // throw IllegalStateException on null.
        return when (kind) {
            0 ->  {
                val configuration = configuration
                configuration.stepByStepPairingErrorDataInterface
            }
            1 ->  {
                val configuration = configuration
                configuration.stepByStepPairingErrorUIInterface
            }
            2 ->  {
                val configuration2 = configuration
                // The null check runs before the service is built, so a missing collector never
                // produces a half-set PairingIotEventCollectorService.
                val eventCollector = configuration2.eventCollector ?: throw IllegalStateException("Event Collector is null for PairingIotModuleConfiguration, did you forget to init it ?")
                // A new service is created on every call, so nothing is shared between two
                // resolutions of kind 2.
                val obj = PairingIotEventCollectorService()
                obj.eventCollector = eventCollector
                obj
            }
            3 ->  {
                val configuration = configuration
                configuration.wifiCommunicationDataSourceInitializeService
            }
            4 ->  {
                val configuration = configuration
                configuration.connectionInitializeService ?: throw IllegalStateException("Appliance Connection initializer is null for PairingIotModuleConfiguration, did you forget to init it ?")
            }
            5 ->  {
                val configuration = configuration
                configuration.hotspotConnectionInitializerService ?: throw IllegalStateException("Hotspot Connection initializer is null for PairingIotModuleConfiguration, did you forget to init it ?")
            }
            6 ->  {
                val configuration = configuration
                configuration.wifiListSelectionInitializerService ?: throw IllegalStateException("Wifi list selection initializer is null for PairingIotModuleConfiguration, did you forget to init it ?")
            }
            7 ->  {
                val configuration = configuration
                configuration.pairingHelpInterface ?: throw IllegalStateException("Help Interface is null for PairingIotModuleConfiguration, did you forget to init it ?")
            }
            8 ->  {
                val configuration = configuration
                configuration.applianceSelectionInPairingInterface
            }
            else ->  {
                val configuration = configuration
                configuration.pairingIotUserService ?: throw IllegalStateException("User Service Interface is null for PairingIotModuleConfiguration, did you forget to init it ?")
            }
        }
    }
}
