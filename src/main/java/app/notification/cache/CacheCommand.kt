/*
 * Adapts one key and target object to four callback interfaces: an RxJava Maybe source that reads
 * a cached notification event from Realm, an accessibility view command and two other callbacks.
 * Only the interface method the caller invokes matters, and that method decides how target is
 * cast. So one instance must be given to a caller whose interface matches the target's real type.
 * The kind value only affects bdpdqbp.
 */
package app.notification.cache

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.google.android.material.sidesheet.SideSheetBehavior
import com.zensavo.dralalor.notificationcenter.repository.local.NotificationCenterLocalDataSourceImpl
import com.zensavo.dralalor.notificationcenter.repository.model.mapper.toNotificationEvent
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import com.zensavo.modcore.extension.rx.completeMaybeIfActive
import com.zensavo.modcore.extension.rx.successMaybeIfActive
import com.calverex.sdk.device.cache.SmartCacheEntityManager
import com.calverex.sdk.device.cache.SmartCacheRelationManager
import com.calverex.sdk.device.pdpqqpp
import com.calverex.sdk.device.pqpbdqq
import com.calverex.sdk.device.qbqpbbd
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe

// Shared callback for several interfaces; each one casts [target] to what it expects and passes [key] on.
class CacheCommand(
    val key: Int,
    val kind: Int,
    val target: Any,
) : MaybeOnSubscribe<NotificationEvent>, AccessibilityViewCommand, pqpbdqq.pdqppqb,
    SmartCacheRelationManager.bdpdqbp {

    override fun bdpdqbp(enabled: Boolean) {
        when (kind) {
            // Only kind 2 takes this branch; every other kind, including 0 and negative values,
            // casts target to qbqpbbd instead.
            2 -> pdpqqpp.b(target as pdpqqpp, key, enabled)
            else -> qbqpbbd.a(target as qbqpbbd, key, enabled)
        }
    }

    override fun f(view: View): Boolean {
        (target as SideSheetBehavior).c(key)
        // Returns true whatever c does, so the command is always reported as handled.
        return true
    }

    override fun subscribe(emitter: MaybeEmitter<NotificationEvent>) {
        // Copy the cached event out of Realm before the instance is closed.
        val event = (target as NotificationCenterLocalDataSourceImpl).openRealm().use { realm ->
            val query = realm.where(CacheNotificationEvent::class.java)
            query.equalTo("id", key)
            // findFirst gives null when no cached row has this id, which makes the Maybe complete
            // empty rather than fail.
            val event1 = query.findFirst()
            if (event1 != null) realm.copyFromRealm(event1) else null
        }
        if (event != null) emitter.successMaybeIfActive(event.toNotificationEvent())
        else emitter.completeMaybeIfActive()
    }

    override fun run(): Any? {
        // Returns whatever SmartCacheEntityManager.b yields for the key, unchanged.
        return SmartCacheEntityManager.b(target as SmartCacheEntityManager, key)
    }
}
