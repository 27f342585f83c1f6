/*
 * Builds a CLEAR_SCHEDULE request for the robot from the inherited request parameters and reads
 * the reply as a CommandIdResponse.
 */
package cc.branerex.robartsdk2.commands.schedule;

import cc.branerex.robartsdk2.commands.base.BaseCommandWithId;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

public class ClearScheduleRobotCommand extends BaseCommandWithId {

  @Override
  public final BaseCommandRequest createRequest() {
    return buildRequest(SDKSetRequestType.CLEAR_SCHEDULE, requestParams, getRobotName(), CommandIdResponse.class);
  }

  /**
   * The parent gets a null callback; the constructor is protected, so only subclasses or
   * same-package code can create instances.
   */
  protected ClearScheduleRobotCommand() {
    super(null);
  }

}
