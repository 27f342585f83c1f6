// Stand-in for com.calverex.smart.android.sweeper.IThingByteDataListener, a interface of the cloud IoT SDK (not published): only the
// members the project's files call, written from those calls.
package com.calverex.smart.android.sweeper;

public interface IThingByteDataListener {
    void onSweeperByteData(byte[] sweeperByteData);
    void onFailure(int code, String message);
}
