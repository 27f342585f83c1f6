package io.realm;

/**
 * Accessors of ApplianceMeta's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface {
    public boolean realmGet$isAnonymous();
    public void realmSet$isAnonymous(boolean z);
    public int realmGet$latest();
    public void realmSet$latest(int i);
    public int realmGet$limit();
    public void realmSet$limit(int i);
    public int realmGet$offset();
    public void realmSet$offset(int i);
    public int realmGet$page();
    public void realmSet$page(int i);
    public int realmGet$pages();
    public void realmSet$pages(int i);
    public int realmGet$totalCount();
    public void realmSet$totalCount(int i);
}
