package cc.branerex.robartsdk2.listeners;

import cc.branerex.robartsdk2.datatypes.Event;

import java.util.SortedSet;

/**
 * Get the event log
 */
public interface EventLogListener extends DataListener<SortedSet<Event>> {
}
