/*
 * Supplies one dependency taken from a PairingIotModuleConfiguration to a Koin definition, and the
 * kind fixed at construction decides which one. invoke ignores both the scope and the parameters,
 * so the result depends only on the state of the configuration when Koin resolves the definition.
 * That configuration must therefore be filled in before resolution. Kinds 0, 1, 3 and 8 return
 * their property as it stands, even when it is null. Kind 2 and kinds 4 to 7 throw
 * IllegalStateException when the needed property is null, and so does any other kind.
 */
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
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        // Any value outside 0 to 8, negatives included, falls through to the user service branch.
        return when (kind) {
            0 ->  {
                configuration.stepByStepPairingErrorDataInterface
            }
            1 ->  {
                configuration.stepByStepPairingErrorUIInterface
            }
            2 ->  {
                // Kind 2 returns a new PairingIotEventCollectorService on every call, not an
                // object held by the configuration. Only the collector is copied into that
                // service.
                val eventCollector = configuration.eventCollector ?: throw IllegalStateException("Event Collector is null for PairingIotModuleConfiguration, did you forget to init it ?")
                val service = PairingIotEventCollectorService()
                service.eventCollector = eventCollector
                service
            }
            3 ->  {
                configuration.wifiCommunicationDataSourceInitializeService
            }
            4 ->  {
                configuration.connectionInitializeService ?: throw IllegalStateException("Appliance Connection initializer is null for PairingIotModuleConfiguration, did you forget to init it ?")
            }
            5 ->  {
                configuration.hotspotConnectionInitializerService ?: throw IllegalStateException("Hotspot Connection initializer is null for PairingIotModuleConfiguration, did you forget to init it ?")
            }
            6 ->  {
                configuration.wifiListSelectionInitializerService ?: throw IllegalStateException("Wifi list selection initializer is null for PairingIotModuleConfiguration, did you forget to init it ?")
            }
            7 ->  {
                configuration.pairingHelpInterface ?: throw IllegalStateException("Help Interface is null for PairingIotModuleConfiguration, did you forget to init it ?")
            }
            8 ->  {
                configuration.applianceSelectionInPairingInterface
            }
            else ->  {
                // The user service is reached for kind 9 and for every unlisted kind, and it fails
                // fast when null like kinds 4 to 7.
                configuration.pairingIotUserService ?: throw IllegalStateException("User Service Interface is null for PairingIotModuleConfiguration, did you forget to init it ?")
            }
        }
    }
}
