/*
 * Deletes every stored notification whose category is AccessoryReplacement. Index 0 filters the
 * given list and flat-maps each match into a deletion Completable. Index 1 is the per-item
 * function that index 0 builds, and it deletes one notification by its eventId through the step's
 * notification center repository.
 */
package app.migration.notification

import app.lambdas.IndexedFunction
import com.zensavo.dralalor.migration.step.V8Dot3Dot8MigrationStep
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable

class AccessoryReplacementMigration(
    val step: V8Dot3Dot8MigrationStep,
    val index: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (index) {
        0 -> {
            val notificationEvents = o as List<NotificationEvent>
            val notificationsToDelete = notificationEvents.filter { notif ->
                notif.category is NotificationEvent.Category.AccessoryReplacement
            }
            // With delayErrors set to false, the first failed deletion ends the whole Completable.
            // An empty match list completes at once.
            ObservableFlatMapCompletableCompletable(
                Observable.fromIterable(notificationsToDelete),
                IndexedFunction(15, AccessoryReplacementMigration(step, 1)) as Function<Any, CompletableSource>,
                false
            )
        }
        else -> {
            val notificationToDelete = o as NotificationEvent
            step.notificationCenterRepository.deleteNotification(notificationToDelete.eventId)
        }
    }
}
