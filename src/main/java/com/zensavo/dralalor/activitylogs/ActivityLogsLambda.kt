/*
 * ActivityLogsLambda is a single Function1 whose invoke picks one of many unrelated callbacks by
 * the caseId fixed at construction, applying it to the captured target and the call's argument.
 * Its branches scroll a log list to its end and turn check-menu info records into labelled display
 * items. Others log Rx errors, build Completables for the IoT managers, save robot test results to
 * Realm and group favorites into map sections. The two fields are set once and never changed, so
 * every effect goes through target, the argument or a returned value. Callers must pair each
 * caseId with the target and argument types that its branch casts to.
 */
package com.zensavo.dralalor.activitylogs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.compose.animation.core.concatThreeStrings

import app.actions2.ReceiverCallback
import app.naming.StringMathUtils

import cc.branerex.robartsdk2.retrofit.client.IotManager
import cc.branerex.robartsdk2.retrofit.request.IotLongTermSessionKeyRequest

import com.zensavo.dralalor.LogMessages
import com.zensavo.dralalor.activities.SwitchDelegate
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.appliances.service.MappingFunctionAdapter
import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.beans.item_list.SectionedHeaderItemList
import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase
import com.zensavo.dralalor.checkcheckmenu.launcherdetector.ConstantFalseSource
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.analytics.AnalyticsCheckCheckMenuContract
import com.zensavo.dralalor.checkcheckmenu.page.analytics.data.GetCheckCheckMenuAnalyticsUseCase
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuContract
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.data.GetCheckCheckMenuAppInfoUseCase
import com.zensavo.dralalor.checkcheckmenu.page.modulesversion.ModulesVersionCheckCheckMenuFragment
import com.zensavo.dralalor.checkcheckmenu.page.modulesversion.ModulesVersionCheckCheckMenuTileItem
import com.zensavo.dralalor.checkcheckmenu.page.robot.RobotCheckCheckMenuContract
import com.zensavo.dralalor.checkcheckmenu.page.robot.data.GetCheckCheckMenuRobotUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestCleanCommandStartClean
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.UserInfoCheckCheckMenuContract
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.data.GetCheckCheckMenuUserInfoUseCase
import com.zensavo.dralalor.checkcheckmenu.usecase.GenerateCheckCheckMenuReportAttachmentsUseCase
import com.zensavo.dralalor.cleaninghistory.detail.CleaningHistoryDetailContract
import com.zensavo.dralalor.cleaninghistory.detail.CleaningHistoryDetailViewModel
import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import com.zensavo.dralalor.communication.rx.SchedulesRxActionsDispatcher
import com.zensavo.dralalor.favorite.favoriteslist.FavoritesItemList
import com.zensavo.dralalor.favorite.favoriteslist.FavoritesListViewModel
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite
import com.zensavo.dralalor.helpers.analytics.AnalyticsHelper
import com.zensavo.dralalor.home.HomeViewModel
import com.zensavo.dralalor.home.favorites.FavoritesBlockViewModel
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalViewModel
import com.zensavo.dralalor.iot.manager.BranerexIotManager
import com.zensavo.dralalor.iot.manager.TuyaIotManager
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.maintenance.communication.MaintenanceDictionary
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailContract
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailFragment
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailViewModel
import com.zensavo.dralalor.maintenance.rxreceiver.MaintenanceActionsRxDispatcher
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionActivity
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean.ApplianceDetailRemoteData
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modiot.api.config.AuthenticationTokens
import com.zensavo.modiot.api.config.OnTokensRefreshed

import io.reactivex.Completable
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.observable.ObservableTimeoutTimed
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import io.realm.RealmList

import java.time.Instant
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import timber.log.Timber

// Shared callback implementation: [caseId] selects which callback runs on [target].
class ActivityLogsLambda(target: Any?, caseId: Int) : Function1<Any?, Any?> {
    /**
     * Matched against 0 to 28 in invoke; any other value, negative ones included, falls to the
     * else branch, which renames a map on a PermanentMapEditionActivity.
     */
    val caseId: Int = caseId
    /**
     * May be null. Cases 4, 5, 7 and 13 never read it, so they work with a null target. The other
     * branches cast it to a non-null type, and that cast fails on null.
     */
    val target: Any? = target

    /**
     * Needed because several branches cast to generic types such as PublishSubject<Any?> or
     * List<Favorite>, which the runtime can't check beyond the raw class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // Each branch casts target and argument to the types of its own case. Pairing a caseId with the
        // wrong target or argument throws ClassCastException.
        when (this.caseId) {
            0 -> {
                // The argument is unused. With 5 items the list scrolls to position 4, the last
                // row.
                val fragment = this.target as ActivityLogsFragment
                val recyclerView = fragment.rVActivityLogs
                val listAdapter = fragment.listAdapter
                // The argument is one less than listAdapter's item count, or 0 when listAdapter is
                // null (1 - 1).
                recyclerView.scrollToPosition((listAdapter?.itemCount ?: 1) - 1)
                return Unit
            }
            1 -> {
                // Adds at most two entries and skips a version that is null. With uiVersion set
                // and wifiVersion null, only the UI entry is added.
                val versions = argument as LocalRobotFirmwareVersions
                val builder = this.target as ApplianceDetailRemoteData.Builder
                val firmwareUi = versions.uiVersion
                if (firmwareUi != null) {
                    builder.addEntry(TextResource.fromResourceId(com.zensavo.aspitefal.R.string.appliancedetail_ui_card_version_prefix, null), firmwareUi)
                }
                val firmwareWifi = versions.wifiVersion
                if (firmwareWifi != null) {
                    builder.addEntry(TextResource.fromResourceId(com.zensavo.aspitefal.R.string.appliancedetail_wifi_card_version_prefix, null), firmwareWifi)
                }
                // Returns the same builder it received, so the caller can keep chaining calls on
                // it.
                return builder
            }
            2 -> {
                // The argument is unused; the result wraps target's emissions and does not
                // subscribe to them.
                val subject = this.target as PublishSubject<Any?>
                val checkCheckMenuFunction = androidx.savedstate.serialization.a(17)
                val mappingFunctionAdapter = MappingFunctionAdapter(4, checkCheckMenuFunction as Function1<Any, Any>)
                val mapped = (subject as PublishSubject<Any>).map(mappingFunctionAdapter)
                val timeUnit = TimeUnit.SECONDS
                val constantFalseSource = ConstantFalseSource()
                val scheduler = Schedulers.computation()
                // These checks repeat the null checks of Observable.timeout. Building
                // ObservableTimeoutTimed directly skips the RxJavaPlugins assembly hook that the
                // public operator would apply.
                ObjectHelper.requireNonNull(timeUnit, "timeUnit is null")
                ObjectHelper.requireNonNull(scheduler, "scheduler is null")
                // Per RxJava timeout rules, if no mapped item arrives within 2 seconds of
                // subscription or of the previous item, the stream switches to the
                // ConstantFalseSource observable. The timer runs on the computation scheduler.
                return ObservableTimeoutTimed(mapped, 2L, timeUnit, scheduler, constantFalseSource)
            }
            3 -> {
                // The argument is the report text, and target supplies the attachment uris; both
                // go unchanged into the Done result.
                val reportBody = argument as String
                val uris = (this.target as GenerateCheckCheckMenuReportAttachmentsUseCase.GenerateCheckCheckMenuReportAttachmentsResult.Completed).uris
                return ActionsCheckCheckMenuViewModel.ActionsCheckCheckMenuActionResult.ReportGeneration.Done(reportBody, uris)
            }
            4 -> {
                val info = argument as GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo<*>
                // Throws ClassCastException if the info record carries a type from another
                // check-menu page.
                val type = info.type as GetCheckCheckMenuAnalyticsUseCase.AnalyticsType
                // Used as an expression with no else, so the compiler requires every analytics
                // type to be covered; adding a type means adding its label here.
                val name = when (type) {
                    GetCheckCheckMenuAnalyticsUseCase.AnalyticsType.LibVersion -> {
                        "Lib version"
                    }
                    GetCheckCheckMenuAnalyticsUseCase.AnalyticsType.Environment -> {
                        "Environment"
                    }
                    GetCheckCheckMenuAnalyticsUseCase.AnalyticsType.Ssid -> {
                        "Ssid"
                    }
                    GetCheckCheckMenuAnalyticsUseCase.AnalyticsType.Verbose -> {
                        "Is verbose enabled?"
                    }
                    GetCheckCheckMenuAnalyticsUseCase.AnalyticsType.UserAccept -> {
                        "User accept"
                    }
                    GetCheckCheckMenuAnalyticsUseCase.AnalyticsType.UserId -> {
                        "User id"
                    }
                    GetCheckCheckMenuAnalyticsUseCase.AnalyticsType.Language -> {
                        "Language"
                    }
                    GetCheckCheckMenuAnalyticsUseCase.AnalyticsType.Market -> {
                        "Market"
                    }
                    GetCheckCheckMenuAnalyticsUseCase.AnalyticsType.FirebasePerformance -> {
                        "Firebase Performance"
                    }
                }
                // A null value is shown as "NONE".
                return AnalyticsCheckCheckMenuContract.AnalyticsCheckCheckMenuState.AnalyticsCheckCheckMenuItem(name, info.value ?: "NONE")
            }
            5 -> {
                val info = argument as GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo<*>
                // Same mapping pattern as case 4, but over app-info types.
                val type = info.type as GetCheckCheckMenuAppInfoUseCase.AppInfoType
                val name = when (type) {
                    GetCheckCheckMenuAppInfoUseCase.AppInfoType.Environment -> "Environment"
                    GetCheckCheckMenuAppInfoUseCase.AppInfoType.Brand -> "Brand"
                    GetCheckCheckMenuAppInfoUseCase.AppInfoType.AndroidApi -> "Android"
                    GetCheckCheckMenuAppInfoUseCase.AppInfoType.ApiKey -> "Api key"
                    GetCheckCheckMenuAppInfoUseCase.AppInfoType.AppLaunchesCount -> "App launches count"
                    GetCheckCheckMenuAppInfoUseCase.AppInfoType.BuildDate -> "Build date"
                    GetCheckCheckMenuAppInfoUseCase.AppInfoType.CDN -> "CDN?"
                    GetCheckCheckMenuAppInfoUseCase.AppInfoType.Device -> "Device"
                    GetCheckCheckMenuAppInfoUseCase.AppInfoType.Domain -> "Domain"
                    GetCheckCheckMenuAppInfoUseCase.AppInfoType.FirebaseToken -> "Firebase token"
                    GetCheckCheckMenuAppInfoUseCase.AppInfoType.IotCognitoPoolId -> "IoT Cognito Pool ID"
                    GetCheckCheckMenuAppInfoUseCase.AppInfoType.IotMqttEndpoint -> "IoT MQTT endpoint"
                    GetCheckCheckMenuAppInfoUseCase.AppInfoType.IotPoliciesEndpoint -> "IoT policies endpoint"
                    GetCheckCheckMenuAppInfoUseCase.AppInfoType.Language -> "Language"
                    GetCheckCheckMenuAppInfoUseCase.AppInfoType.Market -> "Market"
                    GetCheckCheckMenuAppInfoUseCase.AppInfoType.VersionCode -> "Version code"
                    GetCheckCheckMenuAppInfoUseCase.AppInfoType.VersionName -> "Version name"
                }
                // Unlike the analytics, robot and user-info items, this item also keeps the type
                // itself next to its label.
                return AppInfoCheckCheckMenuContract.AppInfoCheckCheckMenuState.AppInfoCheckCheckMenuItem(type, name, info.value ?: "NONE")
            }
            6 -> {
                val item = argument as ModulesVersionCheckCheckMenuTileItem
                // Produces "name : version - differenceDescription"; for example name "core",
                // version "1.2" and difference "up to date" give "core : 1.2 - up to date".
                val sb = StringMathUtils.newBuilderWithTwoTexts(item.name, " : ").append(item.version).append(" - ").append(item.differenceDescription).toString()
                // requireContext throws IllegalStateException if the fragment is not attached to a
                // context.
                val requireContext = (this.target as ModulesVersionCheckCheckMenuFragment).requireContext()
                val systemService = requireContext.getSystemService(Context.CLIPBOARD_SERVICE)
                // The safe cast yields null if the service isn't a ClipboardManager; the clip is
                // then not set, but the toast below still shows.
                val clipboardManager = systemService as? ClipboardManager
                val newPlainText = ClipData.newPlainText("Copied text", sb)
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText)
                }
                Toast.makeText(requireContext, "Text copied", Toast.LENGTH_LONG).show()
                return Unit
            }
            7 -> {
                // Unlike cases 4, 5 and 13, this case converts a whole list at once, keeping its
                // order and size.
                val infos = argument as List<*>
                val items = ArrayList<RobotCheckCheckMenuContract.RobotCheckCheckMenuState.RobotCheckCheckMenuItem>(infos.size)
                for (element in infos) {
                    val info = element as GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo<*>
                    // Every element must be a CheckCheckMenuInfo with a RobotType, or the loop
                    // throws partway through.
                    val type = info.type as GetCheckCheckMenuRobotUseCase.RobotType
                    val name = when (type) {
                        GetCheckCheckMenuRobotUseCase.RobotType.RobotId -> "Robot ID"
                        GetCheckCheckMenuRobotUseCase.RobotType.IpAddress -> "IP address"
                        GetCheckCheckMenuRobotUseCase.RobotType.MacAddress -> "MAC address"
                        GetCheckCheckMenuRobotUseCase.RobotType.CurrentFirmware -> "Current firmware"
                        GetCheckCheckMenuRobotUseCase.RobotType.Nickname -> "Nickname"
                        GetCheckCheckMenuRobotUseCase.RobotType.HomeWifiSsid -> "Home WiFi SSID"
                        GetCheckCheckMenuRobotUseCase.RobotType.Timezone -> "Timezone"
                        GetCheckCheckMenuRobotUseCase.RobotType.SwitchRobot -> "Switch Robot"
                    }
                    // A null value is shown as "ERROR" here, not "NONE" as on the other pages.
                    items.add(RobotCheckCheckMenuContract.RobotCheckCheckMenuState.RobotCheckCheckMenuItem(name, info.value ?: "ERROR"))
                }
                return items
            }
            8 -> {
                // Realm requires copyToRealm to run inside a write transaction; outside one it
                // throws IllegalStateException.
                val realm = argument as Realm
                val map = this.target as LinkedHashMap<*, *>
                val arrayList = ArrayList<LocalRobotTestResult>(map.size)
                // A LinkedHashMap iterates in insertion order, so the saved results keep the order
                // in which test cases were added.
                for (entry in map.entries) {
                    val id = entry.key as TuyaRobotTestCaseId
                    val testCaseResult = entry.value as TuyaRobotTestCaseResult
                    val record = LocalRobotTestResult()
                    // The id is stored by its name string and the state by its value, not as the
                    // objects themselves.
                    record.testCaseId = id.name
                    record.testCaseState = testCaseResult.state.value
                    record.testCaseInfo = testCaseResult.detail
                    arrayList.add(record)
                }
                val results = RealmList<LocalRobotTestResult>()
                for (result in arrayList) {
                    results.add(result)
                }
                val resultsRecord = LocalRobotTestResultsRecord()
                resultsRecord.testResults = results
                // Instant.toString gives an ISO-8601 UTC timestamp, such as 2000-01-01T00:00:00Z
                // in shape.
                val savedDate = Instant.now().toString()
                resultsRecord.savedDate = savedDate
                // The record is handed to realm.copyToRealm and that call's result is returned, not the
                // local resultsRecord.
                return realm.copyToRealm(resultsRecord)
            }
            9 -> {
                val error = argument as Throwable
                // The throwable is passed to Timber as its own parameter, so its stack trace is
                // logged.
                Timber.e(error, concatThreeStrings("TuyaRobotTest # ", (this.target as TuyaRobotTestCase).name, " # Error during test case"))
                return Unit
            }
            10 -> {
                val error = argument as Throwable
                // Cases 10 to 12 put the error into the message through its toString, so only its
                // class and message are logged, without a stack trace.
                Timber.e("TuyaRobotTest # " + (this.target as TuyaRobotTestCase).name + " # Error during setup: " + error)
                return Unit
            }
            11 -> {
                val error = argument as Throwable
                // Same as case 10, but the target must be the TuyaRobotTestCleanCommandStartClean
                // test case itself.
                Timber.e("TuyaRobotTest # " + (this.target as TuyaRobotTestCleanCommandStartClean).name + " # Error during setup # " + error)
                return Unit
            }
            12 -> {
                val error = argument as Throwable
                Timber.e("TuyaRobotTest # " + (this.target as TuyaRobotTestCase).name + " # We set the DPs to win some time during tests: " + error)
                return Unit
            }
            13 -> {
                val info = argument as GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo<*>
                val type = info.type as GetCheckCheckMenuUserInfoUseCase.UserInfoType
                val name = when (type) {
                    GetCheckCheckMenuUserInfoUseCase.UserInfoType.Email -> "Email address"
                    GetCheckCheckMenuUserInfoUseCase.UserInfoType.IotLogin -> "IoT login"
                }
                return UserInfoCheckCheckMenuContract.UserInfoCheckCheckMenuState.UserInfoCheckCheckMenuItem(name, info.value ?: "NONE")
            }
            14 -> {
                val error = argument as Throwable
                // Logged at debug level; the screen is then closed by publishing FinishActivity,
                // not by showing an error.
                Timber.d(LogMessages.concat("CleaningHistoryDetail # Error retrieving cleaning history detail by id ", error))
                (this.target as CleaningHistoryDetailViewModel).publishEvent(CleaningHistoryDetailContract.CleaningHistoryDetailEvent.FinishActivity)
                return Unit
            }
            15 -> {
                (this.target as SchedulesRxActionsDispatcher).scheduleActionsDispatcher.getQuantity()
                return Unit
            }
            16 -> {
                (this.target as Ref.LongRef).element = System.currentTimeMillis()
                return Unit
            }
            17 -> {
                val favorites = argument as List<Favorite>
                val favoritesList = this.target as FavoritesListViewModel
                val size = favorites.size
                // The analytics event carries the count as a string, for example "3" for three
                // favorites.
                val map = mapOf("favorite_number" to size.toString())
                AnalyticsHelper.sendEvent(DralalorCustomEvent.FavoriteEvent.FavoriteListViewing("FAVORITE_MANAGEMENT", map))
                // These two flags are set as opposites; an empty list gives hasFavorites false and
                // showEmptyState true.
                favoritesList.hasFavorites.value = !favorites.isEmpty()
                favoritesList.showEmptyState.value = favorites.isEmpty()
                val mutableLiveData = favoritesList.favoritesSections
                // Groups favorites by mapId in order of first appearance. Favorites A (map 1), B
                // (map 2) and C (map 1) give map 1 → [A, C], then map 2 → [B].
                val favoritesByMap = LinkedHashMap<Long, MutableList<Favorite>>()
                for (favorite in favorites) {
                    val mapId = favorite.mapId
                    var group = favoritesByMap[mapId]
                    if (group == null) {
                        group = ArrayList()
                        favoritesByMap[mapId] = group
                    }
                    group.add(favorite)
                }
                val sections = ArrayList<SectionedHeaderItemList>(favoritesByMap.size)
                for ((mapId, mapFavorites) in favoritesByMap) {
                    // mapsProvider is invoked again for each map group, not once for the whole
                    // list.
                    val allMaps = favoritesList.mapsProvider.invoke()
                    // If the provider returns null or has no map with this id, globalMap is null;
                    // the section then has a null name and its items get an empty room list.
                    val globalMap: PolygonGlobalMap? = allMaps?.firstOrNull { it.mapId == mapId }?.deepCopy()
                    val name = globalMap?.mapName
                    val items = ArrayList<FavoritesItemList>(mapFavorites.size)
                    for (favorite in mapFavorites) {
                        items.add(FavoritesItemList(favorite.id, favorite.name, favorite.rooms.toList(), globalMap?.rooms ?: emptyList()))
                    }
                    sections.add(SectionedHeaderItemList(name, items.toMutableList()))
                }
                // Replaces all sections at once; an empty favorites list posts an empty section
                // list.
                mutableLiveData.value = sections
                return Unit
            }
            18 -> {
                val error = argument as Throwable
                val action = this.target as HomeViewModel.HomeAction.HandleDeepLink
                Timber.e("Home # Error while handling deep link " + action.deepLinkUri + " : " + error)
                return Unit
            }
            19 -> {
                val error = argument as Throwable
                Timber.e(LogMessages.concat("FavoritesBlock # An error occurred while observing maps: ", error))
                (this.target as FavoritesBlockViewModel).publishActionResult(FavoritesBlockViewModel.FavoritesBlockActionResult.FavoritesHidden)
                return Unit
            }
            20 -> {
                val error = argument as Throwable
                val action = this.target as StationControlBottomSheetModalViewModel.StationControlBottomSheetModalAction
                // The action is put into the message through its toString.
                Timber.e("StationControl # Error while sending command " + action + ": " + error)
                return Unit
            }
            21 -> {
                // Returns whatever registerDevice returns for target's request, without
                // subscribing to it.
                return (argument as IotManager).registerDevice(this.target as IotLongTermSessionKeyRequest)
            }
            22 -> {
                val manager = this.target as BranerexIotManager
                // Defaults to the empty Completable, which completes at once and sends nothing.
                var result: Completable = CompletableEmpty.INSTANCE
                // The check runs when invoke is called, not when the returned Completable is
                // subscribed.
                if (manager.branerexPairingDoneRepository.isPairingDoneSent()) {
                    Timber.d("IoT # Branerex # PairingDone command already sent, don't need to send it again")
                } else {
                    Timber.d("IoT # Branerex # Send PairingDone command in progress...")
                    // CompletableCreate does its work only on subscription, so nothing is sent
                    // until the caller subscribes to the result.
                    val completable: Completable = CompletableCreate(SwitchDelegate(manager, 11))
                    result = completable.doOnComplete(ReceiverCallback(9))
                }
                return result
            }
            23 -> {
                val tokens = argument as AuthenticationTokens?
                Timber.d("IoT # SEB # refreshTokensService # Tokens refreshed " + tokens)
                (this.target as OnTokensRefreshed).onTokensRefreshed(tokens!!)
                return Unit
            }
            24 -> {
                val capabilities = argument as List<*>
                val cleaningModes = ArrayList<Any?>()
                // Keeps only CustomizedCleaningMode capabilities, in their original order.
                for (capability in capabilities) {
                    if (capability is DralaLorCapability.CustomizedCleaningMode) {
                        cleaningModes.add(capability)
                    }
                }
                // Only the first cleaning mode is checked. For [other, UseRobotSettings] the
                // filtered list is [UseRobotSettings], so UseRoomProperties is sent. If the first
                // mode found is any other mode, nothing is sent.
                if (cleaningModes.firstOrNull() is DralaLorCapability.CustomizedCleaningMode.UseRobotSettings) {
                    return (this.target as TuyaIotManager).tuyaCommandsSender.setCapability(DralaLorCapability.CustomizedCleaningMode.UseRoomProperties).doOnComplete(ReceiverCallback(10))
                }
                // Also returned when the list has no cleaning mode at all, since firstOrNull then
                // gives null.
                return CompletableEmpty.INSTANCE
            }
            25 -> {
                (this.target as GyroMapActionsRxDispatcher).gyroResultReceiver.register()
                return Unit
            }
            26 -> {
                // The clicked tab is passed on as a user intent, so the view model decides what to
                // do with it.
                val tabType = argument as MaintenanceDetailContract.MaintenanceDetailTabType
                val maintenanceDetailFragment = this.target as MaintenanceDetailFragment
                maintenanceDetailFragment.viewModel.onUserIntent(MaintenanceDetailContract.MaintenanceDetailUserIntent.TabClicked(tabType))
                return Unit
            }
            27 -> {
                val error = argument as Throwable
                // The URL read from the view model goes into the log line together with the
                // error's toString.
                Timber.e("Fail to build Store Accessory URL with user connection maintained for URL: " + (this.target as MaintenanceDetailViewModel).accessoryUrl + ", error: " + error)
                return Unit
            }
            28 -> {
                (this.target as MaintenanceActionsRxDispatcher).maintenanceActionsDispatcher.getAccessoriesHistory()
                return Unit
            }
            else -> {
                // Reached for any caseId not matched above; the argument must be the new map name
                // as a String.
                val newMapName = argument as String
                (this.target as PermanentMapEditionActivity).renameMap(newMapName)
                return Unit
            }
        }
    }
}
