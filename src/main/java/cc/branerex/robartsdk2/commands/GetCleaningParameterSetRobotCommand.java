/*
 * Requests the CLEANING_PARAMETER_SET resource and reports only the numeric parameter set id from
 * the response to the callback, as an Integer.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.CleaningParameterSetResponse;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;

/**
 * Command to get the cleaning parameter set id from the robot.
 *
 * @deprecated Use {@link GetFullCleaningParameterSetRobotCommand} instead.
 */
@Deprecated
public class GetCleaningParameterSetRobotCommand extends BaseResponseCommand<CleaningParameterSetResponse> {

  protected GetCleaningParameterSetRobotCommand() {
    super(null);
  }

  @Override
  public final BaseCommandRequest createRequest() {
    return buildRequest(SDKGetRequestType.CLEANING_PARAMETER_SET,
        requestParams, getRobotName(), CleaningParameterSetResponse.class);
  }


  @Override
  public final void onSuccess(CleaningParameterSetResponse cleaningParameterSetResponse) {
    // The id is passed on as is, so the callback receives null when the response carries no id.
    // GetFullCleaningParameterSetRobotCommand reads the same request and response type into a
    // fuller result.
    Integer cleaningParamSet = cleaningParameterSetResponse.getCleaningParamSet();
    ((RequestCallbackWithResult<Integer>) callback).onSuccess(cleaningParamSet);
  }
}
