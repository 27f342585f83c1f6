// In no file of the first commit: written from its callers (NsdResolver, ResolvingTask).
package com.calverex.sdk.matterlib;

public interface WeakVirtualCallback {
}
