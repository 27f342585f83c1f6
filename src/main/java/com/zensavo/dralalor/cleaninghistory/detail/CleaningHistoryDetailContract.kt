/*
 * Declares the MVI types for the cleaning history detail screen. The state pairs a map state with
 * text for duration and area and with the cleaning source, vacuum power and robot alert. The map
 * part is Loading first, then Loaded once the entry's data is available. The single event,
 * FinishActivity, is a one-off signal kept apart from the state.
 */
package com.zensavo.dralalor.cleaninghistory.detail

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

interface CleaningHistoryDetailContract {

    /**
     * All user action
     */
    sealed class CleaningHistoryDetailUserIntent : MviUserIntent

    /**
     * All the position the UI can be in
     */
    data class CleaningHistoryDetailState(
        val mapState: MapState,
        val cleanDuration: String,
        val cleanArea: String,
        val cleaningSourceState: LocalCleaningHistoryDetail.CleaningSource,
        val vacuumPower: LocalVacuumPower,
        val robotAlert: LocalRobotAlert
    ) : MviState {
        /**
         * Loaded holds the entry, its polygon map and its room tasks. The cleaning grid may be
         * null, so a Loaded map need not carry one.
         */
        sealed class MapState {
            object Loading : MapState()
            data class Loaded(
                val localCleaningHistoryDetail: LocalCleaningHistoryDetail,
                val polygonGlobalMap: PolygonGlobalMap,
                val cleaningGrid: LocalCleaningGrid?,
                val roomTasks: List<Any>
            ) : MapState()
        }
    }

    /**
     * Events are fired once and are not part of the state. FinishActivity asks the host to close
     * the screen.
     */
    sealed class CleaningHistoryDetailEvent : MviEvent {

        /**
         * Used to finish the activity
         */
        data object FinishActivity : CleaningHistoryDetailEvent()
    }
}
