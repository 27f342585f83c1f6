package com.calverex.smart.camera.chaos.middleware.log;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.bean.CameraLinkLogBean;
import com.calverex.smart.p2p.api.IThingP2P;

/**
 * <p>A utility class to handle camera link log transmission using CameraLinkLogBean.</p>
 */
@Keep
public class CameraLinkLogUtil {
  /**
   * <p>Sends a camera link log using the given CameraLinkLogBean.</p>
   *
   * @param logBean the CameraLinkLogBean instance
   */
  public static void sendCameraLinkLog(CameraLinkLogBean logBean) {
    final IThingP2P p2pInstance = ThingIPCSdk.getP2P();
    // Nothing is sent if the P2P layer is not ready or the bean is null.
    if (p2pInstance == null || logBean == null) {
      return;
    }
    // The bean's log map is serialized with fastjson before it is handed to the P2P upload.
    String logMap = JSON.toJSONString(logBean.getLogMap());
    p2pInstance.uploadLog(logBean.getLevel(), logMap);
  }
}
