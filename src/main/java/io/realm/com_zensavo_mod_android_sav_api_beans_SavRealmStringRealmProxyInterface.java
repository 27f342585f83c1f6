package io.realm;

/**
 * Accessors of SavRealmString's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxyInterface {
    public String realmGet$val();
    public void realmSet$val(String value);
}
