// Stand-in for com.calverex.smart.android.device.event.ForeGroundStatusModel of the cloud IoT SDK (not published): the event the app's move to the foreground or background is posted as.
package com.calverex.smart.android.device.event;

public class ForeGroundStatusModel {
    private final boolean foreground;

    public ForeGroundStatusModel(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() { return foreground; }
}
