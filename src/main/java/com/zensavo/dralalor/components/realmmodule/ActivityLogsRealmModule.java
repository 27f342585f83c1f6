/*
 * Realm module whose schema covers only the CacheRobotActivityLog model class.
 */
package com.zensavo.dralalor.components.realmmodule;

import com.zensavo.dralalor.data.model.CacheRobotActivityLog;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {CacheRobotActivityLog.class})
public class ActivityLogsRealmModule {
}
