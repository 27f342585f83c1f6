// Stand-in for com.calverex.smart.optimus.sweeper.sdk.presenter.ThingSweeperKit, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.optimus.sweeper.sdk.presenter;

public class ThingSweeperKit {
    public static WifiScanManager getInstance() { return null; }
}
