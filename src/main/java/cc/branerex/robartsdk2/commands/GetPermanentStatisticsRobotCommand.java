/*
 * Fetches the robot's permanent statistics and passes them, converted by SDKUtils.toStatistics, to
 * the result callback. Both onSuccess overloads do the same conversion: one takes a typed
 * StatisticsResponse and the other a plain Object.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.datatypes.Statistics;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;
import cc.branerex.robartsdk2.retrofit.response.statistics.StatisticsResponse;
import cc.branerex.robartsdk2.utils.SDKUtils;

public class GetPermanentStatisticsRobotCommand extends BaseResponseCommand<StatisticsResponse> {

    /**
     * No callback is given to the superclass, yet each onSuccess casts callback. A result callback
     * therefore has to be set on the command before a reply arrives.
     */
    protected GetPermanentStatisticsRobotCommand() {
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(
                SDKGetRequestType.PERMANENT_STATISTICS,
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
     * The cast throws ClassCastException if anything other than a StatisticsResponse is passed;
     * otherwise the result matches the typed overload.
     */
    @Override
    public final void onSuccess(Object statistics) {
        Statistics stat = SDKUtils.toStatistics((StatisticsResponse) statistics);
        ((RequestCallbackWithResult) callback).onSuccess(stat);
    }
}
