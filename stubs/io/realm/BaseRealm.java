// Stand-in for io.realm.BaseRealm (Realm Java 10.19): what Realm and DynamicRealm share, over the
// in-memory RealmStore instead of the native engine.
package io.realm;

import java.io.Closeable;

public abstract class BaseRealm implements Closeable {
    final RealmConfiguration configuration;
    final RealmStore store;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public void beginTransaction() {
        checkIfValid();
        if (store.inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        store.begin();
    }

    public void commitTransaction() {
        checkInTransaction();
        store.commit();
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.cancel();
    }

    public boolean isInTransaction() {
        return store.inTransaction();
    }

    /** Deletes every object of this Realm. */
    public void deleteAll() {
        checkInTransaction();
        store.clear(null);
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkIfValid();
        store.checkInTransaction();
    }
}
