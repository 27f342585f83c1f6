/*
 * Fetches the robot's pump volume setting, a call the class marks as outdated. The mode string is
 * converted by PumpVolumeSetting.stringToPumpVolume and handed to the result callback. The typed
 * and the Object onSuccess overloads perform the same conversion.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.PumpVolumeSetting;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.PumpVolumeSettingResponse;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;

/**
 * .. note::
 * This API function is outdated!
 */
@Deprecated
public class GetPumpVolumeSettingRobotCommand extends BaseResponseCommand<PumpVolumeSettingResponse> {

    /**
     * The superclass receives no callback, while both onSuccess methods cast callback. A result
     * callback therefore has to be attached before a reply is delivered.
     */
    protected GetPumpVolumeSettingRobotCommand() {
        super(null);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKGetRequestType.PUMP_VOLUME_SETTINGS,
                requestParams,
                getRobotName(),
                PumpVolumeSettingResponse.class);
    }

    @Override
    public final void onSuccess(PumpVolumeSettingResponse volumeSetting) {
        // Only the mode field of the reply is used; its other fields are ignored.
        PumpVolumeSettingResponse volumeSettingResponse = (PumpVolumeSettingResponse) volumeSetting;
        ((RequestCallbackWithResult) callback).onSuccess(
                PumpVolumeSetting.stringToPumpVolume(volumeSettingResponse.getMode())
        );
    }

    @Override
    public final void onSuccess(Object volumeSetting) {
        // An argument that is not a PumpVolumeSettingResponse makes this cast throw
        // ClassCastException.
        PumpVolumeSettingResponse volumeSettingResponse = (PumpVolumeSettingResponse) volumeSetting;
        ((RequestCallbackWithResult) callback).onSuccess(
                PumpVolumeSetting.stringToPumpVolume(volumeSettingResponse.getMode())
        );
    }
}
