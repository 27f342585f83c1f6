/*
 * Builds a DELETE_SCHEDULED_TASK request for the robot from the inherited requestParams and reads
 * the reply as a CommandIdResponse.
 */
package cc.branerex.robartsdk2.commands.schedule;

import cc.branerex.robartsdk2.commands.base.BaseCommandWithId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

public class DeleteScheduledTaskRobotCommand extends BaseCommandWithId {

  /**
   * Declared final, so a subclass cannot change the request type or the expected response class.
   */
  @Override
  public final BaseCommandRequest createRequest() {
    return buildRequest(SDKSetRequestType.DELETE_SCHEDULED_TASK, requestParams, getRobotName(), CommandIdResponse.class);
  }

  /**
   * The callback goes to the parent unchanged; the parent decides how it is invoked.
   */
  public DeleteScheduledTaskRobotCommand(RequestCallbackBase callback) {
    super(callback);
  }

}
