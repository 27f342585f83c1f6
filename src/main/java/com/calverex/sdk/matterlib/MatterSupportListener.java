package com.calverex.sdk.matterlib;

/**
 * What MatterSupportImpl tells its listeners: the app's commissioning finished or failed.
 * Written from its callers (in no file of the tree).
 */
public interface MatterSupportListener {
    void onMatterSupportFinish();
    void onMatterSupportFail(String code, String msg);
}
