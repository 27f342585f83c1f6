// Stand-in for com.calverex.smart.interior.device.confusebean.MQ_1_ConnectStatusChangeBean of the cloud IoT SDK (not published), as GatewayOnlineStatusMonitor calls it.
package com.calverex.smart.interior.device.confusebean;

public class MQ_1_ConnectStatusChangeBean {
}
