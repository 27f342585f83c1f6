// Stand-in for Realm's native storage engine (librealm-jni, built for Android devices only): one
// in-memory "file" per configuration path, holding the app's own model objects as they are, kept
// for the life of the process.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> FILES = new HashMap<>();
    /** Every stored object, by identity, with the store that holds it. Guarded by LOCK. */
    private static final Map<Object, RealmStore> MANAGED = new IdentityHashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new HashMap<>();
    static final Object LOCK = new Object();

    final String path;
    long schemaVersion = -1;
    final ReentrantLock writeLock = new ReentrantLock();
    final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private Map<Class<?>, List<Object>> snapshot;
    final List<Runnable> commitListeners = new CopyOnWriteArrayList<>();

    private RealmStore(String path) {
        this.path = path;
    }

    /** Opens the file of the configuration, running its migration when its schema version went up. */
    static RealmStore open(RealmConfiguration configuration) {
        RealmStore store;
        synchronized (FILES) {
            store = FILES.get(configuration.getPath());
            if (store == null) {
                store = new RealmStore(configuration.getPath());
                FILES.put(configuration.getPath(), store);
            }
        }
        store.writeLock.lock();
        try {
            long version = configuration.getSchemaVersion();
            if (store.schemaVersion < 0 || store.schemaVersion == version) {
                store.schemaVersion = version;
            } else if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
                store.clear(null);
                store.schemaVersion = version;
            } else if (version < store.schemaVersion) {
                throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.", version, store.schemaVersion));
            } else {
                if (configuration.getMigration() != null) {
                    DynamicRealm dynamicRealm = new DynamicRealm(configuration, store);
                    dynamicRealm.beginTransaction();
                    configuration.getMigration().migrate(dynamicRealm, store.schemaVersion, version);
                    dynamicRealm.commitTransaction();
                }
                store.schemaVersion = version;
            }
        } finally {
            store.writeLock.unlock();
        }
        return store;
    }

    static boolean delete(RealmConfiguration configuration) {
        RealmStore store;
        synchronized (FILES) {
            store = FILES.remove(configuration.getPath());
        }
        if (store != null) {
            store.clear(null);
        }
        return store != null;
    }

    void begin() {
        writeLock.lock();
        synchronized (LOCK) {
            snapshot = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                snapshot.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    void commit() {
        snapshot = null;
        writeLock.unlock();
        for (Runnable listener : commitListeners) {
            listener.run();
        }
    }

    /** Restores which objects the tables hold; field values written in the transaction stay. */
    void cancel() {
        synchronized (LOCK) {
            tables.clear();
            tables.putAll(snapshot);
            for (List<Object> table : tables.values()) {
                for (Object o : table) {
                    MANAGED.put(o, this);
                }
            }
            snapshot = null;
        }
        writeLock.unlock();
    }

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    List<Object> all(Class<?> clazz) {
        synchronized (LOCK) {
            List<Object> table = tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        }
    }

    /** The stored classes whose Realm name (the simple name, or @RealmClass's name) is the one given. */
    Class<?> classNamed(String className) {
        synchronized (LOCK) {
            for (Class<?> c : tables.keySet()) {
                if (className.equals(className(c))) {
                    return c;
                }
            }
        }
        return null;
    }

    static String className(Class<?> c) {
        RealmClass realmClass = c.getAnnotation(RealmClass.class);
        return realmClass != null && !realmClass.name().isEmpty() ? realmClass.name() : c.getSimpleName();
    }

    void clear(Class<?> clazz) {
        synchronized (LOCK) {
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                if (clazz == null || e.getKey() == clazz) {
                    for (Object o : e.getValue()) {
                        unmanage(o);
                    }
                    e.getValue().clear();
                }
            }
        }
    }

    void remove(Object object) {
        synchronized (LOCK) {
            List<Object> table = tables.get(object.getClass());
            if (table != null) {
                for (int i = 0; i < table.size(); i++) {
                    if (table.get(i) == object) {
                        table.remove(i);
                        unmanage(object);
                        return;
                    }
                }
            }
        }
    }

    private static void unmanage(Object o) {
        MANAGED.remove(o);
        if (o instanceof RealmObject) {
            ((RealmObject) o).realm$deleted = true;
        }
    }

    static RealmStore storeOf(Object object) {
        synchronized (LOCK) {
            return MANAGED.get(object);
        }
    }

    /**
     * Stores a copy of an unmanaged object and of the objects it links to; an object with the
     * primary key of a stored one updates that one in place when update is set.
     */
    @SuppressWarnings("unchecked")
    <E> E copyToStore(E object, boolean update, Map<Object, Object> done) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (LOCK) {
            if (MANAGED.get(object) == this) {
                return object;
            }
            Object copy = done.get(object);
            if (copy != null) {
                return (E) copy;
            }
            Class<?> clazz = object.getClass();
            List<Object> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
            }
            Field primaryKey = primaryKey(clazz);
            Object stored = null;
            if (primaryKey != null) {
                Object key = get(object, primaryKey);
                for (Object o : table) {
                    if (key == null ? get(o, primaryKey) == null : key.equals(get(o, primaryKey))) {
                        stored = o;
                        break;
                    }
                }
                if (stored != null && !update) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
                }
            }
            boolean added = stored == null;
            if (added) {
                stored = newInstance(clazz);
                table.add(stored);
                MANAGED.put(stored, this);
            }
            done.put(object, stored);
            for (Field f : fields(clazz).values()) {
                Object value = get(object, f);
                if (value instanceof RealmModel) {
                    value = copyToStore(value, update, done);
                } else if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object element : (RealmList<Object>) value) {
                        list.add(element instanceof RealmModel ? copyToStore(element, update, done) : element);
                    }
                    value = list;
                }
                set(stored, f, value);
            }
            return (E) stored;
        }
    }

    /** An unmanaged copy of an object and of the objects it links to. */
    @SuppressWarnings("unchecked")
    static <E> E detachedCopy(E object, Map<Object, Object> done) {
        if (object == null) {
            return null;
        }
        Object copy = done.get(object);
        if (copy != null) {
            return (E) copy;
        }
        Class<?> clazz = object.getClass();
        copy = newInstance(clazz);
        done.put(object, copy);
        for (Field f : fields(clazz).values()) {
            Object value = get(object, f);
            if (value instanceof RealmModel) {
                value = detachedCopy(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<Object>) value) {
                    list.add(element instanceof RealmModel ? detachedCopy(element, done) : element);
                }
                value = list;
            }
            set(copy, f, value);
        }
        return (E) copy;
    }

    static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    /** The persisted fields of a model class, by name: all instance fields but transient and @Ignore ones. */
    static Map<String, Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            Map<String, Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new LinkedHashMap<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        int m = f.getModifiers();
                        if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isAnnotationPresent(Ignore.class) && !fields.containsKey(f.getName())) {
                            f.setAccessible(true);
                            fields.put(f.getName(), f);
                        }
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz).values()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Object object, Field f) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    static void set(Object object, Field f, Object value) {
        try {
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    /** Runs a callback on the looper of the thread that asked for it, or at once on a thread without one. */
    static void post(Looper looper, Runnable runnable) {
        if (looper == null) {
            runnable.run();
        } else {
            new Handler(looper).post(runnable);
        }
    }
}
