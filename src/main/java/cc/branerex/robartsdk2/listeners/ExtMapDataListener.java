package cc.branerex.robartsdk2.listeners;

import cc.branerex.robartsdk2.datatypes.ExtMap;

/**
 * Get the ExtMap
 */
public interface ExtMapDataListener extends DataListener<ExtMap> {
}
