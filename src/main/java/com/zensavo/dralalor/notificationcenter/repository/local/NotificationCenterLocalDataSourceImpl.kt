/*
 * Stores notification events in a Realm file and opens a fresh Realm for each operation, closing
 * it through use. Each operation is deferred inside a Completable, Single or Maybe and subscribed
 * on the io scheduler, so the database is touched only on subscription. Writes run in
 * executeTransaction. Reads map Realm objects to NotificationEvent while the Realm is still open,
 * because managed Realm objects can't be read after their Realm closes.
 */
package com.zensavo.dralalor.notificationcenter.repository.local

import com.zensavo.dralalor.notificationcenter.repository.model.mapper.toNotificationEvent
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.kotlin.where

internal class NotificationCenterLocalDataSourceImpl : NotificationCenterLocalDataSource {

    /**
     * Built on first open; version 2 is the highest step NotificationCenterRealmMigration handles,
     * and files at lower versions are upgraded through it when opened.
     */
    private val realmConfiguration by lazy {
        RealmConfiguration.Builder()
            .name("notification_center.realm")
            .schemaVersion(2)
            .migration(NotificationCenterRealmMigration())
            .build()
    }

    override fun insert(notificationEvent: NotificationEvent): Completable {
        // The write runs only on subscription, and the Completable ignores what the transaction
        // returns.
        return Completable.fromCallable {
            openRealm().use {
                insertNotificationEvent(it, notificationEvent)
            }
        }.subscribeOn(schedulerCacheAccess)
    }

    override fun deleteById(id: Int): Completable {
        return Completable.fromAction {
            openRealm().use {
                // When no row has the id, nothing is deleted and the Completable still completes.
                it.executeTransaction { realm ->
                    findNotificationEvent(realm, id)?.let { RealmObject.deleteFromRealm(it) }
                }
            }
        }.subscribeOn(schedulerCacheAccess)
    }

    override fun clearAll(): Completable {
        return Completable.fromAction {
            openRealm().use {
                // deleteAll removes objects of every class in this Realm file, so the linked
                // category objects go too.
                it.executeTransaction { realm ->
                    realm.deleteAll()
                }
            }
        }.subscribeOn(schedulerCacheAccess)
    }

    override val all: Single<List<NotificationEvent>>
        get() {
            // Each read of the property builds a new Single, and every subscription queries again
            // and copies the results into a plain list before the Realm closes.
            return Single.fromCallable<List<NotificationEvent>> {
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
                // Emits the mapped event, or completes empty when no row has the id; the return
                // leaves the lambda before onSuccess can run.
                emitter.onSuccess(findNotificationEvent(it, id)?.toNotificationEvent() ?: return@create emitter.onComplete())
            }
        }.subscribeOn(schedulerCacheAccess)
    }

    /**
     * Each call gives a Realm instance that must be closed; every caller in this class wraps it in
     * use.
     */
    fun openRealm(): Realm = Realm.getInstance(realmConfiguration)

    /**
     * Returns the first row whose ID field equals id, or null when there is none.
     */
    private fun findNotificationEvent(realm: Realm, id: Int): CacheNotificationEvent? =
        realm.where<CacheNotificationEvent>().equalTo(CacheNotificationEvent.ID, id).findFirst()

    /**
     * Stores the event with its category data; the category fields that don't match the event's
     * category are written as null. An event without an id of its own (-1) is keyed by its hashCode.
     */
    private fun insertNotificationEvent(realm: Realm, event: NotificationEvent) = realm.executeTransaction {
        val category = event.category
        // copyToRealmOrUpdate overwrites the row with the same primary key, so inserting an
        // existing id replaces that row; setNotificationEventAsOld relies on this.
        it.copyToRealmOrUpdate(CacheNotificationEvent().apply {
            id = if (event.eventId != -1) event.eventId else event.hashCode()
            dateInMillis = event.date.timeInMillis
            message = event.message
            isNew = event.isNew
            hasBeenProcessed = event.hasBeenProcessed
            // Only this integer code says which category to rebuild; toNotificationEvent reads it
            // back through its when.
            this.category = category.id
            smartNotificationCategory = (category as? NotificationEvent.Category.SmartNotification)?.let { smart ->
                CacheSmartNotificationCategory().apply {
                    robotUniqueId = smart.robotUniqueId
                    // Realm lists are built by spreading the array of the domain list.
                    roomIds = RealmList(*smart.roomIds.toTypedArray())
                    mapId = smart.mapId
                    // The enum is stored by its value field; the mapper looks it up by value and
                    // falls back to UNKNOWN.
                    type = smart.type.value
                    timestamp = smart.timestamp
                    daysOfWeek = RealmList(*smart.daysOfWeek.toTypedArray())
                }
            }
            smartSuggestedNoGoZonesCategory = (category as? NotificationEvent.Category.SmartSuggestedNoGoZone)?.let { zone ->
                CacheSmartSuggestedNoGoZonesCategory().apply {
                    roomIds = RealmList(*zone.roomIds.toTypedArray())
                    mapId = zone.mapId
                }
            }
            voiceAssistantsCategory = (category as? NotificationEvent.Category.VoiceAssistants)?.let { assistants ->
                CacheVoiceAssistantsNotificationCategory().apply {
                    // Product types are stored by value, the same way, and read back with UNKNOWN
                    // as the fallback.
                    voiceAssistantProductTypes = RealmList(*assistants.voiceAssistantProductTypes.map { type -> type.value }.toTypedArray())
                }
            }
            accessoryReplacementCategory = (category as? NotificationEvent.Category.AccessoryReplacement)?.let { accessory ->
                CacheAccessoryReplacementNotificationCategory().also { cache -> cache.accessoryType = accessory.accessoryType.ordinal }
            }
        })
    }

    private companion object {
        /**
         * One io scheduler is shared by every operation in this class.
         */
        val schedulerCacheAccess = Schedulers.io()
    }
}
