/*
 * Migration step for version 8.3.8 that rewrites every notification event by reading them all,
 * clearing the store, and inserting each one again.
 */
package com.zensavo.dralalor.migration.step

import com.zensavo.dralalor.migration.MigrationStep
import com.zensavo.dralalor.migration.versioncode.VersionCode
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class V8Dot3Dot8MigrationStep(internal val notificationCenterRepository: NotificationCenterRepository) : MigrationStep {

    override fun getVersion(): VersionCode {
        return VersionCode(8, 3, 8)
    }

    override fun migrate(): Completable {
        // Inserts run one after another in the emitted list's order; an empty list completes right
        // after the clear, and if an insert fails, the later events are not inserted.
        return notificationCenterRepository.getAllNotificationEvents()
                .flatMapCompletable { notificationEvents ->
                    notificationCenterRepository.clearAllNotificationEvents().andThen(
                        Completable.concat(notificationEvents.map { notificationCenterRepository.insertNotificationEvent(it) })
                    )
                }.subscribeOn(Schedulers.computation())
    }
}
