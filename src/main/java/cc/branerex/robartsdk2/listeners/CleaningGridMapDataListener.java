package cc.branerex.robartsdk2.listeners;

import cc.branerex.robartsdk2.datatypes.CleaningGridMap;

/**
 * Get the CleaningGridMap
 */
public interface CleaningGridMapDataListener extends DataListener<CleaningGridMap> {
}
