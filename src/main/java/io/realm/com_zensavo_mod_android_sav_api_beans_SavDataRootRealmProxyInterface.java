/*
 * Declares getter and setter pairs for three fields: the deleted and objects lists of bean types,
 * and a single SavMeta reference.
 */
package io.realm;

import com.zensavo.mod_android_sav.api.beans.SavMeta;

public interface com_zensavo_mod_android_sav_api_beans_SavDataRootRealmProxyInterface {

    RealmList realmGet$deleted();

    SavMeta realmGet$meta();

    RealmList realmGet$objects();

    void realmSet$deleted(RealmList<com.zensavo.mod_android_sav.api.beans.SavRealmString> value);

    void realmSet$meta(SavMeta value);

    void realmSet$objects(RealmList<com.zensavo.mod_android_sav.api.beans.SavObjects> value);
}
