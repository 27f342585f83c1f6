/*
 * Sends a SET_IOT_REGION control request with the collected requestParams. On an OK response it
 * reports CommandId 0 to a RequestCallbackWithCommandID.
 */
package cc.branerex.robartsdk2.commands.iot;

import cc.branerex.robartsdk2.commands.BaseCommand;
import cc.branerex.robartsdk2.datatypes.CommandId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKControlRequestType;
import cc.branerex.robartsdk2.retrofit.response.RobOkResponse;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;

public class SetIotRegionRobotCommand extends BaseCommand<RobOkResponse> {

    /**
     * No callback is passed to the base class here. onSuccess casts the inherited callback field,
     * so a RequestCallbackWithCommandID must be in place before a response arrives.
     */
    protected SetIotRegionRobotCommand() {
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKControlRequestType.SET_IOT_REGION,
                            requestParams,
                            getRobotName(),
                            RobOkResponse.class);
    }

    @Override
    public final void onSuccess(RobOkResponse response) {
        RobOkResponse okResponse = (RobOkResponse) response;
        ((RequestCallbackWithCommandID) callback).onCommandIdReceived(new CommandId(0));
    }
}
