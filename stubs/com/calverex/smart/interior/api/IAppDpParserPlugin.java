// Stand-in for com.calverex.smart.interior.api.IAppDpParserPlugin, a interface of the cloud IoT SDK (not published): the data-point
// parser component that the SDK asks for (PluginManager.service) and the project implements (DeviceDpParserPlugin).
package com.calverex.smart.interior.api;

import com.calverex.smart.dp.parser.api.IDeviceDpParser;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.List;

public interface IAppDpParserPlugin {
    IDeviceDpParser update(DeviceBean deviceBean);
    IDeviceDpParser update(GroupBean groupBean);
    IDeviceDpParser getParser(String id);
    void remove(String id);
    void removeAll(List<String> ids);
}
