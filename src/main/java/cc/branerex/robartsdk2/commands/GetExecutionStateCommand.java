package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.datatypes.ExecutionState;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.datatypes.SubStates;
import cc.branerex.robartsdk2.internal.data.CleaningStrategy;
import cc.branerex.robartsdk2.internal.data.OperationalState;
import cc.branerex.robartsdk2.internal.data.SubState;
import cc.branerex.robartsdk2.internal.data.TopLevelState;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.task.ExecutionStateResponse;
import cc.branerex.robartsdk2.retrofit.response.task.SubStatesResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the execution state: the operational state, the top-level state and one SubStates entry
 * per reported sub-state.
 */
public class GetExecutionStateCommand extends BaseCommand<ExecutionStateResponse> {

  /**
   * The callback is null until it is assigned before the response is handled.
   */
  protected GetExecutionStateCommand() {
    super(null);
  }

  @Override
  public final BaseCommandRequest createRequest() {
    return buildRequest(SDKGetRequestType.EXECUTION_STATE,
        requestParams, getRobotName(), ExecutionStateResponse.class);
  }

  @Override
  public final void onSuccess(ExecutionStateResponse response) {
    ExecutionState executionState = new ExecutionState.Builder()
        .setOperationalState(OperationalState.getOperationalStateString(response.getOperationalState()))
        .setTopLevelState(TopLevelState.getTopLevelState(response.getTopLevelState()))
        .setSubStates(getSubStates(response.getSubStates()))
        .setRawResponse(response.getRawResponse())
        .build();
    ((RequestCallbackWithResult<ExecutionState>) callback).onSuccess(executionState);
  }

  /**
   * Keeps the response order. The input list must not be null, while an empty list gives an empty
   * result.
   */
  private List<SubStates> getSubStates(List<SubStatesResponse> subStatesResponseList) {
    List<SubStates> subStatesList = new ArrayList<>();
    for (SubStatesResponse subStatesResponse : subStatesResponseList) {
      SubStates subState = new SubStates.Builder()
          .setAreaIds(subStatesResponse.getAreaIds())
          .setMapId(subStatesResponse.getMapId())
          .setState(SubState.getSubStateString(subStatesResponse.getState()))
          .setCleaningStrategy(CleaningStrategy.getCleaningStrategyByString(subStatesResponse.getStrategy()))
          .build();
      subStatesList.add(subState);
    }
    return subStatesList;
  }
}
