/*
 * Turns remote-control clicks into robot commands and screen launches. Command actions vibrate and
 * send the command through the remote actions dispatcher. Most then push the expected mode,
 * battery or setting into the robot state manager so the widget updates before the robot reports
 * back. Navigation actions only start an activity, without vibration. The class keeps no state of
 * its own; every change goes through the injected collaborators.
 */
package com.zensavo.dralalor.widget.remotecontrol.dispatcher

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.actiondispatcher.RemoteActionsDispatcher
import com.zensavo.dralalor.favorite.edition.FavoriteEditionActivity
import com.zensavo.dralalor.favorite.favoriteslist.FavoritesListActivity
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite
import com.zensavo.dralalor.helpers.valueshelper.GSPermanentMapPrefHelper
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.targetedcleaning.PermanentMapTargetedCleaningActivity
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningActivity
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.spot.CleaningSpotActivity

/**
 * The vibrator may be null; then every action still runs, just without haptic feedback.
 */
class RemoteControlClickDispatcherImpl(private val remoteActionsDispatcher: RemoteActionsDispatcher,
                                       private val permanentMapDataManager: PermanentMapDataManager,
                                       private val robotStateManager: RobotStateManager,
                                       private val vibrator: Vibrator?) : RemoteControlClickDispatcher {

    override fun actionStart(currentStatus: LocalRobotStatus) {
        vibrate()
        // Reuses the status's suction power and cleaning method, so the run uses the settings
        // already held in that status.
        remoteActionsDispatcher.actionClean(currentStatus.vacuumPower, localCleaningMethod = currentStatus.cleaningMethod)

        // So the UI refresh even without feedback from the Robot
        robotStateManager.updateRobotStatusMode(RobotStatusMode.CLEANING)
        // Battery is set to UNCONNECTED along with the mode; the same pair of updates follows each
        // start, resume, pause and stop action.
        robotStateManager.updateBatteryStatus(LocalBatteryStatus.UNCONNECTED)
    }

    override fun actionStartFavorite(favorite: Favorite) {
        vibrate()
        // Favorites start with DEFAULT power and no explicit cleaning method, passing the
        // favorite's map id and its rooms copied into a list.
        remoteActionsDispatcher.actionClean(LocalVacuumPower.DEFAULT, favorite.mapId, favorite.rooms.toList())

        // So the UI refresh even without feedback from the Robot
        robotStateManager.updateRobotStatusMode(RobotStatusMode.CLEANING)
        robotStateManager.updateBatteryStatus(LocalBatteryStatus.UNCONNECTED)
    }

    override fun actionGoToFavoriteEdition(context: Context) {
        FavoritesListActivity.start(context)
    }

    override fun actionGoToFavoriteCreation(context: Context) {
        FavoriteEditionActivity.start(context, "-1")
    }

    override fun actionResume() {
        vibrate()
        remoteActionsDispatcher.actionResumeCleaning()

        // So the UI refresh even without feedback from the Robot
        robotStateManager.updateRobotStatusMode(RobotStatusMode.CLEANING)
        robotStateManager.updateBatteryStatus(LocalBatteryStatus.UNCONNECTED)
    }

    override fun actionPause() {
        vibrate()
        // Pause sends the same stop command as actionStop; the two differ only in the local mode
        // recorded afterwards, PAUSED here and STOPPED there.
        remoteActionsDispatcher.actionStop()

        // So the UI refresh even without feedback from the Robot
        robotStateManager.updateRobotStatusMode(RobotStatusMode.PAUSED)
        robotStateManager.updateBatteryStatus(LocalBatteryStatus.UNCONNECTED)
    }

    override fun actionStop() {
        vibrate()
        remoteActionsDispatcher.actionStop()

        // So the UI refresh even without feedback from the Robot
        robotStateManager.updateRobotStatusMode(RobotStatusMode.STOPPED)
        robotStateManager.updateBatteryStatus(LocalBatteryStatus.UNCONNECTED)
    }

    override fun actionCharging() {
        vibrate()
        remoteActionsDispatcher.actionCharge()

        // So the UI refresh even without feedback from the Robot
        robotStateManager.updateBatteryStatus(LocalBatteryStatus.UNCONNECTED)
        // Here the battery is updated before the mode, the reverse of the other actions, and the
        // predicted mode is DOCKING.
        robotStateManager.updateRobotStatusMode(RobotStatusMode.DOCKING)
    }

    /**
     * Passing DEFAULT does nothing at all: no vibration, no command and no local update.
     */
    override fun actionSetVacuumPower(newPower: LocalVacuumPower) {
        // User has to select one specific value for this setting
        if (newPower != LocalVacuumPower.DEFAULT) {
            vibrate()
            remoteActionsDispatcher.actionSetSuctionSystem(newPower)

            // So the UI refresh even without feedback from the Robot
            robotStateManager.updateSuctionPower(newPower)
        }
    }

    /**
     * Same guard as for suction power, with UNKNOWN as the rejected value.
     */
    override fun actionSetCleaningMethod(newMethod: LocalCleaningMethod) {
        // User has to select one specific value for this setting
        if (newMethod != LocalCleaningMethod.UNKNOWN) {
            vibrate()
            remoteActionsDispatcher.actionSetCleaningMethod(newMethod)

            // So the UI refresh even without feedback from the Robot
            robotStateManager.updateCleaningMethod(newMethod)
        }
    }

    override fun actionLocalize() {
        vibrate()
        // Only sends the command; no mode or battery is predicted locally.
        remoteActionsDispatcher.actionLocalize()
    }

    override fun actionSpot(context: Context) {
        CleaningSpotActivity.start(context)
    }

    override fun actionTemporaryZone(context: Context) {
        // The map id comes from the permanent map data manager here, whereas targeted cleaning
        // reads it from the preference helper.
        TemporaryZoneCleaningActivity.start(context, permanentMapDataManager.currentMapId)
    }

    override fun actionFullCleaning(currentStatus: LocalRobotStatus) {
        vibrate()
        // Unlike actionStart, only the suction power is passed; the cleaning method and any map or
        // rooms are left to actionClean's defaults.
        remoteActionsDispatcher.actionClean(currentStatus.vacuumPower)

        // So the UI refresh even without feedback from the Robot
        robotStateManager.updateRobotStatusMode(RobotStatusMode.CLEANING)
        robotStateManager.updateBatteryStatus(LocalBatteryStatus.UNCONNECTED)
    }

    override fun actionGoToTargetedCleaning(context: Context) {
        context.startActivity(
            Intent(context, PermanentMapTargetedCleaningActivity::class.java)
                .putExtra(PermanentMapTargetedCleaningActivity.EXTRA_SELECTED_MAP_ID, GSPermanentMapPrefHelper.getCurrentMapId())
        )
    }

    /**
     * Gives a 100 ms buzz. Below Android 8.0 (API 26) it uses the duration-only call; from 8.0 on
     * it builds a one-shot effect at amplitude 50 on the 1 to 255 scale.
     */
    private fun vibrate() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            vibrator?.vibrate(100)
        } else {
            val vibrationEffect = VibrationEffect.createOneShot(100, 50)
            vibrator?.vibrate(vibrationEffect)
        }
    }
}
