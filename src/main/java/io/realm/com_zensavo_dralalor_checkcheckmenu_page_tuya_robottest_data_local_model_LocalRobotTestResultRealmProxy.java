/*
 * Maps the LocalRobotTestResult model onto a Realm table with three string columns: testCaseId as
 * primary key, a required testCaseState and a nullable testCaseInfo. A proxy is bound to one table
 * row through a thread-local object context. newProxyInstance or a lookup sets that context and
 * clears it again, and realm$injectObjectContext copies it into the proxy. After that, the getters
 * and setters read and write that row through the column keys held in
 * LocalRobotTestResultColumnInfo. Static helpers import JSON, copy unmanaged objects in
 * (copyOrUpdate chooses update or copy by primary-key lookup), detach managed objects into plain
 * copies, and bulk-insert through native table calls keyed by testCaseId.
 */
package io.realm;

import app.naming.StringMathUtils;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult;

import io.realm.exceptions.RealmException;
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

@SuppressWarnings("all")
public class com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy extends LocalRobotTestResult
    implements RealmObjectProxy, com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface {

    /**
     * Holds the column keys of the three persisted fields, resolved by field name from the live
     * schema in createColumnInfo; the getters, setters and import helpers address columns only
     * through these keys.
     */
    public static final class LocalRobotTestResultColumnInfo extends ColumnInfo {
        public long testCaseIdIndex;
        public long testCaseStateIndex;
        public long testCaseInfoIndex;

        /**
         * createColumnInfo passes a column count of 3 here, one slot per persisted field.
         */
        public LocalRobotTestResultColumnInfo(int columnCount, boolean isMutable) {
            super(columnCount, isMutable);
        }

        /**
         * Copies all three keys from src into dst; both arguments must be
         * LocalRobotTestResultColumnInfo or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final LocalRobotTestResultColumnInfo srcInfo = (LocalRobotTestResultColumnInfo) src;
            final LocalRobotTestResultColumnInfo dstInfo = (LocalRobotTestResultColumnInfo) dst;
            dstInfo.testCaseIdIndex = srcInfo.testCaseIdIndex;
            dstInfo.testCaseStateIndex = srcInfo.testCaseStateIndex;
            dstInfo.testCaseInfoIndex = srcInfo.testCaseInfoIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned only in realm$injectObjectContext and null before that, so every getter and setter
     * depends on that call having run first.
     */
    private LocalRobotTestResultColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row, and carries the construction flag that decides which
     * setter path runs.
     */
    private ProxyState<LocalRobotTestResult> proxyState;

    /**
     * Ends the construction phase: from here on realmSet$testCaseId throws, and the other setters
     * write through the row instead of the table; proxyState must already be set when this line
     * runs.
     */
    public com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills proxyState and columnInfo from the thread-local object context that the creating code
     * sets just before constructing this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so an already bound proxy keeps its first Realm and row.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LocalRobotTestResultColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LocalRobotTestResult>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called under construction write to the row;
        // newProxyInstance and the lookups in this class pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$testCaseId() {
        // checkIfValid throws if the Realm is closed or otherwise invalid, so no read reaches a
        // dead row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.testCaseIdIndex);
    }

    /**
     * The value is ignored while under construction, because the key is supplied when the row is
     * created, as createObjectInternal and createRowWithPrimaryKey do; afterwards every call
     * throws once the validity check passes.
     */
    @Override
    public void realmSet$testCaseId(String value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'testCaseId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$testCaseState() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.testCaseStateIndex);
    }

    /**
     * Null is refused on both paths because createExpectedObjectSchemaInfo declares this column
     * required.
     */
    @Override
    public void realmSet$testCaseState(String value) {
        // During construction writes go straight to the table, and only when proxyState.getAcceptDefaultValue$realm() allows
        // it; otherwise the value is dropped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row =  proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'testCaseState' to null.");
            }
            // Under construction the write goes through the table with the row's object key rather
            // than through the row accessor.
            row.getTable().setString(columnInfo.testCaseStateIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'testCaseState' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.testCaseStateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$testCaseInfo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.testCaseInfoIndex);
    }

    /**
     * testCaseInfo is optional, so null is stored with setNull instead of being rejected; as with
     * testCaseState, a construction-time write happens only when acceptDefaultValue is true.
     */
    @Override
    public void realmSet$testCaseInfo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row =  proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.testCaseInfoIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.testCaseInfoIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.testCaseInfoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.testCaseInfoIndex, value);
    }

    /**
     * Describes the table this proxy expects: three string properties, with testCaseId flagged as
     * primary key and required, testCaseState as required and testCaseInfo as nullable, which the
     * setters' null handling mirrors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LocalRobotTestResult", 3);
        builder.addPersistedProperty("", "testCaseId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "testCaseState", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "testCaseInfo", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up each column by its field name in the given schema's LocalRobotTestResult class and
     * stores the returned key in a fresh info object.
     */
    public static LocalRobotTestResultColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        LocalRobotTestResultColumnInfo columnInfo = new LocalRobotTestResultColumnInfo(3, true);
        final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LocalRobotTestResult");
        columnInfo.testCaseIdIndex = columnInfo.addColumnDetails("testCaseId", "testCaseId", objectSchemaInfo);
        columnInfo.testCaseStateIndex = columnInfo.addColumnDetails("testCaseState", "testCaseState", objectSchemaInfo);
        columnInfo.testCaseInfoIndex = columnInfo.addColumnDetails("testCaseInfo", "testCaseInfo", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * The same class name is used by createExpectedObjectSchemaInfo and createColumnInfo.
     */
    public static String getSimpleClassName() {
        return "LocalRobotTestResult";
    }

    public static final class ClassNameHelper {
    }

    /**
     * Binds a new proxy to an existing row. It sets the thread-local context, constructs the proxy
     * so it can pick up realm and row, then clears the context so a later construction on this
     * thread does not reuse it.
     */
    public static com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy newProxyInstance(BaseRealm realm,
        Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LocalRobotTestResult.class), false, Collections.<String>emptyList());
        com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy obj = new com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Creates or updates one managed object from a JSONObject. With update true, an existing row
     * with a matching testCaseId is reused; otherwise a new object is created with the key from
     * the JSON. In both cases the other fields present in the JSON are then set through the proxy
     * setters.
     */
    @SuppressWarnings("cast")
    public static LocalRobotTestResult createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy obj = null;
        if (update) {
            Table table = realm.getSchema().getTable(LocalRobotTestResult.class);
            RealmSchema realmSchema = realm.getSchema();
            long pkColumnKey = ((LocalRobotTestResultColumnInfo) realmSchema.getColumnInfo(LocalRobotTestResult.class)).testCaseIdIndex;
            long rowIndex = -1L;
            // json.isNull is true for an explicit null and for an absent key alike, so either case
            // skips the lookup and rowIndex stays -1.
            if (!json.isNull("testCaseId")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("testCaseId"));
            }
            if (rowIndex != -1L) {
                BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realmSchema.getColumnInfo(LocalRobotTestResult.class), false, excludeFields);
                    obj = new com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched. An absent key throws here, but an
            // explicit JSON null creates an object with a null primary key.
            if (!json.has("testCaseId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'testCaseId'.");
            }
            if (json.isNull("testCaseId")) {
                obj = (com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy) realm.createObjectInternal(LocalRobotTestResult.class,
                    null, excludeFields);
            } else {
                obj = (com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy) realm.createObjectInternal(LocalRobotTestResult.class,
                    json.getString("testCaseId"), excludeFields);
            }
        }
        // Fields absent from the JSON are left untouched, which on an update keeps the stored
        // values. An explicit null for testCaseState reaches its setter and throws
        // IllegalArgumentException, while a null testCaseInfo clears that column.
        if (json.has("testCaseState")) {
            if (json.isNull("testCaseState")) {
                ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) obj).realmSet$testCaseState(null);
            } else {
                ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) obj).realmSet$testCaseState((java.lang.String) json.getString("testCaseState"));
            }
        }
        if (json.has("testCaseInfo")) {
            if (json.isNull("testCaseInfo")) {
                ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) obj).realmSet$testCaseInfo(null);
            } else {
                ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) obj).realmSet$testCaseInfo((java.lang.String) json.getString("testCaseInfo"));
            }
        }
        return obj;
    }

    /**
     * Reads a JSON stream field by field into an unmanaged object, then hands it to
     * copyToRealmOrUpdate, so a testCaseId already stored leads to an update of that row rather
     * than a second row.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static LocalRobotTestResult createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged model collects the parsed values; the Realm is not touched until
        // copyToRealmOrUpdate at the end.
        LocalRobotTestResult obj = new LocalRobotTestResult();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("testCaseId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) obj).realmSet$testCaseId((java.lang.String) reader.nextString());
                } else {
                    // skipValue consumes the null token so that the reader is positioned at the
                    // next name.
                    reader.skipValue();
                    ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) obj).realmSet$testCaseId(null);
                }
                // Set for a null id too, so only a missing testCaseId name triggers the exception
                // after the object ends.
                jsonHasPrimaryKey = true;
            } else if (name.equals("testCaseState")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) obj).realmSet$testCaseState((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) obj).realmSet$testCaseState(null);
                }
            } else if (name.equals("testCaseInfo")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) obj).realmSet$testCaseInfo((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) obj).realmSet$testCaseInfo(null);
                }
            } else {
                // Unknown names are skipped together with their values, so extra JSON properties
                // are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'testCaseId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns a managed object for the given model. A live managed object from the same Realm file
     * comes back unchanged, and one owned by another thread is rejected. Otherwise the cache is
     * checked first; then, when update is true, a primary-key lookup decides between updating the
     * matching row and creating a new one.
     */
    public static LocalRobotTestResult copyOrUpdate(Realm realm, LocalRobotTestResultColumnInfo columnInfo,
        LocalRobotTestResult object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen and unmanaged objects skip these checks and are copied like plain objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // This runs before the path comparison, so a live object owned by another thread
            // throws even when it belongs to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A live object already in this Realm file needs no copy.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies made earlier in the same operation, so a source
        // reached twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LocalRobotTestResult) cachedRealmObject;
        }

        LocalRobotTestResult realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(LocalRobotTestResult.class);
            long pkColumnKey = columnInfo.testCaseIdIndex;
            // Searches the primary-key column; -1 means no row holds this testCaseId, and the call
            // then falls through to copy.
            long rowIndex = table.findFirstString(pkColumnKey, ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) object).realmGet$testCaseId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy();
                    // Caching before update runs ties the source to this proxy for the rest of the
                    // operation.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true with the id found gives update on the existing row; update false,
        // or an id not found, gives copy, which creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all three fields of newObject through an OsObjectBuilder, wraps it in
     * a proxy and records it in the cache; a source already cached returns its earlier proxy
     * instead.
     */
    public static LocalRobotTestResult copy(Realm realm, LocalRobotTestResultColumnInfo columnInfo,
        LocalRobotTestResult newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LocalRobotTestResult) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(LocalRobotTestResult.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.testCaseIdIndex, ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) newObject).realmGet$testCaseId());
        builder.addString(columnInfo.testCaseStateIndex, ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) newObject).realmGet$testCaseState());
        builder.addString(columnInfo.testCaseInfoIndex, ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) newObject).realmGet$testCaseInfo());

        // Create the underlying object and cache it
        com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Makes an unmanaged copy of a managed object, sharing results through a cache keyed by source
     * object. It returns null for a null object or when currentDepth exceeds maxDepth, for example
     * depth 3 with maxDepth 2.
     */
    public static LocalRobotTestResult createDetachedCopy(LocalRobotTestResult realmObject, int currentDepth, int maxDepth,
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LocalRobotTestResult unmanagedObject;
        // On a first visit the new copy is registered with the current depth before it is filled,
        // so repeat visits find it.
        if (cachedObject == null) {
            unmanagedObject = new LocalRobotTestResult();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless it was made at a deeper level
            if (currentDepth >= cachedObject.minDepth) {
                return (LocalRobotTestResult) cachedObject.object;
            }
            // Example: a copy cached at depth 2 and now reached at depth 1 is refilled and its
            // minDepth lowered to 1; a visit at depth 2 or deeper returns it as it is.
            unmanagedObject = (LocalRobotTestResult) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) unmanagedObject).realmSet$testCaseId(((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) realmObject).realmGet$testCaseId());
        ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) unmanagedObject).realmSet$testCaseState(((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) realmObject).realmGet$testCaseState());
        ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) unmanagedObject).realmSet$testCaseInfo(((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) realmObject).realmGet$testCaseInfo());
        return unmanagedObject;
    }

    /**
     * Writes all three field values of newObject, primary key included, into the row whose key
     * matched, and returns realmObject, the proxy already bound to that row.
     */
    public static LocalRobotTestResult update(Realm realm, LocalRobotTestResultColumnInfo columnInfo,
        LocalRobotTestResult realmObject, LocalRobotTestResult newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getSchema().getTable(LocalRobotTestResult.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.testCaseIdIndex, ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) newObject).realmGet$testCaseId());
        builder.addString(columnInfo.testCaseStateIndex, ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) newObject).realmGet$testCaseState());
        builder.addString(columnInfo.testCaseInfoIndex, ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) newObject).realmGet$testCaseInfo());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Inserts one object through native table calls and returns its object key. A live managed
     * object of the same file returns its own key with nothing written. Any other object gets a
     * new row, and a testCaseId already present raises a duplicate-key exception.
     */
    public static long insert(Realm realm, LocalRobotTestResult object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(LocalRobotTestResult.class);
        long tableNativePtr = table.getNativePtr();
        LocalRobotTestResultColumnInfo columnInfo = (LocalRobotTestResultColumnInfo) realm.getSchema().getColumnInfo(LocalRobotTestResult.class);
        long pkColumnKey = columnInfo.testCaseIdIndex;
        java.lang.String primaryKeyValue = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) object).realmGet$testCaseId();
        long objKey = -1L;
        // A null key skips the search, leaving objKey at -1, so a row with a null primary key is
        // created.
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // throwDuplicatePrimaryKeyException raises the error, and the throw null after it
            // keeps this branch from ever reaching the field writes below.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        // The key is cached before the field writes, so later lookups in the same operation find
        // this object.
        cache.put(object, objKey);
        java.lang.String realmGet$testCaseState = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) object).realmGet$testCaseState();
        // Only non-null values are written because the row is new; a null testCaseInfo simply
        // leaves that column unwritten.
        if (realmGet$testCaseState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.testCaseStateIndex, objKey, realmGet$testCaseState, false);
        }
        java.lang.String realmGet$testCaseInfo = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) object).realmGet$testCaseInfo();
        if (realmGet$testCaseInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.testCaseInfoIndex, objKey, realmGet$testCaseInfo, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert: the table, its native pointer and the column keys are fetched once for
     * the whole iterator, and every remaining object follows the single insert's create-or-throw
     * rule.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(LocalRobotTestResult.class);
        long tableNativePtr = table.getNativePtr();
        LocalRobotTestResultColumnInfo columnInfo = (LocalRobotTestResultColumnInfo) realm.getSchema().getColumnInfo(LocalRobotTestResult.class);
        long pkColumnKey = columnInfo.testCaseIdIndex;
        LocalRobotTestResult object = null;
        while (objects.hasNext()) {
            object = (LocalRobotTestResult) objects.next();
            // An object already in cache was handled earlier in this batch and is not inserted
            // twice.
            if(cache.containsKey(object)) {
                continue;
            }
            // A live managed object of the same file keeps its row; only its key is recorded.
            if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = -1L;

            java.lang.String primaryKeyValue = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) object).realmGet$testCaseId();
            if (primaryKeyValue != null) {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            cache.put(object, objKey);
            java.lang.String realmGet$testCaseState = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) object).realmGet$testCaseState();
            if (realmGet$testCaseState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.testCaseStateIndex, objKey, realmGet$testCaseState, false);
            }
            java.lang.String realmGet$testCaseInfo = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) object).realmGet$testCaseInfo();
            if (realmGet$testCaseInfo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.testCaseInfoIndex, objKey, realmGet$testCaseInfo, false);
            }
        }
    }

    /**
     * Like insert, but a matching testCaseId reuses that row instead of throwing. Every field is
     * then written, with nulls going through nativeSetNull, so the row ends up holding exactly the
     * object's values.
     */
    public static long insertOrUpdate(Realm realm, LocalRobotTestResult object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(LocalRobotTestResult.class);
        long tableNativePtr = table.getNativePtr();
        LocalRobotTestResultColumnInfo columnInfo = (LocalRobotTestResultColumnInfo) realm.getSchema().getColumnInfo(LocalRobotTestResult.class);
        long pkColumnKey = columnInfo.testCaseIdIndex;
        java.lang.String primaryKeyValue = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) object).realmGet$testCaseId();
        long objKey = -1L;
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Example: an id already stored at key 7 gives objKey 7 and that row is overwritten; an
        // unknown id creates a new row.
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, objKey);
        java.lang.String realmGet$testCaseState = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) object).realmGet$testCaseState();
        if (realmGet$testCaseState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.testCaseStateIndex, objKey, realmGet$testCaseState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.testCaseStateIndex, objKey, false);
        }
        java.lang.String realmGet$testCaseInfo = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) object).realmGet$testCaseInfo();
        if (realmGet$testCaseInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.testCaseInfoIndex, objKey, realmGet$testCaseInfo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.testCaseInfoIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the single call's rules. The same object reference
     * appearing twice is written once because of the cache check, while two distinct objects with
     * one testCaseId both write the same row and the later one wins.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(LocalRobotTestResult.class);
        long tableNativePtr = table.getNativePtr();
        LocalRobotTestResultColumnInfo columnInfo = (LocalRobotTestResultColumnInfo) realm.getSchema().getColumnInfo(LocalRobotTestResult.class);
        long pkColumnKey = columnInfo.testCaseIdIndex;
        LocalRobotTestResult object = null;
        while (objects.hasNext()) {
            object = (LocalRobotTestResult) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = -1L;
            java.lang.String primaryKeyValue = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) object).realmGet$testCaseId();
            if (primaryKeyValue != null) {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, objKey);
            java.lang.String realmGet$testCaseState = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) object).realmGet$testCaseState();
            if (realmGet$testCaseState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.testCaseStateIndex, objKey, realmGet$testCaseState, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.testCaseStateIndex, objKey, false);
            }
            java.lang.String realmGet$testCaseInfo = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface) object).realmGet$testCaseInfo();
            if (realmGet$testCaseInfo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.testCaseInfoIndex, objKey, realmGet$testCaseInfo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.testCaseInfoIndex, objKey, false);
            }
        }
    }

    /**
     * Returns "Invalid object" for a deleted or closed object. Otherwise it lists the three
     * fields, passing the builder, the info text (or the word null) and the closing "}]" to
     * StringMathUtils.appendTwoStrings, whose result is returned.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return StringMathUtils.appendTwoStrings(new StringBuilder("LocalRobotTestResult = proxy[{testCaseId:").append(realmGet$testCaseId())
            .append("},{testCaseState:").append(realmGet$testCaseState()).append("},{testCaseInfo:"),
            realmGet$testCaseInfo() != null ? realmGet$testCaseInfo() : "null", "}]");
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key, all of which equals also compares, so
     * equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Example with null path and table name and object key 5: 17 becomes 527, then 16337, then
        // 31 * 16337 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits into the low ones: key 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32,
        // which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share Realm path, frozen state, Realm version, table
     * name and object key; an object of any other class never compares equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy aLocalRobotTestResult = (com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aLocalRobotTestResult.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Snapshots of the same row taken at different versions compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalRobotTestResult.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aLocalRobotTestResult.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
