package io.realm;

/**
 * Accessors of com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface {
    public int realmGet$mSenderTypePosition();
    public void realmSet$mSenderTypePosition(int value);
    public boolean realmGet$mFlag();
    public void realmSet$mFlag(boolean value);
}
