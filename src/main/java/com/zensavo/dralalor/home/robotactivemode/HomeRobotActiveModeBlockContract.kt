package com.zensavo.dralalor.home.robotactivemode

import androidx.compose.runtime.internal.StabilityInferred
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeStringResourcesProvider

interface HomeRobotActiveModeBlockContract {

    /**
     * MVI actions that can be done by the View.
     */
    @StabilityInferred(parameters = 0)
    sealed class RobotActiveModeUserIntent : MviUserIntent

    /**
     * MVI events that indicate MVI actions that have been done.
     */
    @StabilityInferred(parameters = 0)
    sealed class RobotActiveModeEvent : MviEvent

    /**
     * MVI state of this feature.
     */
    @StabilityInferred(parameters = 0)
    data class RobotActiveModeState(
        val robotActiveModeLabelsState: RobotActiveModeLabelsState,
        val cleaningStatisticsState: CleaningStatisticsState,
    ) : MviState

    //region MVI state
    //region Labels
    /**
     * State that holds the active mode of a robot, such as "charging", "docking", "cleaning", etc.
     */
    @StabilityInferred(parameters = 0)
    sealed class RobotActiveModeLabelsState {
        /**
         * The active mode is unknown.
         */
        @StabilityInferred(parameters = 0)
        data object Hidden : RobotActiveModeLabelsState()

        /**
         * The active mode is the following one.
         */
        @StabilityInferred(parameters = 0)
        data class Visible(val robotActiveMode: RobotActiveMode) : RobotActiveModeLabelsState()
    }

    /**
     * Contains all the active modes types a robot can have, such as "charging", "docking", "cleaning", etc.
     */
    @StabilityInferred(parameters = 0)
    sealed class RobotActiveMode {
        /**
         * The robot is in charge mode.
         */
        @StabilityInferred(parameters = 0)
        data object Charging : RobotActiveMode()

        /**
         * The robot is in the wash mop mode.
         */
        @StabilityInferred(parameters = 0)
        data object WashingMop : RobotActiveMode()

        /**
         * The robot is in the dust extraction mode.
         */
        @StabilityInferred(parameters = 0)
        data object CollectingDust : RobotActiveMode()

        /**
         * The robot is going back to the charging dock.
         */
        @StabilityInferred(parameters = 0)
        sealed class Docking(open val stringResourcesProvider: RobotShapeStringResourcesProvider) : RobotActiveMode() {

            /**
             * The robot is going back to the charging dock to recharge, then continue.
             */
            @StabilityInferred(parameters = 0)
            data class ToChargeAndContinue(override val stringResourcesProvider: RobotShapeStringResourcesProvider) : Docking(stringResourcesProvider)

            /**
             * The robot is going back to the charging dock to recharge.
             */
            @StabilityInferred(parameters = 0)
            data class ToCharge(override val stringResourcesProvider: RobotShapeStringResourcesProvider) : Docking(stringResourcesProvider)

            /**
             * The robot is going back to the charging dock to wash its mop.
             */
            @StabilityInferred(parameters = 0)
            data class ToWashMop(override val stringResourcesProvider: RobotShapeStringResourcesProvider) : Docking(stringResourcesProvider)
        }

        /**
         * An exploration is being done.
         */
        @StabilityInferred(parameters = 0)
        sealed class Exploration : RobotActiveMode() {
            /**
             * The exploration is in progress.
             */
            @StabilityInferred(parameters = 0)
            data object InProgress : Exploration()

            /**
             * The exploration is paused waiting the user to validate the calculated map.
             */
            @StabilityInferred(parameters = 0)
            data object MapValidation : Exploration()

            /**
             * The exploration is in progress and following its finalization phase.
             */
            @StabilityInferred(parameters = 0)
            data object Finalization : Exploration()

            /**
             * The exploration is in an error state.
             */
            @StabilityInferred(parameters = 0)
            data object Error : Exploration()
        }

        /**
         * A cleaning process is being done.
         */
        @StabilityInferred(parameters = 0)
        sealed class Cleaning : RobotActiveMode() {

            /**
             * The cleaning phase is in progress.
             */
            @StabilityInferred(parameters = 0)
            data object InProgress : Cleaning()

            /**
             * The cleaning is paused.
             */
            @StabilityInferred(parameters = 0)
            data object Paused : Cleaning()

            /**
             * The cleaning is stopped.
             */
            @StabilityInferred(parameters = 0)
            data object Stopped : Cleaning()

            /**
             * The cleaning phase is in progress and following its finalization phase.
             */
            @StabilityInferred(parameters = 0)
            data object Finalization : Cleaning()

            /**
             * The cleaning is in an error state.
             */
            @StabilityInferred(parameters = 0)
            data object Error : Cleaning()

            /**
             * The cleaning is paused waiting the user to validate the calculated map.
             */
            @StabilityInferred(parameters = 0)
            data object MapValidation : Cleaning()
        }
    }
    //endregion

    //region Statistics
    /**
     * State that holds the cleaning statistics of a robot, such as "cleaned surface", "remaining time", etc.
     */
    @StabilityInferred(parameters = 0)
    sealed class CleaningStatisticsState : MviState {
        /**
         * The cleaning statistics are unknown.
         */
        @StabilityInferred(parameters = 0)
        data object Hidden : CleaningStatisticsState()

        /**
         * The cleaning statistics are known.
         */
        @StabilityInferred(parameters = 0)
        sealed class Visible : CleaningStatisticsState() {
            /**
             * The cleaned surface statistics is the following one.
             */
            @StabilityInferred(parameters = 0)
            data class CleanedSurface(val cleanedSurface: Int) : Visible()

            /**
             * The remaining time statistics is the following one.
             */
            @StabilityInferred(parameters = 0)
            data class RemainingTime(val remainingTime: String) : Visible()
        }
    }
    //endregion
    //endregion

}
