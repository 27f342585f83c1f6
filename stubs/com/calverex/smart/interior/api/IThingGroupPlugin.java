// Stand-in for com.calverex.smart.interior.api.IThingGroupPlugin, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.interior.api;

public interface IThingGroupPlugin {
    default com.calverex.smart.interior.device.bean.GroupRespBean getGroupCacheInstance() { return null; }
}
