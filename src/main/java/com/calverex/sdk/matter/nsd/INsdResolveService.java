package com.calverex.sdk.matter.nsd;

import android.net.nsd.NsdServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder interface of NsdResolveService (resolve a DNS-SD service, end the service), as NsdResolver binds
 * it. Written from its callers (in no file of the tree): the service is bound in the app's process, so its
 * Stub is a local Binder and asInterface hands back the service's own binder.
 */
public interface INsdResolveService extends IInterface {
    void resolve(NsdServiceInfo serviceInfo, IResolveListener listener) throws RemoteException;

    void destroy() throws RemoteException;

    abstract class Stub extends Binder implements INsdResolveService {
        public static INsdResolveService asInterface(IBinder binder) {
            return binder instanceof INsdResolveService ? (INsdResolveService) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
