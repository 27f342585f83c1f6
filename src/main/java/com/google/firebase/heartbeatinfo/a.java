/*
 * Callable that runs one of two heartbeat storage tasks for a DefaultHeartBeatController, chosen
 * by the integer given at construction. Mode 0 reads the current time and user agent, then hands
 * the storage's field a an e update that carries the storage's value for that time, the agent and
 * a key built from the agent; it returns null. Any other mode reads the stored heartbeats, hands
 * on an f update, and returns them as gzip-compressed, Base64-encoded JSON.
 */
package com.google.firebase.heartbeatinfo;

import android.util.Base64OutputStream;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import com.google.firebase.platforminfo.UserAgentPublisher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class a implements Callable {
    /**
     * 0 records a heartbeat; any other value reads, prunes and encodes them.
     */
    public final int d;
    public final DefaultHeartBeatController e;

    public a(DefaultHeartBeatController controller, int i) {
        this.d = i;
        this.e = controller;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        Object obj;
        switch (d) {
            case 0:
                DefaultHeartBeatController defaultHeartBeatController = this.e;
                // Both modes lock the controller before the storage, and keeping that single order
                // avoids lock-order deadlock between them.
                synchronized (defaultHeartBeatController) {
                    HeartBeatInfoStorage heartBeatInfoStorage = (HeartBeatInfoStorage) defaultHeartBeatController.a.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    String userAgent = ((UserAgentPublisher) defaultHeartBeatController.c.get()).getUserAgent();
                    synchronized (heartBeatInfoStorage) {
                        String date = heartBeatInfoStorage.b(currentTimeMillis);
                        Preferences.Key key = PreferencesKeys.c(userAgent);
                        heartBeatInfoStorage.a.a(new e(heartBeatInfoStorage, date, userAgent, key));
                    }
                }
                obj = null;
                return obj;
            default:
                DefaultHeartBeatController defaultHeartBeatController2 = this.e;
                synchronized (defaultHeartBeatController2) {
                    HeartBeatInfoStorage heartBeatInfoStorage2 = (HeartBeatInfoStorage) defaultHeartBeatController2.a.get();
                    // Taken before the f update is handed on, inside the controller lock but
                    // outside the storage lock.
                    ArrayList heartBeats = heartBeatInfoStorage2.a();
                    synchronized (heartBeatInfoStorage2) {
                        heartBeatInfoStorage2.a.a(new f(heartBeatInfoStorage2));
                    }
                    JSONArray jSONArray = new JSONArray();
                    // Example: one result with agent ua and dates d1 and d2 gives
                    // {"heartbeats":[{"agent":"ua","dates":["d1","d2"]}],"version":"2"}; an empty
                    // list still yields a payload with an empty array.
                    for (int i = 0; i < heartBeats.size(); i++) {
                        HeartBeatResult heartBeatResult = (HeartBeatResult) heartBeats.get(i);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("agent", heartBeatResult.b());
                        jSONObject.put("dates", new JSONArray(heartBeatResult.a()));
                        jSONArray.put(jSONObject);
                    }
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("heartbeats", jSONArray);
                    jSONObject2.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // 11 = URL-safe, no padding, no line wrap
                    try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
                        // Bytes go from JSON to gzip to Base64. Closing gzip writes its trailer
                        // and closes the Base64 stream, which flushes its final characters.
                        try (OutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream)) {
                            gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                        }
                    }
                    // Read only after both streams close, or the trailer and last characters would
                    // be missing; Base64 output is ASCII, so UTF-8 decoding is exact.
                    obj = byteArrayOutputStream.toString("UTF-8");
                    return obj;
                }
        }
    }
}
