// Stand-in for com.calverex.smart.sdk.api.MatterDevicePairCallback of the cloud IoT SDK (not published): the end of a PASE session: its result, or the error.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.EstablishResult;

public interface MatterDevicePairCallback {
    void matterPairSuccess(EstablishResult result);
    void onError(String errorCode, String errorMsg);
}
