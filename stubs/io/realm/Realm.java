// Stand-in for io.realm.Realm (Realm Java 10.19), whose engine is a native library built only for
// Android devices. The data stays in memory for the life of the process (see RealmStore); the app's
// model objects are stored as they are, copied in and out like Realm's managed objects.
package io.realm;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm extends BaseRealm {
    private static final Object defaultConfigurationLock = new Object();
    private static RealmConfiguration defaultConfiguration;
    static Context applicationContext;
    private static final ExecutorService asyncTaskExecutor = Executors.newSingleThreadExecutor();

    Realm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }

    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            if (context == null) {
                throw new IllegalArgumentException("Non-null context required.");
            }
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            setDefaultConfiguration(new RealmConfiguration.Builder().build());
        }
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration, RealmStore.open(configuration));
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (defaultConfigurationLock) {
            defaultConfiguration = configuration;
        }
    }

    public static RealmConfiguration getDefaultConfiguration() {
        synchronized (defaultConfigurationLock) {
            return defaultConfiguration;
        }
    }

    /** The module of the classes no module names; the app has none, as Realm returns then. */
    public static Object getDefaultModule() {
        return null;
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    /** Runs the transaction on a background thread; the callbacks run on this thread's looper. */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess, final Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final Looper looper = Looper.myLooper();
        final RealmConfiguration configuration = getConfiguration();
        final java.util.concurrent.Future<?> future = asyncTaskExecutor.submit(new Runnable() {
            @Override
            public void run() {
                Throwable error = null;
                Realm bgRealm = Realm.getInstance(configuration);
                try {
                    bgRealm.executeTransaction(transaction);
                } catch (Throwable e) {
                    error = e;
                } finally {
                    bgRealm.close();
                }
                final Throwable failure = error;
                if (failure == null && onSuccess != null) {
                    RealmStore.post(looper, new Runnable() {
                        @Override
                        public void run() {
                            onSuccess.onSuccess();
                        }
                    });
                } else if (failure != null && onError != null) {
                    RealmStore.post(looper, new Runnable() {
                        @Override
                        public void run() {
                            onError.onError(failure);
                        }
                    });
                }
            }
        });
        return new RealmAsyncTask() {
            @Override
            public void cancel() {
                future.cancel(true);
            }

            @Override
            public boolean isCancelled() {
                return future.isCancelled();
            }
        };
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkInTransaction();
        return store.copyToStore(object, false, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkInTransaction();
        return store.copyToStore(object, true, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        checkInTransaction();
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(store.copyToStore(object, true, done));
        }
        return stored;
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            store.copyToStore(object, true, done);
        }
    }

    /** A new stored object of a class with a primary key, as the generated proxies' JSON import makes it. */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, List<String> excludeFields) {
        checkInTransaction();
        E object = clazz.cast(RealmStore.newInstance(clazz));
        java.lang.reflect.Field primaryKey = RealmStore.primaryKey(clazz);
        if (primaryKey != null) {
            RealmStore.set(object, primaryKey, primaryKeyValue);
        }
        return copyToRealm(object);
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, List<String> excludeFields) {
        checkInTransaction();
        return copyToRealm(clazz.cast(RealmStore.newInstance(clazz)));
    }

    /** An unmanaged copy of a stored object, with the objects it links to. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkValidObject(realmObject);
        return RealmStore.detachedCopy(realmObject, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        if (realmObjects == null) {
            return copies;
        }
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            checkValidObject(object);
            copies.add(RealmStore.detachedCopy(object, done));
        }
        return copies;
    }

    private void checkValidObject(RealmModel object) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return RealmQuery.createQuery(this, clazz);
    }

    /** Deletes every object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        store.clear(clazz);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
