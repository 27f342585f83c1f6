/*
 * Requests the robot's name and delivers just that string to the result callback. The typed and
 * the Object onSuccess overloads do the same thing.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;
import cc.branerex.robartsdk2.retrofit.response.robots.RobotNameResponse;

public class GetRobotNameRobotCommand extends BaseResponseCommand<RobotNameResponse> {

    /**
     * No callback is passed up, but both onSuccess methods cast callback, so one must be set
     * before a reply arrives.
     */
    protected GetRobotNameRobotCommand() {
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKGetRequestType.ROBOT_NAME,
                requestParams,
                getRobotName(),
                RobotNameResponse.class);
    }

    @Override
    public final void onSuccess(RobotNameResponse robResponse) {
        RobotNameResponse robotNameResponse = (RobotNameResponse) robResponse;
        ((RequestCallbackWithResult) callback)
                .onSuccess(robotNameResponse.getName());
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast throws ClassCastException when the object is not a RobotNameResponse; only
        // getName is read from it.
        RobotNameResponse robotNameResponse = (RobotNameResponse) response;
        ((RequestCallbackWithResult) callback)
                .onSuccess(robotNameResponse.getName());

    }

}
