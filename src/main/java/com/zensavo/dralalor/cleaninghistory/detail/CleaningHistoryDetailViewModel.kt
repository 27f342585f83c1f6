/*
 * Shows the details of one cleaning-history entry, chosen by the id given at construction, and
 * closes the screen when that entry cannot be shown. On the Create lifecycle event a single load
 * action runs on the IO dispatcher. It fetches the entry, resolves its map either from the entry's
 * embedded global map or from the first list of permanent maps, and formats duration and area as
 * display strings. Success publishes one partial state, which the reducer turns into the full
 * screen state. A missing entry, an unresolvable map or a failed load publishes FinishActivity
 * instead.
 */
package com.zensavo.dralalor.cleaninghistory.detail

import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.cleaninghistory.detail.usecase.GetCleaningHistoryDetailByIdUseCase
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.utils.DateUtils
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlinx.coroutines.flow.firstOrNull
import java.util.concurrent.TimeUnit

internal class CleaningHistoryDetailViewModel(
    private val historyDetailId: String,
    private val getCleaningHistoryDetailByIdUseCase: GetCleaningHistoryDetailByIdUseCase,
    private val observePermanentMapsUseCase: ObservePermanentMapsUseCase,
    private val dispatcherProvider: DispatcherProvider
) :
    AbsMviViewModel<
            CleaningHistoryDetailContract.CleaningHistoryDetailUserIntent,
            CleaningHistoryDetailViewModel.CleaningHistoryDetailAction,
            CleaningHistoryDetailViewModel.CleaningHistoryDetailActionResult,
            CleaningHistoryDetailViewModel.CleaningHistoryDetailPartialState,
            CleaningHistoryDetailContract.CleaningHistoryDetailState,
            CleaningHistoryDetailContract.CleaningHistoryDetailEvent>(
        false
    ) {

    /**
     * Returns null when the entry has no map data, its global map lacks a polygon, or no permanent
     * map matches its map id; the caller treats null as a reason to close the screen.
     */
    private suspend fun tryToGetMapState(historyDetail: LocalCleaningHistoryDetail): CleaningHistoryDetailContract.CleaningHistoryDetailState.MapState? {
        return when (val mapData = historyDetail.mapData) {
            is LocalCleaningHistoryDetail.MapData.NoMapData -> null
            is LocalCleaningHistoryDetail.MapData.WithGlobalMap -> {
                val polygonGlobalMap = mapData.polygonGlobalMap ?: return null
                val cleaningGrid = mapData.cleaningGrid
                // A global-map entry carries no room tasks, so an empty list is passed.
                CleaningHistoryDetailContract.CleaningHistoryDetailState.MapState.Loaded(
                    historyDetail,
                    polygonGlobalMap,
                    cleaningGrid,
                    arrayListOf()
                )
            }

            is LocalCleaningHistoryDetail.MapData.WithMapId -> {
                // Reads only the first emitted list of permanent maps and searches it by map id;
                // if the flow ends without emitting, firstOrNull yields null and this returns
                // null.
                val map =
                    observePermanentMapsUseCase.invoke().firstOrNull()?.find { it.mapId == mapData.mapId }
                        ?: return null
                // Permanent maps come without a cleaning grid, so null is passed and the entry's
                // room tasks are used instead.
                CleaningHistoryDetailContract.CleaningHistoryDetailState.MapState.Loaded(
                    historyDetail,
                    map,
                    null,
                    mapData.roomTasks
                )
            }
        }
    }

    /**
     * The map stays Loading and the duration and area texts stay empty until a
     * CleaningHistoryDetailLoaded partial state arrives.
     */
    override fun initialState() = CleaningHistoryDetailContract.CleaningHistoryDetailState(
        CleaningHistoryDetailContract.CleaningHistoryDetailState.MapState.Loading,
        "",
        "",
        LocalCleaningHistoryDetail.CleaningSource.UNKNOWN,
        LocalVacuumPower.DEFAULT,
        LocalRobotAlert.NoAlert
    )

    override fun handleAction(action: CleaningHistoryDetailAction) {
        when (action) {
            CleaningHistoryDetailAction.GetCleaningHistoryDetail -> {
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    runCatching {
                        val historyDetail = getCleaningHistoryDetailByIdUseCase.getCleaningHistoryDetailById(historyDetailId)
                            ?: run{
                                publishEvent(CleaningHistoryDetailContract.CleaningHistoryDetailEvent.FinishActivity)
                                return@runCatching
                            }
                        // A failure while loading the map is treated like a missing map
                        val mapState = runCatching { tryToGetMapState(historyDetail) }.getOrNull()

                        if (mapState != null) {
                            val robotStatus = historyDetail.localRobotStatus
                            // Duration is converted from minutes to seconds before formatting,
                            // e.g. 45 minutes becomes 2700 seconds; area is truncated by toInt, so
                            // 12.7 becomes "12 m²".
                            publishPartialState(
                                CleaningHistoryDetailPartialState.CleaningHistoryDetailLoaded(
                                    mapState,
                                    DateUtils.formatDuration(TimeUnit.MINUTES.toSeconds(historyDetail.cleanDurationInMin)),
                                    "${historyDetail.cleaningAreaSurfaceInSquareMeter.toInt()} m\u00b2",
                                    historyDetail.source,
                                    robotStatus.vacuumPower,
                                    robotStatus.alert
                                )
                            )
                        } else {
                            publishEvent(CleaningHistoryDetailContract.CleaningHistoryDetailEvent.FinishActivity)
                        }
                    }.onFailureExceptCancellation { error ->
                        Timber.d("CleaningHistoryDetail # Error retrieving cleaning history detail by id $error")
                        // Failures passed to this handler, such as an exception from the detail
                        // use case, are logged at debug level and close the screen like a missing
                        // entry.
                        publishEvent(CleaningHistoryDetailContract.CleaningHistoryDetailEvent.FinishActivity)
                    }
                }
            }
        }
    }

    /**
     * No action result is produced by this view model, so there is nothing to handle.
     */
    override fun onActionResult(actionResult: CleaningHistoryDetailActionResult) {

    }

    /**
     * Only Create triggers a load, so the detail is fetched once per Create event and is not
     * refreshed on later lifecycle events.
     */
    override fun actionsForLifecycleEvent(
        lifecycleEvent: MviLifecycleEvent
    ): List<CleaningHistoryDetailAction> {
        return when (lifecycleEvent) {
            MviLifecycleEvent.Create -> {
                listOf(CleaningHistoryDetailAction.GetCleaningHistoryDetail)
            }
            else -> {
                listOf()
            }
        }
    }

    /**
     * The screen defines no user interaction that leads to an action.
     */
    override fun actionsForUserIntent(userIntent: CleaningHistoryDetailContract.CleaningHistoryDetailUserIntent) =
        listOf<CleaningHistoryDetailAction>()

    /**
     * The new state is built entirely from the partial state and ignores currentState, so every
     * field is replaced at once.
     */
    override fun reduce(
        currentState: CleaningHistoryDetailContract.CleaningHistoryDetailState,
        partialState: CleaningHistoryDetailPartialState
    ): CleaningHistoryDetailContract.CleaningHistoryDetailState {
        return when (partialState) {
            is CleaningHistoryDetailPartialState.CleaningHistoryDetailLoaded -> {
                CleaningHistoryDetailContract.CleaningHistoryDetailState(
                    partialState.mapState,
                    partialState.cleanDuration,
                    partialState.cleanArea,
                    partialState.cleaningSourceState,
                    partialState.vacuumPower,
                    partialState.robotAlert
                )
            }
        }
    }

    sealed class CleaningHistoryDetailAction : MviAction {
        data object GetCleaningHistoryDetail : CleaningHistoryDetailAction()
    }

    /**
     * Carries no data and is never created here; it only fills the result type parameter of the
     * base class.
     */
    class CleaningHistoryDetailActionResult : MviActionResult

    sealed class CleaningHistoryDetailPartialState : MviPartialState {
        /**
         * Holds already formatted display strings, so the reducer copies values without further
         * work.
         */
        data class CleaningHistoryDetailLoaded constructor(
            val mapState: CleaningHistoryDetailContract.CleaningHistoryDetailState.MapState,
            val cleanDuration: String,
            val cleanArea: String,
            val cleaningSourceState: LocalCleaningHistoryDetail.CleaningSource,
            val vacuumPower: LocalVacuumPower,
            val robotAlert: LocalRobotAlert
        ) : CleaningHistoryDetailPartialState()
    }

}
