/*
 * Declares the gyro map dispatcher, inheriting all behavior from AbsActionsDipatcher.
 */
package com.zensavo.dralalor.iot.seb.gyro.communication

import android.content.Context

import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher

class GyroMapActionsDispatcher(context: Context) : AbsActionsDipatcher(context) {
}
