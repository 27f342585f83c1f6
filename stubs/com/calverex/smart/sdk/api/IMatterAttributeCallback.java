// Stand-in for com.calverex.smart.sdk.api.IMatterAttributeCallback of the cloud IoT SDK (not published), as MatterClustersOperate, MatterPaseConnector call it.
package com.calverex.smart.sdk.api;

public interface IMatterAttributeCallback {
}
