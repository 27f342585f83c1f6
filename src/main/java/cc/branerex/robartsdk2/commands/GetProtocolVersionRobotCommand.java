/*
 * Reads the protocol version the robot speaks and delivers it as a ProtocolVersion to the result
 * callback. createRequest ties the PROTOCOL_VERSION request to ProtocolVersionResponse. The two
 * onSuccess overloads, one typed and one taking Object, run identical conversions.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.internal.data.ProtocolVersion;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.ProtocolVersionResponse;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;

public class GetProtocolVersionRobotCommand extends BaseResponseCommand<ProtocolVersionResponse> {

    /**
     * Both onSuccess methods cast the callback given here to RequestCallbackWithResult, so it must
     * be of that type.
     */
    public GetProtocolVersionRobotCommand(RequestCallbackBase mRequestCallbackBase) {
        super(mRequestCallbackBase);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(
                SDKGetRequestType.PROTOCOL_VERSION,
                requestParams,
                getRobotName(),
                ProtocolVersionResponse.class);
    }

    @Override
    public final void onSuccess(ProtocolVersionResponse version) {
        ProtocolVersionResponse protocolResponse = ((ProtocolVersionResponse) version);

        // The parts are read patch level first, but ProtocolVersion receives them as major, minor,
        // patch. Keep that argument order when editing: a reply with major 2, minor 1 and patch 0
        // becomes ProtocolVersion(2, 1, 0).
        final Integer patchLevel = protocolResponse.getPatchLevel();
        final Integer versionMajor = protocolResponse.getVersionMajor();
        final Integer versionMinor = protocolResponse.getVersionMinor();

        final ProtocolVersion protocolVersion = new ProtocolVersion(
                versionMajor, versionMinor, patchLevel);
        ((RequestCallbackWithResult) callback).onSuccess(protocolVersion);
    }

    @Override
    public final void onSuccess(Object version) {
        // This cast throws ClassCastException for any object that is not a
        // ProtocolVersionResponse; otherwise the steps match the typed overload.
        ProtocolVersionResponse protocolResponse = ((ProtocolVersionResponse) version);

        final Integer patchLevel = protocolResponse.getPatchLevel();
        final Integer versionMajor = protocolResponse.getVersionMajor();
        final Integer versionMinor = protocolResponse.getVersionMinor();

        final ProtocolVersion protocolVersion = new ProtocolVersion(
                versionMajor, versionMinor, patchLevel);
        ((RequestCallbackWithResult) callback).onSuccess(protocolVersion);
    }

}
