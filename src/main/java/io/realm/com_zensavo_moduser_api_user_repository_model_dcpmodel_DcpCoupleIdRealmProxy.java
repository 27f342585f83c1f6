/*
 * Backs a DcpCoupleId with a row in a Realm table whose internal name is dcp_couple_id, holding
 * two nullable string columns, source_system and functional_id. The static members describe the
 * expected schema and resolve column keys into a DcpCoupleIdColumnInfo. They also move data in and
 * out: copy and copyOrUpdate build a managed object through OsObjectBuilder, insert and
 * insertOrUpdate write rows through native table calls, createDetachedCopy reads a managed row
 * back into a plain object, and two readers fill objects from parsed or streamed JSON.
 * newProxyInstance hands the Realm, row and column info to realm$injectObjectContext through the
 * per-thread BaseRealm.objectContext, and the accessors then read and write that row by the stored
 * column keys.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpCoupleId;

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

/**
 * Extends DcpCoupleId so a managed object can stand wherever the model type is expected. Each
 * realmGet$ and realmSet$ accessor here goes to the row held in proxyState rather than to the
 * model's own state.
 */
public class com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy extends DcpCoupleId
        implements RealmObjectProxy, com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface {

    /**
     * Holds the column keys for the two persisted properties, filled by createColumnInfo from the
     * opened schema. The accessors and every writer in this class address columns by these keys,
     * never by name.
     */
    public static final class DcpCoupleIdColumnInfo extends ColumnInfo {
        /**
         * Key returned by addColumnDetails for source_system, passed as the column argument to
         * every get and set of sourceSystem; functionalIdIndex plays the same role for
         * functional_id.
         */
        public long sourceSystemIndex;
        public long functionalIdIndex;

        /**
         * createColumnInfo passes 2, one slot per persisted property, and true for mutable.
         */
        public DcpCoupleIdColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        // Copies the column keys from one column info into another
        @Override
        public final void copy(ColumnInfo other, ColumnInfo dst) {
            // Both arguments must be DcpCoupleIdColumnInfo instances, or these casts throw
            // ClassCastException.
            final DcpCoupleIdColumnInfo src = (DcpCoupleIdColumnInfo) other;
            final DcpCoupleIdColumnInfo dstInfo = (DcpCoupleIdColumnInfo) dst;
            dstInfo.sourceSystemIndex = src.sourceSystemIndex;
            dstInfo.functionalIdIndex = src.functionalIdIndex;
        }
    }

    /**
     * Set only in realm$injectObjectContext and cast from the context's column info.
     */
    private DcpCoupleIdColumnInfo columnInfo;
    /**
     * Holds the Realm, row and construction flags for this instance. It is non-null only after
     * realm$injectObjectContext has run, which is what that method checks so that it runs once.
     */
    private ProxyState<DcpCoupleId> proxyState;

    public com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy() {
        // Marks construction as finished, after which the setters take the checked path through
        // the row accessors instead of the under-construction path. proxyState must already have
        // been filled by realm$injectObjectContext when this line runs.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns here, so proxyState is not rebuilt from whatever the per-thread
        // context holds at that later moment.
        if (proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance set up. The fields of that context
        // must be read before objectContext.clear() clears it.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (DcpCoupleIdColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<DcpCoupleId>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$sourceSystem() {
        // Fails before the row is touched if the owning Realm can no longer be used from here.
        proxyState.getRealm$realm().checkIfValid();
        // The column is declared nullable, so an unset cell comes back as null.
        return proxyState.getRow$realm().getString(columnInfo.sourceSystemIndex);
    }

    @Override
    public void realmSet$sourceSystem(String value) {
        // While the object is still being built, writes are ignored unless the flag in
        // proxyState.getAcceptDefaultValue$realm() is set. When they are allowed, they go through the table by object key
        // rather than through the row accessors.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sourceSystemIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.sourceSystemIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();

        // Outside construction, null goes to setNull. The schema allows this because the column is
        // not required.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sourceSystemIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.sourceSystemIndex, value);

    }

    @Override
    public String realmGet$functionalId() {
        // Same validity check and column lookup as realmGet$sourceSystem, against
        // functionalIdIndex.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.functionalIdIndex);
    }

    @Override
    public void realmSet$functionalId(String value) {
        // Same three paths as realmSet$sourceSystem: ignored during construction without the
        // default-value flag, written by object key during construction with it, and written
        // through the row after a validity check otherwise.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.functionalIdIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.functionalIdIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.functionalIdIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.functionalIdIndex, value);

    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Java class name, internal table name, and room for the two properties added below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DcpCoupleId", "dcp_couple_id", 2);
        // The three booleans are primary key, indexed and required. All are false, so the column
        // is a plain nullable string with no index and the table has no primary key.
        builder.addPersistedProperty("sourceSystem", "source_system", RealmFieldType.STRING, false, false, false);

        builder.addPersistedProperty("functionalId", "functional_id", RealmFieldType.STRING, false, false, false);

        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks the table up by its internal name and resolves each column from its Java field name
     * and internal column name. These pairs must match the ones in createExpectedObjectSchemaInfo,
     * or the lookup cannot find the columns.
     */
    public static DcpCoupleIdColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        DcpCoupleIdColumnInfo columnInfo = new DcpCoupleIdColumnInfo(2, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("dcp_couple_id");
        columnInfo.sourceSystemIndex = columnInfo.addColumnDetails("sourceSystem", "source_system", objectSchemaInfo);
        columnInfo.functionalIdIndex = columnInfo.addColumnDetails("functionalId", "functional_id", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the internal table name, not the Java class name.
     */
    public static String getSimpleClassName() {
        return "dcp_couple_id";
    }

    public static final class ClassNameHelper {
    }

    /**
     * Creates a new managed row from newObject's current values and returns its proxy. A cache hit
     * returns the proxy already made earlier in the same copy pass, so an object that appears
     * twice maps to a single row. Values are read through the accessor interface, so newObject may
     * be either plain or managed.
     */
    public static DcpCoupleId copy(Realm realm, DcpCoupleIdColumnInfo columnInfo, DcpCoupleId newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy proxy = (RealmObjectProxy) cache.get(newObject);
        if (proxy != null) {
            return (DcpCoupleId) proxy;
        }

        Table table = realm.getSchema().getTable(DcpCoupleId.class);
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface objectRowProxy = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) newObject;

        // The builder gathers both values, and createNewObject writes them into one new row and
        // returns it for wrapping.
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.sourceSystemIndex, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) objectRowProxy).realmGet$sourceSystem());
        builder.addString(columnInfo.functionalIdIndex, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) objectRowProxy).realmGet$functionalId());

        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached under the source object, so later references to that source in the same pass
        // reuse this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns object unchanged when it is unfrozen and already managed by a Realm at the same path
     * on the same thread. A managed, unfrozen object from another thread's Realm throws
     * IllegalArgumentException. Anything else, frozen objects included, goes to copy, and without
     * a primary key there is no existing row to update.
     */
    public static DcpCoupleId copyOrUpdate(Realm realm, DcpCoupleIdColumnInfo columnInfo, DcpCoupleId object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Checked before the path, so a cross-thread object is rejected even when it lives
                // in the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy existing = (RealmObjectProxy) cache.get(object);
        if (existing != null) {
            return (DcpCoupleId) existing;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds an unmanaged DcpCoupleId from a managed one. Returns null when realmObject is null or
     * currentDepth exceeds maxDepth, for example depth 3 with maxDepth 2. The cache keeps one
     * unmanaged object per source, together with the shallowest depth at which it was reached.
     */
    public static DcpCoupleId createDetachedCopy(DcpCoupleId realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpCoupleId unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DcpCoupleId();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a greater depth, for example depth 2 when minDepth is
            // 1: the earlier copy already holds at least as much, so it is returned as is. At a
            // smaller depth the same object is refilled below and minDepth is lowered.
            if (currentDepth >= cachedObject.minDepth) {
                return (DcpCoupleId) cachedObject.object;
            }

            unmanagedObject = (DcpCoupleId) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface managedCopy = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface)realmObject;
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface unmanagedCopy = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface)unmanagedObject;

        ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) unmanagedCopy).realmSet$sourceSystem(((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) managedCopy).realmGet$sourceSystem());
        ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) unmanagedCopy).realmSet$functionalId(((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) managedCopy).realmGet$functionalId());

        return unmanagedObject;
    }

    /**
     * Writes one object as a new row and returns its object key without building a proxy. An
     * unfrozen object already managed by a Realm at the same path is not written again, and its
     * existing key is returned.
     */
    public static long insert(Realm realm, DcpCoupleId object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(DcpCoupleId.class);
        long tableNativePtr = table.getNativePtr();
        DcpCoupleIdColumnInfo columnInfo = (DcpCoupleIdColumnInfo) realm.getSchema().getColumnInfo(DcpCoupleId.class);
        long objKey = OsObject.createRow(table);
        // Recorded as soon as the row exists. A later lookup in the same cache, such as the
        // containsKey check in the batch insert, then treats this object as done.
        cache.put(object, objKey);
        String sourceSystemValue = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) object).realmGet$sourceSystem();
        // A null field is skipped, leaving that cell as the freshly created row has it.
        if (sourceSystemValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceSystemIndex, objKey, sourceSystemValue, false);
        }
        String functionalIdValue = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) object).realmGet$functionalId();
        if (functionalIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.functionalIdIndex, objKey, functionalIdValue, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are looked up once for the
     * whole iterator. Objects already in cache are skipped, so a duplicate in the iterator yields
     * one row. Managed objects at the same path add their existing key to the cache instead of a
     * new row. Nothing is returned; callers read the keys from cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpCoupleId.class);
        long tableNativePtr = table.getNativePtr();
        DcpCoupleIdColumnInfo columnInfo = (DcpCoupleIdColumnInfo) realm.getSchema().getColumnInfo(DcpCoupleId.class);
        while (objects.hasNext()) {
            DcpCoupleId object = (DcpCoupleId) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String sourceSystemValue = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) object).realmGet$sourceSystem();
            if (sourceSystemValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceSystemIndex, objKey, sourceSystemValue, false);
            }
            String functionalIdValue = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) object).realmGet$functionalId();
            if (functionalIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.functionalIdIndex, objKey, functionalIdValue, false);
            }
        }
    }

    /**
     * Like insert, except that a null field is written explicitly with nativeSetNull instead of
     * being left out. A row is still created with OsObject.createRow, since the table has no
     * primary key to look up an existing row by.
     */
    public static long insertOrUpdate(Realm realm, DcpCoupleId object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(DcpCoupleId.class);
        long tableNativePtr = table.getNativePtr();
        DcpCoupleIdColumnInfo columnInfo = (DcpCoupleIdColumnInfo) realm.getSchema().getColumnInfo(DcpCoupleId.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String sourceSystemValue = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) object).realmGet$sourceSystem();
        if (sourceSystemValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceSystemIndex, objKey, sourceSystemValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceSystemIndex, objKey, false);
        }
        String functionalIdValue = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) object).realmGet$functionalId();
        if (functionalIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.functionalIdIndex, objKey, functionalIdValue, false);
            return objKey;
        }
        Table.nativeSetNull(tableNativePtr, columnInfo.functionalIdIndex, objKey, false);
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-path skips as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpCoupleId.class);
        long tableNativePtr = table.getNativePtr();
        DcpCoupleIdColumnInfo columnInfo = (DcpCoupleIdColumnInfo) realm.getSchema().getColumnInfo(DcpCoupleId.class);
        while (objects.hasNext()) {
            DcpCoupleId object = (DcpCoupleId) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String sourceSystemValue = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) object).realmGet$sourceSystem();
            if (sourceSystemValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceSystemIndex, objKey, sourceSystemValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sourceSystemIndex, objKey, false);
            }
            String functionalIdValue = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) object).realmGet$functionalId();
            if (functionalIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.functionalIdIndex, objKey, functionalIdValue, false);
                // Moves on to the next object, so only a null functionalId reaches the
                // nativeSetNull after this branch.
                continue;
            }
            Table.nativeSetNull(tableNativePtr, columnInfo.functionalIdIndex, objKey, false);
        }
    }

    /**
     * Creates a new managed object first, then sets only the keys present in json. A missing key
     * leaves its column untouched, and a JSON null sets null. getString coerces non-string values,
     * so {"functionalId": 42} stores "42".
     */
    public static DcpCoupleId createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        DcpCoupleId obj = (DcpCoupleId) realm.createObjectInternal(DcpCoupleId.class, Collections.EMPTY_LIST);
        if (json.has("sourceSystem")) {
            if (json.isNull("sourceSystem")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) obj).realmSet$sourceSystem(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) obj).realmSet$sourceSystem(json.getString("sourceSystem"));
            }
        }
        if (json.has("functionalId")) {
            if (json.isNull("functionalId")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) obj).realmSet$functionalId(null);
                // functionalId is the last property handled, so the object is complete here.
                return obj;
            }
            ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) obj).realmSet$functionalId(json.getString("functionalId"));
        }
        return obj;
    }

    /**
     * Reads the fields into a plain DcpCoupleId and copies it into realm only after endObject. A
     * stream that fails to parse therefore throws before any row is created. Unknown names are
     * passed over with skipValue, including nested objects and arrays.
     */
    @TargetApi(11)
    public static DcpCoupleId createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final DcpCoupleId obj = new DcpCoupleId();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("sourceSystem")) {
                // peek separates a JSON null from a string. skipValue consumes the null token so
                // the reader lines up with the next name.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) obj).realmSet$sourceSystem(reader.nextString());
                    continue;
                }
                reader.skipValue();
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) obj).realmSet$sourceSystem(null);
                continue;
            }
            if (name.equals("functionalId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) obj).realmSet$functionalId(reader.nextString());
                    continue;
                }
                reader.skipValue();
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxyInterface) obj).realmSet$functionalId(null);
                continue;
            }
            reader.skipValue();
        }
        reader.endObject();
        // copyToRealm creates the managed row and returns its managed counterpart, cast back to
        // the model type.
        return (DcpCoupleId) realm.copyToRealm(obj);
    }

    /**
     * Fills the per-thread context with the Realm, row and this table's column info, then
     * constructs the proxy so realm$injectObjectContext can read them. The false is
     * acceptDefaultValue, so any setter called during construction is ignored; the empty list
     * means no excluded fields.
     */
    public static com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DcpCoupleId.class), false, Collections.EMPTY_LIST);
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy obj = new com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy();
        // Cleared right after construction so the next proxy built on this thread cannot pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Gives the static helpers the Realm and row behind this object, which they use to decide
     * whether it is already managed at a given path and to read its object key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
