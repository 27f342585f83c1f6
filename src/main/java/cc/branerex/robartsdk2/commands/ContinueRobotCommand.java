package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseCommandWithId;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

/**
 * This {@link cc.branerex.robartsdk2.commands.BaseCommand} continues the cleaning process.
 */
public class ContinueRobotCommand extends BaseCommandWithId {

    /**
     * Instantiates a new robot command for continuing the cleaning process.
     */
    protected ContinueRobotCommand() {
        // No callback is passed, so the base class receives null.
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        // This sends no parameters of its own; the robot resumes whatever process it has.
        return this.buildRequest(SDKSetRequestType.CONTINUE, requestParams, getRobotName(), CommandIdResponse.class);
    }
}
