/*
 * Runs one of many small jobs behind a single RxJava Action. The integer branch picks the job each
 * time run() is called. The job casts target and payload to the types it expects, so each branch
 * number must be paired with arguments of exactly those types. Many branches open a Realm from a
 * data source and run a transaction function built from the payload. Others notify repositories,
 * view models, listeners or sensors of a change. Any branch value not listed, including negatives,
 * falls to the last case and saves a tracker selection.
 */
package app.lambdas

import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.ConnectivityManager
import androidx.compose.foundation.text.selection.r
import app.pairing.PairingCallbackDispatcher
import app.actions2.UserApplianceImporter
import app.dispatch5.CompletableMapper
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.appconfig.local.model.shared.domain.DomainRoot
import com.zensavo.dralalor.appconfig.local.model.shared.localconfiguration.LocalConfiguration
import com.zensavo.dralalor.appconfig.local.realm.LocalConfigurationRealmDataSourceImpl
import com.zensavo.dralalor.checkcheckmenu.ShakeDetector
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.data.BrandData
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.repository.IotConfigurationRepository
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSourceImpl
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import com.zensavo.dralalor.favorite.repository.local.FavoriteLocalDataSourceImpl
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.appliance.CacheIotApplianceLocalDataSource
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsReceiver
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaSweeperSubDataSource
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsViewModel
import com.zensavo.dralalor.singleton.IotAppliancesManagerImpl
import com.zensavo.dralalor.splashscreen.SplashScreenPresenter
import com.zensavo.dralalor.user.datasource.AspiUserRemoteDataSource
import com.zensavo.modapplianceselection.api.data.selection.userappliance.UserApplianceRepositoryImpl
import com.zensavo.modapplianceselection.api.data.selection.userappliance.datasource.UserApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.UserKitchenwareRepositoryImpl
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.datasource.UserKitchenwareLocalDataSource
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import com.zensavo.modapplianceselection.api.listener.UserKitchenwareChangeListener
import com.zensavo.modconfiguration.api.extension.executeInTransaction
import com.zensavo.modcore.extension.realm.runInTransaction
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.moddatatracking.api.ModuleConfigServiceImpl
import com.zensavo.moddatatracking.api.legal.LegalRepositoryImpl
import com.zensavo.moddatatracking.api.legal.data.TrackerSelectionLite
import com.zensavo.modeventcollector.events.GSEventImpl
import com.zensavo.modiotseb.pairing.applianceconnection.SebApplianceConnectionProgressDictionary
import com.zensavo.modiotseb.pairing.applianceconnection.SebApplianceConnectionService
import com.zensavo.modiotseb.pairing.applianceconnection.emitProgress
import com.zensavo.modiottuya.pairing.ble.TuyaBleApplianceCommunicationService
import com.zensavo.modpairingiotoverwifi.wifi.datasource.PairingIotWifiLocalDataSource
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import com.zensavo.moduser.ui.information.RcuPersonalInformationAnalyticsDictionary
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel
import com.jakewharton.rxrelay2.PublishRelay
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.optimus.sweeper.api.IThingSweeperP2P
import io.reactivex.functions.Action
import io.realm.Realm
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * An [Action] whose body is picked by [branch]; [target] and [payload] are
 * the values the chosen body works on.
 */
class ActionDispatcher(
    @JvmField val branch: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Action {

    /**
     * Builds the Realm import case: it maps to branch 4 with the appliance as target and the data
     * source as payload, the reverse of the order the caller passes them.
     */
    constructor(dataSource: UserApplianceLocalDataSource, userAppliance: UserAppliance) : this(4, userAppliance, dataSource)

    /**
     * The casts in each case are checked only here, so a target or payload of the wrong type
     * throws a ClassCastException when run() executes, not when the dispatcher is built.
     */
    override fun run() {
        when (branch) {
            0 -> {
                val userAppliance = target as UserAppliance
                Timber.d("APPLIANCES : CREATE USER APPLIANCE %s", userAppliance.id)
                val repository = payload as UserApplianceRepositoryImpl
                // The reload notification is sent before the new id is announced, and the single
                // appliance is wrapped in a one-element list for the ids notification.
                repository.notifyAppliedAppliancesReloaded()
                repository.notifyUserApplianceIds(listOf(userAppliance))
            }
            1 -> {
                val tuyaBleAppliance = target as TuyaBleApplianceCommunicationService
                // Only stores the scanned device on the service; nothing in this case starts a
                // scan or a connection.
                tuyaBleAppliance.scanDeviceBean = payload as ScanDeviceBean
            }
            2 -> {
                // Branches 2, 3, 5 and 6 share one shape: open the data source's Realm, build a
                // transaction function from the payload and pass it to runInTransaction. The
                // List<String> cast does not check elements, so a wrong element type fails only
                // inside the function.
                val realm = (target as UserApplianceLocalDataSource).openRealm()
                val function: Function1<Realm, Unit> = ConnectionErrorHandler(payload as List<String>, 1)
                realm.runInTransaction(function)
            }
            3 -> {
                val realm = (target as UserApplianceLocalDataSource).openRealm()
                // Same as branch 2, but the payload is a single string rather than a list.
                val function: Function1<Realm, Unit> = ReceiverCallback(payload as String, 2)
                realm.runInTransaction(function)
            }
            4 -> {
                val userAppliance = target as UserAppliance
                // Unlike its neighbours, this case takes the data source from payload and the
                // appliance from target, matching the secondary constructor.
                val realm = (payload as UserApplianceLocalDataSource).openRealm()
                val function: Function1<Realm, Unit> = UserApplianceImporter(userAppliance, 0)
                realm.runInTransaction(function)
            }
            5 -> {
                // Branches 5 and 6 mirror branches 3 and 2 for kitchenware: the same payload
                // types, but the Realm is opened from the kitchenware data source.
                val realm = (target as UserKitchenwareLocalDataSource).openRealm()
                val function: Function1<Realm, Unit> = ReceiverCallback(payload as String, 4)
                realm.runInTransaction(function)
            }
            6 -> {
                val realm = (target as UserKitchenwareLocalDataSource).openRealm()
                val function: Function1<Realm, Unit> = ConnectionErrorHandler(payload as List<String>, 2)
                realm.runInTransaction(function)
            }
            7 -> {
                val dataSource = target as LocalConfigurationRealmDataSourceImpl
                val function: Function1<Realm, Unit> = PairingCallbackDispatcher(payload as LocalConfiguration, 26)
                // use closes the Realm once the transaction returns or throws; branches 12 to 14
                // call getRealm() without use, so they do not close it here.
                dataSource.getRealm().use { it.executeInTransaction(function) }
            }
            8 -> {
                val dataSource = target as LocalConfigurationRealmDataSourceImpl
                // Same as branch 7, but the transaction function is built from a DomainRoot
                // instead of a whole LocalConfiguration.
                val function: Function1<Realm, Unit> = PairingCallbackDispatcher(payload as DomainRoot, 27)
                dataSource.getRealm().use { it.executeInTransaction(function) }
            }
            9 -> {
                val action = payload as SettingsNotificationsViewModel.SettingsNotificationsAction.UpdateSettingNotificationSwitchValue
                // The action is destructured into its notification type and the new switch state.
                val notificationType = action.component1()
                val checked = action.component2()
                val viewModel = target as SettingsNotificationsViewModel
                // Dispatches on the enum's ordinal, so reordering that enum's constants changes
                // which event is sent, and ordinals above 2 send nothing. Example: ordinal 1 with
                // checked true sends ScheduleSuggestion(true).
                when (notificationType.ordinal) {
                    0 -> {
                        val dralalorCustomEvent = DralalorCustomEvent.SettingsNotificationsActivation.CleaningSuggestion(checked)
                        viewModel.analyticsDelegate.sendEvent(dralalorCustomEvent)
                    }
                    1 -> {
                        val dralalorCustomEvent = DralalorCustomEvent.SettingsNotificationsActivation.ScheduleSuggestion(checked)
                        viewModel.analyticsDelegate.sendEvent(dralalorCustomEvent)
                    }
                    2 -> {
                        val dralalorCustomEvent = DralalorCustomEvent.SettingsNotificationsActivation.NoGoZoneSuggestion(checked)
                        viewModel.analyticsDelegate.sendEvent(dralalorCustomEvent)
                    }
                    else -> {
                    }
                }
            }
            10 -> {
                val iotAppliancesManager = target as IotAppliancesManagerImpl
                val list = iotAppliancesManager.getIotAppliances()
                val newAppliance = payload as AspiIotAppliance
                // Copies every appliance whose assetId differs from the new one's, so an older
                // entry with that assetId is dropped. Example: with [A, B, C] and a new B, result
                // holds A and C.
                val result = ArrayList<AspiIotAppliance>()
                val iterator: Iterator<*> = list.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next() as AspiIotAppliance
                    if (element.assetId != newAppliance.assetId) {
                        result.add(element)
                    }
                }
                // The new appliance is appended and the whole list re-sorted, so repeated updates
                // for one assetId leave a single entry for it.
                val finalList = (result + newAppliance).sortedWith(RecordProductComparator())
                // The sorted copy replaces the manager's list as a whole rather than being merged
                // into it.
                iotAppliancesManager.appliances = finalList
            }
            11 -> {
                val repository = target as IotConfigurationRepository
                // clearReceivers runs before the payload receivers are appended. The loop then
                // subscribes every receiver now in the list, so a receiver given twice in the
                // payload is subscribed twice.
                repository.clearReceivers()
                val receivers = repository.receivers
                val newReceivers = payload as List<AbsActionsReceiver>
                receivers.addAll(newReceivers)
                val iterator = receivers.iterator()
                while (iterator.hasNext()) {
                    val receiver = iterator.next() as AbsActionsReceiver
                    receiver.subscribe()
                }
            }
            12 -> {
                val dataSource = target as ScheduleAlertsLocalDataSourceImpl
                val function: Function1<Realm, Unit> = IndexedFunction(12, payload as LocalScheduleAlert, dataSource)
                // The transaction function gets both the alert and the data source. The Realm from
                // getRealm() is not closed in this case.
                dataSource.getRealm().executeInTransaction(function)
            }
            13 -> {
                val dataSource = target as FavoriteLocalDataSourceImpl
                val function: Function1<Realm, Unit> = ReceiverCallback(payload as String, 11)
                // Branches 13 and 14 turn a string payload or a Favorite into a transaction
                // function and run it on the favorites Realm.
                dataSource.getRealm().executeInTransaction(function)
            }
            14 -> {
                val dataSource = target as FavoriteLocalDataSourceImpl
                val function: Function1<Realm, Unit> = CompletableMapper(payload as Favorite, 26)
                dataSource.getRealm().executeInTransaction(function)
            }
            15 -> {
                val viewModel = target as AbsMviViewModel<MviState, MviPartialState>
                // Reading lazySecondary.value runs its lazy initializer on first access. The cast
                // requires the produced value to be a MutableStateFlow.
                val primaryStateFlow = viewModel.lazySecondary.value as MutableStateFlow<MviState>
                // Reduces the current state with the payload's partial state. Assigning value
                // publishes the result, and StateFlow emits nothing new when the reduced state
                // equals the old one.
                val newState = viewModel.reduce(primaryStateFlow.value, payload as MviPartialState)
                primaryStateFlow.value = newState
            }
            16 -> {
                val sensorManager = target as SensorManager
                // unregisterListener with only a listener detaches the shake detector from every
                // sensor it was registered for.
                sensorManager.unregisterListener(payload as ShakeDetector)
            }
            17 -> {
                val listenerRef = payload as Ref.ObjectRef<*>
                // The listener is read from its Ref holder only now, so whatever was assigned last
                // is removed; an unset (null) element makes the cast throw.
                val sensorEventListener = listenerRef.element as SensorEventListener
                val sensorManager = target as SensorManager
                sensorManager.unregisterListener(sensorEventListener)
            }
            18 -> {
                val localConfiguration = target as LocalConfiguration
                // An unknown brand label yields null, and in that case the app theme is left
                // unchanged.
                val data = BrandData.findByBrandLabel(localConfiguration.brand)
                if (data != null) {
                    (payload as AppInfoCheckCheckMenuViewModel).updateAppThemeUseCase.execute(data.theme)
                }
            }
            19 -> {
                val receiver = payload as GyroMapActionsReceiver
                val mapId = receiver.globalMap.mapId.toString()
                val newMapId = target as String
                // The ids are compared as strings. Example: current map 5 and new id "5" keep the
                // map; new id "7" rebuilds it. toLong throws NumberFormatException for a
                // non-numeric id.
                if (newMapId != mapId) {
                    receiver.globalMap = PixelizedGlobalMap(receiver.iotAppliance.assetId, newMapId.toLong(), 0L, null, null, 60)
                }
            }
            20 -> {
                val dataSource = target as TuyaSweeperSubDataSource
                // The data source drops its reference first; the P2P session is destroyed only if
                // checkP2PActive still reports it active.
                dataSource.sweeperP2P = null
                val sweeperP2P = payload as IThingSweeperP2P
                if (sweeperP2P.checkP2PActive()) {
                    sweeperP2P.onDestroyP2P()
                }
            }
            21 -> {
                // Reads the stored launch counter, adds one and writes it back under the
                // launches_counter key, so each run counts one launch.
                GSGenericPrefHelper.writeToPref(GSApplicationPrefHelper.getLaunchesCounter() + 1, "launches_counter")
                val profile = payload as Profile
                // A missing couple or household id becomes an empty string, so setUserIds always
                // receives non-null strings.
                val functionalId: String? = profile.coupleId?.functionalId ?: ""
                val householdId: String? = profile.householdId ?: ""
                val splashScreenPresenter = target as SplashScreenPresenter
                (splashScreenPresenter.moduleConfigServiceProvider.get() as ModuleConfigServiceImpl).setUserIds(functionalId.toString(), householdId.toString(), true)
            }
            22 -> {
                val name = target as String
                // The robot name is stored before the data source's completion callback is
                // invoked.
                GSApplicationPrefHelper.setRobotName(name)
                (payload as AspiUserRemoteDataSource).onCompleted.invoke()
            }
            23 -> {
                val userKitchenwares = target as List<UserKitchenware>
                Timber.d("APPLIANCES : CREATE USER KITCHENWARE %s", userKitchenwares)
                val repository = payload as UserKitchenwareRepositoryImpl
                // Reloads first, then sends the id list to each registered listener in iteration
                // order. An empty kitchenware list still reaches every listener as an empty id
                // list.
                repository.reloadUserKitchenwares()
                val ids = userKitchenwares.map { it.id }
                val iterator = repository.listeners.iterator()
                while (iterator.hasNext()) {
                    val listener = iterator.next() as UserKitchenwareChangeListener
                    listener.onUserKitchenwareIdsChanged(ids)
                }
            }
            24 -> {
                val relay = target as PublishRelay<SebApplianceConnectionProgressDictionary>
                val progressDictionary = SebApplianceConnectionProgressDictionary.Linking.AcknowledgeStatus
                // The acknowledge-status progress is emitted on the relay before the connection
                // manager is marked acknowledged.
                relay.emitProgress(progressDictionary)
                val service = payload as SebApplianceConnectionService
                service.connectionManager.setAcknowledged(true)
            }
            25 -> {
                val networkCallbackRef = payload as Ref.ObjectRef<*>
                val networkCallback = networkCallbackRef.element
                // If the Ref was never set, this throws the same exception an unset lateinit
                // property would, instead of passing null to unregisterNetworkCallback.
                if (networkCallback == null) {
                    throw UninitializedPropertyAccessException("lateinit property networkCallback has not been initialized")
                }
                val dataSource = target as PairingIotWifiLocalDataSource
                dataSource.unregisterNetworkCallback(networkCallback as ConnectivityManager.NetworkCallback)
            }
            26 -> {
                val viewModel = target as RcuPersonalInformationViewModel
                val formManager = viewModel.formManager
                val formData = payload as ProfileFormData
                // The form is saved before the analytics event is built. Each null text field is
                // sent as an empty string, and householdMembers is sent through toString.
                formManager.saveFormData(formData)
                val analyticsEvent = RcuPersonalInformationAnalyticsDictionary.CustomEvent.SaveProfile(
                    formData.nickname ?: "",
                    formData.lastName ?: "",
                    formData.firstName ?: "",
                    formData.birthdate ?: "",
                    formData.gender ?: "",
                    formData.householdMembers.toString()
                )
                // An anonymous GSEventImpl subclass with fixed constructor strings carries the
                // SaveProfile parameters, which are copied into its parameter map before it is
                // collected.
                val event = object : GSEventImpl("MY_PERSONAL_INFO_SAVE", "FENLAVEL_SEBANALYTICS") {}.apply {
                    this.parameters.putAll(analyticsEvent.params)
                }
                viewModel.eventCollector.collect(event)
            }
            27 -> {
                val dataSource = target as CacheIotApplianceLocalDataSource
                // A new Realm instance is opened with the data source's gateway as its
                // configuration and closed by use after the transaction.
                val realm = Realm.getInstance(dataSource.gateway)
                val function: Function1<Realm, Unit> = ConnectionErrorHandler(payload as List<IotAppliance>, 14)
                realm.use { it.executeInTransaction(function) }
            }
            28 -> {
                // Same shape as branch 27, but with an ArrayList payload and a different
                // transaction function.
                val dataSource = target as CacheIotApplianceLocalDataSource
                val realm = Realm.getInstance(dataSource.gateway)
                val function: Function1<Realm, Unit> = r(1, payload as ArrayList<IotAppliance>)
                realm.use { it.executeInTransaction(function) }
            }
            else -> {
                // Every branch value other than 0 to 28 ends here and saves the payload's trackers
                // through the legal repository's local data source.
                val dataSrc = target as LegalRepositoryImpl
                dataSrc.localDataSource.saveTrackers((payload as TrackerSelectionLite).getTrackers())
            }
        }
    }
}
