package com.calverex.smart.camera.middleware.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThingSmartNvrSubCameraP2PTest {

    @Test
    public void aSubCameraWithNoNvrConnectsDirectlyAndReportsTheMissingEngine() {
        ThingSmartNvrSubCameraP2P camera = new ThingSmartNvrSubCameraP2P(2, "sub-1");
        camera.setSync(Runnable::run);
        List<String> heard = new ArrayList<>();

        camera.connect("sub-1", new OperationDelegateCallBack() {
            @Override public void onSuccess(int session, int request, String data) { heard.add("connected"); }
            @Override public void onFailure(int session, int request, int code) { heard.add("failed " + code); }
        });

        assertFalse(camera.isNVRConnected());
        assertEquals(List.of("failed -1310"), heard);
    }
}
