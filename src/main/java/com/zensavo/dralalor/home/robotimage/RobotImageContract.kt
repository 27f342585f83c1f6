package com.zensavo.dralalor.home.robotimage

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

/** MVI contract for RobotImage module (user intents, state and events). */
interface RobotImageContract {

    /** User intents that can be triggered from user action.  */
    abstract class RobotImageUserIntent : MviUserIntent

    /**
     * View state for RobotImage.
     *
     * @property imageUrl the robot image url
     */
    data class RobotImageState(
            val imageUrl: String?
    ) : MviState

    /** View events that can be triggered from a job or component, but aren't part of a user action.  */
    abstract class RobotImageEvent : MviEvent
}
