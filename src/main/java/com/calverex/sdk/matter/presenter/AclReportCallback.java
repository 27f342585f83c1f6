package com.calverex.sdk.matter.presenter;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.IThingDataCallback;

/**
 * The cloud's answer to the access control list AclWriteCallback reported; it is only logged. Written from
 * its caller (in no file of the tree).
 */
public class AclReportCallback implements IThingDataCallback<Boolean> {
    private final AclWriteCallback writeCallback;

    public AclReportCallback(AclWriteCallback writeCallback) {
        this.writeCallback = writeCallback;
    }

    @Override
    public void onSuccess(Boolean result) {
        L.i(FabricInfoManager.logTag, "report acl success: " + writeCallback.subjectIds);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        L.e(FabricInfoManager.logTag, "report acl fail: " + errorCode + " " + errorMessage);
    }
}
