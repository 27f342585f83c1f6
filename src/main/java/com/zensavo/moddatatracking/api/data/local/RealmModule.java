/*
 * Declares a Realm library module limited to the five event classes, so a configuration using it
 * gets exactly these schemas; any new persisted event class has to be listed in classes to be
 * included.
 */
package com.zensavo.moddatatracking.api.data.local;

import com.zensavo.moddatatracking.api.data.local.beans.EventContextRealm;
import com.zensavo.moddatatracking.api.data.local.beans.EventFlagRealm;
import com.zensavo.moddatatracking.api.data.local.beans.EventRealm;
import com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm;
import com.zensavo.moddatatracking.api.data.local.beans.EventUserRealm;

@io.realm.annotations.RealmModule(classes = {EventRealm.class, EventContextRealm.class, EventFlagRealm.class,
        EventUserRealm.class, EventSenderRealm.class}, library = true)
class RealmModule {
    public RealmModule() {
    }
}
