// Stand-in for com.calverex.smart.interior.device.confusebean.SandO of the cloud IoT SDK (not published): a device's LAN
// send counter, which LanMatterCommandSender counts one up for each use.
package com.calverex.smart.interior.device.confusebean;

import java.util.concurrent.atomic.AtomicInteger;

public class SandO {
    private final AtomicInteger sent = new AtomicInteger();

    public int SAdd() {
        return sent.incrementAndGet();
    }
}
