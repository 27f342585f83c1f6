/*
 * Keeps the app's single client-side copy of the robot's status and of its current cleaning task,
 * fed by result-receiver callbacks and by the local update methods, and republishes each change
 * through two BehaviorRelays. Every status change goes through setRobotStatus, which stores the
 * value, notifies the attached activity and pushes Available or Unavailable; task changes go
 * through setCleaningHistoryDetail the same way. Each incoming status is stamped with the strategy
 * mode of the stored task, so storing a new task re-applies the current status. searchIotRobot
 * clears the status before asking the IoT dispatcher to look for the robot, and reset clears state
 * and unregisters the receivers.
 */
package com.zensavo.dralalor.singleton

import android.app.Application
import com.zensavo.dralalor.activities.AbsRobotStatusChangedActivity
import com.zensavo.dralalor.analytics.EventParamKey
import com.zensavo.dralalor.analytics.EventType
import com.zensavo.dralalor.analytics.events.status.RobotStatusEvent
import com.zensavo.dralalor.beans.LocalAutoDustEmptyingFrequency
import com.zensavo.dralalor.beans.LocalCarpetSettings
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalMopDryingDuration
import com.zensavo.dralalor.beans.LocalMopWashFrequency
import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalPairingStatus
import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.beans.branerex_local.LocalWifiStatus
import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.communication.receivers.results.CleaningTaskResultReceiver
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.communication.receivers.results.PairingActionsResultReceiver
import com.zensavo.dralalor.communication.receivers.results.RobotInfoResultReceiver
import com.zensavo.dralalor.communication.rx.debounceIf
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.interfaces.results.CleaningTaskResultInterface
import com.zensavo.dralalor.interfaces.results.IotActionsResultInterface
import com.zensavo.dralalor.interfaces.results.PairingActionsResultInterface
import com.zensavo.dralalor.interfaces.results.RobotInfoResultInterface
import com.zensavo.dralalor.interfaces.results.ZeroConfResultInterface
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import com.zensavo.dralalor.map.permanent.model.task.CleaningTaskType
import com.zensavo.dralalor.map.permanent.model.task.RoomTask
import com.zensavo.dralalor.map.permanent.model.task.RoomTaskState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.utils.WifiUtils
import com.zensavo.modeventcollector.GSEventCollector
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.rx2.asFlow
import java.util.concurrent.TimeUnit

/**
 * Manages and holds the client state of the iot robot.
 *
 * Use the singleton [instance] to get the unique state manager of the app,
 * Use the local data types at the interface of the class: convert the raw data types with the Local
 * variant of the raw types
 */
class RobotStateManager : RobotStateDataSource, RobotInfoResultInterface, ZeroConfResultInterface,
	IotActionsResultInterface, PairingActionsResultInterface, CleaningTaskResultInterface {

	/**
	 * Publishes the stored cleaning task; as a BehaviorRelay it replays the latest value to each
	 * new subscriber, and it holds nothing until setCleaningHistoryDetail first runs.
	 */
	val cleaningTaskAvailabilityRelay: BehaviorRelay<LocalCleaningTaskAvailability> = BehaviorRelay.create()
	/**
	 * Written only by setRobotStatus and read through observeRobotStatus,
	 * robotStatusAvailabilityUpdates and currentRobotState.
	 */
	private val robotStatusAvailabilityRelay: BehaviorRelay<LocalRobotStatusAvailability> = BehaviorRelay.create()
	/**
	 * Written only inside setRobotStatus, so the field and the relay always hold the same status.
	 */
	private var robotStatus: LocalRobotStatus? = null
	/** The last status set, or null when none is known. */
	override val currentStatus: LocalRobotStatus? get() = robotStatus
	/**
	 * Written only inside setCleaningHistoryDetail; its status's strategy mode is copied into each
	 * status set by onRobotStatusReceived and onCleaningHistoryDetail.
	 */
	private var cleaningHistoryDetail: LocalCleaningHistoryDetail? = null
	/**
	 * Used to read the current Wi-Fi SSID in onActionCompleted; reset sets it back to null.
	 */
	var application: Application? = null
	/**
	 * These four receivers are set from outside and unregistered by reset.
	 */
	var cleaningTaskResultReceiver: CleaningTaskResultReceiver? = null
	var robotInfoResultReceiver: RobotInfoResultReceiver? = null
	var iotActionsResultReceiver: IotActionsResultReceiver? = null
	var pairingActionsResultReceiver: PairingActionsResultReceiver? = null
	/**
	 * Called synchronously on every status change, including a change to null.
	 */
	var statusChangedActivity: AbsRobotStatusChangedActivity? = null
	/**
	 * searchIotRobot sends nothing unless this manager reports a current appliance.
	 */
	var iotAppliancesManager: IotAppliancesManager? = null
	var eventCollector: GSEventCollector? = null
	/**
	 * Public, so code outside this class can also set or clear it.
	 */
	var firstStatusReceived: Boolean = false
	var robotInfosActionsDispatcher: RobotInfosActionsDispatcher? = null
	var iotActionsDispatcher: IotActionsDispatcher? = null

	/**
	 * Unavailable stands for a null status; Available wraps the non-null status that was set.
	 */
	abstract class LocalRobotStatusAvailability {
		data object Unavailable : LocalRobotStatusAvailability()
		data class Available(val robotStatus: LocalRobotStatus) : LocalRobotStatusAvailability()
	}

	/**
	 * Mirrors the stored task: Unavailable when it is null, Available wrapping it otherwise.
	 */
	sealed class LocalCleaningTaskAvailability {
		data object Unavailable : LocalCleaningTaskAvailability()
		data class Available(val cleaningTask: LocalCleaningHistoryDetail) : LocalCleaningTaskAvailability()
	}

	override fun onChildLockChanged(enabled: Boolean) {}

	override fun onDoNotDisturbChanged(enabled: Boolean) {}
	override fun onFirmwareVersionsReceived(versions: LocalRobotFirmwareVersions?) {}

	/**
	 * Saves the robot's unique id to the application preferences; null infos are ignored.
	 */
	override fun onRobotInfosReceived(robotInfos: LocalRobotInfos?) {
		robotInfos?.let {
			GSApplicationPrefHelper.setRobotId(it.uniqueId)
		}
	}
	override fun onWifiStatusReceived(wifiStatus: LocalWifiStatus?) {}
	/**
	 * A finished info request starts a new search, which first clears the current status.
	 */
	override fun onInfoRequestDone() = searchIotRobot()

	override fun onCarpetSettingsReceived(carpetSettings: LocalCarpetSettings?) {}

	override fun onEnabledChanged(enabled: Boolean) {}

	override fun onMapDisplayChanged(display: Boolean) {}
	override fun onAutoDustEmptyingFrequencyChanged(autoDustEmptyingFrequency: LocalAutoDustEmptyingFrequency?) {}
	fun onZeroConfStatusChanged(t: LocalPairingStatus?) {}
	override fun onSoundChanged(enabled: Boolean) { }
	override fun onCarpetBoostChanged(enabled: Boolean) { }
	override fun onAutoModeChanged(enabled: Boolean) { }
	override fun onLedChanged(enabled: Boolean) { }
	override fun onPetModeChanged(enabled: Boolean) {}
	/**
	 * Turning the switch on asks for a status check; turning it off does nothing here.
	 */
	override fun onSwitchChanged(enabled: Boolean) {
		if (enabled) robotInfosActionsDispatcher?.launchCheckStatus()
	}

	override fun onMopDryingDurationChanged(mopDryingDuration: LocalMopDryingDuration?) { }

	override fun onMopWashFrequencyChanged(mopWashFrequency: LocalMopWashFrequency?) { }

	override fun onVoiceChanged(enabled: Boolean) {}
	override fun onOptionalFlagReceived(enabled: Boolean?) {}
	override fun onPairingStatusChanged(pairingManagerStatus: LocalPairingStatus?) {

	}
	override fun onPairingStatusReceived(pairingStatus: LocalPairingStatus?) {}

	override fun onPushNotificationPreferenceSet(
		localPushNotificationPreferenceType: LocalPushNotificationPreferenceType,
		enabled: Boolean?
	) {
		// No action required
	}
	override fun onPushNotificationPreferenceChanged(
		localPushNotificationPreferenceType: LocalPushNotificationPreferenceType,
		enabled: Boolean
	) {
		// No action required
	}

	override fun onRoomListReceived(rooms: ArrayList<*>?) {}
	override fun onNightModeChanged(enabled: Boolean) {}
	override fun onMopModeChanged(enabled: Boolean) { }
	override fun onZoneListReceived(zones: ArrayList<*>?) {}
	override fun onFirmwareNameReceived(firmwareName: String?) { }
	override fun onRobotNameReceived(robotName: String?) { }

	override fun onRobotStatusReceived(newRobotStatus: LocalRobotStatus?) {
		// A null status stays null and marks the robot unavailable; a non-null one takes the
		// strategy mode of the stored task.
		setRobotStatus(newRobotStatus?.withStrategyMode(cleaningHistoryDetail))
		// Runs once per robot: the flag is cleared by reset and by a product switch, so the
		// firmware request, the ready notification and the analytics event follow only the first
		// non-null status.
		if (firstStatusReceived.not() &&
			newRobotStatus != null) {
			firstStatusReceived = true
			// The firmware version is requested once, together with the first non-null status.
			robotInfosActionsDispatcher?.send(RobotInfosDictionary.Actions.GET_CURRENT_FIRMWARE_VERSION)
			// Sends the stored status, the one that already carries the strategy mode, not the raw
			// argument.
			robotStatus?.let { robotStatus ->
				robotInfosActionsDispatcher?.send(RobotInfosDictionary.Actions.HANDLE_ROBOT_IS_READY) {
					withExtra(RobotInfosDictionary.Arguments.FIRST_STATUS, robotStatus)
				}
			}
			robotStatus?.mode?.let {
				// This when is an expression over an enum, so it must cover every RobotStatusMode;
				// a new mode needs a branch here. For example DOCKING maps to GO_HOME, LIFTED to
				// LOST and UPGRADING to CHARGING.
				val statusType = when(it) {
                    RobotStatusMode.CLEANING -> RobotStatusEvent.StatusType.CLEANING
					RobotStatusMode.DOCKED_AND_CONTINUE -> RobotStatusEvent.StatusType.CLEANING
					RobotStatusMode.DOCKING_AND_CONTINUE -> RobotStatusEvent.StatusType.CLEANING
					RobotStatusMode.DOCKED_AND_CONTINUE_FOR_WASH_MOP -> RobotStatusEvent.StatusType.CLEANING
					RobotStatusMode.DOCKED_AND_CONTINUE_FOR_COLLECT_DUST -> RobotStatusEvent.StatusType.CLEANING
					RobotStatusMode.DOCKING_WASH_MOP -> RobotStatusEvent.StatusType.CLEANING
					RobotStatusMode.EXPLORING -> RobotStatusEvent.StatusType.CLEANING
					RobotStatusMode.PAUSED -> RobotStatusEvent.StatusType.PAUSE
					RobotStatusMode.DOCKED -> RobotStatusEvent.StatusType.CHARGING
					RobotStatusMode.DISCONNECTED -> RobotStatusEvent.StatusType.PAUSE
					RobotStatusMode.DOCKING -> RobotStatusEvent.StatusType.GO_HOME
					RobotStatusMode.ERROR -> RobotStatusEvent.StatusType.ERROR
					RobotStatusMode.LIFTED -> RobotStatusEvent.StatusType.LOST
					RobotStatusMode.UPGRADING -> RobotStatusEvent.StatusType.CHARGING
					RobotStatusMode.RECOVERY -> RobotStatusEvent.StatusType.CHARGING
					RobotStatusMode.STOPPED -> RobotStatusEvent.StatusType.PAUSE
				}
				// Only the status type is added as a parameter; with no eventCollector set,
				// nothing is tracked.
				val eventModel = RobotStatusEvent(EventType.ROBOT_STATUS.key, "NOT_SPECIFIED")
				eventModel.parameters[EventParamKey.ROBOT_STATUS_TYPE.key] = statusType.value
				eventCollector?.track(eventModel)
			}
		}
	}

	override fun onStateUpdated(update: Boolean) {}

	override fun onCleaningHistoryDetail(newCleaningHistoryDetail: LocalCleaningHistoryDetail?) {
		// Only a current task is kept; a finished or missing one (null, or isCurrent == false)
		// clears the stored detail to null.
		val detailToStore =
			if (newCleaningHistoryDetail != null && newCleaningHistoryDetail.isCurrent) {
				// Non-map tasks are stored as they arrive.
				when(newCleaningHistoryDetail.type) {
					CleaningTaskType.DOCKING, CleaningTaskType.CLEAN_ALL, CleaningTaskType.EXPLORE, CleaningTaskType.CLEAN_SPOT ->
						newCleaningHistoryDetail
					CleaningTaskType.CLEAN_MAP -> {
						when(val mapData = newCleaningHistoryDetail.mapData) {
							is LocalCleaningHistoryDetail.MapData.WithMapId -> {
								// With rooms A and B stored and an update bringing an empty room
								// list, the stored task keeps A and B; a stored task without a map
								// id gives an empty list instead. The map ids of the two tasks are
								// not compared.
								val roomTasks =
									if(mapData.roomTasks.isNotEmpty())
										mapData.roomTasks
									else
										cleaningHistoryDetail?.let {
											when(val map = it.mapData) {
												is LocalCleaningHistoryDetail.MapData.WithMapId -> map.roomTasks
												is LocalCleaningHistoryDetail.MapData.WithGlobalMap -> emptyList<RoomTask>()
												is LocalCleaningHistoryDetail.MapData.NoMapData -> emptyList<RoomTask>()
											}
                                        } ?: mapData.roomTasks

								// toMutableList builds a new list, so the stored task does not
								// share its room list with the incoming detail.
								newCleaningHistoryDetail.copy(
									mapData = LocalCleaningHistoryDetail.MapData.WithMapId(
										mapId = mapData.mapId,
										roomTasks = roomTasks.toMutableList()
									)
								)
                            }
							is LocalCleaningHistoryDetail.MapData.WithGlobalMap -> {
								// Nothing to do
								newCleaningHistoryDetail
							}
							is LocalCleaningHistoryDetail.MapData.NoMapData -> {
								// Nothing to do
								newCleaningHistoryDetail
							}
						}
                    }
				}
			} else null


		// The task is stored first so that the re-stamp below reads it; clearing the task resets
		// the status's strategy mode to UNKNOWN.
		setCleaningHistoryDetail(detailToStore)
		setRobotStatus(robotStatus?.withStrategyMode(cleaningHistoryDetail))
	}

	override fun onActionCompleted() {
		// If the SSID cannot be read or no home SSID is saved, the search below always runs.
		WifiUtils.getCurrentSsid(application)?.let { currentSsid ->
			GSGenericPrefHelper.getPrefs().getString("home_wifi_ssid", null)?.let { savedSsid ->
				val currentSSID = WifiUtils.quoteSsid(currentSsid.lowercase(Locale.getDefault()))
				// Both names are lowercased with the default locale and passed through the same
				// quoteSsid call, so they are compared in one form.
				val savedSSID = WifiUtils.quoteSsid(savedSsid.lowercase(Locale.getDefault()))
				// Still on the home network with a known status: no new search needed
				if (currentSSID == savedSSID && robotStatus !== null) {
					// Skipping the search keeps the current status; a search would first set it to
					// null.
					return
				}
			}
		}
		searchIotRobot()
	}

	override fun onRefreshRequested() {
		searchIotRobot()
	}

	override fun onItemsReceived(items: ArrayList<*>?) {}
	/** Whether the robot's firmware download has ended well, as its last update status says. */
	var isDownloadFirmwareSucceeded: Boolean = false
		private set
	/** Whether the robot is downloading or installing its firmware, as its last update status says. */
	var isDownloadFirmwareInProgress: Boolean = false
		private set

	override fun onOtaUpdatingStatusChanged(t: SharedOtaUpdatingStatus?) {
		// Both flags come from the latest update status alone; a null or any other status sets
		// both to false.
		isDownloadFirmwareSucceeded = t is SharedOtaUpdatingStatus.Done
		isDownloadFirmwareInProgress = t is SharedOtaUpdatingStatus.Updating
	}
	override fun onPairingCandidatesFound(results: ArrayList<*>?) {}
	override fun onPairingMessage(ssid: String) {}
	override fun onPairingError(error: String) {}
	override fun onNamedFlagChanged(flagName: String?, flagValue: Boolean) {}

	/**
	 * Observers first get Unavailable for the status and for the task; the dispatchers, the
	 * appliance manager and the event collector stay set.
	 */
	fun reset() {
		setRobotStatus(null)
		setCleaningHistoryDetail(null)
		firstStatusReceived = false
		robotInfoResultReceiver?.unregister()
		cleaningTaskResultReceiver?.unregister()
		iotActionsResultReceiver?.unregister()
		pairingActionsResultReceiver?.unregister()
		// With no application, onActionCompleted cannot read an SSID and always searches.
		application = null
	}

	/** The robot's statuses as a flow, from the first one known (the home's robot commands read it). */
	val currentRobotState: Flow<LocalRobotStatus>
		get() = robotStatusAvailabilityUpdates().asFlow().filterIsInstance<LocalRobotStatusAvailability.Available>().map { it.robotStatus }

	/** The robot's statuses as they arrive: the available ones of the availability stream. */
	fun observeRobotStatus(): Observable<LocalRobotStatus> =
		robotStatusAvailabilityRelay.ofType(LocalRobotStatusAvailability.Available::class.java).map { it.robotStatus }

	// Shared stream of the robot status availability changes
	override fun robotStatusAvailabilityUpdates(): Observable<LocalRobotStatusAvailability> =
		robotStatusAvailabilityRelay.debounceIf(unit = TimeUnit.MILLISECONDS) {
			it is LocalRobotStatusAvailability.Unavailable
		}

	/**
	 * The field is written before the activity and the relay are told, so code that reads
	 * currentStatus during those calls sees the new value.
	 */
	fun setRobotStatus(newRobotStatus: LocalRobotStatus?) {
		robotStatus = newRobotStatus
		statusChangedActivity?.onRobotStatusChanged(newRobotStatus)
		// robotStatus is a mutable property, so Kotlin cannot smart-cast it, hence the !! in the
		// non-null branch.
		robotStatusAvailabilityRelay.accept(
			when (robotStatus) {
				null -> LocalRobotStatusAvailability.Unavailable
				else -> LocalRobotStatusAvailability.Available(robotStatus!!)
			}
		)
	}

	fun setCleaningHistoryDetail(newCleaningHistoryDetail: LocalCleaningHistoryDetail?) {
		cleaningHistoryDetail = newCleaningHistoryDetail
		// Re-reads the field rather than the argument, but both hold the same value at this point.
		if(cleaningHistoryDetail == null) {
			cleaningTaskAvailabilityRelay.accept(LocalCleaningTaskAvailability.Unavailable)
		} else {
			cleaningTaskAvailabilityRelay.accept(
				LocalCleaningTaskAvailability.Available(cleaningHistoryDetail!!)
			)
		}
	}

	/**
	 * When no status is known, the safe call yields null and the call pushes Unavailable again
	 * instead of creating a status; known statuses keep their strategy mode through copy.
	 */
	fun updateRobotStatusMode(robotStatusMode: RobotStatusMode) {
		setRobotStatus(robotStatus?.copy(mode = robotStatusMode))
	}

	fun updateBatteryStatus(newBatteryStatus: LocalBatteryStatus) {
		setRobotStatus(robotStatus?.copy(chargingState = newBatteryStatus))
	}

	fun updateCleaningMethod(newParameterCleaningMethod: LocalCleaningMethod) {
		setRobotStatus(robotStatus?.copy(cleaningMethod = newParameterCleaningMethod))
	}

	fun updateSuctionPower(newParameterSuctionSystem: LocalVacuumPower) {
		setRobotStatus(robotStatus?.copy(vacuumPower = newParameterSuctionSystem))
	}

	fun updateHumidificationLevel(newParameterHumidificationLevel: LocalMopHumidificationLevel) {
		setRobotStatus(
			robotStatus?.copy(mopHumidificationLevel = newParameterHumidificationLevel)
		)
	}

	/**
	 * The status is cleared even when the checks below stop the search, so it stays null until a
	 * new status arrives.
	 */
	fun searchIotRobot() {
		setRobotStatus(null)
		// Without a saved login the robot cannot be searched, and nothing is sent.
		val username = GSGenericPrefHelper.getPrefs().getString("iot_user_login_parameter", null)
		val appliancesManager = iotAppliancesManager
		if (appliancesManager != null &&
			(appliancesManager.getCurrentAppliance() != null) &&
			username != null) {
			val iotActionsDispatcher = iotActionsDispatcher
			if (iotActionsDispatcher != null) {
				// The search carries the saved login and always asks for automatic reconnection.
				iotActionsDispatcher.send(IotDictionnary.Actions.SEARCH_IOT_ROBOT) {
					withExtra(IotDictionnary.Arguments.USERNAME, username)
					withExtra(IotDictionnary.Arguments.AUTO_RECONNECT_ENABLED, true)
				}
			}
		}
	}

	/**
	 * Records a local CLEAN_MAP task started by the user, with each selected room marked ToClean
	 * and its end time, duration and area set to zero; it does nothing when no status is known,
	 * and it leaves the status's strategy mode as it is.
	 */
	fun startCleaningRooms(mapId: Long, selectedRooms: List<Room>) {
		robotStatus?.let { robotStatus ->
			setCleaningHistoryDetail(
				LocalCleaningHistoryDetail(
					cleanEndTimeInMillis = 0L,
					cleanDurationInMin = 0L,
					cleaningAreaSurfaceInSquareMeter = 0f,
					localRobotStatus = robotStatus,
					mapData = LocalCleaningHistoryDetail.MapData.WithMapId(
						mapId = mapId,
						roomTasks = selectedRooms
							.map { room -> RoomTask(room, RoomTaskState.ToClean) }
							.toMutableList()
					),
					type = CleaningTaskType.CLEAN_MAP,
					source = LocalCleaningHistoryDetail.CleaningSource.USER,
					isCurrent = true
				)
			)
		}
	}

	companion object {
		/**
		 * Created when the companion object is initialised; the callbacks and the setters above
		 * act on this object.
		 */
		@JvmStatic
		val instance: RobotStateManager = RobotStateManager()
		/**
		 * Takes the strategy mode from the status saved inside the task; with no task, or a task
		 * without a status, it becomes UNKNOWN, and every other field of the receiver is kept by
		 * copy.
		 */
		private fun LocalRobotStatus.withStrategyMode(
			cleaningHistoryDetail: LocalCleaningHistoryDetail?
		): LocalRobotStatus {
			val cleaningStrategyMode =
				cleaningHistoryDetail?.localRobotStatus?.cleaningStrategyMode ?: LocalStrategyMode.UNKNOWN

			return copy(cleaningStrategyMode = cleaningStrategyMode)
		}
	}
}
