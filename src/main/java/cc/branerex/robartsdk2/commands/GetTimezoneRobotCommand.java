/*
 * Reads the robot's time zone with a TIME_ZONE GET request and passes a RobotTimeZone built from
 * the response to the callback, which must implement RequestCallbackWithResult<RobotTimeZone>.
 */
package cc.branerex.robartsdk2.commands;

import android.text.TextUtils;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.datatypes.RobotTimeZone;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.RobotTimeZoneResponse;

public class GetTimezoneRobotCommand extends BaseResponseCommand<RobotTimeZoneResponse> {

    public GetTimezoneRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKGetRequestType.TIME_ZONE, requestParams, getRobotName(), RobotTimeZoneResponse.class);
    }

    @Override
    public final void onSuccess(RobotTimeZoneResponse responseData) {

        // build the model object and send it in success callback
        String zoneName = responseData.getZoneName();
        // TextUtils.isEmpty is true for both null and "", so a missing offset is always delivered
        // as an empty string, while the zone name is passed on as-is and may be null.
        String offset = !TextUtils.isEmpty(responseData.getZoneOffset()) ? responseData.getZoneOffset() : "";

        // The raw response is kept next to the parsed offset and zone name.
        RobotTimeZone robotTimeZone = new RobotTimeZone(offset, zoneName, responseData.getRawResponse());
        ((RequestCallbackWithResult<RobotTimeZone>) callback).onSuccess(robotTimeZone);
    }
}
