package com.calverex.smart.camera.middleware;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.camera.ipccamerasdk.cloud.CloudBusiness;
import com.calverex.smart.camera.middleware.cloud.ICloudCacheManagerCallback;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudCacheManagerTest {

    /** The cloud's answers for camera "cam-1": two days, its secret and its authority. */
    private static class Cloud extends CloudBusiness {
        @Override
        public void queryCloudMediaCount(String devId, String timeZone, Business.ResultListener<JSONArray> listener) {
            listener.onSuccess(null, JSON.parseArray("[{},{}]"), "count");
        }

        @Override
        public void getCloudSecret(String devId, Business.ResultListener<JSONObject> listener) {
            listener.onSuccess(null, JSON.parseObject("{\"encryptKey\":\"key-of-" + devId + "\"}"), "secret");
        }

        @Override
        public void getAuthorityGet1(String devId, IThingResultCallback<JSONObject> callback) {
            callback.onSuccess(JSON.parseObject("{\"ak\":\"a\"}"));
        }
    }

    private static final class Recorder implements ICloudCacheManagerCallback {
        final List<String> heard = new ArrayList<>();

        @Override public void onError(int code) { heard.add("error " + code); }
        @Override public void getCloudDayList(List days) { heard.add(days.size() + " days"); }
        @Override public void getCloudSecret(String key) { heard.add("secret " + key); }
        @Override public void getAuthorityGet(String authority) { heard.add("authority " + authority); }
    }

    private static CloudRequestContext query(CloudCacheManager manager, Recorder recorder) {
        DeviceBean device = new DeviceBean();
        device.setDevId("cam-1");
        return new CloudRequestContext(manager, recorder, device);
    }

    @Test
    public void aServedCamerasDaysSecretAndAuthorityAreFetchedInTurnAndKept() {
        CloudCacheManager manager = new CloudCacheManager();
        manager.cloudService = manager.cloudBusiness = new Cloud();
        Recorder recorder = new Recorder();

        query(manager, recorder).onSuccess(JSON.parseObject("{\"servedStatus\":\"served\"}"));

        assertEquals(2, CloudCacheManager.cloudDayList.size());
        assertEquals(List.of("secret key-of-cam-1", "authority {\"ak\":\"a\"}"), recorder.heard);
        assertEquals("key-of-cam-1", manager.encryptKey);
        assertEquals("served", manager.servedStatus);
    }

    @Test
    public void aServedCameraWithNoDaysReportsOnlyTheError() {
        CloudCacheManager manager = new CloudCacheManager();
        manager.cloudService = manager.cloudBusiness = new Cloud() {
            @Override
            public void queryCloudMediaCount(String devId, String timeZone, Business.ResultListener<JSONArray> listener) {
                listener.onSuccess(null, new JSONArray(), "count");
            }
        };
        Recorder recorder = new Recorder();

        query(manager, recorder).onSuccess(JSON.parseObject("{\"servedStatus\":\"served\"}"));

        assertEquals(List.of("error 0"), recorder.heard);
    }

    @Test
    public void anEmptyServiceStatusReportsTheServiceAsNotServed() {
        CloudCacheManager manager = new CloudCacheManager();
        Recorder recorder = new Recorder();

        query(manager, recorder).onSuccess(new JSONObject());

        assertEquals(List.of("error " + CloudCacheManager.NOT_SERVED), recorder.heard);
        assertEquals("unServed", manager.servedStatus);
    }

    @Test
    public void aCloudIdsDaysAreToldBeforeItsSecretAndAuthority() {
        CloudCacheManager manager = new CloudCacheManager();
        manager.cloudService = manager.cloudBusiness = new Cloud();
        Recorder recorder = new Recorder();

        new CloudDayListCallback(manager, recorder, "cloud-9").onSuccess(JSON.parseArray("[{},{},{}]"));

        assertEquals(List.of("3 days", "secret key-of-cloud-9", "authority {\"ak\":\"a\"}"), recorder.heard);
        assertEquals("{\"ak\":\"a\"}", manager.authority);
    }
}
