// Stand-in for com.calverex.sdk.home.DeviceListRequest, a request of the cloud IoT SDK (not published), written from its callers: a home's
// device list from the cloud. There is no cloud here: it records the no-cloud error and is answered.
package com.calverex.sdk.home;

import com.calverex.sdk.home.bean.ThingListDataBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;

public class DeviceListRequest extends BaseRequest implements Runnable {
    private volatile ThingListDataBean result;
    private volatile DeviceListError error;

    public DeviceListRequest(HomeDetailApi api, long homeId) {}

    @Override
    public void run() {
        error = new DeviceListError(ThingHomeSdk.NO_CLOUD_CODE, ThingHomeSdk.NO_CLOUD_MESSAGE);
        finishRequest();
    }

    public ThingListDataBean getResult() { return result; }
    public DeviceListError getError() { return error; }

    public static class DeviceListError {
        public final String errCode;
        public final String errMsg;

        public DeviceListError(String errCode, String errMsg) { this.errCode = errCode; this.errMsg = errMsg; }
    }
}
