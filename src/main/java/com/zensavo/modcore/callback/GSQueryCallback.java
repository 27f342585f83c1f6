package com.zensavo.modcore.callback;

import io.realm.RealmModel;
import io.realm.RealmResults;

/**
 * Receives the results of a query on a module's Realm.
 */
public interface GSQueryCallback<T extends RealmModel> {

    void onResults(RealmResults<T> realmResults);
}
