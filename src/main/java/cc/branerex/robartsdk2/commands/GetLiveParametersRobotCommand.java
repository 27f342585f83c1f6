/*
 * Reads a robot's live parameters and condenses them into LiveParameters holding one behaviour
 * flag and the UX settings. createRequest issues a LIVE_PARAMETERS GET request. onSuccess reads
 * the auto map extension setting from the behaviour section, then the wet clean, audio volume and
 * app silent values from the optional uxd section, and hands the result to the callback.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.BehaviourParameters;
import cc.branerex.robartsdk2.datatypes.CleanMapParameters;
import cc.branerex.robartsdk2.datatypes.LiveParameters;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.datatypes.Uxd;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.parameters.LiveParametersResponse;
import cc.branerex.robartsdk2.retrofit.response.parameters.ParametersResponse;
import cc.branerex.robartsdk2.retrofit.response.parameters.SilentResponse;
import cc.branerex.robartsdk2.retrofit.response.parameters.UxdResponse;

public class GetLiveParametersRobotCommand extends BaseResponseCommand<LiveParametersResponse> {

  protected GetLiveParametersRobotCommand() {
    super(null);
  }

  @Override
  public final BaseCommandRequest createRequest() {
    return buildRequest(SDKGetRequestType.LIVE_PARAMETERS,
        requestParams, getRobotName(), LiveParametersResponse.class);
  }

  @Override
  public final void onSuccess(LiveParametersResponse liveParametersResponse) {
    ParametersResponse parametersResponse = liveParametersResponse.getParameters();
    // The flag is true only when enableAutoMapExtension equals 1; any other value, such as 0 or 2,
    // gives false. The second constructor argument is null.
    CleanMapParameters cleanMapParameters = new CleanMapParameters(parametersResponse.getBehaviour().getCleanMap().getEnableAutoMapExtension() == 1, null);

    BehaviourParameters behaviourParameters = new BehaviourParameters(cleanMapParameters, null);

    // These stay null, rather than taking a default, when the uxd section or its silent part is
    // absent from the response.
    Boolean wetClean = null;
    Integer audioVolume = null;
    Boolean silent = null;

    UxdResponse uxdResponse = parametersResponse.getUxd();
    if (uxdResponse != null) {
      wetClean = uxdResponse.getWetClean();
      audioVolume = uxdResponse.getAudioVolume();
      SilentResponse silentResponse = uxdResponse.getSilent();
      if (silentResponse != null) {
        silent = silentResponse.getApp();
      }
    }

    // Uxd here, and LiveParameters below, each get null as their last argument; only the fields
    // read above are filled.
    Uxd uxItem = new Uxd(wetClean, audioVolume, silent, null);

    LiveParameters liveParameters = new LiveParameters(behaviourParameters, uxItem, null);
    ((RequestCallbackWithResult<LiveParameters>) callback).onSuccess(liveParameters);
  }
}
