package com.calverex.smart.camera.middleware;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.camera.middleware.cloud.ICloudCacheManagerCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudStatusCallbackTest {

    @Test
    public void aStatusAnswerIsKeptAsTheAuthorityAndReportedAndNoAnswerFailsWith10101() {
        CloudCacheManager manager = new CloudCacheManager();
        List<String> heard = new ArrayList<>();
        ICloudCacheManagerCallback callback = new ICloudCacheManagerCallback() {
            @Override public void onError(int code) { heard.add("error " + code); }
            @Override public void getCloudStatusSuccess(int status) { heard.add("status " + status); }
        };
        CloudStatusRequest request = new CloudStatusRequest();
        request.parent = new CloudStatusRequest.Parent();
        request.parent.context = new CloudRequestContext(manager, callback, new DeviceBean());

        new CloudStatusCallback(request).onSuccess(JSON.parseObject("{\"ak\":\"a\"}"));
        new CloudStatusCallback(request).onSuccess(null);

        assertEquals("{\"ak\":\"a\"}", manager.authority);
        assertEquals(List.of("status 1", "error 10101"), heard);
    }
}
