/*
 * Backs ApplianceFamily objects with a Realm table row that holds three string columns: id, name
 * and resourceUri. The column keys are resolved from the schema into ApplianceFamilyColumnInfo.
 * The getters and setters use those keys to read and write the row held in a ProxyState, which is
 * filled from the thread-local BaseRealm.objectContext. The static helpers move data in both
 * directions: insert and insertOrUpdate write plain objects into new rows, copy and copyOrUpdate
 * build managed copies, the JSON methods parse input into new objects, and createDetachedCopy
 * pulls values back out into unmanaged objects. The schema description and createColumnInfo name
 * the same three columns, and the accessors depend on both.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceFamily;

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
 * Subclass of ApplianceFamily whose realmGet$ and realmSet$ overrides work only on the row held in
 * proxyState, never on inherited fields, so an instance is usable only after
 * realm$injectObjectContext has filled that state.
 */
@SuppressWarnings("all")
public class com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxy extends ApplianceFamily
    implements RealmObjectProxy, com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface {

    /**
     * Holds the keys of the three columns; getters, setters, insert helpers and copy pass them to
     * Row, Table and OsObjectBuilder calls, and createColumnInfo fills them from the schema.
     */
    public static final class ApplianceFamilyColumnInfo extends ColumnInfo {
        public long idIndex;
        public long nameIndex;
        public long resourceUriIndex;

        /**
         * createColumnInfo passes 3 for columnCount, which matches the three addColumnDetails
         * calls made on the result.
         */
        public ApplianceFamilyColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies all three keys from src into dst; both arguments must be
         * ApplianceFamilyColumnInfo or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final ApplianceFamilyColumnInfo srcInfo = (ApplianceFamilyColumnInfo) src;
            final ApplianceFamilyColumnInfo dstInfo = (ApplianceFamilyColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.resourceUriIndex = srcInfo.resourceUriIndex;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences
     * both, and hashCode and equals dereference proxyState.
     */
    private ApplianceFamilyColumnInfo columnInfo;
    private ProxyState<ApplianceFamily> proxyState;

    public com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxy() {
        // Marks construction as finished; from then on the setters leave the direct table-write
        // branch and take the branch that checks the realm first.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields out of the
     * thread-local context that newProxyInstance sets just before constructing; the early return
     * keeps the first state if the method is called again.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ApplianceFamilyColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<ApplianceFamily>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Calls checkIfValid before every read, so a read fails before touching the row once the realm
     * is no longer valid; a null column is returned as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    public void realmSet$id(String value) {
        // When proxyState.isUnderConstruction() is set, a write goes straight to the table by column and object key.
        // If proxyState.getAcceptDefaultValue$realm() is not set, the value is dropped without error.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // This branch writes through the table by object key and does not call checkIfValid.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.idIndex, row.getObjectKey(), value);
            }

        } else {
            // This path runs proxyState.getRealm$realm().checkIfValid() before touching the row, the same call every getter
            // makes first. Null clears the column; any other string replaces it.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.idIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.idIndex, value);
            }
        }
    }

    /**
     * Same validity check and row read as realmGet$id, against the name column.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Uses the same two branches as realmSet$id: during construction it writes directly to the
     * table, or drops the value when defaults are not accepted; afterwards it writes to the row
     * after checkIfValid.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value);
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
            }
        }
    }

    /**
     * Same validity check and row read as realmGet$id, against the resourceUri column.
     */
    @SuppressWarnings("cast")
    public String realmGet$resourceUri() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.resourceUriIndex);
    }

    /**
     * Mirrors realmSet$id for the resourceUri column, including silently dropping the value during
     * construction when defaults are not accepted.
     */
    public void realmSet$resourceUri(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resourceUriIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.resourceUriIndex, row.getObjectKey(), value);
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.resourceUriIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.resourceUriIndex, value);
            }
        }
    }

    /**
     * Writes a plain object into a new row and returns its object key. A non-frozen proxy whose
     * realm has the same path is already stored, so its existing key is returned and nothing is
     * written. The cache is written but not read here, so calling this twice with one plain object
     * creates two rows.
     */
    public static long insert(Realm realm, ApplianceFamily object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        final Table table = realm.getSchema().getTable(ApplianceFamily.class);
        final long tableNativePtr = table.getNativePtr();
        final ApplianceFamilyColumnInfo columnInfo = (ApplianceFamilyColumnInfo) realm.getSchema().getColumnInfo(ApplianceFamily.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) object).realmGet$id();
        // A null field is skipped, so the new row's column keeps whatever value createRow gave it;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
        }
        String realmGet$name = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        }
        String realmGet$resourceUri = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) object).realmGet$resourceUri();
        if (realmGet$resourceUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, objKey, realmGet$resourceUri, false);
        }
        return objKey;
    }

    /**
     * Looks up the table, native pointer and column info once for the whole iterator. An object
     * already in cache is skipped, so an object repeated in the iterator gets only one row. A
     * same-realm proxy is recorded under its existing key, and any other object gets a new row
     * filled as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final Table table = realm.getSchema().getTable(ApplianceFamily.class);
        final long tableNativePtr = table.getNativePtr();
        final ApplianceFamilyColumnInfo columnInfo = (ApplianceFamilyColumnInfo) realm.getSchema().getColumnInfo(ApplianceFamily.class);
        ApplianceFamily object = null;
        while (objects.hasNext()) {
            object = (ApplianceFamily) objects.next();
            if(!cache.containsKey(object)) {
                // continue leaves the proxy's own row untouched; only its key is recorded in
                // cache.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$id = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
                }
                String realmGet$name = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
                }
                String realmGet$resourceUri = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) object).realmGet$resourceUri();
                if (realmGet$resourceUri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, objKey, realmGet$resourceUri, false);
                }
            }
        }
    }

    /**
     * Follows the same flow as insert, except that a null field is written as an explicit null
     * instead of being skipped. A plain object always gets a new row here, because no existing row
     * is looked up.
     */
    public static long insertOrUpdate(Realm realm, ApplianceFamily object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        final Table table = realm.getSchema().getTable(ApplianceFamily.class);
        final long tableNativePtr = table.getNativePtr();
        final ApplianceFamilyColumnInfo columnInfo = (ApplianceFamilyColumnInfo) realm.getSchema().getColumnInfo(ApplianceFamily.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, objKey, false);
        }
        String realmGet$name = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
        }
        String realmGet$resourceUri = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) object).realmGet$resourceUri();
        if (realmGet$resourceUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, objKey, realmGet$resourceUri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resourceUriIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: it uses the cache and same-realm proxy checks of the batch
     * insert, and writes each null field explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final Table table = realm.getSchema().getTable(ApplianceFamily.class);
        final long tableNativePtr = table.getNativePtr();
        final ApplianceFamilyColumnInfo columnInfo = (ApplianceFamilyColumnInfo) realm.getSchema().getColumnInfo(ApplianceFamily.class);
        ApplianceFamily object = null;
        while (objects.hasNext()) {
            object = (ApplianceFamily) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$id = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, objKey, false);
                }
                String realmGet$name = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
                }
                String realmGet$resourceUri = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) object).realmGet$resourceUri();
                if (realmGet$resourceUri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, objKey, realmGet$resourceUri, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.resourceUriIndex, objKey, false);
                }
            }
        }
    }

    /**
     * Wraps an existing row in a proxy. The thread-local context is set first because
     * realm$injectObjectContext reads it. acceptDefaultValue is false, so setter calls made while
     * the proxy is under construction are dropped and the stored row values stay as they are.
     * clear() afterwards keeps a later construction on this thread from picking up this row.
     */
    public static com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        ColumnInfo columnInfo = realm.getSchema().getColumnInfo(ApplianceFamily.class);
        objectContext.set(realm, row, columnInfo, false, Collections.<String>emptyList());
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxy obj = new com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Creates a new managed object with createObjectInternal, then sets only the keys present in
     * json. A JSON null clears the column, and any other value is read with getString. A key
     * absent from json leaves that column as the new row had it, and keys other than the three are
     * ignored. Example: {"id":"7","name":null} sets id to "7", sets name to null and leaves
     * resourceUri unchanged.
     */
    public static ApplianceFamily createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        ApplianceFamily obj = realm.createObjectInternal(ApplianceFamily.class, excludeFields);
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("resourceUri")) {
            if (json.isNull("resourceUri")) {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) obj).realmSet$resourceUri(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) obj).realmSet$resourceUri((String) json.getString("resourceUri"));
            }
        }
        return obj;
    }

    /**
     * obj is a plain ApplianceFamily, not a proxy, so values are collected in memory and stored
     * only by the final realm.copyToRealm call. Names other than the three are skipped with
     * skipValue. A null value must also be consumed with skipValue, because the next nextName call
     * throws while a value token is still pending.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static ApplianceFamily createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        ApplianceFamily obj = new ApplianceFamily();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("resourceUri")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) obj).realmSet$resourceUri(null);
                } else {
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) obj).realmSet$resourceUri((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        // endObject expects every name/value pair to be consumed, and the loop does this by
        // reading or skipping every value.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * A proxy from a realm on another thread is rejected with IllegalArgumentException, and a
     * proxy from a realm with the same path is returned as it is. Any other object is looked up in
     * cache, and only a cache miss reaches copy. Frozen objects skip the proxy checks entirely and
     * go straight to the cache lookup.
     */
    public static ApplianceFamily copyOrUpdate(Realm realm, ApplianceFamilyColumnInfo columnInfo, ApplianceFamily object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApplianceFamily) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Adds the three strings to an OsObjectBuilder, which creates the row in one step, and wraps
     * that row with newProxyInstance. The result is cached under the source object, so a second
     * reference to the same source within one operation maps to the same managed copy.
     */
    public static ApplianceFamily copy(Realm realm, ApplianceFamilyColumnInfo columnInfo, ApplianceFamily newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApplianceFamily) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(ApplianceFamily.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.idIndex, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.nameIndex, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) newObject).realmGet$name());
        builder.addString(columnInfo.resourceUriIndex, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) newObject).realmGet$resourceUri());

        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Depth-limited copy from a managed object to an unmanaged one. Example: with maxDepth 1, a
     * call at currentDepth 2 returns null. An object cached at minDepth 3 and met again at depth 1
     * has its minDepth lowered to 1 and its three strings copied into the cached copy again.
     * Meeting it again at depth 3 or deeper returns the cached copy unchanged.
     */
    public static ApplianceFamily createDetachedCopy(ApplianceFamily realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        CacheData<RealmModel> cachedObject = (CacheData<RealmModel>) cache.get(realmObject);
        ApplianceFamily unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ApplianceFamily();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ApplianceFamily) cachedObject.object;
            } else {
                unmanagedObject = (ApplianceFamily) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // The source's realmGet$ calls read its row, so each one runs the validity check on the
        // source's realm.
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface unmanagedCopy = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) unmanagedObject;
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface realmSource = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) unmanagedCopy).realmSet$id(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) realmSource).realmGet$id());
        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) unmanagedCopy).realmSet$name(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) realmSource).realmGet$name());
        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) unmanagedCopy).realmSet$resourceUri(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxyInterface) realmSource).realmGet$resourceUri());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one that was deleted or belongs to a closed realm, returns
        // fixed text instead of reading the row, a read whose validity check would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For id "a1", name null and resourceUri "r" the result is ApplianceFamily =
        // proxy[{id:a1},{name:null},{resourceUri:r}]; a null column and the string "null" print
        // the same way.
        StringBuilder stringBuilder = new StringBuilder("ApplianceFamily = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resourceUri:");
        stringBuilder.append(realmGet$resourceUri() != null ? realmGet$resourceUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key, which are three of the five things equals
     * compares, so equal proxies always get the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: for key 0x100000002 the XOR gives 0x100000003, and
        // the int cast keeps 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key, in tables with the same
     * name, in realms with the same path, the same frozen state and the same version ID. Because
     * getClass must match, a plain ApplianceFamily never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxy aApplianceFamily = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aApplianceFamily.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Because version IDs are compared, two proxies for one row that come from realms at
        // different versions compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aApplianceFamily.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aApplianceFamily.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the one schema description built when the class is initialized, so every call gets
     * the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }
    private static final String NO_ALIAS = "";
    /**
     * The same literal names the class in createExpectedObjectSchemaInfo and in the
     * createColumnInfo lookup, and the three must stay in step.
     */
    public static String getSimpleClassName() {
        return "ApplianceFamily";
    }

    /**
     * Declares three STRING properties with every boolean flag false. The 3 passed to the Builder
     * matches the three addPersistedProperty calls, and the property names must match the names
     * createColumnInfo looks up.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ApplianceFamily", 3);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "resourceUri", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Resolves each key by name from the object schema registered as ApplianceFamily, so the keys
     * follow the stored schema rather than the order of declarations in this class.
     */
    public static ApplianceFamilyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        ApplianceFamilyColumnInfo columnInfo = new ApplianceFamilyColumnInfo(3, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ApplianceFamily");
        columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.nameIndex = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
        columnInfo.resourceUriIndex = columnInfo.addColumnDetails("resourceUri", "resourceUri", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Built once during static initialization, from literals and a compile-time constant only, and
     * then shared by every getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static final class ClassNameHelper {}
}
