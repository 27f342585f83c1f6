/*
 * Maps CacheMetaData objects onto rows of the CacheMetaData table in a Realm, which has four
 * columns: a string primary key, a nullable string key, and the required longs id and
 * creationDate. A proxy binds to its row in realm$injectObjectContext, which reads the
 * thread-local object context. newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject
 * fill that context just before construction and clear it right after. The getters and setters
 * then reach the row through the column keys in CacheMetaDataColumnInfo. Static entry points bring
 * data in from JSON objects, JSON streams and unmanaged objects, and createDetachedCopy goes the
 * other way, producing unmanaged copies.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modrxcache.integration.data.local.CacheMetaData;

import app.realm.util.GeneralUtils;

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
 * Realm proxy that connects {@link CacheMetaData} to its data in the Realm file.
 */
public class com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy extends CacheMetaData
    implements RealmObjectProxy, com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface {

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this object's table, taken from the object context when the proxy is bound;
     * every accessor indexes the row through them.
     */
    private CacheMetaDataColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the bound row and the construction flags; it stays null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<CacheMetaData> proxyState;

    /**
     * proxyState must already be set when this runs, otherwise the call below throws a
     * NullPointerException; clearing the under-construction flag makes later setter calls write
     * through the checked row path instead of being dropped or routed by object key.
     */
    public com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the
     * thread-local context. The early return keeps a second call from replacing state that is
     * already bound.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is filled only for the duration of a construction, so this must run while
        // the caller still holds it; otherwise there is no row to bind.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CacheMetaDataColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<CacheMetaData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the row is read, so an access on a closed Realm or from the wrong
     * thread fails in the Realm library rather than reading stale native data.
     */
    @Override
    public String realmGet$primaryKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.primaryKeyIndex);
    }

    @Override
    public void realmSet$primaryKey(String value) {
        // When proxyState.isUnderConstruction() is set the call is silently ignored. Otherwise it always throws,
        // because a primary key value is fixed once the row exists.
        if (proxyState.isUnderConstruction()) {
            // Primary key is not allowed to be changed in Realms.
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keyIndex);
    }

    @Override
    public void realmSet$key(String value) {
        if (proxyState.isUnderConstruction()) {
            // While proxyState.isUnderConstruction() is set, writes are dropped unless proxyState.getAcceptDefaultValue$realm() is also set. Only
            // then do they go straight to the table row by object key.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            // key is nullable in the schema, so a null value is stored as a real null in the
            // column rather than being rejected.
            if (value == null) {
                row.getTable().setNull(columnInfo.keyIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.keyIndex, row.getObjectKey(), value);
            }
        } else {
            // Outside construction, writes go through the checked row after the same validity
            // check the getters use.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.keyIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.keyIndex, (String) value);
            }
        }
    }

    @Override
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Same construction handling as realmSet$key, but the long cannot be null, so there is no null
     * branch.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.idIndex, (long) value);
        }
    }

    @Override
    public long realmGet$creationDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.creationDateIndex);
    }

    /**
     * Mirrors realmSet$id for the creationDate column.
     */
    @Override
    public void realmSet$creationDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.creationDateIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.creationDateIndex, (long) value);
        }
    }

    /**
     * The third boolean of addPersistedProperty marks a required (non-null) column, so id and
     * creationDate are required and key stays nullable; this matches the null checks in both JSON
     * importers.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 4 sizes the builder for the four properties added below and must change if a
        // property is added or removed.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CacheMetaData", 4);
        // Only this property has the primary-key flag set, and createRowWithPrimaryKey and the
        // lookups below use its column.
        builder.addPersistedProperty("",
                "primaryKey",
                RealmFieldType.STRING,
                true, false, false);
        builder.addPersistedProperty("",
                "key",
                RealmFieldType.STRING,
                false, false, false);
        builder.addPersistedProperty("",
                "id",
                RealmFieldType.INTEGER,
                false, false, true);
        builder.addPersistedProperty("",
                "creationDate",
                RealmFieldType.INTEGER,
                false, false, true);
        return builder.build();
    }

    /**
     * Looks up each property by name in the live schema and stores the resulting column key, so
     * accessors work no matter where the columns sit in the table.
     */
    public static CacheMetaDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // The count 4 must match the number of addColumnDetails calls that follow.
        CacheMetaDataColumnInfo columnInfo = new CacheMetaDataColumnInfo(4, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheMetaData");
        columnInfo.primaryKeyIndex = columnInfo.addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
        columnInfo.keyIndex = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
        columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.creationDateIndex = columnInfo.addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
        return columnInfo;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static String getSimpleClassName() {
        return "CacheMetaData";
    }

    /**
     * Copies fields from a JSONObject into a managed object. When update is set and a row with the
     * same primaryKey exists, that row is reused; otherwise a new row is created. Fields absent
     * from the JSON are left untouched. For example, with update true, {"primaryKey":"a","id":5}
     * on an existing row "a" changes only id, and key and creationDate keep their values.
     */
    @SuppressWarnings("cast")
    public static CacheMetaData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy obj = null;
        // Reuse is attempted only when update is requested; without it a duplicate key is left to
        // createObjectInternal to handle.
        if (update) {
            Table table = realm.getSchema().getTable(CacheMetaData.class);
            RealmSchema schema = realm.getSchema();
            CacheMetaDataColumnInfo pkColumnInfo = (CacheMetaDataColumnInfo) schema.getColumnInfo(CacheMetaData.class);
            long pkColumnIndex = pkColumnInfo.primaryKeyIndex;
            long rowIndex = -1L;
            // A JSON null primary key is looked up as a null cell, because the primary key column
            // is a nullable string.
            if (json.isNull("primaryKey")) {
                rowIndex = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("primaryKey"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The found row is placed in the thread-local context so the constructor on
                    // the next line binds to it; the finally block clears the context even if
                    // construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), schema.getColumnInfo(CacheMetaData.class), false, Collections.<String> emptyList());
                    obj = new com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched, so a new row is created carrying the
        // primary key from the JSON.
        if (obj == null) {
            if (json.has("primaryKey")) {
                if (json.isNull("primaryKey")) {
                    obj = (com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy) realm.createObjectInternal(CacheMetaData.class,
                        null, excludeFields);
                } else {
                    obj = (com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy) realm.createObjectInternal(CacheMetaData.class,
                        json.getString("primaryKey"), excludeFields);
                }
            } else {
                // The primaryKey field is mandatory here even though its value may be null:
                // {"primaryKey":null} creates a row, but {} is rejected.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
        }
        // has() is checked before isNull() so that a missing key leaves the column alone while an
        // explicit null clears it.
        if (json.has("key")) {
            if (json.isNull("key")) {
                ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) obj).realmSet$key(null);
            } else {
                ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) obj).realmSet$key((String) json.getString("key"));
            }
        }
        // Required long column: an explicit JSON null is rejected instead of being stored as 0.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) obj).realmSet$id((long) json.getLong("id"));
            }
        }
        if (json.has("creationDate")) {
            if (json.isNull("creationDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creationDate' to null.");
            } else {
                ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) obj).realmSet$creationDate((long) json.getLong("creationDate"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a plain CacheMetaData and then saves it with
     * copyToRealmOrUpdate, so an existing row with the same primary key is overwritten rather than
     * duplicated.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CacheMetaData createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Built unmanaged, so the setters below only fill the object in memory; nothing reaches
        // the Realm until the final copy.
        final CacheMetaData obj = new CacheMetaData();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("primaryKey")) {
                // A JSON null must be consumed with skipValue before the field is set to null,
                // otherwise the reader stays on that token.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) obj).realmSet$primaryKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) obj).realmSet$primaryKey(null);
                }
                // The flag is set for both null and non-null values, so only a missing name
                // triggers the exception after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) obj).realmSet$key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) obj).realmSet$key(null);
                }
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
                } else {
                    throw GeneralUtils.nullValueException(reader, "Trying to set non-nullable field 'id' to null.");
                }
            } else if (name.equals("creationDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) obj).realmSet$creationDate((long) reader.nextLong());
                } else {
                    throw GeneralUtils.nullValueException(reader, "Trying to set non-nullable field 'creationDate' to null.");
                }
            } else {
                // Unknown names are skipped, value and all, so extra JSON fields do not break the
                // import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, because the names may appear in any
        // order.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        // copyToRealmOrUpdate needs the primary key, which is why the check above runs before this
        // call.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns a managed CacheMetaData for object. An unfrozen proxy already in this Realm is
     * returned as is. Otherwise the cache is consulted, then, when update is set, the primary key
     * is looked up to choose between update on the found row and copy into a new one. For example,
     * with update true and key "a" already stored, the existing row is overwritten; with key "b"
     * absent, a new row is made.
     */
    public static CacheMetaData copyOrUpdate(Realm realm, CacheMetaDataColumnInfo columnInfo, CacheMetaData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are always copied, since they cannot be returned
        // as live objects of this Realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState realmObjectProxyState = proxy.realmGet$proxyState();
            BaseRealm baseRealm = realmObjectProxyState.getRealm$realm();
            if (baseRealm != null) {
                // An object bound to another thread's Realm cannot be read here, so it is rejected
                // before any of its fields are touched.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives in this Realm, so it is
                // returned without copying.
                if (baseRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one copy operation, so an
        // object reached twice yields the same managed instance.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (CacheMetaData) cachedRealmObject;
        } else {
            CacheMetaData realmObject = null;
            boolean canUpdate = update;
            // canUpdate starts equal to update and is turned off when no row has the primary key,
            // which sends the object down the copy path.
            if (canUpdate) {
                Table table = realm.getSchema().getTable(CacheMetaData.class);
                long pkColumnIndex = columnInfo.primaryKeyIndex;
                long rowIndex = -1L;
                String primaryKeyValue = ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The existing row is bound through the context so the new proxy wraps it;
                        // it is cached before update runs so later references reuse it.
                        context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        context.clear();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from all four values of newObject, including the primary key, wraps it in
     * a proxy and caches it under newObject. A cache hit returns the earlier result without
     * writing.
     */
    public static CacheMetaData copy(Realm realm, CacheMetaDataColumnInfo columnInfo, CacheMetaData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CacheMetaData) cachedRealmObject;
        } else {
            Table table = realm.getSchema().getTable(CacheMetaData.class);
            // flags are passed to the builder, which decides how the values are written.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.primaryKeyIndex, ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) newObject).realmGet$primaryKey());
            builder.addString(columnInfo.keyIndex, ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) newObject).realmGet$key());
            builder.addInteger(columnInfo.idIndex, ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) newObject).realmGet$id());
            builder.addInteger(columnInfo.creationDateIndex, ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) newObject).realmGet$creationDate());
            // The builder creates the row in one step, and newProxyInstance binds a proxy to it
            // through the object context.
            com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Writes object as a new row straight to the native table and returns its object key, without
     * creating a proxy. An unfrozen proxy already in this Realm only has its existing key
     * returned. A primary key that already exists makes throwDuplicatePrimaryKeyException throw,
     * so this never overwrites.
     */
    public static long insert(Realm realm, CacheMetaData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy pObj = (RealmObjectProxy) object;
            ProxyState realmObjectProxyState = pObj.realmGet$proxyState();
            if (realmObjectProxyState.getRealm$realm() != null && realmObjectProxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxyState.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(CacheMetaData.class);
        long tableNativePtr = table.getNativePtr();
        CacheMetaDataColumnInfo columnInfo = (CacheMetaDataColumnInfo) realm.getSchema().getColumnInfo(CacheMetaData.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        String primaryKeyValue = ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) object).realmGet$primaryKey();
        long rowIndex = -1L;
        // A null primary key is searched as a null cell, and createRowWithPrimaryKey below may
        // then store a null key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the columns are filled, so the cache already holds it while the
        // remaining fields are written.
        cache.put(object, rowIndex);
        String realmGet$key = ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) object).realmGet$key();
        // For a new row a null key is simply not written, unlike insertOrUpdate, which must clear
        // an older value.
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) object).realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.creationDateIndex, rowIndex, ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) object).realmGet$creationDate(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert that shares one table lookup across the iterator. Nothing is returned;
     * each object's object key is left in cache, and objects already in cache are skipped, so a
     * repeated object is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(CacheMetaData.class);
        long tableNativePtr = table.getNativePtr();
        CacheMetaDataColumnInfo columnInfo = (CacheMetaDataColumnInfo) realm.getSchema().getColumnInfo(CacheMetaData.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        CacheMetaData object = null;
        while (objects.hasNext()) {
            object = (CacheMetaData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy pObj = (RealmObjectProxy) object;
                    ProxyState realmObjectProxyState = pObj.realmGet$proxyState();
                    // A managed object from this Realm is recorded with its current key and not
                    // written again.
                    if (realmObjectProxyState.getRealm$realm() != null && realmObjectProxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxyState.getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) object).realmGet$primaryKey();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$key = ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) object).realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) object).realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.creationDateIndex, rowIndex, ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) object).realmGet$creationDate(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same primary key is overwritten instead of causing
     * an error. Returns the object key of the row written, or of the existing row for an unfrozen
     * proxy already in this Realm.
     */
    public static long insertOrUpdate(Realm realm, CacheMetaData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy pObj = (RealmObjectProxy) object;
            ProxyState realmObjectProxyState = pObj.realmGet$proxyState();
            if (realmObjectProxyState.getRealm$realm() != null && realmObjectProxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxyState.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(CacheMetaData.class);
        long nativePtr = table.getNativePtr();
        CacheMetaDataColumnInfo columnInfo = (CacheMetaDataColumnInfo) realm.getSchema().getColumnInfo(CacheMetaData.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        String primaryKeyValue = ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) object).realmGet$primaryKey();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is created only when the lookup fails; otherwise the found row is reused and
        // every column below is overwritten.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$key = ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) object).realmGet$key();
        // A null key is written explicitly because the reused row may hold an older non-null value
        // that must be cleared.
        if (realmGet$key != null) {
            Table.nativeSetString(nativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.keyIndex, rowIndex, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.idIndex, rowIndex, ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) object).realmGet$id(), false);
        Table.nativeSetLong(nativePtr, columnInfo.creationDateIndex, rowIndex, ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) object).realmGet$creationDate(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; each object's object key ends up in cache, and objects already
     * in cache are not written again.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(CacheMetaData.class);
        long tableNativePtr = table.getNativePtr();
        CacheMetaDataColumnInfo columnInfo = (CacheMetaDataColumnInfo) realm.getSchema().getColumnInfo(CacheMetaData.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        CacheMetaData object = null;
        while (objects.hasNext()) {
            object = (CacheMetaData) objects.next();
            // Checking the cache first also keeps one object that appears twice in the iterator
            // from being written twice.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy pObj = (RealmObjectProxy) object;
                    ProxyState realmObjectProxyState = pObj.realmGet$proxyState();
                    if (realmObjectProxyState.getRealm$realm() != null && realmObjectProxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxyState.getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) object).realmGet$primaryKey();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$key = ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) object).realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) object).realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.creationDateIndex, rowIndex, ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) object).realmGet$creationDate(), false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged CacheMetaData, limited to maxDepth. For
     * example, with maxDepth 0 a call at curDepth 0 copies and a call at curDepth 1 returns null.
     * The cache records the shallowest depth at which each source was copied.
     */
    public static CacheMetaData createDetachedCopy(CacheMetaData realmObject, int curDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit or for a null source there is nothing to copy, and null is
        // returned.
        if (curDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CacheMetaData unmanagedObject;
        // A cached copy made at the same or a smaller depth is reused. One made deeper, say
        // minDepth 2 now reached at depth 1, is refilled in place and its minDepth lowered to 1.
        if (cachedObject == null) {
            unmanagedObject = new CacheMetaData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(curDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (curDepth >= cachedObject.minDepth) {
                return (CacheMetaData) cachedObject.object;
            } else {
                unmanagedObject = (CacheMetaData) cachedObject.object;
                cachedObject.minDepth = curDepth; // Reset depth on re-used object.
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) unmanagedObject).realmSet$primaryKey(((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) realmObject).realmGet$primaryKey());
        ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) unmanagedObject).realmSet$key(((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) realmObject).realmGet$key());
        ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) unmanagedObject).realmSet$id(((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) realmObject).realmGet$id());
        ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) unmanagedObject).realmSet$creationDate(((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) realmObject).realmGet$creationDate());
        return unmanagedObject;
    }

    /**
     * Wraps row in a new proxy by placing realm, row and column info in the thread-local context,
     * which the proxy reads in realm$injectObjectContext while it is constructed.
     */
    public static com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CacheMetaData.class), false, Collections.<String> emptyList());
        com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy obj = new com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy();
        // Clearing the context right after construction keeps a later construction from binding to
        // this row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Writes every value of newObject, primary key included, onto the row that matches that
     * primary key, and returns realmObject, the proxy that copyOrUpdate already bound to that row.
     */
    public static CacheMetaData update(Realm realm, CacheMetaDataColumnInfo columnInfo, CacheMetaData realmObject, CacheMetaData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getSchema().getTable(CacheMetaData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.primaryKeyIndex, ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) newObject).realmGet$primaryKey());
        builder.addString(columnInfo.keyIndex, ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) newObject).realmGet$key());
        builder.addInteger(columnInfo.idIndex, ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) newObject).realmGet$id());
        builder.addInteger(columnInfo.creationDateIndex, ((com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxyInterface) newObject).realmGet$creationDate());
        // This is the step that writes the collected values; before it the builder has only
        // gathered them.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Renders the bound row. For example, primaryKey "a", no key, id 5 and creationDate 0 give
     * CacheMetaData = proxy[{primaryKey:a},{key:null},{id:5},{creationDate:0}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so that a deleted row or closed Realm gives a fixed text instead of an
        // exception from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CacheMetaData = proxy[");
        stringBuilder.append("{primaryKey:");
        stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creationDate:");
        stringBuilder.append(realmGet$creationDate());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key with the usual 17/31 scheme. It leaves
     * out the version and frozen state that equals compares, so objects that are equal still hash
     * alike.
     */
    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 0x100000002 gives 2 ^ 1 = 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same object key in the same table of the same
     * Realm file, seen at the same version and with the same frozen state.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy aCacheMetaData = (com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy)o;

        BaseRealm otherRealm = aCacheMetaData.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen and a live view of the same row are kept distinct.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different version IDs mean the two proxies may see different data, so they are treated
        // as unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCacheMetaData.proxyState.getRow$realm().getTable().getName();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aCacheMetaData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the column key of each CacheMetaData property, filled by createColumnInfo from the
     * live schema.
     */
    public static final class CacheMetaDataColumnInfo extends ColumnInfo {
        public long primaryKeyIndex;
        public long keyIndex;
        public long idIndex;
        public long creationDateIndex;

        /**
         * Overwrites all four keys in dst with those in src; both arguments must be
         * CacheMetaDataColumnInfo, or the casts throw.
         */
        @Override
        public final void copy(ColumnInfo columnInfoSrc, ColumnInfo columnInfoDest) {
            final CacheMetaDataColumnInfo src = (CacheMetaDataColumnInfo) columnInfoSrc;
            final CacheMetaDataColumnInfo dst = (CacheMetaDataColumnInfo) columnInfoDest;
            dst.primaryKeyIndex = src.primaryKeyIndex;
            dst.keyIndex = src.keyIndex;
            dst.idIndex = src.idIndex;
            dst.creationDateIndex = src.creationDateIndex;
        }

        /**
         * columnsCount and validColumn are passed to ColumnInfo unchanged; createColumnInfo uses 4
         * and true.
         */
        public CacheMetaDataColumnInfo(int columnsCount, boolean validColumn) {
            super(columnsCount, validColumn);
        }
    }

    public static final class ClassNameHelper {}

}
