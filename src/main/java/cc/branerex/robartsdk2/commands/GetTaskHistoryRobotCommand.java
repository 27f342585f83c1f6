package cc.branerex.robartsdk2.commands;

import androidx.compose.ui.text.f;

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

/**
 * Turns the task history response into a TaskHistory model and hands it to a callback that must be
 * a RequestCallbackWithResult of TaskHistory, or the cast fails.
 */
public class GetTaskHistoryRobotCommand extends BaseResponseCommand<TaskHistoryResponse> {

    public GetTaskHistoryRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKGetRequestType.TASK_HISTORY, requestParams, getRobotName(), TaskHistoryResponse.class);
    }

    @Override
    public final void onSuccess(TaskHistoryResponse responseData) {

        // fill list of TaskHistoryEntries
        List<TaskHistoryEntry> taskHistoryEntryList = new ArrayList<>();
        // A null taskHistoryEntryResponses list throws here; an empty one yields a TaskHistory
        // with no entries.
        for (TaskHistoryEntryResponse taskHistoryEntryRes : responseData.taskHistoryEntryResponses) {
            // create gregorian calendars
            GregorianCalendar startTimeCal = taskHistoryEntryRes.startTime != null ?
                    taskHistoryEntryRes.startTime.toGregorianCalendar() : null;
            // Missing start or end times stay null in the model instead of failing the whole
            // response.
            GregorianCalendar endTimeCal = taskHistoryEntryRes.endTime != null ?
                    taskHistoryEntryRes.endTime.toGregorianCalendar() : null;

            // fill list of EventHistoryEntries
            List<EventHistoryEntry> eventHistoryEntryList = new ArrayList<>();
            List<EventHistoryEntryResponse> eventHistoryResponseList = taskHistoryEntryRes.eventHistory;
            // A null or empty event list leaves the empty list created above, so eventHistory is
            // never null.
            if (eventHistoryResponseList != null && eventHistoryResponseList.size() > 0) {
                eventHistoryEntryList = new ArrayList<>();
                for (EventHistoryEntryResponse eventHistoryEntryRes :
                        eventHistoryResponseList) {
                    // Unlike the task times, an event time is not null-checked, so an event
                    // without a time throws.
                    EventHistoryEntry entry = new EventHistoryEntry.Builder()
                            .time(eventHistoryEntryRes.time.toGregorianCalendar())
                            .state(TaskState.getTaskStateFromId(eventHistoryEntryRes.stateId))
                            .build();
                    eventHistoryEntryList.add(entry);
                }
            }

            // fill task history entry
            TaskHistoryEntry.Builder taskHistoryEntryBuilder = new TaskHistoryEntry.Builder()
                    .id(taskHistoryEntryRes.id)
                    .taskType(TaskType.getTaskTypeFromId(taskHistoryEntryRes.taskTypeId))
                    .strategy(CleaningStrategy.getCleaningStrategyByString(taskHistoryEntryRes.strategy))
                    .method(CleaningMethod.stringToCleaningMethod(taskHistoryEntryRes.method))
                    .pumpVolume(PumpVolumeSetting.stringToPumpVolume(taskHistoryEntryRes.pumpVolume))
                    .cleaningParameterSet(
                            CleaningParameterSet.getCleaningParam(
                                    taskHistoryEntryRes.cleaningParameterSet
                            )
                    )
                    .mapId(taskHistoryEntryRes.mapId)
                    .areaIds(taskHistoryEntryRes.areaIds)
                    .source(SourceType.stringToSourceType(taskHistoryEntryRes.source))
                    .sourceId(taskHistoryEntryRes.sourceId)
                    .startTime(startTimeCal)
                    .endTime(endTimeCal)
                    .state(TaskState.getTaskStateFromId(taskHistoryEntryRes.stateId))
                    .area(f.d(taskHistoryEntryRes.area, (short) 6))
                    .continuable(taskHistoryEntryRes.continuable == 1)
                    .eventHistory(eventHistoryEntryList);

            // fill list of AreaHistoryEntries
            List<AreaHistoryEntry> areaHistoryEntryList = new ArrayList<>();
            List<AreaHistoryEntryResponse> areaHistoryEntryResponses = taskHistoryEntryRes.areaHistory;
            // A null area history gives an empty list; each area's start and end times may be
            // null.
            if (areaHistoryEntryResponses != null) {
                for (AreaHistoryEntryResponse areaHistoryEntryRes : areaHistoryEntryResponses) {
                    // create gregorian calendars
                    GregorianCalendar startTimeCal1 = areaHistoryEntryRes.startTime != null ?
                            areaHistoryEntryRes.startTime.toGregorianCalendar() : null;
                    GregorianCalendar endTimeCal1 = areaHistoryEntryRes.endTime != null ?
                            areaHistoryEntryRes.endTime.toGregorianCalendar() : null;

                    // Area entries keep the response order; the state id is mapped through
                    // TaskAreaState.
                    AreaHistoryEntry areaHistoryEntry = new AreaHistoryEntry.Builder()
                            .areaId(areaHistoryEntryRes.areaId)
                            .startTime(startTimeCal1)
                            .endTime(endTimeCal1)
                            .state(TaskAreaState.getTaskAreaStateFromId(areaHistoryEntryRes.stateId))
                            .build();
                    areaHistoryEntryList.add(areaHistoryEntry);
                }
            }


            // add area history list and build the task history entry
            TaskHistoryEntry taskHistoryEntry = taskHistoryEntryBuilder
                    .areaHistory(areaHistoryEntryList)
                    .build();

            // Add entry to list
            taskHistoryEntryList.add(taskHistoryEntry);
        }

        // create regular task history object
        TaskHistory taskHistory = new TaskHistory.Builder()
                // set rawresponse
                .withRawResponse(responseData.rawResponse)
                // set requirement confirmation
                .taskRequiresMapConfirmation(responseData.taskRequiresMapConfirmation)
                // set entries
                .taskHistoryEntries(taskHistoryEntryList)
                // Build the object
                .build();

        // provide response in callback
        ((RequestCallbackWithResult<TaskHistory>) callback).onSuccess(taskHistory);
    }
}
