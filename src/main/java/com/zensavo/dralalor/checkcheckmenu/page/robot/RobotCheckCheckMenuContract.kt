/*
 * Groups the robot menu page's MVI types. The state holds a list of title and subtitle rows, and
 * the user intent and event classes carry no data. The fragment and view model share these types.
 */
package com.zensavo.dralalor.checkcheckmenu.page.robot

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

class RobotCheckCheckMenuContract {

    data class RobotCheckCheckMenuState(val items: List<RobotCheckCheckMenuItem>) : MviState {

        data class RobotCheckCheckMenuItem(
            val title: String,
            val subtitle: String
        )
    }

    class RobotCheckCheckMenuUserIntent : MviUserIntent
    class RobotCheckCheckMenuEvent : MviEvent
}
