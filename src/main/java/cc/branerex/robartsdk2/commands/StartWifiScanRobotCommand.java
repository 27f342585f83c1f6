/*
 * Sends a START_SCAN set request and treats an OK response as success. It then reports CommandId 0
 * to the callback, since no id is read from the response here.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.datatypes.CommandId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.RobOkResponse;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;

public class StartWifiScanRobotCommand extends BaseCommand {

    public StartWifiScanRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKSetRequestType.START_SCAN,
                            requestParams,
                            getRobotName(),
                            RobOkResponse.class);
    }

    /**
     * The callback must implement RequestCallbackWithCommandID; any other callback type makes this
     * cast throw ClassCastException.
     */
    @Override
    public final void onSuccess(RobResponse response) {
        ((RequestCallbackWithCommandID) callback).onCommandIdReceived(new CommandId(0));
    }
}
