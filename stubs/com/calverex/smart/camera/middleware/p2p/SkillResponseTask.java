// Stand-in for com.calverex.smart.camera.middleware.p2p.SkillResponseTask, a connect step of the cloud IoT SDK (not published),
// written from its caller (SkillResponseListener): the AP-direct connect goes on with the local config built from the device's skill.
package com.calverex.smart.camera.middleware.p2p;

import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;

public class SkillResponseTask implements Runnable {
    private final SkillResponseListener listener;
    private final String devId;
    private final CameraInfoBean cameraInfoBean;

    public SkillResponseTask(SkillResponseListener listener, String config, String devId, CameraInfoBean cameraInfoBean) {
        this.listener = listener;
        this.devId = devId;
        this.cameraInfoBean = cameraInfoBean;
    }

    @Override
    public void run() {
        listener.sync.connect(devId, cameraInfoBean, listener.callback);
    }
}
