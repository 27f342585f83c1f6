package com.zensavo.mod_android_sav.api.beans;

import io.realm.RealmObject;
import io.realm.com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-persisted wrapper for a single string, used where a list of plain strings must be stored
 * as objects.
 */
public class SavRealmString extends RealmObject
        implements com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxyInterface {

    /**
     * Field name used in Realm queries; must match the field below.
     */
    public static final String VAL = "val";

    private String val;

    public SavRealmString() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Accessors go through realmGet$/realmSet$ so a Realm proxy can redirect reads and writes to
     * the database.
     */
    public String getVal() {
        return realmGet$val();
    }

    @Override
    public String realmGet$val() {
        return val;
    }

    @Override
    public void realmSet$val(String val) {
        this.val = val;
    }

    public void setVal(String val) {
        realmSet$val(val);
    }
}
