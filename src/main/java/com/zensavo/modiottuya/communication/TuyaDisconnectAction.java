/*
 * RxJava Action that works on the given manager's shared state. kind 0 pushes AUTHENTICATED into
 * authenticationStatusRelay. Any other kind logs, disconnects every entry of tuyaDataList and then
 * empties that list.
 */
package com.zensavo.modiottuya.communication;

import io.reactivex.functions.Action;

import java.util.Iterator;

import timber.log.Timber;

public final class TuyaDisconnectAction implements Action {
    public final int kind;
    public final TuyaIotCommunicationManager manager;

    public TuyaDisconnectAction(TuyaIotCommunicationManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.kind) {
            case 0:
                this.manager.authenticationStatusRelay.accept(TuyaIotCommunicationManager.TuyaAuthenticationStatus.AUTHENTICATED);
                return;
            default:
                Timber.d("Tuya # disconnectAll() # Start", new Object[0]);
                // Each entry is disconnected before the list is cleared, so none is dropped while
                // still connected. A second run finds an empty list and only logs.
                Iterator it = this.manager.tuyaDataList.iterator();
                while (it.hasNext()) {
                    ((TuyaIotCommunicationManager.TuyaData) it.next()).disconnect();
                }
                this.manager.tuyaDataList.clear();
                return;
        }
    }
}
