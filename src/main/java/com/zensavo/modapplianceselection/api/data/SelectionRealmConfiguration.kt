/*
 * Builds on first access the Realm configuration naming the selection UI database and its model
 * modules.
 */
package com.zensavo.modapplianceselection.api.data

import io.realm.Realm
import io.realm.RealmConfiguration

val configuration by lazy {
    RealmConfiguration.Builder()
        .name("appliance_selection_ui.db")
        .modules(Realm.getDefaultModule(), SelectionRealmModule())
        .build()
}
