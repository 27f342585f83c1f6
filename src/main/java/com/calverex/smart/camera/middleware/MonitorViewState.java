package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.ipccamerasdk.monitor.AbsMonitorViewProxy;

/**
 * A monitor view proxy together with its state and cached values.
 */
public final class MonitorViewState {

    public int state;

    public AbsMonitorViewProxy monitorProxy;

    /**
     * -1 means no index or channel has been cached yet.
     */
    public int cachedIndex = -1;

    public int cachedChannel = -1;
}
