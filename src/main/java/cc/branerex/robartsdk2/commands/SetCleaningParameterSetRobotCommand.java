/*
 * Switches the robot to another cleaning parameter set with a SWITCH_CLEANING_PARAMETER_SET
 * request and reports success as CommandId(0), whatever the response body holds.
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

public class SetCleaningParameterSetRobotCommand extends BaseCommand {

    public SetCleaningParameterSetRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    /**
     * Adds the set number under "cleaning_parameter_set" as a short, so values beyond the short
     * range wrap; 70000 becomes 4464. The callback-only constructor adds no such parameter.
     */
    public SetCleaningParameterSetRobotCommand(int cleaningParameterSet, RequestCallbackBase callback) {
        this(callback);
        requestParams.add(new RequestParam("cleaning_parameter_set", (short) cleaningParameterSet));
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKSetRequestType.SWITCH_CLEANING_PARAMETER_SET, requestParams, getRobotName(), RobOkResponse.class);
    }

    /**
     * The callback must implement RequestCallbackWithCommandID for this cast to succeed.
     */
    @Override
    public final void onSuccess(RobResponse responseData) {
        ((RequestCallbackWithCommandID) callback).onCommandIdReceived(new CommandId(0));
    }
}
