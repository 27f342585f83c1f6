/*
 * Bundles six small functions into one Function1 that RxJava or Compose callers can hold. Two
 * branches delete a Realm row matched by key, two derive a number from key, one sets a semantics
 * traversal index, and the last turns a delete result into a Completable. No state is kept between
 * calls.
 */
package app.notification.cache

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent
import io.reactivex.Completable
import io.realm.Realm
import io.realm.RealmObject

// [kind] selects which function runs; [key] is the id or offset it works with.
class ScheduleDeleteFunction(
    val key: Int,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Callers pick kind, so input must have the type that branch casts to, or a ClassCastException is
     * thrown.
     */
    override fun invoke(input: Any?): Any? {
        // Stays null unless a row was deleted, so the Realm branches return Unit on a delete and
        // null when nothing matched. Deleting needs the given Realm to be in a write transaction.
        var unit: Unit? = null
        return when (kind) {
            0 -> {
                val realm = input as Realm
                val query = realm.where(CacheNotificationEvent::class.java)
                query.equalTo("id", key)
                val event = query.findFirst()
                if (event != null) {
                    RealmObject.deleteFromRealm(event)
                    unit = Unit
                }
                unit
            }
            1 -> {
                val realm = input as Realm
                val query = realm.where(LocalScheduleAlert::class.java)
                // Schedule alerts are matched on their mTaskId field, not on an id field.
                query.equalTo("mTaskId", key)
                val event = query.findFirst()
                if (event != null) {
                    event.deleteFromRealm()
                    unit = Unit
                }
                unit
            }
            2 -> {
                val info = input as LazyStaggeredGridItemInfo
                // Offset of the item from key; for example, item index 5 with key 2 gives 3.
                info.index - key
            }
            3 -> {
                // The cast only checks the input type; the result is key whatever the input holds.
                // For example, input 9 with key 4 gives 4.
                input as Int
                key
            }
            4 -> {
                (input as SemanticsPropertyReceiver).traversalIndex = 12f + key
                Unit
            }
            else -> {
                // Any kind above 4 or below 0 lands here. A false flag becomes an error that
                // carries the key, so key 7 gives the message "DeleteScheduleError scheduleId =
                // 7".
                val deleted = input as Boolean
                if (deleted) Completable.complete()
                else Completable.error(Throwable("DeleteScheduleError scheduleId = $key"))
            }
        }
    }
}
