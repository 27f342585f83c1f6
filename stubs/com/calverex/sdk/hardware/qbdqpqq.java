// Stand-in for com.calverex.sdk.hardware.qbdqpqq, a listener contract of the cloud IoT SDK (not published): the LAN
// hardware service (bdbdqdq) hands it a device's answers.
package com.calverex.sdk.hardware;

import com.calverex.sdk.hardware.bean.HResponse;

public interface qbdqpqq {
    void onDevResponse(HResponse hResponse);
}
