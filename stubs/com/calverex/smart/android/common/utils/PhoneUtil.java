// Stand-in for com.calverex.smart.android.common.utils.PhoneUtil of the cloud IoT SDK (not published): the id
// of this app install as the SDK's cloud knows the phone; here one random id for the life of the process.
package com.calverex.smart.android.common.utils;

import android.content.Context;
import java.util.UUID;

public class PhoneUtil {
    private static final String DEVICE_ID = UUID.randomUUID().toString().replace("-", "");

    public static String getDeviceID(Context context) { return DEVICE_ID; }
}
