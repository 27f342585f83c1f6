package com.calverex.sdk.matter.nsd;

import android.net.nsd.NsdServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The answer of NsdResolveService to one resolution: the resolved service, or the failure. Written from its
 * callers (in no file of the tree), a local Binder like INsdResolveService.
 */
public interface IResolveListener extends IInterface {
    void onServiceResolved(NsdServiceInfo serviceInfo) throws RemoteException;

    void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) throws RemoteException;

    abstract class Stub extends Binder implements IResolveListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
