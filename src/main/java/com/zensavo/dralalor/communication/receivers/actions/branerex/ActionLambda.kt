/*
 * Runs one of 29 numbered behaviours, or a fallback for any other selector, chosen by the ARGS
 * value fixed at construction. Each behaviour casts whichever of the invocation input, the
 * receiver and the argument it needs to concrete types, then returns a plain value, an Rx source
 * or Unit. The selector and both captured values are set once and never change, so an instance
 * performs the same behaviour on every call. The behaviours cover robot pairing and IoT session
 * keys, schedule labels and map display, Tuya map and robot position updates, room deletion
 * analytics, OTA and mop settings errors, Realm content replacement, and appliance and kitchenware
 * selection. A selector paired with values of the wrong types fails with a ClassCastException at
 * the first cast.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import android.content.Intent
import android.view.View
import android.webkit.WebView

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity

import actions.CapturedFunction
import adapters.RxFunctionAdapter
import factories.ApplianceDetailFunction
import mappers.MapperFunction

import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.retrofit.client.IotManager
import cc.branerex.robartsdk2.retrofit.request.IotLongTermSessionKeyRequest
import cc.branerex.robartsdk2.retrofit.request.PairingInfoRequest

import com.zensavo.dralalor.activitylogs.ActivityLogsLambda
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.beans.LocalAutoDustEmptyingFrequency
import com.zensavo.dralalor.beans.localenum.LocalMopPermission
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.beans.branerex_local.LocalTask
import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.communication.rx.DelegatingConsumer
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.communication.rx.SwitchedRxFunction
import com.zensavo.dralalor.extension.createSdkSingle
import com.zensavo.dralalor.home.remote.robotcontrol.RobotControlFunction1Dispatch
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.manager.FunctionDispatcher
import com.zensavo.dralalor.iot.manager.BranerexIotManager
import com.zensavo.dralalor.iot.manager.TuyaIotManager
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsReceiver
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.iot.topics.core.AbsTopicRemoteDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCloudMapsSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentMapSubDataSource
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.usecase.DeleteRoomUseCaseImpl
import com.zensavo.dralalor.map.pixelized.widget.PixelizedMapView
import com.zensavo.dralalor.map.polygon.utils.RoomUtils
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.otaupdate.OtaUpdateViewModel
import com.zensavo.dralalor.pairingoverwifi.DralalorApplianceConnectionInitializeService
import com.zensavo.dralalor.pairingoverwifi.DralalorApplianceWifiCommunicationDataSourceInitializeService
import com.zensavo.dralalor.pairingoverwifi.branerex.ForwardingConsumer
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexPairingErrorAction
import com.zensavo.dralalor.settings.mop.MopSettingsViewModel
import com.zensavo.dralalor.settings.notifications.adapter.SettingsNotificationAdapterItem
import com.zensavo.aspitefal.R
import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.modapplianceselection.api.ApplianceSelectionApiImpl
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.EnumKitchenwareType
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.toUserKitchenware
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.UserKitchenwareRepositoryImpl
import com.zensavo.modapplianceselection.ui.databinding.FragmentApplianceDetailBinding
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.ApplianceDetailFragment
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.ApplianceDetailViewModel
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.ApplianceEditionFunction
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.KitchenwareCataloguePresenter
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.model.KitchenwareCatalogueData
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceSelectionV3ApplianceEditionFragment
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.state.ApplianceEditionState
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.userintent.ApplianceEditionUserIntent
import com.zensavo.modapplianceselection.ui.service.ApplianceSelectionEditionInterface
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmModel

import timber.log.Timber

/**
 * Function whose behaviour is selected by [ARGS]; [receiver] and [argument] are the values it works on.
 */
class ActionLambda(
    val ARGS: Int,
    val receiver: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {

    /**
     * The single input is named T, and only some branches read it. Unchecked casts are suppressed
     * because generic casts such as List<PolygonGlobalMap> or lambda types are erased at runtime,
     * so a wrong element type surfaces later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(T: Any?): Any? {
        // No branch shares state with another; each reads only the three values it is given and
        // the objects they reference.
        when (ARGS) {
            0 -> {
                // The IoT manager arrives as the input; the pairing request comes from the
                // receiver and the type string from the argument, and initPairing's result is
                // returned unchanged.
                val iotManager = T as IotManager

                val localPairingRequest = receiver as PairingInfoRequest
                val type = argument as String

                return iotManager.initPairing(localPairingRequest, type)
            }
            1 -> {
                // Each schedule is rebuilt so that its task carries a room label computed from the
                // matching map's rooms. The result keeps the receiver list's order and size.
                val maps = T as List<PolygonGlobalMap>
                val schedules = receiver
                    .let { it as ArrayList<LocalScheduleTask> }
                    .map { localSchedule ->
                        val rooms = maps.find { it.mapId == localSchedule.localTask.mapId }?.rooms ?: emptyList()
                        // Every task field except the label is copied; the argument must be a
                        // BranerexScheduleActionsReceiver, whose context is used to build the
                        // label.
                        val task = localSchedule.localTask.let { localTask ->
                            LocalTask(
                                localTask.mapId,
                                localTask.roomIds,
                                localTask.vacuumPower,
                                localTask.localCleaningMode,
                                RoomUtils.buildRoomsLabel(argument.let { it as BranerexScheduleActionsReceiver }.context, localTask.roomIds, rooms)
                            )
                        }
                        // All other schedule fields are copied unchanged into the new
                        // LocalScheduleTask.
                        LocalScheduleTask(
                            localSchedule.enabled,
                            localSchedule.id,
                            task,
                            localSchedule.daysOfWeek,
                            localSchedule.minute,
                            localSchedule.hour,
                            localSchedule.reminderEnabled
                        )
                    }
                return schedules
            }
            2 -> {
                // The dispatcher's context is used to broadcast a set-frequency intent.
                val robotInfoRxActionsDispatcher = receiver as RobotInfoRxActionsDispatcher
                val dispatcher = robotInfoRxActionsDispatcher.robotInfosActionsDispatcher
                val localEmptyFrequency = argument as LocalAutoDustEmptyingFrequency
                AbsActionsDipatcher.sendIntent(
                    dispatcher.context,
                    Intent(RobotInfosDictionary.Actions.SET_AUTO_DUST_EMPTYING_FREQUENCY.key)
                        .apply {
                            // The extra holds the enum constant's name, not its ordinal.
                            putExtra(
                                RobotInfosDictionary.Arguments.AUTO_DUST_EMPTYING_FREQUENCY.key,
                                localEmptyFrequency.name
                            )
                        }
                )
                return Unit
            }
            3 -> {
                // The map view is redrawn only when the cached map is null, has a different mapId
                // or has a different number of lines. For example, with a cached map of id 5 and
                // 10 lines and a current map of id 5 and 10 lines, nothing is redrawn, even if the
                // line contents differ.
                val mapViewContainer = T as PolygonMapViewContainer
                val cachedMap = argument as MutableState<PolygonGlobalMap?>
                val currentMap = receiver as PolygonGlobalMap
                val cachedValue = cachedMap.value
                if (cachedValue != null) {
                    if (cachedValue.mapId != currentMap.mapId
                        || cachedMap.value?.lines?.size != currentMap.lines.size
                    ) {
                        // The cache is updated before showMap, so the next call compares against
                        // the map being shown.
                        cachedMap.value = currentMap
                        PolygonMapViewContainer.showMap(mapViewContainer, currentMap, true)
                    }
                } else {
                    cachedMap.value = currentMap
                    PolygonMapViewContainer.showMap(mapViewContainer, currentMap, true)
                }
                return Unit
            }
            4 -> {
                // The input is the token to exchange, and the argument is the user part of the IoT
                // user name.
                val token = T as String

                val branerexIotManager = receiver as BranerexIotManager
                // The IoT user name carries the environment's name, as BranerexIotActionsReceiver builds it.
                val environmentKey = branerexIotManager.appConfigurationApi.environment?.name.orEmpty()
                val iotUsername = BranerexIotActionsReceiver.buildIotUsername(
                    argument as String,
                    environmentKey
                )
                // The request is captured in the function given to flatMapObservable, so it is
                // built once per invocation and reused if the returned Completable is subscribed
                // again.
                val request = IotLongTermSessionKeyRequest(
                    iotUsername,
                    token
                )

                // The SDK Single feeds an Observable, which is reduced to a Completable. doOnError
                // only observes a failure through the consumer; the error still reaches the
                // subscriber.
                return (BranerexSDKFactory.getInstance().createSdkSingle() as Single<Any>)
                    .flatMapObservable(SwitchedRxFunction(23, ActivityLogsLambda(request, 21)) as Function<Any, ObservableSource<Any>>)
                    .flatMapCompletable(SwitchedRxFunction(25, RobotControlFunction1Dispatch(20)) as Function<Any, CompletableSource>)
                    .doOnError(DelegatingConsumer(RobotControlFunction1Dispatch(19), 21))
            }
            5 -> {
                // The input list is emitted only after one robot-status round has finished.
                val broadcastReceivers = T as List<*>
                val tuyaIotManager = receiver as TuyaIotManager
                // Only the first status is taken. retry(2L) resubscribes the whole upstream,
                // including observeRobotStatus, up to twice, so there are at most three attempts.
                return tuyaIotManager.tuyaIotRemoteDataSource.observeRobotStatus(argument as AspiIotAppliance)
                    .firstOrError()
                    .flatMapCompletable(FunctionDispatcher<Any, CompletableSource>(1, ActivityLogsLambda(tuyaIotManager, 24)))
                    .retry(2L)
                    .doOnError(DelegatingConsumer(RobotControlFunction1Dispatch(22), 24))
                    .onErrorComplete()
                    .andThen(Single.just(broadcastReceivers))
            }
            6 -> {
                val gyroMapActionsReceiver = receiver as GyroMapActionsReceiver
                // The id of the last entry in the global map is used, or null when that list is
                // empty.
                val locationId = gyroMapActionsReceiver.globalMap.map.lastOrNull()?.id
                return gyroMapActionsReceiver.robotGetGyroMap(argument as String, locationId)
            }
            7 -> {
                // The topic's processor of the appliance: this version's data source keeps one
                // BehaviorProcessor per appliance id, fed by the appliance's messages of its topic
                // and asking for a publication when subscribed (observeTopic), so a late
                // subscriber gets the last value received for this topic right away.
                return (receiver as AbsTopicRemoteDataSource<*>).observeTopic(argument as String)
            }
            8 -> {
                // The input tells whether the robot is running a task when no usable map arrived.
                val isCurrentlyExecutingATask = T as Boolean
                if (isCurrentlyExecutingATask) {
                    Timber.d(
                        "Tuya # TuyaCurrentMapDataPoint # NoMap or Invalid received, a task is currently executing, waiting for a new map from the robot."
                    )
                    return Observable.just(CurrentMapState.WaitingNew)
                } else {
                    Timber.d(
                        "Tuya # TuyaCurrentMapDataPoint # NoMap or Invalid received, no task is currently executing, try to use maps in cloud if any."
                    )
                    val maps = argument as ArrayList<TuyaCloudMapsSubDataSource.CloudMapData>
                    // When the cloud load completes without emitting anything, defaultIfEmpty
                    // emits Available.Error instead.
                    return (receiver as TuyaCurrentMapSubDataSource).loadAllRoomsMap(maps)
                        .defaultIfEmpty(CurrentMapState.Available.Error)
                }
            }
            9 -> {
                // For Available, the data source's stored availability is updated as a side
                // effect, and a copy of the argument map with the robot position appended is
                // returned. For Unavailable, the same map object is returned and the stored
                // availability is left as it was.
                val newAvailability = T as LocalRobotPositionAvailability
                val absCurrentPosition = (argument as PixelizedGlobalMap).run {
                    when (newAvailability) {
                        is LocalRobotPositionAvailability.Available -> {
                            (receiver as TuyaCurrentMapSubDataSource).robotPositionAvailability = newAvailability
                            // The list is appended to, not filtered, so earlier points of type
                            // CURRENT already in the map are kept next to the new one.
                            copy(
                                map = map + newAvailability.robotPosition.position.copy(type = MapPointType.CURRENT)
                            )
                        }
                        is LocalRobotPositionAvailability.Unavailable -> {
                            this
                        }
                    }
                }
                return absCurrentPosition
            }

            10 -> {
                // Only the toast uid of the NoRoomSelected state is handed to the callback; the
                // input is ignored.
                val mapLaunchCleaningInformationToastState =
                    argument as MapLaunchCleaningContract.MapLaunchCleaningInformationToastState.NoRoomSelected
                val showToast = receiver as (String) -> Unit
                showToast(mapLaunchCleaningInformationToastState.toastUid)
                return Unit
            }
            11 -> {
                // The input is whether the delete command succeeded.
                val isCommandSuccessful = T as Boolean
                val room = argument as Room
                return if (isCommandSuccessful) {
                    // On success, voice assistants are synced, and an analytics event is sent only
                    // for room states that map to a zone mode. The Completable that is returned
                    // has already completed.
                    val deleteRoomUseCase = receiver as DeleteRoomUseCaseImpl
                    deleteRoomUseCase.syncVoiceAssistants()
                    room.roomState
                        .let { roomState ->
                            when (roomState) {
                                // For example, a TEMPORARY_ZONE room is reported as SPOT, while a
                                // CLEAN room yields null, so no event is sent.
                                RoomState.NO_GO_ZONE -> DralalorCustomEvent.ZoneDelimitation.Mode.NO_GO_ZONE
                                RoomState.CLEANING_ZONE -> DralalorCustomEvent.ZoneDelimitation.Mode.CLEANING_ZONE
                                RoomState.TEMPORARY_ZONE -> DralalorCustomEvent.ZoneDelimitation.Mode.SPOT
                                RoomState.NO_MOP_ZONE -> DralalorCustomEvent.ZoneDelimitation.Mode.NO_MOP_ZONE
                                RoomState.CLEAN, RoomState.FORBIDDEN, RoomState.INACTIVE,
                                RoomState.SUGGESTED_NO_GO_ZONE, RoomState.DECLINED_NO_GO_ZONE -> null
                            }
                        }
                        ?.let {
                            // The event always uses the DELETION action,
                            // LocalMopPermission.UNAVAILABLE, 0.0F and null, whatever room was
                            // deleted.
                            DralalorCustomEvent.ZoneDelimitation(
                                it,
                                DralalorCustomEvent.ZoneDelimitation.Action.DELETION,
                                LocalMopPermission.UNAVAILABLE,
                                0.0F,
                                null
                            )
                        }
                        ?.let(deleteRoomUseCase.analyticsDelegate::sendEvent)

                    CompletableEmpty.INSTANCE
                } else {
                    // On failure, no sync or analytics runs, and the error message carries the
                    // room's id.
                    Completable.error(Throwable("Fail to delete the map area with id: ${room.roomId}"))
                }
            }
            12 -> {
                // The result is true only when the index is at most the receiver list's size and
                // the view's filterCliffs is set. With a size of 4, an index of 4 gives
                // filterCliffs and an index of 5 gives false.
                val index = T as Long
                return index <= (receiver as List<*>).size && (argument as PixelizedMapView).filterCliffs
            }
            13 -> {
                // The error is logged, then turned into a published result, so the failure reaches
                // the view model's subscribers as a status and not as an exception.
                val error = T as Throwable
                Timber.e(
                    "OtaUpdate # StartUpdate # An error occurred while starting the update # $error"
                )

                // The mandatory flag comes from the StartUpdate action that started the update and
                // is passed through to the error result.
                val updateReq = argument.run { this as OtaUpdateViewModel.OtaUpdateAction.StartUpdate }
                    .isUpdateMandatory
                val viewModel = receiver as OtaUpdateViewModel
                val requirements = viewModel.getRequirements(0, false, false)
                viewModel.publishActionResult(
                    OtaUpdateViewModel.OtaUpdateActionResult.UpdateStatus.UpdateErrorWithUpdateAvailable(updateReq, requirements)
                )
                return Unit
            }
            14 -> {
                val appliance = T as Appliance

                // The connection service of the appliance's technology, as the service hands it
                // out.
                return (receiver as DralalorApplianceConnectionInitializeService)
                    .connectionServiceFor(appliance, argument as GlobalFlowInterface)
            }
            15 -> {
                val appliance = T as Appliance

                // The Wi-Fi communication data source of the appliance's technology, as the
                // service hands it out.
                return (receiver as DralalorApplianceWifiCommunicationDataSourceInitializeService)
                    .dataSourceFor(appliance, argument as GlobalFlowInterface)
            }
            16 -> {
                // The receiver's session-key request is registered on the input manager.
                val iotManager = T as IotManager

                val registration = iotManager.registerDevice(receiver as IotLongTermSessionKeyRequest)
                val handler = argument as PairingErrorHandler
                // Registration errors are forwarded to the pairing error handler through the
                // consumer and still propagate to the subscriber.
                return registration.doOnError(ForwardingConsumer(3, BranerexPairingErrorAction(handler, 4)))
            }
            17 -> {
                // After logging, the action's currentMopWashFrequency is published, so the screen
                // is given that value back after the change failed.
                val error = T as Throwable
                Timber.e(
                    "MopSettings # Error when changing mop wash frequency: $error"
                )
                val frequencyId = receiver.run { this as MopSettingsViewModel.MopSettingsAction.ChangeMopWashFrequency }
                    .currentMopWashFrequency
                (argument as MopSettingsViewModel).publishActionResult(
                    MopSettingsViewModel.MopSettingsActionResult.UpdateMopWashFrequencyValue(frequencyId)
                )
                return Unit
            }
            18 -> {
                // The callback receives the switch item's type and the new checked state, in that
                // order.
                val isChecked = T as Boolean
                val item = argument as SettingsNotificationAdapterItem.SwitchItem
                (receiver as (Any?, Boolean) -> Unit)(item.type, isChecked)
                return Unit
            }
            19 -> {
                (receiver as WebView).loadUrl(argument as String)
                return Unit
            }
            20 -> {
                // The receiver maps each content type to the Realm objects that replace it. A
                // LinkedHashMap is iterated in insertion order, which decides the order of deletes
                // and inserts.
                val realm = T as Realm

                for (entry in (receiver as LinkedHashMap<String?, List<RealmModel>>).entries) {
                    val contentType = entry.key
                    // When the key is null or the delete throws, realm.deleteAll() is called instead and
                    // the insert still runs; after a failed delete, the entries already inserted in this
                    // loop are inserted again. A failure for one type is logged and does not stop
                    // the loop.
                    if (contentType != null) {
                        runCatching {
                            // Each matching object's dependencies are deleted before
                            // deleteAllFromRealm, because Realm objects can no longer be read once
                            // they are deleted.
                            val query = realm.where(ContentObject::class.java)
                            query.equalTo("contentType", contentType)
                            val results = query.findAll()
                            results.forEach { item ->
                                item.deleteDependencies()
                            }
                            results.deleteAllFromRealm()
                        }
                            .exceptionOrNull()
                            ?.let { throwable ->
                                Timber.w("ContentLocalDataSourceImpl # Error while cleaning database with contentType=$contentType: $throwable")
                                realm.deleteAll()
                                (receiver as LinkedHashMap<String?, List<RealmModel>>).entries
                                    .takeWhile { it.key != contentType }
                                    .forEach { realm.insertOrUpdate(it.value) }
                            }
                    } else {
                        realm.deleteAll()
                    }
                    realm.insertOrUpdate(entry.value)
                }
                return Unit
            }

            21 -> {
                // The input string and the argument string are passed to updateSelection in that
                // order, and its result is returned as is.
                return (receiver as ApplianceSelectionApiImpl).updateSelection(T as String, argument as String)
            }

            22 -> {
                // The input is the list as it was before this deletion.
                val previousUserKitchenware = T as List<*>
                val repository = receiver as UserKitchenwareRepositoryImpl
                val localDataSource = repository.localDataSource
                val userApplianceId = argument as String

                // The appliance's kitchenware is removed from the local source on the computation
                // scheduler, then the listeners are told the previous list changed, as the
                // repository's removeUserKitchenwares tells them.
                return localDataSource.deleteUserKitchenwaresByUserAppliance(userApplianceId)
                    .subscribeOn(Schedulers.computation())
                    .doOnComplete {
                        // Because this runs in doOnComplete, listeners are not notified when the
                        // deletion fails.
                        repository.listeners.forEach { listener ->
                            listener.onKitchenwareChanged(previousUserKitchenware)
                        }
                    }
            }

            23 -> {
                // The edition function's result is cast to Single and reduced to a Completable, so
                // its value is dropped. Any result that is not a Single fails with a
                // ClassCastException.
                val userApplianceId = T as String
                val activity = (argument as ApplianceDetailFragment).requireActivity()
                return ((receiver as ApplianceEditionFunction).invoke(userApplianceId, activity) as Single<*>).ignoreElement()
            }

            24 -> {
                // The receiver binding's tips item is shown or hidden from the input.
                val isTipsDisplayItem = T as Boolean
                (receiver as FragmentApplianceDetailBinding).tipsItem.visibility =
                    if (isTipsDisplayItem) View.VISIBLE else View.GONE
                // When shown, the fragment's own binding also gets a chevron icon tinted with the
                // theme's accent colour. A null binding, context or drawable skips the icon
                // silently, and hiding does not remove an icon that is already set.
                if (isTipsDisplayItem) {
                    (argument as ApplianceDetailFragment).let { applianceDetailFragment ->
                        applianceDetailFragment.binding?.tipsItem?.let { tipsItem ->
                            tipsItem.visibility = View.VISIBLE
                            tipsItem.context
                                ?.let { context ->
                                    AppCompatResources.getDrawable(context, R.drawable.chev_down_ic)
                                        ?.let { drawable ->
                                            drawable.setTint(
                                                CharteUtils.resolveThemeAttrData(context, R.attr.gs_accent_color_main)
                                            )
                                            // The four drawable arguments are left, top, right and
                                            // bottom, so the chevron goes on the left.
                                            applianceDetailFragment.binding
                                                ?.tipsItem
                                                ?.setCompoundDrawablesWithIntrinsicBounds(
                                                    drawable,
                                                    null,
                                                    null,
                                                    null
                                                )
                                        }
                                }
                        }
                    }
                }
                return Unit
            }

            25 -> {
                // The user appliance is deleted first, then the redirection for a type change to
                // the argument's type is resolved. When no edition interface is set,
                // OWNED_APPLIANCE is emitted.
                return (receiver as ApplianceDetailViewModel).run {
                    // resolveRedirection is called while this chain is assembled, but the Single
                    // it returns is subscribed only after the deletion completes.
                    applianceSelectionApi.deleteUserAppliance(userApplianceId)
                        .andThen(
                            environmentUiDataSource.selectionEditionInterface?.resolveRedirection(
                                ApplianceSelectionEditionInterface.EditionType.ChangeType(
                                    userApplianceId,
                                    argument as String
                                )
                            )
                                ?: Single.just(ApplianceSelectionEditionInterface.ProductChangePostRedirection.OWNED_APPLIANCE)
                        )
                }
            }
            26 -> {
                // getAppliance is called twice for the same id. One chain maps and then flat-maps
                // the detail, and the other derives a second value. zip emits one Pair once both
                // succeed, and an error from either fails the whole result.
                val userAppliance = T as UserAppliance
                val mapper = (receiver as ApplianceDetailViewModel).observableMapper
                val activity = argument as FragmentActivity
                val step1Single = mapper.applianceSelectionApi.getAppliance(userAppliance.applianceId)
                    .map(RxFunctionAdapter(6, ApplianceDetailFunction(1, userAppliance, mapper, activity)))
                    .flatMap(RxFunctionAdapter(7, MapperFunction(mapper, 13)))
                val step2Single = mapper.applianceSelectionApi.getAppliance(userAppliance.applianceId)
                    .flatMap(RxFunctionAdapter(5, CapturedFunction(4, mapper, userAppliance)))
                return Singles.zip(step1Single, step2Single) { detail, formFactor ->
                    Pair(detail, formFactor)
                }
            }
            27 -> {
                // The input holds the keys to preselect; the receiver holds the full catalogue.
                val preselectedKitchenwareKeys = T as List<String>
                // Sorting by key before splitting keeps both pack lists in key order. Kitchenware
                // for which neither type check passes ends up in neither list.
                val kitchenwareList = (receiver as List<Kitchenware>).sortedBy { it.key }

                val inPack = kitchenwareList.filter { it.isType(EnumKitchenwareType.IN_PACK) }
                val outOfPack = kitchenwareList.filter { it.isType(EnumKitchenwareType.OUT_OF_PACK) }

                // The last value is true only when the presenter has a current kitchenware key.
                return KitchenwareCatalogueData(
                    ArrayList(inPack),
                    ArrayList(outOfPack),
                    preselectedKitchenwareKeys,
                    (argument as KitchenwareCataloguePresenter).currentKitchenwareKey != null
                )
            }
            28 -> {
                // The input holds the in-pack items that cannot be selected, and the argument
                // holds the current kitchenware list.
                val notSelectableInPackKitchenwareList = T as List<Kitchenware>
                val data = receiver as KitchenwareCataloguePresenter
                val currentKitchenwareKey = data.currentKitchenwareKey
                val kitchenwares = argument as ArrayList<Kitchenware>

                // With no current key, the replacement stays an empty Completable, so nothing is
                // replaced and only the combined list is emitted.
                var replacement: Completable = CompletableEmpty.INSTANCE
                if (currentKitchenwareKey != null) {
                    // Only items with both a key and an isSelectable value are kept. For example,
                    // 3 items, one of them with a null key, plus 2 non-selectable items give 2 + 2
                    // = 4 user kitchenwares to store.
                    val oldUserKitchenwares = kitchenwares
                        .filter { it.key != null && it.isSelectable != null }
                        .map { it.toUserKitchenware(currentKitchenwareKey) }
                    val kitchenwareToDeleteUserKitchenware =
                        notSelectableInPackKitchenwareList.map { it.toUserKitchenware(currentKitchenwareKey) }

                    replacement = data.applianceSelectionApi.replaceUserKitchenwares(
                        currentKitchenwareKey,
                        oldUserKitchenwares + kitchenwareToDeleteUserKitchenware
                    )
                }
                // The emitted list is the argument list followed by the input list, whether or not
                // a replacement ran. In the example above it holds 5 items.
                return replacement.toSingleDefault(kitchenwares + notSelectableInPackKitchenwareList)
            }
            else -> {
                // Any selector not matched above, including negative values and values over 28,
                // dispatches a ContinueClick with the edition state's appliance name; the input is
                // ignored.
                val presenter = receiver.let { it as ApplianceSelectionV3ApplianceEditionFragment }
                    .presenter
                presenter.dispatchIntent(
                    ApplianceEditionUserIntent.ContinueClick((argument as ApplianceEditionState).applianceName)
                )
                return Unit
            }
        }
    }
}
