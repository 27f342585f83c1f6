/*
 * Groups the state, user intents and events of the multi-map bottom sheet for the MVI
 * architecture, where intents are user clicks and events are navigation requests.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.selection

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

interface MultiMapBottomSheetModalContract {
    /**
     * Holds the maps to show and the selected map id, which may be null.
     */
    data class MultiMapBottomSheetModalState(
        val maps: List<PolygonGlobalMap>,
        val selectedMapId: Long?
    ) : MviState

    /**
     * Data objects, so each intent is a single shared instance.
     */
    sealed class MultiMapBottomSheetModalUserIntent : MviUserIntent {
        data object ManageMapsClicked : MultiMapBottomSheetModalUserIntent()
        data object AddMapClicked : MultiMapBottomSheetModalUserIntent()
    }

    sealed class MultiMapBottomSheetModalEvent : MviEvent {
        data object GoToManageMaps : MultiMapBottomSheetModalEvent()
        data object GoToAddMap : MultiMapBottomSheetModalEvent()
    }
}
