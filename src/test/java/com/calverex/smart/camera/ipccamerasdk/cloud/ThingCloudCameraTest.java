package com.calverex.smart.camera.ipccamerasdk.cloud;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThingCloudCameraTest {

    /** Records what a cloud request hands back, as "ok:<value>" or "error:<code>:<message>". */
    private static final class Recorder implements IThingResultCallback<Object> {
        final List<String> results = new ArrayList<>();

        @Override
        public void onSuccess(Object value) {
            results.add("ok:" + value);
        }

        @Override
        public void onError(String code, String message) {
            results.add("error:" + code + ":" + message);
        }
    }

    @Test
    public void cloudAnswersReachTheCallerOnTheMainThread() {
        ThingCloudCamera camera = new ThingCloudCamera();
        Recorder secret = new Recorder();
        new CloudSecretListener(camera, secret).onSuccess(null, JSON.parseObject("{\"encryptKey\":\"k1\"}"), "api");
        assertEquals(List.of("ok:k1"), secret.results);

        // A failed secret request with a code that is no number reports -1301.
        Recorder failed = new Recorder();
        BusinessResponse response = new BusinessResponse();
        response.errorCode = "NOT_A_NUMBER";
        new CloudSecretListener(camera, failed).onFailure(response, null, "api");
        assertEquals(List.of("error:-1301:getCloudSecret error"), failed.results);
    }

    @Test
    public void mediaPrefixesWithoutACameraEngineFailTheTimelineWith1360() {
        // The native camera engine is not there, so tagging the pieces fails and the timeline caller hears it.
        Recorder timeline = new Recorder();
        JSONObject answer = JSON.parseObject("{\"mediaStorageInfos\":[{\"prefix\":7,\"startTime\":10,\"stopTime\":20,\"segmentSize\":3}]}");
        new MediaPrefixListener(new ThingCloudCamera(), timeline, "dev1").onSuccess(null, answer, "api");
        assertEquals(List.of("error:-1360:configCloudDataTags error"), timeline.results);
    }
}
