/*
 * Builds a TIME_ZONE set request from date and time params. When the robot answers with an OK
 * response, it reports a CommandId of 0 to a RequestCallbackWithCommandID. addDateTimeParams must
 * run before createRequest, because createRequest hands the collected requestParams to
 * buildRequest.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.datatypes.CommandId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID;
import cc.branerex.robartsdk2.internal.RequestParam;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.RobOkResponse;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;

public class SetTimezoneRobotCommand extends BaseCommand {

    public SetTimezoneRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKSetRequestType.TIME_ZONE,
                            requestParams,
                            getRobotName(),
                            RobOkResponse.class);
    }

    /**
     * No id is read from the response, so every success reports CommandId 0. The callback given to
     * the constructor must implement RequestCallbackWithCommandID, or this cast throws
     * ClassCastException.
     */
    @Override
    public final void onSuccess(RobResponse response) {
        ((RequestCallbackWithCommandID) callback).onCommandIdReceived(new CommandId(0));
    }

    /**
     * Adds five named params to the inherited requestParams in a fixed order. A Calendar-style
     * month of 0 is sent as 1, and 11 as 12.
     */
    public final void addDateTimeParams(int year, int month, int day, int hour, int min) {
        requestParams.add(new RequestParam("year", year));
        requestParams.add(new RequestParam("month", month + 1)); // convert from month 0-11 to 1-12
        requestParams.add(new RequestParam("day", day));
        requestParams.add(new RequestParam("hour", hour));
        requestParams.add(new RequestParam("min", min));
    }
}
