// Stand-in for com.calverex.sdk.hardware.bdbdqdq, the LAN hardware service of the cloud IoT SDK (not published), a
// device channel that is not rebuilt: it keeps its find and response listeners and the devices added to it, finds no
// device (there is no LAN discovery here), and fails each frame sent to a device through its callback (LAN_ERROR_CODE).
package com.calverex.sdk.hardware;

import android.content.Context;

import com.calverex.smart.android.hardware.bean.HgwBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class bdbdqdq {
    public static final String LAN_ERROR_CODE = "1002";
    private static final bdbdqdq INSTANCE = new bdbdqdq();

    public final List<pbqpqdq> findListeners = new CopyOnWriteArrayList<>();
    public final List<qbdqpqq> responseListeners = new CopyOnWriteArrayList<>();
    public final Map<String, HgwBean> devices = new ConcurrentHashMap<>();

    public static bdbdqdq bdpdqbp() { return INSTANCE; }

    public void startService(Context context) { }

    public void bdpdqbp(pbqpqdq listener) { if (!findListeners.contains(listener)) findListeners.add(listener); }

    public void bdpdqbp(qbdqpqq listener) { if (!responseListeners.contains(listener)) responseListeners.add(listener); }

    public void pdqppqb(pbqpqdq listener) { findListeners.remove(listener); }

    public void pdqppqb(qbdqpqq listener) { responseListeners.remove(listener); }

    public void addHgw(HgwBean bean, String localKey, int flag) { devices.put(bean.getGwId(), bean); }

    public void bdpdqbp(String devId, int type, byte[] data, bddbqbq callback) {
        callback.onError(LAN_ERROR_CODE, "no LAN channel to " + devId);
    }
}
