package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareName;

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
 * Realm proxy of KitchenwareName: a kitchenware name for a language and market.
 * The model's own getters and setters are read and written (the Kotlin model has no
 * proxy interface); this proxy serves the mediators and the proxies of the models that hold it.
 */
@SuppressWarnings("all")
public class com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy extends KitchenwareName
    implements RealmObjectProxy {

    public static final class KitchenwareNameColumnInfo extends ColumnInfo {
        public long valueColumnIndex;
        public long langColumnIndex;
        public long marketColumnIndex;

        public KitchenwareNameColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final KitchenwareNameColumnInfo src = (KitchenwareNameColumnInfo) rawSrc;
            final KitchenwareNameColumnInfo dst = (KitchenwareNameColumnInfo) rawDst;
            dst.valueColumnIndex = src.valueColumnIndex;
            dst.langColumnIndex = src.langColumnIndex;
            dst.marketColumnIndex = src.marketColumnIndex;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private KitchenwareNameColumnInfo columnInfo;
    private ProxyState<KitchenwareName> proxyState;

    public com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (KitchenwareNameColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<KitchenwareName>(this);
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
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "KitchenwareName", 3);
        builder.addPersistedProperty(NO_ALIAS, "value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "lang", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "market", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static KitchenwareNameColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        KitchenwareNameColumnInfo columnInfo = new KitchenwareNameColumnInfo(3, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("KitchenwareName");
        columnInfo.valueColumnIndex = columnInfo.addColumnDetails("value", "value", objectSchemaInfo);
        columnInfo.langColumnIndex = columnInfo.addColumnDetails("lang", "lang", objectSchemaInfo);
        columnInfo.marketColumnIndex = columnInfo.addColumnDetails("market", "market", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "KitchenwareName";
    }

    /**
     * Fields found in the JSON are set on a new stored object; a list field is excluded from the
     * defaults and filled from its array.
     */
    @SuppressWarnings("cast")
    public static KitchenwareName createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        KitchenwareName obj = (KitchenwareName) realm.createObjectInternal(KitchenwareName.class, excludeFields);
        if (json.has("value")) {
            if (json.isNull("value")) {
                obj.setValue(null);
            } else {
                obj.setValue(json.getString("value"));
            }
        }
        if (json.has("lang")) {
            if (json.isNull("lang")) {
                obj.setLang(null);
            } else {
                obj.setLang(json.getString("lang"));
            }
        }
        if (json.has("market")) {
            if (json.isNull("market")) {
                obj.setMarket(null);
            } else {
                obj.setMarket(json.getString("market"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged object from the stream, then copies it into the realm; unknown keys are
     * skipped.
     */
    @TargetApi(11)
    public static KitchenwareName createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final KitchenwareName obj = new KitchenwareName();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("value")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setValue(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setValue(null);
                }
            } else if (name.equals("lang")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setLang(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setLang(null);
                }
            } else if (name.equals("market")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setMarket(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setMarket(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    public static com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(KitchenwareName.class), false, Collections.<String> emptyList());
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy obj = new com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A live proxy of this realm file is returned as it is; one of another thread is refused. Other
     * objects are copied once per call (the cache maps each source to its managed copy).
     */
    public static KitchenwareName copyOrUpdate(Realm realm, KitchenwareNameColumnInfo columnInfo, KitchenwareName object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (KitchenwareName) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static KitchenwareName copy(Realm realm, KitchenwareNameColumnInfo columnInfo, KitchenwareName newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (KitchenwareName) cachedRealmObject;
        }
        Table table = realm.getSchema().getTable(KitchenwareName.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.valueColumnIndex, newObject.getValue());
        builder.addString(columnInfo.langColumnIndex, newObject.getLang());
        builder.addString(columnInfo.marketColumnIndex, newObject.getMarket());
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareNameRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes the object straight into the table and returns its object key; an object already
     * managed by this realm file returns its own key.
     */
    public static long insert(Realm realm, KitchenwareName object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(KitchenwareName.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareNameColumnInfo columnInfo = (KitchenwareNameColumnInfo) realm.getSchema().getColumnInfo(KitchenwareName.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String valueValue = object.getValue();
        if (valueValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueColumnIndex, rowIndex, valueValue, false);
        }
        String langValue = object.getLang();
        if (langValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langColumnIndex, rowIndex, langValue, false);
        }
        String marketValue = object.getMarket();
        if (marketValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marketColumnIndex, rowIndex, marketValue, false);
        }
        return rowIndex;
    }

    /**
     * As insert, but a null value is written as null and a list is replaced.
     */
    public static long insertOrUpdate(Realm realm, KitchenwareName object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(KitchenwareName.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareNameColumnInfo columnInfo = (KitchenwareNameColumnInfo) realm.getSchema().getColumnInfo(KitchenwareName.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String valueValue = object.getValue();
        if (valueValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueColumnIndex, rowIndex, valueValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueColumnIndex, rowIndex, false);
        }
        String langValue = object.getLang();
        if (langValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langColumnIndex, rowIndex, langValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.langColumnIndex, rowIndex, false);
        }
        String marketValue = object.getMarket();
        if (marketValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marketColumnIndex, rowIndex, marketValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.marketColumnIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Unmanaged copy of a managed object, down to maxDepth; an object met again at a smaller depth is
     * filled in again.
     */
    public static KitchenwareName createDetachedCopy(KitchenwareName realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        KitchenwareName unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new KitchenwareName();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (KitchenwareName) cachedObject.object;
            }
            unmanagedObject = (KitchenwareName) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setValue(realmObject.getValue());
        unmanagedObject.setLang(realmObject.getLang());
        unmanagedObject.setMarket(realmObject.getMarket());
        return unmanagedObject;
    }
}
