/*
 * Manages file downloads from one sweeper device. Requests through SweeperFileDownloadBusiness
 * list files, whole or paged, confirm a download and poll its progress, while pushed MQTT messages
 * report live status. The device id given to the constructor is stored once and used by every
 * request and as the filter for incoming messages. registerDownloadListener keeps at most one
 * retain-channel listener installed by this instance; that listener decodes each matching message
 * into a final success or failure status, or a progress rate, for the caller's
 * ISweeperFileDownloadListener. onDestroy tears down the business object and then removes the MQTT
 * listener.
 */
package com.calverex.smart.optimus.sweeper.sdk.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mqtt.IThingMqttChannel;
import com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.optimus.sweeper.api.ISweeperFileDownloadListener;
import com.calverex.smart.optimus.sweeper.api.IThingSweeperFileDownload;
import com.calverex.smart.optimus.sweeper.api.bean.SweeperDownloadBean;
import com.calverex.smart.optimus.sweeper.api.bean.SweeperFileListInfoBean;
import com.calverex.smart.optimus.sweeper.api.bean.SweeperFileListPageBean;
import com.calverex.smart.optimus.sweeper.api.bean.SweeperProgressbean;
import com.calverex.smart.optimus.sweeper.api.enums.SweeperFileDownloadEnum;
import com.calverex.smart.optimus.sweeper.sdk.business.SweeperFileDownloadBusiness;

import java.util.ArrayList;

public class SweeperFileDownload implements IThingSweeperFileDownload {

    private final String TAG = "ThingFileDownload";
    /**
     * Obtained from ThingHomeSdk in the constructor. If it is null, registration only logs an
     * error and unregistration is skipped.
     */
    private IThingMqttChannel iThingMqttChannel;

    /**
     * Protocol number an incoming MQTT message must carry to be handled as a download update;
     * messages with any other protocol are ignored.
     */
    private static final int FILE_DOWNLOAD_PROTOCOL = 61;
    private SweeperFileDownloadBusiness fileDownloadBusiness;

    /**
     * Device whose files this instance handles; set once in the constructor and used for every
     * request and for matching MQTT messages by dataId.
     */
    private String mDevId;

    /**
     * Unpaged file list: the ArrayList parsed by the business layer is passed to onSuccess
     * unchanged, and a null callback drops the result.
     */
    @Override
    public void getFileList(IThingResultCallback<ArrayList<SweeperFileListInfoBean>> callback) {
        fileDownloadBusiness.getFileList(mDevId, new Business.ResultListener<ArrayList<SweeperFileListInfoBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<SweeperFileListInfoBean> sweeperFileListInfoBeanArrayList, String errorMessage) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<SweeperFileListInfoBean> sweeperFileListInfoBeanArrayList, String errorMessage) {
                if (callback != null) {
                    callback.onSuccess(sweeperFileListInfoBeanArrayList);
                }
            }
        });
    }

    /**
     * Paged overload: page and pageSize are forwarded as given, and the result is the page bean
     * rather than a bare list.
     */
    @Override
    public void getFileList(int page, int pageSize, IThingResultCallback<SweeperFileListPageBean> callback) {
        fileDownloadBusiness.getFileList(mDevId, page, pageSize, new Business.ResultListener<SweeperFileListPageBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, SweeperFileListPageBean sweeperFileListInfoBeanArrayList, String errorMessage) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, SweeperFileListPageBean sweeperFileListInfoBeanArrayList, String errorMessage) {
                if (callback != null) {
                    callback.onSuccess(sweeperFileListInfoBeanArrayList);
                }
            }
        });
    }

    /**
     * The MQTT listener last built by registerDownloadListener, or null before the first
     * registration; each registration replaces it.
     */
    private IThingMqttRetainChannelListener mMqttListener;

    /**
     * Captures the MQTT channel and creates the business object at once; no listener is registered
     * until registerDownloadListener is called.
     */
    public SweeperFileDownload(String devId) {
        iThingMqttChannel = ThingHomeSdk.getMqttChannelInstance();
        fileDownloadBusiness = new SweeperFileDownloadBusiness();
        mDevId = devId;
    }

    /**
     * Confirms the download of a file and reports a status code. The business layer returns a raw
     * JSON string, which onSuccess parses to read the integer "status" field.
     */
    @Override
    public void confirmDownload(long fileId, final IThingResultCallback<Integer> callback) {
        fileDownloadBusiness.confirmDownload(fileId, mDevId, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String s, String errorMessage) {
                if (callback != null)
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String s, String errorMessage) {
                JSONObject jsonObject = JSON.parseObject(s);
                // If the callback is null or the reply has no "status" key, the method returns
                // without calling the callback, so the caller gets neither onSuccess nor onError.
                // For a reply of {"status":1} the callback receives 1.
                if (callback == null || !jsonObject.containsKey("status")) {
                    return;
                }
                Integer integer = jsonObject.getInteger("status");
                callback.onSuccess(integer);
            }
        });

    }

    /**
     * The business object is torn down first; then the MQTT listener is unregistered so no further
     * messages reach the caller's listener.
     */
    @Override
    public void onDestroy() {
        fileDownloadBusiness.onDestroy();
        unRegisterDownloadListener();
    }

    /**
     * Polls the current download progress for this device; the bean from the business layer goes
     * to onSuccess unchanged.
     */
    @Override
    public void queryProgress(IThingResultCallback<SweeperProgressbean> callback) {
        fileDownloadBusiness.queryProgress(mDevId, new Business.ResultListener<SweeperProgressbean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, SweeperProgressbean sweeperProgressbean, String errorMessage) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, SweeperProgressbean sweeperProgressbean, String errorMessage) {
                if (callback != null) {
                    callback.onSuccess(sweeperProgressbean);
                }
            }
        });
    }

    @Override
    public void registerDownloadListener(final ISweeperFileDownloadListener listener) {
        // Unregisters any earlier listener before replacing the reference, so only one stays
        // registered.
        unRegisterDownloadListener();
        // The new listener captures the caller's listener and reads mDevId, so it reacts only to
        // messages for this device.
        mMqttListener = new IThingMqttRetainChannelListener() {
            @Override
            public void onMessageReceived(MqttMessageBean bean) {
                // Drops null beans, messages with any other protocol, and every message when the
                // caller passed a null listener; registering null therefore still installs an MQTT
                // listener that does nothing.
                if (null == bean
                        || bean.getProtocol() != FILE_DOWNLOAD_PROTOCOL
                        || listener == null) {
                    return;
                }
                // Messages for other devices arriving on the same channel are skipped here.
                if (!bean.getDataId().equals(mDevId)) {
                    return;
                }
                try {
                    L.d(TAG, "message:" + bean.getData() + " protocol:" + bean.getProtocol() + " dataId:" + bean.getDataId());
                    // The payload's "data" field is decoded into a SweeperDownloadBean; its type
                    // supplies the file name, and its nested data holds the status and rate.
                    SweeperDownloadBean fileListBean = (SweeperDownloadBean) bean.getData().getObject("data", SweeperDownloadBean.class);
                    String fileName = fileListBean.getType();
                    int status = fileListBean.getData().getStatus();

                    // The status chooses the callback: the failed and success enum codes produce
                    // onResultStatus, and any other status is treated as still in progress and
                    // reported through onProgress with the rate.
                    if (status == SweeperFileDownloadEnum.DOWNLOAD_FAILED.getType()) {
                        listener.onResultStatus(fileName, SweeperFileDownloadEnum.DOWNLOAD_FAILED);
                    } else if (status == SweeperFileDownloadEnum.DOWNLOAD_SUCCESS.getType()) {
                        listener.onResultStatus(fileName, SweeperFileDownloadEnum.DOWNLOAD_SUCCESS);
                    } else {
                        int rate = fileListBean.getData().getRate();
                        listener.onProgress(fileName, rate);
                    }
                } catch (Exception e) {
                    // Any exception thrown while decoding, or by the caller's listener, is caught
                    // here and logged, so that message is skipped.
                    e.printStackTrace();
                    L.e(TAG, "data error");
                }
            }
        };
        // Without a channel nothing is registered, although the new listener is still stored in
        // mMqttListener.
        if (this.iThingMqttChannel != null) {
            this.iThingMqttChannel.registerMqttRetainChannelListener(this.mMqttListener);
        } else {
            L.e(TAG, "iThingMqttChannel = null");
        }
    }

    @Override
    public void unRegisterDownloadListener() {
        // Needs both a stored listener and a channel; the stored reference is left in place after
        // unregistering.
        if (this.mMqttListener != null && this.iThingMqttChannel != null) {
            this.iThingMqttChannel.unRegisterMqttRetainChannelListener(this.mMqttListener);
        }
    }


}
