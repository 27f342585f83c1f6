/*
 * Defines the MVI types for the user info debug page, whose state is an ordered list of title and
 * subtitle pairs.
 */
package com.zensavo.dralalor.debug.page.userinfo

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

object UserInfoDebugContract {

    /**
     * Carries no data.
     */
    object UserInfoDebugUserIntent : MviUserIntent
    object UserInfoDebugEvent : MviEvent

    data class UserInfoDebugState(val items: List<UserInfoDebugItem>) : MviState {

        data class UserInfoDebugItem(
            val title: String,
            val subtitle: String
        )
    }
}
