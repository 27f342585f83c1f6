// Stand-in for com.calverex.sdk.hardware.bddbqbq, a callback contract of the cloud IoT SDK (not published): the
// outcome of a frame sent to a device over the LAN.
package com.calverex.sdk.hardware;

public interface bddbqbq {
    void onError(String errorCode, String errorMsg);
    void onSuccess();
}
