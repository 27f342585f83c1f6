package io.realm;

/**
 * Accessors of EventUserRealm's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface {
    public String realmGet$mUserId();
    public void realmSet$mUserId(String value);
    public String realmGet$mAnonymousId();
    public void realmSet$mAnonymousId(String value);
    public String realmGet$mRcuId();
    public void realmSet$mRcuId(String value);
}
