// Stand-in for com.calverex.smart.android.device.utils.SandRMap of the cloud IoT SDK (not published), as LanMatterCommandSender calls it.
package com.calverex.smart.android.device.utils;

public class SandRMap {
}
