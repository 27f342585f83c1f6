/*
 * Groups the MVI types for the user info menu: an abstract intent base, a state listing items that
 * each carry a title and a subtitle, and an event class with no fields.
 */
package com.zensavo.dralalor.checkcheckmenu.page.userinfo

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

class UserInfoCheckCheckMenuContract {

    abstract class UserInfoCheckCheckMenuUserIntent : MviUserIntent

    data class UserInfoCheckCheckMenuState(val items: List<UserInfoCheckCheckMenuItem>) : MviState {

        data class UserInfoCheckCheckMenuItem(val title: String, val subtitle: String)
    }

    class UserInfoCheckCheckMenuEvent : MviEvent
}
