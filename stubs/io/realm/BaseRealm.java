// Stand-in for io.realm.BaseRealm (Realm Java 10.19): what Realm and DynamicRealm share, over the
// in-memory RealmStore instead of the native engine.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

public abstract class BaseRealm implements Closeable {
    /** The row a generated proxy is being built for, set around its constructor. */
    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    final long threadId = Thread.currentThread().getId();
    final RealmConfiguration configuration;
    final RealmStore store;
    final RealmSchema schema = new RealmSchema(this);
    /** The native Realm, which the in-memory stand-in doesn't have. */
    OsSharedRealm sharedRealm;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /** The stand-in's objects are never frozen. */
    public boolean isFrozen() {
        return false;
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

    public long getVersion() {
        return configuration.getSchemaVersion();
    }

    /** The object of a row of the native engine; the in-memory store keeps no rows. */
    <E extends RealmModel> E get(Class<E> clazz, long rowKey, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("Realm's native engine is not available on the JVM; the in-memory stand-in stores model objects directly.");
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

    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }
    }
}
