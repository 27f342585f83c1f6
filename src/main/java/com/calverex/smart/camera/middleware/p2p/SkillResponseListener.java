/*
 * Turns a LAN skill reply from the device into a local camera config for the owning sync instance.
 * It parses the reply as JSON, reads data.skill, and builds a CameraInfoBean from a fixed JSON
 * template. It fills in the device id, the user uid and the skill, then posts the serialized bean
 * to the sync's executor as a SkillResponseTask. Any reply for its device with non-empty data then
 * unregisters the sync's weak listener reference.
 */
package com.calverex.smart.camera.middleware.p2p;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.calverex.smart.camera.middleware.DeviceHardwareListenerRegistry;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.interior.device.IDeviceHardwareResponseListener;
import com.calverex.smart.interior.enums.FrameTypeEnum;

import java.lang.ref.WeakReference;

/**
 * Receives the device's skill reply in AP direct mode and builds a local camera config from it.
 */
public final class SkillResponseListener implements IDeviceHardwareResponseListener {
    public final OperationDelegateCallBack callback;
    public final ThingSmartCameraP2PSync sync;

    public SkillResponseListener(ThingSmartCameraP2PSync sync, OperationDelegateCallBack callback) {
        this.sync = sync;
        this.callback = callback;
    }

    /**
     * Runs for every frame of the registered type, so the device id is checked before anything is
     * parsed.
     */
    @Override
    public void onResponse(String devId, int type, boolean isGW, byte[] data) {
        try {
            // A reply for another device returns early and leaves this listener registered for the
            // next frame.
            if (!this.sync.devId.equals(devId)) {
                return;
            }
            // Decoded with the platform default charset; an empty result also returns early
            // without unregistering.
            String content = new String(data);
            if (TextUtils.isEmpty(content)) {
                return;
            }
            JSONObject dataJson = JSON.parseObject(content);
            // When the reply has no data object, getJSONObject gives null and the chained call
            // throws, which lands in the catch below.
            String skill = dataJson.getJSONObject("data").getString("skill");
            String uid = ThingIPCSdk.getHomeProxy().getUserInstance().getUser().getUid();
            // The template supplies p2pSpecifiedType 4, p2pPolicy 1 and a session object; the
            // values for this device are set on the bean next.
            CameraInfoBean cameraInfoBean = (CameraInfoBean) JSON.parseObject(
                    "{\"p2pConfig\":{\"session\":{\"icePassword\":\"xxx\",\"iceUfrag\":\"xxx\",\"aesKey\":\"xxx\",\"sessionId\":\"xxx\"},\"ices\":[{\"urls\":\"stun:127.0.0.1:3478\"}]},\"p2pSpecifiedType\":4,\"p2pPolicy\":1,\"audioAttributes\":{\"hardwareCapability\":[1,2],\"callMode\":[1,2]},\"password\":\"PASSWORD_PLACEHOLDER\"}", CameraInfoBean.class);
            cameraInfoBean.setId(devId);
            cameraInfoBean.setP2pId(uid);
            cameraInfoBean.setSkill(skill);
            // The nested session object also receives devId and uid, so the serialized copy
            // carries them.
            if (cameraInfoBean.getP2pConfig() != null) {
                JSONObject session = cameraInfoBean.getP2pConfig().getJSONObject("session");
                session.put("devId", devId);
                session.put("uid", uid);
            }
            String data1 = JSON.toJSONString(cameraInfoBean);
            this.sync.execute(new SkillResponseTask(this, data1, devId, cameraInfoBean));
        } catch (Exception e) {
            // Any parse or lookup failure is reported to the callback as -1391, but only when a
            // callback was given.
            L.e("ThingSmartCameraP2P", "mock CameraInfoBean error");
            OperationDelegateCallBack callBack = this.callback;
            if (callBack != null) {
                callBack.onFailure(0, 0, -1391);
            }
        }
        // Unregistering here stops later LAN frames from reaching this listener; the sync's
        // weakReferenceListener field itself stays set.
        DeviceHardwareListenerRegistry registryImpl = DeviceHardwareListenerRegistry.Holder.INSTANCE;
        int type2 = FrameTypeEnum.FRM_LAN_EXT_STREAM.type;
        WeakReference<IDeviceHardwareResponseListener> weakReference = this.sync.weakReferenceListener;
        registryImpl.getListeners(type2).remove(weakReference);
    }
}
