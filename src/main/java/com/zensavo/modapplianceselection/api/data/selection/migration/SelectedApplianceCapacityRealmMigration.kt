package com.zensavo.modapplianceselection.api.data.selection.migration

import io.realm.DynamicRealm
import io.realm.RealmMigration
import io.realm.RealmSchema

private const val APPLIANCE_CAPACITY = "ApplianceCapacity"
private const val APPLIANCE_CAPACITY_UNIT = "unit"

internal class SelectedApplianceCapacityRealmMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema: RealmSchema = realm.schema

        // Only a schema at version 20 is changed; any other starting version passes through with
        // no schema change.
        if (oldVersion == 20L) {
            // Stored unit values are kept when the field becomes required; a schema without this
            // class is left alone.
            schema.get(APPLIANCE_CAPACITY)
                ?.setRequired(APPLIANCE_CAPACITY_UNIT, true)
        }
    }
}
