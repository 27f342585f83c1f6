// Stand-in for com.calverex.smart.interior.event.DevUpdateEventModel of the cloud IoT SDK (not published): the event a device's record change is posted as (its kind, device and mesh), as ThingMatterController posts it.
package com.calverex.smart.interior.event;

public class DevUpdateEventModel {
    public final int type;
    public final String devId;
    public final String meshId;

    public DevUpdateEventModel(int type, String devId, String meshId) {
        this.type = type;
        this.devId = devId;
        this.meshId = meshId;
    }
}
