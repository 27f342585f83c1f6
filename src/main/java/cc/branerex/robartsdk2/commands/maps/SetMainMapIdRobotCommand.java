/*
 * Sends a SET_MAIN_MAP set request that expects a plain RobOkResponse, and on success reports a
 * CommandId to a RequestCallbackWithCommandID. Unlike the BaseCommandWithId commands, it builds
 * that CommandId itself rather than reading one from the response.
 */
package cc.branerex.robartsdk2.commands.maps;

import cc.branerex.robartsdk2.commands.BaseCommand;
import cc.branerex.robartsdk2.datatypes.CommandId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.RobOkResponse;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;

public class SetMainMapIdRobotCommand extends BaseCommand {
	/**
	 * Passes null as the callback. onSuccess casts and calls it, so a RequestCallbackWithCommandID
	 * must be in place before a response arrives.
	 */
	protected SetMainMapIdRobotCommand() {
		super(null);
	}

	@Override
	public final BaseCommandRequest createRequest() {
		return super.buildRequest(SDKSetRequestType.SET_MAIN_MAP,
		                          requestParams,
		                          getRobotName(),
		                          RobOkResponse.class);
	}

	@Override
	public final void onSuccess(RobResponse data) {
		// The response carries no command id, so 0 is reported
		RequestCallbackWithCommandID commandIdCallback = (RequestCallbackWithCommandID) this.callback;
		// The id is built the same way on every success, whatever data holds.
		CommandId.Builder builder = CommandId.builder();
		builder.setCommandId(0);
		commandIdCallback.onCommandIdReceived(builder.build());
	}
}
