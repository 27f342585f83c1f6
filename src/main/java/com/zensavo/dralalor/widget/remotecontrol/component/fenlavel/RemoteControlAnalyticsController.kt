/*
 * Turns remote-control interactions into analytics events. A button click arrives as a block
 * identifier plus the selected setting's string id. That id is resolved into the block's own enum
 * and mapped onto a ButtonTouchedInside event, which is sent through AnalyticsHelper or, when it
 * maps to Unknown, only logged. A separate entry point reports a remote level, capped at the
 * shared maximum from the companion constants file. The class holds no state, so calls may come in
 * any order.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.fenlavel

import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.helpers.analytics.AnalyticsHelper
import com.zensavo.dralalor.widget.remotecontrol.RemoteControlConfigurator.BlockId
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.ActionsBlockButtonsType
import com.zensavo.dralalor.widget.remotecontrol.component.block.favorites.FavoritesBlockButtonsType
import timber.log.Timber

/**
 * Stateless, so a single instance can serve every block of the remote control.
 */
class RemoteControlAnalyticsController {

    /**
     * blockSelectedSettingId is read differently per block: as a cleaning-method value, a power
     * value, or a favorites or actions button id.
     */
    fun collectClickEvent(blockId: BlockId, blockSelectedSettingId: String) {
        // Used as an expression, each nested when must be exhaustive, so adding an enum constant
        // fails to compile until it is mapped here.
        val buttonTouchedInside: DralalorCustomEvent.ButtonTouchedInside = when (blockId) {
            BlockId.CLEANING_METHOD -> {
                when (LocalCleaningMethod.getFromValue(blockSelectedSettingId)) {
                    LocalCleaningMethod.RANDOM -> DralalorCustomEvent.ButtonTouchedInside.CleaningMethod.Random
                    LocalCleaningMethod.WALL_FOLLOW -> DralalorCustomEvent.ButtonTouchedInside.CleaningMethod.WallFollow
                    LocalCleaningMethod.SMALL_ROOM_CLEAN -> DralalorCustomEvent.ButtonTouchedInside.CleaningMethod.SmallRoomClean
                    LocalCleaningMethod.SMART -> DralalorCustomEvent.ButtonTouchedInside.CleaningMethod.Smart
                    LocalCleaningMethod.SPOT_SPIRAL -> DralalorCustomEvent.ButtonTouchedInside.CleaningMethod.Spiral
                    // These methods have no dedicated event and fall through to Unknown, so clicks
                    // on them are logged rather than sent.
                    LocalCleaningMethod.STANDBY,
                    LocalCleaningMethod.LEFT_SPIRAL,
                    LocalCleaningMethod.RIGHT_SPIRAL,
                    LocalCleaningMethod.RIGHT_BOW,
                    LocalCleaningMethod.LEFT_BOW,
                    LocalCleaningMethod.PARTIAL_BOW,
                    LocalCleaningMethod.CHARGE_GO,
                    LocalCleaningMethod.MOP,
                    LocalCleaningMethod.DOCK_AUTOMATICALL,
                    LocalCleaningMethod.SLEEP,
                    LocalCleaningMethod.SCHEDULE_CLEAN,
                    LocalCleaningMethod.UNKNOWN -> DralalorCustomEvent.ButtonTouchedInside.Unknown
                }
            }
            BlockId.POWER -> {
                when (LocalVacuumPower.fromValue(blockSelectedSettingId)) {
                    LocalVacuumPower.QUIET -> DralalorCustomEvent.ButtonTouchedInside.VacuumPower.Quiet
                    LocalVacuumPower.ECO -> DralalorCustomEvent.ButtonTouchedInside.VacuumPower.Eco
                    // Two power values share one event, so DEFAULT and NORMAL cannot be told apart
                    // in the analytics data.
                    LocalVacuumPower.DEFAULT,
                    LocalVacuumPower.NORMAL -> DralalorCustomEvent.ButtonTouchedInside.VacuumPower.Default
                    LocalVacuumPower.BOOST -> DralalorCustomEvent.ButtonTouchedInside.VacuumPower.Boost
                }
            }
            BlockId.FAVORITES -> {
                // Only the creation and management buttons are matched by id; any other id, such
                // as a saved favorite, counts as a launch and is never Unknown.
                when (FavoritesBlockButtonsType.getFromId(blockSelectedSettingId)) {
                    FavoritesBlockButtonsType.CREATION -> DralalorCustomEvent.ButtonTouchedInside.Favorite.CreationFromRemote
                    FavoritesBlockButtonsType.MANAGEMENT -> DralalorCustomEvent.ButtonTouchedInside.Favorite.ManagementFromRemote
                    else -> DralalorCustomEvent.ButtonTouchedInside.Favorite.Launch
                }
            }
            BlockId.ACTIONS -> {
                // getFromId can return null here, so an unrecognised action id is handled by the
                // null branch instead of throwing.
                when (ActionsBlockButtonsType.getFromId(blockSelectedSettingId)) {
                    ActionsBlockButtonsType.START -> DralalorCustomEvent.ButtonTouchedInside.Actions.Start
                    ActionsBlockButtonsType.RESUME -> DralalorCustomEvent.ButtonTouchedInside.Actions.Resume
                    ActionsBlockButtonsType.PAUSE -> DralalorCustomEvent.ButtonTouchedInside.Actions.Pause
                    ActionsBlockButtonsType.STOP -> DralalorCustomEvent.ButtonTouchedInside.Actions.Stop
                    ActionsBlockButtonsType.LOCALIZE -> DralalorCustomEvent.ButtonTouchedInside.Actions.Localize
                    ActionsBlockButtonsType.CHARGING -> DralalorCustomEvent.ButtonTouchedInside.Actions.Charging
                    ActionsBlockButtonsType.SPOT -> DralalorCustomEvent.ButtonTouchedInside.Actions.Spot
                    ActionsBlockButtonsType.TEMPORARY_ZONE -> DralalorCustomEvent.ButtonTouchedInside.Actions.TemporaryZone
                    ActionsBlockButtonsType.FULL_CLEANING -> DralalorCustomEvent.ButtonTouchedInside.Actions.FullCleaning
                    ActionsBlockButtonsType.TARGETED -> DralalorCustomEvent.ButtonTouchedInside.Actions.TargetedCleaning
                    null -> DralalorCustomEvent.ButtonTouchedInside.Unknown
                }
            }
        }

        // Unknown is a sentinel and is never sent, so it does not add noise to the collected
        // analytics.
        if (buttonTouchedInside != DralalorCustomEvent.ButtonTouchedInside.Unknown) {
            AnalyticsHelper.sendEvent(buttonTouchedInside)
        } else {
            // The block and raw id are logged so that an unmapped button can be traced back to its
            // source.
            Timber.e("No BUTTON_TOUCHED_INSIDE value found for the last click on a button of the remote control (blockId=%s, blockSelectedSettingId=%s)", blockId, blockSelectedSettingId)
        }
    }

    /**
     * No lower bound is applied: level 5 is sent as 2, while 0 or -1 is sent unchanged.
     */
    fun collectRemoteEvent(level: Int) {
        // Levels above the tracked maximum are reported as the maximum
        val dtLevel = if (level > REMOTE_LEVEL_MAX_FOR_FENLAVEL) {
            REMOTE_LEVEL_MAX_FOR_FENLAVEL
        } else {
            level
        }
        AnalyticsHelper.sendEvent(DralalorCustomEvent.Remote(dtLevel))
    }
}
