/*
 * Asks a robot for the results of earlier commands via a COMMAND_RESULT GET request. Each entry
 * becomes a CommandResult pairing the command id with a CommandStatus parsed from its status
 * string. The results, in response order, are wrapped in CommandResults and delivered to the
 * callback.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.CommandResult;
import cc.branerex.robartsdk2.datatypes.CommandResults;
import cc.branerex.robartsdk2.datatypes.CommandStatus;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandResultResponse;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandsResultResponse;

import java.util.ArrayList;
import java.util.List;

public class GetCommandResultRobotCommand extends BaseResponseCommand<CommandsResultResponse> {

  protected GetCommandResultRobotCommand() {
    super(null);
  }

  @Override
  public final BaseCommandRequest createRequest() {
    return buildRequest(SDKGetRequestType.COMMAND_RESULT,
        requestParams, getRobotName(), CommandsResultResponse.class);
  }

  @Override
  public final void onSuccess(CommandsResultResponse commandsResultResponse) {
    ArrayList<CommandResult> list = new ArrayList<>();
    List<CommandResultResponse> commandResultResponseList = commandsResultResponse.getCommandResultList();
    // An empty result list still produces an empty CommandResults and still reaches the callback.
    if (commandResultResponseList.size() > 0) {
      for (CommandResultResponse commandResultResponse : commandResultResponseList) {
        // The status text is mapped through CommandStatus.stringToCommandResult; the command id is
        // kept unchanged.
        CommandResult commandResult = new CommandResult(commandResultResponse.getCmdId(), CommandStatus.stringToCommandResult(commandResultResponse.getStatus()));
        list.add(commandResult);
      }
    }
    CommandResults commandsResult = new CommandResults(list);
    ((RequestCallbackWithResult<CommandResults>) callback).onSuccess(commandsResult);
  }
}
