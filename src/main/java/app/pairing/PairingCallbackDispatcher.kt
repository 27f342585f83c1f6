/*
 * Turns one integer-keyed object into many single-argument callbacks. Each instance holds a fixed
 * receiver and an id, and invoke picks a branch by that id. The branch casts the incoming argument
 * and the receiver to the types it expects, then either runs a side effect and returns Unit or
 * returns a value: a list, a predicate result, a Realm object, a service instance or an RxJava
 * source. The branches cover Wi-Fi scan filtering, migration logging, UI intents, Realm
 * persistence, Koin registration and Rx chains, and branch 13 chains into branch 14 by creating a
 * second dispatcher. A receiver or argument of the wrong type throws ClassCastException at the
 * cast.
 */
@file:Suppress("UNCHECKED_CAST")

package app.pairing

import app.lambdas.ActionDispatcher
import app.lambdas.SwitchedLambda
import app.notification.center.SwitchFunction
import app.pairing.di2.PairingIotFactoryFunction
import app.rx.FunctionAdapter
import app.user.retrofit.ResultCastFunction

import com.zensavo.dralalor.appconfig.AppConfigurationApiImpl
import com.zensavo.dralalor.appconfig.local.LocalConfigurationRepositoryImpl
import com.zensavo.dralalor.appconfig.local.model.realm.configuration.ConfigurationRealm
import com.zensavo.dralalor.appconfig.local.model.realm.domain.DomainRealm
import com.zensavo.dralalor.appconfig.local.model.realm.domain.DomainRootRealm
import com.zensavo.dralalor.appconfig.local.model.realm.domain.EnvironmentRealm
import com.zensavo.dralalor.appconfig.local.model.shared.domain.DomainRoot
import com.zensavo.dralalor.appconfig.local.model.shared.localconfiguration.LocalConfiguration
import com.zensavo.dralalor.appliances.service.DralalorApplianceDetailServiceProduct
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.extension.toRobotTechnology
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.migration.MigrationStep
import com.zensavo.dralalor.migration.step.V7Dot1MigrationStep
import com.zensavo.dralalor.migration.step.V7Dot3MigrationStep
import com.zensavo.dralalor.notificationcenter.NotificationCenterContract
import com.zensavo.dralalor.notificationcenter.NotificationCenterFragment
import com.zensavo.dralalor.notificationcenter.NotificationCenterViewModel
import com.zensavo.dralalor.notificationcenter.adapter.NotificationCenterAdapterItem
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexApplianceWifiCommunicationRepository
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexHotspotProductConnectionService
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexWifiListSelectionService
import com.zensavo.dralalor.pairingoverwifi.service.DralalorHotspotConnectionInitializerService
import com.zensavo.dralalor.pairingoverwifi.service.DralalorWifiListSelectionInitializerService
import com.zensavo.dralalor.pairingoverwifi.service.PairingIotUserService
import com.zensavo.dralalor.scheduling.DralalorScheduleGatewayInterface
import com.zensavo.dralalor.scheduling.SchedulingProductsRepository
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailFragment
import com.zensavo.dralalor.scheduling.toLocalScheduleTask
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsContract
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsViewModel
import com.zensavo.dralalor.user.usecase.SendFcmTokenIfNecessaryUseCase
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.integration.autobus.ApplianceConnectionStateBusPacket
import com.zensavo.modapplianceselection.integration.autobus.ApplianceDeviceStateGatewayImpl
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.ApplianceDetailFunction
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean.ApplianceDetailData
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean.ApplianceDetailRemoteData
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.mapper.ApplianceDetailViewModelObservableMapper
import com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.adapter.model.ApplianceSelectionV3ApplianceDetailInformationAdapterData
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSourceInitializerContract
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionInitializerContract
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionInitializerContract
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.WifiListSelectionInitializerContract
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionStateMemory
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.model.matchesSsid
import com.zensavo.modcore.iot.pairing.overwifi.usecase.GetWifiSsidsUseCase
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.iot.scheduling.model.ScheduleTime
import com.zensavo.modcore.service.core.locale.event.LocaleChangedEvent
import com.zensavo.modiotseb.pairing.hotspot.SebHotspotCommunicationService
import com.zensavo.modiotseb.pairing.hotspot.SebHotspotProductConnectionService
import com.zensavo.modiotseb.pairing.hotspot.SebHotspotWifiListSelectionService
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCase
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modiottuya.pairing.TuyaProductConnectionService
import com.zensavo.modiottuya.pairing.TuyaWifiListSelectionService
import com.zensavo.modiottuya.pairing.ble.TuyaBleApplianceCommunicationService
import com.zensavo.modiottuya.pairing.usecase.GetTuyaActivatorTokenUseCase
import com.zensavo.modpairingiot.configuration.PairingIotModuleConfiguration
import com.zensavo.modpairingiotcore.appliance.ApplianceSelectionInPairingInterface
import com.zensavo.modpairingiotcore.error.StepByStepPairingErrorDataInterface
import com.zensavo.modpairingiotcore.error.StepByStepPairingErrorUIInterface
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.help.HelpInterface
import com.zensavo.modpairingiotcore.ui.PairingIotActivity
import com.zensavo.modpairingiotcore.ui.model.PageDestination
import com.zensavo.modscheduling.ui.list.adapter.model.SchedulingListProgramAdapterData
import com.zensavo.modscheduling.ui.list.adapter.viewholder.SchedulingListProgramViewHolder
import com.zensavo.moduser.api.product.repository.datasource.remote.ProductRetrofitInterface
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpProduct
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.zensavo.moduser.api.user.repository.datasource.remote.UserRemoteDataSourceImpl
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpRcuBrandBaseUrl

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmList

import java.util.Calendar

import org.koin.core.component.get
import org.koin.core.definition.Definition
import org.koin.core.module.Module

import timber.log.Timber

/**
 * Because it implements Function1<Any?, Any?>, one class can stand in for any one-argument lambda,
 * with its behaviour fixed by the id given at construction. The receiver is the object the chosen
 * branch reads or acts on, so the caller must pair each id with the receiver type that branch
 * casts to.
 */
class PairingCallbackDispatcher(val receiver: Any?, val id: Int) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        // An id outside 0 to 28, including a negative one, falls through to the else branch, which
        // expects a settings switch item and a SettingsNotificationsViewModel.
        return when (id) {
            0 -> {
                // Returns a new list holding only the scanned CommunicationSSID entries whose ssid
                // does not match the partial pattern, so an empty scan result gives an empty list
                // and the receiver is not used.
                val result = argument as GetWifiSsidsUseCase.ScannedWifiSsidsResult
                // Leaves out the SmartLife hotspots from the scanned list
                result.ssids.filterNot { ssid: CommunicationSSID ->
                    Ssid.Partial("SmartLife-", "XXXX").matchesSsid(ssid.ssid)
                }
            }
            1 -> {
                // Logs at error level with the throwable turned into text by string concatenation,
                // then returns Unit so the caller's error callback completes normally.
                val error = argument as Throwable
                Timber.e(
                    "Migration # An error occurred during the migration step for version " +
                        (receiver as MigrationStep).getVersion().format() + ": " + error
                )
                Unit
            }
            2 -> {
                // A null argument reaches the checked!! below and throws NullPointerException, so
                // this callback must only receive non-null values. The receiver's relay is given
                // the new checked state together with the row's id, so listeners can tell which
                // row changed.
                val checked = argument as Boolean?
                val data = receiver as SchedulingListProgramAdapterData
                val checkedRelay = data.relay
                val isChecked = checked!!
                checkedRelay.accept(
                    SchedulingListProgramViewHolder.SchedulingListProgramCheckData(isChecked, data.id)
                )
                Unit
            }
            3 -> {
                // Logs the failure at debug level with the migration step's formatted version and
                // returns Unit, and the same pattern repeats in the next branch for the other step
                // type.
                val error = argument as Throwable
                Timber.d(
                    "An error occurred during the migration step for version " +
                        (receiver as V7Dot1MigrationStep).getVersion().format(),
                    error
                )
                Unit
            }
            4 -> {
                val error = argument as Throwable
                Timber.d(
                    "An error occurred during the migration step for version " +
                        (receiver as V7Dot3MigrationStep).getVersion().format(),
                    error
                )
                Unit
            }
            5 -> {
                // The argument is only type-checked and then discarded, and the result is always
                // the receiver itself, here a Single, so this branch swaps any Boolean for a fixed
                // source. The next branch does the same with a Configuration and a
                // LocaleChangedEvent.
                argument as Boolean
                receiver as Single<*>
            }
            6 -> {
                argument as Configuration
                receiver as LocaleChangedEvent
            }
            7 -> {
                argument as ApplianceConnectionStateBusPacket
                val connectionStateSubject = (receiver as ApplianceDeviceStateGatewayImpl).connectionStateSubject
                // The packet yields no state here, so this path always ends in a NullPointerException
                connectionStateSubject.onNext(null)
                throw NullPointerException()
            }
            8 -> {
                // A click on a notification item is forwarded to the fragment's view model as a
                // NotificationClicked intent that carries only the item's id, not the whole item.
                val clickedItem = argument as NotificationCenterAdapterItem
                val viewModel = (receiver as NotificationCenterFragment).viewModel
                viewModel.onUserIntent(
                    NotificationCenterContract.NotificationCenterUserIntent.NotificationClicked(clickedItem.id)
                )
                Unit
            }
            9 -> {
                val notificationEvent = argument as NotificationEvent
                // Acts as a filter predicate: it is true only when the event is still flagged new
                // and its eventId is in the receiver's list of ids to clear, and because of && the
                // id lookup is skipped for events that are not new.
                notificationEvent.isNew &&
                    (receiver as NotificationCenterViewModel.NotificationCenterAction.RemoveIsNewFlag)
                        .notificationIds.contains(notificationEvent.eventId)
            }
            10 -> {
                val module = argument as Module
                val configuration = receiver as PairingIotModuleConfiguration
                // Registers ten definitions on the given Koin module, all built by
                // PairingIotFactoryFunction around the same configuration with a different id.
                // Nine use factory, so Koin creates a new instance on each request.
                module.factory(
                    definition = PairingIotFactoryFunction(configuration, 2) as Definition<PairingIotEventCollectorInterface>
                )
                module.factory(
                    definition = PairingIotFactoryFunction(configuration, 3) as Definition<ApplianceWifiCommunicationDataSourceInitializerContract>
                )
                module.factory(
                    definition = PairingIotFactoryFunction(configuration, 4) as Definition<ApplianceConnectionInitializerContract>
                )
                module.factory(
                    definition = PairingIotFactoryFunction(configuration, 5) as Definition<ProductConnectionInitializerContract>
                )
                module.factory(
                    definition = PairingIotFactoryFunction(configuration, 6) as Definition<WifiListSelectionInitializerContract>
                )
                module.factory(
                    definition = PairingIotFactoryFunction(configuration, 7) as Definition<HelpInterface>
                )
                module.factory(
                    definition = PairingIotFactoryFunction(configuration, 8) as Definition<ApplianceSelectionInPairingInterface>
                )
                // This is the only definition registered with single, so every request for
                // UserServiceInterface in this module gets one shared instance.
                module.single(
                    definition = PairingIotFactoryFunction(configuration, 9) as Definition<UserServiceInterface>
                )
                module.factory(
                    definition = PairingIotFactoryFunction(configuration, 0) as Definition<StepByStepPairingErrorDataInterface>
                )
                module.factory(
                    definition = PairingIotFactoryFunction(configuration, 1) as Definition<StepByStepPairingErrorUIInterface>
                )
                Unit
            }
            11 -> {
                val realm = argument as Realm
                val event = receiver as NotificationEvent
                // Builds the cache copy of a NotificationEvent by copying the plain fields and
                // storing the category as its id, with the calendar date reduced to epoch
                // milliseconds.
                val cacheEvent = CacheNotificationEvent().apply {
                    dateInMillis = event.date.timeInMillis
                    message = event.message
                    isNew = event.isNew
                    hasBeenProcessed = event.hasBeenProcessed
                    val cacheCategory = event.category
                    category = cacheCategory.id

                    // Each of the four category sub-objects is filled only when the event's
                    // category is of the matching type and is set to null otherwise. Room ids and
                    // weekdays are copied one by one into fresh RealmLists, so the cache never
                    // shares the event's own lists.
                    smartNotificationCategory = (
                        if (cacheCategory is NotificationEvent.Category.SmartNotification) {
                            CacheSmartNotificationCategory().apply {
                                robotUniqueId = cacheCategory.robotUniqueId
                                roomIds = (RealmList<Int>().apply {
                                    cacheCategory.roomIds.forEach {
                                        add(it)
                                    }
                                })
                                mapId = cacheCategory.mapId
                                type = cacheCategory.type.value
                                timestamp = cacheCategory.timestamp
                                daysOfWeek = (RealmList<Int>().apply {
                                    cacheCategory.daysOfWeek.forEach {
                                        add(it)
                                    }
                                })
                            }
                        } else {
                            null
                        }
                    )

                    // Only room ids and the map id are kept for a suggested no-go zone, again in a
                    // new RealmList.
                    smartSuggestedNoGoZonesCategory = (
                        if (cacheCategory is NotificationEvent.Category.SmartSuggestedNoGoZone) {
                            CacheSmartSuggestedNoGoZonesCategory().apply {
                                roomIds = (
                                    RealmList<Int>().apply {
                                        cacheCategory.roomIds.forEach {
                                            add(it)
                                        }
                                    }
                                )
                                mapId = cacheCategory.mapId
                            }
                        } else {
                            null
                        }
                    )

                    voiceAssistantsCategory = (
                        if (cacheCategory is NotificationEvent.Category.VoiceAssistants) {
                            CacheVoiceAssistantsNotificationCategory().apply {
                                // Voice assistant product types are stored by their value field,
                                // so the cache holds plain Ints rather than the enum-like types.
                                val productTypes = cacheCategory.voiceAssistantProductTypes.map { it.value }
                                voiceAssistantProductTypes = (RealmList<Int>().apply {
                                    productTypes.forEach {
                                        add(it)
                                    }
                                })
                            }
                        } else {
                            null
                        }
                    )

                    // The accessory type is stored by its ordinal, so reordering that type's
                    // declared constants would change how existing cached entries are read back.
                    accessoryReplacementCategory = (
                        if (cacheCategory is NotificationEvent.Category.AccessoryReplacement) {
                            CacheAccessoryReplacementNotificationCategory()
                                .also { it.accessoryType = cacheCategory.accessoryType.ordinal }
                        } else {
                            null
                        }
                    )

                    // An eventId of -1 means the event has no id of its own, so the object's
                    // hashCode is used instead. For example, eventId 42 gives id 42, while eventId
                    // -1 gives whatever event.hashCode() returns.
                    if (event.eventId != -1) {
                        id = event.eventId
                    } else {
                        val hash = event.hashCode()
                        id = hash
                    }
                }
                // Realm's copyToRealmOrUpdate inserts the object or overwrites the existing row
                // with the same primary key, and the managed copy it returns is this branch's
                // result.
                realm.copyToRealmOrUpdate(cacheEvent) as CacheNotificationEvent
            }
            12 -> {
                // The throwable is ignored. Any error just triggers the receiver's
                // ApplianceDetailFunction, and Unit is returned.
                argument as Throwable
                (receiver as ApplianceDetailFunction).invoke()
                Unit
            }
            13 -> {
                val data = argument as ApplianceDetailData
                val mapper = receiver as ApplianceDetailViewModelObservableMapper
                // Remote details can be fetched only when both the detail service and the
                // appliance id are present. If either is missing, the data goes on without remote
                // content.
                val productService: DralalorApplianceDetailServiceProduct? =
                    mapper.productServicesGateway.applianceDetailService
                val productId = mapper.applianceId
                // The request result is mapped through a new dispatcher with id 14 that holds this
                // same data object, so branch 14 updates and returns it.
                if (productId != null && productService != null) {
                    SingleMap(
                        productService.getProductDetail(productId),
                        FunctionAdapter(8, PairingCallbackDispatcher(data, 14))
                    ).k(data)
                } else {
                    // Fallback path: the data is emitted unchanged, without a network call.
                    Single.just(data)
                }
            }
            14 -> {
                val remoteData = argument as ApplianceDetailRemoteData
                // The receiver here is the ApplianceDetailData captured by branch 13, and it must
                // not be null or !! throws.
                val data = (receiver as ApplianceDetailData?)!!
                // Updates the existing data object in place with the remote content keyed by
                // title, then returns that same object rather than a copy.
                data.informationData.additionalData = remoteData.contentByTitle
                data
            }
            15 -> {
                val conf = argument as Configuration
                (receiver as AppConfigurationApiImpl).setConfiguration(conf)
                conf
            }
            16 -> {
                val appliance = argument as Appliance
                val technology = appliance.toRobotTechnology()
                val service = receiver as DralalorHotspotConnectionInitializerService
                // The appliance's RobotTechnology chooses which product connection service is
                // built. Since the when's value is returned, Kotlin requires it to be exhaustive,
                // so a new RobotTechnology value needs a branch here.
                when (technology) {
                    // For TUYA, the seven pairing-flow dependencies come from the pairing scope,
                    // while the three credential and token use cases and the PairingErrorHandler
                    // come from the component's own Koin get, not from the pairing scope.
                    RobotTechnology.TUYA -> TuyaProductConnectionService(
                        service.getPairingScope().get<GlobalFlowInterface>(),
                        service.getPairingScope().get<PairingIotWifiDataSource>(),
                        service.getPairingScope().get<TuyaBleApplianceCommunicationService>(),
                        service.getPairingScope().get<InternetConnectionStateMemory>(),
                        service.getPairingScope().get<ApplianceInterface>(),
                        service.getPairingScope().get<PairingApplianceInterface>(),
                        service.getPairingScope().get<ApplianceWifiCommunicationDataSourceInitializerContract>(),
                        service.get<GetTuyaCredentialsUseCase>(),
                        service.get<AuthenticateUserTuyaUseCase>(),
                        service.get<GetTuyaActivatorTokenUseCase>(),
                        service.get<PairingErrorHandler>()
                    )
                    // For SEB, all four dependencies, including PairingErrorHandler, are taken
                    // from the pairing scope.
                    RobotTechnology.SEB -> {
                        val deviceCommunicationService = service.getPairingScope().get<SebHotspotCommunicationService>()
                        val wifiDataSource = service.getPairingScope().get<PairingIotWifiDataSource>()
                        val globalFlowInterface = service.getPairingScope().get<GlobalFlowInterface>()
                        val pairingErrorHandler = service.getPairingScope().get<PairingErrorHandler>()
                        SebHotspotProductConnectionService(
                            globalFlowInterface,
                            pairingErrorHandler,
                            wifiDataSource,
                            deviceCommunicationService
                        )
                    }
                    // For BRANEREX, the four dependencies also come from the pairing scope, passed
                    // in a different order from SEB's constructor.
                    RobotTechnology.BRANEREX -> BranerexHotspotProductConnectionService(
                        service.getPairingScope().get<BranerexApplianceWifiCommunicationRepository>(),
                        service.getPairingScope().get<PairingIotWifiDataSource>(),
                        service.getPairingScope().get<GlobalFlowInterface>(),
                        service.getPairingScope().get<PairingErrorHandler>()
                    )
                }
            }
            17 -> {
                val appliance = argument as Appliance
                val technology = appliance.toRobotTechnology()
                val service = receiver as DralalorWifiListSelectionInitializerService
                // Same technology switch as the branch above, but it builds the Wi-Fi list
                // selection service. TUYA needs only the Wi-Fi communication data source
                // initializer, while SEB and BRANEREX take four scoped dependencies each.
                when (technology) {
                    RobotTechnology.TUYA -> TuyaWifiListSelectionService(
                        service.getPairingScope().get<ApplianceWifiCommunicationDataSourceInitializerContract>()
                    )
                    RobotTechnology.SEB -> {
                        val wifiDataSource = service.getPairingScope().get<PairingIotWifiDataSource>()
                        val deviceCommunicationService = service.getPairingScope().get<SebHotspotCommunicationService>()
                        val globalFlowInterface = service.getPairingScope().get<GlobalFlowInterface>()
                        val pairingErrorHandler = service.getPairingScope().get<PairingErrorHandler>()
                        SebHotspotWifiListSelectionService(
                            globalFlowInterface,
                            pairingErrorHandler,
                            wifiDataSource,
                            deviceCommunicationService
                        )
                    }
                    RobotTechnology.BRANEREX -> BranerexWifiListSelectionService(
                        service.getPairingScope().get<BranerexApplianceWifiCommunicationRepository>(),
                        service.getPairingScope().get<PairingIotWifiDataSource>(),
                        service.getPairingScope().get<GlobalFlowInterface>(),
                        service.getPairingScope().get<PairingErrorHandler>()
                    )
                }
            }
            18 -> {
                argument as Product
                // The Product argument is ignored and only triggers the FCM token use case, whose
                // Completable is read through the service's value property.
                val completable = ((receiver as PairingIotUserService).sendFcmTokenIfNecessary.value
                    as SendFcmTokenIfNecessaryUseCase).invoke()
                // Functions.alwaysTrue() makes every error from the token send end as a normal
                // completion, so a failed send never fails the stream this is attached to.
                CompletableOnErrorComplete(completable, Functions.alwaysTrue())
            }
            19 -> {
                val schedules = argument as List<Schedule>
                val gateway = receiver as DralalorScheduleGatewayInterface
                // Restores each schedule's reminder from its stored alert
                schedules.forEach { localTask ->
                    val localScheduleAlert = gateway.alertsDataSource.findAlert(localTask.startDate.hashCode())
                    if (localScheduleAlert != null) {
                        val calendar = Calendar.getInstance()
                        calendar.time = localScheduleAlert.localDate
                        // The schedule's reminder is changed in place: it is turned on and takes
                        // its time from the alert's local date. For example, an alert at 18:30
                        // gives ScheduleTime(18, 30). A schedule with no alert keeps its reminder
                        // as it was.
                        val reminder = localTask.reminder
                        reminder.isEnabled = true
                        reminder.time = ScheduleTime(
                            calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE)
                        )
                        // periodId 0 marks a reminder for the day before, and any other period
                        // sets isDayBefore to false.
                        reminder.isDayBefore = localScheduleAlert.periodId == 0
                    }
                }

                // Every schedule is saved, including those without an alert. The Single emits the
                // same, now updated, list only after the save completes, and a save error fails
                // it.
                gateway.alertsDataSource
                    .saveScheduleTasks(schedules.map { it.toLocalScheduleTask() })
                    .toSingleDefault(schedules)
            }
            20 -> {
                val isUserAuthenticated = argument as Boolean
                // Only an authenticated user fetches a token and continues into the flat-mapped
                // request.
                if (isUserAuthenticated) {
                    val userToken = (receiver as SchedulingProductsRepository).userDataSource.fetchUserToken()
                    SingleFlatMap(userToken, FunctionAdapter(21, ResultCastFunction(20)))
                } else {
                    // When the user is not authenticated, an empty list is emitted at once, with
                    // no network call.
                    Single.just(emptyList<Any>())
                }
            }
            21 -> {
                // Expects a Pair whose first item is the ProductRetrofitInterface and whose second
                // is the auth token String, and creates the receiver's DcpProduct with them.
                val (productApi, authToken) = argument as Pair<*, *>
                (productApi as ProductRetrofitInterface).createProduct(authToken as String, receiver as DcpProduct)
            }
            22 -> {
                val domainRoot = argument as DomainRoot
                val dataSource = (receiver as LocalConfigurationRepositoryImpl).localConfigurationRealmDataSource
                // CompletableFromAction defers the work until subscription, and subscribeOn moves
                // that work onto the computation scheduler, so nothing is written to the data
                // source until someone subscribes.
                CompletableFromAction(ActionDispatcher(8, dataSource, domainRoot)).subscribeOn(Schedulers.computation())
            }
            23 -> {
                val vacuumPower = argument as LocalVacuumPower?
                val viewModel = (receiver as PermanentMapScheduleDetailFragment).viewModel
                // The chosen vacuum power is passed to the view model as an intent, and a null
                // selection throws NullPointerException at the !!.
                viewModel.onUserIntent(
                    PermanentMapScheduleDetailContract.NewScheduleUserIntent.VacuumPowerChanged(vacuumPower!!)
                )
                Unit
            }
            24 -> {
                // The activity navigates to the given page, and a null destination throws
                // NullPointerException at the !!.
                val destination = argument as PageDestination?
                (receiver as PairingIotActivity).navigateToPage(destination!!)
                Unit
            }
            25 -> {
                val rcuBrandBaseUrl = (argument as DcpRcuBrandBaseUrl).rcuBrandBaseUrl
                // The gateway is updated only when a base URL is present, so a null value leaves
                // the stored one as it is.
                if (rcuBrandBaseUrl != null) {
                    (receiver as UserRemoteDataSourceImpl).configurationGateway.updateRcuBrandBaseUrl(rcuBrandBaseUrl)
                }
                Unit
            }
            26 -> {
                val realm = argument as Realm
                val configuration = receiver as LocalConfiguration
                // Copies the five configuration fields into a ConfigurationRealm and writes it
                // with insert-or-update semantics, returning the managed object.
                realm.copyToRealmOrUpdate(
                    ConfigurationRealm(
                        configuration.id,
                        configuration.domain,
                        configuration.environment,
                        configuration.brand,
                        configuration.isCdnEnabled
                    )
                ) as ConfigurationRealm
            }
            27 -> {
                val realm = argument as Realm
                val domainRoot = receiver as DomainRoot
                // Rebuilds the whole domain tree as Realm objects, with one DomainRealm per domain
                // and one EnvironmentRealm per environment. Each mapped list is turned into an
                // array and spread into a RealmList, because Realm fields need RealmList rather
                // than a Kotlin List.
                val rootRealm = DomainRootRealm().also {
                    it.domains = domainRoot.domains.map {
                        DomainRealm().also { domain ->
                            domain.name = it.name
                            // Each environment carries its name, url, api key, IoT url and legal
                            // url over field by field.
                            domain.environments = it.environments.map {
                                EnvironmentRealm().also { environment ->
                                    environment.name = it.name
                                    environment.url = it.url
                                    environment.api_key = it.api_key
                                    environment.url_iot = it.url_iot
                                    environment.url_legal = it.url_legal
                                }
                            }.toTypedArray().let { elements -> RealmList(*elements) }
                        }
                    }.toTypedArray().let { RealmList(*it) }
                }
                realm.copyToRealmOrUpdate(rootRealm) as DomainRootRealm
            }
            // Filter predicate that is true when the item's type equals the Type held as the
            // receiver.
            28 -> (argument as ApplianceSelectionV3ApplianceDetailInformationAdapterData).type ==
                receiver as ApplianceSelectionV3ApplianceDetailInformationAdapterData.Type
            else -> {
                // Default branch for ids not handled above: it builds the stream that updates one
                // settings switch.
                val switchItem = argument as SettingsNotificationsContract.SettingsNotificationsSwitchItem
                val viewModel = receiver as SettingsNotificationsViewModel
                // The stream first emits an InProgress result for the switch's type, so the UI can
                // show progress before the outcome arrives.
                val observable = Observable.just<Any>(
                    SettingsNotificationsViewModel.SettingsNotificationsActionResult.SettingsNotificationSwitchFetch.InProgress(switchItem.type)
                )
                // onErrorReturnItem replaces any upstream error with a single Failed result for
                // the same switch type, so subscribers get a result instead of an error.
                observable
                    .q(SwitchFunction(5, SwitchedLambda(6, viewModel, switchItem)))
                    .onErrorReturnItem(
                        SettingsNotificationsViewModel.SettingsNotificationsActionResult.SettingsNotificationSwitchFetch.Failed(switchItem.type)
                    )
            }
        }
    }
}
