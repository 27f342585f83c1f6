package com.calverex.smart.camera.middleware.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.camera.camerasdk.bean.ThingVideoSplitInfo;
import com.calverex.smart.camera.ipccamerasdk.monitor.Monitor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThingMultiCameraViewTest {

    @Test
    public void aSplitCameraGetsOneLaidOutMonitorPerScreenHandedToTheCallback() {
        ThingMultiCameraView view = new ThingMultiCameraView(ApplicationProvider.getApplicationContext());
        view.setThingVideoSplitInfo(JSON.parseObject("{\"split_info\":[{\"index\":1,\"type\":0},{\"index\":2,\"type\":1}]}", ThingVideoSplitInfo.class));
        view.setCameraViewWidth(1080);
        List<String> heard = new ArrayList<>();
        view.setViewCallback(new ThingCameraView.CreateVideoViewCallback() {
            @Override public void onCreated(Object monitor) { heard.add("monitor " + ((Monitor) monitor).getMultiIndex()); }
            @Override public void videoViewClick() { heard.add("click"); }
        });

        view.createVideoView("cam-1");
        List<View> monitors = view.createdViews();

        assertEquals(2, monitors.size());
        assertEquals(List.of("monitor 1", "monitor 2"), heard);
        assertNotNull(monitors.get(1).getParent());
    }

    @Test
    public void aLinkedBinocularCameraKeepsBothMonitorsWhenPortraitIsLaidOutAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ThingMultiCameraView view = new ThingMultiCameraView(activity);
        activity.setContentView(view);
        view.setThingVideoSplitInfo(JSON.parseObject("{\"supportMultiLinkage\":true,"
                + "\"split_info\":[{\"index\":1,\"type\":0},{\"index\":2,\"type\":1}],"
                + "\"align_info\":{\"align_type\":20,\"localizer_group\":[1,3],\"align_group\":[[1,2]]}}",
                ThingVideoSplitInfo.class));
        view.setCameraViewWidth(1080);

        view.createVideoView("cam-1");
        shadowOf(Looper.getMainLooper()).idle();
        view.setScreenOrientation(0);

        assertEquals(2, view.createdViews().size());
    }
}
