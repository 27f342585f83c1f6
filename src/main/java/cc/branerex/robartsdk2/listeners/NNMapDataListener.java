package cc.branerex.robartsdk2.listeners;

import cc.branerex.robartsdk2.datatypes.NNMap;

/**
 * Get the NNMap
 */
public interface NNMapDataListener extends DataListener<NNMap> {
}
