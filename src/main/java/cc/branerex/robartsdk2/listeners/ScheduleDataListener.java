package cc.branerex.robartsdk2.listeners;

import cc.branerex.robartsdk2.datatypes.Schedule;

/**
 * The Schedule listener
 */
public interface ScheduleDataListener extends DataListener<Schedule> {
}
