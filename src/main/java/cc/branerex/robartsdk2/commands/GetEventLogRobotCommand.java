/*
 * Fetches a robot's event log, converts each EventResponse into an Event, and delivers them all
 * together with the raw response as Events. Unlike several sibling commands, this one receives its
 * callback through the public constructor, and onSuccess casts it once to a callback expecting
 * Events. Each event combines enum lookups for type id, phase string and source type with a
 * timestamp converted to a GregorianCalendar.
 */
package cc.branerex.robartsdk2.commands;

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand;
import cc.branerex.robartsdk2.datatypes.Event;
import cc.branerex.robartsdk2.datatypes.EventInfo;
import cc.branerex.robartsdk2.datatypes.EventPhase;
import cc.branerex.robartsdk2.datatypes.EventType;
import cc.branerex.robartsdk2.datatypes.Events;
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;
import cc.branerex.robartsdk2.datatypes.SourceType;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType;
import cc.branerex.robartsdk2.retrofit.response.events.EventLogResponse;
import cc.branerex.robartsdk2.retrofit.response.events.EventResponse;

import java.util.ArrayList;
import java.util.List;

public class GetEventLogRobotCommand extends BaseResponseCommand<EventLogResponse> {

    public GetEventLogRobotCommand(RequestCallbackBase callback) {
        super(callback);
    }

    @Override
    public final BaseCommandRequest createRequest() {
        return buildRequest(SDKGetRequestType.EVENT_LOG, requestParams, getRobotName(), EventLogResponse.class);
    }

    @Override
    public final void onSuccess(EventLogResponse eventLogResponse) {
        // The unchecked cast assumes the callback given to the constructor was created for an
        // Events result.
        @SuppressWarnings("unchecked") RequestCallbackWithResult<Events> mCallback = (RequestCallbackWithResult<Events>) callback;

        ArrayList<Event> listEvents = new ArrayList<>();
        for (EventResponse response : eventLogResponse.getRobotEvents()) {
            // Info is optional: a null info leaves eventInfo null instead of looking up an
            // EventInfo.
            Integer info = response.getInfo();
            EventInfo eventInfo = null;
            if (info != null) {
                eventInfo = EventInfo.getEventInfoFromId(info);
            }

            // The numeric type id selects the EventType, while the type string selects the
            // EventPhase. Map id, area id, hierarchy and source id are copied as given.
            Event withSpecificInfo = new Event(EventType.getEventTypeFromId(response.getTypeId()), response.getId(), EventPhase.getEventPhaseFromString(response.getType()), response.getTimestamp().toGregorianCalendar(), response.getMapId(), response.getAreaId(), response.getHierarchy(), response.getSourceId(), SourceType.stringToSourceType(response.getSourceType()), eventInfo);
            listEvents.add(withSpecificInfo);
        }
        Events events = new Events(listEvents, eventLogResponse.getRawResponse());
        mCallback.onSuccess(events);
    }
}
