// Stand-in for com.calverex.smart.interior.config.ICheckDevAcitveStatusByToken of the cloud IoT SDK (not published): the
// cloud's search for the devices activated with a token, with the members DeviceActiveStatusChecker calls.
package com.calverex.smart.interior.config;

public interface ICheckDevAcitveStatusByToken {
    void activeMatterDev(boolean matter);

    void startSearch();

    void stopSearch();

    void onDestroy();
}
