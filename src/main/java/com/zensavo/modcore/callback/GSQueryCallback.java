package com.zensavo.modcore.callback;

import io.realm.RealmModel;

/**
 * Marker interface with no methods.
 */
public interface GSQueryCallback<T extends RealmModel> {

}
