// Stand-in for com.calverex.sdk.home.DeviceSecondaryListRequest, a request of the cloud IoT SDK (not published), written from its callers:
// a home's secondary list (product references, biz props, standard configs) from the cloud. There is no cloud here: it is answered with none.
package com.calverex.sdk.home;

import com.calverex.sdk.home.bean.ThingSecondaryListDataBean;

public class DeviceSecondaryListRequest extends BaseRequest implements Runnable {
    public DeviceSecondaryListRequest(HomeDetailApi api, long homeId) {}

    @Override
    public void run() { finishRequest(); }

    public ThingSecondaryListDataBean getResult() { return null; }
}
