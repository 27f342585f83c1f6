/*
 * Models what the OTA update sheet shows: hidden, a list of requirements to check before starting,
 * or an update progression that is running, failed or finished. Being sealed, a when over it can
 * cover every case without an else branch.
 */
package com.zensavo.dralalor.otaupdate

import androidx.annotation.DrawableRes
import com.zensavo.modcore.ui.TextResource

sealed class OtaUpdateBottomSheetState {

    data object Hidden : OtaUpdateBottomSheetState()

    data class Requirements(
        val isUpdateSkippable: Boolean,
        val requirements: ArrayList<Requirement>,
        val isStartButtonEnabled: Boolean
    ) : OtaUpdateBottomSheetState() {

        data class Requirement(
            @DrawableRes val iconResId: Int,
            val text: TextResource,
            val helpLink: TextResource?,
            val isValid: Boolean,
            val type: RequirementType
        )

        enum class RequirementType {
            DOCKING, BATTERY, WIFI_CONNECTION, BATTERY_LEVEL
        }
    }

    /**
     * The shared fields are open so each subclass supplies its own values, while callers read them
     * without knowing the subclass.
     */
    sealed class Progression(
        open val isUpdateSkippable: Boolean,
        open val updateProgression: Int
    ) : OtaUpdateBottomSheetState() {

        data class InProgress(
            override val isUpdateSkippable: Boolean,
            override val updateProgression: Int
        ) : Progression(isUpdateSkippable, updateProgression)

        data class Error(
            override val isUpdateSkippable: Boolean,
            override val updateProgression: Int
        ) : Progression(isUpdateSkippable, updateProgression)

        /**
         * Fixed at 100 and not skippable.
         */
        data object Finished : Progression(isUpdateSkippable = false, updateProgression = 100)
    }
}
