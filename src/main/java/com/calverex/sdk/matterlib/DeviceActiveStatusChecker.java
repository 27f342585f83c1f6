/*
 * Watches for a device, identified by a pairing token, to come online after activation, and
 * reports the result to an IThingDevActivatorListener. start() or startSearch() gets a token-based
 * checker from the activator plugin, switches on its Matter mode, starts its search and arms a
 * timeout message on the main looper. When the device comes online, onDevOnline cancels the
 * timeout, queries the device details (retrying once on error) and stops the search. If the
 * timeout fires first, the handler stops the search and reports "3006". onDestroy removes any
 * pending timeout and destroys the checker.
 */
package com.calverex.sdk.matterlib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zensavo.dralalor.LogMessages;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.config.bean.ConfigErrorRespBean;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.interior.api.IThingDeviceActivatorPlugin;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.config.ICheckDevAcitveStatusByToken;
import com.calverex.smart.interior.config.ICheckDevActiveStatusByTokenListener;
import com.calverex.smart.interior.device.bean.GwDevResp;
import com.calverex.smart.sdk.ThingBaseSdk;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingDevActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * implement simple CheckDevActiveStatus
 */
public class DeviceActiveStatusChecker extends BasePresenter implements IThingActivator, ICheckDevActiveStatusByTokenListener {
    public static final String TAG = "CheckDevActiveStatusImpl";
    public String token;
    public IThingDevActivatorListener listener;
    /**
     * Delay before MSG_TIMEOUT fires, taken from the constructor; it is armed only once a search
     * has actually started.
     */
    public long timeoutMillis;
    /**
     * Stays null until startSearch succeeds; stop() calls it without a null check, so stop()
     * relies on a search having been started.
     */
    public ICheckDevAcitveStatusByToken activeStatusChecker;
    public static final int MSG_TIMEOUT = 1;
    public IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);

    /**
     * Only stores its arguments; no search begins until start() or startSearch() is called.
     */
    public DeviceActiveStatusChecker(String token, long timeout, IThingDevActivatorListener listener) {
        this.token = token;
        this.timeoutMillis = timeout;
        this.listener = listener;
    }

    public final void startSearch() {
        LogMessages.appendAndLog(new StringBuilder("begin search token is: "), token, TAG);
        // A null or empty token returns before anything is armed, so the listener gets no
        // callback, not even a timeout.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        IThingDeviceActivatorPlugin pluginManager = PluginManager.service(IThingDeviceActivatorPlugin.class);
        // Without the activator plugin the method also returns silently, with no timeout pending.
        if (pluginManager == null) {
            return;
        }
        activeStatusChecker = pluginManager.newCheckDevAcitveStatusByToken(ThingBaseSdk.getApplication(), token, this);
        // Matter activation is switched on before the search starts, so the checker begins
        // searching in that mode.
        activeStatusChecker.activeMatterDev(true);
        activeStatusChecker.startSearch();
        // Armed after the search starts; for example, with a timeout of 120000, MSG_TIMEOUT fires
        // after two minutes unless onDevOnline or onDestroy removes it first.
        timeoutHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, timeoutMillis);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != timeoutHandler) {
            timeoutHandler.removeMessages(MSG_TIMEOUT);
        }
        if (activeStatusChecker != null) {
            activeStatusChecker.onDestroy();
        }
    }

    @Override
    public void start() {
        startSearch();
    }

    @Override
    public void stop() {
        activeStatusChecker.stopSearch();
    }

    @Override
    public void onFind(List<GwDevResp> list) {

    }

    @Override
    public void onDevOnline(GwDevResp gwDevResp) {
        L.d(TAG, "onDevOnline, id: " + gwDevResp.getGwId());
        // The timeout is cancelled before the asynchronous query, so a slow query cannot also
        // produce a "3006" timeout error.
        timeoutHandler.removeMessages(MSG_TIMEOUT);
        final IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        // If the device plugin is missing, the listener gets neither success nor error, although
        // the search is still stopped below.
        if (plugin != null) {
            plugin.getThingSmartDeviceInstance()
                    .queryDev(gwDevResp.getGwId(), new IThingDataCallback<DeviceBean>() {
                        @Override
                        public void onSuccess(DeviceBean deviceBean) {
                            if (listener != null) {
                                listener.onActiveSuccess(deviceBean);
                            }
                        }

                        @Override
                        public void onError(String errorCode, String error) {
                            AiStreamLogger.logConcatParts("Matter device query fail_1,errorCode: ", errorCode, " error: ", error, TAG);
                            // Query once more before reporting failure
                            plugin.getThingSmartDeviceInstance()
                                    .queryDev(gwDevResp.getGwId(), new IThingDataCallback<DeviceBean>() {
                                        @Override
                                        public void onSuccess(DeviceBean result) {
                                            if (listener != null) {
                                                listener.onActiveSuccess(result);
                                            }
                                        }

                                        @Override
                                        public void onError(String errorCode, String error) {
                                            AiStreamLogger.logConcatParts("Matter device query fail_2,errorCode: ", errorCode, " error: ", error, TAG);
                                            if (listener != null) {
                                                // "3013" is reported only after both queries have
                                                // failed, and it carries the second error code.
                                                listener.onError("3013", "query device detail fail, msg: " + errorCode);
                                            }
                                        }
                                    });
                        }
                    });
        }
        // Runs as soon as the query is queued, without waiting for the query to finish, so the
        // search stops whether the query succeeds or not.
        stop();
    }

    @Override
    public void onFindErrorList(List<ConfigErrorRespBean> list) {
        L.w(TAG, "onFindErrorList");
        // Null or empty lists are ignored; the pending timeout is not cancelled here.
        if (listener != null && list != null && list.size() > 0) {
            // The whole error list is serialized with fastjson as the message, under the same
            // "3006" code the timeout uses.
            listener.onError("3006", JSON.toJSONString(list));
        }
    }

    /**
     * Bound to the main looper, so the timeout path (stop and listener.onError) runs on the UI
     * thread.
     */
    public Handler timeoutHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TIMEOUT:
                    stop();
                    if (listener != null) {
                        listener.onError("3006", "time out");
                    }
                    break;
            }
            // Returning false means the message is still passed on to the Handler's own
            // handleMessage.
            return false;
        }
    });
}
