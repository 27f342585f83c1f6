package io.realm;

/**
 * Accessors of com.zensavo.mod_android_sav.api.beans.SavMeta's persisted fields, which its Realm proxy implements.
 */
public interface com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxyInterface {
    public int realmGet$latest();
    public void realmSet$latest(int value);
    public int realmGet$limit();
    public void realmSet$limit(int value);
    public int realmGet$offset();
    public void realmSet$offset(int value);
    public int realmGet$page();
    public void realmSet$page(int value);
    public int realmGet$pages();
    public void realmSet$pages(int value);
    public boolean realmGet$is_anonymous();
    public void realmSet$is_anonymous(boolean value);
    public int realmGet$total_count();
    public void realmSet$total_count(int value);
}
