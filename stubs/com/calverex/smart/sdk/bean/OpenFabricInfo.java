// Stand-in for com.calverex.smart.sdk.bean.OpenFabricInfo of the cloud IoT SDK (not published), as FabricInfoManager calls it.
package com.calverex.smart.sdk.bean;

public class OpenFabricInfo {
}
