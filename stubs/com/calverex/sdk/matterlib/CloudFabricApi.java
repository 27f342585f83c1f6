// Stand-in for com.calverex.sdk.matterlib.CloudFabricApi, the Matter cloud API of the cloud IoT SDK (not published), as
// ProductChecker and the Matter files call it (product check and files, fabric and pairing information, access control
// lists, device nodes, Thread and third-party device activation). No cloud is reached: each request answers through its
// callback's error (code ThingHomeSdk.NO_CLOUD_CODE).
package com.calverex.sdk.matterlib;

import com.calverex.sdk.matter.bean.FabricInfo;
import com.calverex.sdk.matter.model.bean.DeviceACLInfo;
import com.calverex.sdk.matter.model.bean.ProductResult;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceNodeBean;
import com.calverex.smart.sdk.bean.MatterProductInfoBean;
import com.calverex.smart.sdk.bean.ProductCloudFileBean;
import com.calverex.smart.sdk.bean.ThingMatterPairInfoBean;
import com.calverex.smart.sdk.bean.ThirdMatterActiveBean;
import com.calverex.smart.sdk.bean.ThreadBleActiveBean;

import java.util.ArrayList;
import java.util.Set;

public class CloudFabricApi {
    public void checkProduct(String pid, String options, IThingDataCallback<ProductResult> callback) {
        noCloud(callback);
    }

    public void requestProductCloudFiles(String productIds, IThingDataCallback<ArrayList<ProductCloudFileBean>> callback) {
        noCloud(callback);
    }

    public void requestPairInfo(String devIds, IThingDataCallback<ThingMatterPairInfoBean> callback) {
        noCloud(callback);
    }

    public void requestFabricInfo(long gid, String publicKey, IThingDataCallback<FabricInfo> callback) {
        noCloud(callback);
    }

    public void requestSharedFabricInfo(String devId, String certFile, IThingDataCallback<FabricInfo> callback) {
        noCloud(callback);
    }

    public void queryAccessControlList(String devId, IThingDataCallback<ArrayList<DeviceACLInfo>> callback) {
        noCloud(callback);
    }

    public void reportAccessControlList(String devId, ArrayList subjectIds, boolean success, IThingDataCallback<Boolean> callback) {
        noCloud(callback);
    }

    public void queryDeviceNodes(Set<String> devIds, IThingDataCallback<ArrayList<DeviceNodeBean>> callback) {
        noCloud(callback);
    }

    public void bindDeviceData(String vendorId, String productId, String relations, String options,
                               IThingResultCallback<MatterProductInfoBean> callback) {
        callback.onError(ThingHomeSdk.NO_CLOUD_CODE, ThingHomeSdk.NO_CLOUD_MESSAGE);
    }

    public void bindThreadBleDevice(String devId, String uuid, String nodeId, String gwId, IThingDataCallback<Boolean> callback) {
        noCloud(callback);
    }

    public void activateThreadBleDevice(String uuid, String productId, String spaceId, String firmwareVersion,
                                        IThingDataCallback<ThreadBleActiveBean> callback) {
        noCloud(callback);
    }

    public void fetchThirdProductInfo(String uuid, IThingDataCallback<String> callback) {
        noCloud(callback);
    }

    public void activeThirdMatterDevice(long homeId, int protocolType, String name, String version, int source,
                                        String productId, String activeInfo, String activeToken, int activeType,
                                        long nodeId, String activeExtra, IThingDataCallback<ThirdMatterActiveBean> callback) {
        noCloud(callback);
    }

    private static void noCloud(IThingDataCallback<?> callback) {
        callback.onError(ThingHomeSdk.NO_CLOUD_CODE, ThingHomeSdk.NO_CLOUD_MESSAGE);
    }
}
