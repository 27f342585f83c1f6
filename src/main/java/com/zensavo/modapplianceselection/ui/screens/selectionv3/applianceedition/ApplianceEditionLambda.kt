/*
 * Routes one generic `Function1` call to one of thirty behaviours chosen by `lambdaId`. Each
 * behaviour casts its two captures and its input to the types it needs. The behaviours cover
 * appliance selection, summary and detail screens, BLE host-name pairing, schedule gateway
 * streams, Wi-Fi restore after Tuya pairing, schedule building, tooltips, RCU cookie URLs, user
 * profile calls and saving legal tracker choices. An instance holds no state beyond the id and
 * captures fixed at construction. Side-effect branches return `Unit` at once, while most others
 * return RxJava sources that do their work only when subscribed.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition

import app.actions2.LocalDataSourceAction
import bifunctions.SwitchBiFunction
import callables.SwitchCallable
import lambdas.ListCapturingFunction
import android.content.Context
import android.net.Uri
import android.webkit.URLUtil
import androidx.fragment.app.FragmentActivity
import com.zensavo.dralalor.fragments.iot_connection.DeferredActionInvoker
import com.zensavo.dralalor.helpmetouse.TooltipAnalyticsManager
import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration
import com.zensavo.dralalor.home.remote.robotcontrol.RobotControlFunction2Dispatch
import com.zensavo.dralalor.pairingoverwifi.branerex.ForwardingConsumer
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.ApplianceSelectionV3CategoryContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.ApplianceSelectionV3CategoryFragment
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.adapter.model.ApplianceSelectionV3CategoryAdapterModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.userintent.CategoryUserIntent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.ApplianceSelectionV3ApplianceDetailFragment
import com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.adapter.model.ApplianceSelectionV3ApplianceDetailInformationAdapterData
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryFragment
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryViewModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.SummaryViewModelFunction
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.model.SummaryAppliance
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist.ApplianceSelectionV3ApplianceDetailListPresenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist.ApplianceSelectionV3ApplianceDetailListView
import com.zensavo.modcore.extension.filterNotNullValues
import com.zensavo.modcore.extension.rx.RxSwitchFunction
import com.zensavo.modcore.extension.rx.RxSwitchPredicate
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.WifiListSelectionContract
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionState
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProduct
import com.zensavo.modcore.iot.scheduling.model.Reminder
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.model.iot.IotRxShadow
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder
import com.zensavo.moddatatracking.api.legal.LegalRepositoryImpl
import com.zensavo.moddatatracking.api.legal.data.TrackerSelectionLite
import com.zensavo.modiotseb.pairing.ble.BleServiceFunction
import com.zensavo.modiotseb.pairing.ble.BleSwitchFunction
import com.zensavo.modiotseb.pairing.ble.SebBleCommunicationService
import com.zensavo.modiotseb.pairing.ble.deviceapi.BleWifiApplianceImpl
import com.zensavo.modiotseb.pairing.ble.deviceapi.DeviceApiConsumer
import com.zensavo.modiotseb.pairing.ble.deviceapi.PocBleWifiCharacteristics
import com.zensavo.modiotseb.pairing.ble.error.SebBleCommunicationError
import com.zensavo.modiotseb.pairing.ble.error.resumeOnErrorWith
import com.zensavo.modiotseb.scheduling.SebScheduleGatewayImpl
import com.zensavo.modiotseb.scheduling.ScheduleDesiredMapper
import com.zensavo.modiotseb.scheduling.SwitchingFunction
import com.zensavo.modiottuya.pairing.TuyaProductConnectionService
import com.zensavo.modpairingiotcore.appliance.ApplianceSelectionInPairingInterface
import com.zensavo.modpairingiotoverwifi.databinding.ApplianceConnectionWithProgressBinding
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.ApplianceConnectionFragment
import com.zensavo.modpairingiotoverwifi.ui.productconnection.ProductConnectionViewModel
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListViewModel
import com.zensavo.modpairingiotoverwifi.wifi.datasource.PairingIotWifiLegacyDataSource
import com.zensavo.modpairingiotoverwifi.wifi.datasource.PairingIotWifiLocalDataSource
import com.zensavo.modscheduling.model.SchedulingProduct
import com.zensavo.modscheduling.ui.configuration.SchedulingConfigurationViewModel
import com.zensavo.modscheduling.ui.configuration.core.ConfigurationErrorTypes
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.model.Result
import com.zensavo.modscheduling.ui.configuration.feature.model.FeatureSubViewData
import com.zensavo.modscheduling.ui.configuration.product.model.ProductSubViewData
import com.zensavo.modscheduling.ui.configuration.recurrence.model.RecurrenceSubViewData
import com.zensavo.modscheduling.ui.configuration.startstop.model.StartStopSubViewData
import com.zensavo.modtooltips.model.TooltipWithAnchor
import com.zensavo.moduser.api.exception.GSUserNotAuthenticatedException
import com.zensavo.moduser.api.user.repository.AccountProfilePairer
import com.zensavo.moduser.api.user.repository.ExternalAccountGetEncryptionKeyFailed
import com.zensavo.moduser.api.user.repository.SwitchMapFunction
import com.zensavo.moduser.api.user.repository.UserRepositoryImpl
import com.zensavo.moduser.api.user.repository.datasource.remote.UserRemoteDataSource
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcAccount
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import com.zensavo.moduser.ui.information.FormActionLambda
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract
import com.polidea.rxandroidble2.RxBleConnection
import com.skydoves.balloon.Balloon
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.maybe.MaybeDefer
import io.reactivex.internal.operators.maybe.MaybeEmpty
import io.reactivex.internal.operators.maybe.MaybeMap
import io.reactivex.internal.operators.observable.ObservableFilter
import io.reactivex.internal.operators.observable.ObservableTimeoutTimed
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleTimeout
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import timber.log.Timber

/**
 * Shared function implementation; [lambdaId] selects which behaviour runs on the two captured values.
 */
class ApplianceEditionLambda(val lambdaId: Int, val firstCapture: kotlin.Any?, val secondCapture: kotlin.Any?) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {
    /**
     * Each branch casts the two captures and input to the types that branch expects, so a wrong
     * lambdaId for the captured values fails with a ClassCastException at call time, not at
     * construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: kotlin.Any?): kotlin.Any? {
        // Ids 0 to 28 have their own branches, and every other value, negative ones included,
        // falls into the final legal tracker branch instead of failing.
        return when (lambdaId) {
            // The input is the group string, and the captured capacity list is passed with it to
            // the presenter's repository, so both must match the types cast here.
            0 -> (firstCapture as ApplianceSelectionV3ApplianceEditionPresenter).userApplianceRepository
                .getUserAppliancesByGroup(input as String, secondCapture as List<ApplianceCapacity>)
                .k(emptyList<UserAppliance>())
            // The SAV URL is read from the state object captured at construction, so this instance
            // sends that snapshot's URL even if the screen state changes later; the input is
            // ignored.
            1 -> {
                (firstCapture as ApplianceSelectionV3CategoryFragment).presenter
                    .dispatch(CategoryUserIntent.NotFoundProductClicked((secondCapture as ApplianceSelectionV3CategoryContract.CategorySelectionState).savUrl))
                // `Unit` is returned so the click callback satisfies the `Function1` result type.
                Unit
            }
            // The input is ignored, and the item passed on is always the model captured when this
            // instance was built.
            2 -> {
                (firstCapture as AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<ApplianceSelectionV3CategoryAdapterModel>)
                    .onSelectedItemChanged(secondCapture as ApplianceSelectionV3CategoryAdapterModel)
                Unit
            }
            // The tapped link arrives as the input string, while the activity used to open it was
            // captured earlier.
            3 -> {
                (firstCapture as ApplianceSelectionV3ApplianceDetailFragment).presenter
                    .openSupportLink(secondCapture as FragmentActivity, input as String)
                Unit
            }
            // Argument order matters: the input string goes first and the captured string second.
            4 -> {
                (firstCapture as ApplianceSelectionV3ApplianceDetailFragment).presenter
                    .onDomainSelected(input as String, secondCapture as String)
                Unit
            }
            // Only ordinals 0 to 4 are handled, so a new enum constant with ordinal 5 or more
            // throws `NoWhenBranchMatchedException` here until a case is added.
            5 -> {
                val data = secondCapture as ApplianceSelectionV3ApplianceDetailInformationAdapterData
                val view = firstCapture as ApplianceSelectionV3ApplianceDetailListView
                // Types with ordinal 1 and 3 have no click action
                when (data.type.ordinal) {
                    // A null `onInformationClickListener` makes each of these calls a no-op rather
                    // than an error.
                    0 -> view.onInformationClickListener?.onProductInformationClicked()
                    2 -> view.onInformationClickListener?.onCapacityInformationClicked()
                    4 -> view.onInformationClickListener?.onNicknameInformationClicked()
                    1, 3 -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // The captured SAV state must be the `Set` subtype; any other `SavServiceState` fails
            // with `ClassCastException` when clicked.
            6 -> {
                (firstCapture as ApplianceSelectionV3SummaryFragment).summaryViewModel
                    .onUserIntent(ApplianceSelectionV3SummaryContract.ApplianceSelectionV3SummaryUserIntent.NotFoundProductClick((secondCapture as ApplianceSelectionV3SummaryContract.ApplianceSelectionV3SummaryState.SavServiceState.Set).url))
                Unit
            }
            // The input flag decides the domain key list: true gives an empty list, false gives
            // the domain keys of the captured summary appliances, e.g. two appliances with keys A
            // and B give [A, B].
            7 -> {
                val isMultiApplianceEnabled = input as Boolean
                val domainKeys = if (isMultiApplianceEnabled) {
                    emptyList()
                } else {
                    (secondCapture as List<SummaryAppliance>).map { it.domainKey }
                }
                val model = firstCapture as ApplianceSelectionV3SummaryViewModel
                // `distinctUntilChanged` drops consecutive equal selections, so an identical
                // repeated selection does not trigger another combine step.
                val selection = model.selectionRepository.observeSelectedAppliances().distinctUntilChanged()
                val catalog = model.catalogRepository.getCatalog().s()
                // Selection and catalog streams are handed to `Observable.k` together with the
                // bi-function that builds each combined value.
                val combined = Observable.k(selection, catalog, SwitchBiFunction(RobotControlFunction2Dispatch(14, 0.toByte()), 12))
                // The domain key list from above reaches the mapping step through
                // `ListCapturingFunction`, so it is fixed for the life of this stream.
                val filtered = combined.map(ApplianceEditionRxFunction(13, ListCapturingFunction(domainKeys, 10)))
                // `first` turns the stream into a `Single` of the first mapped list, or an empty
                // list if the source completes without emitting.
                filtered.map(ApplianceEditionRxFunction(14, SummaryViewModelFunction(model, 2))).first(emptyList())
            }
            // Information items are built once from the captured context and the appliance's
            // selected capacity, before any detail lookup.
            8 -> {
                val appliance = input as UserAppliance
                val selectedCapacity = appliance.selectedCapacity
                val presenter = firstCapture as ApplianceSelectionV3ApplianceDetailListPresenter
                val items = presenter.buildInformationItems(emptyList(), secondCapture as Context, selectedCapacity)
                // The detail source stays empty unless both a product id and a detail service
                // exist.
                var detail: Maybe<*> = MaybeEmpty.INSTANCE
                val productId = appliance.productId
                if (productId != null) {
                    val service = presenter.applianceDetailService
                    if (service != null) {
                        detail = service.getApplianceDetail(productId).r()
                    }
                }
                // When the detail source is empty, the mapping never runs and the pair of the
                // built items and null is passed to `n`.
                MaybeMap(detail, ApplianceEditionRxFunction(29, ListCapturingFunction(items, 13))).n(items to null)
            }
            // The captured host name is written as a key-value payload under "host_name", encoded
            // as UTF-8, to the host name characteristic.
            9 -> {
                val appliance = input as BleWifiApplianceImpl
                val hostName = firstCapture as String
                val bytes = BleWifiApplianceImpl.buildKeyValuePayload(hostName, "host_name").toByteArray(Charsets.UTF_8)
                val write = appliance.writeCharacteristic(PocBleWifiCharacteristics.hostNameUuid, bytes)
                val withSuccess = SingleDoOnSuccess(write, ForwardingConsumer(29, BleSwitchFunction(2)))
                val withError = SingleDoOnError(withSuccess, DeviceApiConsumer(4, BleSwitchFunction(10)))
                // Any failure of the write is turned into the `SendingPair` communication error.
                val sendHostName = CompletableFromSingle(withError).resumeOnErrorWith(SebBleCommunicationError.SendingPair.factory)
                val service = secondCapture as SebBleCommunicationService
                // Only relay messages accepted by the service predicate are mapped and awaited
                // after the host name is sent.
                val relay = service.pairingMessageSource.relay()
                val messages = ObservableFilter(relay, RxSwitchPredicate(BleServiceFunction(service, 3), 8))
                val mapped = messages.map(RxSwitchFunction(16, BleSwitchFunction(0)))
                val unit = TimeUnit.SECONDS
                val scheduler = Schedulers.b
                // These checks throw `NullPointerException` with the given message before the
                // internal timeout operator is built, since that constructor does not check its
                // arguments.
                ObjectHelper.requireNonNull(unit, "timeUnit is null")
                ObjectHelper.requireNonNull(scheduler, "scheduler is null")
                // With a null fallback, 30 seconds without a mapped message ends the stream with a
                // `TimeoutException`.
                val withTimeout = ObservableTimeoutTimed(mapped, 30L, unit, scheduler, null)
                sendHostName.h(withTimeout.v(ForwardingConsumer(24, BleServiceFunction(service, 4))))
            }
            // Returns the write `Single` for the captured UUID and bytes; nothing is sent to the
            // device until it is subscribed.
            10 -> (input as RxBleConnection).writeCharacteristic(firstCapture as UUID, secondCapture as ByteArray)
            // This branch always fails
            11 -> throw NullPointerException()
            // The product is converted to the gateway's IoT appliance first, so the shadow and the
            // desired-state mapper both refer to the same appliance object.
            12 -> {
                val gateway = firstCapture as SebScheduleGatewayImpl
                val appliance = gateway.toSchedulingIotAppliance(input as SchedulingIntegrationProduct)
                val shadow = gateway.observeShadow(appliance).y()
                // The captured reminder function, the gateway and the appliance are bound into the
                // mapper that turns the shadow into the completable.
                SingleFlatMapCompletable(shadow, SwitchingFunction(1, ScheduleDesiredMapper(secondCapture as (Reminder) -> kotlin.Any?, gateway, appliance)))
            }
            // The captured appliance goes first and the incoming shadow second, matching
            // `extractSchedules`' parameter order.
            13 -> (firstCapture as SebScheduleGatewayImpl).extractSchedules(secondCapture as SebScheduleGatewayImpl.SchedulingIotAppliance, input as IotRxShadow)
            // Builds the chain that puts the phone's network back after Tuya pairing.
            14 -> {
                val service = firstCapture as TuyaProductConnectionService
                // The safe cast turns any non-Wi-Fi pairing type into a null SSID, which then
                // takes the no-op path.
                val ssid = (service.pairingMemory.getPairingType() as? PairingType.Wifi)?.ssid
                val complete = CompletableEmpty.INSTANCE
                val wifiDataSource = service.wifiDataSource
                // Only a known SSID causes a reconnect, while a partial or missing SSID completes
                // at once.
                val reconnectSsid: Completable = when (ssid) {
                    is Ssid.Known -> wifiDataSource.connectToSsid(ssid.name).l(2L, TimeUnit.SECONDS)
                    is Ssid.Partial, null -> complete
                    else -> throw NoWhenBranchMatchedException()
                }
                // This `when` runs while `invoke` builds the chain, so a connection state other
                // than `WifiNetwork` or `Other` throws here instead of inside the returned
                // `Completable`.
                val restoreNetwork: Completable = when (val state = service.connectionMemory.internetConnectionState) {
                    is InternetConnectionState.WifiNetwork -> wifiDataSource.reconnectToNetwork(state.network)
                    InternetConnectionState.Other -> complete
                    else -> throw NoWhenBranchMatchedException()
                }
                // Each step starts only after the previous one completes, so an error in the SSID
                // reconnect skips the network restore and the unbind.
                reconnectSsid.andThen(restoreNetwork).andThen(wifiDataSource.unbindNetwork()).j(secondCapture as SingleTimeout<kotlin.Any>)
            }
            // The text is updated for every value, e.g. 42 shows "42%".
            15 -> {
                val progress = input as Int
                val binding = firstCapture as ApplianceConnectionWithProgressBinding
                binding.progressText.setText("$progress%")
                // Only exactly 100 marks the pairing step finished and stops the animation.
                if (progress == 100) {
                    (secondCapture as ApplianceConnectionFragment).getViewModel().onPairingStepFinish()
                    binding.progressAnimation.clearAnimation()
                }
                Unit
            }
            // `CompletableFromCallable` runs the callable on each subscription, so the
            // configuration check repeats if the `Completable` is subscribed again.
            16 -> CompletableFromCallable(
                SwitchCallable(
                    3,
                    input as ApplianceSelectionInPairingInterface.SelectedApplianceConfigurationAvailability,
                    firstCapture as ProductConnectionViewModel,
                    secondCapture as ApplianceInterface
                )
            )
            // The request comes from the captured view-model input, while the service arrives as
            // the input.
            17 -> (input as WifiListSelectionContract.Service).fetchWifiList(
                (firstCapture as SelectWifiListViewModel.Input).request,
                DeferredActionInvoker(secondCapture as SelectWifiListViewModel, 21)
            )
            // An error handler: it logs the failure with the captured SSID, then drops the network
            // binding.
            18 -> {
                val error = input as Throwable
                Timber.e("Unable to connect to ssid " + (firstCapture as String) + " with error " + error)
                (secondCapture as PairingIotWifiLegacyDataSource).resetNetworkBinding()
                Unit
            }
            // `MaybeDefer` calls the callable on every subscription to get a fresh `Maybe`, so no
            // data source work happens before subscribing.
            19 -> MaybeDefer(SwitchCallable(4, input as String, firstCapture as PairingIotWifiLocalDataSource, secondCapture as Ssid))
            20 -> {
                // The array must hold six results in this fixed order: name, reminder, recurrence,
                // start-stop, product, feature. A different order fails with `ClassCastException`.
                val results = input as Array<kotlin.Any?>
                val model = firstCapture as SchedulingConfigurationViewModel
                val nameResult = SchedulingConfigurationViewModel.asSuccess(results[0] as Result<String, ConfigurationErrorTypes>)
                val reminderResult = SchedulingConfigurationViewModel.asSuccess(results[1] as Result<Reminder, ConfigurationErrorTypes>)
                val recurrenceResult = SchedulingConfigurationViewModel.asSuccess(results[2] as Result<RecurrenceSubViewData, ConfigurationErrorTypes>)
                val startStopResult = SchedulingConfigurationViewModel.asSuccess(results[3] as Result<StartStopSubViewData, ConfigurationErrorTypes>)
                val productResult = SchedulingConfigurationViewModel.asSuccess(results[4] as Result<ProductSubViewData, ConfigurationErrorTypes>)
                val featureResult = SchedulingConfigurationViewModel.asSuccess(results[5] as Result<FeatureSubViewData, ConfigurationErrorTypes>)
                // If any of the six `asSuccess` values is null, the result is `Failure` and no
                // schedule is built.
                if (nameResult != null && reminderResult != null && recurrenceResult != null && startStopResult != null
                    && productResult != null && featureResult != null
                ) {
                    // Even with all results successful, a missing product id or start value throws
                    // `NullPointerException` through `!!`.
                    val productId = productResult.value.productId!!
                    // A product id not found in the captured list gives empty settings, so no
                    // feature is removed.
                    val product = (secondCapture as List<SchedulingProduct>).firstOrNull { it.id == productId }
                    val featureSettings = product?.featureSettings ?: emptyMap()
                    val features = featureResult.value.features.filterNotNullValues().toMutableMap()
                    // Remove a selected feature when its product setting is not among the selected values
                    for ((setting, feature) in featureSettings) {
                        // Example: with setting s1 mapped to feature f1, and features holding f1
                        // with value s2, f1 is removed; with value s1 it stays.
                        if (features.containsKey(feature) && !features.containsValue(setting)) {
                            // The loop iterates the settings map, not `features`, so removing
                            // entries here cannot break the iteration.
                            features.remove(feature)
                        }
                    }
                    val name = nameResult.value
                    val startStop = startStopResult.value
                    val start = startStop.start!!
                    val stop = startStop.stop
                    // Recurrence days are reduced to their day numbers in their existing order.
                    val days = recurrenceResult.value.days.map { it.dayNumber }
                    val reminder = reminderResult.value
                    // Every schedule built here is enabled, and it reuses the view model's
                    // `scheduleId`.
                    val schedule = Schedule(model.scheduleId, name, true, start, stop, days, reminder, features, productId)
                    SchedulingConfigurationViewModel.ScheduleBuildingResult.Success(schedule)
                } else {
                    SchedulingConfigurationViewModel.ScheduleBuildingResult.Failure
                }
            }
            // The balloon is dismissed only if the scope's `Job` exists and is cancelled; a scope
            // without a `Job` leaves it shown.
            21 -> {
                val job = (firstCapture as CoroutineScope).coroutineContext[Job]
                if (job != null && job.isCancelled) {
                    (secondCapture as Balloon).dismiss()
                }
                Unit
            }
            22 -> {
                // Example: already shown ids {a} with tooltips a and b keep only b; an empty set
                // keeps every tooltip.
                val alreadyShownTooltipIds = input as Set<kotlin.Any?>
                (secondCapture as List<TooltipWithAnchor>).filter { !alreadyShownTooltipIds.contains(it.tooltip.id) }
            }
            23 -> {
                // The input pair holds a nullable session id and the RCU base URL.
                val (sessionId, rcuBaseUrl) = input as Pair<String?, String>
                // For a network URL, the result is the base URL extended with a "createCookie"
                // path segment and "sid" and "redirectURL" query parameters.
                if (URLUtil.isNetworkUrl(rcuBaseUrl)) {
                    val uri = Uri.parse(rcuBaseUrl).buildUpon().appendPath("createCookie").appendQueryParameter("sid", sessionId)
                        .appendQueryParameter("redirectURL", secondCapture as String?).build()
                    Maybe.just(uri.toString())
                } else if (rcuBaseUrl != "") {
                    // A non-empty string that is not a network URL, such as a relative path, gives
                    // an error, while an empty string gives an empty `Maybe`.
                    Maybe.error<String>(IllegalArgumentException("The rcu base url retrieved is invalid"))
                } else {
                    MaybeEmpty.INSTANCE
                }
            }
            // When not authenticated, an error `Single` is returned without calling the remote
            // data source.
            24 -> if (input as Boolean) {
                (firstCapture as UserRepositoryImpl).remoteDataSource.getProfile(secondCapture as String)
            } else {
                Single.error<kotlin.Any>(GSUserNotAuthenticatedException())
            }
            25 -> {
                val createdDate = (input as SfdcAccount).createdDate
                // A null created date fails at once; otherwise that date is used both to request
                // the key and to pair the result through `AccountProfilePairer`.
                if (createdDate == null) {
                    Single.error<kotlin.Any>(ExternalAccountGetEncryptionKeyFailed("The SF Account createdDate is null."))
                } else {
                    val encryptionKey = (firstCapture as UserRepositoryImpl).remoteDataSource
                        .getEncryptionKey(createdDate, secondCapture as UserRemoteDataSource.GetExternalAccountStrategyIfNotExisting)
                    SingleMap(encryptionKey, SwitchMapFunction(17, AccountProfilePairer(createdDate, 2)))
                }
            }
            // When not authenticated, the update is not attempted and an error `Completable` is
            // returned.
            26 -> if (input as Boolean) {
                val repository = firstCapture as UserRepositoryImpl
                // The profile is read again only after the update completes successfully.
                repository.remoteDataSource.updateProfile(secondCapture as ProfileFormData).andThen(repository.fetchProfileToCache())
            } else {
                Completable.error(GSUserNotAuthenticatedException())
            }
            27 -> {
                // A null form action skips the callback, and a missing household field key is sent
                // as an empty string.
                val newValue = input as String
                (firstCapture as FormActionLambda?)?.onValueChanged?.invoke(
                    (secondCapture as RcuPersonalInformationContract.RcuPersonInfoState.ProfileState).householdField.key ?: "",
                    newValue
                )
                Unit
            }
            // The displayed index or count comes from the input, while the tooltip configuration
            // was captured.
            28 -> {
                (firstCapture as TooltipAnalyticsManager).sendTooltipDisplayEvent(input as Int, secondCapture as TooltipConfiguration)
                Unit
            }
            else -> {
                // The input here is the legal web view version, saved together with the captured
                // tracker selection.
                val legalWebViewVersion = input as String
                val localDataSource = (firstCapture as LegalRepositoryImpl).localDataSource
                // `CompletableFromAction` runs the save only on subscription, on the scheduler
                // passed to `subscribeOn`.
                CompletableFromAction(LocalDataSourceAction(localDataSource, secondCapture as TrackerSelectionLite, legalWebViewVersion))
                    .subscribeOn(Schedulers.c)
            }
        }
    }
}
