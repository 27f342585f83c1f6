package com.zensavo.dralalor.map.permanent.mulitmap.tipoff

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviUserIntent

/**
 * The multi-map tip-off keeps no state; it turns its two button taps into two one-shot events.
 */
interface MultiMapTipOffContract {

    sealed class TipOffUserIntent : MviUserIntent {
        data object CloseButtonClicked : TipOffUserIntent()
        data object AddMapButtonClicked : TipOffUserIntent()
    }

    sealed class TipOffEvent : MviEvent {
        data object CloseDown : TipOffEvent()
        data object GoToExplore : TipOffEvent()
    }
}
