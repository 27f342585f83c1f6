/*
 * Sends FINALIZE_PAIRING for the current robot and reports completion through a
 * RequestCallbackWithCommandID.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.datatypes.CommandId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

public class PairingDoneRobotCommand extends BaseCommand {

    public PairingDoneRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKSetRequestType.FINALIZE_PAIRING, requestParams, getRobotName(), CommandIdResponse.class);
    }

    /**
     * The response body is not read: although CommandIdResponse is the declared body type, every
     * success reports CommandId(0). The callback must implement RequestCallbackWithCommandID or
     * the cast throws ClassCastException.
     */
    @Override
    public final void onSuccess(RobResponse responseData) {
        ((RequestCallbackWithCommandID) callback).onCommandIdReceived(new CommandId(0));
    }
}
