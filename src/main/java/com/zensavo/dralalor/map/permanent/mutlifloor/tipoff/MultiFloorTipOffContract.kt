/*
 * Declares the tip-off screen's messages: two button taps sent in by the fragment, and two events
 * sent back to close the screen or go exploring.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.tipoff

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviUserIntent

interface MultiFloorTipOffContract {

    sealed class TipOffUserIntent : MviUserIntent {
        object CloseButtonClicked : TipOffUserIntent()
        object AddFloorButtonClicked : TipOffUserIntent()
    }

    sealed class TipOffEvent : MviEvent {
        object CloseDown : TipOffEvent()
        object GoToExplore : TipOffEvent()
    }
}
