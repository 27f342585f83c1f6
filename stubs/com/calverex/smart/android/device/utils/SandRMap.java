// Stand-in for com.calverex.smart.android.device.utils.SandRMap of the cloud IoT SDK (not published): the per-device
// send counters of the LAN channel, by device id, as LanMatterCommandSender keeps them.
package com.calverex.smart.android.device.utils;

import com.calverex.smart.interior.device.confusebean.SandO;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SandRMap {
    private static final SandRMap INSTANCE = new SandRMap();

    private final Map<String, SandO> counters = new ConcurrentHashMap<>();

    public static SandRMap getInstance() {
        return INSTANCE;
    }

    public SandO get(String devId) {
        return counters.get(devId);
    }

    public void put(String devId, SandO counter) {
        counters.put(devId, counter);
    }
}
