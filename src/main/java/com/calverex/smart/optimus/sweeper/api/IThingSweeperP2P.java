/*
 * Holds a P2P session with one device: connect, check the link, start and stop streaming sweeper
 * data of a chosen DownloadType to callbacks, stop reconnecting, and tear down. connectDeviceByP2P
 * declares InterruptedException, so callers must handle an interrupted wait.
 */
package com.calverex.smart.optimus.sweeper.api;

import com.calverex.smart.sweepe.p2p.callback.SweeperP2PCallback;
import com.calverex.smart.sweepe.p2p.callback.SweeperP2PDataCallback;
import com.calverex.smart.sweepe.p2p.manager.DownloadType;

public interface IThingSweeperP2P {

    void connectDeviceByP2P(SweeperP2PCallback sweeperP2PCallback) throws InterruptedException;

    boolean checkP2PActive();

    void startObserverSweeperDataByP2P(DownloadType downloadType, SweeperP2PCallback p2pCallback, SweeperP2PDataCallback dataCallback);

    void stopObserverSweeperDataByP2P(SweeperP2PCallback p2pCallback);

    void onDestroyP2P();

    void stopReconnect(boolean stopReconnect);
}
