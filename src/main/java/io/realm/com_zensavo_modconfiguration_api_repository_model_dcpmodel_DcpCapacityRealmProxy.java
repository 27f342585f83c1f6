/*
 * Binds DcpCapacity's two string properties, quantity and unit, to columns of the DcpCapacity
 * table in a Realm database. createColumnInfo resolves the column keys once into
 * DcpCapacityColumnInfo, and each accessor then reads or writes the current row through proxyState
 * using those keys. Objects enter the database by JSON parsing, by copy and copyOrUpdate through
 * an OsObjectBuilder, or by insert and insertOrUpdate, which write through the native table
 * pointer. copy, insert and insertOrUpdate record each source object in a caller-supplied cache,
 * so an object met twice in one pass maps to one row. newProxyInstance fills the thread-local
 * object context before constructing a proxy and clears it afterwards, while createDetachedCopy
 * goes the other way and produces a plain unmanaged DcpCapacity.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpCapacity;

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
 * Managed Realm proxy for {@link DcpCapacity}.
 */
public class com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy extends DcpCapacity
    implements RealmObjectProxy, com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface {

    /**
     * Keeps the column key for each of the two properties, so the accessors need no lookup by name
     * on each call; createColumnInfo fills the keys and copy can replace them.
     */
    public static final class DcpCapacityColumnInfo extends ColumnInfo {
        public long quantityColumnIndex;
        public long unitColumnIndex;

        /**
         * createColumnInfo passes a columnCount of 2, one per property; mutable goes to the base
         * class unchanged.
         */
        public DcpCapacityColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be DcpCapacityColumnInfo instances, or these casts throw
            // ClassCastException; afterwards dst holds the same two keys as src.
            final DcpCapacityColumnInfo src = (DcpCapacityColumnInfo) rawSrc;
            final DcpCapacityColumnInfo dst = (DcpCapacityColumnInfo) rawDst;
            dst.quantityColumnIndex = src.quantityColumnIndex;
            dst.unitColumnIndex = src.unitColumnIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, from literals only, and returned unchanged by every
     * getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the thread-local context in
     * realm$injectObjectContext; every accessor indexes the row with them.
     */
    private DcpCapacityColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row; it is null until realm$injectObjectContext runs, and
     * every accessor dereferences it.
     */
    private ProxyState<DcpCapacity> proxyState;

    /**
     * Requires realm$injectObjectContext to have set proxyState before this body runs, or the call
     * hits null; once construction is finished, the setters write to the row instead of taking
     * their under-construction branch.
     */
    public com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen at most once per instance, so a second call
        // cannot swap the row or the column keys.
        if (this.proxyState != null) {
            return;
        }

        // The context is a thread-local slot that newProxyInstance fills just before it constructs
        // the proxy, so both steps must happen on the same thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DcpCapacityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DcpCapacity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether the setters write while the proxy is still under construction;
        // newProxyInstance always passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$quantity() {
        // The owning Realm is validated before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.quantityColumnIndex);
    }

    @Override
    public void realmSet$quantity(String value) {
        // During construction, a write goes through the table by object key and only when default
        // values are accepted; with the false flag from newProxyInstance, values set during
        // construction are dropped instead of overwriting the stored row.
        if (proxyState.isUnderConstruction()) {
            // Still under construction: only write when default values are accepted
            if (proxyState.getAcceptDefaultValue$realm())  {
                Row row = proxyState.getRow$realm();
                // Null is stored as a real null because createExpectedObjectSchemaInfo declares
                // the column as not required.
                if (value == null) {
                    row.getTable().setNull(columnInfo.quantityColumnIndex, row.getObjectKey());
                } else {
                    row.getTable().setString(columnInfo.quantityColumnIndex, row.getObjectKey(), value);
                }
            }
            return;
        }

        // After construction, every write first validates the Realm and then writes straight to
        // the bound row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.quantityColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.quantityColumnIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$unit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitColumnIndex);
    }

    @Override
    public void realmSet$unit(String value) {
        // Follows the same construction and null rules as realmSet$quantity, applied to the unit
        // column.
        if (proxyState.isUnderConstruction()) {
            // Still under construction: only write when default values are accepted
            if (proxyState.getAcceptDefaultValue$realm())  {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.unitColumnIndex, row.getObjectKey());
                } else {
                    row.getTable().setString(columnInfo.unitColumnIndex, row.getObjectKey(), value);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.unitColumnIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the expected table: class DcpCapacity with 2 persisted properties, and the
        // count must match the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DcpCapacity", 2);
        // The three false flags mark the property as not a primary key, not indexed and not
        // required, which is what lets the setters store null.
        builder.addPersistedProperty("", "quantity", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "unit", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static DcpCapacityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // The column count of 2 must match the number of addColumnDetails calls that follow.
        DcpCapacityColumnInfo columnInfo = new DcpCapacityColumnInfo(2, true);
        // Keys are resolved by property name against the live schema, so they follow the real
        // table layout rather than a fixed order.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DcpCapacity");
        columnInfo.quantityColumnIndex = columnInfo.addColumnDetails("quantity", "quantity", objectSchemaInfo);
        columnInfo.unitColumnIndex = columnInfo.addColumnDetails("unit", "unit", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "DcpCapacity";
    }

    public static final class ClassNameHelper {}

    @SuppressWarnings("cast")
    public static DcpCapacity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list means no property is skipped when the row is created.
        final List<String> excludeFields = Collections.emptyList();
        // The row exists before any JSON key is read, so a JSONException thrown partway leaves a
        // row whose values were only partly set.
        DcpCapacity obj = (DcpCapacity) realm.createObjectInternal(DcpCapacity.class, excludeFields);
        final com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface objProxy = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) obj;
        // A missing key leaves the column untouched, while an explicit JSON null stores null; for
        // example {"unit":"kg"} sets unit to kg and leaves quantity alone.
        if (json.has("quantity")) {
            if (json.isNull("quantity")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) objProxy).realmSet$quantity(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) objProxy).realmSet$quantity((String) json.getString("quantity"));
            }
        }
        if (json.has("unit")) {
            if (json.isNull("unit")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) objProxy).realmSet$unit(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) objProxy).realmSet$unit((String) json.getString("unit"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static DcpCapacity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Parsing fills an unmanaged object and copies it into the Realm only at the end, so an
        // IOException partway through writes nothing from this method.
        DcpCapacity obj = new DcpCapacity();
        final com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface objProxy = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("quantity")) {
                // The null token has to be consumed with skipValue before null is set, or the
                // reader would stay on it and the next nextName would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) objProxy).realmSet$quantity(null);
                } else {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) objProxy).realmSet$quantity((String) reader.nextString());
                }
            } else if (name.equals("unit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) objProxy).realmSet$unit(null);
                } else {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) objProxy).realmSet$unit((String) reader.nextString());
                }
            } else {
                // Keys other than quantity and unit are skipped whole, including nested values, so
                // extra fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return (DcpCapacity) realm.copyToRealm(obj);
    }

    public static DcpCapacity copyOrUpdate(Realm realm, DcpCapacityColumnInfo columnInfo, DcpCapacity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a live proxy is checked here; a frozen object falls through and is copied like an
        // unmanaged one.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final ProxyState realmObjectProxyState = realmObjectProxy.realmGet$proxyState();
            if (realmObjectProxyState.getRealm$realm() != null) {
                // A proxy owned by a Realm on another thread is rejected with
                // IllegalArgumentException rather than read across threads.
                if (realmObjectProxyState.getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // An object that already lives in a Realm at the same path is returned as it is,
                // with no copy made.
                if (realmObjectProxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this source was already copied in the current pass, so the earlier
        // copy is reused instead of adding a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DcpCapacity) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static DcpCapacity copy(Realm realm, DcpCapacityColumnInfo columnInfo, DcpCapacity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again here because copy can also be called directly, without going
        // through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpCapacity) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.getSchema().getTable(DcpCapacity.class), flags);
        // The values are read through the interface getters, which works for both managed and
        // unmanaged sources.
        builder.addString(columnInfo.quantityColumnIndex, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) newObject).realmGet$quantity());
        builder.addString(columnInfo.unitColumnIndex, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) newObject).realmGet$unit());

        // createNewObject writes the row, and newProxyInstance wraps it. The cache entry is added
        // only after that, so later references to the same source get this proxy.
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns the existing object key when the object already lives in this Realm. Otherwise it
     * creates an empty row and writes only the non-null strings, so a null property keeps the
     * column's initial value.
     */
    public static long insert(Realm realm, DcpCapacity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(DcpCapacity.class);
        long tableNativePtr = table.getNativePtr();
        DcpCapacityColumnInfo columnInfo = (DcpCapacityColumnInfo) realm.getSchema().getColumnInfo(DcpCapacity.class);
        long rowIndex = OsObject.createRow(table);
        // The new key goes into the cache before the values are written, so callers see the same
        // key for this object from then on.
        cache.put(object, rowIndex);
        String realmGet$quantity = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quantityColumnIndex, rowIndex, realmGet$quantity, false);
        }
        String realmGet$unit = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) object).realmGet$unit();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitColumnIndex, rowIndex, realmGet$unit, false);
        }
        return rowIndex;
    }

    /**
     * Looks up the table, its native pointer and the column keys once for the whole iterator,
     * instead of once per element. Every element must be a DcpCapacity, or the cast throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpCapacity.class);
        long tableNativePtr = table.getNativePtr();
        DcpCapacityColumnInfo columnInfo = (DcpCapacityColumnInfo) realm.getSchema().getColumnInfo(DcpCapacity.class);
        DcpCapacity object = null;
        while (objects.hasNext()) {
            object = (DcpCapacity) objects.next();
            // Objects already in the cache are skipped, so an element repeated in the iterator
            // produces only one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // An object already in this Realm is cached under its existing key and
                        // gets no new row.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$quantity = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) object).realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.quantityColumnIndex, rowIndex, realmGet$quantity, false);
                }
                String realmGet$unit = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) object).realmGet$unit();
                if (realmGet$unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitColumnIndex, rowIndex, realmGet$unit, false);
                }
            }
        }
    }

    /**
     * Follows the same flow as the single-object insert, except that a null property is written
     * explicitly with nativeSetNull instead of being left as it is.
     */
    public static long insertOrUpdate(Realm realm, DcpCapacity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(DcpCapacity.class);
        long tableNativePtr = table.getNativePtr();
        DcpCapacityColumnInfo columnInfo = (DcpCapacityColumnInfo) realm.getSchema().getColumnInfo(DcpCapacity.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$quantity = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quantityColumnIndex, rowIndex, realmGet$quantity, false);
        } else {
            // Clearing the column explicitly makes the stored value match a null property,
            // whatever the row held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.quantityColumnIndex, rowIndex, false);
        }
        String realmGet$unit = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) object).realmGet$unit();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitColumnIndex, rowIndex, realmGet$unit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitColumnIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate, with the same per-iterator lookups and cache skipping as
     * the batch insert, and with nulls written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpCapacity.class);
        long tableNativePtr = table.getNativePtr();
        DcpCapacityColumnInfo columnInfo = (DcpCapacityColumnInfo) realm.getSchema().getColumnInfo(DcpCapacity.class);
        DcpCapacity object = null;
        while (objects.hasNext()) {
            object = (DcpCapacity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$quantity = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) object).realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.quantityColumnIndex, rowIndex, realmGet$quantity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.quantityColumnIndex, rowIndex, false);
                }
                String realmGet$unit = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) object).realmGet$unit();
                if (realmGet$unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitColumnIndex, rowIndex, realmGet$unit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitColumnIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a plain DcpCapacity. With maxDepth 0, a call at depth 0 copies
     * and a call at depth 1 returns null. A null source also returns null.
     */
    public static DcpCapacity createDetachedCopy(DcpCapacity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpCapacity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DcpCapacity();
            // Reference the Unmanaged object
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Check if the object was already copied at the same or further depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DcpCapacity) cachedObject.object;
            }
            // Object was already copied, but it was at a deeper level. Lower the depth and update unmanaged object.
            unmanagedObject = (DcpCapacity) cachedObject.object;
            // The source was reached earlier at a deeper level, for example minDepth 2 and now
            // depth 1, so the same unmanaged object is kept, its depth is lowered and its fields
            // are refreshed below.
            cachedObject.minDepth = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface unmanagedCopy = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) unmanagedObject;
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface realmSource = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) realmObject;
        ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) unmanagedCopy).realmSet$quantity(((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) realmSource).realmGet$quantity());
        ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) unmanagedCopy).realmSet$unit(((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxyInterface) realmSource).realmGet$unit());
        return unmanagedObject;
    }

    public static com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy newProxyInstance(BaseRealm realm,
                                                                                                               Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Loads the thread-local context with the Realm, the row, the column keys,
        // acceptDefaultValue set to false and no excluded fields; realm$injectObjectContext reads
        // these during construction.
        objectContext.set(realm, row,
            realm.getSchema().getColumnInfo(DcpCapacity.class),
            false, Collections.<String>emptyList());
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy obj = new com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy();
        // Clearing the context stops a later construction on this thread from picking up this row.
        objectContext.clear();
        return obj;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they point at the same row: the same Realm path, frozen
        // state, version ID, table name and object key.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy aDcpCapacity = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy)o;

        BaseRealm otherRealm = aDcpCapacity.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Because version IDs are compared, two proxies of one row read at different versions are
        // not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDcpCapacity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getObjectKey() == aDcpCapacity.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Combines the path, table name and object key with the 17/31 scheme, and leaves out the
     * frozen state and the version so that equal objects still hash alike. The 64-bit key is
     * folded to 32 bits by XOR of its halves, so a key of 1 contributes 1.
     */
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
    public String toString() {
        // An invalid object returns a fixed text without touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Null values print as the text null; for example, quantity 5 and unit null give
        // DcpCapacity = proxy[{quantity:5},{unit:null}].
        StringBuilder stringBuilder = new StringBuilder("DcpCapacity = proxy[");
        stringBuilder.append("{quantity:");
        stringBuilder.append(realmGet$quantity() != null ? realmGet$quantity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit:");
        stringBuilder.append(realmGet$unit() != null ? realmGet$unit() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
