package cc.branerex.robartsdk2.listeners;

/**
 * Get the MapChange
 */
public interface MapChangeListener extends DataListener<Integer> {
}
