package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseCommandWithId;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

/**
 * This {@link cc.branerex.robartsdk2.commands.BaseCommand} stops any current running robot action.
 */
public class AbortRobotCommand extends BaseCommandWithId {

    /**
     * Instantiates a new robot command for stopping the current robot action.
     */
    protected AbortRobotCommand() {
        // No callback is passed, so the base class receives null and this command has nothing to
        // report a result to.
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        // No parameters are added here, so requestParams is sent as the base class left it.
        return this.buildRequest(SDKSetRequestType.ABORT, requestParams, getRobotName(), CommandIdResponse.class);
    }
}
