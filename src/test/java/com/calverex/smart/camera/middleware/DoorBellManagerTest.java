package com.calverex.smart.camera.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
