/*
 * Maps the DcpCapacity model onto a two-column table (a nullable float quantity and a nullable
 * string unit), and lets each instance read and write its row directly. Proxies are built through
 * a shared object context: newProxyInstance fills it, realm$injectObjectContext reads it, and then
 * it is cleared. Values enter the table by several routes: from a JSONObject, from a streaming
 * JsonReader, through copy/copyOrUpdate using OsObjectBuilder, or through the
 * insert/insertOrUpdate family writing native cells. createDetachedCopy goes the other way, into
 * plain objects. Every getter, and every setter outside construction, checks the owning Realm's
 * validity before touching the row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity;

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
 * Each instance stands for one row: getters and setters go through proxyState's row and the column
 * keys in columnInfo, not through fields of the base class.
 */
public class com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy extends com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity
    implements RealmObjectProxy, com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxyInterface {

    /**
     * Holds the column keys for quantity and unit as looked up in one Realm's schema;
     * createColumnInfo fills them and the accessors pass them to Row and Table calls.
     */
    public static final class DcpCapacityColumnInfo extends ColumnInfo {
        public long quantityIndex;
        public long unitIndex;

        public DcpCapacityColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies both keys from source to destination; a new persisted field needs its key added
         * here too, or the destination would keep its old value for it.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DcpCapacityColumnInfo src = (DcpCapacityColumnInfo) rawSrc;
            final DcpCapacityColumnInfo dst = (DcpCapacityColumnInfo) rawDst;
            dst.quantityIndex = src.quantityIndex;
            dst.unitIndex = src.unitIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, from the two property definitions in
     * createExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to; set together with proxyState in
     * realm$injectObjectContext.
     */
    private DcpCapacityColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row, to whether default values may be written, and to the
     * excluded fields; null until realm$injectObjectContext runs.
     */
    private ProxyState<com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity> proxyState;

    /**
     * The body calls setConstructionFinished on proxyState directly, so proxyState must already be
     * set when it runs; from then on the setters take the checked row path instead of the
     * construction path.
     */
    public com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early on a second call, so the first context read stays in place for the life of
        // the proxy.
        if (this.proxyState != null) {
            return;
        }

        // The context holds what newProxyInstance stored just before constructing, so injection
        // has to happen while that context is still set.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (DcpCapacityColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // With acceptDefaultValue false, as newProxyInstance passes it, the setters drop every
        // write made while construction is in progress.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Float realmGet$quantity() {
        proxyState.getRealm$realm().checkIfValid();
        // The float column is nullable, so a null cell must be checked first; getFloat returns a
        // primitive and cannot express null.
        if (proxyState.getRow$realm().isNull(columnInfo.quantityIndex)) {
            return null;
        }
        // The primitive float is boxed into the Float return value.
        return (float) proxyState.getRow$realm().getFloat(columnInfo.quantityIndex);
    }

    /**
     * Null clears the cell rather than storing a number, matching the nullable quantity column;
     * outside construction the write goes through the row after the validity check.
     */
    public void realmSet$quantity(Float value) {
        // When proxyState.isUnderConstruction() is set, the write goes through the table by object key instead of the
        // row accessor. If proxyState.getAcceptDefaultValue$realm() is clear, the value is dropped silently and no exception
        // is raised.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table write is addressed by the row's object key, so it lands on the same row
            // the proxy later reads.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.quantityIndex, row.getObjectKey());
            } else {
                row.getTable().setFloat(columnInfo.quantityIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.quantityIndex);
        } else {
            proxyState.getRow$realm().setFloat(columnInfo.quantityIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$unit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitIndex);
    }

    /**
     * Mirrors realmSet$quantity: during construction the write is dropped unless default values
     * are accepted, and otherwise goes to the table by object key; after construction it goes
     * through the validated row.
     */
    public void realmSet$unit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.unitIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.unitIndex, value);
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object yields a fixed text, so no row read is attempted for it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // With quantity 2.5 and unit kg the result is DcpCapacity =
        // proxy[{quantity:2.5},{unit:kg}]; a null field prints as null.
        StringBuilder stringBuilder = new StringBuilder("DcpCapacity = proxy[");
        stringBuilder.append("{quantity:");
        stringBuilder.append(realmGet$quantity() != null ? realmGet$quantity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit:");
        stringBuilder.append(realmGet$unit() != null ? realmGet$unit() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines Realm path, table name and object key with the 17/31 scheme; equal proxies
        // share all three, so they hash alike even though equals also compares frozen state and
        // version.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves: key 5 gives 5, and
        // key 4294967297 gives 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the exact same proxy class can compare equal, so a plain DcpCapacity holding the
        // same values never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy aDcpCapacity = (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDcpCapacity.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Frozen and live views of the same row, or views at different versions, are kept apart.
        if (proxyState.getRealm$realm().isFrozen() != aDcpCapacity.proxyState.getRealm$realm().isFrozen()) return false;
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aDcpCapacity.proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDcpCapacity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared only after path and table match, since a key identifies a row
        // within one table.
        return proxyState.getRow$realm().getObjectKey() == aDcpCapacity.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Returns the internal table name, not the Java class name.
     */
    public static String getSimpleClassName() {
        return "dcp_capacity";
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The public name DcpCapacity maps to the internal name dcp_capacity; the 2 is the
        // property count and must match the number of addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DcpCapacity", "dcp_capacity", 2);
        // The three false flags leave the property without primary key, index or required marking,
        // which is why both accessors handle null.
        builder.addPersistedProperty("", "quantity", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "unit", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static DcpCapacityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // The count of 2 matches the two columns looked up below.
        DcpCapacityColumnInfo columnInfo = new DcpCapacityColumnInfo(2, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("dcp_capacity");
        // addColumnDetails looks the column up by name in the dcp_capacity schema and returns its
        // key; the Java name and the column name are the same here.
        columnInfo.quantityIndex = columnInfo.addColumnDetails("quantity", "quantity", objectSchemaInfo);
        columnInfo.unitIndex = columnInfo.addColumnDetails("unit", "unit", objectSchemaInfo);
        return columnInfo;
    }

    @SuppressWarnings("cast")
    public static com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The managed object is created before any JSON is read, so when a later key throws
        // JSONException, the object already exists with only the earlier fields set.
        com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity obj = (com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity) realm.createObjectInternal(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity.class, excludeFields);
        final com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxyInterface objProxy = (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) obj;
        // A key missing from the JSON leaves the field as created; an explicit JSON null clears
        // it.
        if (json.has("quantity")) {
            if (json.isNull("quantity")) {
                objProxy.realmSet$quantity(null);
            } else {
                // JSON numbers are read as double and narrowed to float, so 2.75 stays exact while
                // 16777217 becomes 16777216.
                objProxy.realmSet$quantity((float) json.getDouble("quantity"));
            }
        }
        if (json.has("unit")) {
            if (json.isNull("unit")) {
                objProxy.realmSet$unit(null);
            } else {
                objProxy.realmSet$unit((java.lang.String) json.getString("unit"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity obj = new com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity();
        final com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxyInterface objProxy = (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) obj;
        // The object is built unmanaged and copied into the Realm only after the whole JSON object
        // is read, so a parse failure writes nothing through this path.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("quantity")) {
                // A null token must be consumed with skipValue, or the next nextName call would
                // meet the null instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$quantity(null);
                } else {
                    objProxy.realmSet$quantity((float) reader.nextDouble());
                }
            } else if (name.equals("unit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$unit(null);
                } else {
                    objProxy.realmSet$unit((java.lang.String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        return (com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity) realm.copyToRealm(obj);
    }

    public static long insertOrUpdate(Realm realm, com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity object, Map<RealmModel,Long> cache) {
        // A non-frozen object already managed by a Realm at the same path is not written again;
        // its existing key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }

        Table table = realm.getSchema().getTable(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity.class);
        long tableNativePtr = table.getNativePtr();
        DcpCapacityColumnInfo columnInfo = (DcpCapacityColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity.class);
        // With no primary key there is no existing row to match, so each call that passes the
        // shortcut creates a new row.
        long objKey = OsObject.createRow(table);
        // The cache entry, keyed by the source object, is added before the fields are written.
        cache.put(object, objKey);
        Float quantityValue = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) object).realmGet$quantity();
        if (quantityValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.quantityIndex, objKey, quantityValue, false);
        } else {
            // Unlike insert, a null value is written explicitly as null rather than skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.quantityIndex, objKey, false);
        }
        String unitValue = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) object).realmGet$unit();
        if (unitValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, objKey, unitValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Looks up the table and column keys once for the batch; objects already in the cache are
     * skipped, so an object repeated in the iterator gets only one row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity.class);
        long tableNativePtr = table.getNativePtr();
        DcpCapacityColumnInfo columnInfo = (DcpCapacityColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity.class);
        com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from the same Realm path is only recorded with its
                        // existing key; no new row is made.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Float quantityValue = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) object).realmGet$quantity();
                if (quantityValue != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.quantityIndex, objKey, quantityValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.quantityIndex, objKey, false);
                }
                String unitValue = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) object).realmGet$unit();
                if (unitValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, objKey, unitValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitIndex, objKey, false);
                }
            }
        }
    }

    /**
     * Same flow as the batch insertOrUpdate, except that null values are not written, so those
     * cells stay as the new row starts.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity.class);
        long tableNativePtr = table.getNativePtr();
        DcpCapacityColumnInfo columnInfo = (DcpCapacityColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity.class);
        com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Float quantityValue = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) object).realmGet$quantity();
                if (quantityValue != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.quantityIndex, objKey, quantityValue, false);
                }
                String unitValue = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) object).realmGet$unit();
                if (unitValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, objKey, unitValue, false);
                }
            }
        }
    }

    /**
     * The context is set before the constructor so the new proxy can pick up realm, row and column
     * info, and cleared afterwards so later constructions do not reuse this row;
     * acceptDefaultValue false makes any setter call during construction do nothing.
     */
    public static com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row,
            realm.getSchema().getColumnInfo(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity.class),
            false,  Collections.<String>emptyList());
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy obj = new com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A source object already copied in this operation returns the proxy made for it, so repeated
     * references to one source lead to a single new row.
     */
    public static com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity copy(Realm realm, DcpCapacityColumnInfo columnInfo, com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity) cachedRealmObject;
        }
        Table table = realm.getSchema().getTable(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity.class);
        // Both values are gathered in the builder and the row is created with them in one
        // createNewObject call, instead of creating an empty row and setting cells afterwards.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addFloat(columnInfo.quantityIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) object).realmGet$quantity());
        builder.addString(columnInfo.unitIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) object).realmGet$unit());

        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy proxy = newProxyInstance(realm, builder.createNewObject());
        cache.put(object, proxy);
        return proxy;
    }

    /**
     * Single-object form of insert: the same shortcut for objects already in this Realm, then a
     * new row with only the non-null values written.
     */
    public static long insert(Realm realm, com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity.class);
        long tableNativePtr = table.getNativePtr();
        DcpCapacityColumnInfo columnInfo = (DcpCapacityColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Float quantityValue = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) object).realmGet$quantity();
        if (quantityValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.quantityIndex, objKey, quantityValue, false);
        }
        String unitValue = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) object).realmGet$unit();
        if (unitValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, objKey, unitValue, false);
        }
        return objKey;
    }

    public static com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity copyOrUpdate(Realm realm, DcpCapacityColumnInfo columnInfo, com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and go on to the cache and copy, even when they come from
        // the same Realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm theRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // An object owned by a Realm on another thread is rejected with
                // IllegalArgumentException before the path check, even when both Realms use the
                // same file.
                if (theRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A live object of the same Realm file on the same thread is returned unchanged.
                if (theRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // Otherwise an object already copied during this operation is reused; only new ones reach
        // copy.
        return cachedRealmObject != null
                ? (com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity) cachedRealmObject
                : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity createDetachedCopy(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth the result is null: with maxDepth 0, the object at depth 0 is copied and
        // anything reached at depth 1 is not.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // A cached copy made at the same or a shallower depth is returned as is; for example,
            // a copy first made at depth 1 is reused when the object is reached again at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity) cachedObject.object;
            } else {
                // When the object is reached at a shallower depth than before (say depth 1 after
                // depth 3), the same standalone object is filled again and its recorded depth
                // lowered to 1.
                standaloneObject = (com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxyInterface standaloneObjectProxy = (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) standaloneObject;
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxyInterface realmObjectProxy = (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // The values are read through the managed proxy's getters, which check the source Realm's
        // validity, so that Realm must still be valid while detaching.
        standaloneObjectProxy.realmSet$quantity(realmObjectProxy.realmGet$quantity());
        standaloneObjectProxy.realmSet$unit(realmObjectProxy.realmGet$unit());

        return standaloneObject;
    }

    public static final class ClassNameHelper {}

}
