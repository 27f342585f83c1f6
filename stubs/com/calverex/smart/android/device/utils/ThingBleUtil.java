// Stand-in for the cloud IoT SDK's com.calverex.smart.android.device.utils.ThingBleUtil (not published): reads one capability bit
// from a device's BLE capability, a hexadecimal bit field as the cloud gives it.
package com.calverex.smart.android.device.utils;

import java.math.BigInteger;

public class ThingBleUtil {
    public static boolean parseBleDeviceCapability(String capability, int bit) {
        try {
            return new BigInteger(capability, 16).testBit(bit);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
