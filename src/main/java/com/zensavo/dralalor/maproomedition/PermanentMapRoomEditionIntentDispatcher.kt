/*
 * Turns single-value UI callbacks into view model user intents. `index` picks both the intent type
 * and the cast applied to `value`, so each callback must be wired with the index matching the type
 * it emits.
 */
package com.zensavo.dralalor.maproomedition

import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract.PermanentMapRoomEditionUserIntent

internal class PermanentMapRoomEditionIntentDispatcher(private val fragment: PermanentMapRoomEditionFragment, val index: Int) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        when (index) {
            0 -> fragment.viewModel.onUserIntent(PermanentMapRoomEditionUserIntent.RoomAccessToggled(value as Boolean))
            1 -> fragment.viewModel.onUserIntent(PermanentMapRoomEditionUserIntent.MopAccessToggled(value as Boolean))
            2 -> fragment.viewModel.onUserIntent(PermanentMapRoomEditionUserIntent.DeepModeToggled(value as Boolean))
            3 -> fragment.viewModel.onUserIntent(PermanentMapRoomEditionUserIntent.VacuumPowerSelected(value as LocalVacuumPower))
            4 -> fragment.viewModel.onUserIntent(PermanentMapRoomEditionUserIntent.MopHumidificationLevelSelected(value as LocalMopHumidificationLevel))
            else -> fragment.viewModel.onUserIntent(PermanentMapRoomEditionUserIntent.NewRoomNameEntered(value as String))
        }
    }
}
