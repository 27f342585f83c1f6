/*
 * Maps LocalRobotTestResultsRecord objects onto a Realm table with two columns: a link list of
 * LocalRobotTestResult rows and a required savedDate string. Each proxy instance wraps one table
 * row through proxyState and columnInfo, and its realmGet$ and realmSet$ accessors read and write
 * that row directly, keeping the wrapped link list after the first read. Static helpers describe
 * the schema and resolve column keys. They also move records into and out of Realm from JSON
 * objects, JSON streams, unmanaged objects and detached copies, handing each list element to the
 * LocalRobotTestResult proxy's matching helper. The copy and insert paths share an identity cache
 * keyed by source object, so a record or element reached twice maps to a single row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult;
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord;

import app.realm.util.GeneralUtils;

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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxy extends LocalRobotTestResultsRecord
    implements RealmObjectProxy, com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface {

    /**
     * Holds the native column keys for the two persisted properties. createColumnInfo fills them
     * from the schema, and every accessor and bulk writer below reads them.
     */
    public static final class LocalRobotTestResultsRecordColumnInfo extends ColumnInfo {
        /**
         * Column key of the link list to LocalRobotTestResult rows.
         */
        public long testResultsColumn;
        /**
         * Column key of the savedDate string column.
         */
        public long savedDateColumn;

        /**
         * createColumnInfo passes 2, matching the two columns it registers.
         */
        public LocalRobotTestResultsRecordColumnInfo(int maxColumnCount, boolean mutable) {
            super(maxColumnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo other, ColumnInfo dest) {
            final LocalRobotTestResultsRecordColumnInfo src = (LocalRobotTestResultsRecordColumnInfo) other;
            final LocalRobotTestResultsRecordColumnInfo target = (LocalRobotTestResultsRecordColumnInfo) dest;
            target.testResultsColumn = src.testResultsColumn;
            target.savedDateColumn = src.savedDateColumn;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo hands out this same
     * instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState in realm$injectObjectContext. Every accessor dereferences both,
     * so neither can be used before injection.
     */
    private LocalRobotTestResultsRecordColumnInfo columnInfo;
    private ProxyState<LocalRobotTestResultsRecord> proxyState;
    /**
     * Wrapper around the row's native list, built on the first read of testResults. Later reads
     * return this same RealmList instance instead of wrapping the list again.
     */
    private RealmList<LocalRobotTestResult> testResultsRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * when this runs. newProxyInstance prepares the thread-local context that injection reads.
     */
    public com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context; it only holds this proxy's row while newProxyInstance or a
        // similar caller has set it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LocalRobotTestResultsRecordColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<LocalRobotTestResultsRecord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public RealmList<LocalRobotTestResult> realmGet$testResults() {
        // Validates the owning Realm before touching the row, so a read on a closed or
        // wrong-thread Realm fails here rather than in native code.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (testResultsRealmList != null) {
            return testResultsRealmList;
        } else {
            // Only the first call reaches the native list. The wrapper is bound to this proxy's
            // Realm and row, so it reflects later changes made through either.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.testResultsColumn);
            testResultsRealmList = new RealmList<LocalRobotTestResult>(proxyState.getRealm$realm(), osList, LocalRobotTestResult.class);
            return testResultsRealmList;
        }
    }

    @Override
    public void realmSet$testResults(RealmList<LocalRobotTestResult> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("testResults")) {
                return;
            }
            // Unmanaged elements have no row to link, so each is copied with copyToRealmOrUpdate.
            // Null and already managed elements are added as they are, and the original order is
            // kept.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LocalRobotTestResult> original = value;
                value = new RealmList<LocalRobotTestResult>();
                for (LocalRobotTestResult item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add((LocalRobotTestResult) realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // The construction path falls through to here rather than returning, so the rebuilt list
        // is written to the row exactly like an ordinary set.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.testResultsColumn);
        // Example: a value of 3 elements against a native list of 3 rewrites slots 0 to 2 in
        // place. A value of 2 elements against 3 clears the native list and appends both.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set in place
            int objects = value.size();
            LocalRobotTestResult linkedObject;
            // Each pass writes the element's row key into slot i of the native list and returns i
            // + 1, so linkedObject must be assigned in the body before the update expression runs;
            // proxyState.checkValidObject(linkedObject) checks the element first.
            for (int i = 0; i < objects; i = GeneralUtils.setRowKeyAndNext(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // Clearing first makes the native list match value in length and order. For a null
            // value the list is left empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            LocalRobotTestResult linkedObject;
            // As in the branch above, linkedObject is assigned and checked in the body first. The
            // update expression then passes its row and index i to addRowKeyAndNext, whose return
            // value becomes the next i.
            for (int i = 0; i < objects; i = GeneralUtils.addRowKeyAndNext(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        }
    }

    @Override
    public String realmGet$savedDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the string from the row on every call; nothing is cached for this field.
        return proxyState.getRow$realm().getString(columnInfo.savedDateColumn);
    }

    @Override
    public void realmSet$savedDate(String value) {
        if (proxyState.isUnderConstruction()) {
            // During construction a value is written only when default values are accepted;
            // otherwise the call is dropped without error.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'savedDate' to null.");
            }
            // Writes through the table by object key and returns, so the validity check of the
            // normal path below is not run.
            row.getTable().setString(columnInfo.savedDateColumn, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'savedDate' to null.");
        }
        this.proxyState.getRow$realm().setString(columnInfo.savedDateColumn, value);
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder =
            new OsObjectSchemaInfo.Builder("", "LocalRobotTestResultsRecord", 2);
        builder.addPersistedLinkProperty("", "testResults", RealmFieldType.LIST,
            "LocalRobotTestResult");
        // The flags mark savedDate as neither primary key nor indexed, and as required, which
        // matches the setters rejecting null.
        builder.addPersistedProperty("", "savedDate", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves both column keys by property name in schemaInfo's LocalRobotTestResultsRecord
     * entry. The same name is given as Java name and internal name, so no alias applies.
     */
    public static LocalRobotTestResultsRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        final OsObjectSchemaInfo realmObjectSchema = schemaInfo.getObjectSchemaInfo("LocalRobotTestResultsRecord");
        final LocalRobotTestResultsRecordColumnInfo columnInfo = new LocalRobotTestResultsRecordColumnInfo(2, true);
        columnInfo.testResultsColumn = columnInfo.addColumnDetails("testResults", "testResults", realmObjectSchema);
        columnInfo.savedDateColumn = columnInfo.addColumnDetails("savedDate", "savedDate", realmObjectSchema);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "LocalRobotTestResultsRecord";
    }

    /**
     * Wraps an existing row in a new proxy. The context passes false for accepting default values
     * and an empty exclude list, so setters called during construction write nothing to the row.
     */
    public static com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must be set before the constructor reads it and cleared afterwards by
        // objectContext.clear(), so that a later proxy does not pick up this row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LocalRobotTestResultsRecord.class), false, Collections.<String>emptyList());
        com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxy obj = new com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxy();
        objectContext.clear();
        return obj;
    }

    @SuppressWarnings("cast")
    public static LocalRobotTestResultsRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Excluding testResults when the JSON supplies it makes the setter skip any default list
        // assigned while the object is constructed. That list would be replaced straight
        // afterwards anyway.
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        if (json.has("testResults")) {
            excludeFields.add("testResults");
        }
        // The object must exist as a row before its list can be filled, because each element is
        // linked by row.
        LocalRobotTestResultsRecord obj = (LocalRobotTestResultsRecord) realm.createObjectInternal(LocalRobotTestResultsRecord.class, excludeFields);

        if (json.has("testResults")) {
            // A JSON null clears the list through realmSet$testResults(null). Otherwise the list
            // is emptied and refilled in array order; for example, an array of two objects yields
            // elements at indices 0 and 1.
            if (json.isNull("testResults")) {
                ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) obj).realmSet$testResults(null);
            } else {
                ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) obj).realmGet$testResults().clear();
                JSONArray array = json.getJSONArray("testResults");
                for (int i = 0; i < array.length(); i++) {
                    LocalRobotTestResult item = com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) obj).realmGet$testResults().add(item);
                }
            }
        }
        if (json.has("savedDate")) {
            if (json.isNull("savedDate")) {
                ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) obj).realmSet$savedDate(null);
            } else {
                ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) obj).realmSet$savedDate(json.getString("savedDate"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static LocalRobotTestResultsRecord createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final LocalRobotTestResultsRecord obj = new LocalRobotTestResultsRecord();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("testResults")) {
                // skipValue consumes the null token so the reader moves past it before the setter
                // runs.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) obj).realmSet$testResults(null);
                } else {
                    ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) obj).realmSet$testResults(new RealmList<LocalRobotTestResult>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LocalRobotTestResult item = com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) obj).realmGet$testResults().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("savedDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) obj).realmSet$savedDate(reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) obj).realmSet$savedDate(null);
                }
            } else {
                // Unknown keys are skipped, including nested objects or arrays, so extra fields in
                // the input do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the unmanaged record and its list into rows and returns the managed
        // proxy, not obj.
        return (LocalRobotTestResultsRecord) realm.copyToRealm(obj);
    }

    /**
     * Returns object itself when it is an unfrozen proxy managed by a Realm with the same path on
     * the same thread. It throws if the proxy is managed on another thread. Otherwise it returns
     * the cached copy, or a new one made by copy.
     */
    public static LocalRobotTestResultsRecord copyOrUpdate(Realm realm, LocalRobotTestResultsRecordColumnInfo columnInfo, LocalRobotTestResultsRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final ProxyState<?> proxy = ((RealmObjectProxy) object).realmGet$proxyState();
            if (proxy.getRealm$realm() != null) {
                final BaseRealm realm$realm = proxy.getRealm$realm();
                // The thread check runs before the path check, so a proxy from another thread
                // fails even when it belongs to a different Realm file.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache holds copies already made in the same operation, so an object reached twice,
        // for example through two lists, produces one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LocalRobotTestResultsRecord) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject and returns its proxy. savedDate is written by the builder
     * when the row is created. The list is filled afterwards, reusing cached copies of elements
     * and copying the others with the element proxy's copyOrUpdate.
     */
    public static LocalRobotTestResultsRecord copy(Realm realm, LocalRobotTestResultsRecordColumnInfo columnInfo, LocalRobotTestResultsRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LocalRobotTestResultsRecord) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(LocalRobotTestResultsRecord.class);
        // Scalar values are collected in the builder first, so the row is created with savedDate
        // already set and never holds a missing required value.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.savedDateColumn, ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) newObject).realmGet$savedDate());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching the new proxy before the list is filled means an element that leads back to
        // newObject finds this copy instead of starting another.
        cache.put(newObject, realmObjectCopy);

        RealmList<LocalRobotTestResult> testResultsList = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) newObject).realmGet$testResults();
        // A null source list leaves the new row's list empty rather than failing.
        if (testResultsList != null) {
            RealmList<LocalRobotTestResult> testResultsRealmList = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) realmObjectCopy).realmGet$testResults();
            // Clearing first guarantees the copy holds exactly the source elements, in source
            // order.
            testResultsRealmList.clear();
            for (int i = 0; i < testResultsList.size(); i++) {
                LocalRobotTestResult testResultsItem = testResultsList.get(i);
                // Checking the cache first makes an element that appears twice, for example at
                // indices 0 and 2, link to the same row both times.
                LocalRobotTestResult cacheitem = (LocalRobotTestResult) cache.get(testResultsItem);
                if (cacheitem != null) {
                    testResultsRealmList.add(cacheitem);
                } else {
                    testResultsRealmList.add(com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy.LocalRobotTestResultColumnInfo) realm.getSchema().getColumnInfo(LocalRobotTestResult.class), testResultsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row without building a proxy and returns its object key. A proxy
     * already managed by a Realm with the same path returns its own key, and nothing is written.
     */
    public static long insert(Realm realm, LocalRobotTestResultsRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(LocalRobotTestResultsRecord.class);
        long tableNativePtr = table.getNativePtr();
        LocalRobotTestResultsRecordColumnInfo columnInfo = (LocalRobotTestResultsRecordColumnInfo) realm.getSchema().getColumnInfo(LocalRobotTestResultsRecord.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the list is written, so any later lookup of this object in the
        // same operation reuses the key instead of inserting again.
        cache.put(object, objKey);

        RealmList<LocalRobotTestResult> testResultsList = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) object).realmGet$testResults();
        if (testResultsList != null) {
            // Elements are appended in iteration order. Each is looked up in the cache first, so
            // an element appearing twice is inserted once and linked twice.
            OsList testResultsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.testResultsColumn);
            for (LocalRobotTestResult testResultsItem : testResultsList) {
                Long cacheItemIndextestResults = cache.get(testResultsItem);
                if (cacheItemIndextestResults == null) {
                    cacheItemIndextestResults = com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy.insert(realm, testResultsItem, cache);
                }
                testResultsOsList.addRow(cacheItemIndextestResults);
            }
        }

        String realmGet$savedDate = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) object).realmGet$savedDate();
        // A null savedDate is not written here, so the column keeps whatever the new row holds.
        if (realmGet$savedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savedDateColumn, objKey, realmGet$savedDate, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert that returns nothing. Each object's key is left in cache, and callers
     * read the keys from there.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(LocalRobotTestResultsRecord.class);
        long tableNativePtr = table.getNativePtr();
        LocalRobotTestResultsRecordColumnInfo columnInfo = (LocalRobotTestResultsRecordColumnInfo) realm.getSchema().getColumnInfo(LocalRobotTestResultsRecord.class);
        LocalRobotTestResultsRecord object = null;
        while (objects.hasNext()) {
            object = (LocalRobotTestResultsRecord) objects.next();
            // Objects already in the cache are skipped, such as repeats in the iterator or objects
            // written earlier in the same operation.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from the same Realm are recorded under their existing key
                    // and not rewritten.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here each remaining object follows the same steps as the single-object insert.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);

            RealmList<LocalRobotTestResult> testResultsList = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) object).realmGet$testResults();
            if (testResultsList != null) {
                OsList testResultsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.testResultsColumn);
                for (LocalRobotTestResult testResultsItem : testResultsList) {
                    Long cacheItemIndextestResults = cache.get(testResultsItem);
                    if (cacheItemIndextestResults == null) {
                        cacheItemIndextestResults = com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy.insert(realm, testResultsItem, cache);
                    }
                    testResultsOsList.addRow(cacheItemIndextestResults);
                }
            }

            String realmGet$savedDate = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) object).realmGet$savedDate();
            if (realmGet$savedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.savedDateColumn, objKey, realmGet$savedDate, false);
            }
        }
    }

    /**
     * Like insert, but the list is rewritten in place when the lengths match, and savedDate is
     * written even when null through nativeSetNull. It returns the new or existing object key.
     */
    public static long insertOrUpdate(Realm realm, LocalRobotTestResultsRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(LocalRobotTestResultsRecord.class);
        long tableNativePtr = table.getNativePtr();
        LocalRobotTestResultsRecordColumnInfo columnInfo = (LocalRobotTestResultsRecordColumnInfo) realm.getSchema().getColumnInfo(LocalRobotTestResultsRecord.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        // The native list is wrapped before the source list is read, so its length can decide
        // between overwriting slots and rebuilding the list.
        OsList testResultsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.testResultsColumn);
        RealmList<LocalRobotTestResult> testResultsList = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) object).realmGet$testResults();
        if (testResultsList != null && testResultsList.size() == testResultsOsList.size()) {
            // For lists of equal lengths, each element is set in place
            int objects = testResultsList.size();
            Long cacheItemIndextestResults;
            // cacheItemIndextestResults is assigned in the body, from the cache or from a fresh
            // insertOrUpdate of the element. The update expression then passes that key and index
            // i to setKeyAndNext, whose return value becomes the next i.
            for (int i = 0; i < objects; i = GeneralUtils.setKeyAndNext(cacheItemIndextestResults, testResultsOsList, i, i, 1)) {
                LocalRobotTestResult testResultsItem = testResultsList.get(i);
                cacheItemIndextestResults = cache.get(testResultsItem);
                if (cacheItemIndextestResults == null) {
                    cacheItemIndextestResults = com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy.insertOrUpdate(realm, testResultsItem, cache);
                }
            }
        } else {
            // The lengths differ or the source is null. The native list is emptied and, for a
            // non-null source, refilled in order; a null source leaves it empty.
            testResultsOsList.removeAll();
            if (testResultsList != null) {
                for (LocalRobotTestResult testResultsItem : testResultsList) {
                    Long cacheItemIndextestResults = cache.get(testResultsItem);
                    if (cacheItemIndextestResults == null) {
                        cacheItemIndextestResults = com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy.insertOrUpdate(realm, testResultsItem, cache);
                    }
                    testResultsOsList.addRow(cacheItemIndextestResults);
                }
            }
        }

        String realmGet$savedDate = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) object).realmGet$savedDate();
        if (realmGet$savedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savedDateColumn, objKey, realmGet$savedDate, false);
        } else {
            // Unlike insert, a null savedDate is written explicitly as null.
            Table.nativeSetNull(tableNativePtr, columnInfo.savedDateColumn, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate. Objects already cached and managed objects from the same Realm
     * are skipped, following the same rules as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(LocalRobotTestResultsRecord.class);
        long tableNativePtr = table.getNativePtr();
        LocalRobotTestResultsRecordColumnInfo columnInfo = (LocalRobotTestResultsRecordColumnInfo) realm.getSchema().getColumnInfo(LocalRobotTestResultsRecord.class);
        LocalRobotTestResultsRecord object = null;
        while (objects.hasNext()) {
            object = (LocalRobotTestResultsRecord) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each remaining object gets a new row and the same list and savedDate handling as the
            // single-object insertOrUpdate.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);

            OsList testResultsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.testResultsColumn);
            RealmList<LocalRobotTestResult> testResultsList = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) object).realmGet$testResults();
            if (testResultsList != null && testResultsList.size() == testResultsOsList.size()) {
                // For lists of equal lengths, each element is set in place
                int objectsLength = testResultsList.size();
                Long cacheItemIndextestResults;
                for (int i = 0; i < objectsLength; i = GeneralUtils.setKeyAndNext(cacheItemIndextestResults, testResultsOsList, i, i, 1)) {
                    LocalRobotTestResult testResultsItem = testResultsList.get(i);
                    cacheItemIndextestResults = cache.get(testResultsItem);
                    if (cacheItemIndextestResults == null) {
                        cacheItemIndextestResults = com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy.insertOrUpdate(realm, testResultsItem, cache);
                    }
                }
            } else {
                testResultsOsList.removeAll();
                if (testResultsList != null) {
                    for (LocalRobotTestResult testResultsItem : testResultsList) {
                        Long cacheItemIndextestResults = cache.get(testResultsItem);
                        if (cacheItemIndextestResults == null) {
                            cacheItemIndextestResults = com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy.insertOrUpdate(realm, testResultsItem, cache);
                        }
                        testResultsOsList.addRow(cacheItemIndextestResults);
                    }
                }
            }

            String realmGet$savedDate = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) object).realmGet$savedDate();
            if (realmGet$savedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.savedDateColumn, objKey, realmGet$savedDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.savedDateColumn, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject down to maxDepth levels of links. It returns null
     * when realmObject is null or currentDepth exceeds maxDepth. The cache maps each managed
     * object to its copy and to the shallowest depth at which it was copied.
     */
    public static LocalRobotTestResultsRecord createDetachedCopy(LocalRobotTestResultsRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LocalRobotTestResultsRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LocalRobotTestResultsRecord();
            // The copy is cached before its list is filled, so an element leading back to this
            // record receives the same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth already holds at least as many levels,
            // so it is returned unchanged. Example with maxDepth 3: first reached at depth 2 and
            // later at depth 1, minDepth becomes 1 and the fields are refilled, so the list now
            // reaches one level deeper.
            if (currentDepth >= cachedObject.minDepth) {
                return (LocalRobotTestResultsRecord) cachedObject.object;
            }
            unmanagedObject = (LocalRobotTestResultsRecord) cachedObject.object;
            cachedObject.minDepth = currentDepth; // Reset current depth
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of testResults
        if (currentDepth == maxDepth) {
            ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) unmanagedObject).realmSet$testResults(null);
        } else {
            // Below maxDepth each element is detached at currentDepth + 1 into a fresh list, which
            // is attached to the copy before being filled. At maxDepth the branch above leaves the
            // list null instead.
            RealmList<LocalRobotTestResult> managedtestResultsList = ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) realmObject).realmGet$testResults();
            RealmList<LocalRobotTestResult> unmanagedtestResultsList = new RealmList<LocalRobotTestResult>();
            ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) unmanagedObject).realmSet$testResults(unmanagedtestResultsList);
            int nextDepth = currentDepth + 1;
            int size = managedtestResultsList.size();
            for (int i = 0; i < size; i++) {
                LocalRobotTestResult item = com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy.createDetachedCopy(managedtestResultsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtestResultsList.add(item);
            }
        }

        // Deep copy of savedDate
        ((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) unmanagedObject).realmSet$savedDate(((com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface) realmObject).realmGet$savedDate());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns a fixed text rather than reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocalRobotTestResultsRecord = proxy[");
        stringBuilder.append("{testResults:");
        // The list is shown only by its size, for example RealmList<LocalRobotTestResult>[3] for
        // three elements, so element contents are never read.
        stringBuilder.append("RealmList<LocalRobotTestResult>[").append(realmGet$testResults().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{savedDate:");
        stringBuilder.append(realmGet$savedDate());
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
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxy aLocalRobotTestResultsRecord = (com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aLocalRobotTestResultsRecord.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalRobotTestResultsRecord.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aLocalRobotTestResultsRecord.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static final class ClassNameHelper {}

}
