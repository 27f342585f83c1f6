/*
 * Persists the context an analytics event was recorded in: app language, locale, market, model,
 * platform and version, device type, OS version, schema version and a list of appliance id
 * strings. Every public getter and setter goes through the matching realmGet$ or realmSet$
 * accessor rather than the field, so when Realm supplies a managed proxy subclass its overrides
 * read and write the stored row, while an unmanaged instance just uses its own fields. EventRealm
 * links one of these objects as its context.
 */
package com.zensavo.moddatatracking.api.data.local.beans;

import androidx.annotation.NonNull;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Arrays;

public class EventContextRealm extends RealmObject implements com_zensavo_moddatatracking_api_data_local_beans_EventContextRealmRealmProxyInterface {
    private String mAppLang;
    private String mAppLocale;
    private String mAppMarket;
    private String mAppModel;
    private String mAppPlatform;
    private String mAppVersion;
    /**
     * Holds plain strings, not Realm objects; stays null on an unmanaged instance until
     * setApplianceIdsList is called.
     */
    private RealmList<String> mApplianceIdsList;
    private String mDeviceType;
    private String mOsVersion;
    private String mSchemaVersion;

    /**
     * On a managed proxy subclass the object context is injected first, so the proxy's accessors
     * work from construction on; for a plain new instance the check is false and nothing runs.
     */
    public EventContextRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAppLocale() {
        return realmGet$mAppLocale();
    }

    public String getAppModel() {
        return realmGet$mAppModel();
    }

    public String getAppPlatform() {
        return realmGet$mAppPlatform();
    }

    public String getAppVersion() {
        return realmGet$mAppVersion();
    }

    public RealmList<String> getApplianceIdsList() {
        return realmGet$mApplianceIdsList();
    }

    /**
     * The public name differs from the field: this returns mAppLang, and getApplicationLangMarket
     * below returns mAppMarket; keep each pair aligned with its setter when renaming.
     */
    public String getApplicationLang() {
        return realmGet$mAppLang();
    }

    public String getApplicationLangMarket() {
        return realmGet$mAppMarket();
    }

    public String getDeviceType() {
        return realmGet$mDeviceType();
    }

    public String getOsVersion() {
        return realmGet$mOsVersion();
    }

    public String getSchemaVersion() {
        return realmGet$mSchemaVersion();
    }

    @Override
    public void realmSet$mApplianceIdsList(RealmList<String> realmList) {
        this.mApplianceIdsList = realmList;
    }

    @Override
    public String realmGet$mAppLang() {
        return this.mAppLang;
    }

    @Override
    public String realmGet$mAppLocale() {
        return this.mAppLocale;
    }

    @Override
    public String realmGet$mAppMarket() {
        return this.mAppMarket;
    }

    @Override
    public String realmGet$mAppModel() {
        return this.mAppModel;
    }

    @Override
    public String realmGet$mAppPlatform() {
        return this.mAppPlatform;
    }

    @Override
    public String realmGet$mAppVersion() {
        return this.mAppVersion;
    }

    @Override
    public RealmList realmGet$mApplianceIdsList() {
        return this.mApplianceIdsList;
    }

    @Override
    public String realmGet$mDeviceType() {
        return this.mDeviceType;
    }

    @Override
    public String realmGet$mOsVersion() {
        return this.mOsVersion;
    }

    @Override
    public String realmGet$mSchemaVersion() {
        return this.mSchemaVersion;
    }

    @Override
    public void realmSet$mAppLang(String str) {
        this.mAppLang = str;
    }

    @Override
    public void realmSet$mAppLocale(String str) {
        this.mAppLocale = str;
    }

    @Override
    public void realmSet$mAppMarket(String str) {
        this.mAppMarket = str;
    }

    @Override
    public void realmSet$mAppModel(String str) {
        this.mAppModel = str;
    }

    @Override
    public void realmSet$mAppPlatform(String str) {
        this.mAppPlatform = str;
    }

    @Override
    public void realmSet$mAppVersion(String str) {
        this.mAppVersion = str;
    }

    @Override
    public void realmSet$mDeviceType(String str) {
        this.mDeviceType = str;
    }

    @Override
    public void realmSet$mOsVersion(String str) {
        this.mOsVersion = str;
    }

    @Override
    public void realmSet$mSchemaVersion(String str) {
        this.mSchemaVersion = str;
    }

    public void setAppLocale(String str) {
        realmSet$mAppLocale(str);
    }

    public void setAppModel(String str) {
        realmSet$mAppModel(str);
    }

    public void setAppPlatform(String str) {
        realmSet$mAppPlatform(str);
    }

    public void setAppVersion(String str) {
        realmSet$mAppVersion(str);
    }

    /**
     * The NonNull annotation is only a lint hint; a null still reaches the field unchecked, and
     * toString then cannot copy the list into an array.
     */
    public void setApplianceIdsList(@NonNull RealmList<String> realmList) {
        realmSet$mApplianceIdsList(realmList);
    }

    public void setApplicationLang(String str) {
        realmSet$mAppLang(str);
    }

    public void setApplicationLangMarket(String str) {
        realmSet$mAppMarket(str);
    }

    public void setDeviceType(String str) {
        realmSet$mDeviceType(str);
    }

    public void setOsVersion(String str) {
        realmSet$mOsVersion(str);
    }

    /**
     * As with the list setter, NonNull is not enforced at run time; a null passed here is handed
     * straight to the accessor.
     */
    public void setSchemaVersion(@NonNull String str) {
        realmSet$mSchemaVersion(str);
    }

    @Override
    @NonNull
    public String toString() {
        // Builds a one-line dump reading each value through its accessor, so a managed instance
        // shows stored data; the appliance ids go through Arrays.toString, e.g. ids a1 and b2
        // print as applianceList='[a1, b2]' and an empty list as '[]'.
        return "EventContextRealm{appVersion='" + realmGet$mAppVersion() + "', appLocale='" + realmGet$mAppLocale() + "', appLang='" + realmGet$mAppLang() + "', appMarket='" + realmGet$mAppMarket() + "', appModel='" + realmGet$mAppModel() + "', osVersion='" + realmGet$mOsVersion() + "', appPlatform='" + realmGet$mAppPlatform() + "', deviceType='" + realmGet$mDeviceType() + "', schemaVersion='" + realmGet$mSchemaVersion() + "', applianceList='" + Arrays.toString(realmGet$mApplianceIdsList().toArray()) + "'}";
    }
}
