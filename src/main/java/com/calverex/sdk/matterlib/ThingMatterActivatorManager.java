/*
 * Runs Matter device pairing along several paths and reports each outcome to one
 * IMatterActivatorListener. For Thread sub-devices behind a gateway, bindThreadDevice builds a LAN
 * request and hands it to sendThreadNetworkParams. That method either sends it through
 * sendLocalCommand (LAN, with an MQTT retry) and then waits in startThreadSubDevActivator for the
 * expected uuid, or uses activateThreadSubDevice when no uuid is known. activateThirdMatterDevice
 * activates a device in the cloud and then calls notifyGatewayBindDevice, which sends bind
 * notifications either directly or after connecting through GatewayBindConnectCallback. The shared
 * singleton holds the listener, the current activator, the cloud-polling activeTimer and
 * localMode, and release() stops both workers and drops the listener.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.RequiresApi;

import chip.devicecontroller.ChipDeviceController;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zensavo.dralalor.LogMessages;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.api.IMatterActivatorListener;
import com.calverex.sdk.matter.business.DatasetManagerInstance;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.clusters.MatterClustersOperate;
import com.calverex.sdk.matter.control.ThingMatterController;
import com.calverex.sdk.matter.presenter.FabricInfoManager;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.sdk.matter.presenter.ThingMatterMultipleFabricDevice;
import com.calverex.sdk.matter.presenter.pipeline.MatterCommandUtils;
import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.MainThreadPoster;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.home.sdk.api.IThingDeviceActivator;
import com.calverex.smart.home.sdk.builder.ThingGwSubDevActivatorBuilder;
import com.calverex.smart.interior.api.IThingDeviceActivatorPlugin;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingHardwarePlugin;
import com.calverex.smart.interior.device.bean.CommunicationEnum;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.enums.FrameTypeEnum;
import com.calverex.smart.interior.hardware.IThingHardwareResultCallback;
import com.calverex.smart.interior.hardware.ThingLocalNormalControlBean;
import com.calverex.smart.interior.hardware.builder.ThingQueryInfoBuilder;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingDevActivatorListener;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;
import com.calverex.smart.sdk.bean.ThirdMatterActiveBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

@RequiresApi
public final class ThingMatterActivatorManager {
    /**
     * This tag is also used by GatewayBindConnectCallback, so its log lines share one filter.
     */
    public static final String LOG_TAG = "thing_matter ThingMatterActivatorManager";
    /**
     * Set by startThreadSubDevActivator. It is stopped and destroyed on the first onActiveSuccess
     * of the awaited device, or in release().
     */
    public IThingActivator activator;
    /**
     * An error from the checker only stops it. It is destroyed later, by the next
     * checkDeviceActiveStatus call or by release().
     */
    public DeviceActiveStatusChecker activeTimer;
    /**
     * Every report to this field is guarded by a null check, so results that arrive after
     * release() clears it are silently dropped.
     */
    public IMatterActivatorListener listener;
    /**
     * Read only by notifyGatewayBindDevice. When true, gateways are notified straight away without
     * opening a connection to the device first.
     */
    public boolean localMode;
    public final long timeout;

    /**
     * The instance is created when SingletonHolder is first initialized by the JVM, which happens
     * once, on the first getInstance call.
     */
    public static final class SingletonHolder {
        public static final ThingMatterActivatorManager instance = new ThingMatterActivatorManager();
    }

    public static ThingMatterActivatorManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Each callback reads the field when it fires, not when its request started, so a listener set
     * later also receives results of requests already running.
     */
    public void setListener2(IMatterActivatorListener iMatterActivatorListener) {
        this.listener = iMatterActivatorListener;
    }

    /**
     * Polls the cloud for activation of the device bound to token, giving up after 60000 ms. The
     * checker is built on the main thread, so activeTimer is only written there. A second call
     * stops and destroys the earlier checker before replacing activeTimer.
     */
    public void checkDeviceActiveStatus(final String token) {
        MainThreadPoster.INSTANCE.post(new Runnable() {
            @Override
            public void run() {
                LogMessages.appendAndLog(new StringBuilder("start checkDeviceActiveStatus token is : "), token, "thing_matter_pair ");
                ThingMatterActivatorManager thingMatterActivatorManager = ThingMatterActivatorManager.this;
                final String checkToken = token;
                Objects.requireNonNull(ThingMatterActivatorManager.getInstance());
                // Without this stop, the old checker would keep polling and could report a second
                // success or error to the same listener.
                if (thingMatterActivatorManager.activeTimer != null) {
                    thingMatterActivatorManager.activeTimer.stop();
                    thingMatterActivatorManager.activeTimer.onDestroy();
                }
                thingMatterActivatorManager.activeTimer = new DeviceActiveStatusChecker(checkToken, 60000L, new IThingDevActivatorListener() {
                    @Override
                    public void onActiveSuccess(DeviceBean deviceBean) {
                        CertifiedUtil.logDebug(ThingMatterActivatorManager.LOG_TAG, "cloud active success.");
                        CertifiedUtil.logCommissionTime();
                        L.i("thing_matter_pair ", "checkDeviceActiveStatus success: " + deviceBean.getDevId());
                        CertifiedUtil.logDebug(ThingMatterActivatorManager.LOG_TAG, "cloud active success");
                        CertifiedUtil.logCommissionTime();
                        // The field is read when the callback fires, so this stops whichever
                        // checker the field holds at that moment.
                        ThingMatterActivatorManager.this.activeTimer.stop();
                        ThingMatterActivatorManager.this.activeTimer.onDestroy();
                        if (ThingMatterActivatorManager.this.listener != null) {
                            ThingMatterActivatorManager.this.listener.onActivatorSuccess(deviceBean);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        LogMessages.concatAndLog("checkDeviceActiveStatus fail:", errorMsg, "thing_matter_pair ");
                        // The checker is stopped but not destroyed here. The listener then
                        // receives the checker's own error code and message.
                        ThingMatterActivatorManager.this.activeTimer.stop();
                        if (ThingMatterActivatorManager.this.listener != null) {
                            ThingMatterActivatorManager.this.listener.onError(errorCode, errorMsg);
                        }
                    }
                });
                ThingMatterActivatorManager.this.activeTimer.start();
            }
        });
    }

    /**
     * Removes the device from the cloud by devId. The result is only logged and never reaches the
     * listener.
     */
    public void removeDeviceAfterCommissionFail(final String devId) {
        IThingDevicePlugin iThingDevicePlugin = PluginManager.service(IThingDevicePlugin.class);
        L.i("thing_matter_pair ", "[PAIR_MATTER_ ] removeDeviceAfterCommissionFail devId: " + devId);
        iThingDevicePlugin.newDeviceInstance(devId).removeDevice(new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                LogMessages.appendAndLog(new StringBuilder("[PAIR_MATTER_ ] removeDeviceAfterCommissionFail devId: "), devId, "thing_matter_pair ");
            }

            @Override
            public void onSuccess() {
                L.e("thing_matter_pair ", "removeDeviceAfterCommissionFail onError: ");
            }
        });
    }

    /**
     * Takes one of two routes. If uuid or devId is empty, it sends only a
     * thread_network_params_req. Otherwise it first confirms the device and binds it in the cloud,
     * then sends a bind_thread_ble_notification matter_command. Both routes finish in
     * sendThreadNetworkParams with the same gwId, timeout and uuid.
     */
    public void bindThreadDevice(int vendorId, final String devId, long homeId, final String gwId, long nodeId, final String uuid, final long timeout) {
        long fabricId = ChipControllerManager.getInstance().getFabricId();
        long controllerNodeId = ChipControllerManager.getInstance().getNodeId();
        long compressedFabricId = ChipControllerManager.getInstance().getCompressedFabricId(fabricId);
        // Long.toHexString gives unpadded lowercase hex treated as unsigned, so a controller node
        // id of 27 becomes "1b" and a negative long becomes 16 digits.
        final String adminNode = Long.toHexString(controllerNodeId);
        L.i(LOG_TAG, "compressedFabricId is :" + compressedFabricId);
        final String compressedFabricIdHex = Long.toHexString(compressedFabricId);
        // Unlike adminNode, this is zero-padded to 16 digits. For example, nodeId 255 becomes
        // "00000000000000ff".
        final String matterNodeId = String.format("%016x", Long.valueOf(nodeId));
        // Checked only after the ids are computed. When the instance is missing, the listener (if
        // set) gets 3006 and nothing is sent.
        if (ModuleBusiness.INSTANCE.getThingDeviceInstance() == null) {
            IMatterActivatorListener iMatterActivatorListener = this.listener;
            if (iMatterActivatorListener != null) {
                iMatterActivatorListener.onError("3006", "IThingDeviceListManager is empty");
                return;
            }
            return;
        }
        // When only devId is empty, uuid is still non-empty. This request then goes through
        // sendLocalCommand and a uuid-matching activator, not through activateThreadSubDevice.
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(devId)) {
            // The false argument makes fastjson back the object with an unordered map, so key
            // order in the sent JSON is not fixed.
            JSONObject paramsData = new JSONObject(false);
            JSONObject paramsRequest = new JSONObject(false);
            paramsData.put("nodeId", matterNodeId);
            paramsData.put("fabricId", compressedFabricIdHex);
            paramsData.put("adminNode", adminNode);
            paramsRequest.put("reqType", "thread_network_params_req");
            // sendLocalCommand's MQTT fallback reads this inner "data" object, so the wrapper must
            // keep that key.
            paramsRequest.put("data", paramsData);
            L.i("thing_matter_pair ", "[Thread sub device ] thread_network_params_req data: " + paramsData.toJSONString());
            sendThreadNetworkParams(paramsRequest, "thread_network_params_req", gwId, timeout, uuid);
            return;
        }
        final JSONObject bindData = new JSONObject(false);
        final JSONObject bindRequest = new JSONObject(false);
        bindData.put("command", "bind_thread_ble_notification");
        bindData.put("compressedFabricId", compressedFabricIdHex);
        bindData.put("devUUID", uuid);
        bindData.put("matterNodeId", matterNodeId);
        // Unlike the other ids, the controller node id goes into this payload as a number, not a
        // hex string.
        bindData.put("spaceNodeId", controllerNodeId);
        bindData.put("seq", MatterCommandUtils.getSeqString(devId));
        bindData.put("vendorId", vendorId);
        bindRequest.put("reqType", "matter_command");
        bindRequest.put("data", bindData);
        L.i(LOG_TAG, "[Thread sub device ] ---------bindThreadDeviceToGw------- ");
        // The bind command is built now but sent only after the device query and the cloud bind
        // both succeed. Either failure goes to the listener instead.
        queryAndActivateThreadBleDevice(homeId, gwId, matterNodeId, devId, uuid, new IThingDataCallback<Boolean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                L.e(ThingMatterActivatorManager.LOG_TAG, "onError() called with: errorCode = [" + errorCode + "], errorMessage = [" + errorMsg + "]");
                if (ThingMatterActivatorManager.this.listener != null) {
                    ThingMatterActivatorManager.this.listener.onError(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(Boolean bool) {
                L.i("thing_matter_pair ", "[Thread sub device ] matter_command data: " + bindData.toJSONString());
                ThingMatterActivatorManager.this.sendThreadNetworkParams(bindRequest, "matter_command", gwId, timeout, uuid);
            }
        });
    }

    /**
     * A gateway DeviceRespBean is required; without it the listener gets 3019. With an empty uuid,
     * data becomes the payload of a LAN query. Otherwise data is sent through sendLocalCommand,
     * and on success an activator waits for the device with that uuid.
     */
    public final void sendThreadNetworkParams(JSONObject data, final String reqType, final String gwId, final long timeout, final String uuid) {
        DeviceRespBean deviceRespBean = ModuleBusiness.INSTANCE.getDeviceRespBean(gwId);
        if (deviceRespBean != null) {
            if (TextUtils.isEmpty(uuid)) {
                L.i(LOG_TAG, "[Thread sub device ] uuid is empty , activator device.");
                // Here data is passed on unchanged as the LAN query body. The gateway's reply is
                // expected to carry the uuid.
                activateThreadSubDevice(gwId, timeout, data, deviceRespBean);
                return;
            } else {
                // FRM_LAN_EXT_STREAM is the frame type used for this LAN send. sendLocalCommand
                // falls back to MQTT if the LAN send fails.
                sendLocalCommand(deviceRespBean, reqType, data, FrameTypeEnum.FRM_LAN_EXT_STREAM.getType(), new IResultCallback() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        LogMessages.concatAndLog("[Thread sub device ] thread_network_params_req error ", errorMsg, ThingMatterActivatorManager.LOG_TAG);
                        if (ThingMatterActivatorManager.this.listener != null) {
                            ThingMatterActivatorManager.this.listener.onError(errorCode, errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        LogMessages.appendAndLog(new StringBuilder("[Thread sub device ]  success start loop reqType: "), reqType, ThingMatterActivatorManager.LOG_TAG);
                        // The status becomes ACTIVATING only after the gateway accepted the
                        // request, whether over LAN or over MQTT.
                        ActivatorState.status = ActivatorState.ACTIVATING;
                        LogMessages.appendAndLog(new StringBuilder("[PAIR_MATTER_ ] current activator status is: "), ActivatorState.status, ThingMatterActivatorManager.LOG_TAG);
                        ThingMatterActivatorManager.this.startThreadSubDevActivator(gwId, timeout, uuid, new IThingSmartActivatorListener() {
                            @Override
                            public void onActiveSuccess(DeviceBean deviceBean) {
                                // The status becomes ACTIVATED for each reported device. Only a
                                // device whose uuid equals uuid reaches the listener, and that
                                // match also makes startThreadSubDevActivator stop the activator.
                                ActivatorState.status = ActivatorState.ACTIVATED;
                                L.i("thing_matter_pair ", "[PAIR_MATTER_ ] activatorThreadDevice success " + deviceBean.getDevId() + " uuid：" + uuid + " device uuid：" + deviceBean.getUuid());
                                if (TextUtils.equals(uuid, deviceBean.getUuid()) && ThingMatterActivatorManager.this.listener != null) {
                                    ThingMatterActivatorManager.this.listener.onActivatorSuccess(deviceBean);
                                }
                            }

                            @Override
                            public void onError(String errorCode, String errorMsg) {
                                LogMessages.logFailure("[Thread sub device ] activator fail： ", errorMsg, "thing_matter_pair ");
                                // Covers both activator errors and the 3006 that
                                // startThreadSubDevActivator reports when the activator plugin is
                                // missing.
                                if (ThingMatterActivatorManager.this.listener != null) {
                                    ThingMatterActivatorManager.this.listener.onError(errorCode, errorMsg);
                                }
                            }

                            @Override
                            public void onStep(String step, Object obj) {
                                LogMessages.concatAndLog("[Thread sub device ] activator onStep： ", step, "thing_matter_pair ");
                            }
                        });
                    }
                });
                return;
            }
        }
        // Reached only when deviceRespBean is null, because both branches above return.
        IMatterActivatorListener iMatterActivatorListener = this.listener;
        if (iMatterActivatorListener != null) {
            iMatterActivatorListener.onError("3019", "Gateway does not exist or LAN is not online");
        }
    }

    /**
     * A two-step gate. The cloud bind runs only if the device query succeeds. A query failure
     * becomes 3016 and drops the original code, while bind results pass through unchanged.
     */
    public final void queryAndActivateThreadBleDevice(long homeId, final String gwId, final String matterNodeId, final String devId, final String uuid, final IThingDataCallback<Boolean> iThingDataCallback) {
        PluginManager.service(IThingDevicePlugin.class).getThingSmartDeviceInstance().queryDev(homeId, devId, new IThingDataCallback<DeviceBean>() {
            @Override
            public void onSuccess(DeviceBean deviceBean) {
                L.i("thing_matter_pair ", "[PAIR_MATTER_ ] threadBleDeviceActiveDetail " + devId);
                // A new CloudFabricApi is made for each call. Its Boolean result is forwarded
                // as-is to bindThreadDevice, which ignores the value.
                new CloudFabricApi().bindThreadBleDevice(devId, uuid, matterNodeId, gwId, new IThingDataCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean bool) {
                        iThingDataCallback.onSuccess(bool);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        iThingDataCallback.onError(errorCode, errorMsg);
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                AiStreamLogger.appendAndLog(new StringBuilder("threadBleDeviceActiveDetail device onError: "), devId, "thing_matter_pair ");
                iThingDataCallback.onError("3016", "Device query failed");
            }
        });
    }

    /**
     * Used when the uuid is unknown. Listening for sub-devices starts before the LAN query so that
     * an early join is not lost. The gateway's reply carries the uuid, which is then matched
     * against devices already collected, or against later ones if it has not arrived yet.
     */
    public final void activateThreadSubDevice(final String gwId, final long timeout, JSONObject data, final DeviceRespBean deviceRespBean) {
        // Filled by the collecting activator's callback and read later in the LAN query callback.
        // This list is the only link between the two.
        final List<DeviceBean> foundDevices = new ArrayList<>();
        HgwBean cacheHgwBeanByDevId = ModuleBusiness.INSTANCE.getCacheHgwBeanByDevId(gwId);
        // The cached gateway entry supplies the protocol version for the query. Without it the
        // listener (if set) gets 3019 and no activator is started.
        if (cacheHgwBeanByDevId == null) {
            if (this.listener != null) {
                L.w("thing_matter_pair ", "Gateway does not exist or LAN is not online");
                this.listener.onError("3019", "Gateway does not exist or LAN is not online");
                return;
            }
            return;
        }
        // This first activator only collects devices. It is stopped before the fallback
        // activator below starts.
        startThreadSubDevActivator(gwId, timeout, null, new IThingSmartActivatorListener() {
            @Override
            public void onActiveSuccess(DeviceBean deviceBean) {
                L.i("thing_matter_pair ", "[PAIR_MATTER_ ] Thread subDevice found success " + deviceBean.getDevId());
                foundDevices.add(deviceBean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (ThingMatterActivatorManager.this.listener != null) {
                    LogMessages.logFailure("[Thread sub device ] found device fail： ", errorMsg, "thing_matter_pair ");
                    ThingMatterActivatorManager.this.listener.onError(errorCode, errorMsg);
                }
            }

            @Override
            public void onStep(String step, Object obj) {
                LogMessages.concatAndLog("[Thread sub device ] found device onStep： ", step, "thing_matter_pair ");
            }
        });
        // The cached gateway version is sent as lpv, together with the local key from
        // deviceRespBean.
        String version = cacheHgwBeanByDevId.getVersion();
        PluginManager.service(IThingHardwarePlugin.class).getHardwareBusinessInstance().getFrameTypeQueryManager().newHardwareQueryInstance(new ThingQueryInfoBuilder().setMatter(true).setDeviceId(gwId).setData(data).setLocalKey(deviceRespBean.getLocalKey()).setLpv(version).setFrameType(FrameTypeEnum.FRM_LAN_EXT_STREAM.getType()).setResultCallback(new IThingHardwareResultCallback() {
            @Override
            public void onSuccess(boolean z, byte[] bytes) {
                L.i("thing_matter_pair ", "getDeviceLocalFirmwareInfo success ");
                // A null or empty reply ends here with no report to the listener.
                if (bytes != null && bytes.length != 0) {
                    String response = new String(bytes);
                    L.i(ThingMatterActivatorManager.LOG_TAG, "registerDevResponseListener data :" + response);
                    // If the reply lacks a uuid key this is null. TextUtils.equals then matches
                    // only devices whose own uuid is null.
                    final String uuid = JSON.parseObject(response).getString("uuid");
                    // Once a match is found it stays true. For example, found devices with uuids
                    // u1 and u2 and a reply of u2 give joined = true.
                    boolean joined = false;
                    for (DeviceBean deviceBean : foundDevices) {
                        joined = joined || TextUtils.equals(uuid, deviceBean.getUuid());
                    }
                    if (!joined) {
                        L.i(ThingMatterActivatorManager.LOG_TAG, "The uuid has arrived and has not listened to the addition of sub-device");
                        // The device has not joined yet (nothing or only other devices have), so
                        // the collecting activator is stopped and a fresh activator waits for the
                        // device whose uuid matches.
                        if (ThingMatterActivatorManager.this.activator != null) {
                            ThingMatterActivatorManager.this.activator.stop();
                            ThingMatterActivatorManager.this.activator.onDestroy();
                        }
                        // A fresh activator is started with the full timeout, counted from the
                        // reply. With timeout 60000 and a reply after 5000 ms, the wait ends about
                        // 65000 ms after the call.
                        ThingMatterActivatorManager.this.startThreadSubDevActivator(gwId, timeout, uuid, new IThingSmartActivatorListener() {
                            @Override
                            public void onActiveSuccess(DeviceBean deviceBean) {
                                L.i("thing_matter_pair ", "[PAIR_MATTER_ ] Thread subDevice found success " + deviceBean.getDevId() + " device uuid：" + deviceBean.getUuid());
                                // Devices with other uuids are ignored here. Each one still leaves
                                // the activator running, because the wrapper stops only on a uuid
                                // match.
                                if (TextUtils.equals(uuid, deviceBean.getUuid())) {
                                    ActivatorState.status = ActivatorState.ACTIVATED;
                                    if (ThingMatterActivatorManager.this.listener != null) {
                                        ThingMatterActivatorManager.this.listener.onActivatorSuccess(deviceBean);
                                    }
                                }
                            }

                            @Override
                            public void onError(String errorCode, String errorMsg) {
                                if (ThingMatterActivatorManager.this.listener != null) {
                                    LogMessages.logFailure("[Thread sub device ] found device fail： ", errorMsg, "thing_matter_pair ");
                                    ThingMatterActivatorManager.this.listener.onError(errorCode, errorMsg);
                                }
                            }

                            @Override
                            public void onStep(String step, Object obj) {
                                LogMessages.concatAndLog("[Thread sub device ] found device onStep： ", step, "thing_matter_pair ");
                            }
                        });
                        return;
                    }
                    L.i("thing_matter_pair ", " listened to the addition of sub-device");
                    // Each collected device with the reply's uuid is reported, so a uuid collected
                    // twice reaches the listener twice.
                    for (DeviceBean deviceBean : foundDevices) {
                        L.i("thing_matter_pair ", "[PAIR_MATTER_ ] Thread activator success " + deviceBean.getDevId() + " dev uuid: " + deviceBean.getUuid() + " uuid: " + uuid);
                        if (TextUtils.equals(uuid, deviceBean.getUuid())) {
                            ActivatorState.status = ActivatorState.ACTIVATED;
                            if (ThingMatterActivatorManager.this.listener != null) {
                                ThingMatterActivatorManager.this.listener.onActivatorSuccess(deviceBean);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                LogMessages.concatAndLog("[Thread sub device ] thread_network_params_req error ", errorMsg, "thing_matter_pair ");
                if (ThingMatterActivatorManager.this.listener != null) {
                    // Any hardware query error is reported as 3006 with the gateway's message, and
                    // its own code is dropped.
                    ThingMatterActivatorManager.this.listener.onError("3006", errorMsg);
                }
            }
        })).query();
    }

    /**
     * Starts a gateway sub-device activator for timeout ms and stores it in activator, replacing
     * any earlier one. The first reported device whose uuid is uuid (any device when uuid is null)
     * stops and destroys the stored activator, which may be a newer one than the activator that
     * reported it.
     */
    public final void startThreadSubDevActivator(String gwId, long timeout, final String uuid, final IThingSmartActivatorListener iThingSmartActivatorListener) {
        // When the plugin is missing, the caller's listener gets 3006 and the activator field
        // keeps its previous value.
        IThingDeviceActivator activatorPlugin = getActivatorPlugin();
        if (activatorPlugin == null) {
            iThingSmartActivatorListener.onError("3006", "IThingDeviceActivator is empty");
            return;
        }
        IThingActivator newGwThreadSubDevActivator = activatorPlugin.newGwThreadSubDevActivator(new ThingGwSubDevActivatorBuilder().setDevId(gwId).setTimeOut(timeout).setListener(new IThingSmartActivatorListener() {
            @Override
            public void onActiveSuccess(DeviceBean deviceBean) {
                // The caller's listener runs before the stop check. For example, with uuid "u1", a
                // device "u2" is forwarded and the activator keeps running, while "u1" is
                // forwarded and then stops it.
                iThingSmartActivatorListener.onActiveSuccess(deviceBean);
                if (ThingMatterActivatorManager.this.activator != null && (uuid == null || TextUtils.equals(uuid, deviceBean.getUuid()))) {
                    ThingMatterActivatorManager.this.activator.stop();
                    ThingMatterActivatorManager.this.activator.onDestroy();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Errors and steps are only forwarded. They never stop or clear the activator.
                iThingSmartActivatorListener.onError(errorCode, errorMsg);
            }

            @Override
            public void onStep(String step, Object obj) {
                iThingSmartActivatorListener.onStep(step, obj);
            }
        }));
        // Any earlier activator is not stopped here. Callers that need that stop it first, as
        // activateThreadSubDevice does.
        this.activator = newGwThreadSubDevActivator;
        newGwThreadSubDevActivator.start();
    }

    public void release() {
        IThingActivator iThingActivator = this.activator;
        if (iThingActivator != null) {
            iThingActivator.stop();
            this.activator.onDestroy();
        }
        DeviceActiveStatusChecker deviceActiveStatusChecker = this.activeTimer;
        if (deviceActiveStatusChecker != null) {
            deviceActiveStatusChecker.stop();
            this.activeTimer.onDestroy();
        }
        // The listener is cleared last, after both workers are stopped. Any callback that still
        // arrives finds null and reports nothing.
        if (this.listener != null) {
            this.listener = null;
        }
    }

    /**
     * Queries the device, then tries a BLE connection for up to 15000 ms. The listener receives
     * onActivatorSuccess with the queried bean whether the connection result is true or false.
     */
    public void activateBleDevice(long homeId, final String devId) {
        PluginManager.service(IThingDevicePlugin.class).getThingSmartDeviceInstance().queryDev(homeId, devId, new IThingDataCallback<DeviceBean>() {
            @Override
            public void onSuccess(final DeviceBean deviceBean) {
                L.i("thing_matter_pair ", "[PAIR_MATTER_ ] threadBleDeviceActiveDetail " + devId);
                MatterSupportImpl.getInstance().connectDeviceWithTimeout(devId, 15000L, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean bool) {
                        L.i("thing_matter_pair ", "onCall: ble status : " + bool);
                        if (ThingMatterActivatorManager.this.listener != null) {
                            ThingMatterActivatorManager.this.listener.onActivatorSuccess(deviceBean);
                        }
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // A query failure becomes 3016 only when a listener is set; otherwise it is not
                // even logged.
                if (ThingMatterActivatorManager.this.listener != null) {
                    AiStreamLogger.appendAndLog(new StringBuilder("threadBleDeviceActiveDetail device onError: "), devId, "thing_matter_pair ");
                    ThingMatterActivatorManager.this.listener.onError("3016", "Device query failed");
                }
            }
        });
    }

    /**
     * Activates a device commissioned from another ecosystem in the cloud. Then it connects
     * locally, notifies the gateways, and reports the cloud device bean. If activation fails, the
     * local fabric at fabricHandle is removed.
     */
    public void activateThirdMatterDevice(final long homeId, final int protocolType, final MatterClustersOperate.PartsBasicInfo partsBasicInfo, final int source, String activeToken, String activeInfo, int activeType, final ThingMatterDeviceBean thingMatterDeviceBean, final long fabricHandle, final String gwId, String activeExtra) {
        L.i("thing_matter_pair ", "third matter device active start");
        // The product id and node id come from the local bean; the name and version come from
        // partsBasicInfo.
        new CloudFabricApi().activeThirdMatterDevice(homeId, protocolType, partsBasicInfo.name, partsBasicInfo.version, source, thingMatterDeviceBean.getThingProductId(), activeInfo, activeToken, activeType, thingMatterDeviceBean.getNodeId(), activeExtra, new IThingDataCallback<ThirdMatterActiveBean>() {
            @Override
            public void onSuccess(ThirdMatterActiveBean thirdMatterActiveBean) {
                CertifiedUtil.logDebug(ThingMatterActivatorManager.LOG_TAG, "thirdDevice active success");
                final String devId = thirdMatterActiveBean.devId;
                CertifiedUtil.logCommissionTime();
                L.i(ThingMatterActivatorManager.LOG_TAG, "third matter device active success " + devId);
                // The bean is updated before connectOperationalDevice and notifyGatewayBindDevice,
                // which both read it. notifyGatewayBindDevice logs the devId set here.
                thingMatterDeviceBean.setDevId(devId);
                thingMatterDeviceBean.setControl(true);
                FabricInfoManager.getInstance().connectOperationalDevice(thingMatterDeviceBean);
                // The gateway notification runs on its own path. Its outcome is only logged and
                // never affects what the listener receives.
                ThingMatterActivatorManager.this.notifyGatewayBindDevice(thingMatterDeviceBean, partsBasicInfo.powerSourceFeatureMap, source, gwId, protocolType);
                IThingDevicePlugin iThingDevicePlugin = PluginManager.service(IThingDevicePlugin.class);
                ActivatorState.status = ActivatorState.ACTIVATING;
                L.i("thing_matter_pair ", "[PAIR_MATTER_ ] current activator status is: " + ActivatorState.status);
                iThingDevicePlugin.getThingSmartDeviceInstance().queryDev(homeId, devId, new IThingDataCallback<DeviceBean>() {
                    @Override
                    public void onSuccess(DeviceBean deviceBean) {
                        LogMessages.appendAndLog(new StringBuilder("[PAIR_MATTER_ ] third matter device query device success: "), devId, "thing_matter_pair ");
                        // ACTIVATED is set only when the cloud query for the new devId succeeds. A
                        // query failure becomes 3016.
                        ActivatorState.status = ActivatorState.ACTIVATED;
                        if (ThingMatterActivatorManager.this.listener != null) {
                            ThingMatterActivatorManager.this.listener.onActivatorSuccess(deviceBean);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        if (ThingMatterActivatorManager.this.listener != null) {
                            LogMessages.appendAndLog(new StringBuilder("third matter device query device onError: "), devId, "thing_matter_pair ");
                            ThingMatterActivatorManager.this.listener.onError("3016", "Device query failed");
                        }
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                AiStreamLogger.logConcatParts("third matter device active fail errorCode:", errorCode, ",msg:", errorMsg, ThingMatterActivatorManager.LOG_TAG);
                // The fabric at fabricHandle is removed on any cloud error. The listener gets 3017
                // whatever errorCode the cloud returned.
                MatterClustersOperate.removeMatterFabric(fabricHandle);
                if (ThingMatterActivatorManager.this.listener != null) {
                    ThingMatterActivatorManager.this.listener.onError("3017", "Device active failed");
                }
            }
        });
    }

    /**
     * Picks the gateways to notify. An explicit gwId means just that gateway; otherwise all
     * gateways on the device's fabric are used. Nothing is sent when there is no controller, the
     * set is empty, or the device's IP and port are unknown.
     */
    public final void notifyGatewayBindDevice(ThingMatterDeviceBean thingMatterDeviceBean, Long powerSourceFeature, int source, String gwId, int protocolType) {
        ChipDeviceController chipDeviceController = ChipControllerManager.getInstance().getChipDeviceController();
        if (chipDeviceController == null) {
            L.d(LOG_TAG, "notifyGatewayBindDevice mainDeviceController is null");
            return;
        }
        Set<String> gatewayDeviceIds;
        if (TextUtils.isEmpty(gwId)) {
            // An empty gwId means every gateway recorded for the device's fabric. For example, a
            // fabric with gateways A and B notifies both.
            gatewayDeviceIds = DatasetManagerInstance.INSTANCE.getGatewayDeviceIds(thingMatterDeviceBean.getFabricId());
        } else {
            L.i(LOG_TAG, "notifyGatewayBindDevice gwId: " + gwId);
            HashSet<String> gatewayIdSet = new HashSet<>();
            gatewayIdSet.add(gwId);
            gatewayDeviceIds = gatewayIdSet;
        }
        if (gatewayDeviceIds.isEmpty()) {
            L.i(LOG_TAG, "notifyGatewayBindDevice gatewayDeviceIds is empty");
            return;
        }
        L.i(LOG_TAG, "notifyGatewayBindDevice devId: " + thingMatterDeviceBean.getDevId() + " gatewayDeviceIds: " + gatewayDeviceIds);
        long compressedFabricId = chipDeviceController.getCompressedFabricId();
        StringBuilder sb = new StringBuilder();
        sb.append("notifyGatewayBindDevice compressedFabricId: ");
        // This string is the compressed fabric id sent in the payload, and it is also passed to
        // GatewayBindConnectCallback.
        String formatHex64 = MatterCommonUtil.formatHex64(compressedFabricId);
        sb.append(formatHex64);
        L.i(LOG_TAG, sb.toString());
        long nodeId = thingMatterDeviceBean.getNodeId();
        long fabricId = thingMatterDeviceBean.getFabricId();
        // Looked up by the bean's fabric id and node id. The address is copied into the payload so
        // gateways can reach the device directly.
        Pair<String, Integer> ipAndPort = ThingMatterController.INSTANCE.getIpAndPort(fabricId, nodeId);
        if (ipAndPort == null) {
            L.w(LOG_TAG, "notifyGatewayBindDevice ipAndPort is null");
        } else if (this.localMode) {
            // powerSourceFeature is unboxed here, so it must be non-null on this path. The other
            // path passes the boxed value on to the callback.
            sendBindNotification(ipAndPort, formatHex64, powerSourceFeature.longValue(), nodeId, gatewayDeviceIds, source, protocolType);
        } else {
            // The bind is deferred until the device connection is open, so
            // GatewayBindConnectCallback can first update the device's access control with the
            // gateways' node ids.
            ThingMatterDeviceConnectManager.INSTANCE.getConnectedDevicePointer(fabricId, nodeId,
                    new GatewayBindConnectCallback(this, gatewayDeviceIds, ipAndPort, formatHex64, powerSourceFeature, nodeId, source, protocolType));
        }
    }

    /**
     * Builds one payload and offers it to each gateway that is Matter-online or LAN-online;
     * offline gateways are skipped. Results are only logged.
     */
    public static void sendBindNotification(Pair<String, Integer> ipAndPort, String compressedFabricId, long powerSourceFeature, long nodeId, Set<String> gatewayDeviceIds, int source, int protocolType) {
        JSONObject jSONObject = new JSONObject(false);
        jSONObject.put("command", "thing_bind_notification");
        jSONObject.put("compressedFabricId", compressedFabricId);
        jSONObject.put("matterNodeId", MatterCommonUtil.formatHex64(nodeId));
        jSONObject.put("powerSourceFeature", powerSourceFeature);
        jSONObject.put("protocolType", protocolType);
        jSONObject.put("ip", ipAndPort.first);
        jSONObject.put("port", ipAndPort.second);
        jSONObject.put("source", source);
        // only_you is 1 for a single gateway and 0 otherwise. For example, {gw1} gives 1 and {gw1,
        // gw2} gives 0.
        jSONObject.put("only_you", gatewayDeviceIds.size() == 1 ? 1 : 0);
        // The channel list names LAN first, then MQTT, and is reused for every gateway.
        ArrayList<DeviceRespBean.CommunicationModuleT> arrayList = new ArrayList<>();
        DeviceRespBean.CommunicationModuleT communicationModuleT = new DeviceRespBean.CommunicationModuleT();
        communicationModuleT.setType(CommunicationEnum.LAN.getType());
        arrayList.add(communicationModuleT);
        DeviceRespBean.CommunicationModuleT communicationModuleT2 = new DeviceRespBean.CommunicationModuleT();
        communicationModuleT2.setType(CommunicationEnum.MQTT.getType());
        arrayList.add(communicationModuleT2);
        for (String gatewayDeviceId : gatewayDeviceIds) {
            L.d(LOG_TAG, "sendBindNotification data: " + jSONObject + " gatewayDeviceId: " + gatewayDeviceId);
            ModuleBusiness moduleBusiness = ModuleBusiness.INSTANCE;
            if (moduleBusiness.isMatterOnline(gatewayDeviceId) || moduleBusiness.isLocalOnline(gatewayDeviceId)) {
                L.i(LOG_TAG, gatewayDeviceId + " is online, can send command.");
                new ThingMatterMultipleFabricDevice(gatewayDeviceId).publishCommand("matter_command", jSONObject, arrayList, new IThingDataCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogMessages.concatAndLog("sendBindNotification onSuccess: ", result, ThingMatterActivatorManager.LOG_TAG);
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        AiStreamLogger.logConcatParts("sendBindNotification onError code: ", errorCode, " error: ", errorMsg, ThingMatterActivatorManager.LOG_TAG);
                    }
                });
            } else {
                L.i(LOG_TAG, gatewayDeviceId + " is not local online or matter online");
            }
        }
    }

    public void setLocalMode(boolean localMode) {
        this.localMode = localMode;
    }

    /**
     * Sends data to the gateway over LAN. If that fails, it retries over MQTT with the inner
     * "data" object retagged as a thread_dataset command unless it already carries a command.
     * When the hardware plugin is missing or bit 0 of proAbility is clear, the callback gets 3054.
     */
    public static void sendLocalCommand(final DeviceRespBean deviceRespBean, final String reqType, final JSONObject data, final int frameType, final IResultCallback iResultCallback) {
        IThingHardwarePlugin iThingHardwarePlugin = PluginManager.service(IThingHardwarePlugin.class);
        if (iThingHardwarePlugin != null) {
            // The gateway must be in the hardware plugin's LAN cache. If not, 3054 is reported
            // without trying MQTT.
            HgwBean hgwBean = iThingHardwarePlugin.getHardwareInstance().getDevId(deviceRespBean.getDevId());
            if (hgwBean == null) {
                L.e(LOG_TAG, "hgwbean == null");
                if (iResultCallback != null) {
                    iResultCallback.onError("3054", "device is not local online");
                    return;
                }
                return;
            }
            // Bit 0 gates the LAN send. For example, proAbility 5 (binary 101) proceeds, while 4
            // (binary 100) gets 3054 with no MQTT attempt.
            if ((hgwBean.proAbility & 1) != 0) {
                final ThingLocalNormalControlBean thingLocalNormalControlBean = new ThingLocalNormalControlBean();
                thingLocalNormalControlBean.setDevId(deviceRespBean.getDevId()).setData(data).setLpv(hgwBean.getVersion()).setLocalKey(deviceRespBean.getLocalKey()).setFrameTypeEnum(frameType);
                iThingHardwarePlugin.getHardwareInstance().normalControl(thingLocalNormalControlBean, new IResultCallback() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        ArrayList<DeviceRespBean.CommunicationModuleT> arrayList = new ArrayList<>();
                        DeviceRespBean.CommunicationModuleT communicationModuleT = new DeviceRespBean.CommunicationModuleT();
                        communicationModuleT.setType(CommunicationEnum.MQTT.getType());
                        arrayList.add(communicationModuleT);
                        // data must hold an inner "data" object, as both requests from
                        // bindThreadDevice do. That inner object, not the wrapper, is what goes
                        // over MQTT.
                        JSONObject payload = data.getJSONObject("data");
                        if (!payload.containsKey("command")) {
                            // A thread_network_params_req payload (nodeId, fabricId, adminNode)
                            // gains command thread_dataset with the gateway id as seq. The bind
                            // payload keeps its own command and seq.
                            payload.put("command", "thread_dataset");
                            payload.put("seq", deviceRespBean.getDevId());
                        }
                        // gwId is added in both cases. Because the inner object is modified in
                        // place, the caller's data object changes too.
                        payload.put("gwId", deviceRespBean.getDevId());
                        new ThingMatterMultipleFabricDevice(deviceRespBean.getDevId()).publishCommand(reqType, payload, arrayList, new IThingDataCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                LogMessages.concatAndLog("[MQTT] send notification onSuccess : ", result, ThingMatterActivatorManager.LOG_TAG);
                                if (iResultCallback != null) {
                                    iResultCallback.onSuccess();
                                }
                            }

                            @Override
                            public void onError(String code, String error) {
                                AiStreamLogger.logConcatParts("[MQTT] send notification onError code: ", code, " error: ", error, ThingMatterActivatorManager.LOG_TAG);
                                if (iResultCallback != null) {
                                    // An MQTT failure is reported as 3054, with the error text
                                    // followed by "#". The MQTT code is dropped.
                                    iResultCallback.onError("3054", error + "#");
                                }
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        if (iResultCallback != null) {
                            iResultCallback.onSuccess();
                        }
                    }
                });
            } else if (iResultCallback != null) {
                iResultCallback.onError("3054", "device is not local online");
            }
        } else if (iResultCallback != null) {
            iResultCallback.onError("3054", "device is not local online");
        }
    }

    /**
     * Returns null when the activator plugin is not registered. startThreadSubDevActivator reports
     * that case as 3006.
     */
    public final IThingDeviceActivator getActivatorPlugin() {
        IThingDeviceActivatorPlugin iThingDeviceActivatorPlugin = PluginManager.service(IThingDeviceActivatorPlugin.class);
        if (iThingDeviceActivatorPlugin == null) {
            return null;
        }
        return iThingDeviceActivatorPlugin.getActivatorInstance();
    }

    /**
     * Each instance keeps its own activator, checker, listener and localMode.
     * ActivatorState.status is static and shared by all of them.
     */
    public ThingMatterActivatorManager() {
        this.timeout = 60000L;
        this.localMode = false;
    }
}
