/*
 * Null-guarded wrapper around SweeperP2P for one device. The constructor creates the P2P object
 * and initialises the SDK for the device at once, and each interface method forwards to it with
 * the stored devId. After onDestroyP2P clears both fields, each later call only logs an error, and
 * checkP2PActive returns false.
 */
package com.calverex.smart.optimus.sweeper.sdk.presenter;

import android.content.Context;
import android.util.Log;

import com.calverex.smart.optimus.sweeper.api.IThingSweeperP2P;
import com.calverex.smart.sweepe.p2p.callback.SweeperP2PCallback;
import com.calverex.smart.sweepe.p2p.callback.SweeperP2PDataCallback;
import com.calverex.smart.sweepe.p2p.manager.DownloadType;
import com.calverex.smart.sweepe.p2p.manager.SweeperP2P;

public class SweeperP2PKit implements IThingSweeperP2P {
    /**
     * Non-null from construction until onDestroyP2P; the null check in each method covers calls
     * made after that teardown.
     */
    private SweeperP2P p2p;
    private static final String TAG = "SweeperP2PKit";
    private String devId;


    public SweeperP2PKit(String devId, Context context) {
        this.devId = devId;
        p2p = new SweeperP2P();
        p2p.initP2PSDK(devId, context);
    }

    @Override
    public boolean checkP2PActive() {
        if (null != p2p) {
            return p2p.checkP2PActive();
        } else {
            Log.e(TAG, "checkP2PActive SweeperP2P is null");
        }
        return false;
    }

    @Override
    public void connectDeviceByP2P(SweeperP2PCallback callback) throws InterruptedException {
        if (null != p2p) {
            p2p.connectDeviceByP2P(devId,callback);
        } else {
            Log.e(TAG, "connectDeviceByP2P SweeperP2P is null");
        }
    }

    @Override
    public void onDestroyP2P() {
        // deInitP2PSDK must receive devId before devId is set to null, hence this order. A second
        // call finds p2p null and only clears devId again.
        Log.i(TAG, "onDestroyP2P SweeperP2P = null and devId = null");
        if (null != p2p) {
            p2p.deInitP2PSDK(devId);
            p2p = null;
        }
        devId = null;
    }

    @Override
    public void startObserverSweeperDataByP2P(DownloadType downloadType, SweeperP2PCallback p2pCallback, SweeperP2PDataCallback dataCallback) {
        if (null != p2p) {
            p2p.startObserverSweeperDataByP2P(devId,downloadType,p2pCallback,dataCallback);
        } else {
            Log.e(TAG, "startObserverSweeperDataByP2P SweeperP2P is null");
        }
    }

    @Override
    public void stopObserverSweeperDataByP2P(SweeperP2PCallback p2pCallback) {
        if (null != p2p) {
            p2p.stopObserverSweeperDataByP2P(p2pCallback);
        } else {
            Log.e(TAG, "stopObserverSweeperDataByP2P SweeperP2P is null");
        }
    }

    @Override
    public void stopReconnect(boolean stop) {
        if (null != p2p) {
            p2p.stopReconnect(stop);
        } else {
            Log.e(TAG, "stopReconnect SweeperP2P is null");
        }
    }
}
