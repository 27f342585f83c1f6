/*
 * Fetches a robot's cleaning parameter settings and combines three response fields with the raw
 * response into a FullCleaningParameterSet. It uses the same CLEANING_PARAMETER_SET request and
 * response type as the deprecated id-only command. Here, though, the numeric id, the user
 * parameter set name and the user pump volume are each resolved into enum values. An absent value
 * becomes its type's NONE constant instead of being looked up.
 */
package cc.branerex.robartsdk2.commands;

import android.text.TextUtils;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.CleaningParameterSet;
import cc.branerex.robartsdk2.datatypes.FullCleaningParameterSet;
import cc.branerex.robartsdk2.datatypes.PumpVolumeSetting;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.CleaningParameterSetResponse;

/**
 * Command to get the full cleaning parameter set from the robot.
 */
public class GetFullCleaningParameterSetRobotCommand extends BaseResponseCommand<CleaningParameterSetResponse> {

    protected GetFullCleaningParameterSetRobotCommand() {
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKGetRequestType.CLEANING_PARAMETER_SET,
                requestParams, getRobotName(), CleaningParameterSetResponse.class);
    }

    @Override
    public final void onSuccess(CleaningParameterSetResponse cleaningParameterSetResponse) {
        CleaningParameterSet cleaningParamSet;
        // The numeric set is looked up by its int id; a null id gives NONE.
        Integer cleaningParamSetId = cleaningParameterSetResponse.getCleaningParamSet();
        if (cleaningParamSetId != null) {
            cleaningParamSet = CleaningParameterSet.getCleaningParam(cleaningParamSetId.intValue());
        } else {
            cleaningParamSet = CleaningParameterSet.NONE;
        }

        CleaningParameterSet userCleaningParamSet;
        String userCleaningParamSetName = cleaningParameterSetResponse.getUserCleaningParamSet();
        // TextUtils.isEmpty treats both null and the empty string as absent, so either one yields
        // NONE without calling the name-based lookup.
        if (!TextUtils.isEmpty(userCleaningParamSetName)) {
            userCleaningParamSet = CleaningParameterSet.getCleaningParam(userCleaningParamSetName);
        } else {
            userCleaningParamSet = CleaningParameterSet.NONE;
        }

        PumpVolumeSetting pumpVolumeSetting;
        String userPumpVolume = cleaningParameterSetResponse.getUserPumpVolume();
        // The pump volume follows the same rule: only a non-empty string goes through
        // PumpVolumeSetting.stringToPumpVolume.
        if (!TextUtils.isEmpty(userPumpVolume)) {
            pumpVolumeSetting = PumpVolumeSetting.stringToPumpVolume(userPumpVolume);
        } else {
            pumpVolumeSetting = PumpVolumeSetting.NONE;
        }

        FullCleaningParameterSet toReturn = new FullCleaningParameterSet(cleaningParamSet, userCleaningParamSet,
                pumpVolumeSetting, cleaningParameterSetResponse.getRawResponse());
        ((RequestCallbackWithResult<FullCleaningParameterSet>) callback).onSuccess(toReturn);
    }
}
