package com.zensavo.dralalor.singleton

import android.content.Context
import com.zensavo.dralalor.components.realmmodule.ActivityLogsRealmModule
import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * The Realm file of the robot activity logs.
 */
object RealmConfig {

    fun getDefaultConfiguration(context: Context): RealmConfiguration {
        Realm.init(context)
        return RealmConfiguration.Builder()
            .name("activity_logs.realm")
            .modules(ActivityLogsRealmModule())
            .schemaVersion(3L)
            .deleteRealmIfMigrationNeeded()
            .allowWritesOnUiThread(true)
            .build()
    }
}
