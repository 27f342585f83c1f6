// In no file of the first commit: written from its callers (MatterClustersOperate).
package com.calverex.sdk.matterlib;

public class MatterPayloadBuilder {
}
