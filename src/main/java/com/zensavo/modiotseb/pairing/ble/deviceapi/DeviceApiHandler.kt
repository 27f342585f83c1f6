/*
 * Adapts many small callbacks into one function object that picks its body by an integer kind and
 * casts both the stored target and the incoming value to the types that branch expects. Branches
 * that only cause an effect, such as changing view visibility, navigating, tracking an event or
 * updating state, return Unit. Other branches return a built value, such as an Rx stream, a Pair,
 * a Boolean or the mutated input. Target, kind and value must match, because a wrong pairing only
 * fails with a cast exception when the function is invoked, not when it is constructed.
 */
package com.zensavo.modiotseb.pairing.ble.deviceapi

import android.app.Application
import android.view.View
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.firebase.DralalorUserTrackerEventDispatcher
import com.zensavo.dralalor.iot.otaupdate.GetAvailableOtaUpdatePriorityUseCaseImpl
import com.zensavo.dralalor.iot.otaupdate.ObserveOtaUpdateStatusUseCaseImpl
import com.zensavo.dralalor.voiceassistant.googlehome.sync.repository.GoogleHomeSyncRepositoryImpl
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListContract
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListFragment
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListViewModel
import com.zensavo.dralalor.voiceassistant.list.adapter.VoiceAssistantAdapterItem
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceEditionLambda
import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProduct
import com.zensavo.modcore.iot.scheduling.model.Reminder
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.service.internet.InternetConnectivityReceiver
import com.zensavo.moddatatracking.api.legal.usecase.CheckCookiesValidityUseCase
import com.zensavo.moddatatracking.api.legal.usecase.CheckCookiesValidityUseCaseImpl
import com.zensavo.moddatatracking.integration.autobus.TrackerPacket
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modiotseb.scheduling.RxFunctionAdapter
import com.zensavo.modiotseb.scheduling.SebScheduleGatewayImpl
import com.zensavo.modiottuya.pairing.TuyaWifiListSelectionService
import com.zensavo.modnavigation.bean.GoToActivityResult
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.extension.toBundle
import com.zensavo.modpairingiotoverwifi.databinding.FragmentSelectWifiBinding
import com.zensavo.modpairingiotoverwifi.ui.permissionsrefusal.PermissionsRefusalType
import com.zensavo.modpairingiotoverwifi.ui.permissionsrefusal.PermissionsRefusalViewModel
import com.zensavo.modpairingiotoverwifi.ui.placeproduct.PlaceProductFragment
import com.zensavo.modpairingiotoverwifi.ui.placeproduct.PlaceProductViewModel
import com.zensavo.modpairingiotoverwifi.ui.placeproduct.help.PlaceProductHelpFragment
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.SelectWifiViewModel
import com.zensavo.modpairingiotoverwifi.ui.widget.AutomaticTextSwitcher
import com.zensavo.modpairingiotoverwifi.withwebview.ui.askpairingcode.AskPairingCodeViewModel
import com.zensavo.modscheduling.databinding.FragmentSchedulingListBinding
import com.zensavo.modscheduling.event.dictionary.SchedulingCustomEvent
import com.zensavo.modscheduling.extension.formatScheduleTime
import com.zensavo.modscheduling.ui.configuration.core.view.model.SubViewConfiguration
import com.zensavo.modscheduling.ui.configuration.reminder.ReminderSubView
import com.zensavo.modscheduling.ui.error.noproduct.SchedulingErrorNoProductViewModel
import com.zensavo.modscheduling.ui.list.SchedulingListFragment
import com.zensavo.modscheduling.ui.list.adapter.viewholder.SchedulingListProgramViewHolder
import com.zensavo.moduser.api.user.repository.UserRepositoryCallbacks
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import com.zensavo.moduser.ui.base.AbsRcuActivity
import com.zensavo.moduser.ui.incitement.LogIncitementActivity
import com.zensavo.moduser.ui.incitement.LogIncitementFragment
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

import java.net.URL

import org.joda.time.DateTime

import timber.log.Timber

import tracking.ConsentsAppliedCallback

/**
 * Implements (Any?) -> Any? so an instance can be passed wherever a one-argument function is
 * accepted; target is the object the selected branch reads or changes.
 */
class DeviceApiHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {

	/**
	 * Fixes kind 13, the scheduling list error handler; the fragment argument is not kept.
	 */
	constructor(binding: FragmentSchedulingListBinding, fragment: SchedulingListFragment) : this(binding, 13)

	/**
	 * Kinds 0 to 28 each have a branch, and any other kind, negative or above 28, reaches the else
	 * branch and starts the OTA status poller instead of throwing.
	 */
	override fun invoke(value: Any?): Any? {
		return when (kind) {
			// Sends the byte array to the receiver characteristic and returns whatever the write
			// call returns.
			0 -> (target as BleWifiApplianceImpl).writeCharacteristic(PocBleWifiCharacteristics.receiverUuid, value as ByteArray)
			1 -> {
				val gateway = target as SebScheduleGatewayImpl
				// Converts the product once, so the shadow watch and the mapping lambda share the
				// same appliance instance.
				val appliance = gateway.toSchedulingAppliance(value as SchedulingIntegrationProduct)
				// The watched shadow is mapped through the adapter, and any error becomes an empty
				// list, so subscribers receive an empty result instead of an error.
				gateway.watchShadowWithTimeout(appliance)
					.E(RxFunctionAdapter(3, ApplianceEditionLambda(13, gateway, appliance)))
					.onErrorReturnItem(emptyList())
			}
			// Runs the service's stored initializer and passes its result back unchanged.
			2 -> (target as TuyaWifiListSelectionService).wifiCommunicationInitializer.invoke()
			3 -> {
				val viewModel = target as PermissionsRefusalViewModel
				// The when covers both refusal types with no else, so a new refusal type will not
				// compile until it gets its own event here.
				val eventAction = when (viewModel.type) {
					PermissionsRefusalType.LOCATION -> PairingIotCustomEvent.ButtonTouchedInside.CheckLocationRefusal.GoToSettings
					PermissionsRefusalType.BLUETOOTH -> PairingIotCustomEvent.ButtonTouchedInside.CheckBluetoothRefusal.GoToSettings
				}
				viewModel.collectEvent(eventAction)
				Unit
			}
			4 -> {
				(target as PlaceProductFragment).findNavController().navigate(R.id.action_placeProductFragment_to_placeProductHelpFragment,
					toBundle("title" to R.string.pairingiot_placeproduct_help_title), null, null)
				Unit
			}
			5 -> {
				(target as PlaceProductViewModel).collectEvent(PairingIotCustomEvent.ButtonTouchedInside.PlaceProduct)
				Unit
			}
			6 -> {
				(target as TextView).visibility = if (value as Boolean) View.VISIBLE else View.GONE
				Unit
			}
			7 -> {
				(target as FragmentSelectWifiBinding).passwordEditText.setText(value as String)
				Unit
			}
			// The Unit cast only checks the emitted value, and tracking is left to the view
			// model's helper.
			8 -> SelectWifiViewModel.trackOtherWifiPressed(target as SelectWifiViewModel, value as Unit)
			9 -> {
				val switcher = target as AutomaticTextSwitcher
				// Wraps an ever-growing tick count around the element list: with 3 elements, tick
				// 7 gives 7 % 3 = 1, the second element. An empty list makes the Long modulo throw
				// ArithmeticException.
				val index = ((value as Long) % switcher.elements.size).toInt()
				switcher.setText(switcher.elements[index])
				Unit
			}
			10 -> {
				(target as SubViewConfiguration).relay.accept((value as CharSequence).toString())
				Unit
			}
			11 -> {
				val reminder = value as Reminder
				val subView = target as ReminderSubView
				// Formats the reminder time with the sub view's context before showing it.
				subView.binding.reminderTimeText.text = formatScheduleTime(reminder.time, subView.context)
				Unit
			}
			12 -> {
				(target as SchedulingErrorNoProductViewModel).trackEvent(SchedulingCustomEvent.ButtonTouchedInside.AssociateProduct)
				Unit
			}
			13 -> {
				// Logs the throwable, then shows the no-content state: the list and loader are
				// hidden and the empty container is shown.
				Timber.a.f(value as Throwable)
				(target as FragmentSchedulingListBinding).apply {
					recyclerView.visibility = View.GONE
					noContentContainer.visibility = View.VISIBLE
					loader.visibility = View.GONE
				}
				Unit
			}
			// Copies the checkbox state onto the schedule and returns the same schedule instance
			// after changing it.
			14 -> (value as Schedule).also { schedule ->
				schedule.isEnabled = (target as SchedulingListProgramViewHolder.SchedulingListProgramCheckData).isChecked
			}
			15 -> {
				(target as AbsRcuActivity).userAgent = value as String
				Unit
			}
			// Returns the URL text paired with the received map, with neither one altered.
			16 -> Pair((target as URL).toString(), value as Map<*, *>)
			17 -> {
				// Passes back the result code from the launched activity, then closes this
				// activity.
				val result = value as GoToActivityResult
				(target as LogIncitementActivity).apply {
					setResult(result.resultCode)
					finish()
				}
				Unit
			}
			18 -> {
				// The page load is tracked only when the value is false, and true does nothing.
				if (!(value as Boolean)) {
					val event = GSPageLoadEvent("ACCOUNT", "Login_Incitement")
					(target as LogIncitementFragment).eventCollector?.trackPageLoad(event)
				}
				Unit
			}
			19 -> {
				val data = value as ProfileFormData
				(target as RcuPersonalInformationViewModel).profileFormStore.update(data)
				RcuPersonalInformationViewModel.RcuPersonalInformationActionResult.AccountInformationShown(data)
			}
			20 -> {
				val dispatcher = target as DralalorUserTrackerEventDispatcher
				val packet = value as TrackerPacket
				// Firebase collection flags are only applied from the main application process
				if (Application.getProcessName() == dispatcher.context.packageName) {
					val collectionEnabled = packet.analyticsEnabled
					FirebaseAnalytics.getInstance(dispatcher.context).setAnalyticsCollectionEnabled(collectionEnabled)
					// Only the Performance call is guarded: a failure is logged at debug level,
					// and the Crashlytics flag is still applied afterwards.
					try {
						FirebasePerformance.getInstance().setPerformanceCollectionEnabled(collectionEnabled)
					} catch (e: Exception) {
						Timber.a.d("Error while trying to enable/disable Firebase Performance, probably because the Firebase SDK is not initialized in the Tuya monitor process.",
							e)
					}
					FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(collectionEnabled)
				}
				// The three flags are read once, so the repository update and the success callback
				// receive the same values.
				val analyticsEnabled = packet.analyticsEnabled
				val personalizationEnabled = packet.personalizationEnabled
				val advertisingEnabled = packet.advertisingEnabled
				// Disposes any consent update still running, so an older packet cannot finish
				// after this newer one.
				dispatcher.consentsUpdateDisposable?.dispose()
				// andThen makes the consent update wait until initialization has completed; an
				// initialization error skips the update and goes to onError.
				val update = dispatcher.initialization.invoke()
					.andThen(dispatcher.trackingRepository.updateConsents(analyticsEnabled, personalizationEnabled, advertisingEnabled))
				// Keeps the new subscription so the next packet can dispose of it.
				dispatcher.consentsUpdateDisposable = update.subscribeBy(
					onError = UserRepositoryCallbacks(19),
					onSuccess = ConsentsAppliedCallback(analyticsEnabled, personalizationEnabled, advertisingEnabled))
				Unit
			}
			21 -> {
				val profile = value as Profile
				// With a user id, returns the sync Completable; without one, returns an error
				// Completable, so callers see a failure instead of an empty success.
				profile.rcuUserId?.let { rcuUserId -> (target as GoogleHomeSyncRepositoryImpl).syncCloudSyncer.sync(rcuUserId) }
					?: Completable.error(Throwable("Fail to retrieve RCU User ID from the user profile."))
			}
			// Returns the receiver's connectivity check result unchanged.
			22 -> (target as InternetConnectivityReceiver).checkInternetConnection()
			23 -> {
				// Acts on the navigation controller only when the value is true; false leaves the
				// screen as it is.
				if (value as Boolean) {
					(target as PlaceProductHelpFragment).findNavController().c()
				}
				Unit
			}
			24 -> {
				// Turns an adapter click into a user intent that carries only the item id.
				val item = value as VoiceAssistantAdapterItem
				(target as VoiceAssistantsListFragment).viewModel
					.onUserIntent(VoiceAssistantsListContract.VoiceAssistantsListUserIntent.ItemClicked(item.itemId))
				Unit
			}
			25 -> {
				with(target as VoiceAssistantsListViewModel) {
					// The boolean chooses between exactly two destination events.
					if (value as Boolean) publishEvent(VoiceAssistantsListContract.VoiceAssistantsListEvent.GoToTeldaVia) else publishEvent(
						VoiceAssistantsListContract.VoiceAssistantsListEvent.GoToAlexaLink)
				}
				Unit
			}
			// Leaves handling of the resume error to the view model's helper.
			26 -> AskPairingCodeViewModel.handleResumeError(target as AskPairingCodeViewModel, value as Throwable)
			27 -> {
				val areCookiesValid = value as Boolean
				// Valid cookies return VALID at once without a reload.
				if (areCookiesValid) {
					Single.just(CheckCookiesValidityUseCase.CookiesValidity.VALID)
				} else {
					// Invalid cookies trigger a reload, but the result is INVALID whether the
					// reload succeeds or fails, so a reload error never reaches the subscriber.
					val validity = CheckCookiesValidityUseCase.CookiesValidity.INVALID
					(target as CheckCookiesValidityUseCaseImpl).cookieManager.reloadCookies()
						.toSingleDefault(validity)
						.onErrorReturnItem(validity)
				}
			}
			28 -> {
				// A date 15 days ago gives true and a date 13 days ago gives false; the target
				// cast only checks the type and is not used afterwards.
				val date = value as DateTime
				target as GetAvailableOtaUpdatePriorityUseCaseImpl
				// True once more than two weeks have passed since the given date
				date.plusWeeks(2).isBeforeNow
			}
			else -> {
				(target as ObserveOtaUpdateStatusUseCaseImpl).otaStatusPoller.start()
				// Returns Unit after starting the poller, whatever start returns.
				Unit
			}
		}
	}
}
