/*
 * Builds a MODIFY_AREA request for the robot from the inherited requestParams and reads the reply
 * as a CommandIdResponse.
 */
package cc.branerex.robartsdk2.commands.schedule;

import cc.branerex.robartsdk2.commands.base.BaseCommandWithId;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType;
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse;

public class ModifyAreaRobotCommand extends BaseCommandWithId {

  /**
   * Declared final, so subclasses keep this request type and response class.
   */
  @Override
  public final BaseCommandRequest createRequest() {
    return buildRequest(SDKSetRequestType.MODIFY_AREA, requestParams, getRobotName(), CommandIdResponse.class);
  }

  /**
   * The callback goes to the parent unchanged.
   */
  public ModifyAreaRobotCommand(RequestCallbackBase callback) {
    super(callback);
  }

}
