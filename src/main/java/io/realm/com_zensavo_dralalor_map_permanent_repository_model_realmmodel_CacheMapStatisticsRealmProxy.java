/*
 * Maps a CacheMapStatistics object onto a database table with five columns: a float area size,
 * three int counters and times, and a nullable date of last cleaning. A static schema description
 * is built once, and createColumnInfo looks up each column's key by name from the open schema.
 * newProxyInstance places the Realm, row and column info in a per-thread context; the proxy copies
 * them into its own fields, and its getters and setters then read and write that row directly. The
 * static insert, copy and JSON methods turn unmanaged objects or JSON into new rows, using
 * caller-supplied maps so one source object yields one row. createDetachedCopy copies a row back
 * into a plain object, and equals and hashCode compare proxies by Realm path, table name and
 * object key.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics;

import app.realm.util.GeneralUtils;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy extends CacheMapStatistics implements RealmObjectProxy, com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface {
    /**
     * Built once when the class loads. NO_ALIAS is declared below but is a compile-time constant,
     * so its value is already inlined when this initializer runs first.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final String NO_ALIAS = "";
    /**
     * Column keys used by every getter and setter; set together with proxyState by
     * realm$injectObjectContext.
     */
    private CacheMapStatisticsColumnInfo columnInfo;
    /**
     * Holds the Realm instance, row and construction flags for this proxy. It must be non-null
     * before any accessor runs, because every accessor dereferences it with no null check.
     */
    private ProxyState<CacheMapStatistics> proxyState;

    /**
     * Caches the column key of each persisted field so accessors do not look columns up by name on
     * every read or write.
     */
    public static final class CacheMapStatisticsColumnInfo extends ColumnInfo {
        public long areaSizeIndex;
        public long averageCleaningTimeIndex;
        public long cleaningCounterIndex;
        public long estimatedCleaningTimeIndex;
        public long lastCleanedIndex;

        /**
         * columnCount2 sizes the base class's storage and must match the number of
         * addColumnDetails calls in createColumnInfo (five); mutable is passed through unchanged.
         */
        public CacheMapStatisticsColumnInfo(int columnCount2, boolean mutable) {
            super(columnCount2, mutable);
        }

        @Override // io.realm.internal.ColumnInfo
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            CacheMapStatisticsColumnInfo src = (CacheMapStatisticsColumnInfo) rawSrc;
            CacheMapStatisticsColumnInfo dst = (CacheMapStatisticsColumnInfo) rawDst;
            dst.areaSizeIndex = src.areaSizeIndex;
            dst.cleaningCounterIndex = src.cleaningCounterIndex;
            dst.estimatedCleaningTimeIndex = src.estimatedCleaningTimeIndex;
            dst.averageCleaningTimeIndex = src.averageCleaningTimeIndex;
            dst.lastCleanedIndex = src.lastCleanedIndex;
        }
    }

    /**
     * proxyState must already be filled here; newProxyInstance sets the per-thread context that
     * realm$injectObjectContext reads, and marking construction finished switches the setters from
     * their under-construction branch to plain row writes.
     */
    public com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check makes the injection run once; a second call leaves the first row and
        // Realm in place even if the context has since changed.
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            this.columnInfo = (CacheMapStatisticsColumnInfo) context.getColumnInfo();
            this.proxyState = new ProxyState<>(this);
            this.proxyState.setRealm$realm(context.getRealm());
            this.proxyState.setRow$realm(context.getRow());
            this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(context.getExcludeFields());
        }
    }

    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override // com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics, io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface
    public float realmGet$areaSize() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getFloat(this.columnInfo.areaSizeIndex);
    }

    @Override // com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics, io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface
    public void realmSet$areaSize(float value) {
        // When proxyState.isUnderConstruction() is false, the write goes through the row accessor. When it is true,
        // the value is written through the table only if proxyState.getAcceptDefaultValue$realm() is set; otherwise the call
        // does nothing.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setFloat(this.columnInfo.areaSizeIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setFloat(this.columnInfo.areaSizeIndex, row.getObjectKey(), value);
        }
    }

    @Override // com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics, io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface
    public int realmGet$cleaningCounter() {
        // The column is stored as an integer and read back as a long; the (int) cast keeps the low
        // 32 bits, and any value written by the setter below round-trips exactly because it
        // started as an int.
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.cleaningCounterIndex);
    }

    @Override // com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics, io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface
    public void realmSet$cleaningCounter(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.cleaningCounterIndex, (long) value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.cleaningCounterIndex, row.getObjectKey(), (long) value);
        }
    }

    @Override // com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics, io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface
    public int realmGet$estimatedCleaningTime() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.estimatedCleaningTimeIndex);
    }

    @Override // com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics, io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface
    public void realmSet$estimatedCleaningTime(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.estimatedCleaningTimeIndex, (long) value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.estimatedCleaningTimeIndex, row.getObjectKey(), (long) value);
        }
    }

    @Override // com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics, io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface
    public int realmGet$averageCleaningTime() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.averageCleaningTimeIndex);
    }

    @Override // com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics, io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface
    public void realmSet$averageCleaningTime(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.averageCleaningTimeIndex, (long) value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.averageCleaningTimeIndex, row.getObjectKey(), (long) value);
        }
    }

    @Override // com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics, io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface
    public Date realmGet$lastCleaned() {
        // The date column is nullable, so a null cell is reported as Java null instead of being
        // passed to getDate.
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.lastCleanedIndex)) {
            return null;
        }
        return this.proxyState.getRow$realm().getDate(this.columnInfo.lastCleanedIndex);
    }

    @Override // com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics, io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxyInterface
    public void realmSet$lastCleaned(Date value) {
        // Managed path: a null value clears the cell with setNull, since the column allows null,
        // and any other Date is stored through setDate.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.lastCleanedIndex);
            } else {
                this.proxyState.getRow$realm().setDate(this.columnInfo.lastCleanedIndex, value);
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.lastCleanedIndex, row.getObjectKey());
            } else {
                row.getTable().setDate(this.columnInfo.lastCleanedIndex, row.getObjectKey(), value);
            }
        }
    }

    /**
     * Returns the schema description built by createExpectedObjectSchemaInfo; the same instance is
     * handed out on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info for the schema that is actually open, resolving each field name to
     * the column key stored in the matching field.
     */
    public static CacheMapStatisticsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Five columns, matching the five addColumnDetails calls below and the five properties in
        // createExpectedObjectSchemaInfo.
        CacheMapStatisticsColumnInfo columnInfo2 = new CacheMapStatisticsColumnInfo(5, true);
        // The class name here must equal the one used in createExpectedObjectSchemaInfo and
        // getSimpleClassName, or the lookup will not find this table.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheMapStatistics");
        columnInfo2.areaSizeIndex = columnInfo2.addColumnDetails("areaSize", "areaSize", objectSchemaInfo);
        columnInfo2.cleaningCounterIndex = columnInfo2.addColumnDetails("cleaningCounter", "cleaningCounter", objectSchemaInfo);
        columnInfo2.estimatedCleaningTimeIndex = columnInfo2.addColumnDetails("estimatedCleaningTime", "estimatedCleaningTime", objectSchemaInfo);
        columnInfo2.averageCleaningTimeIndex = columnInfo2.addColumnDetails("averageCleaningTime", "averageCleaningTime", objectSchemaInfo);
        columnInfo2.lastCleanedIndex = columnInfo2.addColumnDetails("lastCleaned", "lastCleaned", objectSchemaInfo);
        return columnInfo2;
    }

    /**
     * Returns the schema class name, the same string used to look up and build the table's schema.
     */
    public static String getSimpleClassName() {
        return "CacheMapStatistics";
    }

    public static final class ClassNameHelper {
    }

    /**
     * Writes one object as a new row and returns its object key, recording source to key in cache
     * before the fields are written.
     */
    public static long insert(Realm realm, CacheMapStatistics object, Map<RealmModel, Long> cache) {
        // A live proxy already stored in the same Realm file is not copied; its existing object
        // key is returned and nothing is added to cache. Frozen proxies fall through and are
        // copied as new rows.
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(CacheMapStatistics.class);
        long tableNativePtr = table.getNativePtr();
        CacheMapStatisticsColumnInfo columnInfo2 = (CacheMapStatisticsColumnInfo) realm.getSchema().getColumnInfo(CacheMapStatistics.class);
        // Rows are always created here, since no column is marked as primary key and there is
        // nothing to match an existing row against.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, Long.valueOf(rowIndex));
        Table.nativeSetFloat(tableNativePtr, columnInfo2.areaSizeIndex, rowIndex, object.realmGet$areaSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo2.cleaningCounterIndex, rowIndex, (long) object.realmGet$cleaningCounter(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo2.estimatedCleaningTimeIndex, rowIndex, (long) object.realmGet$estimatedCleaningTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo2.averageCleaningTimeIndex, rowIndex, (long) object.realmGet$averageCleaningTime(), false);
        // A null lastCleaned is not written, so the new row keeps whatever the column holds for a
        // fresh row; insertOrUpdate writes an explicit null instead.
        Date realmGet$lastCleaned = object.realmGet$lastCleaned();
        if (realmGet$lastCleaned != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo2.lastCleanedIndex, rowIndex, realmGet$lastCleaned.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: table, pointer and column info are fetched once and reused for every
     * object from the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long rowIndex;
        Table table = realm.getSchema().getTable(CacheMapStatistics.class);
        long tableNativePtr = table.getNativePtr();
        CacheMapStatisticsColumnInfo columnInfo2 = (CacheMapStatisticsColumnInfo) realm.getSchema().getColumnInfo(CacheMapStatistics.class);
        while (objects.hasNext()) {
            CacheMapStatistics object = (CacheMapStatistics) objects.next();
            // Objects already present in cache are skipped, so an object that appears twice in the
            // iterator produces only one row.
            if (!cache.containsKey(object)) {
                // Unlike the single-object insert, a live proxy from the same Realm file is
                // recorded in cache with its existing key before being skipped.
                if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, Long.valueOf(objectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        continue;
                    }
                }
                rowIndex = OsObject.createRow(table);
                cache.put(object, Long.valueOf(rowIndex));
                Table.nativeSetFloat(tableNativePtr, columnInfo2.areaSizeIndex, rowIndex, object.realmGet$areaSize(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo2.cleaningCounterIndex, rowIndex, (long) object.realmGet$cleaningCounter(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo2.estimatedCleaningTimeIndex, rowIndex, (long) object.realmGet$estimatedCleaningTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo2.averageCleaningTimeIndex, rowIndex, (long) object.realmGet$averageCleaningTime(), false);
                Date realmGet$lastCleaned = object.realmGet$lastCleaned();
                if (realmGet$lastCleaned != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo2.lastCleanedIndex, rowIndex, realmGet$lastCleaned.getTime(), false);
                }
            }
        }
    }

    /**
     * Same row creation as insert, because with no primary key there is no existing row to update;
     * the one difference is the explicit null written for a missing lastCleaned.
     */
    public static long insertOrUpdate(Realm realm, CacheMapStatistics object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(CacheMapStatistics.class);
        long tableNativePtr = table.getNativePtr();
        CacheMapStatisticsColumnInfo columnInfo2 = (CacheMapStatisticsColumnInfo) realm.getSchema().getColumnInfo(CacheMapStatistics.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, Long.valueOf(rowIndex));
        Table.nativeSetFloat(tableNativePtr, columnInfo2.areaSizeIndex, rowIndex, object.realmGet$areaSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo2.cleaningCounterIndex, rowIndex, (long) object.realmGet$cleaningCounter(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo2.estimatedCleaningTimeIndex, rowIndex, (long) object.realmGet$estimatedCleaningTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo2.averageCleaningTimeIndex, rowIndex, (long) object.realmGet$averageCleaningTime(), false);
        Date realmGet$lastCleaned = object.realmGet$lastCleaned();
        if (realmGet$lastCleaned != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo2.lastCleanedIndex, rowIndex, realmGet$lastCleaned.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo2.lastCleanedIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as the batch insert and an explicit
     * null for a missing lastCleaned.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long rowIndex;
        Table table = realm.getSchema().getTable(CacheMapStatistics.class);
        long tableNativePtr = table.getNativePtr();
        CacheMapStatisticsColumnInfo columnInfo2 = (CacheMapStatisticsColumnInfo) realm.getSchema().getColumnInfo(CacheMapStatistics.class);
        while (objects.hasNext()) {
            CacheMapStatistics object = (CacheMapStatistics) objects.next();
            if (!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, Long.valueOf(objectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        continue;
                    }
                }
                rowIndex = OsObject.createRow(table);
                cache.put(object, Long.valueOf(rowIndex));
                Table.nativeSetFloat(tableNativePtr, columnInfo2.areaSizeIndex, rowIndex, object.realmGet$areaSize(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo2.cleaningCounterIndex, rowIndex, (long) object.realmGet$cleaningCounter(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo2.estimatedCleaningTimeIndex, rowIndex, (long) object.realmGet$estimatedCleaningTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo2.averageCleaningTimeIndex, rowIndex, (long) object.realmGet$averageCleaningTime(), false);
                Date realmGet$lastCleaned = object.realmGet$lastCleaned();
                if (realmGet$lastCleaned != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo2.lastCleanedIndex, rowIndex, realmGet$lastCleaned.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo2.lastCleanedIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * The per-thread context is the only channel between this method and the constructor, so set,
     * construct and clear must happen in this order on one thread.
     */
    public static com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes false as the accept-default-value flag and an empty excluded-field list, so
        // setters called while the proxy is under construction write nothing.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CacheMapStatistics.class), false, Collections.emptyList());
        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy obj = new com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy();
        // Clearing right after construction keeps a later, unrelated construction from picking up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given source: the source itself if it is already a live
     * proxy in the same Realm file, an earlier copy from cache, or a new copy.
     */
    public static CacheMapStatistics copyOrUpdate(Realm realm, CacheMapStatisticsColumnInfo columnInfo2, CacheMapStatistics object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // A live proxy owned by a Realm instance on another thread is rejected with
                // IllegalArgumentException before any row is created.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.objectContext.get();
        // cache maps source objects to the proxies already created for them during this copy
        // operation, so repeated references resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CacheMapStatistics) cachedRealmObject;
        }
        return copy(realm, columnInfo2, object, update, cache, flags);
    }

    /**
     * Copies all five fields of newObject into one new row and returns a proxy bound to it; a
     * source already in cache returns its existing proxy.
     */
    public static CacheMapStatistics copy(Realm realm, CacheMapStatisticsColumnInfo columnInfo2, CacheMapStatistics newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (CacheMapStatistics) realmObjectProxy;
        }
        Table table = realm.getSchema().getTable(CacheMapStatistics.class);
        // The builder collects every field value and creates the row in one step with
        // createNewObject, instead of setting cells one by one on an empty row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addFloat(columnInfo2.areaSizeIndex, newObject.realmGet$areaSize());
        builder.addInteger(columnInfo2.cleaningCounterIndex, newObject.realmGet$cleaningCounter());
        builder.addInteger(columnInfo2.estimatedCleaningTimeIndex, newObject.realmGet$estimatedCleaningTime());
        builder.addInteger(columnInfo2.averageCleaningTimeIndex, newObject.realmGet$averageCleaningTime());
        builder.addDate(columnInfo2.lastCleanedIndex, newObject.realmGet$lastCleaned());
        // newProxyInstance binds the new row to a fully constructed proxy, so later setter calls
        // on it write straight to the row.
        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        // Recorded after the row is created, so any later reference to the same newObject reuses
        // this proxy.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Copies a managed row into a new plain CacheMapStatistics that has no link to the database.
     * currentDepth and maxDepth bound how deep copying goes, and cache records each source with
     * the shallowest depth at which it has been copied.
     */
    public static CacheMapStatistics createDetachedCopy(CacheMapStatistics realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, null is returned; for example currentDepth 2
        // with maxDepth 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CacheMapStatistics standaloneObject = null;
        // First time this source is seen: a new plain object is made and cached with the current
        // depth before its fields are filled.
        if (cachedObject == null) {
            standaloneObject = new CacheMapStatistics();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, standaloneObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (CacheMapStatistics) cachedObject.object;
        } else {
            standaloneObject = (CacheMapStatistics) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The source is expected to be a managed proxy of a Realm instance.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        CacheMapStatistics standaloneObject2 = standaloneObject;
        CacheMapStatistics realmSource = realmObject;
        standaloneObject2.realmSet$areaSize(realmSource.realmGet$areaSize());
        standaloneObject2.realmSet$cleaningCounter(realmSource.realmGet$cleaningCounter());
        standaloneObject2.realmSet$estimatedCleaningTime(realmSource.realmGet$estimatedCleaningTime());
        standaloneObject2.realmSet$averageCleaningTime(realmSource.realmGet$averageCleaningTime());
        standaloneObject2.realmSet$lastCleaned(realmSource.realmGet$lastCleaned());
        return standaloneObject;
    }

    /**
     * Creates a managed row first and then sets only the fields present in json, so absent keys
     * keep the values the new row starts with.
     */
    public static CacheMapStatistics createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The row exists before any validation, so an IllegalArgumentException for a null required
        // field is thrown after the object has been created.
        CacheMapStatistics obj = (CacheMapStatistics) realm.createObjectInternal(CacheMapStatistics.class, Collections.emptyList());
        // The four numeric fields are required: a key present with JSON null throws, while a
        // missing key is simply left alone.
        if (json.has("areaSize")) {
            if (json.isNull("areaSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'areaSize' to null.");
            }
            // getDouble is narrowed to float, so precision beyond float is lost; for example 0.1
            // is stored as the nearest float, 0.100000001490116…
            obj.realmSet$areaSize((float) json.getDouble("areaSize"));
        }
        if (json.has("cleaningCounter")) {
            if (json.isNull("cleaningCounter")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cleaningCounter' to null.");
            }
            obj.realmSet$cleaningCounter(json.getInt("cleaningCounter"));
        }
        if (json.has("estimatedCleaningTime")) {
            if (json.isNull("estimatedCleaningTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'estimatedCleaningTime' to null.");
            }
            obj.realmSet$estimatedCleaningTime(json.getInt("estimatedCleaningTime"));
        }
        if (json.has("averageCleaningTime")) {
            if (json.isNull("averageCleaningTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'averageCleaningTime' to null.");
            }
            obj.realmSet$averageCleaningTime(json.getInt("averageCleaningTime"));
        }
        // lastCleaned is nullable, so JSON null is stored as a null date instead of being
        // rejected.
        if (json.has("lastCleaned")) {
            if (json.isNull("lastCleaned")) {
                obj.realmSet$lastCleaned((Date) null);
            } else {
                Object timestamp = json.get("lastCleaned");
                // A string is parsed with JsonUtils.stringToDate; any other non-null value is read
                // with getLong as milliseconds since the epoch, so 0 becomes the epoch itself.
                if (timestamp instanceof String) {
                    obj.realmSet$lastCleaned(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$lastCleaned(new Date(json.getLong("lastCleaned")));
                }
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CacheMapStatistics createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        CacheMapStatistics obj = new CacheMapStatistics();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each recognized name reads its value; the order of keys in the stream does not
            // matter, and a repeated key overwrites the earlier value.
            if (name.equals("areaSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The exception returned by skipAndCreateError is thrown here, so a null for a
                    // required field stops parsing before copyToRealm.
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'areaSize' to null.");
                }
                // nextDouble is narrowed to float, as in the JSONObject path.
                obj.realmSet$areaSize((float) reader.nextDouble());
            } else if (name.equals("cleaningCounter")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'cleaningCounter' to null.");
                }
                obj.realmSet$cleaningCounter(reader.nextInt());
            } else if (name.equals("estimatedCleaningTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'estimatedCleaningTime' to null.");
                }
                obj.realmSet$estimatedCleaningTime(reader.nextInt());
            } else if (name.equals("averageCleaningTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'averageCleaningTime' to null.");
                }
                obj.realmSet$averageCleaningTime(reader.nextInt());
            } else if (!name.equals("lastCleaned")) {
                reader.skipValue();
            } else if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                obj.realmSet$lastCleaned((Date) null);
            } else if (reader.peek() == JsonToken.NUMBER) {
                long timestamp = reader.nextLong();
                // Only non-negative numbers are stored: 1000 sets a date one second after the
                // epoch, while -5 is consumed and leaves lastCleaned as it was.
                if (timestamp > -1) {
                    obj.realmSet$lastCleaned(new Date(timestamp));
                }
            } else {
                // Any other token is read as a string and parsed with JsonUtils.stringToDate.
                obj.realmSet$lastCleaned(JsonUtils.stringToDate(reader.nextString()));
            }
        }
        reader.endObject();
        // The parsed plain object is copied into the Realm as a new row, and the managed copy is
        // returned, not obj.
        return (CacheMapStatistics) realm.copyToRealm(obj);
    }

    /**
     * Describes the table this proxy expects: its class name, five properties, their types and
     * their per-property flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The property count passed here must match the five addPersistedProperty calls that
        // follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "CacheMapStatistics", 5);
        // The last flag is true for each of the four numeric properties, matching their non-null
        // rule in the setters and JSON readers, while the first two flags are false for every
        // property, so no column is a primary key or indexed.
        builder.addPersistedProperty(NO_ALIAS, "areaSize", RealmFieldType.FLOAT, false, false, true);
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        builder.addPersistedProperty(NO_ALIAS, "cleaningCounter", realmFieldType, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "estimatedCleaningTime", realmFieldType, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "averageCleaningTime", realmFieldType, false, false, true);
        // Its last flag is false, unlike the other four, in line with lastCleaned being the only
        // field that accepts null.
        builder.addPersistedProperty(NO_ALIAS, "lastCleaned", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    @Override
    public String toString() {
        Object str;
        // Checked first so a deleted row or closed Realm yields a fixed string instead of an
        // exception from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("CacheMapStatistics = proxy[");
        sb.append("{areaSize:");
        sb.append(realmGet$areaSize());
        sb.append("}");
        sb.append(",");
        sb.append("{cleaningCounter:");
        sb.append(realmGet$cleaningCounter());
        sb.append("}");
        sb.append(",");
        sb.append("{estimatedCleaningTime:");
        sb.append(realmGet$estimatedCleaningTime());
        sb.append("}");
        sb.append(",");
        sb.append("{averageCleaningTime:");
        sb.append(realmGet$averageCleaningTime());
        sb.append("}");
        sb.append(",");
        sb.append("{lastCleaned:");
        // A null date is printed as the text null; a set date is appended through Date.toString.
        if (realmGet$lastCleaned() != null) {
            str = realmGet$lastCleaned();
        } else {
            str = "null";
        }
        sb.append(str);
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        // 527 equals 17 × 31, the usual start for this multiply-by-31 hashing; a null path or
        // table name contributes 0.
        int result = 527 + (realmName != null ? realmName.hashCode() : 0);
        // The object key is folded to 32 bits by XORing its high half into its low half; key 5
        // contributes 5, while key 4294967297 (2^32 + 1) contributes 0.
        return (31 * ((31 * result) + (tableName != null ? tableName.hashCode() : 0))) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Plain CacheMapStatistics objects and other proxy classes are never equal to this proxy,
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy aCacheMapStatistics = (com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy) o;
        String path = this.proxyState.getRealm$realm().getPath();
        String otherPath = aCacheMapStatistics.proxyState.getRealm$realm().getPath();
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else if (otherPath != null) {
            return false;
        }
        // A frozen and a live view, or two views at different versions, are unequal even for the
        // same row.
        if (this.proxyState.getRealm$realm().isFrozen() != aCacheMapStatistics.proxyState.getRealm$realm().isFrozen() || !this.proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aCacheMapStatistics.proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCacheMapStatistics.proxyState.getRow$realm().getTable().getName();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        // Last check: with path, state, version and table already equal, the object key alone
        // decides.
        if (this.proxyState.getRow$realm().getObjectKey() != aCacheMapStatistics.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }
        return true;
    }
}
