/*
 * Persists the identities attached to an event: a user id, an anonymous id and an id stored as
 * mRcuId, all plain strings that may be null. EventRealm links one such object as its user, and
 * each getter and setter goes through the realmGet$ and realmSet$ pair so a Realm-managed proxy
 * can serve the stored row.
 */
package com.zensavo.moddatatracking.api.data.local.beans;

import androidx.annotation.NonNull;

import io.realm.RealmObject;
import io.realm.com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class EventUserRealm extends RealmObject implements com_zensavo_moddatatracking_api_data_local_beans_EventUserRealmRealmProxyInterface {
    private String mAnonymousId;
    private String mRcuId;
    private String mUserId;

    /**
     * Runs Realm's context injection only for a managed proxy subclass.
     */
    public EventUserRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAnonymousId() {
        return realmGet$mAnonymousId();
    }

    public String getRcuId() {
        return realmGet$mRcuId();
    }

    public String getUserId() {
        return realmGet$mUserId();
    }

    @Override
    public String realmGet$mAnonymousId() {
        return this.mAnonymousId;
    }

    @Override
    public String realmGet$mRcuId() {
        return this.mRcuId;
    }

    @Override
    public String realmGet$mUserId() {
        return this.mUserId;
    }

    @Override
    public void realmSet$mAnonymousId(String str) {
        this.mAnonymousId = str;
    }

    @Override
    public void realmSet$mRcuId(String str) {
        this.mRcuId = str;
    }

    @Override
    public void realmSet$mUserId(String str) {
        this.mUserId = str;
    }

    public void setAnonymousId(String str) {
        realmSet$mAnonymousId(str);
    }

    public void setRcuId(String str) {
        realmSet$mRcuId(str);
    }

    public void setUserId(String str) {
        realmSet$mUserId(str);
    }

    @Override
    @NonNull
    public String toString() {
        // Labels each value with its field name and reads through the accessors; an unset id
        // prints as the text null. EventRealm.toString embeds this output.
        return "EventUserRealm{mUserId='" + realmGet$mUserId() + "', mAnonymousId='" + realmGet$mAnonymousId() + "', mRcuId='" + realmGet$mRcuId() + "'}";
    }
}
