/*
 * Opens a Realm from the shared configuration; every caller has to close the instance it gets
 * back.
 */
@file:JvmName("KitchenwareLocalDataSourceKt")

package com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource

import com.zensavo.modapplianceselection.api.data.remote.configuration
import io.realm.Realm

internal fun getRealm(): Realm {
    return Realm.getInstance(configuration)
}
