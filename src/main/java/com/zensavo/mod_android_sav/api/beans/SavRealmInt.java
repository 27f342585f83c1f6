package com.zensavo.mod_android_sav.api.beans;

import io.realm.RealmObject;
import io.realm.com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-persisted wrapper for a single int, used where a list of plain ints must be stored
 * as objects.
 */
public class SavRealmInt extends RealmObject
        implements com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxyInterface {

    private int val;

    public SavRealmInt() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$val() {
        return val;
    }

    @Override
    public void realmSet$val(int val) {
        this.val = val;
    }
}
