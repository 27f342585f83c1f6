package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceStatus;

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
 * Realm proxy of ApplianceStatus: a market and the publication status of an appliance there.
 * The model's own getters and setters are read and written (the Kotlin model has no
 * proxy interface); this proxy serves the mediators and the proxies of the models that hold it.
 */
@SuppressWarnings("all")
public class com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceStatusRealmProxy extends ApplianceStatus
    implements RealmObjectProxy {

    public static final class ApplianceStatusColumnInfo extends ColumnInfo {
        public long marketColumnIndex;
        public long statusColumnIndex;

        public ApplianceStatusColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ApplianceStatusColumnInfo src = (ApplianceStatusColumnInfo) rawSrc;
            final ApplianceStatusColumnInfo dst = (ApplianceStatusColumnInfo) rawDst;
            dst.marketColumnIndex = src.marketColumnIndex;
            dst.statusColumnIndex = src.statusColumnIndex;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private ApplianceStatusColumnInfo columnInfo;
    private ProxyState<ApplianceStatus> proxyState;

    public com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceStatusRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ApplianceStatusColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ApplianceStatus>(this);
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
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ApplianceStatus", 2);
        builder.addPersistedProperty(NO_ALIAS, "market", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "status", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ApplianceStatusColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        ApplianceStatusColumnInfo columnInfo = new ApplianceStatusColumnInfo(2, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ApplianceStatus");
        columnInfo.marketColumnIndex = columnInfo.addColumnDetails("market", "market", objectSchemaInfo);
        columnInfo.statusColumnIndex = columnInfo.addColumnDetails("status", "status", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "ApplianceStatus";
    }

    /**
     * Fields found in the JSON are set on a new stored object; a list field is excluded from the
     * defaults and filled from its array.
     */
    @SuppressWarnings("cast")
    public static ApplianceStatus createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        ApplianceStatus obj = (ApplianceStatus) realm.createObjectInternal(ApplianceStatus.class, excludeFields);
        if (json.has("market")) {
            if (json.isNull("market")) {
                obj.setMarket(null);
            } else {
                obj.setMarket(json.getString("market"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                obj.setStatus(null);
            } else {
                obj.setStatus(json.getString("status"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged object from the stream, then copies it into the realm; unknown keys are
     * skipped.
     */
    @TargetApi(11)
    public static ApplianceStatus createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final ApplianceStatus obj = new ApplianceStatus();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("market")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setMarket(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setMarket(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setStatus(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setStatus(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    public static com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceStatusRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ApplianceStatus.class), false, Collections.<String> emptyList());
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceStatusRealmProxy obj = new com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceStatusRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A live proxy of this realm file is returned as it is; one of another thread is refused. Other
     * objects are copied once per call (the cache maps each source to its managed copy).
     */
    public static ApplianceStatus copyOrUpdate(Realm realm, ApplianceStatusColumnInfo columnInfo, ApplianceStatus object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (ApplianceStatus) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ApplianceStatus copy(Realm realm, ApplianceStatusColumnInfo columnInfo, ApplianceStatus newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApplianceStatus) cachedRealmObject;
        }
        Table table = realm.getSchema().getTable(ApplianceStatus.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.marketColumnIndex, newObject.getMarket());
        builder.addString(columnInfo.statusColumnIndex, newObject.getStatus());
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceStatusRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes the object straight into the table and returns its object key; an object already
     * managed by this realm file returns its own key.
     */
    public static long insert(Realm realm, ApplianceStatus object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(ApplianceStatus.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceStatusColumnInfo columnInfo = (ApplianceStatusColumnInfo) realm.getSchema().getColumnInfo(ApplianceStatus.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String marketValue = object.getMarket();
        if (marketValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marketColumnIndex, rowIndex, marketValue, false);
        }
        String statusValue = object.getStatus();
        if (statusValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColumnIndex, rowIndex, statusValue, false);
        }
        return rowIndex;
    }

    /**
     * As insert, but a null value is written as null and a list is replaced.
     */
    public static long insertOrUpdate(Realm realm, ApplianceStatus object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(ApplianceStatus.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceStatusColumnInfo columnInfo = (ApplianceStatusColumnInfo) realm.getSchema().getColumnInfo(ApplianceStatus.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String marketValue = object.getMarket();
        if (marketValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marketColumnIndex, rowIndex, marketValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.marketColumnIndex, rowIndex, false);
        }
        String statusValue = object.getStatus();
        if (statusValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColumnIndex, rowIndex, statusValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColumnIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Unmanaged copy of a managed object, down to maxDepth; an object met again at a smaller depth is
     * filled in again.
     */
    public static ApplianceStatus createDetachedCopy(ApplianceStatus realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApplianceStatus unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ApplianceStatus();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (ApplianceStatus) cachedObject.object;
            }
            unmanagedObject = (ApplianceStatus) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setMarket(realmObject.getMarket());
        unmanagedObject.setStatus(realmObject.getStatus());
        return unmanagedObject;
    }
}
