/*
 * Handles a schedule's enable-state change and, separately, a Compose tooltip effect. With kind 0
 * a failure is logged and the original intent is answered with a null task. With kind 1 the
 * updated task gets a fresh id derived from its command data and is sent back as the reply. Kind 2
 * runs in a disposable effect: when enabled it registers the tooltip and returns an effect bound
 * to it, otherwise a no-op effect. The receiver and extra fields are cast per kind, so the kind
 * must match the constructor used.
 */
package app.callbacks2

import android.content.Intent
import androidx.compose.runtime.DisposableEffectScope
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaScheduleActionsReceiver
import com.zensavo.dralalor.iot.tuya.mapper.TuyaScheduleMapper
import com.zensavo.modtooltips.compose.ComposeTooltipCoordinator
import com.zensavo.modtooltips.compose.TooltipDisposeEffect
import com.zensavo.modtooltips.compose.TooltipDisposeNoop
import com.zensavo.modtooltips.model.HelpMeToUseType
import timber.log.Timber

/**
 * Callbacks of the schedule enable state update ([kind] 0 and 1) and of the tooltip effect ([kind] 2).
 */
class ScheduleEnableStateHandler : (Any?) -> Any? {
    val kind: Int
    val id: Int
    val enabled: Boolean
    val receiver: Any?
    val extra: Any?
    val name: String

    /**
     * The kind given here picks the schedule path, with receiver and extra cast to the receiver
     * and the Intent to reply to; the other constructor always sets kind 2.
     */
    constructor(
        id: Int,
        enabled: Boolean,
        receiver: TuyaScheduleActionsReceiver,
        extra: Intent,
        name: String,
        kind: Int
    ) {
        this.kind = kind
        this.id = id
        this.enabled = enabled
        this.receiver = receiver
        this.extra = extra
        this.name = name
    }

    constructor(
        enabled: Boolean,
        receiver: ComposeTooltipCoordinator,
        name: String,
        extra: HelpMeToUseType,
        id: Int
    ) {
        this.kind = 2
        this.enabled = enabled
        this.receiver = receiver
        this.name = name
        this.extra = extra
        this.id = id
    }

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val error = value as Throwable

                Timber.e("Tuya # Schedules # Fail to update Schedule $id enable state ($enabled) : $error")
                (receiver as TuyaScheduleActionsReceiver).replyToIntent(
                    extra as Intent,
                    name,
                    null
                )

                Unit
            }
            1 -> {
                val task = value as LocalScheduleTask
                // The id is rebuilt from the task's content: the lowercased command string, minus
                // its first two characters, is hashed. The id logged below can therefore differ
                // from the old one.
                val scheduleId = TuyaScheduleMapper.buildScheduleDps(task).drop(2).lowercase().hashCode();
                task.id = scheduleId

                Timber.d("Tuya # Schedules # Update Schedule Enable State for ${task.id} (old ID $id) --> $enabled SUCCESS");
                (receiver as TuyaScheduleActionsReceiver).replyToIntent(
                    extra as Intent,
                    name,
                    task
                )

                Unit
            }
            else -> {
                value as DisposableEffectScope
                if (enabled) {
                    val coordinator = receiver as ComposeTooltipCoordinator
                    val type = extra as HelpMeToUseType
                    coordinator.registerTooltip(name, type, id)
                    // The effect is built from the same coordinator, name and type that were just
                    // registered.
                    TooltipDisposeEffect(coordinator, name, type)
                } else {
                    TooltipDisposeNoop()
                }
            }
        }
    }

}
