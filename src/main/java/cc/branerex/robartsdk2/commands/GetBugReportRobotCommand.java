/*
 * Requests a robot's bug report with a BUG_REPORT GET request and repackages the response fields
 * into a BugReport delivered to the result callback.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.BugReport;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.BugReportResponse;

public class GetBugReportRobotCommand extends BaseResponseCommand<BugReportResponse> {

  protected GetBugReportRobotCommand() {
    super(null);
  }

  @Override
  public final BaseCommandRequest createRequest() {
    return buildRequest(SDKGetRequestType.BUG_REPORT,
        requestParams, getRobotName(), BugReportResponse.class);
  }

  @Override
  public final void onSuccess(BugReportResponse bugReportResponse) {
    // The third constructor argument is always null here; time, firmware, unique id, data length,
    // data and raw response are copied straight from the response.
    BugReport journal = new BugReport(bugReportResponse.getTime(), bugReportResponse.getFirmware(), null, bugReportResponse.getUniqueId(), bugReportResponse.getDatalen(), bugReportResponse.getData(), bugReportResponse.getRawResponse());
    ((RequestCallbackWithResult<BugReport>) callback).onSuccess(journal);
  }
}
