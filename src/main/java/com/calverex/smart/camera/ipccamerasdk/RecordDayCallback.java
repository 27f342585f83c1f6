/*
 * Handles the response to a record-fragments-by-day query. A non-negative code saves dayKey on the
 * camera, then sorts the data by its parsed count: 0 succeeds with the raw string, and a negative
 * count fails with that count. A positive count is pre-parsed. If any UUIDs come back, cloud
 * secrets are fetched and CloudSecretsCallback completes the delegate. With no UUIDs, the query
 * fails with -1451 unless all data is unencrypted, in which case it succeeds with the raw string.
 * A negative code fails and clears mDayKey. Every response uploads a camera log.
 */
package com.calverex.smart.camera.ipccamerasdk;

import com.calverex.smart.camera.callback.ThingBaseCallback;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.chaos.middleware.StateServiceUtil;
import com.calverex.smart.camera.middleware.LogAppender2;
import com.calverex.smart.camera.utils.chaos.L;

import java.util.List;
import java.util.Map;

public final class RecordDayCallback implements ThingBaseCallback {
    public final IPCThingP2PCamera camera;

    public final OperationDelegateCallBack delegate;

    public final String dayKey;

    public RecordDayCallback(IPCThingP2PCamera camera, String dayKey, OperationDelegateCallBack delegate) {
        this.camera = camera;
        this.dayKey = dayKey;
        this.delegate = delegate;
    }

    @Override
    public final void onResponse(String obj, int i) {
        if (i >= 0) {
            L.i("IPCThingP2PCamera", this.camera.mDevID + " getRecordFragmentsByDay onSuccess " + obj);
            // Stored even when delegate is null, so the camera records the day whenever the query
            // succeeds.
            this.camera.mDayKey = this.dayKey;
            if (this.delegate != null) {
                try {
                    int count = this.camera.parsePlaybackDataCount(obj);
                    if (count == 0) {
                        this.delegate.onSuccess(this.camera.sessionId, 0, obj);
                    } else if (count < 0) {
                        // Forwards the negative count itself as the error code, for example -3
                        // becomes onFailure(sessionId, 0, -3).
                        this.delegate.onFailure(this.camera.sessionId, 0, count);
                    } else {
                        Map preParseResult = this.camera.preParsePlaybackData(obj);
                        if (preParseResult == null) {
                            this.delegate.onFailure(this.camera.sessionId, 0, -1450);
                        } else {
                            List uuids = (List) preParseResult.get("uuids");
                            // If the "isAllDataNoEncrypt" key is missing, unboxing null throws.
                            // The catch below then reports -1450, the same code as a null
                            // pre-parse result.
                            boolean isAllDataNoEncrypt = ((Boolean) preParseResult.get("isAllDataNoEncrypt")).booleanValue();
                            if (uuids.size() != 0) {
                                // the playback data is filtered once the cloud secrets arrive
                                this.camera.getCloudSecretsByUUID(uuids, new CloudSecretsCallback(this, obj));
                            } else if (!isAllDataNoEncrypt) {
                                // No UUIDs were found for secrets, yet some data is marked as
                                // encrypted, so this combination is reported as -1451.
                                this.delegate.onFailure(this.camera.sessionId, 0, -1451);
                            } else {
                                this.delegate.onSuccess(this.camera.sessionId, 0, obj);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    this.delegate.onFailure(this.camera.sessionId, 0, -1450);
                }
            }
        } else {
            LogAppender2.appendLog(new StringBuilder(), this.camera.mDevID, " getRecordFragmentsByDay onFailure ===", i,
                    "IPCThingP2PCamera");
            if (this.delegate != null) {
                this.delegate.onFailure(this.camera.sessionId, 0, i);
            }
            // Cleared only on an error response, so a failed query leaves no stale day behind.
            this.camera.mDayKey = null;
        }
        // Runs for every response, with the raw code, even when delegate is null. On the
        // cloud-secrets path it runs before that asynchronous request completes.
        StateServiceUtil.uploadCameraLog(i, "SDRecordFragment");
    }
}
