package cc.branerex.robartsdk2.internal.debuglistener;

import cc.branerex.robartsdk2.internal.data.FeatureMap;
import cc.branerex.robartsdk2.listeners.DataListener;

/**
 * A data listener for the feature map.
 */
public interface FeatureMapDataListener extends DataListener<FeatureMap> {
}
