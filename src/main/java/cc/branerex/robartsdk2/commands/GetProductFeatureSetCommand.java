/*
 * Queries which product feature set the robot reports and translates the numeric code into a
 * FeatureSet for the result callback. onSuccess maps the codes, and onError turns one specific
 * request error into a ROB2 success instead of a failure.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.exceptions.RequestException;
import cc.branerex.robartsdk2.internal.data.FeatureSet;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.FeatureSetResponse;

public class GetProductFeatureSetCommand extends BaseCommand<FeatureSetResponse> {

    protected GetProductFeatureSetCommand() {
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKGetRequestType.PRODUCT_FEATURE_SET, requestParams,
                getRobotName(), FeatureSetResponse.class);
    }

    @Override
    public final void onSuccess(FeatureSetResponse mFeatureSetResponse) {
        FeatureSet featureSet;
        // Codes go in pairs: 0 or 1 give ROB2, 2 or 3 give ROB2LIGHT, and 4 or 5 give ROB3, while
        // 0xFFFF (65535) gives DEV_BOARD. Any other value, for example 7, becomes UNKNOWN_BY_SDK
        // rather than an error.
        switch (mFeatureSetResponse.getFeatureSet()) {
            case 0:
            case 1:
                featureSet = FeatureSet.ROB2;
                break;
            case 2:
            case 3:
                featureSet = FeatureSet.ROB2LIGHT;
                break;
            case 4:
            case 5:
                featureSet = FeatureSet.ROB3;
                break;
            case 0xFFFF:
                featureSet = FeatureSet.DEV_BOARD;
                break;
            default:
                featureSet = FeatureSet.UNKNOWN_BY_SDK;
        }
        ((RequestCallbackWithResult) callback).onSuccess(featureSet);
    }

    @Override
    public final void onError(Exception e) {
        if (e instanceof RequestException && ((RequestException) e).errorCode == 101) {
            // error code 101 is answered with the ROB2 feature set instead of an error
            ((RequestCallbackWithResult) callback)
                    .onSuccess(FeatureSet.ROB2);
            // Returning here stops super.onError from also running, which would report a failure
            // after the success has already been sent.
            return;
        }
        // Every other error code, and every exception that is not a RequestException, goes to the
        // inherited error handling.
        super.onError(e);
    }
}
