package com.calverex.smart.camera.middleware;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.ipccamerasdk.cloud.CloudBusiness;
import com.calverex.smart.camera.middleware.cloud.ICloudCacheManagerCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeLineCallbackTest {

    /** The cloud: records the prefix and timeline requests; a timeline request fails with code 500. */
    private static final class Cloud extends CloudBusiness {
        final List<String> asked = new ArrayList<>();

        @Override
        public void getMediaPrefixs(String devId, String prefixs, Business.ResultListener<JSONObject> listener) {
            asked.add("prefixes " + devId + " " + prefixs);
        }

        @Override
        public void getCloudTimeLine(String devId, String startTime, String endTime, Business.ResultListener<JSONArray> listener) {
            asked.add("timeline from " + startTime);
            BusinessResponse response = new BusinessResponse();
            response.errorCode = "500";
            listener.onFailure(response, null, "timeline");
        }
    }

    private static final class Recorder implements ICloudCacheManagerCallback {
        final List<String> heard = new ArrayList<>();

        @Override public void onError(int code) { heard.add("error " + code); }
        @Override public void getTimePieceInfoByTimeSlice(ArrayList pieces) { heard.add(pieces.size() + " pieces"); }
    }

    private static CloudCacheManager managerOn(Cloud cloud) {
        CloudCacheManager manager = new CloudCacheManager();
        manager.cloudService = manager.cloudBusiness = manager.mediaApi = cloud;
        return manager;
    }

    @Test
    public void aTimelineAnswersPiecesAreCachedReportedAndTheirPrefixesAsked() {
        Cloud cloud = new Cloud();
        CloudCacheManager manager = managerOn(cloud);
        Recorder recorder = new Recorder();

        new TimeLineCallback(manager, recorder, "cam-1").onSuccess(JSON.parseArray("[{\"prefix\":3},{\"prefix\":5}]"));

        assertEquals(List.of("2 pieces"), recorder.heard);
        assertEquals(2, CloudCacheManager.timePieces.size());
        assertEquals(List.of("prefixes cam-1 [3,5]"), cloud.asked);
    }

    @Test
    public void anEmptyTimelineIsQueriedAgainFromZeroAndItsFailureReportedAs10011() {
        Cloud cloud = new Cloud();
        Recorder recorder = new Recorder();

        new TimeLineCallback(managerOn(cloud), recorder, "cam-1").onSuccess(new JSONArray());

        assertEquals(List.of("timeline from 0"), cloud.asked);
        assertEquals(List.of("0 pieces", "error 10011"), recorder.heard);
    }
}
