/*
 * Runs one of several small bodies picked by an integer fixed at construction, mapping one input
 * value to one output. Some bodies fill a Koin module with definitions, covering IoT
 * communication, pairing, scheduling, a fragment factory and the Tuya use cases and capability
 * storage. Others build Rx results such as completables, error singles and list streams. The rest
 * clear Realm data, log errors, or turn appliance capability models into their shared forms. The
 * only state is the selector, so a given instance runs the same branch on every call, and every
 * branch casts the input to the one type it expects.
 */
package app.di3

import androidx.fragment.app.FragmentFactory
import com.zensavo.dralalor.map.common.hull.bean.HullPoint
import com.zensavo.dralalor.map.permanent.targetedcleaning.PermanentMapTargetedCleaningViewModel
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.retrofit.ApplianceRetrofitInterface
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceClassification
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceFamily
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceGroup
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceList
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceMedias
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceMeta
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.IotApplianceProductIdMatching
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modcore.iot.pairing.global.ApplianceConnectionException
import com.zensavo.modiotseb.communication.appliance.SebIotApplianceCommunicationManager
import com.zensavo.modiotseb.communication.appliance.SebIotApplianceCommunicationManagerImpl
import com.zensavo.modiotseb.communication.platform.IotPlatformCommunicationManager
import com.zensavo.modiotseb.communication.serviceavailability.IotServiceAvailability
import com.zensavo.modiotseb.pairing.applianceconnection.service.SebIotCommunicationService
import com.zensavo.modiotseb.pairing.appliancewificommunication.SebApplianceWifiCommunicationRemoteDataSource
import com.zensavo.modiotseb.pairing.appliancewificommunication.SebApplianceWifiCommunicationRepository
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.GetApplianceInformationResponse
import com.zensavo.modiotseb.pairing.ble.BleService
import com.zensavo.modiotseb.pairing.ble.EncryptCredentialsUseCase
import com.zensavo.modiotseb.pairing.ble.SebBleCommunicationService
import com.zensavo.modiotseb.pairing.hotspot.SebHotspotCommunicationService
import com.zensavo.modiotseb.scheduling.SebSchedulingIotRxInterface
import com.zensavo.modiotseb.utils.RetrofitServiceInitializer
import com.zensavo.modiottuya.appliancecapabilities.model.local.ApplianceCapabilitiesRootLocalModel
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapabilityCompatibility
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapabilityCompatibilityFeature
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapabilityCompatibilityMapCommand
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapabilityCompatibilityMapCommandItem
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
import com.polidea.rxandroidble2.RxBleClient
import com.calverex.smart.home.sdk.bean.HomeBean
import iot.pairing.di.DefinitionFactory
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableNever
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.exceptions.RealmFileException
import kotlin.reflect.KClass
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.ext.getFullName
import timber.log.Timber

/**
 * Shared function object; [selector] chooses which mapping or Koin module body runs.
 */
class KoinModuleLambda(val selector: Int) : (Any?) -> Any? {
    /**
     * The input is cast to the branch's expected type, so passing any other type throws
     * ClassCastException; the result is typed Any? and the caller must cast it back, with Unit
     * coming back from the module and side-effect branches.
     */
    override fun invoke(input: Any?): Any? {
        // Only the listed selectors have their own branch; any other value, for example 0, 1, 3 or
        // 27, falls to the final branch and is treated as a Module.
        return when (selector) {
            // Returns the key string the HullPoint builds for itself, so equal points give equal
            // keys only as far as toKeyString makes them.
            2 -> (input as HullPoint).toKeyString()
            4 -> {
                val module = input as Module
                // Registers ten definitions: eight with single, which Koin builds once per
                // container and shares, and two with factory, which Koin builds anew on each
                // request. Koin resolves these lazily at lookup time, so their order here does not
                // decide which dependency is built first.
                module.single(definition = DefinitionFactory(7) as Definition<IotServiceAvailability>)
                module.single(definition = DefinitionFactory(9) as Definition<SebIotApplianceCommunicationManagerImpl>)
                module.single(definition = DefinitionFactory(10) as Definition<SebIotApplianceCommunicationManager>)
                module.single(definition = DefinitionFactory(11) as Definition<IotPlatformCommunicationManager>)
                // Declared as factory, so each injection of RetrofitServiceInitializer gets its
                // own instance rather than a shared one.
                module.factory(definition = DefinitionFactory(12) as Definition<RetrofitServiceInitializer>)
                module.single(definition = DefinitionFactory(13) as Definition<SebApplianceWifiCommunicationRemoteDataSource>)
                module.factory(definition = DefinitionFactory(0) as Definition<SebIotCommunicationService>)
                module.single(definition = DefinitionFactory(1) as Definition<RxBleClient>)
                module.single(definition = DefinitionFactory(2) as Definition<BleService>)
                module.single(definition = DefinitionFactory(8) as Definition<EncryptCredentialsUseCase>)
                Unit
            }
            // Adds the Wi-Fi repository and BLE service as singles and the hotspot service as a
            // factory, each taken from a DefinitionFactory index and cast to a typed Definition.
            5 -> {
                val module = input as Module
                module.single(definition = DefinitionFactory(3) as Definition<SebApplianceWifiCommunicationRepository>)
                module.factory(definition = DefinitionFactory(4) as Definition<SebHotspotCommunicationService>)
                module.single(definition = DefinitionFactory(5) as Definition<SebBleCommunicationService>)
                Unit
            }
            // Adds a single scheduling interface definition, shared for the life of the Koin
            // container.
            6 -> {
                val module = input as Module
                module.single(definition = DefinitionFactory(6) as Definition<SebSchedulingIotRxInterface>)
                Unit
            }
            // Adds one shared FragmentFactory definition built from index 14.
            7 -> {
                val module = input as Module
                module.single(definition = DefinitionFactory(14) as Definition<FragmentFactory>)
                Unit
            }
            8 -> {
                // True gives a Completable that completes at once; false gives one that never
                // emits, so anything chained after it never runs and only disposal ends it.
                val productAlreadyExists = input as Boolean
                if (productAlreadyExists) {
                    CompletableEmpty.INSTANCE
                }
                else {
                    CompletableNever.INSTANCE
                }
            }
            9 -> {
                // Only the MAC address and firmware version are kept from the response info.
                val getApplianceInformationResponse = input as GetApplianceInformationResponse
                CommunicationApplianceInformation(getApplianceInformationResponse.info.macAddress, getApplianceInformationResponse.info.firmwareVersion)
            }
            // Emits each element of the list in order and then completes; an empty list completes
            // with no items.
            10 -> {
                val list = input as List<*>
                Observable.fromIterable(list)
            }
            11 -> {
                val realm = input as Realm
                // Removes every object of every class in this Realm; Realm only allows this inside
                // a write transaction and throws otherwise.
                realm.deleteAll()
                Unit
            }
            // Only logs the exception and returns Unit; this branch deletes nothing itself.
            12 -> {
                val exception = input as RealmFileException
                Timber.e("PermanentGlobalMapLocalDataSource # Error while opening Realm file, the Realm was deleted! Error: $exception")
                Unit
            }
            // Turns any upstream failure into a CallFail error; with message "timeout" the text is
            // "/connect failed : timeout", and a null message gives "/connect failed : null".
            13 -> {
                val throwable = input as Throwable
                Single.error<Any>(ApplianceConnectionException.CallFail(null, "/connect failed : " + throwable.message))
            }
            14 -> {
                val throwable = input as Throwable
                // Same wrapping as the branch above but with the "/connected failed : " prefix, so
                // the two cases can be told apart in the message.
                Single.error<Any>(ApplianceConnectionException.CallFail(null, "/connected failed : " + throwable.message))
            }
            15 -> {
                val throwable = input as Throwable
                // Same wrapping with the "/pair failed : " prefix; the first CallFail argument is
                // always null here.
                Single.error<Any>(ApplianceConnectionException.CallFail(null, "/pair failed : " + throwable.message))
            }
            // Accepts only the ResultOk variant and expects its value to be a String; any other
            // variant or value type throws ClassCastException.
            16 -> {
                (input as ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult.ResultOk<*>).value as String
            }
            // Returns Koin's full-name string for the given class.
            17 -> {
                (input as KClass<*>).getFullName()
            }
            // Logs the throwable at error level and swallows it by returning Unit.
            18 -> {
                Timber.e(input as Throwable)
                Unit
            }
            // Same as the previous branch: the throwable is logged at error level and nothing else
            // is done.
            19 -> {
                Timber.e(input as Throwable)
                Unit
            }
            20 -> {
                // The cast only checks the input's type; its value is dropped and the result is
                // always RobotStatusChanged.
                input as RobotStateManager.LocalRobotStatusAvailability
                PermanentMapTargetedCleaningViewModel.TargetedCleaningActionResult.RobotStatusChanged
            }
            // Copies the stored compatibility data into shared types.
            21 -> {
                val appliance = input as ApplianceCapabilitiesRootLocalModel
                // With no compatibilities the default SharedApplianceCapabilityCompatibility is
                // returned; a null features or mapCommands list becomes empty through orEmpty. For
                // example, null features and one map command holding two commands give an empty
                // feature list and one map command with two items, copied into a new ArrayList.
                appliance.compatibilities?.run {
                    SharedApplianceCapabilityCompatibility(
                        features = features?.map { feature -> SharedApplianceCapabilityCompatibilityFeature(feature.name, feature.minFirmwareVersion) }.orEmpty(),
                        mapCommands = mapCommands?.map { mapCommand ->
                            SharedApplianceCapabilityCompatibilityMapCommand(
                                commands = ArrayList(mapCommand.commands.map { item -> SharedApplianceCapabilityCompatibilityMapCommandItem(item.id, item.protocolVersion, item.minFirmwareVersion) }),
                                name = mapCommand.name,
                            )
                        }.orEmpty(),
                    )
                }
                ?: SharedApplianceCapabilityCompatibility()
            }
            // Maps capabilities one-to-one, so three local capabilities give three shared ones in
            // the same order.
            22 -> {
                val appliance = input as ApplianceCapabilitiesRootLocalModel
                // External send and report ids come through the safe calls, so either id is null
                // when its send or report block is null; other fields are passed through
                // unchanged.
                appliance.capabilities.map { localCapability ->
                    SharedApplianceCapability(
                        universalId = localCapability.universalId,
                        externalIdSend = localCapability.external.send?.id,
                        externalIdReport = localCapability.external.report?.id,
                        unit = localCapability.unit,
                        associatedValues = localCapability.associatedValues,
                        range = localCapability.range,
                        properties = localCapability.properties,
                    )
                }
            }
            // Clears the eight appliance catalogue classes and leaves other Realm classes intact;
            // like deleteAll, these deletes must run inside a write transaction.
            23 -> {
                val realm = input as Realm
                realm.delete(ApplianceCapacity::class.java)
                realm.delete(ApplianceClassification::class.java)
                realm.delete(ApplianceFamily::class.java)
                realm.delete(ApplianceGroup::class.java)
                realm.delete(ApplianceMedias::class.java)
                realm.delete(ApplianceMeta::class.java)
                realm.delete(Appliance::class.java)
                realm.delete(IotApplianceProductIdMatching::class.java)
                Unit
            }
            // The request is made with the fixed "tuya" value and is scheduled on the computation
            // scheduler.
            24 -> {
                (input as ApplianceRetrofitInterface).getIotAppliances("tuya").subscribeOn(Schedulers.computation())
            }
            // Unwraps the response body to its appliances field.
            25 -> {
                val applianceList = input as ApplianceList
                applianceList.appliances
            }
            // Returns the home id as its decimal string form.
            26 -> {
                val homeBean = input as HomeBean
                homeBean.homeId.toString()
            }
            else -> {
                // Default branch for every selector not matched above; it registers seven factory
                // and three single definitions for the Tuya pairing, authentication, communication
                // and capability classes.
                val module = input as Module
                // The seven use cases are factories, so each injection gets a fresh use case
                // instance.
                module.factory(definition = DefinitionFactory(16) as Definition<AuthenticateUserTuyaUseCase>)
                module.factory(definition = DefinitionFactory(17) as Definition<GetTuyaActivatorTokenUseCase>)
                module.factory(definition = DefinitionFactory(18) as Definition<PairOverWifiUseCase>)
                module.factory(definition = DefinitionFactory(19) as Definition<ScanBleTuyaDeviceUseCase>)
                module.factory(definition = DefinitionFactory(20) as Definition<PairOverBleUseCase>)
                module.factory(definition = DefinitionFactory(21) as Definition<UnpairTuyaDeviceUseCase>)
                module.factory(definition = DefinitionFactory(22) as Definition<ScanWifiListFromPhoneUseCase>)
                // The communication manager, capabilities local data source and capabilities
                // repository are singles, so all their users share one instance per Koin
                // container.
                module.single(definition = DefinitionFactory(23) as Definition<TuyaIotCommunicationManager>)
                module.single(definition = DefinitionFactory(24) as Definition<ApplianceCapabilitiesLocalDataSource>)
                module.single(definition = DefinitionFactory(15) as Definition<ApplianceCapabilitiesRepository>)
                Unit
            }
        }
    }
}
