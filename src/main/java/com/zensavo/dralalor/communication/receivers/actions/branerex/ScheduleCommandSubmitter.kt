/*
 * CompletableOnSubscribe sources that run an add or a modify scheduled-task command for the held
 * task through the SDK factory's connector each time they are subscribed. The emitter is handed to
 * SendTimeCallback, so that callback decides when the Completable completes or fails, and nothing
 * is submitted before subscription.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import cc.branerex.robartsdk2.commands.schedule.AddScheduledTaskRobotCommand
import cc.branerex.robartsdk2.commands.schedule.ModifyScheduledTaskRobotCommand
import cc.branerex.robartsdk2.datatypes.ScheduledTask
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class ScheduleCommandSubmitter(
        private val task: ScheduledTask
): CompletableOnSubscribe {

    /**
     * Each subscription runs the command again, so resubscribing, for example through a retry
     * operator, submits the same task a second time.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        BranerexSDKFactory.getInstance().connector.runCommand(
                AddScheduledTaskRobotCommand(task, SendTimeCallback(emitter))
        )
    }

}

class ScheduleUpdateCommandSubmitter(
        private val task: ScheduledTask
): CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        BranerexSDKFactory.getInstance().connector.runCommand(
                ModifyScheduledTaskRobotCommand(task, SendTimeCallback(emitter))
        )
    }

}
