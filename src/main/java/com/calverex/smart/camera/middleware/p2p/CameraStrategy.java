/*
 * Maps an integer camera type to the camera implementation class. Types 0x01 and 0x04 are looked
 * up by name at runtime, so they throw ClassNotFoundException when that class is not on the
 * classpath. Types 0x02, 0x03 and 0x09 return classes linked directly.
 */
package com.calverex.smart.camera.middleware.p2p;

import androidx.annotation.Keep;

import com.calverex.smart.camera.ipccamerasdk.IPCThingP2PCamera;
import com.calverex.smart.camera.ipccamerasdk.IPCThingStationP2PCamera;
import com.calverex.smart.camera.ipccamerasdk.virtual.ThingVirtualCamera;

@Keep
public final class CameraStrategy {

  private CameraStrategy() {}

  public static Class<?> getCamera(int cameraType) throws ClassNotFoundException {
    switch (cameraType) {
      case 0x03:
        return IPCThingStationP2PCamera.class;

      case 0x02:
        return IPCThingP2PCamera.class;

        // 0x04 走鱼眼的摄像机
      case 0x04:
        return Class.forName("com.calverex.smart.ipc.fisheye.sdk.EapilCameraPlayer");

        // tutk 类型的p2p摄像头
      case 0x01:
        return Class.forName("com.calverex.smart.camera.camerasdk.IPCTutkP2PCamera");
        // 0x09 虚拟摄像头
      case 0x09:
        return ThingVirtualCamera.class;
    }
    // Reached for every type without a case, including negative values.
    throw new RuntimeException("provider is not support!!!");
  }
}
