// Stand-in for com.calverex.smart.interior.config.ICheckDevActiveStatusByTokenListener of the cloud IoT SDK (not published):
// what a token's activation search reports, as DeviceActiveStatusChecker implements it.
package com.calverex.smart.interior.config;

import com.calverex.smart.android.config.bean.ConfigErrorRespBean;
import com.calverex.smart.interior.device.bean.GwDevResp;

import java.util.List;

public interface ICheckDevActiveStatusByTokenListener {
    void onFind(List<GwDevResp> list);

    void onDevOnline(GwDevResp gwDevResp);

    void onFindErrorList(List<ConfigErrorRespBean> list);
}
