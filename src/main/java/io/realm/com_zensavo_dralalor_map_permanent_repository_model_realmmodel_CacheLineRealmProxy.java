/*
 * Backs a CacheLine with a database row whose two link columns, start and end, point at CachePoint
 * rows. newProxyInstance fills a thread-local context, and realm$injectObjectContext reads it to
 * set the shared columnInfo and proxyState; the accessors then read and write links through that
 * row. The static copy, insert and insertOrUpdate paths turn unmanaged CacheLine graphs into rows.
 * Each records an object in a cache map before following its links, so shared or circular points
 * are written once. createDetachedCopy goes the other way, and the JSON methods parse input before
 * handing off to these paths.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends CacheLine, so callers see an ordinary CacheLine while every field access goes through
 * the row held in proxyState. Equality and hashing are by row identity, not by link values.
 */
public class com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy extends CacheLine implements RealmObjectProxy, com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxyInterface {

    /**
     * Holds the column keys of the start and end columns for one schema. createColumnInfo fills
     * them by property name, and copy moves both keys from one instance to another. Both arguments
     * must be CacheLineColumnInfo, or the casts throw ClassCastException.
     */
    public static final class CacheLineColumnInfo extends ColumnInfo {
        public long startColumnIndex;
        public long endColumnIndex;

        public CacheLineColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final CacheLineColumnInfo srcInfo = (CacheLineColumnInfo) src;
            final CacheLineColumnInfo dstInfo = (CacheLineColumnInfo) dst;

            dstInfo.startColumnIndex = srcInfo.startColumnIndex;
            dstInfo.endColumnIndex = srcInfo.endColumnIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so the schema
     * description is never rebuilt per call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, yet the accessors, toString,
     * hashCode and equals all dereference them.
     */
    private CacheLineColumnInfo columnInfo;
    private ProxyState<CacheLine> proxyState;

    /**
     * Marking construction finished switches realmSet$start and realmSet$end from their
     * under-construction branch to the branch that writes links directly on the managed row.
     */
    public com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when already injected, so a second call cannot replace the row or column
        // info bound by the first.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that newProxyInstance sets just before constructing. The
        // column info, row, default-value flag and excluded fields all come from that call.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CacheLineColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<CacheLine>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint realmGet$start() {
        // checkIfValid runs before the row is read, so an unusable Realm throws here rather than
        // at the link lookup.
        proxyState.getRealm$realm().checkIfValid();
        // An empty link yields null. Otherwise the stored object key becomes a CachePoint proxy
        // through get, with default values off and no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.startColumnIndex)) {
            return null;
        }
        return (com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint)  proxyState.getRealm$realm().get(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint.class, proxyState.getRow$realm().getLink(columnInfo.startColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$start(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint value) {
        // The cast to Realm is needed only for copyToRealm in the under-construction branch.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        // This branch applies while proxyState.isUnderConstruction() is set, which copy() relies on when it wires
        // links on a row under construction. Excluded fields, and the case where f is false, are
        // ignored silently.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("start")) {
                return;
            }
            // An unmanaged point has no row yet, so it is copied into this Realm first. Afterwards
            // value is managed and has an object key to link to.
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.copyToRealm(value);
                }
            }

            // The link is written through the table, addressed by this row's object key, while the
            // row is still being built.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.startColumnIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.startColumnIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Managed branch: the Realm must be valid and a null value clears the link. Any other
            // value must pass checkValidObject, and unlike the branch above nothing is copied into
            // the Realm here.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.startColumnIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.startColumnIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint realmGet$end() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.endColumnIndex)) {
            return null;
        }
        return (com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint)  proxyState.getRealm$realm().get(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint.class, proxyState.getRow$realm().getLink(columnInfo.endColumnIndex), false, Collections.<String>emptyList());
    }

    /**
     * Uses the same two branches as realmSet$start, applied to the end column and the
     * excluded-field name end.
     */
    @Override
    public void realmSet$end(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("end")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = realm.copyToRealm(value);
                }
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.endColumnIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.endColumnIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.endColumnIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.endColumnIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Describes CacheLine with two persisted properties, both OBJECT links to the CachePoint
     * class; the count 2 passed to the builder matches these two calls.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "CacheLine", 2);
        builder.addPersistedLinkProperty(NO_ALIAS, "start", RealmFieldType.OBJECT, "CachePoint");
        builder.addPersistedLinkProperty(NO_ALIAS, "end", RealmFieldType.OBJECT, "CachePoint");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up the CacheLine entry in the given schema and stores the key of each link column
     * found by property name. The capacity 2 given to the constructor must match the number of
     * columns added below.
     */
    public static CacheLineColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        CacheLineColumnInfo columnInfo = new CacheLineColumnInfo(2, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheLine");
        columnInfo.startColumnIndex = columnInfo.addColumnDetails("start", "start", objectSchemaInfo);
        columnInfo.endColumnIndex = columnInfo.addColumnDetails("end", "end", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "CacheLine";
    }

    /**
     * The context must be set before construction because realm$injectObjectContext reads it from
     * the same thread-local. It is cleared afterwards so a later construction on this thread
     * cannot pick up this row.
     */
    @SuppressWarnings("cast")
    public static com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CacheLine.class), false, Collections.<String>emptyList());
        io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy obj = new io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An object already managed by a Realm at the same path comes back unchanged, and a live
     * object owned by another thread throws. Frozen objects skip this check and are copied; update
     * and flags are only passed on.
     */
    public static CacheLine copyOrUpdate(Realm realm, CacheLineColumnInfo columnInfo, CacheLine object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // The same path means the same Realm file, so no copy is needed; a different path
                // on the same thread falls through and the object is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies within one copy operation, so a CacheLine
        // met twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CacheLine) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    @SuppressWarnings("cast")
    public static CacheLine copy(Realm realm, CacheLineColumnInfo columnInfo, CacheLine newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CacheLine) cachedRealmObject;
        }

        // Nothing here looks up an existing row, so update cannot match one and every call creates
        // a new CacheLine row.
        Table table = realm.getSchema().getTable(CacheLine.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // After newProxyInstance returns, construction is finished, so the realmSet$ calls below
        // take the managed branch and need managed values. That is why unmanaged points go through
        // copyOrUpdate first.
        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a
        // list. Unmanaged objects referenced will be copied into the Realm.
        CachePoint startObj = newObject.realmGet$start();
        // A null start is written as an explicit empty link. A point already in cache reuses its
        // copy, so when start and end are the same object the second lookup can return the first
        // copy; other points go through CachePointRealmProxy.copyOrUpdate.
        if (startObj == null) {
            realmObjectCopy.realmSet$start(null);
        } else {
            CachePoint cachestart = (CachePoint) cache.get(startObj);
            if (cachestart != null) {
                realmObjectCopy.realmSet$start(cachestart);
            } else {
                com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.CachePointColumnInfo cacheCachePointColumnInfo = (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.CachePointColumnInfo) realm.getSchema().getColumnInfo(CachePoint.class);
                realmObjectCopy.realmSet$start(com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.copyOrUpdate(realm, cacheCachePointColumnInfo, startObj, update, cache, flags));
            }
        }

        // Handled exactly like start and with the same cache, so each link can reuse copies made
        // for the other.
        CachePoint endObj = newObject.realmGet$end();
        if (endObj == null) {
            realmObjectCopy.realmSet$end(null);
        } else {
            CachePoint cacheend = (CachePoint) cache.get(endObj);
            if (cacheend != null) {
                realmObjectCopy.realmSet$end(cacheend);
            } else {
                com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.CachePointColumnInfo cacheCachePointColumnInfo = (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.CachePointColumnInfo) realm.getSchema().getColumnInfo(CachePoint.class);
                realmObjectCopy.realmSet$end(com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.copyOrUpdate(realm, cacheCachePointColumnInfo, endObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Returns the existing object key for an object already managed at the same path. Otherwise it
     * creates a fresh row and records its key in cache before following links. Only non-null
     * points are linked, so a null point leaves the new row's link empty.
     */
    public static long insert(Realm realm, CacheLine object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(CacheLine.class);
        long tableNativePtr = table.getNativePtr();
        CacheLineColumnInfo columnInfo = (CacheLineColumnInfo) realm.getSchema().getColumnInfo(CacheLine.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        CachePoint startObj = object.realmGet$start();
        if (startObj != null) {
            // A point already inserted during this call reuses its key, so a point shared by
            // several lines becomes one row.
            Long cachestart = cache.get(startObj);
            if (cachestart == null) {
                cachestart = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.insert(realm, startObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.startColumnIndex, rowIndex, cachestart, false);
        }

        CachePoint endObj = object.realmGet$end();
        if (endObj != null) {
            Long cacheend = cache.get(endObj);
            if (cacheend == null) {
                cacheend = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.insert(realm, endObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.endColumnIndex, rowIndex, cacheend, false);
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert. Objects already in cache are skipped entirely, managed objects from the
     * same path only have their key recorded, and every other object gets one new row. The column
     * info and native table pointer are fetched once for the whole iterator, and each element must
     * be a CacheLine or the cast throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(CacheLine.class);
        long tableNativePtr = table.getNativePtr();
        CacheLineColumnInfo columnInfo = (CacheLineColumnInfo) realm.getSchema().getColumnInfo(CacheLine.class);
        CacheLine object = null;
        while (objects.hasNext()) {
            object = (CacheLine) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                CachePoint startObj = object.realmGet$start();
                if (startObj != null) {
                    Long cachestart = cache.get(startObj);
                    if (cachestart == null) {
                        cachestart = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.insert(realm, startObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.startColumnIndex, rowIndex, cachestart, false);
                }

                CachePoint endObj = object.realmGet$end();
                if (endObj != null) {
                    Long cacheend = cache.get(endObj);
                    if (cacheend == null) {
                        cacheend = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.insert(realm, endObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.endColumnIndex, rowIndex, cacheend, false);
                }
            }
        }
    }

    /**
     * Differs from insert in two ways: points go through CachePointRealmProxy.insertOrUpdate, and
     * a null point is written as an explicitly nullified link. A new CacheLine row is still
     * created on every call.
     */
    public static long insertOrUpdate(Realm realm, CacheLine object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(CacheLine.class);
        long tableNativePtr = table.getNativePtr();
        CacheLineColumnInfo columnInfo = (CacheLineColumnInfo) realm.getSchema().getColumnInfo(CacheLine.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        CachePoint startObj = object.realmGet$start();
        if (startObj != null) {
            Long cachestart = cache.get(startObj);
            if (cachestart == null) {
                cachestart = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.insertOrUpdate(realm, startObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.startColumnIndex, rowIndex, cachestart, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.startColumnIndex, rowIndex);
        }

        CachePoint endObj = object.realmGet$end();
        if (endObj != null) {
            Long cacheend = cache.get(endObj);
            if (cacheend == null) {
                cacheend = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.insertOrUpdate(realm, endObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.endColumnIndex, rowIndex, cacheend, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.endColumnIndex, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate, with the same skipping rules as the bulk insert. Objects
     * already in cache are left alone, and same-path managed objects only record their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(CacheLine.class);
        long tableNativePtr = table.getNativePtr();
        CacheLineColumnInfo columnInfo = (CacheLineColumnInfo) realm.getSchema().getColumnInfo(CacheLine.class);
        CacheLine object = null;
        while (objects.hasNext()) {
            object = (CacheLine) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                CachePoint startObj = object.realmGet$start();
                if (startObj != null) {
                    Long cachestart = cache.get(startObj);
                    if (cachestart == null) {
                        cachestart = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.insertOrUpdate(realm, startObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.startColumnIndex, rowIndex, cachestart, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.startColumnIndex, rowIndex);
                }

                CachePoint endObj = object.realmGet$end();
                if (endObj != null) {
                    Long cacheend = cache.get(endObj);
                    if (cacheend == null) {
                        cacheend = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.insertOrUpdate(realm, endObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.endColumnIndex, rowIndex, cacheend, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.endColumnIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth levels of links. Example: with maxDepth 0, the
     * line itself is copied at depth 0, but its points are requested at depth 1, which exceeds 0,
     * so start and end come back null.
     */
    public static CacheLine createDetachedCopy(CacheLine realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CacheLine unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CacheLine();
            // Reference the Unmanaged object in the cache 
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse Unmanaged object and check if it needs to be updated
            // Object is up to date since minDepth is the same or smaller than the requested one
            if (currentDepth >= cachedObject.minDepth) {
                return (CacheLine) cachedObject.object;
            }
            // Example: a line first reached at depth 2 is cached with minDepth 2. Meeting it again
            // at depth 1 falls through here, lowers minDepth to 1 and re-copies its links one
            // level deeper into the same unmanaged object.
            unmanagedObject = (CacheLine) cachedObject.object;
            cachedObject.minDepth = currentDepth; // Update min depth
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of all fields
        // Copy object fields
        unmanagedObject.realmSet$start(com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.createDetachedCopy(realmObject.realmGet$start(), currentDepth + 1, maxDepth, cache));
        // Both links are copied at currentDepth + 1 with the shared cache, so the depth limit and
        // reuse rules also apply to the points.
        unmanagedObject.realmSet$end(com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.createDetachedCopy(realmObject.realmGet$end(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Parses one JSON object into an unmanaged CacheLine, then copies it and any parsed points
     * into the Realm with copyToRealm. Nested points are read by CachePointRealmProxy from the
     * same reader. A JSON null is consumed with skipValue and stored as null, unknown keys are
     * skipped, and a key given twice keeps its last value.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CacheLine createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final CacheLine obj = new CacheLine();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "start": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$start(null);
                    } else {
                        CachePoint startObj = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmSet$start(startObj);
                    }
                    break;
                }
                case "end": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$end(null);
                    } else {
                        CachePoint endObj = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmSet$end(endObj);
                    }
                    break;
                }
                default: {
                    reader.skipValue();
                    break;
                }
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Only keys present in json go into excludeFields. These names become the excluded fields that
     * realmSet$start and realmSet$end check while the row is under construction, so links that
     * json is about to set are not assigned during creation.
     */
    public static CacheLine createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("start")) {
            excludeFields.add("start");
        }
        if (json.has("end")) {
            excludeFields.add("end");
        }
        CacheLine obj = realm.createObjectInternal(CacheLine.class, excludeFields);

        // After creation the setters take the managed branch. An explicit JSON null clears the
        // link, and a nested object is first created or updated as a CachePoint with the same
        // update flag.
        if (json.has("start")) {
            if (json.isNull("start")) {
                (obj).realmSet$start(null);
            } else {
                CachePoint startObj = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("start"), update);
                (obj).realmSet$start(startObj);
            }
        }
        if (json.has("end")) {
            if (json.isNull("end")) {
                (obj).realmSet$end(null);
            } else {
                CachePoint endObj = com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("end"), update);
                (obj).realmSet$end(endObj);
            }
        }
        return obj;
    }

    /**
     * Shows only whether each link is set, not the point's contents. Example: a line with a start
     * point and no end prints CacheLine = proxy[{start:CachePoint},{end:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CacheLine = proxy[");
        stringBuilder.append("{start:");
        stringBuilder.append(realmGet$start() != null ? "CachePoint" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end:");
        stringBuilder.append(realmGet$end() != null ? "CachePoint" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key with the 17/31 scheme; the cast folds the
     * key's high 32 bits into the low ones so they still affect the result. The version and frozen
     * state that equals also compares are left out, which keeps the hashes of equal objects equal.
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

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they point to the same object key in the same table of a
        // Realm with the same path, frozen state and version. Link values are never compared, so
        // two rows holding identical points are not equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy aCacheLine = (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy)o;

        BaseRealm otherRealm = aCacheLine.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.getRealm$realm().isFrozen() != otherRealm.isFrozen()) return false;
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCacheLine.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aCacheLine.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static final class ClassNameHelper {}
}
