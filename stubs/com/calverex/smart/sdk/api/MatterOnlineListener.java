// Stand-in for com.calverex.smart.sdk.api.MatterOnlineListener of the cloud IoT SDK (not published): the change of a Matter device's online status.
package com.calverex.smart.sdk.api;

public interface MatterOnlineListener {
    void onChange(String devId, boolean isOnline);
}
