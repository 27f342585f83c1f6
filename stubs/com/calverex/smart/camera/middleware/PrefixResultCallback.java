// Stand-in for com.calverex.smart.camera.middleware.PrefixResultCallback, a class of the cloud IoT SDK (not published): written from its
// caller (TimeLineCallback). What the media prefixes' answer adds to the time pieces no caller shows: the pieces were reported already,
// and a failure is reported as the timeline step's failure.
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public class PrefixResultCallback implements IThingResultCallback<JSONObject> {
    private final TimeLineCallback timeLine;

    public PrefixResultCallback(TimeLineCallback timeLine) {
        this.timeLine = timeLine;
    }

    @Override
    public void onSuccess(JSONObject answer) {
    }

    @Override
    public void onError(String code, String message) {
        timeLine.onError(code, message);
    }
}
