/*
 * Checks whether runtime permissions are granted, with constants naming the Bluetooth permissions.
 * hasAllPermissions stops at the first permission that is not granted and logs it.
 * needsPermissionRequest reports true only on API level 31 or later when some permission is
 * missing.
 */
package com.calverex.sdk.matterlib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.zensavo.dralalor.LogMessages;

public class BluetoothPermissionUtils {
    public static final String TAG = "PermissionsUtils";
    public static final String BLUETOOTH_CONNECT_PERMISSION = "android.permission.BLUETOOTH_CONNECT";
    public static final String BLUETOOTH_SCAN_PERMISSION = "android.permission.BLUETOOTH_SCAN";
    public static final String BLUETOOTH_ADVERTISE_PERMISSION = "android.permission.BLUETOOTH_ADVERTISE";

    public static boolean hasAllPermissions(Context context, String... permissions) {
        // A null or empty permission list skips the loop and counts as all granted.
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    LogMessages.w("no Permission :", permission, TAG);
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean needsPermissionRequest(Context context, String... permissions) {
        // Below API 31 this returns false without checking anything. The BLUETOOTH_SCAN, CONNECT
        // and ADVERTISE runtime permissions exist only from that level on.
        if (Build.VERSION.SDK_INT < 31) {
            return false;
        }
        return !hasAllPermissions(context, permissions);
    }
}
