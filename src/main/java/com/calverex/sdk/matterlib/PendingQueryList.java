// In no file of the first commit: written from its callers (BleScanListener).
package com.calverex.sdk.matterlib;

public interface PendingQueryList {
}
