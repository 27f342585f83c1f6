// Some cases are lambdas of the libraries, which reach their internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.callbacks2

import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum_androidKt
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaScheduleActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Actions taking an int value, [kind] selects the one that runs.
 */
class ScheduleTaskAction(val id: Int, val kind: Int, val receiver: Any?) :
    () -> Any? {

    /**
     * This constructor always builds the delete success action.
     */
    constructor(id: Int, receiver: TuyaScheduleActionsReceiver) : this(id, 0, receiver)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                Timber.d("Tuya # Schedules # Delete Schedule $id SUCCESS")
                (receiver as TuyaScheduleActionsReceiver).sendResult(
                    true,
                    SchedulesDictionary.Results.SCHEDULE_DELETE.key
                )
                Unit
            }
            1 -> {
                (receiver as SelectableInfo).f.b.d(id)
            }
            2 -> {
                (receiver as (Int) -> Any?).invoke(id)
                Unit
            }
            else -> {
                // Next word of the source text, cycling through it
                LoremIpsum_androidKt.a[(receiver as Ref.IntRef).element++ % id] as String
            }
        }
    }
}
