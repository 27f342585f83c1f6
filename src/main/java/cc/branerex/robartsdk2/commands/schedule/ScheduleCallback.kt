/*
 * Receives the result of a request that yields a Schedule, through the success and error handlers
 * of RequestCallbackWithResult.
 */
package cc.branerex.robartsdk2.commands.schedule

import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.datatypes.Schedule

internal class ScheduleCallback : RequestCallbackWithResult<Schedule> {
    public override fun onError(e: Exception?) {
        throw NullPointerException()
    }

    override fun onSuccess(result: Schedule?) {
        throw NullPointerException()
    }
}
