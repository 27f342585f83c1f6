// Stand-in for com.calverex.smart.android.common.countrycode.GlobalExtSettingManager, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.common.countrycode;

public class GlobalExtSettingManager {
    public static interface INSTANCE {
    }
}
