/*
 * Sends a REVERT_MAP set request with the current requestParams and expects a CommandIdResponse,
 * which onSuccess hands on to BaseCommandWithId.
 */
package cc.branerex.robartsdk2.commands.maps;

import cc.branerex.robartsdk2.commands.base.BaseCommandWithId;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

/*
 * Revert the map
 */
public class RevertMapRobotCommand extends BaseCommandWithId {

    /**
     * Passes null as the callback to the base class, so one must be present before the base
     * success handling reports to it.
     */
    protected RevertMapRobotCommand() {
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return super.buildRequest(SDKSetRequestType.REVERT_MAP,
                                  requestParams,
                                  getRobotName(),
                                  CommandIdResponse.class);
    }

    @Override
    public final void onSuccess(CommandIdResponse data) {
        // The parameter already has type CommandIdResponse, so this cast cannot fail; the base
        // class does the actual handling.
        CommandIdResponse commandIdResponse = (CommandIdResponse) data;
        super.onSuccess(commandIdResponse);
    }

}
