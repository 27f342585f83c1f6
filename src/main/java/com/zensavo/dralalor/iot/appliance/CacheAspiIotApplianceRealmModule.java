/*
 * Declares a Realm module whose schema holds only the CacheIotAppliance class.
 */
package com.zensavo.dralalor.iot.appliance;

import io.realm.annotations.RealmModule;

@RealmModule(classes = CacheIotAppliance.class)
public class CacheAspiIotApplianceRealmModule {
}
