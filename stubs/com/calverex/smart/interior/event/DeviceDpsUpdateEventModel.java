// Stand-in for com.calverex.smart.interior.event.DeviceDpsUpdateEventModel of the cloud IoT SDK (not published), as ThingMatterController calls it.
package com.calverex.smart.interior.event;

public class DeviceDpsUpdateEventModel {
}
