package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory;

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
 * Realm proxy of CacheAccessoryReplacementNotificationCategory: the accessory to replace (columns in
 * snake case, as the notification center's other categories).
 * The model's own getters and setters are read and written (the Kotlin model has no
 * proxy interface); this proxy serves the mediators and the proxies of the models that hold it.
 */
@SuppressWarnings("all")
public class com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy extends CacheAccessoryReplacementNotificationCategory
    implements RealmObjectProxy {

    public static final class CacheAccessoryReplacementNotificationCategoryColumnInfo extends ColumnInfo {
        public long accessoryTypeColumnIndex;

        public CacheAccessoryReplacementNotificationCategoryColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CacheAccessoryReplacementNotificationCategoryColumnInfo src = (CacheAccessoryReplacementNotificationCategoryColumnInfo) rawSrc;
            final CacheAccessoryReplacementNotificationCategoryColumnInfo dst = (CacheAccessoryReplacementNotificationCategoryColumnInfo) rawDst;
            dst.accessoryTypeColumnIndex = src.accessoryTypeColumnIndex;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private CacheAccessoryReplacementNotificationCategoryColumnInfo columnInfo;
    private ProxyState<CacheAccessoryReplacementNotificationCategory> proxyState;

    public com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CacheAccessoryReplacementNotificationCategoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CacheAccessoryReplacementNotificationCategory>(this);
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
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "CacheAccessoryReplacementNotificationCategory", 1);
        builder.addPersistedProperty("accessoryType", "accessory_type", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CacheAccessoryReplacementNotificationCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        CacheAccessoryReplacementNotificationCategoryColumnInfo columnInfo = new CacheAccessoryReplacementNotificationCategoryColumnInfo(1, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheAccessoryReplacementNotificationCategory");
        columnInfo.accessoryTypeColumnIndex = columnInfo.addColumnDetails("accessoryType", "accessory_type", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "CacheAccessoryReplacementNotificationCategory";
    }

    /**
     * Fields found in the JSON are set on a new stored object; a list field is excluded from the
     * defaults and filled from its array.
     */
    @SuppressWarnings("cast")
    public static CacheAccessoryReplacementNotificationCategory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        CacheAccessoryReplacementNotificationCategory obj = (CacheAccessoryReplacementNotificationCategory) realm.createObjectInternal(CacheAccessoryReplacementNotificationCategory.class, excludeFields);
        if (json.has("accessoryType")) {
            if (json.isNull("accessoryType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'accessoryType' to null.");
            } else {
                obj.setAccessoryType((int) json.getInt("accessoryType"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged object from the stream, then copies it into the realm; unknown keys are
     * skipped.
     */
    @TargetApi(11)
    public static CacheAccessoryReplacementNotificationCategory createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final CacheAccessoryReplacementNotificationCategory obj = new CacheAccessoryReplacementNotificationCategory();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("accessoryType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setAccessoryType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'accessoryType' to null.");
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    public static com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CacheAccessoryReplacementNotificationCategory.class), false, Collections.<String> emptyList());
        com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy obj = new com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A live proxy of this realm file is returned as it is; one of another thread is refused. Other
     * objects are copied once per call (the cache maps each source to its managed copy).
     */
    public static CacheAccessoryReplacementNotificationCategory copyOrUpdate(Realm realm, CacheAccessoryReplacementNotificationCategoryColumnInfo columnInfo, CacheAccessoryReplacementNotificationCategory object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (CacheAccessoryReplacementNotificationCategory) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static CacheAccessoryReplacementNotificationCategory copy(Realm realm, CacheAccessoryReplacementNotificationCategoryColumnInfo columnInfo, CacheAccessoryReplacementNotificationCategory newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CacheAccessoryReplacementNotificationCategory) cachedRealmObject;
        }
        Table table = realm.getSchema().getTable(CacheAccessoryReplacementNotificationCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.accessoryTypeColumnIndex, newObject.getAccessoryType());
        com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes the object straight into the table and returns its object key; an object already
     * managed by this realm file returns its own key.
     */
    public static long insert(Realm realm, CacheAccessoryReplacementNotificationCategory object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(CacheAccessoryReplacementNotificationCategory.class);
        long tableNativePtr = table.getNativePtr();
        CacheAccessoryReplacementNotificationCategoryColumnInfo columnInfo = (CacheAccessoryReplacementNotificationCategoryColumnInfo) realm.getSchema().getColumnInfo(CacheAccessoryReplacementNotificationCategory.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.accessoryTypeColumnIndex, rowIndex, object.getAccessoryType(), false);
        return rowIndex;
    }

    /**
     * As insert, but a null value is written as null and a list is replaced.
     */
    public static long insertOrUpdate(Realm realm, CacheAccessoryReplacementNotificationCategory object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(CacheAccessoryReplacementNotificationCategory.class);
        long tableNativePtr = table.getNativePtr();
        CacheAccessoryReplacementNotificationCategoryColumnInfo columnInfo = (CacheAccessoryReplacementNotificationCategoryColumnInfo) realm.getSchema().getColumnInfo(CacheAccessoryReplacementNotificationCategory.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.accessoryTypeColumnIndex, rowIndex, object.getAccessoryType(), false);
        return rowIndex;
    }

    /**
     * Unmanaged copy of a managed object, down to maxDepth; an object met again at a smaller depth is
     * filled in again.
     */
    public static CacheAccessoryReplacementNotificationCategory createDetachedCopy(CacheAccessoryReplacementNotificationCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CacheAccessoryReplacementNotificationCategory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CacheAccessoryReplacementNotificationCategory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (CacheAccessoryReplacementNotificationCategory) cachedObject.object;
            }
            unmanagedObject = (CacheAccessoryReplacementNotificationCategory) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setAccessoryType(realmObject.getAccessoryType());
        return unmanagedObject;
    }
}
