/*
 * Binds a point with two float coordinates to a Realm database row and moves such points into and
 * out of the database. Static methods build the expected schema and the column keys, read JSON
 * into new objects, insert or copy unmanaged objects into rows, and make detached copies. Each of
 * these paths records source-to-result pairs in a cache map the caller supplies, so an object met
 * twice maps to one row or one copy. newProxyInstance fills a per-thread object context,
 * realm$injectObjectContext reads it to set proxyState and columnInfo, and the instance getters
 * and setters then reach the row through those two fields.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint;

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
 * Subclass of CachePoint whose overridden accessors read and write the row held in proxyState, so
 * a managed instance works on stored data rather than on plain fields.
 */
public class com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy extends CachePoint
    implements RealmObjectProxy, com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxyInterface {

    /**
     * Holds the column keys of x and y in the open schema; createColumnInfo fills them, and the
     * accessors and insert methods pass them to every row read and write.
     */
    public static final class CachePointColumnInfo extends ColumnInfo {
        public long xColumnIndex;
        public long yColumnIndex;

        public CachePointColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final CachePointColumnInfo src_ = (CachePointColumnInfo) src;
            final CachePointColumnInfo dst_ = (CachePointColumnInfo) dst;
            dst_.xColumnIndex = src_.xColumnIndex;
            dst_.yColumnIndex = src_.yColumnIndex;
        }
    }

    public static final class ClassNameHelper {}

    private static final String NO_ALIAS = "";

    /**
     * Column keys for this instance, taken from the object context in realm$injectObjectContext
     * and null until then.
     */
    private CachePointColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this instance; every accessor, hashCode and equals
     * read it, so it must be set before any of them is called.
     */
    private ProxyState<CachePoint> proxyState;

    /**
     * Marks construction done, after which the setters write to the row instead of following the
     * default-value rule; proxyState must already be set from the object context, which
     * newProxyInstance arranges.
     */
    public com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("unused")
    public static CachePoint createDetachedCopy(CachePoint cachePoint, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || cachePoint == null) {
            return null;
        }
        RealmObjectProxy.CacheData data = cache.get(cachePoint);
        CachePoint standaloneObject;
        if (data == null) {
            standaloneObject = new CachePoint();
            cache.put(cachePoint, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            if (currentDepth >= data.minDepth) {
                return (CachePoint) data.object;
            }
            standaloneObject = (CachePoint) data.object;
            data.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) cachePoint).realmGet$proxyState().getRealm$realm();
        standaloneObject.realmSet$x(cachePoint.realmGet$x());
        standaloneObject.realmSet$y(cachePoint.realmGet$y());
        return standaloneObject;
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Describes the table this class expects, named CachePoint, with two non-nullable FLOAT
     * properties x and y and no primary key; the 2 passed to the builder is the property count and
     * must match the properties added.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CachePoint", 2);
        builder.addPersistedProperty("", "x", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "y", RealmFieldType.FLOAT, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up the CachePoint table in the live schema and records the column key of each
     * property; the capacity of 2 matches the two properties.
     */
    public static CachePointColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        CachePointColumnInfo columnInfo = new CachePointColumnInfo(2, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CachePoint");
        columnInfo.xColumnIndex = columnInfo.addColumnDetails("x", "x", objectSchemaInfo);
        columnInfo.yColumnIndex = columnInfo.addColumnDetails("y", "y", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "CachePoint";
    }

    @SuppressWarnings("cast")
    public static CachePoint createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        CachePoint obj = (CachePoint) realm.createObjectInternal(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint.class, excludeFields);
        if (json.has("x")) {
            if (json.isNull("x")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'x' to null.");
            } else {
                ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxyInterface) obj).realmSet$x((float)json.getDouble("x"));
            }
        }
        if (json.has("y")) {
            if (json.isNull("y")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'y' to null.");
            } else {
                ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxyInterface) obj).realmSet$y((float)json.getDouble("y"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static CachePoint createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CachePoint obj = new CachePoint();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("x")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'x' to null.");
                } else {
                    ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxyInterface) obj).realmSet$x((float)reader.nextDouble());
                }
            } else if (name.equals("y")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'y' to null.");
                } else {
                    ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxyInterface) obj).realmSet$y((float)reader.nextDouble());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return (CachePoint) realm.copyToRealm(obj);
    }

    /**
     * An unfrozen object that is already managed by a realm at this path is not written again; its
     * existing object key is returned.
     */
    public static long insert(Realm realm, CachePoint object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(CachePoint.class);
        long tableNativePtr = table.getNativePtr();
        CachePointColumnInfo columnInfo = (CachePointColumnInfo) realm.getSchema().getColumnInfo(CachePoint.class);
        long rowIndex = OsObject.createRow(table);
        // The new row is recorded in the cache before its columns are filled, and x and y are then
        // written straight through the table's native pointer.
        cache.put(object, rowIndex);
        Table.nativeSetFloat(tableNativePtr, columnInfo.xColumnIndex, rowIndex, object.realmGet$x(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.yColumnIndex, rowIndex, object.realmGet$y(), false);
        return rowIndex;
    }

    /**
     * Takes the same steps as insert: it returns the key of an object already managed at this
     * realm's path, and otherwise creates a new row and writes x and y.
     */
    public static long insertOrUpdate(Realm realm, CachePoint object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(CachePoint.class);
        long tableNativePtr = table.getNativePtr();
        CachePointColumnInfo columnInfo = (CachePointColumnInfo) realm.getSchema().getColumnInfo(CachePoint.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetFloat(tableNativePtr, columnInfo.xColumnIndex, rowIndex, object.realmGet$x(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.yColumnIndex, rowIndex, object.realmGet$y(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert that resolves the table, its pointer and the column keys once for the
     * whole iteration. Objects already in the cache are skipped, so an object listed twice gets
     * one row, and managed objects of this realm only record their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(CachePoint.class);
        long tableNativePtr = table.getNativePtr();
        CachePointColumnInfo columnInfo = (CachePointColumnInfo) realm.getSchema().getColumnInfo(CachePoint.class);
        CachePoint object = null;
        while (objects.hasNext()) {
            object = (CachePoint) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetFloat(tableNativePtr, columnInfo.xColumnIndex, rowIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxyInterface) object).realmGet$x(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.yColumnIndex, rowIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxyInterface) object).realmGet$y(), false);
        }
    }

    /**
     * Same per-object steps as the bulk insert, including the cache check that gives a repeated
     * object a single row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(CachePoint.class);
        long tableNativePtr = table.getNativePtr();
        CachePointColumnInfo columnInfo = (CachePointColumnInfo) realm.getSchema().getColumnInfo(CachePoint.class);
        CachePoint object = null;
        while (objects.hasNext()) {
            object = (CachePoint) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetFloat(tableNativePtr, columnInfo.xColumnIndex, rowIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxyInterface) object).realmGet$x(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.yColumnIndex, rowIndex, ((com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxyInterface) object).realmGet$y(), false);
        }
    }

    /**
     * Returns an unfrozen object already managed at this realm's path unchanged, and throws if the
     * object belongs to a realm on another thread. Otherwise an entry already in the cache wins,
     * so an object reached twice during one copy yields one row; everything else goes to copy.
     */
    public static CachePoint copyOrUpdate(Realm realm, CachePointColumnInfo columnInfo, CachePoint object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
        RealmModel realmObject = (RealmModel)cache.get(object);
        if (realmObject != null) {
            return (CachePoint) realmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects x and y in an OsObjectBuilder, which creates the row in one step, then wraps that
     * row in a new proxy and caches it under the source object.
     */
    public static CachePoint copy(Realm realm, CachePointColumnInfo columnInfo, CachePoint newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObject = (RealmObjectProxy)cache.get(newObject);
        if (realmObject != null) {
            return (CachePoint) realmObject;
        }

        Table table = realm.getSchema().getTable(CachePoint.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addFloat(columnInfo.xColumnIndex, newObject.realmGet$x());
        builder.addFloat(columnInfo.yColumnIndex, newObject.realmGet$y());

        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy realmCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmCopy);
        return realmCopy;
    }

    /**
     * Fills this thread's object context with the realm, row and column info before constructing,
     * so that realm$injectObjectContext can read them while the proxy is built. It clears the
     * context afterwards so no later construction picks up this row. The false flag stops setter
     * calls made during construction from writing to the row.
     */
    public static com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CachePoint.class), false, Collections.<String> emptyList());
        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy obj = new com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy();
        objectContext.clear();
        return obj;
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (CachePointColumnInfo) objectContext.getColumnInfo();
        proxyState = new ProxyState<CachePoint>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public float realmGet$x() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.xColumnIndex);
    }

    @Override
    public void realmSet$x(float value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setFloat(columnInfo.xColumnIndex, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.xColumnIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public float realmGet$y() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.yColumnIndex);
    }

    @Override
    public void realmSet$y(float value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setFloat(columnInfo.yColumnIndex, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.yColumnIndex, value);
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CachePoint = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("x");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$x());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("y");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$y());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only for proxies of the same class on the same row, with the same realm path,
        // frozen state, snapshot version, table name and object key. The same row read at two
        // versions therefore compares unequal.
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy aCachePoint = (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy)obj;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aCachePoint.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCachePoint.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        if (proxyState.getRow$realm().getObjectKey() != aCachePoint.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
