// Stand-in for com.calverex.smart.interior.device.confusebean.SandO of the cloud IoT SDK (not published), as LanMatterCommandSender calls it.
package com.calverex.smart.interior.device.confusebean;

public class SandO {
}
