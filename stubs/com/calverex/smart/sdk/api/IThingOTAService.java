// Stand-in for com.calverex.smart.sdk.api.IThingOTAService, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.sdk.api;

import com.calverex.smart.android.device.bean.UpgradeInfoBean;

import java.util.List;

public interface IThingOTAService {
    void getFirmwareUpgradeInfo(IGetOtaInfoCallback callback);
    void registerDevOTAListener(IDevOTAListener listener);
    void startFirmwareUpgrade(List<UpgradeInfoBean> upgradeInfoBeans);
    void onDestroy();
}
