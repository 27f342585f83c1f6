/*
 * Rx callbacks that turn fetched robot schedule lists, or fetch failures, into results sent
 * through BranerexScheduleActionsReceiver.sendResult. The populator maps each SDK ScheduledTask to
 * a local task with BranerexMapper and wraps the receiver's room-name population in a Single, so
 * it can sit in a chain ahead of a success callback. The list callback and its error handler share
 * the SCHEDULE_GET_LIST key, sending the list or null. The quantity pair share
 * SCHEDULE_GET_SCHEDULE_QUANTITY, sending the size or null. Each instance holds only its receiver.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import cc.branerex.robartsdk2.datatypes.ScheduledTask
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import com.zensavo.dralalor.utils.BranerexMapper
import io.reactivex.Single
import timber.log.Timber

class BranerexSchedulesRoomsNamesPopulator(
        private val receiver: BranerexScheduleActionsReceiver
) : ((List<ScheduledTask>) -> Single<*>) {

    /**
     * Single.just wraps an already computed value, so populateRoomsNamesForSchedules runs when
     * invoke is called, not on subscription, and an exception it throws leaves invoke directly
     * instead of being emitted as onError.
     */
    override fun invoke(branerexSchedules: List<ScheduledTask>): Single<*> =
            Single.just(receiver.populateRoomsNamesForSchedules(branerexSchedules.map { BranerexMapper.toLocalScheduleTask(it) }))
}

class BranerexScheduleFetchCallbacks(
        private val receiver: BranerexScheduleActionsReceiver
) : ((List<*>) -> Unit) {

    override fun invoke(value: List<*>) {
        Timber.d("Branerex # Schedules # Schedules fetched with success: ${value.joinToString()}")
        // Any list is sent as it is, so an empty list reaches listeners as a success, distinct
        // from the null that BranerexScheduleFetchError sends under the same key.
        receiver.sendResult(
                value = value,
                key = SchedulesDictionary.Results.SCHEDULE_GET_LIST.key
        )
    }
}

class BranerexScheduleFetchError(
        private val receiver: BranerexScheduleActionsReceiver
) : ((Throwable) -> Unit) {
    override fun invoke(throwable: Throwable) {
        Timber.e("Branerex # Schedules # Fail to Fetch Schedules: $throwable")
        receiver.sendResult(
                value = null,
                key = SchedulesDictionary.Results.SCHEDULE_GET_LIST.key
        )
    }
}

class BranerexScheduleFetchToGetQuantityCallbacks(
        private val receiver: BranerexScheduleActionsReceiver
) : ((List<ScheduledTask>) -> Unit) {

    override fun invoke(value: List<ScheduledTask>) {
        Timber.d("Branerex # Schedules # Schedules fetched to get Schedules quantity with success: ${value.size}")
        // Only the count is sent: three fetched tasks send 3, and an empty list sends 0, unlike
        // the null a failure sends under this key.
        receiver.sendResult(
                value = value.size,
                key = SchedulesDictionary.Results.SCHEDULE_GET_SCHEDULE_QUANTITY.key
        )
    }
}

class BranerexScheduleFetchToGetScheduleQuantityError(
        private val receiver: BranerexScheduleActionsReceiver
) : ((Throwable) -> Unit) {
    override fun invoke(throwable: Throwable) {
        Timber.e("Branerex # Schedules # Fail to Fetch Schedules to get Schedules quantity: $throwable")
        receiver.sendResult(
                value = null,
                key = SchedulesDictionary.Results.SCHEDULE_GET_SCHEDULE_QUANTITY.key
        )
    }
}
