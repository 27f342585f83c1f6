package io.realm;

/**
 * Accessors of SavRealmInt's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxyInterface {
    public int realmGet$val();
    public void realmSet$val(int value);
}
