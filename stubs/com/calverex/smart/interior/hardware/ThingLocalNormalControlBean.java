// Stand-in for com.calverex.smart.interior.hardware.ThingLocalNormalControlBean of the cloud IoT SDK (not published), as LanMatterCommandSender, ThingMatterActivatorManager call it.
package com.calverex.smart.interior.hardware;

public class ThingLocalNormalControlBean {
}
