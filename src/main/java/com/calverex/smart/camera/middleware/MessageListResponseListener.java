/*
 * Finishes the alarm message list request. It parses the message beans from the "datas" field and
 * appends the storage secret to the attachments of messages that need an encryption key. The
 * outcome goes to the callback held by the owning FetchAlarmCallback.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.middleware.CameraMessageManager.FetchAlarmCallback;
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean;

import java.util.List;

public final class MessageListResponseListener implements Business.ResultListener {
    /**
     * The owner provides both the caller's callback and the manager.
     */
    public final FetchAlarmCallback owner;
    /**
     * This holds the secret passed to the constructor, and that secret is appended to attachment
     * entries.
     */
    public final String devId;

    public MessageListResponseListener(FetchAlarmCallback fetchCallback, String secret) {
        this.owner = fetchCallback;
        this.devId = secret;
    }

    @Override // com.calverex.smart.android.network.Business.ResultListener
    public final void onFailure(BusinessResponse errorRes, Object e, String apiName) {
        // -1301 and the fixed message apply only when no error response object is present;
        // otherwise the response's code and message are used.
        String code = String.valueOf(-1301);
        String message = "getAlarmDetectionMessageList error";
        if (errorRes != null) {
            code = errorRes.getErrorCode();
            message = errorRes.getErrorMsg();
        }
        this.owner.callback.onError(code, message);
    }

    @Override // com.calverex.smart.android.network.Business.ResultListener
    public final void onSuccess(BusinessResponse response, Object result, String apiName) {
        List<CameraMessageBean> messageList = null;
        try {
            // Any exception while parsing leaves messageList null, for example when the result is
            // not a JSONObject or "datas" is malformed. The caller then gets null in onSuccess,
            // not an error.
            messageList = JSON.parseArray(((JSONObject) result).getString("datas"), CameraMessageBean.class);
        } catch (Exception e) {
        }
        // A null or empty list skips the rewriting and is passed on as it is.
        if (messageList != null && messageList.size() > 0) {
            for (CameraMessageBean bean : messageList) {
                // Encrypted attachments carry the storage secret after an "@"
                if (bean.isNeedPullEncKey()) {
                    CameraMessageManager cameraMessageManager = this.owner.outer;
                    String devId = this.devId;
                    cameraMessageManager.getClass();
                    String attachPics = bean.getAttachPics();
                    // The "@" check stops a second append, so "p.jpg" becomes "p.jpg@" followed by
                    // the secret, while an entry that already has "@" stays unchanged.
                    if (!attachPics.contains("@")) {
                        bean.setAttachPics(attachPics + "@" + devId);
                    }
                    // Video and audio entries are rewritten inside the arrays the getters return,
                    // and no setter is called for them.
                    String[] attachVideos = bean.getAttachVideos();
                    if (attachVideos != null) {
                        for (int i = 0; i < attachVideos.length; i++) {
                            if (!attachVideos[i].contains("@")) {
                                attachVideos[i] = attachVideos[i] + "@" + devId;
                            }
                        }
                    }
                    String[] attachAudios = bean.getAttachAudios();
                    if (attachAudios != null) {
                        for (int i2 = 0; i2 < attachAudios.length; i2++) {
                            if (!attachAudios[i2].contains("@")) {
                                attachAudios[i2] = attachAudios[i2] + "@" + devId;
                            }
                        }
                    }
                }
            }
        }
        // This runs on every success path, including a null list from a failed parse.
        this.owner.callback.onSuccess(messageList);
    }
}
