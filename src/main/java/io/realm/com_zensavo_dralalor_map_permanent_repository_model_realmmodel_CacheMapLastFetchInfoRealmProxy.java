/*
 * Maps the CacheMapLastFetchInfo model onto a Realm table that has an integer primary key id and a
 * nullable long timestamp, and moves objects between that table, JSON and plain Java instances.
 * Static methods find or create rows by id and then write the timestamp column, either through an
 * OsObjectBuilder or through raw Table calls. A per-thread object context carries the realm, row
 * and column indexes into the proxy constructor, and each caller here fills it just before
 * construction and clears it right after. Instance accessors check that the realm is still usable
 * before touching the bound row, and they treat id as fixed once construction has finished.
 * Equality and hashing rest on realm path, table name and object key.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The proxy to provide access to models stored in a Realm file.
 */
@SuppressWarnings("all")
public class com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxy extends CacheMapLastFetchInfo
    implements RealmObjectProxy, com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface {

    /**
     * Holds the table column indexes of the two persisted fields, resolved from the opened schema
     * by createColumnInfo, so accessors never look a column up by name.
     */
    public static final class CacheMapLastFetchInfoColumnInfo extends ColumnInfo {
        public long idColumnIndex;
        public long timestampColumnIndex;

        /**
         * initialCapacity is the expected column count, 2 for this model; allowExtend is passed
         * straight to ColumnInfo.
         */
        public CacheMapLastFetchInfoColumnInfo(int initialCapacity, boolean allowExtend) {
            super(initialCapacity, allowExtend);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final CacheMapLastFetchInfoColumnInfo srcInfo = (CacheMapLastFetchInfoColumnInfo) src;
            final CacheMapLastFetchInfoColumnInfo dstInfo = (CacheMapLastFetchInfoColumnInfo) dst;
            dstInfo.idColumnIndex = srcInfo.idColumnIndex;
            dstInfo.timestampColumnIndex = srcInfo.timestampColumnIndex;
        }
    }

    /**
     * Built once when the class loads and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext copies them from the thread's object
     * context; every accessor assumes they are set.
     */
    private CacheMapLastFetchInfoColumnInfo columnInfo;
    private ProxyState<CacheMapLastFetchInfo> proxyState;
    private static final String NO_ALIAS = "";

    /**
     * proxyState must already be set by realm$injectObjectContext from a populated context; each
     * factory path here fills BaseRealm.objectContext before calling new. Marking construction
     * finished turns realmSet$id into an error and makes realmSet$timestamp write straight to the
     * row.
     */
    public com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once: a second call finds proxyState set and keeps the existing binding.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that the caller set just before new and clears just after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CacheMapLastFetchInfoColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<CacheMapLastFetchInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made during construction reach the row;
        // every caller shown here passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$id() {
        // Fails fast if the owning realm can no longer be used, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit long; the cast keeps the low 32 bits, which round-trips
        // because the ids written here come from int values.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColumnIndex);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is ignored while the object is under construction.
            return;
        }
        // Validity is checked first, so a closed realm reports that error rather than the
        // primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        // Checked first so that an unset timestamp comes back as null rather than as a number.
        if (proxyState.getRow$realm().isNull(columnInfo.timestampColumnIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.timestampColumnIndex);
    }

    @Override
    public void realmSet$timestamp(Long value) {
        // While under construction, writes apply only if the context allowed default values, and
        // they go through the table using the row's object key.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null clears the column, which the schema declares as not required.
                row.getTable().setNull(columnInfo.timestampColumnIndex, row.getObjectKey());
            } else {
                row.getTable().setLong(columnInfo.timestampColumnIndex, row.getObjectKey(), (value));
            }
            return;
        }
        // After construction, the realm is validated first and the write then goes to the bound
        // row; null clears the column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timestampColumnIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.timestampColumnIndex, (value));
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class with 2 persisted properties: id is the required primary key, and
        // timestamp is not required, so it may be null.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "CacheMapLastFetchInfo", 2);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "timestamp", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CacheMapLastFetchInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Indexes are read from the schema actually opened, so they match the file rather than an
        // assumed column order.
        final CacheMapLastFetchInfoColumnInfo columnInfo = new CacheMapLastFetchInfoColumnInfo(2, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheMapLastFetchInfo");
        columnInfo.idColumnIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.timestampColumnIndex = columnInfo.addColumnDetails("timestamp", "timestamp", objectSchemaInfo);

        return columnInfo;
    }

    /**
     * The plain model name, which is also the class name passed to the schema lookups in this
     * file.
     */
    public static String getSimpleClassName() {
        return "CacheMapLastFetchInfo";
    }

    /**
     * With update set, a non-null JSON id that matches an existing row binds a proxy to that row;
     * otherwise an object is created under the JSON id, and a missing id key throws. Example:
     * update=true and {"id":5,"timestamp":100} with row 5 present rewrites its timestamp to 100,
     * and with no row 5 a new row is created. Only keys present in the JSON are written, so an
     * absent timestamp leaves the stored value as it was.
     */
    @SuppressWarnings("cast")
    public static CacheMapLastFetchInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        CacheMapLastFetchInfo obj = null;
        // No fields are excluded when binding or creating.
        final List<String> excludeFields = Collections.emptyList();
        if (update) {
            Table table = realm.getSchema().getTable(CacheMapLastFetchInfo.class);
            RealmSchema schema = realm.getSchema();
            CacheMapLastFetchInfoColumnInfo columnInfo = (CacheMapLastFetchInfoColumnInfo) schema.getColumnInfo(CacheMapLastFetchInfo.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            // -1 means no row holds the key, which is also how the result of nativeFindFirstInt is
            // tested.
            long rowIndex = -1L;
            if (!json.isNull("id")) {
                rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binding with acceptDefaultValue false keeps setter calls made while the
                    // proxy is constructed from touching the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), schema.getColumnInfo(CacheMapLastFetchInfo.class), false, excludeFields);
                    obj = new io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxy();
                } finally {
                    // Cleared in finally, so a failed construction cannot leave this thread's
                    // context pointing at the row for the next proxy.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxy) realm.createObjectInternal(CacheMapLastFetchInfo.class, null, excludeFields);
                } else {
                    obj = (io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxy) realm.createObjectInternal(CacheMapLastFetchInfo.class, json.getInt("id"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Applied on both the update path and the create path; a JSON null clears the column.
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                ((io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) obj).realmSet$timestamp(null);
            } else {
                ((io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) obj).realmSet$timestamp((long) json.getLong("timestamp"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged instance, skipping unknown keys, then stores it
     * with copyToRealmOrUpdate, so a matching id updates the existing row instead of failing. id
     * is required: a JSON null or a missing id throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CacheMapLastFetchInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CacheMapLastFetchInfo obj = new CacheMapLastFetchInfo();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, which leaves the reader past
                    // this value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    java.lang.Object val = (int) reader.nextInt();
                    ((io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) obj).realmSet$id((int) val);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) obj).realmSet$timestamp(null);
                } else {
                    ((io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) obj).realmSet$timestamp((long) reader.nextLong());
                }
            } else {
                // Unknown keys are skipped so that extra JSON fields do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, because id may come after other keys.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns a managed object for object in one of four ways. It is the same instance if that
     * instance is already a live proxy of a realm at this path, and the cached proxy if this
     * operation has handled object before. It is the existing row, updated, when update is set and
     * the id is found. Otherwise copy creates a new row. Proxies whose realm is on another thread
     * are rejected.
     */
    public static CacheMapLastFetchInfo copyOrUpdate(Realm realm, CacheMapLastFetchInfoColumnInfo columnInfo, CacheMapLastFetchInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object is already stored here; a different path falls
                // through and the object is copied in.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this operation, so a shared
        // reference is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CacheMapLastFetchInfo) cachedRealmObject;
        }

        io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxy realmObject = null;
        // canUpdate drops to false when no row has the id, which sends the call to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(CacheMapLastFetchInfo.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            long rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxy();
                    // The proxy is cached before update runs, so the same source met again in this
                    // operation reuses it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's id and timestamp through one OsObjectBuilder, passing
     * flags to the builder, then wraps the row in a proxy and caches it against newObject. A
     * source already cached returns its proxy without a second row.
     */
    public static CacheMapLastFetchInfo copy(Realm realm, CacheMapLastFetchInfoColumnInfo columnInfo, CacheMapLastFetchInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CacheMapLastFetchInfo) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(CacheMapLastFetchInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColumnIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) newObject).realmGet$id());
        builder.addInteger(columnInfo.timestampColumnIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) newObject).realmGet$timestamp());

        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Writes newObject's id and timestamp over the row already bound to realmObject and returns
     * that same proxy; the id was matched before this call, so writing it again leaves the key as
     * it was.
     */
    public static CacheMapLastFetchInfo update(Realm realm, CacheMapLastFetchInfoColumnInfo columnInfo, CacheMapLastFetchInfo realmObject, CacheMapLastFetchInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getSchema().getTable(CacheMapLastFetchInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColumnIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) newObject).realmGet$id());
        builder.addInteger(columnInfo.timestampColumnIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) newObject).realmGet$timestamp());
        // Commits the collected values to an existing object rather than creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Adds one object as a new row without building a proxy and returns its object key. An object
     * already managed by a realm at this path returns its own key. Otherwise an existing row with
     * the same id raises a duplicate-key error. The timestamp is written only when it is non-null;
     * otherwise the new row's column is left untouched.
     */
    public static long insert(Realm realm, CacheMapLastFetchInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(CacheMapLastFetchInfo.class);
        long tableNativePtr = table.getNativePtr();
        CacheMapLastFetchInfoColumnInfo columnInfo = (CacheMapLastFetchInfoColumnInfo) realm.getSchema().getColumnInfo(CacheMapLastFetchInfo.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        Integer primaryKeyValue = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) object).realmGet$id();
        // Looking the id up before creating the row turns a clash into a duplicate-primary-key
        // exception that carries the id.
        if (Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) object).realmGet$id()) != -1L) {
            // Duplicate primary key
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) object).realmGet$id());
        // Recorded in cache so that callers inserting object graphs can map this object to its
        // row.
        cache.put(object, rowIndex);
        Long timestamp = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) object).realmGet$timestamp();
        if (timestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnIndex, rowIndex, timestamp.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Applies the single insert to each element, but fetches the table, column info and key column
     * only once. Elements already in cache are skipped, so a source repeated in the iterator is
     * inserted once. The loop throws at the first duplicate id, after the earlier elements have
     * been processed.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(CacheMapLastFetchInfo.class);
        long tableNativePtr = table.getNativePtr();
        CacheMapLastFetchInfoColumnInfo columnInfo = (CacheMapLastFetchInfoColumnInfo) realm.getSchema().getColumnInfo(CacheMapLastFetchInfo.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        while (objects.hasNext()) {
            CacheMapLastFetchInfo object = (CacheMapLastFetchInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm is recorded with its own key instead of being
                    // inserted again.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Integer primaryKeyValue = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) object).realmGet$id();
            if (Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) object).realmGet$id()) != -1L) {
                // Duplicate primary key
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) object).realmGet$id());
            cache.put(object, rowIndex);
            Long timestamp = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) object).realmGet$timestamp();
            if (timestamp != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnIndex, rowIndex, timestamp.longValue(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused instead of raising a duplicate
     * error. Unlike insert, a null timestamp is written explicitly as null, so an update can clear
     * a stored value. Example: row 3 holds timestamp 100; inserting {id 3, timestamp null} keeps
     * row 3 and sets the column to null.
     */
    public static long insertOrUpdate(Realm realm, CacheMapLastFetchInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(CacheMapLastFetchInfo.class);
        long tableNativePtr = table.getNativePtr();
        CacheMapLastFetchInfoColumnInfo columnInfo = (CacheMapLastFetchInfoColumnInfo) realm.getSchema().getColumnInfo(CacheMapLastFetchInfo.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) object).realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Long timestamp = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) object).realmGet$timestamp();
        if (timestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnIndex, rowIndex, timestamp.longValue(), false);
            return rowIndex;
        }
        Table.nativeSetNull(tableNativePtr, columnInfo.timestampColumnIndex, rowIndex, false);
        return rowIndex;
    }

    /**
     * Runs insertOrUpdate on each element, looking up the table and columns only once. Cached
     * elements and managed objects of this realm are recorded but not rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(CacheMapLastFetchInfo.class);
        long tableNativePtr = table.getNativePtr();
        CacheMapLastFetchInfoColumnInfo columnInfo = (CacheMapLastFetchInfoColumnInfo) realm.getSchema().getColumnInfo(CacheMapLastFetchInfo.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        while (objects.hasNext()) {
            CacheMapLastFetchInfo object = (CacheMapLastFetchInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            Long timestamp = ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) object).realmGet$timestamp();
            if (timestamp != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnIndex, rowIndex, timestamp.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timestampColumnIndex, rowIndex, false);
            }
        }
    }

    /**
     * Produces an unmanaged copy of a managed object, returning null for a null input or when
     * currentDepth exceeds maxDepth. The cache records each copy with the shallowest depth at
     * which it was reached. Meeting the object again at that depth or deeper returns the cached
     * copy, while meeting it shallower refills the cached copy and lowers the recorded depth.
     * Example: cached at depth 2 and met again at depth 1, it is refilled and minDepth becomes 1.
     */
    public static CacheMapLastFetchInfo createDetachedCopy(CacheMapLastFetchInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        CacheMapLastFetchInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CacheMapLastFetchInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CacheMapLastFetchInfo) cachedObject.object;
            } else {
                unmanagedObject = (CacheMapLastFetchInfo) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        CacheMapLastFetchInfo unmanagedCopy = unmanagedObject;
        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface realmSource = (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface unmanagedCopyInterface = (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) unmanagedCopy;

        ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) unmanagedCopyInterface).realmSet$id(((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) realmSource).realmGet$id());
        ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) unmanagedCopyInterface).realmSet$timestamp(((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface) realmSource).realmGet$timestamp());

        // Both fields are plain values, so the copy is complete at any depth up to maxDepth.
        return unmanagedObject;
    }

    /**
     * Binds a new proxy to row by filling this thread's object context right before the
     * constructor reads it and clearing it right after.
     */
    public static com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CacheMapLastFetchInfo.class), false, Collections.<String>emptyList());
        io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxy obj = new io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the row binding that copyOrUpdate, the insert methods and equals rely on.
        return proxyState;
    }

    /**
     * Two proxies are equal only when they share realm path, frozen state, realm version, table
     * name and object key; any other class, including the plain model class, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxy aCacheMapLastFetchInfo = (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCacheMapLastFetchInfo.proxyState.getRealm$realm().getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (proxyState.getRealm$realm().isFrozen() != aCacheMapLastFetchInfo.proxyState.getRealm$realm().isFrozen()) return false;
        // Comparing the version keeps the same row read from different snapshots from comparing
        // equal.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aCacheMapLastFetchInfo.proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCacheMapLastFetchInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        if (proxyState.getRow$realm().getObjectKey() != aCacheMapLastFetchInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines path, table name and object key with the 17 and 31 multipliers. Version and frozen
     * state are left out, which still gives equal proxies equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key by xor of its halves, for example key 0x100000002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid object gets a fixed string, because the getters below check validity and
        // would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CacheMapLastFetchInfo = proxy[");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{timestamp:");
            // Output looks like CacheMapLastFetchInfo = proxy[{id:7},{timestamp:null}].
            stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public static final class ClassNameHelper {}
}
