/*
 * Records where a device log was stored by sending its URL, bucket and suffix to the
 * storage-url-save endpoint, with the Boolean reply delivered to the listener; destroy releases
 * the inherited Business state through onDestroy.
 */
package com.calverex.smart.camera.ipccamerasdk.business;

import androidx.annotation.Keep;

import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;

@Keep
public class CameraLogReportBusiness extends Business {
    private static final String API_REQUEST_LOG_SAVE = "m.thing.device.storage.url.save";

    public void destroy(){
        super.onDestroy();
    }

    public void saveLogUrl(String devId, String logUrl, String bucket, String logSuf, ResultListener<Boolean> listener){
        ApiParams apiParams = AiStreamLogger.createParams(API_REQUEST_LOG_SAVE, "1.0", "devId", devId);
        apiParams.putPostData("logUrl", logUrl);
        apiParams.putPostData("bucket", bucket);
        // logSuf is passed to putStringAndInt together with the fixed int 3 under the source key.
        AiStreamLogger.putStringAndInt(apiParams, "logSuf", logSuf, 3, "source");
        apiParams.setSessionRequire(true);
        this.asyncRequest(apiParams, Boolean.class, listener);
    }
}
