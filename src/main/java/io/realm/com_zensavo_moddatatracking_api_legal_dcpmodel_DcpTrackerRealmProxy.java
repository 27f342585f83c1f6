/*
 * Maps DcpTracker objects onto a Realm table with two columns: a string cookiePurposes and a
 * boolean state, both of which can hold null. Static helpers describe the expected schema, resolve
 * column keys into a DcpTrackerColumnInfo, and move data in and out: JSON object and stream
 * import, copying unmanaged objects into a Realm, bulk native inserts, and detached copies back
 * out. A proxy instance is bound to one row through a thread-local object context, which
 * newProxyInstance fills before construction and clears afterward. Its getters and setters reach
 * that row through the column keys held in columnInfo, and outside construction they check that
 * the Realm is still valid first.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moddatatracking.api.legal.dcpmodel.DcpTracker;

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
 * A RealmObject proxy representing a {@link DcpTracker}.
 */
@SuppressWarnings("all")
public class com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy extends DcpTracker
        implements RealmObjectProxy, com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface {

    public static final class ClassNameHelper {
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled from the thread-local object context in realm$injectObjectContext; every accessor
     * indexes the row through these column keys.
     */
    private DcpTrackerColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the backing row and the construction flags; it stays null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<DcpTracker> proxyState;

    @SuppressWarnings("unused")
    public static final class DcpTrackerColumnInfo extends ColumnInfo {
        /**
         * Column keys resolved against the live schema by createColumnInfo, not fixed positions.
         */
        public long cookiePurposesColumn;
        public long stateColumn;

        public DcpTrackerColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DcpTrackerColumnInfo src = (DcpTrackerColumnInfo) rawSrc;
            final DcpTrackerColumnInfo dst = (DcpTrackerColumnInfo) rawDst;
            dst.cookiePurposesColumn = src.cookiePurposesColumn;
            dst.stateColumn = src.stateColumn;
        }
    }

    public com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy() {
        // Ends the construction phase, so later setter calls take the managed path with its
        // validity check instead of the construction-time path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return keeps an existing binding, so a repeated call cannot swap the proxy
        // onto another row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that newProxyInstance placed on this thread just before calling the
        // constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DcpTrackerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DcpTracker>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$cookiePurposes() {
        // Throws if the Realm is closed or used from the wrong thread, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cookiePurposesColumn);
    }

    @Override
    public void realmSet$cookiePurposes(String value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction, values are only written when defaults are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            // The construction-time path writes through the table by object key and skips the
            // Realm validity check made on the normal path below.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cookiePurposesColumn, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.cookiePurposesColumn, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null value clears the column rather than storing a string, so the getter later returns
        // null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cookiePurposesColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cookiePurposesColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$state() {
        proxyState.getRealm$realm().checkIfValid();
        // getBoolean yields a primitive, so a null cell has to be detected first; otherwise null
        // would be lost.
        if (proxyState.getRow$realm().isNull(columnInfo.stateColumn)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.stateColumn);
    }

    @Override
    public void realmSet$state(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction, values are only written when defaults are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            // Same two construction-time rules as cookiePurposes: nothing is written unless
            // defaults are accepted, and null clears the cell through the table.
            if (value == null) {
                row.getTable().setNull(columnInfo.stateColumn, row.getObjectKey());
            } else {
                row.getTable().setBoolean(columnInfo.stateColumn, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stateColumn);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.stateColumn, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 2 is the property count and has to match the two addPersistedProperty calls that
        // follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DcpTracker", 2);
        builder.addPersistedProperty("", "cookiePurposes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "state", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static DcpTrackerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Sized for two columns and created mutable; each addColumnDetails call resolves a column
        // key from the schema read on the next line.
        DcpTrackerColumnInfo columnInfo = new DcpTrackerColumnInfo(2, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DcpTracker");
        columnInfo.cookiePurposesColumn = columnInfo.addColumnDetails("cookiePurposes", "cookiePurposes", objectSchemaInfo);
        columnInfo.stateColumn = columnInfo.addColumnDetails("state", "state", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "DcpTracker";
    }

    /**
     * Always creates a new managed object and never looks up an existing one; a key absent from
     * the JSON leaves that column untouched, while an explicit JSON null writes null. For example,
     * {"state":true} sets only state.
     */
    public static DcpTracker createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Needs an open write transaction on realm, because the managed object is created here
        // before any field is set.
        final DcpTracker obj = (DcpTracker) realm.createObjectInternal(DcpTracker.class, Collections.EMPTY_LIST);
        if (json.has("cookiePurposes")) {
            if (json.isNull("cookiePurposes")) {
                ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) obj).realmSet$cookiePurposes(null);
            } else {
                ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) obj).realmSet$cookiePurposes((String) json.getString("cookiePurposes"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) obj).realmSet$state(null);
            } else {
                ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) obj).realmSet$state((boolean) json.getBoolean("state"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static DcpTracker createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Fields are collected on a plain unmanaged object, and nothing reaches the Realm until
        // copyToRealm at the end.
        final DcpTracker obj = new DcpTracker();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("cookiePurposes")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) obj).realmSet$cookiePurposes((String) reader.nextString());
                } else {
                    // The null token still has to be consumed, or the next nextName call would
                    // fail on it.
                    reader.skipValue();
                    ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) obj).realmSet$cookiePurposes(null);
                }
            } else if (name.equals("state")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) obj).realmSet$state((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) obj).realmSet$state(null);
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects
                // included, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return (DcpTracker) realm.copyToRealm(obj);
    }

    public static com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false argument means defaults are not accepted, so setter calls made while the proxy
        // is being built write nothing.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DcpTracker.class), false, Collections.EMPTY_LIST);
        com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy proxyObject = new com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy();
        // Clearing stops a later proxy construction on this thread from picking up this row.
        objectContext.clear();
        return proxyObject;
    }

    public static DcpTracker copyOrUpdate(Realm realm, DcpTrackerColumnInfo columnInfo, DcpTracker object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object or an unmanaged one falls through and is copied; a live managed object
        // gets the thread and path checks below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // An object that already lives in this same Realm file is returned as is, with no new
            // row.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit returns the copy already made earlier in the same operation, so one source
        // object never yields two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DcpTracker) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static DcpTracker copy(Realm realm, DcpTrackerColumnInfo columnInfo, DcpTracker newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpTracker) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(DcpTracker.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Both values are passed even when null, so the new row takes the source object's nulls.
        builder.addString(columnInfo.cookiePurposesColumn, ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) newObject).realmGet$cookiePurposes());
        builder.addBoolean(columnInfo.stateColumn, ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) newObject).realmGet$state());

        // Create the underlying object and cache its proxy.
        Row row = builder.createNewObject();
        com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recording the copy lets later references to the same source object inside this operation
        // reuse it.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the object key of the row written; an object already managed by this Realm path only
     * returns its existing key.
     */
    public static long insert(Realm realm, DcpTracker object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpTracker.class);
        long tableNativePtr = table.getNativePtr();
        DcpTrackerColumnInfo columnInfo = (DcpTrackerColumnInfo) realm.getSchema().getColumnInfo(DcpTracker.class);
        long objKey = OsObject.createRow(table);
        // Cached before the fields are written so that the object maps to the new key.
        cache.put(object, objKey);
        String realmGet$cookiePurposes = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) object).realmGet$cookiePurposes();
        // A null value is not written at all, so the new row keeps the column's initial contents
        // instead of receiving an explicit null.
        if (realmGet$cookiePurposes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cookiePurposesColumn, objKey, realmGet$cookiePurposes, false);
        }
        Boolean realmGet$state = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.stateColumn, objKey, realmGet$state, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(DcpTracker.class);
        long tableNativePtr = table.getNativePtr();
        DcpTrackerColumnInfo columnInfo = (DcpTrackerColumnInfo) realm.getSchema().getColumnInfo(DcpTracker.class);
        DcpTracker object = null;
        while (objects.hasNext()) {
            object = (DcpTracker) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator
            // produces only one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live object from this Realm path just records its existing key and is not
                    // written again.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$cookiePurposes = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) object).realmGet$cookiePurposes();
                if (realmGet$cookiePurposes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cookiePurposesColumn, objKey, realmGet$cookiePurposes, false);
                }
                Boolean realmGet$state = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) object).realmGet$state();
                if (realmGet$state != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.stateColumn, objKey, realmGet$state, false);
                }
            }
        }
    }

    /**
     * Differs from insert only in that null fields are written as explicit nulls; there is no key
     * lookup, so each call still creates a new row.
     */
    public static long insertOrUpdate(Realm realm, DcpTracker object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpTracker.class);
        long tableNativePtr = table.getNativePtr();
        DcpTrackerColumnInfo columnInfo = (DcpTrackerColumnInfo) realm.getSchema().getColumnInfo(DcpTracker.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$cookiePurposes = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) object).realmGet$cookiePurposes();
        if (realmGet$cookiePurposes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cookiePurposesColumn, objKey, realmGet$cookiePurposes, false);
        } else {
            // Writing null explicitly keeps any column default away from this row.
            Table.nativeSetNull(tableNativePtr, columnInfo.cookiePurposesColumn, objKey, false);
        }
        Boolean realmGet$state = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.stateColumn, objKey, realmGet$state, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateColumn, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(DcpTracker.class);
        long tableNativePtr = table.getNativePtr();
        DcpTrackerColumnInfo columnInfo = (DcpTrackerColumnInfo) realm.getSchema().getColumnInfo(DcpTracker.class);
        DcpTracker object = null;
        while (objects.hasNext()) {
            object = (DcpTracker) objects.next();
            // Same cache and same-Realm skipping as the bulk insert, but null values are written
            // as nulls.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$cookiePurposes = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) object).realmGet$cookiePurposes();
                if (realmGet$cookiePurposes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cookiePurposesColumn, objKey, realmGet$cookiePurposes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cookiePurposesColumn, objKey, false);
                }
                Boolean realmGet$state = ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) object).realmGet$state();
                if (realmGet$state != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.stateColumn, objKey, realmGet$state, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stateColumn, objKey, false);
                }
            }
        }
    }

    /**
     * Returns null once currentDepth passes maxDepth or for a null input; the cache maps each
     * managed object to its unmanaged copy and the shallowest depth seen so far.
     */
    public static DcpTracker createDetachedCopy(DcpTracker realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpTracker unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DcpTracker();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DcpTracker) cachedObject.object;
            } else {
                unmanagedObject = (DcpTracker) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }

        final Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

        ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) unmanagedObject).realmSet$cookiePurposes(((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) realmObject).realmGet$cookiePurposes());
        ((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) unmanagedObject).realmSet$state(((com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxyInterface) realmObject).realmGet$state());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed Realm gives this fixed text instead of throwing from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Yields text such as DcpTracker = proxy[{cookiePurposes:null},{state:true}].
        StringBuilder stringBuilder = new StringBuilder("DcpTracker = proxy[");
        stringBuilder.append("{cookiePurposes:");
        stringBuilder.append(realmGet$cookiePurposes() != null ? realmGet$cookiePurposes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the Realm path, table name and object key, the same parts equals compares, so
        // proxies equal by equals get equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 0x100000002 gives 0x100000003 after the XOR, and
        // the int cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only two proxies of this exact class can compare equal; a plain unmanaged DcpTracker
        // never does.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy aDcpTracker = (com_zensavo_moddatatracking_api_legal_dcpmodel_DcpTrackerRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDcpTracker.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Proxies on the same row but with different frozen states, or at different Realm
        // versions, are treated as unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDcpTracker.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last test is the object key, so two proxies are equal only when they point at one
        // row of one table in one Realm at one version.
        if (proxyState.getRow$realm().getObjectKey() != aDcpTracker.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
