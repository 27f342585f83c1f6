/*
 * Drives a robot's home map screen on an MVI base class. Lifecycle events and user intents become
 * actions, each action becomes an Observable of action results, onActionResult turns each result
 * into a partial state, and reduce folds partial states into the screen state; navigation and
 * dialogs leave through publishEvent instead of state. Create starts the streams for
 * notifications, robot status, cleaning task, cleaning grid and robot position, while Resume
 * watches the current map id, fetches maps and checks feedback conditions. The status stream
 * toggles two tracking flags so that robot commands are sent only on transitions, and onCleared
 * switches both off. reduce reads the current map id and robot status live, so it can drop grids
 * and positions that belong to another map.
 */
package com.zensavo.dralalor.home.permanentmap

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.LocalStatusAlertCode
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.actiondispatcher.PermanentMapActionsDispatcher
import com.zensavo.dralalor.communication.rx.PermanentMapRxActionsDispatcher
import com.zensavo.dralalor.feedback.ShouldShowInAppFeedbackUseCase
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.home.HomeActivityLaunchedManager
import com.zensavo.dralalor.home.alert.AlertViewConfiguration
import com.zensavo.dralalor.home.permanentmap.PermanentMapHomeContract.RobotPositionState
import com.zensavo.dralalor.home.permanentmap.PermanentMapHomeViewModel.PermanentMapHomeAction.*
import com.zensavo.dralalor.home.permanentmap.PermanentMapHomeViewModel.PermanentMapHomeActionResult.*
import com.zensavo.dralalor.home.permanentmap.PermanentMapHomeViewModel.PermanentMapHomeActionResult.CurrentMapSwitched.*
import com.zensavo.dralalor.home.permanentmap.PermanentMapHomeViewModel.PermanentMapHomeActionResult.MapFetched.*
import com.zensavo.dralalor.home.permanentmap.PermanentMapHomeViewModel.PermanentMapHomePartialState.*
import com.zensavo.dralalor.iot.config.RobotAssetSuffix
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.map.common.component.MapRobotLiveComponent.RobotPositionStatus
import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataSource
import com.zensavo.dralalor.map.permanent.model.task.RoomTask
import com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.datasource.MultiFloorTipOffAlreadyDisplayedDataSource
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PMCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.usecase.GetAllTemporaryMapsUseCase
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterUtils
import com.zensavo.dralalor.notificationcenter.usecase.CreateSuggestedNotificationsUseCase
import com.zensavo.dralalor.service.timevent.TimeEventDataSource
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.utils.DateUtils
import com.zensavo.modcore.extension.rx.exhaustive
import com.zensavo.modcore.ui.TextResource.Companion.fromResourceId
import com.zensavo.modcore.ui.TextResource.Companion.fromString
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observable.empty
import io.reactivex.Observable.just
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import java.util.Calendar
import kotlinx.coroutines.rx2.rxSingle
import org.joda.time.DateTime
import timber.log.Timber

/**
 * robotName may be null; wherever it reaches the UI (the temporary map dialog and the alert
 * configuration), an empty string is used instead.
 */
@Suppress("LargeClass", "TooManyFunctions")
class PermanentMapHomeViewModel(
    private val permanentMapActionsDispatcher: PermanentMapActionsDispatcher,
    private val permanentMapRxActionsDispatcher: PermanentMapRxActionsDispatcher,
    private val robotStateDataSource: RobotStateManager,
    private val permanentMapDataSource: PermanentMapDataSource,
    private val timeEventDataSource: TimeEventDataSource,
    private val notificationCenterRepository: NotificationCenterRepository,
    private val multiFloorTipOffAlreadyDisplayedDataSource: MultiFloorTipOffAlreadyDisplayedDataSource,
    private val getRobotConfig: GetRobotConfigUseCase,
    private val robotName: String?,
    private val createSuggestedNotifications: CreateSuggestedNotificationsUseCase,
    private val homeActivityLaunchedManager: HomeActivityLaunchedManager,
    private val shouldShowInAppFeedback: ShouldShowInAppFeedbackUseCase,
    private val getAllTemporaryMaps: GetAllTemporaryMapsUseCase,
    private val analyticsDelegate: AnalyticsDelegate) :
    AbsMviViewModel<
            PermanentMapHomeContract.PermanentMapHomeUserIntent
            , PermanentMapHomeViewModel.PermanentMapHomeAction
            , PermanentMapHomeViewModel.PermanentMapHomeActionResult
            , PermanentMapHomeViewModel.PermanentMapHomePartialState
            , PermanentMapHomeContract.PermanentMapHomeState
            , PermanentMapHomeContract.PermanentMapHomeEvent>() {

  /**
   * Code of the last alert dismissed by the user. A non-error alert with this code is not shown again
   * until the robot reports [LocalRobotAlert.NoAlert], which resets this value to null.
   * Error alerts are always shown.
   */
  private var lastDismissedAlert: LocalStatusAlertCode? = null

  // True while the robot has been asked to report its position. Only
  // setRobotPositionTrackingEnabled changes it, so each enable or disable command is sent once per
  // transition and not on every status update.
  private var isPositionTrackingEnabled: Boolean = false
  // True while the robot has been asked to report its cleaning grid. Only
  // setRobotCleaningGridTrackingEnabled changes it, under the same once-per-transition rule as
  // position tracking.
  private var isCleaningGridTrackingEnabled: Boolean = false

  // Read through on every access, so the status checks and reduce see the latest status held by
  // RobotStateManager; it is null until a status is known.
  private val currentStatus: LocalRobotStatus?
    get() = robotStateDataSource.currentStatus

  // Read on every access from the data source. The fetch and observe paths treat -1 as "no current
  // map".
  private val currentMapId: Long
    get() = permanentMapDataSource.currentMapId

  // Stops both kinds of tracking when the view model is cleared; if they were never enabled, the
  // setters send nothing.
  override fun onCleared() {
    super.onCleared()
    setRobotPositionTrackingEnabled(false)
    setRobotCleaningGridTrackingEnabled(false)
  }

  override fun initialState(): PermanentMapHomeContract.PermanentMapHomeState {
    // The robot config can be null, in which case the asset suffix falls back to S40.
    val robotConfig = getRobotConfig()

    // The screen starts with the map in progress state, no badge, no alert and placeholder
    // statistics text until a cleaning task and grid arrive.
    return PermanentMapHomeContract.PermanentMapHomeState(
        robotAssetSuffix = robotConfig?.robotAssetSuffix ?: RobotAssetSuffix.S40,
        currentFloorName = "",
        notificationBadgeText = null,
        mapContainerState = PolygonMapViewContainer.MapViewContainerState.PROGRESS_STATE,
        isGoToCustomizeFloorVisible = false,
        isCleaningStatisticsVisible = false,
        isMultiFloorSelectionVisible = false,
        robotCleaningState = PermanentMapHomeContract.RobotCleaningState(
            remainingTimeText = fromResourceId(R.string.home_statistics_map_default_value),
            cleanedSurfaceText = fromResourceId(R.string.home_statistics_map_default_value)),
        robotPositionState = RobotPositionState.Hidden,
        alertViewState = PermanentMapHomeContract.AlertViewState.Hidden,
        isExploreViewVisible = false)
  }

  override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<PermanentMapHomeAction> {
    return when (lifecycleEvent) {
      // Observation actions started on Create; each one becomes a long-running stream in
      // actionToActionResult.
      MviLifecycleEvent.Create -> listOf(
          ObserveNotificationCenterNewEvents,
          ObserveRobotStatusChanged,
          ObserveRobotCleaningTaskChanged,
          ObserveRobotCleaningGridChanged,
          ObserveRobotPositionChanged)
      // On Resume the current map id is observed again and maps are fetched without forcing, so a
      // non-empty cache is reused instead of asking the robot.
      MviLifecycleEvent.Resume -> listOf(
          ObserveCurrentMapChanged, FetchMaps(forceFetchFromRobot = false), CheckAppFeedbackConditions)
      else -> super.actionsForLifecycleEvent(lifecycleEvent)
    }
  }

  // Several intents give two actions: the navigation or check action first, then an analytics
  // event. AlertClicked gives no action, and AlertDismissed forwards its identifier through
  // SaveAlertDismissed.
  override fun actionsForUserIntent(userIntent: PermanentMapHomeContract.PermanentMapHomeUserIntent): List<PermanentMapHomeAction> {
    return when (userIntent) {
      is PermanentMapHomeContract.PermanentMapHomeUserIntent.NotificationIconClicked -> {
        listOf(GoToNotificationCenter)
      }
      is PermanentMapHomeContract.PermanentMapHomeUserIntent.CustomizeFloorClicked -> {
        listOf(
            GoToCustomizeFloor,
            SendAnalyticsBtiEvent("map_edition")
        )
      }
      is PermanentMapHomeContract.PermanentMapHomeUserIntent.SwitchFloorClicked -> {
        listOf(
            GoToFloorSelection,
            SendAnalyticsBtiEvent("multi_floor_change_from_home")
        )
      }
      is PermanentMapHomeContract.PermanentMapHomeUserIntent.StartExploreClicked -> {
        listOf(
            CheckTemporaryMapOrGoToExplore,
            SendAnalyticsBtiEvent("map_creation")
        )
      }
      is PermanentMapHomeContract.PermanentMapHomeUserIntent.RetryToGetMapClicked -> {
        // Retry always goes to the robot, even when maps are already cached.
        listOf(FetchMaps(forceFetchFromRobot = true))
      }
      is PermanentMapHomeContract.PermanentMapHomeUserIntent.TemporaryMapSuggestionPopupConfirmationClicked.Confirmed -> listOf(
          SendAnalyticsBtiEvent("recover_map_popup"),
          GoToTemporaryMapResolution(userIntent.temporaryMap)
      )
      is PermanentMapHomeContract.PermanentMapHomeUserIntent.TemporaryMapSuggestionPopupConfirmationClicked.Declined -> listOf(
          SendAnalyticsBtiEvent("exploration_popup"),
          GoToExplore
      )
      is PermanentMapHomeContract.PermanentMapHomeUserIntent.AlertClicked -> emptyList()
      is PermanentMapHomeContract.PermanentMapHomeUserIntent.AlertDismissed -> SaveAlertDismissed(userIntent.identifier).toList()
    }
  }

  override fun actionToActionResult(action: PermanentMapHomeAction): Observable<PermanentMapHomeActionResult> {
    return when (action) {
      is FetchMaps -> {
        // Cached path, taken when maps are cached and the fetch is not forced. It waits for an
        // available robot status, then builds suggested notifications from the cached maps.
        // doFinally runs on completion, error or disposal. Finally it emits one cleaning grid
        // result. This path emits no MapFetched result, so the map container state is left to
        // ObserveCurrentMapChanged.
        if (permanentMapDataSource.allPermanentMaps.isNotEmpty() && !action.forceFetchFromRobot) {
          waitForRobotReady()
              .doFinally {
                createSuggestedNotificationsAndCheckRedirection(permanentMapDataSource.allPermanentMaps.values.toList())
              }
              .andThen(getLastCleaningGridActionResult())
        } else {
          // Robot path. It waits for an available status, asks the robot for all maps, builds
          // notifications on success, and then pairs the maps with the first current map id the
          // data source emits.
          waitForRobotReady()
              .andThen(permanentMapRxActionsDispatcher.actionGetAllMaps()
                  .doOnSuccess { createSuggestedNotificationsAndCheckRedirection(it) })
              .flatMap { maps -> permanentMapDataSource.mapIdObservable.firstOrError().map { maps to it } }
              .toObservable()
              .flatMap { (maps, currentMapId) ->
                val currentMap = maps.firstOrNull { it.mapId == currentMapId }
                // Three outcomes are possible. Example: with maps id 3 and id 5 and current id 5
                // valid, the result is CurrentMapLoaded(mapCount 2). With current id -1 and two
                // maps, it is CurrentMapLoadFailed(2). With no maps, it is NoMapFoundInRobot,
                // whose mapCount of 0 later makes the explore view visible.
                if (currentMapId != -1L && currentMap != null && currentMap.isValid()) {
                  // The LoadMap event is published before the result, telling the view which map
                  // id to draw.
                  publishEvent(PermanentMapHomeContract.PermanentMapHomeEvent.LoadMap(currentMapId))
                  // The tutorial is considered only when exactly one map exists.
                  sendMultiFloorTutorialEventIfNeeded(maps.size)
                  // After the loaded result, the robot's last cleaning grid is appended; a failure
                  // there is swallowed, so it cannot turn a loaded map into MapFetchingFailed.
                  just<PermanentMapHomeActionResult>(
                      MapFetchingSucceeded.CurrentMapLoaded(
                          mapCount = maps.size,
                          floorName = currentMap.floorName,
                          isRobotInCleaningSession = currentStatus?.isInCleaningSession() ?: false))
                      .concatWith(
                          permanentMapRxActionsDispatcher.actionGetLastRobotCleaningGrid()
                              .map { RobotCleaningGridChanged(cleaningGrid = it) }
                              .toObservable()
                              .onErrorResumeNext(empty()))
                } else {
                  if (maps.isEmpty()) {
                    just<PermanentMapHomeActionResult>(MapFetchingSucceeded.NoMapFoundInRobot)
                  } else {
                    just<PermanentMapHomeActionResult>(MapFetchingSucceeded.CurrentMapLoadFailed(mapCount = maps.size))
                  }
                }
              }
              .doOnError(Timber::e)
              .onErrorReturnItem(MapFetchingFailed)
              .startWith(MapFetchingInProgress)
        }
      }
      is ObserveCurrentMapChanged -> {
        // distinctUntilChanged stops a repeated map id from reloading the same map. Nothing is
        // emitted while the map cache is empty, so an id that arrives before any fetch is ignored.
        // A valid current map publishes LoadMap and emits NewCurrentMapLoaded followed by one
        // cleaning grid; -1, an unknown id or an invalid map gives NewCurrentMapLoadFailed with
        // the cached count. An error is logged and also becomes NewCurrentMapLoadFailed, which
        // ends the stream.
        permanentMapDataSource.mapIdObservable
            .distinctUntilChanged()
            .flatMap { currentMapId ->
              if (permanentMapDataSource.allPermanentMaps.isEmpty()) return@flatMap empty<PermanentMapHomeActionResult>()

              if (currentMapId != -1L && permanentMapDataSource.allPermanentMaps[currentMapId]?.isValid() == true) {
                publishEvent(PermanentMapHomeContract.PermanentMapHomeEvent.LoadMap(currentMapId))
                just<PermanentMapHomeActionResult>(
                    NewCurrentMapLoaded(
                        mapCount = permanentMapDataSource.allPermanentMaps.size,
                        floorName = permanentMapDataSource.allPermanentMaps[currentMapId]?.floorName ?: "",
                        isRobotInCleaningSession = currentStatus?.isInCleaningSession() ?: false))
                    .concatWith(getLastCleaningGridActionResult())
              } else {
                just<PermanentMapHomeActionResult>(
                    NewCurrentMapLoadFailed(mapCount = permanentMapDataSource.allPermanentMaps.size))
              }
            }
            .doOnError(Timber::e)
            .onErrorReturnItem(NewCurrentMapLoadFailed(mapCount = permanentMapDataSource.allPermanentMaps.size))
            .cast(PermanentMapHomeActionResult::class.java)
      }
      is ObserveNotificationCenterNewEvents -> {
        // Only the number of new notifications is forwarded; reduce turns it into the badge text.
        notificationCenterRepository.getNewNotificationEventObservable()
            .map { newNotifications ->
              NewNotificationCountChanged(count = newNotifications.size)
            }
      }
      is ObserveRobotStatusChanged -> {
        // Unavailable or unknown availability is treated as a null status, and every consumer
        // below handles null as "no robot information". distinctUntilChanged skips emissions that
        // are equal to the previous one.
        robotStateDataSource.robotStatusAvailabilityUpdates()
            .distinctUntilChanged()
            .map { robotStatusAvailability ->
              val robotStatus = when (robotStatusAvailability) {
                is RobotStateManager.LocalRobotStatusAvailability.Unavailable -> null
                is RobotStateManager.LocalRobotStatusAvailability.Available -> robotStatusAvailability.robotStatus
                else -> null
              }

              // These side effects run inside map, once per distinct status. Position tracking
              // follows isRobotPositionAvailableFromStatus, and grid tracking is on whenever the
              // charging state is UNCONNECTED.
              setRobotPositionTrackingEnabled(isEnabled = isRobotPositionAvailableFromStatus(robotStatus))
              setRobotCleaningGridTrackingEnabled(isEnabled = robotStatus?.chargingState == LocalBatteryStatus.UNCONNECTED)

              // Error alerts are always shown; other alerts are hidden only when their code
              // matches the last dismissed one. Example: after the user dismisses code X, a
              // warning X stays hidden, an error X is shown, and a NoAlert clears the dismissal so
              // the next warning X shows again.
              val showAlert = when (val alert = robotStatus?.alert) {
                is LocalRobotAlert.Alert -> alert.criticality == LocalRobotAlert.Alert.Criticality.ERROR ||
                    lastDismissedAlert != alert.alertCode
                is LocalRobotAlert.NoAlert, null -> false
              }

              // The reset runs after showAlert is computed, so it only affects later statuses.
              if (robotStatus?.alert is LocalRobotAlert.NoAlert) {
                lastDismissedAlert = null
              }

              // GoToExplore is published on every distinct status emitted while the robot is
              // exploring.
              if (robotStatus?.mode == RobotStatusMode.EXPLORING) {
                publishEvent(PermanentMapHomeContract.PermanentMapHomeEvent.GoToExplore)
              }

              // When showAlert is true the alert, and so the status, is non-null, and
              // toAlertViewState returns a Visible state; otherwise Hidden is sent explicitly.
              RobotStatusChanged(
                  robotStatus = robotStatus,
                  alertViewState = if (showAlert) robotStatus.toAlertViewState() else PermanentMapHomeContract.AlertViewState.Hidden)
            }
      }
      is ObserveRobotCleaningTaskChanged -> {
        // An unavailable task becomes null, which reduce renders as the placeholder remaining time
        // and no targeted zones.
        robotStateDataSource.cleaningTaskAvailabilityRelay
            .map { cleaningTaskAvailability ->
              val cleaningTask = when (cleaningTaskAvailability) {
                is RobotStateManager.LocalCleaningTaskAvailability.Unavailable -> null
                is RobotStateManager.LocalCleaningTaskAvailability.Available -> cleaningTaskAvailability.cleaningTask
              }
              RobotCleaningTaskChanged(cleaningTask = cleaningTask)
            }
      }
      is ObserveRobotCleaningGridChanged -> {
        // Grids from every map are passed through; reduce keeps only the one for the current map.
        permanentMapDataSource.robotCleaningGridObservable
            .map { cleaningGrid ->
              RobotCleaningGridChanged(cleaningGrid = cleaningGrid)
            }
      }
      is ObserveRobotPositionChanged -> {
        // An unavailable position becomes null, which reduce turns into a hidden robot marker.
        permanentMapDataSource.robotPositionObservable
            .map { robotPositionAvailability ->
              val robotPosition = when (robotPositionAvailability) {
                is PermanentMapDataManager.LocalRobotPositionAvailability.Unavailable -> null
                is PermanentMapDataManager.LocalRobotPositionAvailability.Available -> robotPositionAvailability.robotPosition
              }
              RobotPositionChanged(robotPosition = robotPosition)
            }
      }
      is SaveAlertDismissed -> {
        // The identifier is used as an index into LocalStatusAlertCode.values(). An out-of-range
        // index records nothing, but AlertDismissed is still emitted, so the alert is hidden in
        // both cases.
        LocalStatusAlertCode.values().getOrNull(action.identifier)
            ?.let {
              lastDismissedAlert = it
            }

        Observable.just(AlertDismissed)
      }
      is GoToNotificationCenter -> {
        // The navigation actions below only publish an event and emit no result, so state is
        // unchanged.
        publishEvent(PermanentMapHomeContract.PermanentMapHomeEvent.GoToNotificationCenter)
        Observable.empty()
      }
      is GoToCustomizeFloor -> {
        // The map id is read when the click is handled, so it is the current one at that moment.
        publishEvent(PermanentMapHomeContract.PermanentMapHomeEvent.GoToCustomizeFloor(mapId = currentMapId))
        Observable.empty()
      }
      is GoToFloorSelection -> {
        publishEvent(PermanentMapHomeContract.PermanentMapHomeEvent.GoToFloorSelection)
        Observable.empty()
      }
      is GoToExplore -> {
        publishEvent(PermanentMapHomeContract.PermanentMapHomeEvent.GoToExplore)
        Observable.empty()
      }
      is CheckTemporaryMapOrGoToExplore -> {
        // A loading dialog is shown on subscribe and hidden on success or error through doOnEvent.
        // No temporary maps leads to GoToExplore, and otherwise the first one is offered for
        // resolution. On error the user is sent to explore and the stream emits MapFetchingFailed,
        // which onActionResult turns into the map error state. Success emits no result because of
        // ignoreElement.
        getAllTemporaryMaps()
            .doOnSubscribe { publishEvent(PermanentMapHomeContract.PermanentMapHomeEvent.ShowDialog.TemporaryMapFetchInProgress) }
            .doOnEvent { _, _ -> publishEvent(PermanentMapHomeContract.PermanentMapHomeEvent.HideLoadingDialog) }
            .doOnError {
              publishEvent(PermanentMapHomeContract.PermanentMapHomeEvent.GoToExplore)
              Timber.e(it)
            }
            .doOnSuccess { temporaryMaps ->
              publishEvent(
                  if (temporaryMaps.isEmpty()) {
                    PermanentMapHomeContract.PermanentMapHomeEvent.GoToExplore
                  } else {
                    PermanentMapHomeContract.PermanentMapHomeEvent.AskForTemporaryMapResolution(
                        temporaryMap = temporaryMaps.first(),
                        robotName = robotName ?: "")
                  })
            }
            .ignoreElement()
            .toObservable<PermanentMapHomeActionResult>()
            .onErrorReturnItem(MapFetchingFailed)
      }
      is GoToTemporaryMapResolution -> {
        publishEvent(PermanentMapHomeContract.PermanentMapHomeEvent.GoToTemporaryMapResolution(action.temporaryMap))
        Observable.empty()
      }
      is SendAnalyticsBtiEvent -> {
        // Analytics only; the action produces no result.
        analyticsDelegate.sendButtonTouchInside(action.paramAction)
        Observable.empty()
      }
      is CheckAppFeedbackConditions -> {
        // The suspend use case runs through rxSingle. When it returns true, the current time is
        // saved as the last feedback time before LaunchAppFeedback is published. doOnError only
        // logs, so an error still propagates out of this stream.
        rxSingle { shouldShowInAppFeedback() }
            .doOnError { Timber.e(it) }
            .flatMapObservable { shouldShow ->
              if (shouldShow) {
                timeEventDataSource.saveTime(TimeEventDataSource.TimeEventType.LAST_APP_FEEDBACK_TIME,
                    DateTime.now().millis)
                publishEvent(PermanentMapHomeContract.PermanentMapHomeEvent.LaunchAppFeedback)
              }
              Observable.empty<PermanentMapHomeActionResult>()
            }
      }
    }
  }

  // The subscription is held in the view model's disposables. Whether creation succeeds or fails,
  // doFinally sends the user to the notification center if the home screen was opened from a smart
  // notification, then clears that flag so later fetches do not redirect again.
  private fun createSuggestedNotificationsAndCheckRedirection(maps: List<PermanentGlobalMap>) {
    addToDisposables(createSuggestedNotifications(maps)
        .doFinally {
          if (homeActivityLaunchedManager.isLaunchedFromSmartNotification) {
            publishEvent(PermanentMapHomeContract.PermanentMapHomeEvent.GoToNotificationCenter)
            homeActivityLaunchedManager.isLaunchedFromSmartNotification = false
          }
        }
        .subscribeBy(
            onError = { Timber.e(it) }))
  }

  // Every action result maps to exactly one partial state; exhaustive makes the when fail to
  // compile if a result type is left out.
  override fun onActionResult(actionResult: PermanentMapHomeActionResult) {
    @Suppress("IMPLICIT_CAST_TO_ANY")
    when (actionResult) {
      is NewNotificationCountChanged -> {
        publishPartialState(NewNotificationCountState(count = actionResult.count))
      }
      is RobotStatusChanged -> {
        publishPartialState(NewRobotStatusState(
            robotStatus = actionResult.robotStatus,
            alertViewState = actionResult.alertViewState))
      }
      is RobotCleaningTaskChanged -> {
        publishPartialState(NewRobotCleaningTaskState(cleaningTask = actionResult.cleaningTask))
      }
      is RobotCleaningGridChanged -> {
        publishPartialState(NewRobotCleaningGridState(cleaningGrid = actionResult.cleaningGrid))
      }
      is RobotPositionChanged -> {
        publishPartialState(NewRobotPositionState(robotPosition = actionResult.robotPosition))
      }
      is AlertDismissed -> {
        publishPartialState(NewAlertViewState(alertViewState = PermanentMapHomeContract.AlertViewState.Hidden))
      }
      is MapFetchingInProgress -> {
        publishPartialState(NewCurrentMapState(
            mapState = PolygonMapViewContainer.MapViewContainerState.PROGRESS_STATE))
      }
      is MapFetchingSucceeded -> {
        // Only CurrentMapLoaded carries a floor name and a cleaning flag. The other outcomes pass
        // null, which reduce turns into an empty floor name and a hidden customize button.
        publishPartialState(NewCurrentMapState(
            mapState = when (actionResult) {
              is MapFetchingSucceeded.CurrentMapLoaded -> PolygonMapViewContainer.MapViewContainerState.MAPVIEW_VISIBLE_STATE
              is MapFetchingSucceeded.NoMapFoundInRobot -> PolygonMapViewContainer.MapViewContainerState.HIDE_ALL
              is MapFetchingSucceeded.CurrentMapLoadFailed -> PolygonMapViewContainer.MapViewContainerState.ERROR_STATE
            },
            floorName = (actionResult as? MapFetchingSucceeded.CurrentMapLoaded)?.floorName,
            mapCount = actionResult.mapCount,
            isRobotInCleaningSession = (actionResult as? MapFetchingSucceeded.CurrentMapLoaded)?.isRobotInCleaningSession))
      }
      is MapFetchingFailed -> {
        // No map count is passed, so reduce hides both the multi-floor selector and the explore
        // view, since a null count is not 0.
        publishPartialState(NewCurrentMapState(
            mapState = PolygonMapViewContainer.MapViewContainerState.ERROR_STATE))
      }
      is NewCurrentMapLoaded -> {
        publishPartialState(NewCurrentMapState(
            mapState = PolygonMapViewContainer.MapViewContainerState.MAPVIEW_VISIBLE_STATE,
            floorName = actionResult.floorName,
            mapCount = actionResult.mapCount,
            isRobotInCleaningSession = actionResult.isRobotInCleaningSession))
      }
      is NewCurrentMapLoadFailed -> {
        publishPartialState(NewCurrentMapState(
            mapState = PolygonMapViewContainer.MapViewContainerState.ERROR_STATE,
            mapCount = actionResult.mapCount))
      }
    }.exhaustive
  }

  // Each branch copies only the fields its partial state concerns, so the rest of the screen state
  // is kept.
  override fun reduce(currentState: PermanentMapHomeContract.PermanentMapHomeState,
                      partialState: PermanentMapHomePartialState): PermanentMapHomeContract.PermanentMapHomeState {
    return when (partialState) {
      is NewNotificationCountState -> {
        // A count of zero removes the badge; any other count is formatted by
        // NotificationCenterUtils.
        currentState.copy(
            notificationBadgeText = if (partialState.count == 0) null
            else NotificationCenterUtils.getNotificationCenterBadgeText(partialState.count))
      }
      is NewRobotStatusState -> {
        // The elvis operator binds tighter than &&, so a null status gives false for both flags.
        // Example: a cleaning robot with the map visible shows the statistics and hides the
        // customize button; with the map not visible, both are hidden.
        val isCleaningVisible = partialState.robotStatus?.isInCleaningSession() ?: false &&
            currentState.mapContainerState == PolygonMapViewContainer.MapViewContainerState.MAPVIEW_VISIBLE_STATE
        val isNotCleaningVisible = partialState.robotStatus?.let { !it.isInCleaningSession() } ?: false &&
            currentState.mapContainerState == PolygonMapViewContainer.MapViewContainerState.MAPVIEW_VISIBLE_STATE
        // The existing marker is kept only while the status still allows a position; otherwise it
        // is hidden at once, without waiting for a position update.
        val robotPositionState =
            if (isRobotPositionAvailableFromStatus(partialState.robotStatus)) currentState.robotPositionState
            else RobotPositionState.Hidden

        currentState.copy(
            isGoToCustomizeFloorVisible = isNotCleaningVisible,
            isCleaningStatisticsVisible = isCleaningVisible,
            robotPositionState = robotPositionState,
            alertViewState = partialState.alertViewState ?: currentState.alertViewState)
      }
      is NewRobotCleaningTaskState -> {
        // The remaining time is the sum of the room tasks' remaining times, with null counted as 0
        // and only for map data WithMapId; it is treated as seconds and truncated to whole
        // minutes. Example: room tasks of 600 s and 150 s give 750 s, which is 12 minutes. A null
        // task shows the placeholder text.
        val cleaningTask = partialState.cleaningTask
        val remainingTime = when {
          cleaningTask == null -> fromResourceId(R.string.home_statistics_map_default_value)
          else -> {
            val remainingTime = (cleaningTask.mapData as? LocalCleaningHistoryDetail.MapData.WithMapId)
                ?.roomTasks?.sumOf { it.remainingTime(Calendar.getInstance()) ?: 0 } ?: 0
            val timeInMinutes = TimeUnit.SECONDS.toMinutes(remainingTime.toLong())
            fromString(DateUtils.formatMinutes(timeInMinutes))
          }
        }
        currentState.copy(
            robotCleaningState = currentState.robotCleaningState.copy(
                remainingTimeText = remainingTime,
                cleaningTask = cleaningTask,
                limitedZoneIds = getTargetedZonesToBeCleaned(cleaningTask)
                    ?.map { it.roomId }))
      }
      is NewRobotCleaningGridState -> {
        // A grid is drawn only when its map id equals the current map, but the cleaned surface
        // text is computed from every incoming grid.
        val cleaningGrid =
            if (partialState.cleaningGrid.mapId == currentMapId) partialState.cleaningGrid
            else null
        // The surface is cellSize times the number of cleaned cells, divided by 1000 and
        // truncated. Example: a cell size of 50 with 300 cleaned cells gives 15000 / 1000 = 15,
        // shown as "15 m²".
        val cleanedSurface = ((partialState.cleaningGrid.cellSize *
            partialState.cleaningGrid.alreadyCleaned.size) / 1000).toInt()

        currentState.copy(
            robotCleaningState = currentState.robotCleaningState.copy(
                cleanedSurfaceText = fromString("$cleanedSurface m\u00B2"),
                robotCleaningGrid = cleaningGrid))
      }
      is NewRobotPositionState -> {
        // The robot marker needs all three: a mode with a position status, a non-null position and
        // a position on the current map. Example: in DOCKED mode the status is null, so the marker
        // is hidden.
        val status = currentStatus?.mode?.toRobotPositionStatus()
        val position = partialState.robotPosition

        currentState.copy(
            robotPositionState = if (position != null && status != null && position.mapId == currentMapId) {
              RobotPositionState.Visible(status, position)
            } else {
              RobotPositionState.Hidden
            })
      }
      is NewCurrentMapState -> {
        // The multi-floor selector needs a visible map and more than one map. The customize button
        // needs a visible map and an explicit false cleaning flag, so null hides it. The grid and
        // robot marker are cleared so the previous map's overlay is not drawn until new updates
        // arrive. The explore view appears only for a count of exactly 0, as with
        // NoMapFoundInRobot.
        val isMultiFloor = partialState.mapState == PolygonMapViewContainer.MapViewContainerState.MAPVIEW_VISIBLE_STATE &&
            (partialState.mapCount ?: 0) > 1
        val isNotCleaningVisible = partialState.mapState == PolygonMapViewContainer.MapViewContainerState.MAPVIEW_VISIBLE_STATE &&
            partialState.isRobotInCleaningSession == false

        currentState.copy(
            currentFloorName = partialState.floorName ?: "",
            mapContainerState = partialState.mapState,
            isMultiFloorSelectionVisible = isMultiFloor,
            isGoToCustomizeFloorVisible = isNotCleaningVisible,
            robotCleaningState = currentState.robotCleaningState.copy(robotCleaningGrid = null),
            robotPositionState = RobotPositionState.Hidden,
            isExploreViewVisible = partialState.mapCount == 0)
      }
      is NewAlertViewState -> {
        currentState.copy(
            alertViewState = partialState.alertViewState)
      }
    }
  }

  /**
   * Completes once the robot status becomes available.
   */
  private fun waitForRobotReady(): Completable {
    // firstOrError fails if the status stream completes before any Available value; that error
    // reaches the fetch's error handling.
    return robotStateDataSource.robotStatusAvailabilityUpdates()
        .filter { it is RobotStateManager.LocalRobotStatusAvailability.Available }
        .firstOrError()
        .ignoreElement()
  }

  private fun getLastCleaningGridActionResult(): Observable<PermanentMapHomeActionResult> {
    // Takes a single grid; if the stream errors, or completes with no grid, nothing is emitted and
    // no error is raised.
    return permanentMapDataSource.robotCleaningGridObservable
        .firstOrError()
        .map {
          RobotCleaningGridChanged(cleaningGrid = it)
        }
        .toObservable()
        .onErrorResumeNext(empty())
        .cast(PermanentMapHomeActionResult::class.java)
  }

  private fun sendMultiFloorTutorialEventIfNeeded(mapCount: Int) {
    // The tutorial is shown at most once. The flag is stored before the event is published, and
    // only a single-map setup qualifies.
    if (!multiFloorTipOffAlreadyDisplayedDataSource.wasAlreadyDisplayed() && mapCount == 1) {
      multiFloorTipOffAlreadyDisplayedDataSource.setAlreadyDisplayed(true)
      publishEvent(PermanentMapHomeContract.PermanentMapHomeEvent.GoToMultiFloorTutorial)
    }
  }

  /**
   * Marks the position tracking as enabled or disabled.
   * Updates the enabled check by triggering an action to the robot if necessary.
   */
  private fun setRobotPositionTrackingEnabled(isEnabled: Boolean) {
    when {
      // Example: statuses CLEANING, CLEANING, DOCKED send one check command at the first status
      // and one disable command at DOCKED; the repeated CLEANING sends nothing.
      isEnabled && !isPositionTrackingEnabled -> {
        isPositionTrackingEnabled = true
        permanentMapActionsDispatcher.actionCheckRobotPosition()
      }
      !isEnabled && isPositionTrackingEnabled -> {
        isPositionTrackingEnabled = false
        permanentMapActionsDispatcher.actionDisableCheckRobotPosition()
      }
    }
  }

  /**
   * Marks the cleaning grid tracking as enabled or disabled.
   * Updates the enabled check by triggering an action to the robot if necessary.
   */
  private fun setRobotCleaningGridTrackingEnabled(isEnabled: Boolean) {
    when {
      // Works like position tracking: a command goes to the robot only when the requested value
      // differs from the stored flag.
      isEnabled && !isCleaningGridTrackingEnabled -> {
        isCleaningGridTrackingEnabled = true
        permanentMapActionsDispatcher.actionCheckRobotCleaningGrid()
      }
      !isEnabled && isCleaningGridTrackingEnabled -> {
        isCleaningGridTrackingEnabled = false
        permanentMapActionsDispatcher.actionDisableCheckRobotCleaningGrid()
      }
    }
  }

  @Suppress("ComplexMethod")
  private fun isRobotPositionAvailableFromStatus(robotStatus: LocalRobotStatus?): Boolean {
    // Position is always hidden if the robot is connected
    if (robotStatus?.chargingState != LocalBatteryStatus.UNCONNECTED) return false

    // A null status has a null charging state, so it has already returned false above; after that,
    // only the listed moving, paused, stopped, lifted or error modes allow a position.
    return when (robotStatus?.mode) {
      // Position is visible only in some states
      RobotStatusMode.CLEANING,
      RobotStatusMode.DOCKING,
      RobotStatusMode.STOPPED,
      RobotStatusMode.PAUSED,
      RobotStatusMode.LIFTED,
      RobotStatusMode.ERROR -> true
      // Position is hidden in other states
      RobotStatusMode.DOCKED,
      RobotStatusMode.EXPLORING,
      RobotStatusMode.DISCONNECTED,
      RobotStatusMode.RECOVERY,
      RobotStatusMode.UPGRADING -> false
      else -> false
    }
  }

  // Returns the rooms in TEMPORARY_ZONE state from the task's room tasks. It returns null for a
  // null task, for map data that is not WithMapId, or when no room matches.
  private fun getTargetedZonesToBeCleaned(cleaningTask: LocalCleaningHistoryDetail?): List<Room>? =
      cleaningTask
          ?.let { (it.mapData as? LocalCleaningHistoryDetail.MapData.WithMapId)?.roomTasks }
          ?.map(RoomTask::room)
          ?.filter { listOf(RoomState.TEMPORARY_ZONE).contains(it.roomState) }
          ?.ifEmpty { null }

  // DOCKING shares the CLEANING marker, and LIFTED shares the ERROR marker. Other modes return
  // null, which hides the marker in reduce.
  private fun RobotStatusMode.toRobotPositionStatus(): RobotPositionStatus? = when (this) {
    RobotStatusMode.CLEANING, RobotStatusMode.DOCKING -> RobotPositionStatus.CLEANING
    RobotStatusMode.STOPPED -> RobotPositionStatus.STOP
    RobotStatusMode.PAUSED -> RobotPositionStatus.PAUSE
    RobotStatusMode.LIFTED, RobotStatusMode.ERROR -> RobotPositionStatus.ERROR
    else -> null
  }

  // A null status gives null, NoAlert gives Hidden, and any Alert gives a Visible state built from
  // that alert and the robot name.
  private fun LocalRobotStatus?.toAlertViewState(): PermanentMapHomeContract.AlertViewState? {
    return if (this == null) return null
    else {
      when (val alert = alert) {
        is LocalRobotAlert.NoAlert -> PermanentMapHomeContract.AlertViewState.Hidden
        is LocalRobotAlert.Alert -> PermanentMapHomeContract.AlertViewState.Visible(
            alertViewConfiguration = AlertViewConfiguration.fromAlert(alert = alert, robotName = robotName ?: ""))
      }
    }
  }

  //region MVI Objects

  sealed class PermanentMapHomeAction : MviAction {
    /**
     * forceFetchFromRobot skips the map cache in actionToActionResult.
     */
    data class FetchMaps(val forceFetchFromRobot: Boolean) : PermanentMapHomeAction()
    /**
     * identifier is read as an index into LocalStatusAlertCode.values().
     */
    data class SaveAlertDismissed(val identifier: Int) : PermanentMapHomeAction()

    object ObserveNotificationCenterNewEvents : PermanentMapHomeAction()
    object ObserveCurrentMapChanged : PermanentMapHomeAction()
    object ObserveRobotStatusChanged : PermanentMapHomeAction()
    object ObserveRobotCleaningTaskChanged : PermanentMapHomeAction()
    object ObserveRobotCleaningGridChanged : PermanentMapHomeAction()
    object ObserveRobotPositionChanged : PermanentMapHomeAction()

    object GoToCustomizeFloor : PermanentMapHomeAction()
    object GoToFloorSelection : PermanentMapHomeAction()
    object GoToNotificationCenter : PermanentMapHomeAction()
    object GoToExplore : PermanentMapHomeAction()
    object CheckTemporaryMapOrGoToExplore : PermanentMapHomeAction()
    data class GoToTemporaryMapResolution(val temporaryMap: PermanentGlobalMap) : PermanentMapHomeAction()

    object CheckAppFeedbackConditions : PermanentMapHomeAction()

    data class SendAnalyticsBtiEvent(val paramAction: String) : PermanentMapHomeAction()
  }

  sealed class PermanentMapHomeActionResult : MviActionResult {
    data class NewNotificationCountChanged(val count: Int) : PermanentMapHomeActionResult()

    data class RobotStatusChanged(
        val robotStatus: LocalRobotStatus?,
        val alertViewState: PermanentMapHomeContract.AlertViewState?) :
        PermanentMapHomeActionResult()

    data class RobotCleaningTaskChanged(val cleaningTask: LocalCleaningHistoryDetail?) :
        PermanentMapHomeActionResult()

    data class RobotCleaningGridChanged(val cleaningGrid: PMCleaningGrid) : PermanentMapHomeActionResult()

    data class RobotPositionChanged(val robotPosition: LocalRobotPosition?) : PermanentMapHomeActionResult()

    object AlertDismissed : PermanentMapHomeActionResult()

    /**
     * Results of a map fetch: a progress marker, the three success outcomes and a single failure,
     * each reduced to a map container state.
     */
    sealed class MapFetched : PermanentMapHomeActionResult() {
      object MapFetchingInProgress : MapFetched()

      /**
       * mapCount is shared by every success outcome and feeds the multi-floor and explore
       * visibility; NoMapFoundInRobot fixes it at 0.
       */
      sealed class MapFetchingSucceeded(open val mapCount: Int) : MapFetched() {
        data class CurrentMapLoaded(
            override val mapCount: Int,
            val floorName: String,
            val isRobotInCleaningSession: Boolean) :
            MapFetchingSucceeded(mapCount)

        /**
         * Successfully fetched the map from the robot but couldn't load it
         */
        data class CurrentMapLoadFailed(override val mapCount: Int) : MapFetchingSucceeded(mapCount)

        /**
         * Successfully fetched the map from the robot but there was no map found
         */
        object NoMapFoundInRobot : MapFetchingSucceeded(0)
      }

      /**
       * Unable to fetch the maps from the robot
       */
      object MapFetchingFailed : MapFetched()
    }

    /**
     * Results of a change of the current map id, reduced like the fetch outcomes:
     * NewCurrentMapLoaded shows the map and NewCurrentMapLoadFailed shows the error state.
     */
    sealed class CurrentMapSwitched(open val mapCount: Int) : PermanentMapHomeActionResult() {
      data class NewCurrentMapLoaded(
          override val mapCount: Int,
          val floorName: String,
          val isRobotInCleaningSession: Boolean) :
          CurrentMapSwitched(mapCount)

      data class NewCurrentMapLoadFailed(override val mapCount: Int) : CurrentMapSwitched(mapCount)
    }
  }

  sealed class PermanentMapHomePartialState : MviPartialState {
    data class NewNotificationCountState(val count: Int) :
        PermanentMapHomePartialState()

    data class NewRobotStatusState(
        val robotStatus: LocalRobotStatus?,
        val alertViewState: PermanentMapHomeContract.AlertViewState?) :
        PermanentMapHomePartialState()

    data class NewRobotCleaningTaskState(val cleaningTask: LocalCleaningHistoryDetail?) :
        PermanentMapHomePartialState()

    data class NewRobotCleaningGridState(val cleaningGrid: PMCleaningGrid) : PermanentMapHomePartialState()

    data class NewRobotPositionState(val robotPosition: LocalRobotPosition?) : PermanentMapHomePartialState()

    /**
     * Only mapState is required. Leaving the others null gives an empty floor name, hides the
     * multi-floor selector and the customize button, and keeps the explore view hidden.
     */
    data class NewCurrentMapState(
        val mapState: PolygonMapViewContainer.MapViewContainerState,
        val floorName: String? = null,
        val mapCount: Int? = null,
        val isRobotInCleaningSession: Boolean? = null) :
        PermanentMapHomePartialState()

    data class NewAlertViewState(
        val alertViewState: PermanentMapHomeContract.AlertViewState) :
        PermanentMapHomePartialState()
  }

  //endregion
}
