/*
 * Fetches a robot's task history and turns the raw response into TaskHistory model objects for the
 * caller. createRequest issues a TASK_HISTORY GET request for the current robot with whatever is
 * in requestParams, and declares TaskHistoryResponse as the body type. onSuccess then walks each
 * task entry, converting its nested event and area lists, its times, ids and strings into
 * datatypes, and hands the assembled TaskHistory to the callback. The callback given to the
 * constructor has to implement RequestCallbackWithResult<TaskHistory>, because onSuccess casts it
 * to that type.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.utils.SDKUtils;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.AreaHistoryEntry;
import cc.branerex.robartsdk2.datatypes.CleaningMethod;
import cc.branerex.robartsdk2.datatypes.CleaningParameterSet;
import cc.branerex.robartsdk2.datatypes.EventHistoryEntry;
import cc.branerex.robartsdk2.datatypes.PumpVolumeSetting;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.datatypes.SourceType;
import cc.branerex.robartsdk2.datatypes.TaskAreaState;
import cc.branerex.robartsdk2.datatypes.TaskHistory;
import cc.branerex.robartsdk2.datatypes.TaskHistoryEntry;
import cc.branerex.robartsdk2.datatypes.TaskState;
import cc.branerex.robartsdk2.datatypes.TaskType;
import cc.branerex.robartsdk2.internal.data.CleaningStrategy;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.taskhistory.AreaHistoryEntryResponse;
import cc.branerex.robartsdk2.retrofit.response.taskhistory.EventHistoryEntryResponse;
import cc.branerex.robartsdk2.retrofit.response.taskhistory.TaskHistoryEntryResponse;
import cc.branerex.robartsdk2.retrofit.response.taskhistory.TaskHistoryResponse;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class GetTaskHistoryRobotCommand extends BaseResponseCommand<TaskHistoryResponse> {

    public GetTaskHistoryRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKGetRequestType.TASK_HISTORY, requestParams, getRobotName(), TaskHistoryResponse.class);
    }

    /**
     * Builds one TaskHistoryEntry per response entry, in response order. A missing start or end
     * time becomes a null calendar, and a missing or empty event or area list becomes an empty
     * list rather than null. The area value goes through SDKUtils.fromFixedPoint with 6 as the
     * second argument. The continuable flag is true only when the raw value equals exactly 1, so 0
     * or 2 both give false. The working lists are copied into new ArrayLists before being handed
     * on, so the built objects do not share them.
     */
    @Override
    public final void onSuccess(TaskHistoryResponse responseData) {

        // fill list of TaskHistoryEntries
        List<TaskHistoryEntry> taskHistoryEntryList = new ArrayList<>();
        // The enhanced for loop iterates the response's entries directly, so
        // getTaskHistoryEntryResponses must not return null or the loop throws
        // NullPointerException.
        for (TaskHistoryEntryResponse taskHistoryEntryRes : responseData.getTaskHistoryEntryResponses()) {
            // create gregorian calendars
            GregorianCalendar startTimeCal = taskHistoryEntryRes.getStartTime() != null ?
                    taskHistoryEntryRes.getStartTime().toGregorianCalendar() : null;
            GregorianCalendar endTimeCal = taskHistoryEntryRes.getEndTime() != null ?
                    taskHistoryEntryRes.getEndTime().toGregorianCalendar() : null;

            // fill list of EventHistoryEntries
            List<EventHistoryEntry> eventHistoryEntryList = new ArrayList<>();
            List<EventHistoryEntryResponse> eventHistoryResponseList = taskHistoryEntryRes.getEventHistory();
            // Only a non-null, non-empty event list is converted; otherwise eventHistoryEntryList
            // stays the empty list created above.
            if (eventHistoryResponseList != null && eventHistoryResponseList.size() > 0) {
                eventHistoryEntryList = new ArrayList<>();
                for (EventHistoryEntryResponse eventHistoryEntryRes :
                        eventHistoryResponseList) {
                    // Each event's time is converted without a null check, so every event in the
                    // response needs a time; the state is mapped from its numeric id through
                    // TaskState, and the third constructor argument is null.
                    EventHistoryEntry entry = new EventHistoryEntry(TaskState.getTaskStateFromId(eventHistoryEntryRes.getStateId()), eventHistoryEntryRes.getTime().toGregorianCalendar(), null);
                    eventHistoryEntryList.add(entry);
                }
            }


            // fill list of AreaHistoryEntries
            List<AreaHistoryEntry> areaHistoryEntryList = new ArrayList<>();
            List<AreaHistoryEntryResponse> areaHistoryEntryResponses = taskHistoryEntryRes.getAreaHistory();
            // A null area list leaves areaHistoryEntryList empty, and an empty list runs zero
            // iterations with the same result.
            if (areaHistoryEntryResponses != null) {
                for (AreaHistoryEntryResponse areaHistoryEntryRes : areaHistoryEntryResponses) {
                    // create gregorian calendars
                    GregorianCalendar startTimeCal1 = areaHistoryEntryRes.getStartTime() != null ?
                            areaHistoryEntryRes.getStartTime().toGregorianCalendar() : null;
                    GregorianCalendar endTimeCal1 = areaHistoryEntryRes.getEndTime() != null ?
                            areaHistoryEntryRes.getEndTime().toGregorianCalendar() : null;

                    // The area id passes through unchanged while the numeric state id is mapped
                    // via TaskAreaState. The start and end calendars follow the same null rule as
                    // the task-level times.
                    AreaHistoryEntry areaHistoryEntry = new AreaHistoryEntry(areaHistoryEntryRes.getAreaId(), TaskAreaState.getTaskAreaStateFromId(areaHistoryEntryRes.getStateId()), startTimeCal1, endTimeCal1);
                    areaHistoryEntryList.add(areaHistoryEntry);
                }
            }


            // add area history list and build the task history entry
            TaskHistoryEntry taskHistoryEntry = new TaskHistoryEntry(
                    taskHistoryEntryRes.getId(),
                    TaskType.getTaskTypeFromId(taskHistoryEntryRes.getTaskTypeId()),
                    CleaningStrategy.getCleaningStrategyByString(taskHistoryEntryRes.getStrategy()),
                    CleaningMethod.stringToCleaningMethod(taskHistoryEntryRes.getMethod()),
                    PumpVolumeSetting.stringToPumpVolume(taskHistoryEntryRes.getPumpVolume()),
                    CleaningParameterSet.getCleaningParam(taskHistoryEntryRes.getCleaningParameterSet()),
                    taskHistoryEntryRes.getMapId(),
                    taskHistoryEntryRes.getAreaIds(),
                    SourceType.stringToSourceType(taskHistoryEntryRes.getSource()),
                    taskHistoryEntryRes.getSourceId(),
                    startTimeCal,
                    endTimeCal,
                    TaskState.getTaskStateFromId(taskHistoryEntryRes.getStateId()),
                    SDKUtils.fromFixedPoint(taskHistoryEntryRes.getArea(), (short) 6),
                    taskHistoryEntryRes.getContinuable() == 1,
                    new ArrayList<>(eventHistoryEntryList),
                    new ArrayList<>(areaHistoryEntryList),
                    null);

            // Add entry to list
            taskHistoryEntryList.add(taskHistoryEntry);
        }

        // create regular task history object
        TaskHistory taskHistory = new TaskHistory(new ArrayList<>(taskHistoryEntryList),
                responseData.getTaskRequiresMapConfirmation(), responseData.getRawResponse());

        // provide response in callback
        ((RequestCallbackWithResult<TaskHistory>) callback).onSuccess(taskHistory);
    }
}
