/*
 * Fetches localization debug data from the robot. createRequest issues a LOCALIZATION debug
 * request decoded as a PureReportableResponse. onSuccess delivers the raw response to the
 * callback, wrapped in a PureReportable.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.PureReportable;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKDebugRequestType;
import cc.branerex.robartsdk2.retrofit.response.PureReportableResponse;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;

/**
 * This {@link cc.branerex.robartsdk2.commands.BaseCommand} requests the localization debug information.
 */
public class DebugLocalizationRobotCommand extends BaseResponseCommand<PureReportableResponse> {

    /**
     * Instantiates a new robot command for requesting the localization debug information.
     */
    protected DebugLocalizationRobotCommand() {
        // Constructed with no callback. Because onSuccess casts callback and invokes it, a
        // RequestCallbackWithResult<PureReportable> has to be set before any reply is processed.
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        // This class adds no parameters, so the request carries requestParams unchanged.
        return this.buildRequest(SDKDebugRequestType.LOCALIZATION, requestParams, getRobotName(), PureReportableResponse.class);
    }


    /**
     * Wraps the raw response without reading any of its fields.
     */
    @Override
    public final void onSuccess(PureReportableResponse response) {
        ((RequestCallbackWithResult<PureReportable>) callback).onSuccess(new PureReportable(response.getRawResponse()));
    }

}
