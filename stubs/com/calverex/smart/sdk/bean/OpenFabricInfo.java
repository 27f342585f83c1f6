// Stand-in for com.calverex.smart.sdk.bean.OpenFabricInfo of the cloud IoT SDK (not published): the fabric a Matter controller opens on, as FabricInfoManager fills it.
package com.calverex.smart.sdk.bean;

public class OpenFabricInfo {
    public long fabricId;
    public long nodeId;
    public long gid;
}
