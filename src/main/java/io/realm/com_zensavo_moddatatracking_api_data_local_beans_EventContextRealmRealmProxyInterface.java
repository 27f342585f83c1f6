/*
 * Declares the accessor pairs that generated Realm code uses to read and write each persisted
 * field of the event-context model: nine string fields and one list of strings.
 */
package io.realm;

public interface com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface {
    public String realmGet$mAppLang();
    public void realmSet$mAppLang(String value);
    public String realmGet$mAppLocale();
    public void realmSet$mAppLocale(String value);
    public String realmGet$mAppMarket();
    public void realmSet$mAppMarket(String value);
    public String realmGet$mAppModel();
    public void realmSet$mAppModel(String value);
    public String realmGet$mAppPlatform();
    public void realmSet$mAppPlatform(String value);
    public String realmGet$mAppVersion();
    public void realmSet$mAppVersion(String value);
    /**
     * The getter returns a raw RealmList while the setter takes RealmList<String>, so callers
     * reading it must cast elements to String.
     */
    public RealmList realmGet$mApplianceIdsList();
    public void realmSet$mApplianceIdsList(RealmList<String> value);
    public String realmGet$mDeviceType();
    public void realmSet$mDeviceType(String value);
    public String realmGet$mOsVersion();
    public void realmSet$mOsVersion(String value);
    public String realmGet$mSchemaVersion();
    public void realmSet$mSchemaVersion(String value);
}
