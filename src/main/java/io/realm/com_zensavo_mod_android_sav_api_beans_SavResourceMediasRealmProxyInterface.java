/*
 * Declares accessor pairs for one list of SavRealmString values, three strings and one boolean. A
 * Realm proxy implements them so that the generated copy and insert code can read and write these
 * fields.
 */
package io.realm;

public interface com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxyInterface {

    public RealmList realmGet$tags();
    public void realmSet$tags(RealmList<com.zensavo.mod_android_sav.api.beans.SavRealmString> value);
    public String realmGet$thumbs();
    public void realmSet$thumbs(String value);
    public String realmGet$resource_uri();
    public void realmSet$resource_uri(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$isCoverMedia();
    public void realmSet$isCoverMedia(boolean value);
}
