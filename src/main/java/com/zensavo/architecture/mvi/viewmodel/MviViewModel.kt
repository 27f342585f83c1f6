package com.zensavo.architecture.mvi.viewmodel

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

/**
 * This interface represents the basis of an MVI view model.
 * From a [MviUserIntent], the view model is able to send a new [MviState] or a [MviEvent].
 *
 * @param UI [MviUserIntent] decided by the view
 * @param S [MviState] sent by the view model
 * @param E [MviEvent] which are punctual actions
 */
interface MviViewModel<UI : MviUserIntent, S : MviState, E : MviEvent> {
    fun onLifecycleEvent(lifecycleEvent: MviLifecycleEvent)

    fun onUserIntent(userIntent: MviUserIntent)
}
