package com.zensavo.dralalor.map.permanent.zone.zonetypeselection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType

/**
 * The zone type picker: the zone types the robot supports, each opening its zones on the current
 * saved map.
 */
interface ZoneTypeSelectionContract {

    data class ZoneTypeSelectionState(
        val zoneTypeItems: List<ZoneTypeItem>,
        val currentMapName: String
    ) : MviState

    data class ZoneTypeItem(
        val zoneType: ZoneType,
        @DrawableRes val illustrationResId: Int,
        @StringRes val titleResId: Int,
        @StringRes val descriptionResId: Int
    )

    sealed class ZoneTypeSelectionUserIntent : MviUserIntent {
        data class ZoneTypeClicked(val zoneType: ZoneType) : ZoneTypeSelectionUserIntent()
    }

    sealed class ZoneTypeSelectionEvent : MviEvent {
        data class GoToZoneVisualization(val zoneType: ZoneType) : ZoneTypeSelectionEvent()
        data object FinishActivity : ZoneTypeSelectionEvent()
    }
}
