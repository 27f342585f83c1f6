/*
 * Declares the MVI types for the cleaning history screen: a state with separate loading, error and
 * valid branches for the history list and for the statistics, one navigation event, and two user
 * intents.
 */
package com.zensavo.dralalor.cleaninghistory

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail

interface CleaningHistoryContract {

    data class CleaningHistoryState(
        val displayMap: Boolean,
        val historyState: HistoryState,
        val statisticsState: StatisticsState
    ) : MviState {
        sealed class HistoryState {
            object Error : HistoryState()
            object Loading : HistoryState()
            /**
             * Items are typed Any, so the list can hold entries of any type.
             */
            data class Valid(val historyList: List<Any>) : HistoryState()
        }

        sealed class StatisticsState {
            object Error : StatisticsState()
            object Loading : StatisticsState()
            /**
             * The statistics arrive already formatted as display strings.
             */
            data class Valid(val distance: String, val useTime: String, val cleanCount: String) : StatisticsState()
        }
    }

    sealed class CleaningHistoryEvent : MviEvent {
        /**
         * Carries the id of the detail to open and the title to show on that screen.
         */
        data class GoToDetail(
            val cleaningHistoryDetailId: String,
            val screenTitle: String
        ) : CleaningHistoryEvent()
    }

    sealed class CleaningHistoryUserIntent : MviUserIntent {
        data class OnClickHistoryItem(val localCleaningHistoryDetail: LocalCleaningHistoryDetail) : CleaningHistoryUserIntent()
        object OnClickReloadButton : CleaningHistoryUserIntent()
    }
}
