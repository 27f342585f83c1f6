/*
 * Persists three independent boolean flags for an event, named advertising, audience and custom,
 * and is linked from EventRealm as its flags object. Getters and setters pass through the
 * realmGet$ and realmSet$ accessors so a Realm-managed proxy can redirect them to the stored row.
 */
package com.zensavo.moddatatracking.api.data.local.beans;

import io.realm.RealmObject;
import io.realm.com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class EventFlagRealm extends RealmObject implements com_zensavo_moddatatracking_api_data_local_beans_EventFlagRealmRealmProxyInterface {
    /**
     * None of the flags is set in the constructor, so a new unmanaged instance reports false for
     * all three until a setter is called.
     */
    private boolean mFlagAdvertising;
    private boolean mFlagAudience;
    private boolean mFlagCustom;

    /**
     * Injects the proxy's object context only when Realm instantiates a managed subclass.
     */
    public EventFlagRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public boolean isFlagAdvertising() {
        return realmGet$mFlagAdvertising();
    }

    public boolean isFlagAudience() {
        return realmGet$mFlagAudience();
    }

    public boolean isFlagCustom() {
        return realmGet$mFlagCustom();
    }

    @Override
    public boolean realmGet$mFlagAdvertising() {
        return this.mFlagAdvertising;
    }

    @Override
    public boolean realmGet$mFlagAudience() {
        return this.mFlagAudience;
    }

    @Override
    public boolean realmGet$mFlagCustom() {
        return this.mFlagCustom;
    }

    @Override
    public void realmSet$mFlagAdvertising(boolean flagAdvertising) {
        this.mFlagAdvertising = flagAdvertising;
    }

    @Override
    public void realmSet$mFlagAudience(boolean flagAudience) {
        this.mFlagAudience = flagAudience;
    }

    @Override
    public void realmSet$mFlagCustom(boolean flagCustom) {
        this.mFlagCustom = flagCustom;
    }

    public void setFlagAdvertising(boolean flagAdvertising) {
        realmSet$mFlagAdvertising(flagAdvertising);
    }

    public void setFlagAudience(boolean flagAudience) {
        realmSet$mFlagAudience(flagAudience);
    }

    public void setFlagCustom(boolean flagCustom) {
        realmSet$mFlagCustom(flagCustom);
    }
}
