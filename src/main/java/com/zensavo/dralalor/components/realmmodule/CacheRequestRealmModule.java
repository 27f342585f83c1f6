/*
 * Realm module whose schema covers only the CacheRequest model class.
 */
package com.zensavo.dralalor.components.realmmodule;

import com.zensavo.dralalor.data.model.CacheRequest;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {CacheRequest.class})
public class CacheRequestRealmModule {
}
