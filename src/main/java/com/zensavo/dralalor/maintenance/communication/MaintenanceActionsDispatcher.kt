package com.zensavo.dralalor.maintenance.communication

import android.content.Context
import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher

/**
 * All behaviour comes from AbsActionsDipatcher; this type only gives maintenance its own
 * dispatcher.
 */
class MaintenanceActionsDispatcher(context: Context) : AbsActionsDipatcher(context)
