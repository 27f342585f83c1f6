/*
 * Finishes a day-of-recordings query after cloud secrets are fetched for its encrypted entries. On
 * success, the saved playback string is filtered against the returned secrets array. The array is
 * then stored on the camera as playback encryption, and the filtered string goes to the delegate.
 * On failure, the delegate gets error code 10006.
 */
package com.calverex.smart.camera.ipccamerasdk;

import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.utils.chaos.L;

public final class CloudSecretsCallback implements Business.ResultListener {
    public final RecordDayCallback callback;

    public final String playbackData;

    public CloudSecretsCallback(RecordDayCallback callback, String playbackData) {
        this.callback = callback;
        this.playbackData = playbackData;
    }

    @Override
    public final void onFailure(BusinessResponse businessResponse, Object obj, String str) {
        JSONArray jSONArray = (JSONArray) obj;
        try {
            L.i("IPCThingP2PCamera", this.callback.camera.mDevID + " getCloudSecretsByUUID onFailure");
            // Integer.parseInt("10006") gives 10006. Any exception while logging or notifying is
            // caught and printed, so it does not reach the network layer.
            this.callback.delegate.onFailure(this.callback.camera.sessionId, 0, Integer.parseInt("10006"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSuccess(BusinessResponse businessResponse, Object obj, String str) {
        JSONArray jSONArray = (JSONArray) obj;
        L.i("IPCThingP2PCamera", this.callback.camera.mDevID + " getCloudSecretsByUUID onSuccess " + jSONArray);
        // Filtering uses playbackData, the original response string passed in by
        // RecordDayCallback, together with the secrets just returned.
        String queryRecordDayDataStr = this.callback.camera.filterUsablePlaybackData(this.playbackData, jSONArray);
        this.callback.camera.setPlaybackEncryption(jSONArray);
        // The delegate is non-null here, because RecordDayCallback creates this listener only
        // inside its delegate != null branch.
        this.callback.delegate.onSuccess(this.callback.camera.sessionId, 0, queryRecordDayDataStr);
    }
}
