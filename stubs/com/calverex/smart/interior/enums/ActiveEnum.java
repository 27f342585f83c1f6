// Stand-in for com.calverex.smart.interior.enums.ActiveEnum of the cloud IoT SDK (not published), as LanMatterCommandSender, ModuleBusiness call it.
package com.calverex.smart.interior.enums;

public enum ActiveEnum {
}
