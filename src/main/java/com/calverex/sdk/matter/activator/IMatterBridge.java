package com.calverex.sdk.matter.activator;

import android.content.Context;
import com.calverex.sdk.matter.api.IMatterSupportCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.ConnectDeviceBuilder;

/**
 * The app's side of Matter support, which MatterSupportImpl calls: connect a device, report the commissioning's end or error.
 * Written from its callers (in no file of the tree).
 */
public interface IMatterBridge {
    void connectDevice(Context context, ConnectDeviceBuilder builder, IMatterSupportCallback callback);
    void sendCommissioningComplete(String commissioningPayload, IResultCallback callback);
    void sendCommissioningError(String errorCode, IResultCallback callback);
}
