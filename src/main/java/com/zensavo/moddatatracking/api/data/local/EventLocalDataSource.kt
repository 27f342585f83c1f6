package com.zensavo.moddatatracking.api.data.local

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.realm.Realm
import io.realm.RealmConfiguration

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

    init {
        // Realm must be initialised before a configuration can be built.
        Realm.init(context)
        val builder = RealmConfiguration.Builder()
        builder.d(DATA_TRACKING_REALM)
        builder.e(1.toLong())
        builder.f_2 = true
        builder.c(RealmModule())
        val configuration = builder.b()
        // Installs the configuration as Realm's default one
        synchronized(Realm.p) {
            // Written under the same lock Realm holds when reading its default configuration.
            Realm.q = configuration
        }
    }
}
