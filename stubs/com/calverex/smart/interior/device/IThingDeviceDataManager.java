// Stand-in for com.calverex.smart.interior.device.IThingDeviceDataManager of the cloud IoT SDK (not published): the device
// data plugin's product look-up, as ModuleBusiness calls it.
package com.calverex.smart.interior.device;

public interface IThingDeviceDataManager {
    com.calverex.smart.sdk.bean.ProductBean getProductBean(String productId);
}
