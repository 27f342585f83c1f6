// Stand-in for com.calverex.smart.android.common.utils.Base64 of the cloud IoT SDK (not published), as FabricInfoManager, MatterAttestationTrustStore, MatterCommandUtils, MatterCommonUtil, MatterNocChainIssuer, MatterPipeline, ThingMatterController, ThingMatterUUIDParser call it.
package com.calverex.smart.android.common.utils;

public class Base64 {
}
