package com.zensavo.dralalor.communication.actiondispatcher

import android.content.Context

/**
 * Has no actions of its own and inherits only the base dispatcher behaviour.
 */
class SchedulesActionsDispatcher(context: Context) : AbsActionsDipatcher(context)
