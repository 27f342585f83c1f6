/*
 * Runs a device configuration flow keyed by a localKey read from a JSON schema, and reports one
 * outcome to an IDeviceHardwareResultListener. startConfig stores the key, the listener and a weak
 * application Context, then passes this object to bdbdqdq.bdpdqbp() as both a pbqpqdq and a
 * qbdqpqq. The callbacks are linked by mDeviceId: onFind records it, onDevUpdate sends a
 * device-type request once that device is online, and onDevResponse turns the reply into success
 * or error. Each outcome calls stopConfig, which clears the listener, so later callbacks report
 * nothing until the next start.
 */
package com.calverex.smart.config;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.hardware.bdbdqdq;
import com.calverex.sdk.hardware.bddbqbq;
import com.calverex.sdk.hardware.bean.HResponse;
import com.calverex.sdk.hardware.enums.FrameTypeEnum;
import com.calverex.sdk.hardware.pbqpqdq;
import com.calverex.sdk.hardware.qbdqpqq;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.ThingUtil;
import com.calverex.smart.android.device.ThingNetworkApi;
import com.calverex.smart.android.device.ThingNetworkInterface;
import com.calverex.smart.android.device.callback.ApConfigUDPDataCallback;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.interior.api.IThingHardwarePlugin;
import com.calverex.smart.interior.hardware.IDeviceHardwareResultListener;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 1.配网界面传入被配网设备的localKey；
 * 2.通过热点发现设备获取到设备id
 * 3.配网完成 停止 监听、发现
 */
public class ThingApDirectlyReduceConfig implements IThingAPDirectlyConfig, pbqpqdq, qbdqpqq {

    private static final int AP_CONFIG_STEP_CANCEL_DEVICE = 3;

    private final AtomicInteger mAPConfigStep = new AtomicInteger();

    /**
     * The context is held weakly and set to the application context, so this singleton does not
     * keep an Activity alive.
     */
    private WeakReference<Context> mContext;

    /**
     * startConfig sets this from the schema. It is passed to addHgw for the discovered bean and
     * used to decrypt replies that pass only the 3.3 version check.
     */
    private String mLocalKey;

    private String mDeviceId;
    /**
     * volatile makes sure that the double-checked locking in getInstance hands other threads a
     * fully constructed object.
     */
    private static volatile ThingApDirectlyReduceConfig INSTANCE;
    private IDeviceHardwareResultListener mResultListener;
    private ApConfigUDPDataCallback mApConfigResultCallback;

    private static final String TAG = "ThingApDirectlyReduceConfig";

    public static ThingApDirectlyReduceConfig getInstance() {

        // The outer check avoids taking the lock on every call. The inner check stops two threads
        // that both saw null from creating two instances.
        if (INSTANCE == null) {
            synchronized (ThingApDirectlyReduceConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ThingApDirectlyReduceConfig();
                }
            }
        }
        return INSTANCE;
    }

    private void connectToQueryDeviceInfo() {


        Context context = mContext.get();
        // startService runs only while the weak context is still reachable, but the two calls
        // below run either way.
        if (context != null) {
            bdbdqdq.bdpdqbp().startService(context);
        }


        // The casts pick the overload that receives this, because the class implements both
        // interfaces. stopConfig passes this to pdqppqb with the same two casts.
        bdbdqdq.bdpdqbp().bdpdqbp((pbqpqdq) this);
        bdbdqdq.bdpdqbp().bdpdqbp((qbdqpqq) this);


    }





    private void onActivatorError(int code, String error) {
        // When the listener is already null nothing is reported and stopConfig is not called. The
        // listener is null after any earlier result, because stopConfig clears it.
        if (mResultListener != null) {
            // The numeric code is passed as its decimal string, so code 5 becomes "5".
            mResultListener.onError(String.valueOf(code), error);
            stopConfig();
        }
    }

    private void onActivatorSuccess(String devId) {
        if (mResultListener != null) {
            mResultListener.onSuccess(devId);
            stopConfig();
        }
    }

    @Override
    public void onDevResponse(HResponse hResponse) {
        L.i(TAG, "response: " + JSON.toJSONString(hResponse));
        // Responses of any other frame type are ignored. This matches the frame type of the
        // request sent in onDevUpdate.
        if (hResponse.getType() != FrameTypeEnum.LAN_REQUEST_DEVICE_TYPE.getType()) {
            return;
        }
        // A non-zero code is reported as an error with an empty message, so code 2 gives
        // onError("2", "").
        if (hResponse.getCode() != 0) {
            onActivatorError(hResponse.getCode(), "");
            return;
        }
        byte[] data = null;
        // The 3.4 check is tried first, and if it passes the payload is used as it is. Otherwise,
        // a response that passes the 3.3 check is decrypted with mLocalKey. If neither check
        // passes, data stays null and success is reported with an empty string.
        if (ThingUtil.checkHgwVersion(hResponse.getVersion(), 3.4f)) {
            data = hResponse.getDataBinary();
        } else if (ThingUtil.checkHgwVersion(hResponse.getVersion(), 3.3f)) {
            data = ThingNetworkApi.parseAesData(hResponse.getDataBinary(), mLocalKey);
        }
        // new String(data) uses the platform default charset. The resulting text is passed to
        // onActivatorSuccess as devId.
        onActivatorSuccess(data != null ? new String(data) : "");

    }

    @Override
    public void onDevUpdate(HgwBean bean, boolean isOnline) {


        // Updates for any gateway other than the one onFind recorded are dropped, and so are
        // offline updates.
        if (!bean.getGwId().equals(mDeviceId)) {
            return;
        }

        if (!isOnline) {
            return;
        }

        // The bean is stored with the hardware plugin when that service is present. The request
        // below is sent whether or not the plugin exists.
        IThingHardwarePlugin iThingHardwarePlugin = PluginManager.service(IThingHardwarePlugin.class);
        if (iThingHardwarePlugin != null) {
            L.i(TAG, "put gwId -> " + bean.getGwId());
            iThingHardwarePlugin.getHardwareInstance().putHgwBean(bean.getGwId(), bean);
        }

        // Sends a LAN_REQUEST_DEVICE_TYPE frame with an empty payload to the recorded device.
        // onError reports through the same listener and ends the flow. onSuccess does not touch
        // the listener, so success is never reported from here.
        bdbdqdq.bdpdqbp().bdpdqbp(mDeviceId, FrameTypeEnum.LAN_REQUEST_DEVICE_TYPE.getType(), new byte[0], new bddbqbq() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                AiStreamLogger.log("local control error ", errorCode, ":", errorMsg, TAG);
                if (mResultListener != null) {
                    mResultListener.onError(errorCode, errorMsg);
                    stopConfig();
                }
            }

            @Override
            public void onSuccess() {
                L.w(TAG, "local control success");
            }

        });
    }

    @Override
    public void onFind(List<HgwBean> hgwBeanList) {

        // Null and empty lists are ignored.
        if (hgwBeanList == null || hgwBeanList.isEmpty()) {
            return;
        }

        // Only the first bean is examined. Later entries in the same list are not looked at, even
        // when the first one does not match.
        Iterator<HgwBean> iterator = hgwBeanList.iterator();
        if (iterator.hasNext()) {
            HgwBean hgwBean = iterator.next();
            L.i(TAG, "onFind: " + hgwBean.toString());
            // Only a bean whose getActive() is 4 is taken. Its gwId becomes mDeviceId, and the
            // bean is passed to addHgw with mLocalKey and 0.
            if (hgwBean.getActive() == 4) {
                mDeviceId = hgwBean.gwId;
                L.i(TAG, "onFind connect hgwBean: " + hgwBean);
                bdbdqdq.bdpdqbp().addHgw(hgwBean, mLocalKey, 0);
            }
        }
    }


    @Override
    public void startConfig(Context context, String schemaInfo, IDeviceHardwareResultListener resultListener) {
        // the schema carries the device's localKey, so it is not written to the log
        L.i(TAG, "startConfig");
        if (context == null) {
            L.i(TAG, "context is null");
            return;
        }

        if (schemaInfo == null) {
            L.i(TAG, "schema is null");
            return;
        }

        JSONObject jsonObject = JSON.parseObject(schemaInfo);
        // mLocalKey is overwritten before the null check, so a schema without a localKey also
        // clears the key left by a previous start.
        String localKey = jsonObject.getString("localKey");
        this.mLocalKey = localKey;
        if (localKey == null) {
            L.i(TAG, "schema data's mLocalKey is error");
            return;
        }

        // The listener is stored before the context check, so it stays set if the method returns
        // at the check below.
        mResultListener = resultListener;
        mContext = new WeakReference<>(context.getApplicationContext());
        if (mContext.get() == null) {
            L.i(TAG, "context is leak");
            return;
        }
        connectToQueryDeviceInfo();

    }


    @Override
    public void stopConfig() {

        L.i(TAG, "stopConfig");

        // Marks the flow as cancelled. Clearing the listener here is what makes every later
        // callback report nothing.
        mAPConfigStep.set(AP_CONFIG_STEP_CANCEL_DEVICE);
        mResultListener = null;

        if (mApConfigResultCallback != null) {
            ThingNetworkInterface.getInstance().removeApConfigResultCallback(mApConfigResultCallback);
            mApConfigResultCallback = null;
        }

        // The TLS channel and the UDP listener on 6667 are shut down every time, even if
        // startConfig returned early or was never called.
        ThingNetworkInterface.closeTlsChannel();
        ThingNetworkInterface.shutDownUDPListen(6667);

        // Passes this to pdqppqb in the same two roles in which connectToQueryDeviceInfo passed it
        // to bdpdqbp.
        bdbdqdq.bdpdqbp().pdqppqb((pbqpqdq) this);
        bdbdqdq.bdpdqbp().pdqppqb((qbdqpqq) this);
    }

}
