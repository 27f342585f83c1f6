/*
 * Declares the MVI contract for the notification center: the events the screen reacts to, the user
 * intents it sends, and the state it renders. The state is the list of adapter items shown.
 * Intents report which notifications were displayed or clicked and confirm the store dialog.
 * Events ask the screen to finish, show dialogs, open the brand store, or navigate to another
 * activity.
 */
package com.zensavo.dralalor.notificationcenter

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.notificationcenter.adapter.NotificationCenterAdapterItem

interface NotificationCenterContract {

    /**
     * Each event is an immutable object or data class, so two equal events compare equal.
     */
    sealed class NotificationCenterEvent : MviEvent {
        data object FinishActivity : NotificationCenterEvent()
        data object ShowRetrieveBrandUrlDialogError : NotificationCenterEvent()

        /**
         * Shows a redirection dialog to the store for the given accessory.
         *
         * @property accessoryType accessory type
         * @property brandLabel the brand label shown in the dialog
         */
        data class ShowStoreRedirectionDialog(
            val accessoryType: Maintenance.MaintenanceType,
            val brandLabel: String
        ) : NotificationCenterEvent()

        data class GoToBrandStore(val brandUrl: String) : NotificationCenterEvent()
        data class ShowSuggestedNoGoZonesAlreadyBeenProcessedDialog(val robotName: String) : NotificationCenterEvent()

        /**
         * Groups the navigation targets a clicked notification can lead to, so one branch can
         * handle every activity launch.
         */
        sealed class GoToActivity : NotificationCenterEvent() {
            data object ThemeSelection : GoToActivity()

            /**
             * The suppression is needed because LocalScheduleTask is passed through as it is and
             * is not guaranteed to be immutable.
             */
            @Suppress("DataClassShouldBeImmutable")
            data class CreateSchedule(val schedule: LocalScheduleTask) : GoToActivity()
            data object AutoDustEmptying : GoToActivity()
            data object AiFeaturesTutorial : GoToActivity()
            /**
             * areaIds may hold null entries, so the receiving screen must handle missing ids.
             */
            data class TargetedCleaning(val mapId: Long, val areaIds: List<Long?>) : GoToActivity()
            data class SuggestedNoGoZones(val mapId: Long, val areaIds: List<Long?>) : GoToActivity()
            data object VoiceAssistants : GoToActivity()
        }
    }

    sealed class NotificationCenterUserIntent : MviUserIntent {
        /**
         * Carries every notification id shown in one batch, not one intent per notification.
         */
        data class NotificationsDisplayed(val notificationIds: ArrayList<Int>) : NotificationCenterUserIntent()
        data class NotificationClicked(val notificationId: Int) : NotificationCenterUserIntent()
        /**
         * Sends back the accessoryType from ShowStoreRedirectionDialog once the user confirms, and
         * it can be followed by GoToBrandStore or ShowRetrieveBrandUrlDialogError.
         */
        data class StoreRedirectionDialogConfirmClicked(
            val accessoryType: Maintenance.MaintenanceType
        ) : NotificationCenterUserIntent()
    }

    /**
     * An empty list is still a valid state and means there are no notifications to show.
     */
    data class NotificationCenterState(
        val notifications: List<NotificationCenterAdapterItem>
    ) : MviState
}
