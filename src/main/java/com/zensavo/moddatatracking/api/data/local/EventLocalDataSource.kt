package com.zensavo.moddatatracking.api.data.local

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zensavo.moddatatracking.api.data.CheckEventToSendTask
import com.zensavo.moddatatracking.api.data.OnEventAddedTask
import com.zensavo.moddatatracking.api.data.RemoveEventsTask
import com.zensavo.moddatatracking.api.data.beans.Event
import com.zensavo.moddatatracking.api.data.local.beans.EventRealm
import com.zensavo.moddatatracking.api.data.mapper.toEventRealm
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmConfiguration
import io.realm.RealmResults

/**
 * File name of the database that holds pending tracking events.
 */
private const val DATA_TRACKING_REALM = "fenlavel_realm.realm"

// Maximum number of events read from the database in one pass
internal const val EVENT_BATCH_SIZE = 30

// Below this count, pending events wait unless batchEnabled is set
internal const val MIN_EVENTS_TO_SEND = 10

class EventLocalDataSource(context: Context) : EventDataSource {

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    private val configuration: RealmConfiguration

    init {
        // Realm must be initialised before a configuration can be built.
        Realm.init(context)
        val builder = RealmConfiguration.Builder()
        builder.name(DATA_TRACKING_REALM)
        builder.schemaVersion(1.toLong())
        builder.deleteRealmIfMigrationNeeded()
        builder.modules(RealmModule())
        configuration = builder.build()
        // Installs the configuration as Realm's default one
        Realm.setDefaultConfiguration(configuration)
    }

    /**
     * Stores the event; the repository then checks whether events are to be sent.
     */
    internal fun addEvent(event: Event, task: OnEventAddedTask) {
        val transaction = EventAddedTransaction(task)
        Realm.getInstance(configuration).use { realm ->
            realm.executeTransactionAsync({ it.insertOrUpdate(event.toEventRealm()) }, transaction, transaction)
        }
    }

    /**
     * Reads the stored events, oldest first, and hands them to the pending events listener.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun fetch(task: CheckEventToSendTask) {
        val realm = Realm.getInstance(configuration)
        val results = realm.where(EventRealm::class.java).sort(EventRealm.DATE).findAllAsync()
        results.addChangeListener(PendingEventsListener(realm, task, results) as RealmChangeListener<RealmResults<EventRealm>>)
    }

    /**
     * Saves which senders already got each event.
     */
    fun setEventsSent(events: List<Event>) {
        Realm.getInstance(configuration).use { realm ->
            realm.executeTransaction { r -> events.forEach { r.insertOrUpdate(it.toEventRealm()) } }
        }
    }

    /**
     * Deletes the events that every sender got; the others stay for a later send.
     */
    internal fun removeEvents(events: List<Event>, task: RemoveEventsTask) {
        val ids = events.filter { event -> event.senders.all { it.sent } }.map { it.eventId }.toTypedArray()
        val transaction = EventRemovedTransaction(task)
        Realm.getInstance(configuration).use { realm ->
            realm.executeTransactionAsync({ r ->
                if (ids.isNotEmpty()) r.where(EventRealm::class.java).`in`(EventRealm.ID, ids).findAll().deleteAllFromRealm()
            }, transaction, transaction)
        }
    }
}
