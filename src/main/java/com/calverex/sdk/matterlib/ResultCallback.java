// In no file of the first commit: written from its callers (MatterClustersOperate, MatterSupportImpl, ThingCommissionMatterDevice, ThingMatterActivatorManager).
package com.calverex.sdk.matterlib;

public interface ResultCallback {
}
