// Stand-in for com.calverex.smart.sdk.api.IDevOTAListener, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.sdk.api;

import com.calverex.smart.device.bean.ThingDevUpgradeStatusBean;

public interface IDevOTAListener {
    void firmwareUpgradeStatus(ThingDevUpgradeStatusBean status);
}
