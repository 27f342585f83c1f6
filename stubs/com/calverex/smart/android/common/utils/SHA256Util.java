// Stand-in for com.calverex.smart.android.common.utils.SHA256Util of the cloud IoT SDK (not published), as MatterCommandUtils calls it.
package com.calverex.smart.android.common.utils;

public class SHA256Util {
}
