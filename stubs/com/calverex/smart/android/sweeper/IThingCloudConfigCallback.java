// Stand-in for com.calverex.smart.android.sweeper.IThingCloudConfigCallback, a interface of the cloud IoT SDK (not published): only the
// members the project's files call, written from those calls.
package com.calverex.smart.android.sweeper;

public interface IThingCloudConfigCallback {
    void onConfigSuccess(String bucket);
    void onConfigError(String code, String message);
}
