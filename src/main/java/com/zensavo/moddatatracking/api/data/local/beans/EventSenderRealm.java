/*
 * Persists one sender entry of an event: its Sender.Type and a boolean flag, which
 * EventRealm.getEventSender copies into EventSender.sent. The type is converted to and from an int
 * on every access.
 */
package com.zensavo.moddatatracking.api.data.local.beans;

import com.zensavo.moddatatracking.api.data.sender.Sender;

import io.realm.RealmObject;
import io.realm.com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class EventSenderRealm extends RealmObject implements com_zensavo_moddatatracking_api_data_local_beans_EventSenderRealmRealmProxyInterface {
    private boolean mFlag;
    // Sender.Type is stored by its ordinal
    private int mSenderTypePosition;

    public EventSenderRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Sender.Type getSenderType() {
        // Looks the stored ordinal up in values(): position 2 yields the third constant. An unset
        // type reads 0 and so the first constant; reordering or removing constants changes what
        // existing rows mean, and an ordinal beyond the current count throws
        // ArrayIndexOutOfBoundsException.
        return Sender.Type.values()[realmGet$mSenderTypePosition()];
    }

    public boolean isFlag() {
        return realmGet$mFlag();
    }

    @Override
    public boolean realmGet$mFlag() {
        return this.mFlag;
    }

    @Override
    public int realmGet$mSenderTypePosition() {
        return this.mSenderTypePosition;
    }

    @Override
    public void realmSet$mFlag(boolean flag) {
        this.mFlag = flag;
    }

    @Override
    public void realmSet$mSenderTypePosition(int i) {
        this.mSenderTypePosition = i;
    }

    public void setFlag(boolean flag) {
        realmSet$mFlag(flag);
    }

    public void setSenderType(Sender.Type type) {
        realmSet$mSenderTypePosition(type.ordinal());
    }
}
