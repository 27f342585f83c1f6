// Stand-in for com.calverex.smart.p2p.ThingP2PCameraHolder of the cloud IoT SDK (not published): the home camera channel
// the P2P signalling publishes through (MQTT 302 messages). There is no cloud here: each publish answers through its
// callback's error.
package com.calverex.smart.p2p;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.camera.api.IThingHomeCamera;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;

public class ThingP2PCameraHolder {
    public static class Holder {
        public static final IThingHomeCamera instance = new IThingHomeCamera() {
            @Override
            public Object publish(String devId, Object pv, Object localKey, JSONObject data, int protocol, IResultCallback callback) {
                if (callback != null) callback.onError(ThingHomeSdk.NO_CLOUD_CODE, ThingHomeSdk.NO_CLOUD_MESSAGE);
                return null;
            }

            @Override
            public Object lan302Publish(String devId, JSONObject data, IResultCallback callback) {
                if (callback != null) callback.onError(ThingHomeSdk.NO_CLOUD_CODE, ThingHomeSdk.NO_CLOUD_MESSAGE);
                return null;
            }
        };
    }
}
