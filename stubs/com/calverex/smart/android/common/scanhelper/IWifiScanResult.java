// Stand-in for com.calverex.smart.android.common.scanhelper.IWifiScanResult, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.common.scanhelper;

public interface IWifiScanResult<T0> {
    void onResult(T0 result);
}
