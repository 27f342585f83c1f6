package cc.branerex.robartsdk2.internal;

import java.util.List;

/**
 * Callback interface for handlers that receive a collection.
 *
 * @param <T> The return type given to {@link #onSuccess(Object)}
 */
public interface CollectionResponseListener<T> extends ResponseListener<T> {

    /**
     * Called when a collection was received.
     *
     * @param schemaName The schema name of the collection.
     * @param value      The items of the collection.
     */
    void onCollectionReceived(String schemaName, List value);
}
