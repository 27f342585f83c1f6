/*
 * Entry point handing out the sweeper kit, the gyroscope/visual kit, and per-device file download
 * and P2P objects.
 */
package com.calverex.smart.optimus.sweeper.api;

import com.calverex.smart.sweepe.p2p.kit.IThingSweeperP2PKit;

public interface IThingSweeperKitSdk {
    IThingSweeperKit getSweeperInstance();
    IThingGyroscopeAndVisualSweeperKit getGyroscopeAndVisualSweeperKit();

    /**
     * Marked deprecated; newSweeperP2PKitInstance is the other P2P accessor.
     */
    @Deprecated
    IThingSweeperP2P getSweeperP2PInstance(String devId);

    IThingSweeperFileDownload newFileDownloadInstance(String devId);
    IThingSweeperP2PKit newSweeperP2PKitInstance(String devId);

}
