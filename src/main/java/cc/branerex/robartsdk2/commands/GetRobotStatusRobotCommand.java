/*
 * Fetches the robot's status and assembles a RobotStatus for the result callback. onSuccess maps
 * the mode string to a Mode and builds the battery, cleaning parameter, pump volume, clock and
 * recovery values from the reply. It passes the raw response along. Recovery info and startup time
 * are optional and become null when absent, while the current time is always converted.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.BatteryStatus;
import cc.branerex.robartsdk2.datatypes.CleaningParameterSet;
import cc.branerex.robartsdk2.datatypes.PumpVolumeSetting;
import cc.branerex.robartsdk2.datatypes.RecoveryInfo;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.datatypes.RobotStatus;
import cc.branerex.robartsdk2.datatypes.RobotStatus.Mode;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse;
import cc.branerex.robartsdk2.retrofit.response.RecoveryInfoResponse;
import cc.branerex.robartsdk2.retrofit.response.StatusResponse;
import cc.branerex.robartsdk2.utils.SDKUtils;

import java.util.GregorianCalendar;
import java.util.regex.Pattern;

public class GetRobotStatusRobotCommand extends BaseResponseCommand<StatusResponse> {

    /**
     * This callback is cast to RequestCallbackWithResult when the status arrives, so it must be of
     * that type.
     */
    public GetRobotStatusRobotCommand(RequestCallbackBase mRequestCallbackBase) {
        super(mRequestCallbackBase);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKGetRequestType.STATUS,
                requestParams,
                getRobotName(),
                StatusResponse.class);
    }

    @Override
    public final void onSuccess(StatusResponse status) {
        Mode mode;

        Pattern pattern = SDKUtils.VERSION_NUMBER_PATTERN;

        // Only the listed strings map to a specific Mode, and go_home is reported as DOCKING. Any
        // other text becomes UNKNOWN. A null mode throws NullPointerException, because a string
        // switch never reaches default for null.
        switch (status.getMode()) {
            case "not_ready":
                mode = Mode.NOT_READY;
                break;
            case "ready":
                mode = Mode.READY;
                break;
            case "cleaning":
                mode = Mode.CLEANING;
                break;
            case "spot_cleaning":
                mode = Mode.SPOT_CLEANING;
                break;
            case "target_point":
                mode = Mode.TARGET_POINT;
                break;
            case "exploring":
                mode = Mode.EXPLORING;
                break;
            case "go_home":
                mode = Mode.DOCKING;
                break;
            case "lifted":
                mode = Mode.LIFTED;
                break;
            case "lost":
                mode = Mode.LOST;
                break;
            case "recovery":
                mode = Mode.RECOVERY;
                break;
            case "pairing":
                mode = Mode.PAIRING;
                break;
            default:
                mode = Mode.UNKNOWN;
                break;
        }

        // Voltage is divided by 1024, so a raw value of 12288 becomes 12.0. The charging string is
        // parsed by ChargingState.fromString.
        final BatteryStatus batteryStatus = new BatteryStatus(
                status.getBatteryLevel(),
                status.getVoltage() / 1024f,
                BatteryStatus.ChargingState.fromString(status.getCharging()));

        final RecoveryInfo recoveryInfo;
        final RecoveryInfoResponse recoveryInfoResponse = status.getRecoveryInfo();
        // Recovery info is optional: without it, RobotStatus receives null rather than a default
        // object.
        if (recoveryInfoResponse != null) {
            recoveryInfo = new RecoveryInfo(recoveryInfoResponse.getStatusCode(),
                    recoveryInfoResponse.getValidationPattern());
        } else {
            recoveryInfo = null;
        }
        // Startup time is also optional and stays null when absent; otherwise it is converted to a
        // GregorianCalendar.
        GregorianCalendar tempCalendar = null;
        final DateTimeResponse startupTime = status.getStartupTime();
        if (startupTime != null) {
            tempCalendar = startupTime.toGregorianCalendar();
        }

        // status.getTime() is converted without a null check, so the reply must include the time.
        // The configured and the active cleaning parameter sets both go through getCleaningParam,
        // configured first.
        final RobotStatus robotStatus = new RobotStatus(
                mode,
                batteryStatus,
                CleaningParameterSet.getCleaningParam(status.getCleaningParameterSet()),
                CleaningParameterSet.getCleaningParam(status.getActiveCleaningParameterSet()),
                PumpVolumeSetting.stringToPumpVolume(status.getActivePumpVolume()),
                status.getTime().toGregorianCalendar(),
                tempCalendar,
                recoveryInfo,
                status.getRawResponse());

        ((RequestCallbackWithResult) this.callback).onSuccess(robotStatus);
    }
}
