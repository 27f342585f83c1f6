// Stand-in for com.calverex.smart.camera.ipccamerasdk.IPCThingP2PCamera, the P2P camera of the cloud IoT SDK (not
// published), a device that is not rebuilt: its download callback contract, which the project's weak download
// callbacks forward to, and the members the record-day query's callbacks read. The playback data comes from the
// camera's P2P engine, whose format is not rebuilt: its parse members read none and throw.
package com.calverex.smart.camera.ipccamerasdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.camera.callback.ThingFileDownloadCallback;
import com.calverex.smart.camera.ipccamerasdk.cloud.CloudBusiness;

import java.util.List;
import java.util.Map;

public class IPCThingP2PCamera {
    public String mDevID;
    public String mDayKey;
    public int sessionId;
    /** The cloud secrets of the playback's encrypted fragments, as last received. */
    public JSONArray playbackEncryption;

    public interface P2PCameraHandle extends ThingFileDownloadCallback {
    }

    public int parsePlaybackDataCount(String playbackData) {
        throw new UnsupportedOperationException("the P2P engine's playback data is not read");
    }

    public Map preParsePlaybackData(String playbackData) {
        throw new UnsupportedOperationException("the P2P engine's playback data is not read");
    }

    public String filterUsablePlaybackData(String playbackData, JSONArray secrets) {
        throw new UnsupportedOperationException("the P2P engine's playback data is not read");
    }

    /** Asks the cloud for the secrets of the fragments with these uuids. */
    public void getCloudSecretsByUUID(List uuids, Business.ResultListener<JSONArray> listener) {
        new CloudBusiness().getCloudSecretsByUUID(JSON.toJSONString(uuids), listener);
    }

    public void setPlaybackEncryption(JSONArray secrets) {
        this.playbackEncryption = secrets;
    }
}
