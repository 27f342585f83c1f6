/*
 * Declares the get and set pairs through which a Realm proxy reads and writes eight string fields
 * and one list of SavResourceMedias.
 */
package io.realm;

public interface com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$body();
    public void realmSet$body(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$domain();
    public void realmSet$domain(String value);
    public String realmGet$externalLink();
    public void realmSet$externalLink(String value);
    /**
     * Returns an untyped RealmList, while the matching setter takes a list typed to
     * SavResourceMedias.
     */
    public RealmList realmGet$resourceMedias();
    public void realmSet$resourceMedias(RealmList<com.zensavo.mod_android_sav.api.beans.SavResourceMedias> value);
    public String realmGet$brand();
    public void realmSet$brand(String value);
}
