package io.realm;

/**
 * Accessors of EventFlagRealm's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxyInterface {
    public boolean realmGet$mFlagAudience();
    public void realmSet$mFlagAudience(boolean value);
    public boolean realmGet$mFlagCustom();
    public void realmSet$mFlagCustom(boolean value);
    public boolean realmGet$mFlagAdvertising();
    public void realmSet$mFlagAdvertising(boolean value);
}
