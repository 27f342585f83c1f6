/*
 * Maps the three stored fields applianceId, productId and timestamp between plain model objects
 * and rows of the Realm table "IotApplianceProductIdMatching". A proxy instance is bound to one
 * row through realm$injectObjectContext, which reads the thread-wide object context set by
 * newProxyInstance, copyOrUpdate or createOrUpdateUsingJsonObject, and its accessors then read and
 * write that row directly. The static helpers import data from JSON or from unmanaged objects
 * (copy/update, insert/insertOrUpdate) and export rows back into unmanaged objects
 * (createDetachedCopy). Every lookup and duplicate check goes through applianceId, the primary
 * key, and its column key comes from a IotApplianceProductIdMatchingColumnInfo built by
 * createColumnInfo.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.IotApplianceProductIdMatching;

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

/**
 * Proxy that inherits from its model class and overrides all accessors so that
 * they operate directly on the underlying Realm data. A number of helper
 * methods for managing the proxy are included as well.
 */
public class com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxy
    extends IotApplianceProductIdMatching
    implements RealmObjectProxy, com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface {

    /**
     * Holds the column keys of the three fields for one schema, so accessors can address columns
     * without looking them up by name on each call.
     */
    public static final class IotApplianceProductIdMatchingColumnInfo extends ColumnInfo {
        public long applianceIdColumnIndex;
        public long productIdColumnIndex;
        public long timestampColumnIndex;

        /**
         * Capacity is the expected number of columns, which is 3 in createColumnInfo.
         */
        public IotApplianceProductIdMatchingColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        /**
         * Copies all three column keys from src into dst; both arguments must be this subclass or
         * the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final IotApplianceProductIdMatchingColumnInfo srcInfo = (IotApplianceProductIdMatchingColumnInfo) src;
            final IotApplianceProductIdMatchingColumnInfo dstInfo = (IotApplianceProductIdMatchingColumnInfo) dst;
            dstInfo.applianceIdColumnIndex = srcInfo.applianceIdColumnIndex;
            dstInfo.productIdColumnIndex = srcInfo.productIdColumnIndex;
            dstInfo.timestampColumnIndex = srcInfo.timestampColumnIndex;
        }
    }

    /**
     * Column keys of the bound row's table; assigned in realm$injectObjectContext together with
     * proxyState.
     */
    private IotApplianceProductIdMatchingColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; every accessor below dereferences it.
     */
    private ProxyState<IotApplianceProductIdMatching> proxyState;

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Requires realm$injectObjectContext to have already run, because that is the only place
     * proxyState is assigned; otherwise this call throws NullPointerException.
     */
    public com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once on a second call, so a proxy stays bound to the first row it received.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is a per-thread value that callers fill with set(...) right before
        // constructing a proxy and empty with clear() right after; this method copies its realm,
        // row, column info, default-value flag and excluded fields into the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (IotApplianceProductIdMatchingColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<IotApplianceProductIdMatching>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the owning Realm is still usable before reading, so reads on a closed or
     * wrong-thread instance fail instead of touching a stale row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$applianceId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.applianceIdColumnIndex);
    }

    /**
     * applianceId is the primary key and is fixed when the row is created.
     */
    @Override
    public void realmSet$applianceId(String value) {
        // During construction the row already carries its key, so the incoming value is ignored
        // instead of rejected.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }

        // Outside construction, the validity check runs first, so an unusable Realm reports that
        // error rather than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'applianceId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$productId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productIdColumnIndex);
    }

    /**
     * Writes productId into the bound row; null clears the column.
     */
    @Override
    public void realmSet$productId(String value) {
        // While constructing, the write uses the table and object key directly, and is skipped
        // entirely when the context did not accept default values.
        if (proxyState.isUnderConstruction()) {
            // While under construction, only write when default values are accepted
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productIdColumnIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.productIdColumnIndex, row.getObjectKey(), value);
            return;
        }

        // Outside construction the Realm must be valid; a null value stores a null cell instead of
        // a string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productIdColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productIdColumnIndex, value);
    }

    @Override
    public long realmGet$timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.timestampColumnIndex);
    }

    /**
     * timestamp is a primitive long, so there is no null branch here, unlike productId.
     */
    @Override
    public void realmSet$timestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction, only write when default values are accepted
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.timestampColumnIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.timestampColumnIndex, value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up the three columns by field name in the schema's "IotApplianceProductIdMatching"
     * entry and records their keys; capacity 3 matches the three fields.
     */
    public static IotApplianceProductIdMatchingColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        IotApplianceProductIdMatchingColumnInfo columnInfo = new IotApplianceProductIdMatchingColumnInfo(3, true);
        OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("IotApplianceProductIdMatching");
        columnInfo.applianceIdColumnIndex = columnInfo.addColumnDetails("applianceId", "applianceId", objectSchemaInfo);
        columnInfo.productIdColumnIndex = columnInfo.addColumnDetails("productId", "productId", objectSchemaInfo);
        columnInfo.timestampColumnIndex = columnInfo.addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * With update true, first looks for an existing row whose applianceId equals the JSON value
     * and binds a proxy to it; otherwise creates a new row keyed by that value, then copies
     * productId and timestamp from the JSON.
     */
    @SuppressWarnings("cast")
    public static IotApplianceProductIdMatching createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxy obj = null;
        if (update) {
            Table table = realm.getSchema().getTable(IotApplianceProductIdMatching.class);
            RealmSchema schema = realm.getSchema();
            long pkColumnIndex = ((IotApplianceProductIdMatchingColumnInfo) schema.getColumnInfo(IotApplianceProductIdMatching.class)).applianceIdColumnIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a JSON null and for an absent key, so with update
            // true a missing "applianceId" searches for a row whose key is null.
            if (json.isNull("applianceId")) {
                rowIndex = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("applianceId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy constructor reads this context; the finally block clears it so a
                    // failure cannot leave it set for the next object created on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), schema.getColumnInfo(IotApplianceProductIdMatching.class), false, Collections.<String> emptyList());
                    obj = new com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Reached when update is false or no row matched; only then does a missing "applianceId"
        // key throw, for example {"productId":"p"} with update false.
        if (obj == null) {
            if (json.has("applianceId")) {
                if (json.isNull("applianceId")) {
                    obj = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxy) realm.createObjectInternal(IotApplianceProductIdMatching.class, null, excludeFields);
                } else {
                    obj = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxy) realm.createObjectInternal(IotApplianceProductIdMatching.class, json.getString("applianceId"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'applianceId'.");
            }
        }
        // Keys that are absent leave the column unchanged, so an update with {"applianceId":"a"}
        // keeps the stored productId and timestamp.
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface) obj).realmSet$productId(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface) obj).realmSet$productId((String) json.getString("productId"));
            }
        }
        // An explicit null timestamp is rejected because the column is a non-nullable integer.
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface) obj).realmSet$timestamp((long) json.getLong("timestamp"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged instance and then stores it with
     * copyToRealmOrUpdate, so an existing row with the same applianceId is overwritten instead of
     * duplicated.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static IotApplianceProductIdMatching createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final IotApplianceProductIdMatching obj = new IotApplianceProductIdMatching();
        // Tracks whether the key was seen at all; an explicit null still counts as present and
        // stores a null key.
        boolean hasApplianceId = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("applianceId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$applianceId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$applianceId(null);
                }
                hasApplianceId = true;
            } else if (name.equals("productId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$productId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$productId(null);
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$timestamp((long) reader.nextLong());
                } else {
                    // The helper receives the reader so it can skip the null token before the
                    // exception is thrown.
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'timestamp' to null.");
                }
            } else {
                // Unknown keys are skipped; for example
                // {"applianceId":"a1","timestamp":5,"extra":1} imports applianceId and timestamp
                // and ignores "extra".
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been consumed, so the reader is already past
        // endObject when this throws.
        if (!hasApplianceId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'applianceId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns a managed object for the given one: the object itself if it already belongs to this
     * Realm file, a cached result if this import already handled it, an updated existing row when
     * update is true and the key matches, or otherwise a new row from copy.
     */
    public static IotApplianceProductIdMatching copyOrUpdate(Realm realm, IotApplianceProductIdMatchingColumnInfo columnInfo, IotApplianceProductIdMatching object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied or updated as if unmanaged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // A managed object from another thread's Realm instance is rejected before
                // anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object is already stored here, so it is
                // returned unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to results within one import, so an object reached twice
        // yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IotApplianceProductIdMatching) cachedRealmObject;
        }

        IotApplianceProductIdMatching realmObject = null;
        // Stays true only if a row with the same primary key exists; a miss turns it false and
        // falls through to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(IotApplianceProductIdMatching.class);
            long pkColumnIndex = columnInfo.applianceIdColumnIndex;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface) object).realmGet$applianceId();
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds the new proxy to the matched row through the thread's object context,
                    // which is cleared in finally even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxy();
                    // Cached before update runs, so the source maps to this proxy for the rest of
                    // the import.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all three fields of newObject and returns a proxy bound to it,
     * unless newObject is already cached.
     */
    public static IotApplianceProductIdMatching copy(Realm realm, IotApplianceProductIdMatchingColumnInfo columnInfo, IotApplianceProductIdMatching newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IotApplianceProductIdMatching) cachedRealmObject;
        }

        com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface realmObjectSource = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface) newObject;

        Table table = realm.getSchema().getTable(IotApplianceProductIdMatching.class);
        // The builder collects the values and writes them in one step when createNewObject runs,
        // together with the primary key.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.applianceIdColumnIndex, realmObjectSource.realmGet$applianceId());
        builder.addString(columnInfo.productIdColumnIndex, realmObjectSource.realmGet$productId());
        builder.addInteger(columnInfo.timestampColumnIndex, realmObjectSource.realmGet$timestamp());

        com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recorded so that later references to the same source object inside this import reuse
        // this row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Adds one object as a new row without building a proxy and returns its row key; a managed
     * object already in this Realm file just returns its existing key.
     */
    public static long insert(Realm realm, IotApplianceProductIdMatching object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(IotApplianceProductIdMatching.class);
        long tableNativePtr = table.getNativePtr();
        IotApplianceProductIdMatchingColumnInfo columnInfo = (IotApplianceProductIdMatchingColumnInfo) realm.getSchema().getColumnInfo(IotApplianceProductIdMatching.class);
        long pkColumnIndex = columnInfo.applianceIdColumnIndex;
        String value = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface)object).realmGet$applianceId();
        long rowIndex = Table.NO_MATCH;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // Unlike insertOrUpdate, an existing row with the same applianceId is an error here and
        // the object is not written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        } else {
            Table.throwDuplicatePrimaryKeyException(value);
        }
        // Recorded before the other columns are written, so the cache maps the object to its row
        // key.
        cache.put(object, rowIndex);
        String realmGet$productId = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface)object).realmGet$productId();
        // A null productId is not written; the freshly created row keeps whatever the column holds
        // when created.
        if (realmGet$productId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdColumnIndex, rowIndex, realmGet$productId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnIndex, rowIndex, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface)object).realmGet$timestamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: objects already in the cache are skipped, objects managed by this
     * Realm file are cached with their own key, and each remaining one gets a new row or a
     * duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(IotApplianceProductIdMatching.class);
        long tableNativePtr = table.getNativePtr();
        IotApplianceProductIdMatchingColumnInfo columnInfo = (IotApplianceProductIdMatchingColumnInfo) realm.getSchema().getColumnInfo(IotApplianceProductIdMatching.class);
        long pkColumnIndex = columnInfo.applianceIdColumnIndex;
        IotApplianceProductIdMatching object = null;
        while (objects.hasNext()) {
            object = (IotApplianceProductIdMatching) objects.next();
            // Prevents an object repeated in the iterator from being inserted twice, which would
            // raise the duplicate-key exception.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String value = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface)object).realmGet$applianceId();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
                } else {
                    Table.throwDuplicatePrimaryKeyException(value);
                }
                cache.put(object, rowIndex);
                String realmGet$productId = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface)object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productIdColumnIndex, rowIndex, realmGet$productId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnIndex, rowIndex, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface)object).realmGet$timestamp(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same applianceId is overwritten instead of raising
     * a duplicate-key exception.
     */
    public static long insertOrUpdate(Realm realm, IotApplianceProductIdMatching object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(IotApplianceProductIdMatching.class);
        long tableNativePtr = table.getNativePtr();
        IotApplianceProductIdMatchingColumnInfo columnInfo = (IotApplianceProductIdMatchingColumnInfo) realm.getSchema().getColumnInfo(IotApplianceProductIdMatching.class);
        long pkColumnIndex = columnInfo.applianceIdColumnIndex;
        String value = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface)object).realmGet$applianceId();
        long rowIndex = Table.NO_MATCH;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        }
        cache.put(object, rowIndex);
        String realmGet$productId = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface)object).realmGet$productId();
        // Because the row may already exist, a null productId is written explicitly as null so an
        // old value does not survive.
        if (realmGet$productId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdColumnIndex, rowIndex, realmGet$productId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnIndex, rowIndex, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface)object).realmGet$timestamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert; each remaining
     * object creates or overwrites the row with its applianceId.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(IotApplianceProductIdMatching.class);
        long tableNativePtr = table.getNativePtr();
        IotApplianceProductIdMatchingColumnInfo columnInfo = (IotApplianceProductIdMatchingColumnInfo) realm.getSchema().getColumnInfo(IotApplianceProductIdMatching.class);
        long pkColumnIndex = columnInfo.applianceIdColumnIndex;
        IotApplianceProductIdMatching object = null;
        while (objects.hasNext()) {
            object = (IotApplianceProductIdMatching) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String value = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface)object).realmGet$applianceId();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
                }
                cache.put(object, rowIndex);
                String realmGet$productId = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface)object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productIdColumnIndex, rowIndex, realmGet$productId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productIdColumnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnIndex, rowIndex, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface)object).realmGet$timestamp(), false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged instance, using depth limits and a cache shared
     * across one detach call.
     */
    public static IotApplianceProductIdMatching createDetachedCopy(IotApplianceProductIdMatching realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth past the limit yields null; for example with maxDepth 0, depth 0 is copied and
        // depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        IotApplianceProductIdMatching unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new IotApplianceProductIdMatching();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a smaller depth is returned as is; for example one
            // cached at depth 1 is reused unchanged when reached at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (IotApplianceProductIdMatching) cachedObject.object;
            }
            // Reached at a smaller depth than before, the cached copy is reused and refilled, and
            // minDepth is lowered to the current depth.
            unmanagedObject = (IotApplianceProductIdMatching) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        // objectRealm is read but not used by the field copies below.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        IotApplianceProductIdMatching source = realmObject;
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface unmanagedCopy = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface) unmanagedObject;
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface realmSource = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface) source;
        // Each field is read from the managed row and written to the unmanaged copy, which holds
        // no row binding.
        unmanagedCopy.realmSet$applianceId(realmSource.realmGet$applianceId());
        unmanagedCopy.realmSet$productId(realmSource.realmGet$productId());
        unmanagedCopy.realmSet$timestamp(realmSource.realmGet$timestamp());

        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Declares no members.
     */
    public static final class ClassNameHelper {
    }

    /**
     * Describes the table the code expects: three properties, with applianceId marked as the
     * primary key and timestamp as required, matching the null checks in the JSON importers.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "IotApplianceProductIdMatching", 3);
        builder.addPersistedProperty(NO_ALIAS, "applianceId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "productId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "timestamp", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static String getSimpleClassName() {
        return "IotApplianceProductIdMatching";
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, including an
     * unchanged primary key, and returns realmObject itself.
     */
    public static IotApplianceProductIdMatching update(Realm realm, IotApplianceProductIdMatchingColumnInfo columnInfo, IotApplianceProductIdMatching realmObject, IotApplianceProductIdMatching newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getSchema().getTable(IotApplianceProductIdMatching.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.applianceIdColumnIndex, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface) newObject).realmGet$applianceId());
        builder.addString(columnInfo.productIdColumnIndex, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface) newObject).realmGet$productId());
        builder.addInteger(columnInfo.timestampColumnIndex, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface) newObject).realmGet$timestamp());

        // Applies the collected values to the existing row that has this primary key instead of
        // creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread's object context just before
     * construction and clearing it right after.
     */
    public static com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info comes from the Realm schema, so the proxy uses that schema's column keys
        // rather than a caller-supplied ColumnInfo.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(IotApplianceProductIdMatching.class), false, Collections.<String> emptyList());
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxy obj = new com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxy();
        objectContext.clear();
        return obj;
    }
}
