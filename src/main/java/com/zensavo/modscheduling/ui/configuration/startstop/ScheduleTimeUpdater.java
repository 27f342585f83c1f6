/*
 * Writes a time picked for the start/stop sub-view into the data currently held in the
 * configuration's BehaviorRelay. The type fixed at construction decides which field receives it.
 * The same data object is mutated and then pushed back through the relay, so relay subscribers see
 * the change.
 */
package com.zensavo.modscheduling.ui.configuration.startstop;

import com.zensavo.modcore.iot.scheduling.model.ScheduleTime;
import com.zensavo.modscheduling.ui.configuration.core.view.model.SubViewConfiguration;
import com.zensavo.modscheduling.ui.configuration.startstop.model.StartStopSubViewData;
import com.jakewharton.rxrelay2.BehaviorRelay;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScheduleTimeUpdater implements Function2<Integer, Integer, Unit> {
    public final StartStopSubView view;

    public final SubViewConfiguration configuration;

    public final StartStopSubView.Type type;

    public ScheduleTimeUpdater(StartStopSubView view, SubViewConfiguration configuration, StartStopSubView.Type type) {
        this.view = view;
        this.configuration = configuration;
        this.type = type;
    }

    // Stores the picked time as start or stop and re-emits the updated data
    @Override
    public final Unit invoke(Integer object, Integer object2) {
        // The first argument is taken as minutes and the second as hours, and both go to
        // ScheduleTime in that same order.
        int minutes = object.intValue();
        int hours = object2.intValue();
        BehaviorRelay relay = this.configuration.getRelay();
        StartStopSubViewData data = (StartStopSubViewData) relay.getValue();
        // If the relay holds no value yet, the picked time is dropped and nothing is emitted.
        if (data != null) {
            ScheduleTime scheduleTime = new ScheduleTime(minutes, hours);
            switch (this.type) {
                case START:
                    data.setStartTime(scheduleTime);
                    break;
                case STOP:
                    data.setStopTime(scheduleTime);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            relay.accept(data);
        }
        return Unit.INSTANCE;
    }
}
