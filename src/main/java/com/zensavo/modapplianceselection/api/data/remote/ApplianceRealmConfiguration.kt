/*
 * Lazily builds the appliance database's Realm configuration; the selection package declares a
 * same-named value, so imports decide which one is used.
 */
package com.zensavo.modapplianceselection.api.data.remote

import io.realm.Realm
import io.realm.RealmConfiguration

val configuration by lazy {
    RealmConfiguration.Builder()
        .name("appliance_selection.db")
        .modules(Realm.getDefaultModule(), ApplianceRealmModule())
        .build()
}
