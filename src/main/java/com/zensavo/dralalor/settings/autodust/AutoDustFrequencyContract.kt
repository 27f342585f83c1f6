package com.zensavo.dralalor.settings.autodust

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.modcore.ui.TextResource

/**
 * MVI contract of the auto-dust emptying frequency screen: the frequencies the user picks from,
 * the list with the one the robot holds ticked, and the snack bar shown when a change fails.
 */
interface AutoDustFrequencyContract {

    enum class AutoDustFrequency { LIGHT, BALANCED, HIGH, MAX }

    sealed class AutoDustFrequencyUserIntent : MviUserIntent {
        data class AutoDustFrequencySelected(val frequency: AutoDustFrequency) : AutoDustFrequencyUserIntent()
        data object SnackBarShowed : AutoDustFrequencyUserIntent()
    }

    data class AutoDustFrequencyState(
        val items: List<AutoDustFrequencyItem>,
        val snackBarState: SnackBarState,
    ) : MviState {
        data class AutoDustFrequencyItem(
            val title: TextResource,
            val description: TextResource,
            val isSelected: Boolean,
            val type: AutoDustFrequency,
        )

        sealed class SnackBarState {
            data object None : SnackBarState()
            data object SendSettingError : SnackBarState()
        }
    }

    sealed class AutoDustFrequencyEvent : MviEvent
}
