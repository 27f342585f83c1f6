// Stand-in for com.calverex.smart.android.common.utils.SafeHandler, a class of the cloud IoT SDK (not published): a plain
// android.os.Handler on the given looper (the main looper by default), as its callers use it.
package com.calverex.smart.android.common.utils;

public class SafeHandler extends android.os.Handler {
    public SafeHandler(android.os.Looper looper) { super(looper); }
    public SafeHandler() { super(android.os.Looper.getMainLooper()); }
    public SafeHandler(android.os.Looper looper, android.os.Handler.Callback callback) { super(looper, callback); }
}
