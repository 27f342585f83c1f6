package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
 * Realm proxy of CacheSmartSuggestedNoGoZonesCategory: the map and rooms of suggested no-go zones
 * (columns in snake case, as the notification center's other categories).
 * The model's own getters and setters are read and written (the Kotlin model has no
 * proxy interface); this proxy serves the mediators and the proxies of the models that hold it.
 */
@SuppressWarnings("all")
public class com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy extends CacheSmartSuggestedNoGoZonesCategory
    implements RealmObjectProxy {

    public static final class CacheSmartSuggestedNoGoZonesCategoryColumnInfo extends ColumnInfo {
        public long mapIdColumnIndex;
        public long roomIdsColumnIndex;

        public CacheSmartSuggestedNoGoZonesCategoryColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CacheSmartSuggestedNoGoZonesCategoryColumnInfo src = (CacheSmartSuggestedNoGoZonesCategoryColumnInfo) rawSrc;
            final CacheSmartSuggestedNoGoZonesCategoryColumnInfo dst = (CacheSmartSuggestedNoGoZonesCategoryColumnInfo) rawDst;
            dst.mapIdColumnIndex = src.mapIdColumnIndex;
            dst.roomIdsColumnIndex = src.roomIdsColumnIndex;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private CacheSmartSuggestedNoGoZonesCategoryColumnInfo columnInfo;
    private ProxyState<CacheSmartSuggestedNoGoZonesCategory> proxyState;

    public com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CacheSmartSuggestedNoGoZonesCategoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CacheSmartSuggestedNoGoZonesCategory>(this);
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
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "CacheSmartSuggestedNoGoZonesCategory", 2);
        builder.addPersistedProperty("mapId", "map_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedValueListProperty("roomIds", "room_ids", RealmFieldType.INTEGER_LIST, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CacheSmartSuggestedNoGoZonesCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        CacheSmartSuggestedNoGoZonesCategoryColumnInfo columnInfo = new CacheSmartSuggestedNoGoZonesCategoryColumnInfo(2, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheSmartSuggestedNoGoZonesCategory");
        columnInfo.mapIdColumnIndex = columnInfo.addColumnDetails("mapId", "map_id", objectSchemaInfo);
        columnInfo.roomIdsColumnIndex = columnInfo.addColumnDetails("roomIds", "room_ids", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "CacheSmartSuggestedNoGoZonesCategory";
    }

    /**
     * Fields found in the JSON are set on a new stored object; a list field is excluded from the
     * defaults and filled from its array.
     */
    @SuppressWarnings("cast")
    public static CacheSmartSuggestedNoGoZonesCategory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        if (json.has("roomIds")) {
            excludeFields.add("roomIds");
        }
        CacheSmartSuggestedNoGoZonesCategory obj = (CacheSmartSuggestedNoGoZonesCategory) realm.createObjectInternal(CacheSmartSuggestedNoGoZonesCategory.class, excludeFields);
        if (json.has("mapId")) {
            if (json.isNull("mapId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mapId' to null.");
            } else {
                obj.setMapId(json.getLong("mapId"));
            }
        }
        ProxyUtils.setRealmListWithJsonObject(realm, obj.getRoomIds(), json, "roomIds", update);
        return obj;
    }

    /**
     * Builds an unmanaged object from the stream, then copies it into the realm; unknown keys are
     * skipped.
     */
    @TargetApi(11)
    public static CacheSmartSuggestedNoGoZonesCategory createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final CacheSmartSuggestedNoGoZonesCategory obj = new CacheSmartSuggestedNoGoZonesCategory();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mapId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setMapId(reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mapId' to null.");
                }
            } else if (name.equals("roomIds")) {
                obj.setRoomIds(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    public static com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CacheSmartSuggestedNoGoZonesCategory.class), false, Collections.<String> emptyList());
        com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy obj = new com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A live proxy of this realm file is returned as it is; one of another thread is refused. Other
     * objects are copied once per call (the cache maps each source to its managed copy).
     */
    public static CacheSmartSuggestedNoGoZonesCategory copyOrUpdate(Realm realm, CacheSmartSuggestedNoGoZonesCategoryColumnInfo columnInfo, CacheSmartSuggestedNoGoZonesCategory object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (CacheSmartSuggestedNoGoZonesCategory) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static CacheSmartSuggestedNoGoZonesCategory copy(Realm realm, CacheSmartSuggestedNoGoZonesCategoryColumnInfo columnInfo, CacheSmartSuggestedNoGoZonesCategory newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CacheSmartSuggestedNoGoZonesCategory) cachedRealmObject;
        }
        Table table = realm.getSchema().getTable(CacheSmartSuggestedNoGoZonesCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.mapIdColumnIndex, newObject.getMapId());
        builder.addIntegerList(columnInfo.roomIdsColumnIndex, newObject.getRoomIds());
        com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes the object straight into the table and returns its object key; an object already
     * managed by this realm file returns its own key.
     */
    public static long insert(Realm realm, CacheSmartSuggestedNoGoZonesCategory object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(CacheSmartSuggestedNoGoZonesCategory.class);
        long tableNativePtr = table.getNativePtr();
        CacheSmartSuggestedNoGoZonesCategoryColumnInfo columnInfo = (CacheSmartSuggestedNoGoZonesCategoryColumnInfo) realm.getSchema().getColumnInfo(CacheSmartSuggestedNoGoZonesCategory.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.mapIdColumnIndex, rowIndex, object.getMapId(), false);
        OsList roomIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.roomIdsColumnIndex);
        RealmList<Integer> roomIdsList = object.getRoomIds();
        if (roomIdsList != null) {
            for (Integer item : roomIdsList) {
                if (item == null) {
                    roomIdsOsList.addNull();
                } else {
                    roomIdsOsList.addLong(item.longValue());
                }
            }
        }
        return rowIndex;
    }

    /**
     * As insert, but a null value is written as null and a list is replaced.
     */
    public static long insertOrUpdate(Realm realm, CacheSmartSuggestedNoGoZonesCategory object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(CacheSmartSuggestedNoGoZonesCategory.class);
        long tableNativePtr = table.getNativePtr();
        CacheSmartSuggestedNoGoZonesCategoryColumnInfo columnInfo = (CacheSmartSuggestedNoGoZonesCategoryColumnInfo) realm.getSchema().getColumnInfo(CacheSmartSuggestedNoGoZonesCategory.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.mapIdColumnIndex, rowIndex, object.getMapId(), false);
        OsList roomIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.roomIdsColumnIndex);
        roomIdsOsList.removeAll();
        RealmList<Integer> roomIdsList = object.getRoomIds();
        if (roomIdsList != null) {
            for (Integer item : roomIdsList) {
                if (item == null) {
                    roomIdsOsList.addNull();
                } else {
                    roomIdsOsList.addLong(item.longValue());
                }
            }
        }
        return rowIndex;
    }

    /**
     * Unmanaged copy of a managed object, down to maxDepth; an object met again at a smaller depth is
     * filled in again.
     */
    public static CacheSmartSuggestedNoGoZonesCategory createDetachedCopy(CacheSmartSuggestedNoGoZonesCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CacheSmartSuggestedNoGoZonesCategory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CacheSmartSuggestedNoGoZonesCategory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (CacheSmartSuggestedNoGoZonesCategory) cachedObject.object;
            }
            unmanagedObject = (CacheSmartSuggestedNoGoZonesCategory) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setMapId(realmObject.getMapId());
        unmanagedObject.setRoomIds(new RealmList<Integer>());
        unmanagedObject.getRoomIds().addAll(realmObject.getRoomIds());
        return unmanagedObject;
    }
}
