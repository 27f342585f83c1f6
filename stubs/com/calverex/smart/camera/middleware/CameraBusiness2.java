// Stand-in for com.calverex.smart.camera.middleware.CameraBusiness2, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware;

public class CameraBusiness2 extends com.calverex.smart.android.network.Business {
    public void asyncArrayList(com.calverex.smart.android.network.ThingApiParams p0, Class<com.calverex.smart.ipc.messagecenter.bean.AITagBean> p1, com.calverex.smart.camera.middleware.AiTagsListener p2) {  }
    public void asyncArrayList(com.calverex.smart.android.network.ThingApiParams p0, Class<com.calverex.smart.ipc.messagecenter.bean.CameraMessageClassifyBean> p1, com.calverex.smart.camera.middleware.ClassifyListener p2) {  }
}
