package com.calverex.smart.camera.middleware.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.p2p.p2psdk.ThingP2PSDK;
import com.zensavo.dralalor.iot.tuya.InitTuyaUseCaseImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThingSmartCameraP2PTest {

    private static class Recorder implements OperationDelegateCallBack {
        final List<String> heard = new ArrayList<>();

        @Override public void onFailure(int session, int request, int code) { heard.add("failed " + code); }
        @Override public void onSuccess(int session, int request, String data) { heard.add("connected " + data); }
    }

    @Test
    public void aConnectToACameraWithoutItsP2PEngineFailsWith1310() {
        // provider 2: the SDK's P2P camera, whose engine is absent, so none is made
        ThingSmartCameraP2P camera = new ThingSmartCameraP2P(2, "cam-1");
        camera.setSync(Runnable::run);
        Recorder callback = new Recorder();

        camera.connect("cam-1", callback);

        assertEquals(List.of("failed -1310"), callback.heard);
    }

    @Test
    public void anAsyncConnectRunsOnTheWorkerPoolAndFailsWith1310() throws InterruptedException {
        ThingSmartCameraP2P camera = new ThingSmartCameraP2P(2, "cam-1");
        CountDownLatch done = new CountDownLatch(1);
        Recorder callback = new Recorder() {
            @Override public void onFailure(int session, int request, int code) { super.onFailure(session, request, code); done.countDown(); }
        };

        camera.connect("cam-1", callback);

        done.await(5, TimeUnit.SECONDS);
        assertEquals(List.of("failed -1310"), callback.heard);
    }

    @Test
    public void aDeviceSkillReplyWithNoSignedInUserFailsWith1391() {
        ThingSmartCameraP2P camera = new ThingSmartCameraP2P(2, "cam-1");
        Recorder callback = new Recorder();

        new SkillResponseListener(camera, callback).onResponse("cam-1", 0, false, "{\"data\":{\"skill\":\"{}\"}}".getBytes());

        assertEquals(List.of("failed -1391"), callback.heard);
    }

    @Test
    public void anNvrConnectWithNoSignedInUserFailsWith1600() {
        Recorder callback = new Recorder();

        new ThingSmartNvrP2P().connect("nvr-1", callback);

        assertEquals(List.of("failed -1600"), callback.heard);
    }

    @Test
    public void theP2PEngineAskingForThePhonesAddressesIsAnsweredFromTheAppTheSdkStartedWith() {
        // As the app's start does (InitTuyaUseCase): the SDK keeps the app, whose connectivity service answers.
        new InitTuyaUseCaseImpl(ApplicationProvider.<Application>getApplicationContext()).invoke();
        try {
            assertTrue(ThingP2PSDK.onGetDeviceIPAddress().startsWith("["));
        } finally {
            ThingHomeSdk.init(null, null, null);
        }
    }
}
