/*
 * A sealed type with two cases. Update optionally carries an existing Timer with its Schedule, and
 * Create has no data.
 */
package com.zensavo.modiottuya.scheduling

import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.calverex.smart.sdk.bean.Timer

internal sealed class TimerAction {
    data class Update(val timer: Timer? = null, val schedule: Schedule) : TimerAction()

    object Create: TimerAction()
}
