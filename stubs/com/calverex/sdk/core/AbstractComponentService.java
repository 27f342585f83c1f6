// Stand-in for com.calverex.sdk.core.AbstractComponentService, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.core;

public class AbstractComponentService {
    public void init(android.app.Application application) {  }
    public void dependencies() {  }
    public com.calverex.smart.dp.parser.api.IDeviceDpParser update(com.calverex.smart.sdk.bean.DeviceBean deviceBean) { return null; }
    public com.calverex.smart.dp.parser.api.IDeviceDpParser update(com.calverex.smart.sdk.bean.GroupBean groupBean) { return null; }
    public com.calverex.smart.dp.parser.api.IDeviceDpParser getParser(String id) { return null; }
    public void remove(String id) {  }
    public void removeAll(java.util.List<String> ids) {  }
    public void dependsOn(Class<com.calverex.smart.interior.api.IThingDevicePlugin> p0) {  }
}
