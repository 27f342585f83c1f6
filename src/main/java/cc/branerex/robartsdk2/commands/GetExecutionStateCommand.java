/*
 * Reads a robot's execution state with an EXECUTION_STATE GET request. It builds an ExecutionState
 * from the top-level state, the operational state, the list of sub-states and the raw response.
 * getSubStates converts each sub-state response into SubStates, mapping its state and strategy
 * strings through their lookups, and onSuccess passes the finished result to the callback.
 */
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

public class GetExecutionStateCommand extends BaseCommand<ExecutionStateResponse> {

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
    // The top-level state goes through TopLevelState.getTopLevelState, while the operational state
    // is converted with OperationalState.getOperationalStateString.
    ExecutionState executionState = new ExecutionState(TopLevelState.getTopLevelState(response.getTopLevelState()), OperationalState.getOperationalStateString(response.getOperationalState()), getSubStates(response.getSubStates()), response.getRawResponse());
    ((RequestCallbackWithResult<ExecutionState>) callback).onSuccess(executionState);
  }

  /**
   * Keeps response order. Each SubStates gets its map id and area ids copied and null as its last
   * constructor argument.
   */
  private ArrayList<SubStates> getSubStates(List<SubStatesResponse> subStatesResponseList) {
    ArrayList<SubStates> subStatesList = new ArrayList<>();
    for (SubStatesResponse subStatesResponse : subStatesResponseList) {
      SubStates subState = new SubStates(SubState.getSubStateString(subStatesResponse.getState()), subStatesResponse.getMapId(), subStatesResponse.getAreaIds(), CleaningStrategy.getCleaningStrategyByString(subStatesResponse.getStrategy()), null);
      subStatesList.add(subState);
    }
    return subStatesList;
  }
}
