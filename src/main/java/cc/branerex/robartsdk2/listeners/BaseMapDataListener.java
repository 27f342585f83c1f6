package cc.branerex.robartsdk2.listeners;

import cc.branerex.robartsdk2.datatypes.BaseMap;

/**
 * Get the BaseMap
 */
public interface BaseMapDataListener extends DataListener<BaseMap> {
}
