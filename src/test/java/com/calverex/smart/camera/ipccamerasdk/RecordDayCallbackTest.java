package com.calverex.smart.camera.ipccamerasdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordDayCallbackTest {

    private static final class Recorder implements OperationDelegateCallBack {
        final List<String> heard = new ArrayList<>();

        @Override public void onFailure(int session, int request, int code) { heard.add(session + " failed " + code); }
        @Override public void onSuccess(int session, int request, String data) { heard.add(session + " " + data); }
    }

    @Test
    public void aFailedDayQueryReportsItsCodeAndForgetsTheDay() {
        IPCThingP2PCamera camera = new IPCThingP2PCamera();
        camera.sessionId = 7;
        camera.mDayKey = "20261215";
        Recorder delegate = new Recorder();

        new RecordDayCallback(camera, "20261216", delegate).onResponse(null, -3);

        assertEquals(List.of("7 failed -3"), delegate.heard);
        assertNull(camera.mDayKey);
    }

    @Test
    public void aDayWhoseSecretsCannotBeFetchedFailsWith10006() {
        IPCThingP2PCamera camera = new IPCThingP2PCamera();
        camera.sessionId = 7;
        Recorder delegate = new Recorder();

        new CloudSecretsCallback(new RecordDayCallback(camera, "20261216", delegate), "{}").onFailure(null, null, "secrets");

        assertEquals(List.of("7 failed 10006"), delegate.heard);
    }
}
