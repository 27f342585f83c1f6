// In no file of the first commit: written from its callers (ThingMatterCommandMonitor).
package com.calverex.sdk.matterlib;

public interface IMatterCommandMonitor {
}
