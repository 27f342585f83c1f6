/*
 * Connects a camera that sits behind an NVR, preferring a link through the parent NVR's P2P
 * session over a direct connection. init resolves the parent id, node id and NVR object from the
 * device bean, and reads two preference flags that decide whether the direct path is allowed at
 * all. onRealConnect makes sure the NVR has this node in its bind list, looks up the node's
 * channel index, and links through mCameraP2P. On failure it falls back to the parent connect
 * unless NVR-only mode is on. isConnecting and disconnect act on the NVR link while the NVR is
 * connected.
 */
package com.calverex.smart.camera.middleware.p2p;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.ipccamerasdk.bean.ConfigCameraBean;
import com.calverex.smart.camera.middleware.DeviceBeanFinder;
import com.calverex.smart.camera.middleware.nvr.NvrDeviceIndex;
import com.calverex.smart.camera.middleware.nvr.NvrP2PManager;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ThingSmartNvrSubCameraP2P extends ThingSmartCameraP2P {
    private static final String TAG = "ThingSmartNvrSubCameraP2P";
    /**
     * Session id of the NVR, read just before linking and passed to linkToNvr; boundNvr also
     * reports it when the NVR is already bound.
     */
    private int nvrSessionId;
    private ThingSmartNvrP2P nvr;
    private String nodeId;
    private String nvrDid;
    /**
     * Cached result of isSupportOnlyNvrConnect from init; when true, no path falls back to the
     * parent class connect.
     */
    private boolean isSupportOnlyNvrConnect;
    /**
     * Channel index of this node in the NVR bind result; only values above 0 lead to a link.
     */
    private int index;

    public ThingSmartNvrSubCameraP2P(int provider, String devId) {
        super(provider, devId);
    }

    @Override
    public void init(String devId) {
        DeviceBean deviceBean = DeviceBeanFinder.getDeviceBean(devId);
        if (deviceBean != null) {
            this.nvrDid = deviceBean.getParentDevId();
            this.nodeId = deviceBean.getNodeId();
            this.nvr = NvrP2PManager.getInstance().getNvr(this.nvrDid);

            isSupportOnlyNvrConnect = isSupportOnlyNvrConnect();
            L.d(TAG, "only support connected by nvr " + isSupportOnlyNvrConnect);

            if (!isSupportOnlyNvrConnect) {
                super.init(devId);
                return;
            }

        }
    }

    /**
     * Ensures this node is in the NVR bind list before the index lookup; an NVR that is already
     * bound reports success at once without rebinding.
     */
    private void boundNvr(ThingSmartNvrP2P nvr, @NonNull OperationDelegateCallBack callBack) {
        // 已经绑定
        if (nvr.isBound()) {
            callBack.onSuccess(this.nvrSessionId, 0, "");
            return;
        }

        List<String> bindList = nvr.getBindList();
        L.i(TAG, "nvr again bindSubDevicesInfo:" + bindList);
        if (bindList == null) {
            bindList = new ArrayList<>();
        }
        // The contains check keeps the node from being added twice, so repeated connects send the
        // same list; for example, [a, b] stays [a, b] when nodeId is b.
        if (!bindList.contains(this.nodeId)) {
            bindList.add(this.nodeId);
        }
        nvr.bindSubDevicesInfo(bindList, callBack);
    }

    @Override
    public void onRealConnect(OperationDelegateCallBack callBack, ConfigCameraBean config) {

        //check nvr is connected
        DeviceBean nvrDevice = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(nvrDid);
        // Linking needs both the NVR's device bean, for its local key, and a live NVR session;
        // otherwise the direct path is taken unless NVR-only mode forbids it.
        if (nvrDevice != null && isNVRConnected()) {
            L.i(TAG, "station/nvr connect to link");
            boundNvr(nvr, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int i, int i1, String s) {
                    // findIndex reads the bind result, so it may run only after binding has
                    // succeeded.
                    index = findIndex();
                    L.i(TAG, "station/nvr bound nvr success index:" + index + " isSupportOnlyNvrConnect:" + isSupportOnlyNvrConnect + " nodeId:" + nodeId);
                    if (index > 0) {
                        String deviceLocalKey = nvrDevice.getLocalKey();
                        if (mCameraP2P != null) {
                            // The session id is read right before linking so that the link uses
                            // the NVR's current session.
                            nvrSessionId = nvr.getSessionId();
                            mCameraP2P.linkToNvr(devId, nvrDid, index, nvrSessionId, config.getPassword(), deviceLocalKey, new OperationDelegateCallBack() {
                                @Override
                                public void onSuccess(int i, int i1, String s) {
                                    L.i(TAG, "station/nvr link success");
                                    if (callBack != null) {
                                        callBack.onSuccess(i, i1, s);
                                    }
                                }

                                @Override
                                public void onFailure(int i, int i1, int i2) {
                                    L.e(TAG, "station/nvr link failed " + i2);
                                    if (callBack != null) {
                                        callBack.onFailure(i, i1, i2);
                                    }
                                }
                            });
                        } else {
                            L.e(TAG, "station/nvr bound nvr success mCameraP2P  is null");
                        }
                    }else {
                        //未查询到索引，不限nvr连接时走父类连接
                        if(!isSupportOnlyNvrConnect){
                            ThingSmartNvrSubCameraP2P.super.onRealConnect(callBack, config);
                        }
                    }
                }

                @Override
                public void onFailure(int i, int i1, int i2) {
                    L.e(TAG, "nvr bindSubDevicesInfo failed:" + i2);
                    if (!isSupportOnlyNvrConnect) {
                        ThingSmartNvrSubCameraP2P.super.onRealConnect(callBack, config);
                    }
                }
            });
        } else {
            L.e(TAG, "params is error or nvr is not connected:" + index);
            if (!isSupportOnlyNvrConnect) {
                super.onRealConnect(callBack, config);
            }
        }
    }

    /**
     * check nvr p2p service is connected
     */
    public boolean isNVRConnected() {
        return this.nvr != null && this.nvr.isConnected();
    }

    /**
     * Both flags must be true. The support switch defaults to true when unset, so in that case
     * only the connect-only flag decides.
     */
    public boolean isSupportOnlyNvrConnect() {
        //flag开关
        boolean switchLite = PreferencesUtil.getBoolean("ipc_nvr_connect_support", true);

        return switchLite && PreferencesUtil.getBoolean("ipc_nvr_connect_only");
    }

    /**
     * Searches the bind result linearly by node id and returns -1 when no entry matches;
     * onRealConnect's index > 0 check treats that the same as an index of 0.
     */
    private int findIndex() {
        List<NvrDeviceIndex> nvrDeviceIndices = this.nvr.getBindResult();
        for (NvrDeviceIndex device : nvrDeviceIndices) {
            if (device.getSubdid().equals(this.nodeId)) {
                return device.getIndex();
            }
        }
        return -1;
    }

    @Override
    public boolean isConnecting() {

        // While the NVR is connected, the connecting state comes from whether this camera is
        // linked to the NVR, not from the parent's state.
        if(isNVRConnected() && mCameraP2P != null){
            return mCameraP2P.getLinkedToNvr();
        }
        return super.isConnecting();
    }

    @Override
    public void disconnect(OperationDelegateCallBack callback) {
        // With the NVR connected, only this camera's link to the NVR is dropped and the status
        // flags are cleared, so the NVR session itself stays up; the parent disconnect and the
        // given callback are not used on this path.
        if (isNVRConnected()) {
            L.e(TAG, "subDevice disconnect is ignore");

            if (mCameraP2P != null) {
                mCameraP2P.unLinkToNvr();
            }

            if (getStatusMachine() != null) {
                getStatusMachine().setConnected(false);
                getStatusMachine().setConnecting(false);
            }
            return;
        }

        super.disconnect(callback);
    }
}
