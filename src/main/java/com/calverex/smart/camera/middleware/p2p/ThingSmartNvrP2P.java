/*
 * Manages one P2P session to an NVR device through an INvrP2P implementation, together with the
 * binding of its sub-devices. connect blocks overlapping calls with isConnecting, initialises P2P
 * with the signed-in user's uid and creates the NVR handle if needed. It then fetches camera info
 * from the cloud, checks that NVR P2P is supported, and connects and authorises on the SDK thread
 * pool. bindSubDevicesInfo turns the requested sub-device ids into slot-indexed JSON, keeping
 * slots in lastSub so a device keeps its index across binds. Status listeners sit in a shared list
 * and are fanned out from an SDK listener registered on each call.
 */
package com.calverex.smart.camera.middleware.p2p;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.chaos.middleware.StateServiceUtil;
import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.calverex.smart.camera.ipccamerasdk.business.CameraBusiness;
import com.calverex.smart.camera.ipccamerasdk.nvr.ThingNvrSDKImpl;
import com.calverex.smart.camera.middleware.LogValueHelper;
import com.calverex.smart.camera.middleware.nvr.NvrDeviceIndex;
import com.calverex.smart.camera.nvrsdk.INvrP2P;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.camera.utils.chaos.MD5Utils;
import com.calverex.smart.camera.utils.chaos.thread.UPThreadPoolManager;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Keep
public class ThingSmartNvrP2P implements IThingSmartNvrP2P {
    private static final String TAG = "ThingSmartNvrP2P";
    private final INvrP2P nvrP2P;
    /**
     * Copy of the ids from the latest bindSubDevicesInfo call that got past the isBinding guard.
     * It is taken before getSubListJson alters the passed list.
     */
    private List<String> bindList = new ArrayList<>();
    /**
     * Slot-index result of the latest getSubListJson call, rebuilt on each call. It is empty when
     * the input list was null or empty.
     */
    private List<NvrDeviceIndex> bindRet;
    private final List<AbsP2pCameraListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set while a connect is in progress. Later connect calls return without any callback until a
     * result, a failure or disConnect clears it.
     */
    private boolean isConnecting;
    private boolean isBinding;
    private boolean isBound;
    /**
     * Slot table for sub-devices: position n holds the device bound to index n+1, and null marks a
     * free slot. Nothing here clears it, so slots survive disConnect and destroyNvr.
     */
    private String[] lastSub;
    /**
     * Created lazily by requestCameraConfig and destroyed and nulled in destroyNvr.
     */
    @SuppressLint("ThingCheckDestroy")
    private CameraBusiness cameraBusiness;

    public ThingSmartNvrP2P() {
        nvrP2P = new ThingNvrSDKImpl();
    }

    @Override
    public void bindSubDevicesInfo(List<String> subDeviceIds, final OperationDelegateCallBack callBack) {
        // A bind already in flight makes this call return silently, with no callback and without
        // updating bindList.
        if (isBinding) {
            return;
        }
        bindList.clear();
        bindList.addAll(subDeviceIds);
        // getSubListJson removes ids that already hold a slot from subDeviceIds itself, which is
        // why bindList is filled first.
        String list = getSubListJson(subDeviceIds);
        L.i(TAG, "bind list:" + list);
        // An empty string only comes from a JSON failure, and the call then returns with no
        // callback and isBinding still false. An empty id list still yields a subdevices array
        // with no entries, and that array is sent.
        if (TextUtils.isEmpty(list)) {
            return;
        }
        isBinding = true;
        // The result comes either through this callback or, when the SDK returns a negative code
        // at once, through the check below.
        int i = nvrP2P.bindSubDevicesInfo(list, new OperationCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data, Object camera) {
                if (callBack != null) {
                    callBack.onSuccess(sessionId, requestId, data);
                }
                isBound = true;
                isBinding = false;
                L.i(TAG, "nvr bind success");
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode, Object camera) {
                if (callBack != null) {
                    callBack.onFailure(sessionId, requestId, errCode);
                }
                isBound = false;
                isBinding = false;
                L.e(TAG, "nvr bind failed :" + errCode);
            }
        });
        // A negative return is an immediate failure, reported with session and request ids of 0.
        if (i < 0) {
            if (callBack != null) {
                callBack.onFailure(0, 0, i);
            }
            isBound = false;
            isBinding = false;
            L.e(TAG, "nvr bind failed :" + i);
        }
    }

    @Override
    public boolean isBound() {
        return isBound;
    }

    public List<String> getBindList() {
        return bindList;
    }

    public List<NvrDeviceIndex> getBindResult() {
        return bindRet;
    }

    @Override
    public void connect(final String devId, final OperationDelegateCallBack callBack) {
        // The second of two overlapping calls is dropped, and its callback is never invoked.
        if (isConnecting) {
            L.i(TAG, "already Connecting");
            return;
        }
        isConnecting = true;
        //判断有没有链接过
        if (isConnected()) {
            L.i(TAG, "already Connected");
            if (callBack != null) {
                callBack.onSuccess(nvrP2P.getSessionId(), 0, "");
            }
            isConnecting = false;
            return;
        }

        // Without a signed-in user there is no uid for initP2P, so the call fails here with -1600
        // as the error code.
        if (ThingIPCSdk.getHomeProxy() == null || ThingIPCSdk.getHomeProxy().getUserInstance() == null || ThingIPCSdk.getHomeProxy().getUserInstance().getUser() == null) {

            L.e(TAG, "connect failed by userInfo is null");
            if (callBack != null) {
                callBack.onFailure(-1, 0, -1600);
            }
            isConnecting = false;

            return;
        }
        String uid = ThingIPCSdk.getHomeProxy().getUserInstance().getUser().getUid();

        // initP2P runs on every connect that gets this far, before the created check.
        int i = nvrP2P.initP2P(uid);
        if (i < 0) {
            if (callBack != null) {
                callBack.onFailure(-1, 0, i);
            }
            L.e(TAG, "connect init p2p failed");
            isConnecting = false;
            return;
        }

        // An existing NVR handle skips creation. connectRequest then clears isConnecting when the
        // cloud lookup or the P2P attempt reports back.
        if (nvrP2P.isCreated()) {
            connectRequest(devId, callBack);
            return;
        }
        //创建 nvr
        createNvr(devId, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                connectRequest(devId, callBack);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                L.e(TAG, "createNvr failed:" + errCode);
                if (callBack != null) {
                    callBack.onFailure(sessionId, requestId, errCode);
                }
                isConnecting = false;
            }
        });
    }

    @Override
    public void createNvr(String devId, OperationDelegateCallBack callBack) {

        // A handle of 0 means creation failed. Any other value is passed back as text in the
        // success data, with session id 1. With a null callback the handle is still created and
        // the result is ignored.
        long l = nvrP2P.createNvr(devId);

        if (callBack != null) {
            if (l == 0) {
                callBack.onFailure(-1, 0, -1370);
                L.e(TAG, "createNvr failed");
            } else {
                callBack.onSuccess(1, 0, l + "");
            }
        }
    }

    @Override
    public void destroyNvr(OperationDelegateCallBack callBack) {
        // The callback gets the native result first. The cloud business object is then destroyed
        // whatever the result, and the next connect builds a new one.
        int i = nvrP2P.destroyNvr();
        if (callBack != null) {
            if (i >= 0) {
                callBack.onSuccess(0, 0, "success");
            } else {
                callBack.onFailure(0, 0, i);
            }
        }
        if (cameraBusiness != null) {
            cameraBusiness.destroy();
            cameraBusiness = null;
        }
    }


    @Override
    public void disConnect(OperationDelegateCallBack callBack) {
        // The flags are reset even when disConnect returns a negative code, so a new connect or
        // bind can start at once.
        int i = nvrP2P.disConnect();
        isBound = false;
        isBinding = false;
        isConnecting = false;
        if (callBack != null) {
            if (i >= 0) {
                callBack.onSuccess(0, 0, "success");
            } else {
                callBack.onFailure(0, 0, i);
            }
        }
    }

    @Override
    public int getSessionId() {
        return nvrP2P.getSessionId();
    }

    @Override
    public boolean isConnected() {
        return nvrP2P.isConnected();
    }

    @Override
    public void registerP2PStatusListener(AbsP2pCameraListener p2pCameraListener) {
        // The contains check keeps at most one entry per listener instance.
        if (!listeners.contains(p2pCameraListener)) {
            listeners.add(p2pCameraListener);
        }
        //每次注册都注册一次sdk层
        nvrP2P.registerP2PCameraListener(new AbsP2pCameraListener() {
            @Override
            public void onSessionStatusChanged(Object o, int sessionId, int sessionStatus) {
                for (AbsP2pCameraListener listener : listeners) {
                    listener.onSessionStatusChanged(o, sessionId, sessionStatus);
                }
            }
        });
    }

    @Override
    public void unRegisterP2PStatusListener(AbsP2pCameraListener p2pCameraListener) {
        if (null != p2pCameraListener)
            listeners.remove(p2pCameraListener);
    }


    /**
     * Fills bindRet and returns a subdevices JSON array that pairs each sub-device id with a
     * 1-based slot index. Example: lastSub [A,B,C] and list [B,D]. A and C are not requested and
     * become null, giving [null,B,null]. B is removed from list, leaving [D]. D takes the first
     * free slot, giving [D,B,null], so the result is D at index 1 and B at index 2.
     */
    private String getSubListJson(List<String> list) {
        bindRet = new ArrayList<>();
        if (null != list && list.size() > 0) {
            if (lastSub != null) {
                int len = lastSub.length;
                // Grows the table to at least one slot per requested id. Kept ids already occupy
                // slots, so for distinct ids the free slots are enough for the new ones.
                if (len < list.size()) {
                    lastSub = Arrays.copyOf(lastSub, list.size());
                }
                // Arrays.asList is a view over lastSub, so the nulling below also shows in
                // lastList. removeAll then strips only the ids that kept their slot.
                List<String> lastList = Arrays.asList(lastSub);

                for (int i = 0; i < lastSub.length; i++) {
                    if (!list.contains(lastSub[i])) {
                        lastSub[i] = null;
                    }
                }

                // This alters the caller's list.
                list.removeAll(lastList); //去掉原有数组中的数据

                for (int m = 0; m < list.size(); m++) {
                    for (int i = 0; i < lastSub.length; i++) {
                        if (lastSub[i] == null) {
                            lastSub[i] = list.get(m);
                            break;
                        }
                    }
                }
            } else {
                // On the first bind, slots follow the order of the list.
                lastSub = list.toArray(new String[0]);
            }


            if (lastSub.length > 0) {
                for (int n = 0; n < lastSub.length; n++) {
                    if (lastSub[n] != null) {
                        NvrDeviceIndex nvrDeviceIndex = new NvrDeviceIndex();
                        nvrDeviceIndex.setIndex(n + 1);
                        nvrDeviceIndex.setSubdid(lastSub[n]);
                        bindRet.add(nvrDeviceIndex);
                    }
                }
            }
        }
        try {
            JSONArray jsonArray = JSON.parseArray(JSON.toJSONString(bindRet));
            JSONObject jsonObject = new JSONObject(false);
            jsonObject.put("subdevices", jsonArray);
            return jsonObject.toJSONString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void connectRequest(String devId, final OperationDelegateCallBack callBack) {
        requestCameraConfig(devId, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // Both outcomes clear isConnecting before the caller's callback runs, so the
                // caller may start a new connect from inside it.
                isConnecting = false;
                L.i(TAG, "nvr connect success");
                if (callBack != null) {
                    callBack.onSuccess(sessionId, requestId, data);
                }
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                isConnecting = false;
                if (callBack != null) {
                    callBack.onFailure(sessionId, requestId, errCode);
                }
                LogValueHelper.logWithValue("nvr connect failed ", errCode, TAG);
            }
        });
    }


    private void requestCameraConfig(String devId, final OperationDelegateCallBack callBack) {
        // The same trace id goes to the cloud request and later to nvrP2P.connect.
        final String traceId = StateServiceUtil.getClientTraceId(devId);
        if (cameraBusiness == null) {
            cameraBusiness = new CameraBusiness();
        }
        cameraBusiness.requestCameraInfo(devId, traceId, new Business.ResultListener<CameraInfoBean>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, CameraInfoBean cameraInfoBean, String apiName) {
                if (null != bizResponse) {
                    L.e(TAG, "requestCameraInfo onFailure :" + bizResponse.errorMsg);
                    // The cloud error code is passed on when it is numeric. A non-numeric or
                    // missing code, or a null response, becomes -1301. callBack is not
                    // null-checked because the only caller, connectRequest, always passes its own
                    // wrapper.
                    try {
                        callBack.onFailure(0, 0, Integer.parseInt(bizResponse.getErrorCode()));
                    } catch (Exception e) {
                        callBack.onFailure(0, 0, -1301);
                    }
                } else {
                    callBack.onFailure(0, 0, -1301);
                }

            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CameraInfoBean cameraInfoBean, String s) {
                handleCameraInfo(businessResponse, cameraInfoBean);
            }


            private void handleCameraInfo(BusinessResponse businessResponse, CameraInfoBean cameraInfoBean) {
                // The response result carries the device password, so only its arrival is logged
                L.d(TAG, "requestCameraInfo businessResponse received");

                if (null == cameraInfoBean) {
                    L.e(TAG, "requestCameraInfo cameraInfoBean is null");
                    if (callBack != null) {
                        callBack.onFailure(-1, 0, -1302);
                    }
                    return;
                }
                // The local key comes from the home data instance's device entry. Without that
                // entry the connect fails with -1350.
                DeviceBean deviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(devId);
                final String p2pConfig = cameraInfoBean.getP2PConfigStr();
                final String password = cameraInfoBean.getPassword();
                final String skill = cameraInfoBean.getSkill();
                final String localKey;
                if (deviceBean == null) {
                    L.e(TAG, "requestCameraInfo deviceBean is null or nvrP2P is" + nvrP2P);
                    if (callBack != null) {
                        callBack.onFailure(-1, 0, -1350);
                    }
                    return;
                } else {
                    localKey = deviceBean.getLocalKey();
                }

                // Specified P2P types below 4 are rejected with -1371 before the skill is read.
                if (cameraInfoBean.getP2pSpecifiedType() < 4) {
                    L.e(TAG, "nvr connect by 1  is not support");
                    if (callBack != null) {
                        callBack.onFailure(-1, 0, -1371);
                    }
                    return;
                }


                // p2pFlag stays 0 if skill is not JSON or has no numeric "p2p" field, which then
                // fails the bit check. Example: a "p2p" value of 768 (0x300) has bit 0x100 set and
                // passes, while 255 (0xFF) does not.
                long p2pFlag = 0;
                try {
                    JSONObject jsonObject = JSON.parseObject(skill);
                    p2pFlag = Long.parseLong(String.valueOf(jsonObject.get("p2p")));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if ((p2pFlag & 0x100L) == 0) {
                    L.e(TAG, "nvr connect by 1 p2p is not support");
                    if (callBack != null) {
                        callBack.onFailure(-1, 0, -1372);
                    }
                    return;
                }
                // Example: policy 1 with the device not locally online still gives p2pPolicy 0.
                // Only policy 1 together with a locally online device gives 1.
                final int policy = cameraInfoBean.getP2pPolicy() == 1 ? 1 : 0;
                final int p2pPolicy = (policy == 1 && deviceBean.getIsLocalOnline()) ? 1 : 0;
                // The connect and authorization run on the SDK pool rather than on the cloud
                // callback's thread. Later results reach callBack from that pool or from the SDK's
                // auth callback.
                UPThreadPoolManager.getInstance().execute(() -> {
                    //开辟子线程
                    int sessionId = nvrP2P.connect(p2pConfig, skill, p2pPolicy, traceId);

                    // A session id of 0 or below is a failure and is passed on as the error code.
                    if (sessionId > 0) {
                        // Authorises as user admin with the base64 MD5 of the password and local
                        // key joined by "||". The result comes through the OperationCallBack, or
                        // at once as a negative return.
                        int b = nvrP2P.sendAuthorization("admin", MD5Utils.md5AsBase64(password + "||" + localKey), new OperationCallBack() {
                            @Override
                            public void onSuccess(int authSessionId, int requestId, String data, Object camera) {
                                if (callBack != null) {
                                    callBack.onSuccess(authSessionId, requestId, data);
                                }
                            }

                            @Override
                            public void onFailure(int authSessionId, int requestId, int errCode, Object camera) {
                                if (callBack != null) {
                                    callBack.onFailure(authSessionId, requestId, errCode);
                                }
                            }
                        });
                        if (b < 0) {
                            if (callBack != null) {
                                callBack.onFailure(-1, 0, b);
                            }
                            L.e(TAG, "nvr connect auth failed");

                        }
                    } else if (callBack != null) {
                        callBack.onFailure(-1, 0, sessionId);
                    }

                });

            }

        });
    }

}
