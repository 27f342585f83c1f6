/*
 * Names the model classes that make up the appliance database's Realm schema: seventeen classes
 * covering appliances with their capacity, family, group, media, meta, classification, status and
 * IoT product id matching, and kitchenware with its availability, compatibility, media, metadata,
 * names and localized URLs. The appliance configuration pairs this module with Realm's default
 * module.
 */
package com.zensavo.modapplianceselection.api.data.remote

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceClassification
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceFamily
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceGroup
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceMedias
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceMeta
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceStatus
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.IotApplianceProductIdMatching
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareLocalizedUrl
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareMedia
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareMedias
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareMetadata
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareName

import io.realm.annotations.RealmModule

/**
 * With library set, Realm uses only the classes listed here, so a new model for this database must
 * be added or queries on it fail as not in the schema; the configuration sets no schema version or
 * migration, so changing this list on a device with an existing file makes Realm refuse to open
 * it.
 */
@RealmModule(
        library = true,
        classes = [(Appliance::class), (ApplianceCapacity::class), (ApplianceFamily::class), (ApplianceGroup::class), (ApplianceMedias::class), (ApplianceMeta::class),
            (ApplianceClassification::class), (ApplianceStatus::class), (IotApplianceProductIdMatching::class), (Kitchenware::class), (KitchenwareAvailability::class),
            (KitchenwareCompatibility::class), (KitchenwareMedias::class), (KitchenwareMedia::class), (KitchenwareMetadata::class), (KitchenwareName::class), (KitchenwareLocalizedUrl::class)
        ]
)
/**
 * Carries no members; Realm reads only the annotation above.
 */
class ApplianceRealmModule
