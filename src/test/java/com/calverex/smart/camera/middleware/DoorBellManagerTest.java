package com.calverex.smart.camera.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DoorBellManagerTest {

    @Test
    public void aRingingCallIsKeptUntilTheDeviceCancelsIt() {
        DoorBellManager manager = DoorBellManager.INSTANCE;
        long now = System.currentTimeMillis();
        manager.generateCallModel("dev1", "ac_doorbell", "msg1", now);
        assertEquals("dev1", manager.getCallModelByMessageId("msg1").getDevId());
        assertEquals(-2300, manager.answerDoorBellCall("unknown"));

        // A plain "doorbell" ring is only announced, never kept.
        manager.generateCallModel("dev1", "doorbell", "msg2", now);
        assertNull(manager.getCallModelByMessageId("msg2"));

        manager.handle308Message("{\"data\":{\"devId\":\"dev1\",\"eData\":\"msg1\",\"event\":\"cancel\"}}");
        assertNull(manager.getCallModelByMessageId("msg1"));
    }

    @Test
    public void aCallRingsOnlyForTheTimeOutCountedFromTheRing() {
        DoorBellManager manager = DoorBellManager.INSTANCE;
        // Rang 20 s before it arrived: of the 30 s time-out, about 10 s are left to answer it.
        manager.generateCallModel("dev2", "ac_doorbell", "late", System.currentTimeMillis() - 20000);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNotNull(manager.getCallModelByMessageId("late"));
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertNull(manager.getCallModelByMessageId("late"));
    }
}
