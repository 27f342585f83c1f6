// Stand-in for com.calverex.smart.android.mqtt.IThingMqttInterceptListener of the cloud IoT SDK (not published), as FabricInfoManager calls it.
package com.calverex.smart.android.mqtt;

public interface IThingMqttInterceptListener {
}
