package cc.branerex.robartsdk2.internal.handlers.interfaces;

import cc.branerex.robartsdk2.listeners.DataListener;

/**
 * Handler for data of type T, delivered to a DataListener of type DataListenerType.
 */
public interface DataHandler<DataListenerType extends DataListener, T> extends BasicHandler {
}
