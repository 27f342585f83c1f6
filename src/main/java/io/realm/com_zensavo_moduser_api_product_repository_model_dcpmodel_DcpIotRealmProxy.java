/*
 * Maps the three nullable string fields of a DcpIot (functionalId, thingType, source) onto the
 * "dcp_iot" table and back. A proxy instance wraps one row: newProxyInstance fills a thread-local
 * context, the instance picks it up in realm$injectObjectContext, and the accessors then read and
 * write that row through the resolved column keys. The static helpers cover the other ways in and
 * out: building the expected schema, resolving column keys, creating rows from JSON, bulk insert
 * with an identity cache, copying unmanaged objects in, and making detached copies back out. Every
 * path depends on DcpIotColumnInfo having been resolved against the live schema first.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpIot;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy extends DcpIot
    implements RealmObjectProxy, com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxyInterface {

    /**
     * Holds the column keys returned by addColumnDetails in createColumnInfo; the accessors and
     * the insert helpers use them to address cells, so they must come from the same schema as the
     * row being touched.
     */
    public static final class DcpIotColumnInfo extends ColumnInfo {
        public long functionalIdIndex;
        public long thingTypeIndex;
        public long sourceIndex;

        public DcpIotColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies only the three column keys, so src and dst must both be DcpIotColumnInfo or the
         * casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final DcpIotColumnInfo srcInfo = (DcpIotColumnInfo) src;
            final DcpIotColumnInfo dstInfo = (DcpIotColumnInfo) dst;
            dstInfo.functionalIdIndex = srcInfo.functionalIdIndex;
            dstInfo.thingTypeIndex = srcInfo.thingTypeIndex;
            dstInfo.sourceIndex = srcInfo.sourceIndex;
        }
    }

    public static final class ClassNameHelper {}

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller shares this one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private DcpIotColumnInfo columnInfo;
    private ProxyState<DcpIot> proxyState;

    public com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early once proxyState exists, so a second call never replaces the realm and row
     * already bound. Otherwise it reads the realm, row, column info, default-value flag and
     * excluded fields from the thread-local context that newProxyInstance sets just before
     * construction.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DcpIotColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<DcpIot>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the owning Realm through checkIfValid before the row is read; the cast is a no-op
     * because getString already returns String.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$functionalId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.functionalIdIndex);
    }

    @Override
    public void realmSet$functionalId(String value) {
        // Two write paths: when the flag is not set the value goes straight into the row; when it
        // is set, the write happens only if proxyState.getAcceptDefaultValue$realm() also holds, and is otherwise dropped
        // without error.
        if (proxyState.isUnderConstruction()) {
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.functionalIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.functionalIdIndex, value);
            return;
        }
        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.functionalIdIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.functionalIdIndex, row.getObjectKey(), value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$thingType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thingTypeIndex);
    }

    /**
     * Uses the same two write paths as realmSet$functionalId. On the normal path a null goes
     * through setNull rather than setString.
     */
    @Override
    public void realmSet$thingType(String value) {
        if (proxyState.isUnderConstruction()) {
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.thingTypeIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.thingTypeIndex, value);
            return;
        }
        // The under-construction write goes through the table with the row's object key rather
        // than through the row accessor used on the normal path.
        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thingTypeIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.thingTypeIndex, row.getObjectKey(), value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$source() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sourceIndex);
    }

    /**
     * Uses the same structure as the other two setters. Only the column key sourceIndex differs.
     */
    @Override
    public void realmSet$source(String value) {
        if (proxyState.isUnderConstruction()) {
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.sourceIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.sourceIndex, value);
            return;
        }
        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sourceIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.sourceIndex, row.getObjectKey(), value);
            }
        }
    }

    /**
     * Registers class "DcpIot" under the internal name "dcp_iot" with room for 3 properties. Each
     * property is a STRING with all three boolean flags false. functionalId and thingType get
     * internal names that differ from their public names. source is registered with NO_ALIAS as
     * its first name argument.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DcpIot", "dcp_iot", 3);
        builder.addPersistedProperty("functionalId", "functional_id",RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("thingType", "thing_type",RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "source", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up the "dcp_iot" object schema and resolves each field by public and internal name.
     * The count 3 must match the three addColumnDetails calls. The internal names here must match
     * those in createExpectedObjectSchemaInfo, or the lookup will not match the registered
     * columns.
     */
    public static DcpIotColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        final DcpIotColumnInfo columnInfo = new DcpIotColumnInfo(3, true);
        final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("dcp_iot");
        columnInfo.functionalIdIndex = columnInfo.addColumnDetails("functionalId", "functional_id", objectSchemaInfo);
        columnInfo.thingTypeIndex = columnInfo.addColumnDetails("thingType", "thing_type", objectSchemaInfo);
        columnInfo.sourceIndex = columnInfo.addColumnDetails("source", "source", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the internal table name, the same string used in the schema builder and in
     * createColumnInfo.
     */
    public static String getSimpleClassName() {
        return "dcp_iot";
    }

    /**
     * Creates the managed row first with no excluded fields, then applies JSON keys one by one.
     * Keys are matched by public name (for example "functionalId", not "functional_id"). A missing
     * key leaves the column untouched, while an explicit JSON null writes null. For example,
     * {"source":null} sets only source to null.
     */
    @SuppressWarnings("cast")
    public static DcpIot createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final DcpIot obj = (DcpIot) realm.createObjectInternal(DcpIot.class, Collections.<String>emptyList());
        if (json.has("functionalId")) {
            if (json.isNull("functionalId")) {
                obj.realmSet$functionalId(null);
            } else {
                obj.realmSet$functionalId((String) json.getString("functionalId"));
            }
        }
        if (json.has("thingType")) {
            if (json.isNull("thingType")) {
                obj.realmSet$thingType(null);
            } else {
                obj.realmSet$thingType((String) json.getString("thingType"));
            }
        }
        if (json.has("source")) {
            if (json.isNull("source")) {
                obj.realmSet$source(null);
            } else {
                obj.realmSet$source((String) json.getString("source"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged DcpIot from the stream and only then copies it in with copyToRealm, so a
     * parse failure part-way leaves nothing written. Unknown names have their values skipped, so
     * extra fields are tolerated.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static DcpIot createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final DcpIot obj = new DcpIot();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("functionalId")) {
                // A null token must be consumed with skipValue before moving on; otherwise the
                // reader would still sit on the value when nextName is called next.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$functionalId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$functionalId(null);
                }
            } else if (name.equals("thingType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$thingType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$thingType(null);
                }
            } else if (name.equals("source")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$source((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$source(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return (DcpIot) realm.copyToRealm(obj);
    }

    /**
     * If the object is already a live proxy of a Realm at the same path, its existing key is
     * returned and no row is created. Otherwise a new row is created and cached before any field
     * is written. Only non-null fields are written, so a null field keeps whatever the new row
     * starts with.
     */
    public static long insert(Realm realm, DcpIot object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // Frozen proxies and proxies from a Realm at another path fall through to here and are
        // inserted as new rows, the same as unmanaged objects.
        final Table table = realm.getSchema().getTable(DcpIot.class);
        final long tableNativePtr = table.getNativePtr();
        final DcpIotColumnInfo columnInfo = (DcpIotColumnInfo) realm.getSchema().getColumnInfo(DcpIot.class);
        final long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$functionalId = object.realmGet$functionalId();
        if (realmGet$functionalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.functionalIdIndex, objKey, realmGet$functionalId, false);
        }
        String realmGet$thingType = object.realmGet$thingType();
        if (realmGet$thingType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thingTypeIndex, objKey, realmGet$thingType, false);
        }
        String realmGet$source = object.realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, objKey, realmGet$source, false);
        }
        return objKey;
    }

    /**
     * Table, native pointer and column info are fetched once before the loop. An object already in
     * the cache is skipped, so an object repeated in the iterator, or inserted by an earlier call
     * sharing the cache, gets only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final Table table = realm.getSchema().getTable(DcpIot.class);
        final long tableNativePtr = table.getNativePtr();
        final DcpIotColumnInfo columnInfo = (DcpIotColumnInfo) realm.getSchema().getColumnInfo(DcpIot.class);
        DcpIot realmModel;
        while (objects.hasNext()) {
            realmModel = (DcpIot) objects.next();
            if (cache.containsKey(realmModel)) {
                continue;
            }
            if (realmModel instanceof RealmObjectProxy && !RealmObject.isFrozen(realmModel)) {
                final RealmObjectProxy objProxy = (RealmObjectProxy) realmModel;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A same-Realm proxy is cached with its existing key, so later occurrences of
                    // it skip straight past the containsKey check.
                    cache.put(realmModel, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            final long objKey = OsObject.createRow(table);
            cache.put(realmModel, objKey);
            String realmGet$functionalId = realmModel.realmGet$functionalId();
            if (realmGet$functionalId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.functionalIdIndex, objKey, realmGet$functionalId, false);
            }
            String realmGet$thingType = realmModel.realmGet$thingType();
            if (realmGet$thingType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thingTypeIndex, objKey, realmGet$thingType, false);
            }
            String realmGet$source = realmModel.realmGet$source();
            if (realmGet$source != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, objKey, realmGet$source, false);
            }
        }
    }

    /**
     * Follows the same path as the single-object insert. The difference is that a null field is
     * written as an explicit null instead of being skipped. A new row is still created for each
     * object that is not already a same-Realm proxy.
     */
    public static long insertOrUpdate(Realm realm, DcpIot object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        final Table table = realm.getSchema().getTable(DcpIot.class);
        final long tableNativePtr = table.getNativePtr();
        final DcpIotColumnInfo columnInfo = (DcpIotColumnInfo) realm.getSchema().getColumnInfo(DcpIot.class);
        final long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$functionalId = object.realmGet$functionalId();
        if (realmGet$functionalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.functionalIdIndex, objKey, realmGet$functionalId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.functionalIdIndex, objKey, false);
        }
        String realmGet$thingType = object.realmGet$thingType();
        if (realmGet$thingType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thingTypeIndex, objKey, realmGet$thingType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thingTypeIndex, objKey, false);
        }
        String realmGet$source = object.realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, objKey, realmGet$source, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Follows the same loop as the bulk insert, including the cache skip and the same-Realm
     * shortcut. Each null field is written as an explicit null via nativeSetNull.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final Table table = realm.getSchema().getTable(DcpIot.class);
        final long tableNativePtr = table.getNativePtr();
        final DcpIotColumnInfo columnInfo = (DcpIotColumnInfo) realm.getSchema().getColumnInfo(DcpIot.class);
        DcpIot realmModel;
        while (objects.hasNext()) {
            realmModel = (DcpIot) objects.next();
            if (cache.containsKey(realmModel)) {
                continue;
            }
            if (realmModel instanceof RealmObjectProxy && !RealmObject.isFrozen(realmModel)) {
                final RealmObjectProxy objProxy = (RealmObjectProxy) realmModel;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(realmModel, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            final long objKey = OsObject.createRow(table);
            cache.put(realmModel, objKey);
            String realmGet$functionalId = realmModel.realmGet$functionalId();
            if (realmGet$functionalId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.functionalIdIndex, objKey, realmGet$functionalId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.functionalIdIndex, objKey, false);
            }
            String realmGet$thingType = realmModel.realmGet$thingType();
            if (realmGet$thingType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thingTypeIndex, objKey, realmGet$thingType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thingTypeIndex, objKey, false);
            }
            String realmGet$source = realmModel.realmGet$source();
            if (realmGet$source != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, objKey, realmGet$source, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, objKey, false);
            }
        }
    }

    /**
     * The order matters: the context is set so the constructor can read realm, row and column
     * info, then cleared so the next proxy built on this thread does not pick up this row. It is
     * created with acceptDefaultValue false and no excluded fields.
     */
    public static com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(DcpIot.class), false, Collections.<String>emptyList());
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy obj = new com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy();
        context.clear();
        return obj;
    }

    /**
     * Throws if the object is bound to a Realm on another thread. It returns the object unchanged
     * if the object already belongs to a Realm at this path. Frozen or unmanaged objects are
     * looked up in the cache and, if not found, copied as a new row by copy.
     */
    public static DcpIot copyOrUpdate(Realm realm, DcpIotColumnInfo columnInfo, DcpIot object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    // Realm의 다른 스레드에서 별도의 인스턴스 인 개체는 이 Realm 인스턴스로 복사 할 수 없습니다.
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DcpIot) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Checks the cache again so a source object copied earlier in the same operation maps to the
     * same proxy. The three strings are staged in an OsObjectBuilder, and createNewObject writes
     * the row in one step. The row is then wrapped by newProxyInstance and cached under the source
     * object.
     */
    public static DcpIot copy(Realm realm, DcpIotColumnInfo columnInfo, DcpIot newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpIot) cachedRealmObject;
        }

        final Table table = realm.getSchema().getTable(DcpIot.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // 생성 된 개체에 기본 속성 추가하기
        builder.addString(columnInfo.functionalIdIndex, newObject.realmGet$functionalId());
        builder.addString(columnInfo.thingTypeIndex, newObject.realmGet$thingType());
        builder.addString(columnInfo.sourceIndex, newObject.realmGet$source());

        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns null past maxDepth or for a null object. The cache keeps the smallest depth each
     * object was copied at. For example, if the cache holds an object at minDepth 2, a call at
     * depth 3 returns the cached copy as is. A call at depth 1 reuses that copy, lowers minDepth
     * to 1 and refills its fields. The caller must pass a proxy, because realmObject is cast to
     * RealmObjectProxy.
     */
    public static DcpIot createDetachedCopy(DcpIot realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        //CacheData는 캐시 된 개체가 언 매니지드 복사본임을 나타냅니다.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpIot unmanagedObject;
        if (cachedObject == null) {
            // currentDepth 중 하나를 갖도록 CacheData를 작성하십시오.
            unmanagedObject = new DcpIot();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // 캐시 된 깊이가 현재 깊이 이하이면 캐시 된 복사본을 재사용합니다.
            if (currentDepth >= cachedObject.minDepth) {
                return (DcpIot) cachedObject.object;
            } else {
                // currentDepth 중 하나를 갖도록 관리되지 않는 객체를 업데이트하십시오.
                unmanagedObject = (DcpIot) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxyInterface unmanagedCopy = (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxyInterface) unmanagedObject;
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxyInterface realmSource = (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxyInterface) realmObject;

        // 기본 유형 값을 업데이트하십시오.
        unmanagedCopy.realmSet$functionalId(realmSource.realmGet$functionalId());
        unmanagedCopy.realmSet$thingType(realmSource.realmGet$thingType());
        unmanagedCopy.realmSet$source(realmSource.realmGet$source());

        return unmanagedObject;
    }

    /**
     * Reports "Invalid object" for a deleted or closed row. Otherwise it builds a fixed layout:
     * with functionalId "A1", thingType null and source "x", the result is DcpIot =
     * proxy[{functionalId:A1},{thingType:null},{source:x}]. A null field and the literal string
     * "null" print the same.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DcpIot = proxy[");
        stringBuilder.append("{functionalId:");
        stringBuilder.append(realmGet$functionalId() != null ? realmGet$functionalId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thingType:");
        stringBuilder.append(realmGet$thingType() != null ? realmGet$thingType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(realmGet$source() != null ? realmGet$source() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the object key with 31-based mixing. The 64-bit
     * key is folded as high XOR low. For example, with both names null and objKey 5, the result is
     * 31*(31*(31*17))+5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share the Realm path, frozen state, version, table name
     * and object key. Field values are never compared, so two rows with identical strings are
     * still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy aDcpIot = (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDcpIot.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compares the version IDs of both Realms, so proxies of the same row taken at different
        // versions are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDcpIot.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aDcpIot.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
