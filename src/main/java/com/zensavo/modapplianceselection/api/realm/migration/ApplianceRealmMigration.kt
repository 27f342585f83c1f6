/*
 * Upgrades a Realm database schema, and some stored data, through a chain of version blocks in
 * migrate. A local counter starts at oldVersion. Each block runs only when the counter equals its
 * number, then advances it, so the blocks run in ascending order: a database at version 3 passes
 * through blocks 3 to 10. Data is rewritten through DynamicRealm objects in transform callbacks or
 * loops. newVersion is never read. equals and hashCode make all instances interchangeable.
 */
package com.zensavo.modapplianceselection.api.realm.migration

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceStatus
import io.realm.DynamicRealm
import io.realm.RealmMigration

class ApplianceRealmMigration : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Parameters are read-only, so the counter is copied into a var. An oldVersion below 1 or
        // above 10 matches no block and leaves the schema as it is.
        var oldVersionMigrate = oldVersion

        val schema = realm.schema

        // Version 1 adds the primitive boolean accessory field to Appliance. The chained call on
        // ApplianceUserAccessories runs only when the Appliance lookup is non-null.
        if (oldVersionMigrate == 1L) {
            schema.c("Appliance")
                    ?.addField("accessory", Boolean::class.javaPrimitiveType)

            val applianceAccessory = schema.c("Appliance")
            if (applianceAccessory != null) {
                schema.b("ApplianceUserAccessories")
                        .d("accessories", applianceAccessory)
            }
            oldVersionMigrate++
        }

        // Version 2 sets up ApplianceUserApplianceSelection with appliance and selectedCapacity
        // only when both the Appliance and ApplianceCapacity lookups are non-null.
        if (oldVersionMigrate == 2L) {
            val application = schema.c("Appliance")
            val capacity = schema.c("ApplianceCapacity")
            if (application != null && capacity != null) {
                schema.b("ApplianceUserApplianceSelection")
                        .e("appliance", application)
                        .e("selectedCapacity", capacity)
            }

            val userSelectionAccessories = schema.c("ApplianceUserApplianceSelection")
            if (userSelectionAccessories != null) {
                // The _tmp field sits beside the old accessories field while transform fills each
                // object's accessory from its appliance. renameField then puts the new field under
                // the name accessories. A null anywhere in the ?. chain skips the remaining calls.
                schema.c("ApplianceUserAccessories")
                        ?.d("accessories_tmp", userSelectionAccessories)
                        ?.transform { `object` -> `object`.set("accessory", `object`.getObject("appliance")) }
                        ?.i("accessories")
                        ?.renameField("accessories_tmp", "accessories")
            }

            val userSelectionAppliances = schema.c("ApplianceUserApplianceSelection")
            if (userSelectionAppliances != null) {
                // Same pattern for ApplianceUserAppliances, but without a rename, so the new data
                // stays under appliancesSelection.
                schema.c("ApplianceUserAppliances")
                        ?.d("appliancesSelection", userSelectionAppliances)
                        ?.transform { `object` -> `object`.set("appliance", `object`.getObject("appliance")) }
                        ?.i("appliances")
            }
            oldVersionMigrate++
        }

        // Version 3 creates the kitchenware types leaf first, because each variable is passed into
        // the type that contains it. Compatibility feeds Availability, Metadata feeds Media and
        // Media feeds Medias. Name, Medias and Availability feed KitchenWare.
        if (oldVersionMigrate == 3L) {
            val kitchenwareName = schema.b("KitchenWareName")
                    .addField("lang", String::class.java)
                    .addField("value", String::class.java)
                    .addField("market", String::class.java)

            val kitchenwareMetadata = schema.b("KitchenWareMetadata")
                    .addField("width", Int::class.javaPrimitiveType!!)
                    .addField("height", Int::class.javaPrimitiveType!!)
                    .addField("length", Int::class.javaPrimitiveType!!)

            val kitchenwareCompatibility = schema.b("KitchenWareCompatibility")
                    .addField("applianceGroup", String::class.java)
                    .addField("type", String::class.java)

            val availabilities = schema.b("KitchenWareAvailability")
                    .addField("market", String::class.java)
                    .d("compatibilities", kitchenwareCompatibility)

            val kitchenwareMedia = schema.b("KitchenWareMedia")
                    .addField("key", String::class.java)
                    .addField("type", String::class.java)
                    .addField("original", String::class.java)
                    .addField("thumbnail", String::class.java)
                    .addField("creationDate", String::class.java)
                    .addField("isDisabled", Boolean::class.javaPrimitiveType)
                    .e("metadata", kitchenwareMetadata)

            val kitchenwareMedias = schema.b("KitchenWareMedias")
                    .addField("identifier", String::class.java)
                    .addField("isCover", Boolean::class.javaPrimitiveType)
                    .e("media", kitchenwareMedia)

            schema.b("KitchenWare")
                    .addField("key", String::class.java)
                    .d("name", kitchenwareName)
                    .d("medias", kitchenwareMedias)
                    .addField("isDefault", Boolean::class.javaPrimitiveType)
                    .addField("isSelectable", Boolean::class.javaPrimitiveType)
                    .addField("isConnectable", Boolean::class.javaPrimitiveType)
                    .addField("nature", String::class.java)
                    .d("availabilities", availabilities)
                    .addField("translatedName", String::class.java)

            oldVersionMigrate++
        }

        // Version 4 walks the UserAppliance records. Records whose appliance is an accessory are
        // deleted. For other appliances only the first record per appliance id is kept: ids A, A,
        // B keep the first A and B. Records with no linked appliance are left alone.
        if (oldVersionMigrate == 4L) {
            schema.c("ApplianceUserApplianceSelection")
                    ?.k()

            val applianceIds = HashSet<String>()
            // Typed String? because getString may return null. A null id is stored like any other
            // value, so a second null-id record also counts as a duplicate.
            val userApplianceIds = HashSet<String?>()

            for (userAppliance in realm.D("UserAppliance").l()) {
                val appliance = userAppliance.getObject("appliance")

                if (appliance != null) {
                    if (appliance.getBoolean("accessory")) {
                        appliance.getString("id")?.let { applianceIds.add(it) }
                        userAppliance.deleteFromRealm()
                    } else {
                        val applianceId = appliance.getString("id")

                        if (!userApplianceIds.contains(applianceId)) {
                            userApplianceIds.add(applianceId)

                            val userAppliances = realm.D("ApplianceUserAppliances")
                            userAppliances.k("appliancesSelection.appliance.id", applianceId)

                            val capacity = userAppliance.getObject("selectedCapacity")

                            if (capacity != null) {
                                userAppliances.h(capacity.getFloat("quantity"))
                            }

                            if (userAppliances.n() == null) {
                                userAppliance.deleteFromRealm()
                            }
                        } else {
                            userAppliance.deleteFromRealm()
                        }
                    }
                }
            }

            // Advances the version so a database at version 4 continues with the steps below.
            oldVersionMigrate++
        }

        // Version 5 adds ApplianceClassification with four String fields. Appliance is linked to
        // it as classifications only when the lookup is non-null.
        if (oldVersionMigrate == 5L) {
            schema.b("ApplianceClassification")
                    .addField("id", String::class.java)
                    .addField("name", String::class.java)
                    .addField("type", String::class.java)
                    .addField("resourceUri", String::class.java)

            val applianceClassificationSchema = schema.c("ApplianceClassification")
            if (applianceClassificationSchema != null) {
                schema.c("Appliance")
                        ?.d("classifications", applianceClassificationSchema)
            }

            oldVersionMigrate++
        }

        if (oldVersionMigrate == 6L) {
            schema.c("Appliance")
                    ?.b("id")
                    ?.i("accessory")

            // transform copies id from each linked appliance before the following call on id runs.
            // The !! makes the migration throw when a UserAppliance has no appliance link.
            schema.c("UserAppliance")
                    ?.addField("id", String::class.java)
                    ?.transform { `object` -> `object`.set("id", `object`.getObject("appliance")!!.getString("id")) }
                    ?.b("id")

            schema.c("UserKitchenware")
                    ?.addField("applianceId", String::class.java)
                    ?.addField("id", String::class.java)
                    ?.b("id")

            schema.c("Kitchenware")
                    ?.addField("id", String::class.java)
                    ?.b("id")

            oldVersionMigrate++
        }

        // Version 7 sets isSelectable to true on every existing UserKitchenware, in place of the
        // primitive default false.
        if (oldVersionMigrate == 7L) {
            schema.c("UserKitchenware")
                    ?.addField("isSelectable", Boolean::class.javaPrimitiveType)
                    ?.transform { obj ->  obj.set("isSelectable", true)}

            oldVersionMigrate++
        }

        if (oldVersionMigrate == 8L) {
            // Version 8 copies domains into domains_tmp as a String list, then renames it back to
            // domains. In the same chain, mApplianceGroup becomes applianceGroup.
            schema.c("Appliance")
                    ?.c(String::class.java, "domains_tmp")
                    ?.transform { `object` -> `object`.setList("domains_tmp", `object`.getList<String>("domains", String::class.java)) }
                    ?.i("domains")
                    ?.renameField("domains_tmp", "domains")
                    ?.renameField("mApplianceGroup", "applianceGroup")

            schema.b("ApplianceStatus")
                    .addField("market", String::class.java)
                    .addField("status", String::class.java)

            schema.c("Appliance")
                    ?.c(ApplianceStatus::class.java, "localizedStatuses")
                    ?.transform({ o -> o.setList("localizedStatuses", o.getList("localizedStatuses")) })

            // transform reads appliance to copy nickname, so it must run before the chained call
            // on appliance that follows it.
            schema.c("UserAppliance")
                    ?.addField("applianceId", String::class.java)
                    ?.addField("nickname", String::class.java)
                    ?.transform({ obj -> obj.set("nickname", obj.getObject("appliance")!!.getString("nickname")) })
                    ?.i("appliance")

            // Collects the userApplianceId values for which the lookup inside transform found no
            // object. The set keeps repeated ids only once.
            val userKitchenwareIds = HashSet<String>()
            // Renaming keeps the stored kitchenwareId values under kitchenwareKey. Every object is
            // also given applianceGroup COOKING.
            schema.c("UserKitchenware")
                    ?.renameField("kitchenwareId", "kitchenwareKey")
                    ?.addField("userApplianceId", String::class.java)
                    ?.transform({ obj ->
                        val userKitchenware = realm.D("UserKitchenware").k("applianceId", obj.getString("userApplianceId")).n()
                        if (userKitchenware != null) {
                            obj.set("applianceId", userKitchenware.getString("applianceId"))
                        } else {
                            userKitchenwareIds.add(obj.getString("userApplianceId")!!)
                        }
                        obj.set("applianceGroup", "COOKING")
                    })?.i("applianceGroup")
                    ?.i("applianceId");

            // Builds one chained query over the collected ids. A call follows each id condition
            // except the last, so three ids give condition, r, condition, r, condition.
            val transactionQuery = realm.D("UserKitchenware")
            for (i in userKitchenwareIds.indices) {
                transactionQuery.k("id", userKitchenwareIds.elementAt(i))
                if (i < userKitchenwareIds.size - 1) {
                    transactionQuery.r()
                }
            }
            // Runs only when at least one id was collected, so an empty set issues no query.
            if (userKitchenwareIds.isNotEmpty()) transactionQuery.l().d()

            oldVersionMigrate++
        }

        if (oldVersionMigrate == 9L) {
            schema.c("Appliance")
                    ?.addField("thingType", String::class.java)

            oldVersionMigrate++
        }

        // Version 10 is the last block, so the counter is not advanced. It adds typeId to
        // ApplianceClassification before the chained calls on id, name and typeId.
        if (oldVersionMigrate == 10L) {
            schema.c("ApplianceClassification")
                    ?.addField("typeId", String::class.java)
                    ?.l("id")
                    ?.l("name")
                    ?.l("typeId")
        }
    }

    /**
     * Any two instances compare equal, so Realm configurations built with separate instances can
     * match.
     */
    override fun equals(other: Any?): Boolean {
        return other is ApplianceRealmMigration
    }

    /**
     * Constant hash, consistent with equals.
     */
    override fun hashCode(): Int {
        return 1
    }
}
