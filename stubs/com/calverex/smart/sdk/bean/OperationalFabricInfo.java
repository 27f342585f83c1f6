// Stand-in for com.calverex.smart.sdk.bean.OperationalFabricInfo of the cloud IoT SDK (not published): a Matter fabric's description, which MatterFabricAttributeBean holds and MatterCommandUtils marks current.
package com.calverex.smart.sdk.bean;

import java.io.Serializable;

public class OperationalFabricInfo implements Serializable {
    public boolean isCurrent;
}
