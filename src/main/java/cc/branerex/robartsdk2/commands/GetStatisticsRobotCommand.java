/*
 * Fetches the robot's statistics and hands them, converted by SDKUtils.toStatistics, to the result
 * callback. The typed and the Object onSuccess overloads perform the same conversion.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.datatypes.Statistics;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;
import cc.branerex.robartsdk2.retrofit.response.statistics.StatisticsResponse;
import cc.branerex.robartsdk2.utils.SDKUtils;

public class GetStatisticsRobotCommand extends BaseResponseCommand<StatisticsResponse> {

    /**
     * The callback given here must be a RequestCallbackWithResult, since both onSuccess methods
     * cast it to that type before delivering.
     */
    public GetStatisticsRobotCommand(RequestCallbackBase mRequestCallbackBase) {
        super(mRequestCallbackBase);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        // The STATISTICS request type selects these statistics, and the reply is read into
        // StatisticsResponse, the class both overloads expect.
        return buildRequest(
                SDKGetRequestType.STATISTICS,
                requestParams,
                getRobotName(),
                StatisticsResponse.class);
    }

    @Override
    public final void onSuccess(StatisticsResponse statistics) {
        Statistics stat = SDKUtils.toStatistics((StatisticsResponse) statistics);
        ((RequestCallbackWithResult) callback).onSuccess(stat);
    }

    /**
     * For a StatisticsResponse the result equals that of the typed overload; anything else throws
     * ClassCastException at the cast.
     */
    @Override
    public final void onSuccess(Object statistics) {
        Statistics stat = SDKUtils.toStatistics((StatisticsResponse) statistics);
        ((RequestCallbackWithResult) callback).onSuccess(stat);
    }

}
