/*
 * Drives the Home screen's favorites block in an MVI loop and launches a cleaning run from a
 * favorite. Each Resume starts a collection that combines the selected appliance, its live status,
 * its permanent maps and the current map state. That collection publishes action results, which
 * become partial states, which reduce to Visible or Invisible. User intents expand into navigation
 * or cleaning actions, each followed by an analytics action. Cleaning first checks start
 * requirements, then resolves the favorite's map and rooms before calling the clean use case.
 */
package com.zensavo.dralalor.home.favorites

import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.LogMessages
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionCleanUseCase
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.favorite.repository.FavoriteRepository
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.home.favorites.FavoritesBlockContract.FavoritesBlockEvent
import com.zensavo.dralalor.home.favorites.FavoritesBlockContract.FavoritesBlockState
import com.zensavo.dralalor.home.favorites.FavoritesBlockContract.FavoritesBlockState.Invisible
import com.zensavo.dralalor.home.favorites.FavoritesBlockContract.FavoritesBlockState.Visible
import com.zensavo.dralalor.home.favorites.FavoritesBlockContract.FavoritesBlockUserIntent
import com.zensavo.dralalor.home.favorites.FavoritesBlockViewModel.FavoritesBlockAction
import com.zensavo.dralalor.home.favorites.FavoritesBlockViewModel.FavoritesBlockAction.FetchFavorites
import com.zensavo.dralalor.home.favorites.FavoritesBlockViewModel.FavoritesBlockAction.GoToCreateFavorite
import com.zensavo.dralalor.home.favorites.FavoritesBlockViewModel.FavoritesBlockAction.GoToFavoritesList
import com.zensavo.dralalor.home.favorites.FavoritesBlockViewModel.FavoritesBlockAction.SendCustomAnalyticsEvent
import com.zensavo.dralalor.home.favorites.FavoritesBlockViewModel.FavoritesBlockAction.StartCleaning
import com.zensavo.dralalor.home.favorites.FavoritesBlockViewModel.FavoritesBlockActionResult
import com.zensavo.dralalor.home.favorites.FavoritesBlockViewModel.FavoritesBlockPartialState
import com.zensavo.dralalor.home.startrobotrequirement.AreRequirementsSatisfiedToStartRobotUseCase
import com.zensavo.dralalor.home.startrobotrequirement.StartRobotRequirementState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCase
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull
import timber.log.Timber

/**
 * This ViewModel handles the display of the favorites on the Home page.
 */
class FavoritesBlockViewModel(
    private val observeCurrentIotAppliance: ObserveCurrentIotApplianceUseCase,
    private val observePermanentMaps: ObservePermanentMapsUseCase,
    private val observeCurrentMapState: ObserveCurrentMapStateUseCase,
    private val areRequirementsSatisfiedToStartRobot: AreRequirementsSatisfiedToStartRobotUseCase,
    private val robotActionClean: RobotActionCleanUseCase,
    private val robotStateDataSource: RobotStateManager,
    private val favoriteRepository: FavoriteRepository,
    private val analyticsDelegate: AnalyticsDelegate,
    private val dispatcherProvider: DispatcherProvider,
) : AbsLifecycleObserverMviViewModel<FavoritesBlockUserIntent, FavoritesBlockAction, FavoritesBlockActionResult, FavoritesBlockPartialState, FavoritesBlockState, FavoritesBlockEvent>(false) {

    /**
     * The result depends only on the partial state, so currentState is ignored and each emission
     * fully replaces the previous block content.
     */
    override fun reduce(
        currentState: FavoritesBlockState,
        partialState: FavoritesBlockPartialState,
    ): FavoritesBlockState = when (partialState) {
        // Hiding drops the favorites list entirely; a later FavoritesVisible must carry the full
        // list again.
        FavoritesBlockPartialState.FavoritesHidden -> Invisible
        is FavoritesBlockPartialState.FavoritesVisible -> Visible(
            favorites = partialState.favorites,
        )
    }

    /**
     * The block starts hidden until the first collection after Resume decides otherwise.
     */
    override fun initialState(): FavoritesBlockState = Invisible

    /**
     * Only Resume triggers a fetch, so the favorites collection is started again on every return
     * to the screen.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<FavoritesBlockAction> =
        when (lifecycleEvent) {
            MviLifecycleEvent.Resume -> listOf(FetchFavorites)
            else -> emptyList()
        }

    /**
     * Navigation actions become one-off events rather than state, so they are not replayed when
     * the state is re-rendered.
     */
    override fun handleAction(action: FavoritesBlockAction) {
        when (action) {
            is FetchFavorites -> fetchFavorites()
            is StartCleaning -> startCleaning(action.favoriteId)
            is SendCustomAnalyticsEvent -> analyticsDelegate.sendEvent(action.event)
            GoToFavoritesList -> publishEvent(FavoritesBlockEvent.GoToFavoritesList)
            GoToCreateFavorite -> publishEvent(FavoritesBlockEvent.GoToCreateFavorite)
        }
    }

    /**
     * Each action result maps one-to-one onto the partial state of the same name, carrying the
     * favorites list unchanged.
     */
    override fun onActionResult(actionResult: FavoritesBlockActionResult) {
        when (actionResult) {
            is FavoritesBlockActionResult.FavoritesHidden -> publishPartialState(FavoritesBlockPartialState.FavoritesHidden)
            is FavoritesBlockActionResult.FavoritesVisible -> publishPartialState(FavoritesBlockPartialState.FavoritesVisible(
                favorites = actionResult.favorites,
            ))
        }
    }

    /**
     * Every intent yields its functional action first and its analytics action second, so the
     * analytics event is handled after the navigation or cleaning action has been dispatched.
     */
    override fun actionsForUserIntent(userIntent: FavoritesBlockUserIntent): List<FavoritesBlockAction> {
        return when (userIntent) {
            FavoritesBlockUserIntent.ManageFavoritesClicked -> listOf(
                GoToFavoritesList,
                SendCustomAnalyticsEvent(DralalorBtiEvent.Favorite.ManagementFromHome),
            )
            FavoritesBlockUserIntent.AddFavoriteClicked -> listOf(
                GoToCreateFavorite,
                SendCustomAnalyticsEvent(DralalorBtiEvent.Favorite.CreationFromHome),
            )
            is FavoritesBlockUserIntent.FavoriteClicked -> listOf(
                StartCleaning(userIntent.favoriteId),
                SendCustomAnalyticsEvent(DralalorBtiEvent.Favorite.Launch)
            )
        }
    }

    /**
     * The launched job is registered through addPauseJob, while startCleaning launches its job
     * without it.
     */
    private fun fetchFavorites() {
        addPauseJob(viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            runCatching {
                // Emissions other than Available are filtered out, so while no appliance is
                // available the block keeps its last state.
                observeCurrentIotAppliance()
                    .filterIsInstance<AspiIotApplianceAvailability.Available>()
                    .flatMapLatest { robot ->
                        if (robot.iotAppliance.robotConfig.isFavoriteSupported) {
                            // flatMapLatest drops the previous robot's inner flow when the
                            // appliance changes. combine waits for all three sources to emit once,
                            // then recomputes on any later emission from any of them.
                            combine(
                                robotStateDataSource.robotStatusAvailabilityUpdates().asFlow()
                                    .filterIsInstance<RobotStateManager.LocalRobotStatusAvailability.Available>()
                                    .map {
                                        it.robotStatus
                                    },
                                observePermanentMaps(),
                                observeCurrentMapState(),
                            ) { status: LocalRobotStatus, maps: List<PolygonGlobalMap>, mapState: CurrentMapState ->
                                val isCleaningInProgress = status.mode.robotIsInCleaningSession(
                                    batteryStatus = status.chargingState,
                                )
                                // WaitingNew counts as undefined, so the block stays hidden while
                                // a new map is pending, whereas Unavailable still lets favorites
                                // show.
                                val isMapStateDefined = when (mapState) {
                                    is CurrentMapState.Available, is CurrentMapState.Unavailable -> true
                                    is CurrentMapState.WaitingNew -> false
                                }
                                // Sorting gives a stable order used as the floor number. For
                                // example, maps "b" and "a" sort to ["a","b"], so a favorite on
                                // "b" gets floor 2.
                                val mapIds = maps.map { it.mapId }.sorted()
                                // Any of the three conditions hides the block. Empty maps are
                                // checked explicitly because every favorite would otherwise be
                                // filtered out.
                                if (maps.isEmpty() || isCleaningInProgress || !isMapStateDefined) {
                                    FavoritesBlockActionResult.FavoritesHidden
                                } else {
                                    // The repository is queried again on each combined emission,
                                    // so a status or map change also refreshes the favorites.
                                    runCatching {
                                        // Favorites whose mapId is not among the current maps are
                                        // dropped. floorNumber is null when there is a single map
                                        // and 1-based otherwise.
                                        val favorites = favoriteRepository.getAll().await()
                                            .filter { mapIds.contains(it.mapId) }
                                            .map { favoriteEntity ->
                                                Visible.FavoriteItem(
                                                    id = favoriteEntity.id,
                                                    name = favoriteEntity.name,
                                                    floorNumber = if (mapIds.size > 1) mapIds.indexOf(
                                                        favoriteEntity.mapId
                                                    ) + 1 else null,
                                                )
                                            }
                                        // An empty filtered list still yields Visible, so the
                                        // block is shown with no items rather than hidden.
                                        FavoritesBlockActionResult.FavoritesVisible(
                                            favorites = favorites
                                        )
                                    }.onFailureExceptCancellation {
                                        // Repository failures are contained here and do not reach
                                        // the outer runCatching, so they never hide the block.
                                        Timber.e(LogMessages.buildMessage("FavoritesBlock # An error occurred while fetching favorites: ", it))
                                    }.getOrElse {
                                        // Falls back to an empty list when the favorites cannot be loaded
                                        FavoritesBlockActionResult.FavoritesVisible(
                                            favorites = emptyList(),
                                        )
                                    }
                                }
                            }
                        } else {
                            // Appliances without favorite support hide the block with a single
                            // emission.
                            flowOf(FavoritesBlockActionResult.FavoritesHidden)
                        }
                    }
                    .collect {
                        // Results are published on the IO dispatcher launched above.
                        publishActionResult(it)
                    }
            }.onFailureExceptCancellation {
                // Any other failure in the upstream flows ends the collection and hides the block
                // until the next Resume restarts it.
                publishActionResult(FavoritesBlockActionResult.FavoritesHidden)
            }
        })
    }

    /**
     * Runs as a fire-and-forget coroutine. Every failure, including a favorite that cannot be
     * found, is caught below and only logged, with no event sent to the UI.
     */
    private fun startCleaning(favoriteId: String) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            try {
                // The battery level is included in the requirement check. A NotSatisfied result is
                // forwarded inside the error event so the UI can show the specific reason.
                val canLaunch = areRequirementsSatisfiedToStartRobot(checkBatteryLevel = true)
                if (canLaunch is StartRobotRequirementState.NotSatisfied) {
                    publishEvent(FavoritesBlockEvent.ShowStartCleanError(canLaunch))
                } else {
                    // If no favorite matches the ID, the !! dereferences that follow throw and the
                    // catch block handles it.
                    val favorite = favoriteRepository.findById(favoriteId).awaitSingleOrNull()
                    // Only the first emission of the maps flow is used, giving a snapshot rather
                    // than live updates.
                    val map = observePermanentMaps().first().firstOrNull { it.mapId == favorite!!.mapId }
                    // Rooms are kept only if the favorite lists their roomId. An unknown map gives
                    // an empty room list rather than an error.
                    val rooms = map?.rooms?.filter { room ->
                        favorite!!.rooms.contains(room.roomId)
                    } ?: emptyList()
                    // The clean call is made even when the map was not found, in which case zones
                    // is empty.
                    robotActionClean(
                        duration = favorite!!.mapId,
                        power = LocalVacuumPower.DEFAULT,
                        method = LocalCleaningMethod.UNKNOWN,
                        zones = rooms,
                        fullCleaning = false,
                    )
                    // The launch analytics event is sent only when the favorite's map was found,
                    // with a copy of the selected rooms as an ArrayList.
                    if (map != null) {
                        analyticsDelegate.sendEvent(DralalorCustomEvent.ManualLaunchCleaningTaskEvent.Favorite(ArrayList(rooms)))
                    }
                }
            } catch (error: Throwable) {
                // The message includes the favorite ID and the throwable's text but does not pass
                // the throwable to Timber, so no stack trace is logged.
                Timber.e("FavoritesBlock # An error occurred while starting cleaning from favorite ID $favoriteId: $error")
            }
        }
    }


    /**
     * Partial states mirror the action results exactly and are the only input reduce accepts.
     */
    sealed class FavoritesBlockPartialState : MviPartialState {
        data object FavoritesHidden : FavoritesBlockPartialState()
        data class FavoritesVisible(
            val favorites: List<Visible.FavoriteItem>
        ) : FavoritesBlockPartialState()
    }

    /**
     * Action results are produced by the favorites collection and converted by onActionResult.
     */
    sealed class FavoritesBlockActionResult : MviActionResult {
        data object FavoritesHidden : FavoritesBlockActionResult()
        data class FavoritesVisible(
            val favorites: List<Visible.FavoriteItem>
        ) : FavoritesBlockActionResult()
    }

    /**
     * Actions come from lifecycle events and user intents and are dispatched by handleAction.
     */
    sealed class FavoritesBlockAction : MviAction {
        data object FetchFavorites : FavoritesBlockAction()
        /**
         * Carries only the ID; the favorite itself is read from the repository when the action
         * runs.
         */
        data class StartCleaning(val favoriteId: String) : FavoritesBlockAction()
        /**
         * Restricted to favorite-related analytics events, which are forwarded unchanged to the
         * analytics delegate.
         */
        data class SendCustomAnalyticsEvent(val event: DralalorBtiEvent.Favorite) : FavoritesBlockAction()
        data object GoToFavoritesList : FavoritesBlockAction()
        data object GoToCreateFavorite : FavoritesBlockAction()
    }
}
