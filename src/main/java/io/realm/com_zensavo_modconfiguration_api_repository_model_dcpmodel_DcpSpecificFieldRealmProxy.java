/*
 * Binds the DcpSpecificField model, which has one nullable string column named value, to Realm
 * storage. Static helpers build the schema and column lookup, turn JSON objects or streams into
 * managed objects, and write unmanaged objects into the table one at a time or from an iterator,
 * sharing an identity cache so each source object maps to one row. copyOrUpdate and copy produce
 * managed proxies via newProxyInstance, which must fill the thread-local object context before
 * construction. Instances then read and write the column through their ProxyState and compare by
 * realm path, version, table and object key.
 */
package io.realm;

import app.naming.StringMathUtils;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpSpecificField;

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

public class com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy extends DcpSpecificField
    implements RealmObjectProxy, com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxyInterface {

    /**
     * Holds the column key of value, resolved from the live schema by createColumnInfo, so
     * accessors never look the column up by name.
     */
    public static final class DcpSpecificFieldColumnInfo extends ColumnInfo {
        public long valueIndex;

        public DcpSpecificFieldColumnInfo(int maxColumnCount, boolean mutable) {
            super(maxColumnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo other, ColumnInfo dest) {
            final DcpSpecificFieldColumnInfo src = (DcpSpecificFieldColumnInfo) other;
            final DcpSpecificFieldColumnInfo dst = (DcpSpecificFieldColumnInfo) dest;
            dst.valueIndex = src.valueIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once at class load from the one-property description in createExpectedObjectSchemaInfo
     * and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both are filled by realm$injectObjectContext; until then every accessor would dereference a
     * null proxyState.
     */
    private DcpSpecificFieldColumnInfo columnInfo;
    private ProxyState<DcpSpecificField> proxyState;

    /**
     * Creates the managed row first, then applies the JSON. An absent value key leaves the column
     * untouched, and an explicit JSON null stores null. Anything else goes through getString,
     * which coerces non-strings, so {"value": 5} stores "5".
     */
    public static DcpSpecificField createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        DcpSpecificField obj = (DcpSpecificField) realm.createObjectInternal(DcpSpecificField.class, excludeFields);
        if (json.has("value")) {
            if (json.isNull("value")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxyInterface) obj).realmSet$value(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxyInterface) obj).realmSet$value((String) json.getString("value"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DcpSpecificField createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        DcpSpecificField obj = new DcpSpecificField();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxyInterface) obj).realmSet$value(null);
                } else {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxyInterface) obj).realmSet$value((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return (DcpSpecificField) realm.copyToRealm(obj);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up the value column in the schema stored as DcpSpecificField; the count of 1 matches
     * the single property, and the info is created mutable.
     */
    public static DcpSpecificFieldColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        DcpSpecificFieldColumnInfo columnInfo = new DcpSpecificFieldColumnInfo(1, true);
        columnInfo.valueIndex = columnInfo.addColumnDetails("value", "value", schemaInfo.getObjectSchemaInfo("DcpSpecificField"));
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "DcpSpecificField";
    }

    public static final class ClassNameHelper {
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares one persisted STRING property. The three false flags mean no primary key, no
        // index and not required, which is what lets insertOrUpdate and realmSet$value store null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DcpSpecificField", 1);
        builder.addPersistedProperty("", "value", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Wraps an existing row in a proxy. The thread-local context carries realm, row and column
     * info into realm$injectObjectContext during construction. It is cleared afterwards so a later
     * construction on this thread can't pick up this row.
     */
    public static com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DcpSpecificField.class), false, Collections.EMPTY_LIST);
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy proxyObject = new com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns the existing object key unchanged when the object is already a non-frozen managed
     * object of a realm at the same path. Otherwise it appends a new row and records it in cache
     * before filling it. A null value is not written, so the new row keeps its column default.
     */
    public static long insert(Realm realm, DcpSpecificField object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // Table and column info come from this realm's schema, so the column key matches this
        // realm's file rather than the static expected schema.
        Table table = realm.getSchema().getTable(DcpSpecificField.class);
        long tableNativePtr = table.getNativePtr();
        DcpSpecificFieldColumnInfo columnInfo = (DcpSpecificFieldColumnInfo) realm.getSchema().getColumnInfo(DcpSpecificField.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$value = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxyInterface) object).realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        }
        return rowIndex;
    }

    /**
     * Same flow as insert, except that a null value is written explicitly as null instead of being
     * left unset. Each object that is not already managed in this realm gets a new row.
     */
    public static long insertOrUpdate(Realm realm, DcpSpecificField object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpSpecificField.class);
        long tableNativePtr = table.getNativePtr();
        DcpSpecificFieldColumnInfo columnInfo = (DcpSpecificFieldColumnInfo) realm.getSchema().getColumnInfo(DcpSpecificField.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$value = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxyInterface) object).realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table pointer and column info are fetched once for the whole loop.
     * Objects already in cache are skipped, so a repeated element produces one row, and managed
     * objects from this realm only have their key recorded. Values are set only when non-null.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpSpecificField.class);
        long tableNativePtr = table.getNativePtr();
        DcpSpecificFieldColumnInfo columnInfo = (DcpSpecificFieldColumnInfo) realm.getSchema().getColumnInfo(DcpSpecificField.class);
        DcpSpecificField object = null;
        while (objects.hasNext()) {
            object = (DcpSpecificField) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$value = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxyInterface) object).realmGet$value();
            if (realmGet$value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
            }
        }
    }

    /**
     * Batch form of insertOrUpdate with the same skipping rules as the batch insert, but null
     * values are written as explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpSpecificField.class);
        long tableNativePtr = table.getNativePtr();
        DcpSpecificFieldColumnInfo columnInfo = (DcpSpecificFieldColumnInfo) realm.getSchema().getColumnInfo(DcpSpecificField.class);
        DcpSpecificField object = null;
        while (objects.hasNext()) {
            object = (DcpSpecificField) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$value = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxyInterface) object).realmGet$value();
            if (realmGet$value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
            }
        }
    }

    /**
     * Depends on proxyState having been set by realm$injectObjectContext before this body runs.
     * Marking construction finished switches realmSet$value from the default-value path to checked
     * row writes.
     */
    public com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed object of this realm as is. An object managed on another thread is
     * rejected with IllegalArgumentException before any copy; frozen objects skip that check and
     * are copied. A source already in cache yields its earlier proxy, so shared references map to
     * one managed object. Anything else is copied as a new row.
     */
    public static DcpSpecificField copyOrUpdate(Realm realm, DcpSpecificFieldColumnInfo columnInfo, DcpSpecificField object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DcpSpecificField) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds the row through OsObjectBuilder with the given import flags and wraps it with
     * newProxyInstance. The result is cached under the source object, so a later request for the
     * same source returns this copy instead of creating a second row.
     */
    public static DcpSpecificField copy(Realm realm, DcpSpecificFieldColumnInfo columnInfo, DcpSpecificField newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpSpecificField) cachedRealmObject;
        }
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxyInterface unmanagedSource = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxyInterface) newObject;
        Table table = realm.getSchema().getTable(DcpSpecificField.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.valueIndex, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxyInterface) unmanagedSource).realmGet$value());
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Produces an unmanaged copy, or null for a null input or once currentDepth exceeds maxDepth.
     * For example, with maxDepth 0, depth 0 copies and depth 1 gives null. cache maps each managed
     * object to its copy and the smallest depth it was filled at.
     */
    public static DcpSpecificField createDetachedCopy(DcpSpecificField realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpSpecificField unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DcpSpecificField();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The object was reached at the same or a deeper level than before, e.g. cached at
                // 1 and now at 2, so the earlier copy is returned as it stands.
                return (DcpSpecificField) cachedObject.object;
            }
            // The object is seen at a shallower level now, e.g. cached at 2 and now at 1. The same
            // instance is refilled and its minDepth lowered to the current depth.
            unmanagedObject = (DcpSpecificField) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxyInterface unmanagedCopy = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxyInterface) unmanagedObject;
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxyInterface realmSource = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxyInterface) unmanagedCopy).realmSet$value(((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxyInterface) realmSource).realmGet$value());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted row or closed realm makes the object invalid; the check returns a placeholder
        // before any column is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DcpSpecificField = proxy[");
        stringBuilder.append("{value:");
        // A null value is shown as the text null; the closing }] is passed with it to
        // StringMathUtils.appendTwoStrings.
        return StringMathUtils.appendTwoStrings(stringBuilder, realmGet$value() != null ? realmGet$value() : "null", "}]");
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public void realm$injectObjectContext() {
        // Only the first call populates state; repeated calls leave the existing realm, row and
        // column info in place.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (DcpSpecificFieldColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DcpSpecificField>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$value() {
        // Throws if the realm is closed or used from the wrong thread before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.valueIndex);
    }

    @Override
    public void realmSet$value(String value) {
        // During construction, writes go to the table by object key. They are applied only when
        // the context accepts default values; otherwise the call is ignored.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valueIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.valueIndex, row.getObjectKey(), (String) value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction every write passes the validity check first, and null is stored as an
        // explicit null in the row.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valueIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.valueIndex, (String) value);
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Mixes realm path, table name and object key with the 17/31 scheme. The key's high and
        // low 32 bits are XORed, so a key of 5 contributes 5, while a key of 2^32 + 1 contributes
        // 0 because the high word 1 cancels the low word 1.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy aDcpSpecificField = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy) o;

        // Equal only when both proxies have the same realm path, are both frozen or both live, sit
        // at the same version, and reference the same table and object key. The same row seen at
        // two versions therefore compares unequal.
        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDcpSpecificField.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDcpSpecificField.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return proxyState.getRow$realm().getObjectKey() == aDcpSpecificField.proxyState.getRow$realm().getObjectKey();
    }
}
