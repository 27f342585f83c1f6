// Stand-in for com.calverex.smart.sdk.api.IThingMatterFabricManager of the cloud IoT SDK (not published): the Matter fabric manager, as FabricInfoManager implements it (fabric set-up, device nodes, access control lists).
package com.calverex.smart.sdk.api;

import android.content.Context;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.DeviceNodeBean;
import com.calverex.smart.sdk.bean.OpenFabricInfo;
import java.util.ArrayList;
import java.util.Set;

public interface IThingMatterFabricManager {
    boolean fabricExist(long fabricIndex);
    void initFabric(Context context, long gid, IThingDataCallback<OpenFabricInfo> callback);
    void getDevicesFabricNodes(Set<String> devIds, IThingDataCallback<ArrayList<DeviceNodeBean>> callback);
    void loadDeviceFabricNodesFormStorage(Set<String> devIds, IThingDataCallback<ArrayList<DeviceNodeBean>> callback);
    void notifyAccessControlList(String devId, IThingResultCallback<Boolean> callback);
    void writeAccessControlList(String devId, IThingResultCallback<Boolean> callback);
}
