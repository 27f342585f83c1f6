// In no file of the first commit: written from its callers (NsdResolver).
package com.calverex.sdk.matter.discover.bean;

public class SharedDeviceLocation {
}
