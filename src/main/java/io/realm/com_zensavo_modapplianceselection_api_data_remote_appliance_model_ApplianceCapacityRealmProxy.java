package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy of ApplianceCapacity: a quantity and its unit.
 * The model's own getters and setters are read and written (the Kotlin model has no
 * proxy interface); this proxy serves the mediators and the proxies of the models that hold it.
 */
@SuppressWarnings("all")
public class com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy extends ApplianceCapacity
    implements RealmObjectProxy {

    public static final class ApplianceCapacityColumnInfo extends ColumnInfo {
        public long quantityColumnIndex;
        public long unitColumnIndex;

        public ApplianceCapacityColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ApplianceCapacityColumnInfo src = (ApplianceCapacityColumnInfo) rawSrc;
            final ApplianceCapacityColumnInfo dst = (ApplianceCapacityColumnInfo) rawDst;
            dst.quantityColumnIndex = src.quantityColumnIndex;
            dst.unitColumnIndex = src.unitColumnIndex;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private ApplianceCapacityColumnInfo columnInfo;
    private ProxyState<ApplianceCapacity> proxyState;

    public com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ApplianceCapacityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ApplianceCapacity>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ApplianceCapacity", 2);
        builder.addPersistedProperty(NO_ALIAS, "quantity", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "unit", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ApplianceCapacityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        ApplianceCapacityColumnInfo columnInfo = new ApplianceCapacityColumnInfo(2, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ApplianceCapacity");
        columnInfo.quantityColumnIndex = columnInfo.addColumnDetails("quantity", "quantity", objectSchemaInfo);
        columnInfo.unitColumnIndex = columnInfo.addColumnDetails("unit", "unit", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "ApplianceCapacity";
    }

    /**
     * Fields found in the JSON are set on a new stored object; a list field is excluded from the
     * defaults and filled from its array.
     */
    @SuppressWarnings("cast")
    public static ApplianceCapacity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        ApplianceCapacity obj = (ApplianceCapacity) realm.createObjectInternal(ApplianceCapacity.class, excludeFields);
        if (json.has("quantity")) {
            if (json.isNull("quantity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'quantity' to null.");
            } else {
                obj.setQuantity((float) json.getDouble("quantity"));
            }
        }
        if (json.has("unit")) {
            if (json.isNull("unit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unit' to null.");
            } else {
                obj.setUnit(json.getString("unit"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged object from the stream, then copies it into the realm; unknown keys are
     * skipped.
     */
    @TargetApi(11)
    public static ApplianceCapacity createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final ApplianceCapacity obj = new ApplianceCapacity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("quantity")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setQuantity((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'quantity' to null.");
                }
            } else if (name.equals("unit")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setUnit(reader.nextString());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'unit' to null.");
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    public static com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ApplianceCapacity.class), false, Collections.<String> emptyList());
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy obj = new com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A live proxy of this realm file is returned as it is; one of another thread is refused. Other
     * objects are copied once per call (the cache maps each source to its managed copy).
     */
    public static ApplianceCapacity copyOrUpdate(Realm realm, ApplianceCapacityColumnInfo columnInfo, ApplianceCapacity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApplianceCapacity) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ApplianceCapacity copy(Realm realm, ApplianceCapacityColumnInfo columnInfo, ApplianceCapacity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApplianceCapacity) cachedRealmObject;
        }
        Table table = realm.getSchema().getTable(ApplianceCapacity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addFloat(columnInfo.quantityColumnIndex, newObject.getQuantity());
        builder.addString(columnInfo.unitColumnIndex, newObject.getUnit());
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes the object straight into the table and returns its object key; an object already
     * managed by this realm file returns its own key.
     */
    public static long insert(Realm realm, ApplianceCapacity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(ApplianceCapacity.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceCapacityColumnInfo columnInfo = (ApplianceCapacityColumnInfo) realm.getSchema().getColumnInfo(ApplianceCapacity.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetFloat(tableNativePtr, columnInfo.quantityColumnIndex, rowIndex, object.getQuantity(), false);
        String unitValue = object.getUnit();
        if (unitValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitColumnIndex, rowIndex, unitValue, false);
        }
        return rowIndex;
    }

    /**
     * As insert, but a null value is written as null and a list is replaced.
     */
    public static long insertOrUpdate(Realm realm, ApplianceCapacity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(ApplianceCapacity.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceCapacityColumnInfo columnInfo = (ApplianceCapacityColumnInfo) realm.getSchema().getColumnInfo(ApplianceCapacity.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetFloat(tableNativePtr, columnInfo.quantityColumnIndex, rowIndex, object.getQuantity(), false);
        String unitValue = object.getUnit();
        if (unitValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitColumnIndex, rowIndex, unitValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitColumnIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Unmanaged copy of a managed object, down to maxDepth; an object met again at a smaller depth is
     * filled in again.
     */
    public static ApplianceCapacity createDetachedCopy(ApplianceCapacity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApplianceCapacity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ApplianceCapacity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (ApplianceCapacity) cachedObject.object;
            }
            unmanagedObject = (ApplianceCapacity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setQuantity(realmObject.getQuantity());
        unmanagedObject.setUnit(realmObject.getUnit());
        return unmanagedObject;
    }
}
