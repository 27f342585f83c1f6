package com.zensavo.dralalor.notificationcenter.repository.local

import com.zensavo.dralalor.notificationcenter.repository.model.mapper.toNotificationEvent
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.kotlin.where

internal class NotificationCenterLocalDataSourceImpl : NotificationCenterLocalDataSource {

    /**
     * Built once, on first use, and shared by every instance this class opens. The schema version
     * has to match the highest step handled by the migration.
     */
    private val realmConfiguration by lazy {
        RealmConfiguration.Builder()
            .name("notification_center.realm")
            .schemaVersion(2)
            .migration(NotificationCenterRealmMigration())
            .build()
    }

    override fun insert(notificationEvent: NotificationEvent): Completable {
        return Completable.fromCallable {
            // use closes the instance even if the insert throws, and the Completable then fails
            // with that error.
            openRealm().use {
                insertNotificationEvent(it, notificationEvent)
            }
        }.subscribeOn(schedulerCacheAccess)
    }

    override fun deleteById(id: Int): Completable {
        return Completable.fromAction {
            openRealm().use {
                // If no event has the id, the transaction changes nothing and the Completable
                // still completes.
                it.executeTransaction { realm ->
                    findNotificationEvent(realm, id)?.deleteFromRealm()
                }
            }
        }.subscribeOn(schedulerCacheAccess)
    }

    override fun clearAll(): Completable {
        return Completable.fromAction {
            openRealm().use {
                // Clears every object type in this store, not only events.
                it.executeTransaction { realm ->
                    realm.deleteAll()
                }
            }
        }.subscribeOn(schedulerCacheAccess)
    }

    override val all: Single<List<NotificationEvent>>
        get() {
            return Single.fromCallable<List<NotificationEvent>> {
                // Results are mapped to plain objects and copied into a list before the instance
                // closes, so nothing live escapes the use block.
                openRealm().use { realm ->
                    realm.where<CacheNotificationEvent>()
                        .findAll()
                        .map(CacheNotificationEvent::toNotificationEvent)
                        .toMutableList()
                }
            }.subscribeOn(schedulerCacheAccess)
        }

    override fun findById(id: Int): Maybe<NotificationEvent> {
        return Maybe.create<NotificationEvent> { emitter ->
            openRealm().use {
                // Returning through onComplete makes a missing id end the Maybe empty instead of
                // emitting null.
                emitter.onSuccess(findNotificationEvent(it, id)?.toNotificationEvent() ?: return@create emitter.onComplete())
            }
        }.subscribeOn(schedulerCacheAccess)
    }

    private fun openRealm(): Realm = Realm.getInstance(realmConfiguration)

    private companion object {
        val schedulerCacheAccess = Schedulers.c
    }
}
