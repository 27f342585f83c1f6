/*
 * Realm module whose schema covers only the LocalScheduleAlert model class.
 */
package com.zensavo.dralalor.components.realmmodule;

import com.zensavo.dralalor.data.model.LocalScheduleAlert;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {LocalScheduleAlert.class})
public class LocalScheduleAlertRealmModule {
}
