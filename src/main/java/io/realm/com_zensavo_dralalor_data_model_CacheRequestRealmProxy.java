/*
 * Maps CacheRequest objects onto rows of a two-column Realm table, keyed by the integer mRequestId
 * and holding a nullable mResponseRequest string. A managed instance is made by filling the
 * thread-local BaseRealm.objectContext with realm, row and column info and then calling the
 * constructor; realm$injectObjectContext copies that context into proxyState, after which getters
 * and setters go through the row. Static helpers import from a JSON stream or a JSONObject, insert
 * or upsert plain objects straight into the table, copy or update through OsObjectBuilder, and
 * build detached copies. Equality and hashing use realm path, table name and object key rather
 * than field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.data.model.CacheRequest;

import app.realm.util.GeneralUtils;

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

public class com_zensavo_dralalor_data_model_CacheRequestRealmProxy extends CacheRequest
    implements RealmObjectProxy, com_zensavo_dralalor_data_model_CacheRequestRealmProxyInterface {

    /**
     * Holds the keys of the two CacheRequest columns, filled by createColumnInfo from the schema
     * and read by the accessors and static helpers.
     */
    public static final class CacheRequestColumnInfo extends ColumnInfo {
        public long requestIdIndex;
        public long responseRequestIndex;

        public CacheRequestColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Transfers both column keys from one info object to another; the casts throw
            // ClassCastException if either argument is some other ColumnInfo subclass.
            final CacheRequestColumnInfo src = (CacheRequestColumnInfo) rawSrc;
            final CacheRequestColumnInfo dst = (CacheRequestColumnInfo) rawDst;
            dst.requestIdIndex = src.requestIdIndex;
            dst.responseRequestIndex = src.responseRequestIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and the accessors use them
     * without checking.
     */
    private CacheRequestColumnInfo columnInfo;
    private ProxyState<CacheRequest> proxyState;

    public com_zensavo_dralalor_data_model_CacheRequestRealmProxy() {
        // Relies on realm$injectObjectContext having set proxyState before this line; from here on
        // the setters no longer treat the object as under construction.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the existing state, so each instance reads the context only once.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread and must already hold realm, row and column info, as
        // newProxyInstance and the copy helpers arrange before constructing a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CacheRequestColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<CacheRequest>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    //region Fields

    @Override
    public int realmGet$mRequestId() {
        // Validates the realm before reading; the column is read as a long and narrowed to int.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.requestIdIndex);
    }

    @Override
    public void realmSet$mRequestId(int value) {
        // During construction the key was already fixed when the row was created, so nothing is
        // written; after construction every call throws, even with an equal value.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'mRequestId' cannot be changed after object was created.");
        }
    }
    //endregion

    //region Other Fields
    @Override
    public String realmGet$mResponseRequest() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.responseRequestIndex);
    }

    @Override
    public void realmSet$mResponseRequest(String value) {
        // While under construction, a write happens only when proxyState.getAcceptDefaultValue$realm() is set. It goes as a
        // default value through the table keyed by object key, not through the row accessor.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm())
                return;

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.responseRequestIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.responseRequestIndex, row.getObjectKey(), value);
            }

        } else {
            // Outside construction, a null clears the column through the row and any other string
            // is written directly.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(columnInfo.responseRequestIndex);
            } else {
                this.proxyState.getRow$realm().setString(columnInfo.responseRequestIndex, value);
            }
        }
    }
    //endregion

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The schema declares two persisted properties, matching the count passed here and the two
        // keys set in createColumnInfo.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
                "",
                "CacheRequest",
                2);
        // The three flags mark mRequestId as primary key, not indexed and required;
        // mResponseRequest gets false for all three, so it may hold null.
        builder.addPersistedProperty(
                "", "mRequestId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "mResponseRequest", RealmFieldType.STRING, false, false, false);

        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CacheRequestColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // The count of 2 matches the two keys assigned below, each looked up by property name in
        // the CacheRequest schema.
        CacheRequestColumnInfo columnInfo = new CacheRequestColumnInfo(2, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheRequest");
        columnInfo.requestIdIndex = columnInfo.addColumnDetails("mRequestId", "mRequestId", objectSchemaInfo);
        columnInfo.responseRequestIndex = columnInfo.addColumnDetails("mResponseRequest", "mResponseRequest", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "CacheRequest";
    }

    public static final class ClassNameHelper {
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CacheRequest createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields may arrive in any order, so the presence of the key can only be checked after the
        // whole object has been read.
        boolean jsonHasPrimaryKey = false;
        final CacheRequest obj = new CacheRequest();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "mRequestId": {
                    if (reader.peek() == JsonToken.NULL) {
                        // A null key ends the import at once with the error that is thrown here.
                        throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'mRequestId' to null.");
                    } else {
                        obj.realmSet$mRequestId((int) reader.nextInt());
                    }
                    jsonHasPrimaryKey = true;
                    break;
                }
                case "mResponseRequest": {
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$mResponseRequest((String) reader.nextString());
                    } else {
                        // skipValue consumes the JSON null token before the field is set to null.
                        reader.skipValue();
                        obj.realmSet$mResponseRequest(null);
                    }
                    break;
                }
                default: {
                    // Any other name is skipped, so extra JSON keys are ignored.
                    reader.skipValue();
                    break;
                }
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mRequestId'.");
        }
        // copyToRealmOrUpdate upserts by key: for {"mRequestId":5,"x":1}, x is skipped and the row
        // with key 5 is created or overwritten with a null response.
        return realm.copyToRealmOrUpdate(obj);
    }

    public static CacheRequest createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The empty list means no field is excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_zensavo_dralalor_data_model_CacheRequestRealmProxy obj = null;
        if (update) {
            final Table table = realm.getSchema().getTable(CacheRequest.class);
            final RealmSchema realmSchema = realm.getSchema();
            final CacheRequestColumnInfo columnInfo = (CacheRequestColumnInfo) realmSchema.getColumnInfo(CacheRequest.class);
            long pkColumnIndex = columnInfo.requestIdIndex;
            long rowIndex = -1L;
            // A key that is present but null skips the lookup, leaving rowIndex at -1 so that a
            // new object is created below.
            if (!json.isNull("mRequestId")) {
                final long primaryKey = json.getLong("mRequestId");
                rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnIndex, primaryKey);
            }
            // -1 means no row holds that key.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is filled only for the constructor call and cleared in finally, so a
                // failing constructor cannot leave stale state for the next proxy built on this
                // thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realmSchema.getColumnInfo(CacheRequest.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_zensavo_dralalor_data_model_CacheRequestRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched; a missing key field is an error even
            // in update mode.
            boolean jsonHasPrimaryKey = json.has("mRequestId");
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mRequestId'.");
            }
            // A null key is passed to createObjectInternal as null; otherwise the JSON value is
            // read as an int.
            if (json.isNull("mRequestId"))
                obj = (com_zensavo_dralalor_data_model_CacheRequestRealmProxy) realm.createObjectInternal(CacheRequest.class, null, excludeFields);
            else
                obj = (com_zensavo_dralalor_data_model_CacheRequestRealmProxy) realm.createObjectInternal(CacheRequest.class, (int) json.getInt("mRequestId"), excludeFields);
        }

        // The response is written only when its key appears in the JSON, so an update leaves an
        // omitted field as it was, while an explicit null clears it.
        if (json.has("mResponseRequest")) {
            if (json.isNull("mResponseRequest")) {
                ((com_zensavo_dralalor_data_model_CacheRequestRealmProxyInterface) obj).realmSet$mResponseRequest(null);
            } else {
                ((com_zensavo_dralalor_data_model_CacheRequestRealmProxyInterface) obj).realmSet$mResponseRequest((String) json.getString("mResponseRequest"));
            }
        }
        return obj;
    }

    public static long insert(Realm realm, CacheRequest object, Map<RealmModel, Long> cache) {
        // An unfrozen object already managed by a realm with this same path is not written again;
        // its existing object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(CacheRequest.class);
        long tableNativePtr = table.getNativePtr();
        CacheRequestColumnInfo columnInfo = (CacheRequestColumnInfo) realm.getSchema().getColumnInfo(CacheRequest.class);
        long pkColumnIndex = columnInfo.requestIdIndex;

        // The key is boxed only for the duplicate-key error.
        Object primaryKeyValue = object.realmGet$mRequestId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mRequestId());
        // Plain insert refuses a key already in the table: inserting two objects with mRequestId 5
        // reaches throwDuplicatePrimaryKeyException on the second.
        if (rowIndex != -1L) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mRequestId());
        // Records the source object's new row key in the caller's map.
        cache.put(object, rowIndex);

        String realmGet$mResponseRequest = object.realmGet$mResponseRequest();
        // A null response is not written, so the column keeps whatever the new row was created
        // with.
        if (realmGet$mResponseRequest != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.responseRequestIndex, rowIndex, realmGet$mResponseRequest, false);
        }
        return rowIndex;
    }

    /**
     * Looks up the table and column info once for the whole batch, then applies the single-object
     * insert steps to each element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(CacheRequest.class);
        long tableNativePtr = table.getNativePtr();
        CacheRequestColumnInfo columnInfo = (CacheRequestColumnInfo) realm.getSchema().getColumnInfo(CacheRequest.class);
        long pkColumnIndex = columnInfo.requestIdIndex;
        CacheRequest object = null;
        while (objects.hasNext()) {
            object = (CacheRequest) objects.next();
            // Objects already in the map, from earlier in this batch or from an earlier call, are
            // skipped, so repeats in the iterator are inserted once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object of this realm is only recorded with its existing key, not
                // copied.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            Object primaryKeyValue = object.realmGet$mRequestId();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mRequestId());
            if (rowIndex != -1L) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mRequestId());
            cache.put(object, rowIndex);
            String realmGet$mResponseRequest = object.realmGet$mResponseRequest();
            if (realmGet$mResponseRequest != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.responseRequestIndex, rowIndex, realmGet$mResponseRequest, false);
            }
        }
    }

    /**
     * Unlike insert, an existing row with the same key is reused and overwritten instead of
     * raising an error.
     */
    public static long insertOrUpdate(Realm realm, CacheRequest object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(CacheRequest.class);
        long tableNativePtr = table.getNativePtr();
        CacheRequestColumnInfo columnInfo = (CacheRequestColumnInfo) realm.getSchema().getColumnInfo(CacheRequest.class);
        long pkColumnIndex = columnInfo.requestIdIndex;
        Object primaryKeyValue = object.realmGet$mRequestId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mRequestId());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mRequestId());
        }
        cache.put(object, rowIndex);
        String realmGet$mResponseRequest = object.realmGet$mResponseRequest();
        if (realmGet$mResponseRequest != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.responseRequestIndex, rowIndex, realmGet$mResponseRequest, false);
        } else {
            // The null is written explicitly so that a reused row loses its old value; insert can
            // skip this because its rows are always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.responseRequestIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of the single-object upsert, sharing one table lookup and skipping objects
     * already in the map.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(CacheRequest.class);
        long tableNativePtr = table.getNativePtr();
        CacheRequestColumnInfo columnInfo = (CacheRequestColumnInfo) realm.getSchema().getColumnInfo(CacheRequest.class);
        long pkColumnIndex = columnInfo.requestIdIndex;
        CacheRequest object = null;
        while (objects.hasNext()) {
            object = (CacheRequest) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            Object primaryKeyValue = object.realmGet$mRequestId();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$mRequestId());
            // A key with no row gets a new one and a found key reuses its row; either way the
            // string column is then set or cleared.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$mRequestId());
            }
            cache.put(object, rowIndex);
            String realmGet$mResponseRequest = object.realmGet$mResponseRequest();
            if (realmGet$mResponseRequest != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.responseRequestIndex, rowIndex, realmGet$mResponseRequest, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.responseRequestIndex, rowIndex, false);
            }
        }
    }

    public static com_zensavo_dralalor_data_model_CacheRequestRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The constructor picks up this per-thread context through realm$injectObjectContext;
        // clearing it afterwards keeps it from reaching the next construction on this thread.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CacheRequest.class), false, Collections.<String>emptyList());
        com_zensavo_dralalor_data_model_CacheRequestRealmProxy obj = new com_zensavo_dralalor_data_model_CacheRequestRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static CacheRequest copyOrUpdate(Realm realm, CacheRequestColumnInfo columnInfo,
                                            CacheRequest object, boolean update,
                                            Map<RealmModel,RealmObjectProxy> cache,
                                            Set<ImportFlag> flags) {
        // Objects managed on another thread are rejected and those from a realm with the same path
        // are returned unchanged; frozen, unmanaged or other-path objects go on to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache ties each source object to its managed copy, so an object met twice in one
        // call maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CacheRequest) cachedRealmObject;
        }

        com_zensavo_dralalor_data_model_CacheRequestRealmProxy realmObject = null;

        // With update set, a key that has no matching row falls back to copy; a match is wrapped
        // in a proxy and cached before update writes the new values into it.
        if (update) {
            final Table table = realm.getSchema().getTable(CacheRequest.class);
            long pkColumnIndex = columnInfo.requestIdIndex;
            long rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnIndex, object.realmGet$mRequestId());
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_zensavo_dralalor_data_model_CacheRequestRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (update)
            ? update(realm, columnInfo, realmObject, object, cache, flags)
            : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static CacheRequest copy(Realm realm, CacheRequestColumnInfo columnInfo,
                                    CacheRequest newObject, boolean update,
                                    Map<RealmModel, RealmObjectProxy> cache,
                                    Set<ImportFlag> flags) {
        // An earlier copy of the same source object is returned if the cache has one.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CacheRequest) cachedRealmObject;
        }
        Table table = realm.getSchema().getTable(CacheRequest.class);
        // The builder gathers every value and writes them when createNewObject creates the row,
        // which newProxyInstance then wraps and the cache records.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.requestIdIndex, newObject.realmGet$mRequestId());
        builder.addString(columnInfo.responseRequestIndex, newObject.realmGet$mResponseRequest());
        com_zensavo_dralalor_data_model_CacheRequestRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    public static CacheRequest update(Realm realm, CacheRequestColumnInfo columnInfo,
                                      CacheRequest realmObject, CacheRequest newObject,
                                      Map<RealmModel, RealmObjectProxy> cache,
                                      Set<ImportFlag> flags) {
        Table table = realm.getSchema().getTable(CacheRequest.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Every column, the unchanged key included, is rewritten from newObject, so a null
        // response clears the stored one.
        builder.addInteger(columnInfo.requestIdIndex, newObject.realmGet$mRequestId());
        builder.addString(columnInfo.responseRequestIndex, newObject.realmGet$mResponseRequest());
        // Writes the gathered values to the row with the matching key; the returned proxy already
        // points at that row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for a null input; otherwise yields an unmanaged CacheRequest
     * filled from the managed one.
     */
    public static CacheRequest createDetachedCopy(CacheRequest realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // For each source object the cache keeps the copy and the shallowest depth at which it was
        // filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CacheRequest unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CacheRequest();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a copy first made at depth 2 is returned as is when reached again at depth
            // 3, but when reached at depth 1 its fields are refilled and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (CacheRequest) cachedObject.object;
            }
            unmanagedObject = (CacheRequest) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_dralalor_data_model_CacheRequestRealmProxyInterface unmanagedCopy = (com_zensavo_dralalor_data_model_CacheRequestRealmProxyInterface) unmanagedObject;
        com_zensavo_dralalor_data_model_CacheRequestRealmProxyInterface realmSource = (com_zensavo_dralalor_data_model_CacheRequestRealmProxyInterface) realmObject;
        // The copy is a plain CacheRequest, not this proxy, so the key setter used here is not the
        // one that throws after construction.
        unmanagedCopy.realmSet$mRequestId(realmSource.realmGet$mRequestId());
        unmanagedCopy.realmSet$mResponseRequest(realmSource.realmGet$mResponseRequest());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed realm yields the fixed text instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: CacheRequest = proxy[{mRequestId:5},{mResponseRequest:null}].
        StringBuilder stringBuilder = new StringBuilder("CacheRequest = proxy[");
        stringBuilder.append("{mRequestId:");
        stringBuilder.append(realmGet$mRequestId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mResponseRequest:");
        stringBuilder.append(realmGet$mResponseRequest() != null ? realmGet$mResponseRequest() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes where the object lives, not its contents, so proxies of one row hash alike
        // whatever their field values.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its two halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_dralalor_data_model_CacheRequestRealmProxy aCacheRequest = (com_zensavo_dralalor_data_model_CacheRequestRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aCacheRequest.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 =otherRealm.getPath();
        // Equal only for the same realm path, frozen state, version, table and object key, so two
        // frozen copies of one row taken at different versions are not equal.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCacheRequest.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aCacheRequest.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
