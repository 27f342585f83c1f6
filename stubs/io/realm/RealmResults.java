// Stand-in for io.realm.RealmResults (Realm Java 10.19): the objects a query found. They are
// brought up to date after each write transaction of their Realm, which tells the change listeners.
package io.realm;

import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private volatile List<E> items;
    boolean loadPending;
    private final Map<RealmChangeListener<RealmResults<E>>, Runnable> listeners = new ConcurrentHashMap<>();

    RealmResults(RealmQuery<E> query, List<E> items) {
        this.query = query;
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Deletes these objects from their Realm; the results are then empty. */
    public boolean deleteAllFromRealm() {
        if (items.isEmpty()) {
            return false;
        }
        for (E object : items) {
            RealmObject.deleteFromRealm((RealmModel) object);
        }
        items = new ArrayList<>();
        return true;
    }

    public boolean isLoaded() {
        return true;
    }

    /** The listener is told on this thread's looper after each write transaction of the Realm. */
    public void addChangeListener(final RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (query.realm == null) {
            throw new UnsupportedOperationException("Only results of a Realm's query can be listened to.");
        }
        query.realm.checkIfValid();
        final Looper looper = Looper.myLooper();
        final Runnable notify = new Runnable() {
            @Override
            public void run() {
                if (listeners.containsKey(listener) && !query.realm.isClosed()) {
                    listener.onChange(RealmResults.this);
                }
            }
        };
        Runnable onCommit = new Runnable() {
            @Override
            public void run() {
                items = query.run();
                RealmStore.post(looper, notify);
            }
        };
        listeners.put(listener, onCommit);
        query.realm.store.commitListeners.add(onCommit);
        if (loadPending) {
            loadPending = false;
            RealmStore.post(looper, notify);
        }
    }

    public void removeAllChangeListeners() {
        if (query.realm != null) {
            query.realm.store.commitListeners.removeAll(listeners.values());
        }
        listeners.clear();
    }
}
