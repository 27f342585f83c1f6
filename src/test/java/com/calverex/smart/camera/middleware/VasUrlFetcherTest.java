package com.calverex.smart.camera.middleware;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.camera.sdk.bean.CameraVASParams;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VasUrlFetcherTest {

    /** Records each answer as "ok:<url>:<extra>" or "fail:<code>:<extra>". */
    private static final class Recorder implements OperationCallBack {
        final List<String> results = new ArrayList<>();

        @Override
        public void onSuccess(int sessionId, int requestId, String data, Object extra) {
            results.add("ok:" + data + ":" + extra);
        }

        @Override
        public void onFailure(int sessionId, int requestId, int errCode, Object extra) {
            results.add("fail:" + errCode + ":" + extra);
        }
    }

    @Test
    public void serviceUrlIsHandedOnOnlyForTheRequestedPageType() {
        VasUrlFetcher fetcher = new VasUrlFetcher();
        Recorder back = new Recorder();
        AiBirdCloudListener listener = new AiBirdCloudListener(fetcher, back, "x", 2);
        listener.onSuccess(null, JSON.parseObject("{\"type\":2,\"url\":\"https://vas/page\"}"), "api");
        listener.onSuccess(null, JSON.parseObject("{\"type\":1,\"url\":\"https://vas/other\"}"), "api");
        listener.onSuccess(null, null, "api");
        assertEquals(List.of("ok:https://vas/page:x", "fail:-1301:x", "fail:-1301:x"), back.results);
    }

    @Test
    public void requestsWithoutTheirKeysOrOfAnUnknownCategoryFailWith1310() {
        VasUrlFetcher fetcher = new VasUrlFetcher();
        Recorder back = new Recorder();
        CameraVASParams params = new CameraVASParams();
        params.devId = "dev1";
        params.spaceId = "home1";
        fetcher.fetchValueAddedServiceUrl(params, back);
        params.categoryCode = "unknown_service";
        params.extInfo = "x";
        fetcher.fetchValueAddedServiceUrl(params, back);
        assertEquals(List.of("fail:-1310:null", "fail:-1310:null"), back.results);
    }
}
