/*
 * Stores DcpRootHousehold objects in a Realm table that has a single link column, "household", and
 * reads and writes that link through a proxy subclass. newProxyInstance puts the realm, row and
 * column info into a thread-local context, and realm$injectObjectContext takes them from it, so
 * the accessors can then work on the row. The static insert and insertOrUpdate methods write
 * unmanaged objects straight into native rows, copy and copyOrUpdate build managed proxies,
 * createDetachedCopy turns managed objects back into plain ones, and the JSON methods build new
 * objects from parsed input. Every traversal shares a cache keyed by the source object, so an
 * object reached twice, or through a cycle, maps to one row or one copy. The nested household is
 * always handed to the matching method of the DcpHousehold proxy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpHousehold;
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpRootHousehold;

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

@SuppressWarnings("all")
public  class com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpRootHouseholdRealmProxy extends com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpRootHousehold
    implements RealmObjectProxy, com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpRootHouseholdRealmProxyInterface {

    /**
     * Holds the column key of the household link for one schema; copy lets a holder take over
     * another holder's key in place.
     */
    public static final class DcpRootHouseholdColumnInfo extends ColumnInfo {
        /**
         * Set by createColumnInfo from addColumnDetails and passed as the column argument to every
         * row and table link call in this class.
         */
        public long householdIndex;

        /**
         * columnCount is 1 in createColumnInfo, matching the single persisted property.
         */
        public DcpRootHouseholdColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be DcpRootHouseholdColumnInfo or the casts throw
            // ClassCastException; householdIndex is the only value to carry over.
            final DcpRootHouseholdColumnInfo srcInfo = (DcpRootHouseholdColumnInfo) src;
            final DcpRootHouseholdColumnInfo dstInfo = (DcpRootHouseholdColumnInfo) dst;
            dstInfo.householdIndex = srcInfo.householdIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them without a check.
     */
    private DcpRootHouseholdColumnInfo columnInfo;
    private ProxyState<DcpRootHousehold> proxyState;

    public com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpRootHouseholdRealmProxy() {
        // proxyState must already be set here or this throws NullPointerException; once
        // construction is marked finished, realmSet$household writes to the row directly instead
        // of taking the default-value branch.
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A second call returns early, so state that is already bound is never replaced by
        // whatever the thread-local context holds later.
        if (this.proxyState != null) {
            return;
        }

        // The context is only filled between objectContext.set and objectContext.clear in
        // newProxyInstance, so this must run inside that window.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (DcpRootHouseholdColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<DcpRootHousehold>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values only matter while construction is unfinished; newProxyInstance passes
        // false and an empty list, so the setter ignores writes made during construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public DcpHousehold realmGet$household() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link yields null instead of a proxy built from an invalid key.
        if (proxyState.getRow$realm().isNullLink(columnInfo.householdIndex)) {
            return null;
        }
        // Builds a DcpHousehold proxy for the linked object key, with default values off and no
        // fields excluded.
        return (DcpHousehold) proxyState.getRealm$realm().get(DcpHousehold.class, proxyState.getRow$realm().getLink(columnInfo.householdIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$household(DcpHousehold value) {
        BaseRealm realm = (BaseRealm) proxyState.getRealm$realm();
        final Realm realm1 = (Realm) realm;

        // After construction the link is written directly. During construction it is written only
        // when default values are accepted, and in every other case the call does nothing.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.householdIndex);
                return;
            }
            // The value's object key is read through its proxy state, so the value has to be a
            // managed object that passes checkValidObject.
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.householdIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            // When "household" is listed in proxyState.getExcludeFields$realm(), this setter does nothing, and the field
            // is set by other means.
            if (proxyState.getExcludeFields$realm().contains("household")) {
                return;
            }
            DcpHousehold obj = value;
            // An unmanaged household is copied into the realm first so there is an object key to
            // link to; a managed one is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                obj = (DcpHousehold) realm1.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (obj == null) {
                row.nullifyLink(columnInfo.householdIndex);
            } else {
                proxyState.checkValidObject(obj);
                row.getTable().setLink(columnInfo.householdIndex, row.getObjectKey(), ((RealmObjectProxy) obj).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static long insert(Realm realm, DcpRootHousehold object, Map<RealmModel, Long> cache) {
        // A live, unfrozen proxy from a realm at the same path already has a row, so its key is
        // returned and nothing is written; frozen objects and objects from other files get new
        // rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpRootHousehold.class);
        long tableNativePtr = table.getNativePtr();
        DcpRootHouseholdColumnInfo columnInfo = (DcpRootHouseholdColumnInfo) realm.getSchema().getColumnInfo(DcpRootHousehold.class);
        long objectKey = OsObject.createRow(table);
        // The key is cached before the household is followed, so a household that links back to
        // this object finds key 5 (say) in the cache instead of inserting the root again.
        cache.put(object, objectKey);
        DcpHousehold householdObj = object.realmGet$household();
        if (householdObj != null) {
            Long cacheHousehold = cache.get(householdObj);
            if (cacheHousehold == null) {
                // Example: the root gets key 5 and its household is not cached yet, so the nested
                // insert returns, say, 9, and the link 5→9 is set below.
                cacheHousehold = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.insert(realm, householdObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.householdIndex, objectKey, cacheHousehold, false);
        }
        return objectKey;
    }

    /**
     * Follows the same steps as insert, but the household goes through the nested insertOrUpdate,
     * and a null household clears the link explicitly.
     */
    public static long insertOrUpdate(Realm realm, DcpRootHousehold object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpRootHousehold.class);
        long tableNativePtr = table.getNativePtr();
        DcpRootHouseholdColumnInfo columnInfo = (DcpRootHouseholdColumnInfo) realm.getSchema().getColumnInfo(DcpRootHousehold.class);
        long objectKey = OsObject.createRow(table);
        cache.put(object, objectKey);
        DcpHousehold householdObj = object.realmGet$household();
        if (householdObj != null) {
            Long cacheHousehold = cache.get(householdObj);
            if (cacheHousehold == null) {
                cacheHousehold = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.insertOrUpdate(realm, householdObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.householdIndex, objectKey, cacheHousehold, false);
        } else {
            // Clears the link explicitly when the household is null.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.householdIndex, objectKey);
        }
        return objectKey;
    }

    /**
     * The table and column info are looked up once for the whole batch. An object seen earlier in
     * the iterator or in the cache is skipped, so duplicates produce one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpRootHousehold.class);
        long tableNativePtr = table.getNativePtr();
        DcpRootHouseholdColumnInfo columnInfo = (DcpRootHouseholdColumnInfo) realm.getSchema().getColumnInfo(DcpRootHousehold.class);
        DcpRootHousehold object = null;
        while (objects.hasNext()) {
            object = (DcpRootHousehold) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // Managed objects from the same realm only record their existing key, so links from
            // later objects can still point at them.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objectKey = OsObject.createRow(table);
            cache.put(object, objectKey);
            DcpHousehold householdObj = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpRootHouseholdRealmProxyInterface) object).realmGet$household();
            if (householdObj != null) {
                Long cacheHousehold = cache.get(householdObj);
                if (cacheHousehold == null) {
                    cacheHousehold = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.insert(realm, householdObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.householdIndex, objectKey, cacheHousehold, false);
            }
        }
    }

    /**
     * Batch form of insertOrUpdate: households go through the nested insertOrUpdate, and null
     * households clear the link.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpRootHousehold.class);
        long tableNativePtr = table.getNativePtr();
        DcpRootHouseholdColumnInfo columnInfo = (DcpRootHouseholdColumnInfo) realm.getSchema().getColumnInfo(DcpRootHousehold.class);
        DcpRootHousehold object = null;
        while (objects.hasNext()) {
            object = (DcpRootHousehold) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objectKey = OsObject.createRow(table);
            cache.put(object, objectKey);
            DcpHousehold householdObj = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpRootHouseholdRealmProxyInterface) object).realmGet$household();
            if (householdObj != null) {
                Long cacheHousehold = cache.get(householdObj);
                if (cacheHousehold == null) {
                    cacheHousehold = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.insertOrUpdate(realm, householdObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.householdIndex, objectKey, cacheHousehold, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.householdIndex, objectKey);
            }
        }
    }

    @SuppressWarnings("cast")
    public static com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpRootHouseholdRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The context is set before construction so that realm$injectObjectContext can find the
        // row, and it is cleared afterwards so a later construction on this thread cannot pick up
        // a stale row.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        //noinspection unchecked
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DcpRootHousehold.class), false, Collections.<String>emptyList());
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpRootHouseholdRealmProxy obj = new com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpRootHouseholdRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Objects from a realm on another thread cause an IllegalArgumentException. Objects already
     * managed by a realm at this path are returned as they are, a cache hit returns the earlier
     * copy, and anything else is passed to copy.
     */
    public static DcpRootHousehold copyOrUpdate(Realm realm, DcpRootHouseholdColumnInfo columnInfo, DcpRootHousehold object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DcpRootHousehold) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates the row through OsObjectBuilder, wraps it in a proxy and caches that proxy before
     * following the household, so a cycle back to newObject resolves to this copy. The setter
     * calls run after construction, so they write straight to the row.
     */
    public static DcpRootHousehold copy(Realm realm, DcpRootHouseholdColumnInfo columnInfo, DcpRootHousehold newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpRootHousehold) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(DcpRootHousehold.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpRootHouseholdRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        DcpHousehold householdObj = newObject.realmGet$household();
        if (householdObj == null) {
            realmObjectCopy.realmSet$household(null);
        } else {
            // The household is linked to an earlier copy if one is cached; otherwise it is copied
            // recursively with the same update flag, cache and flags.
            DcpHousehold cachehousehold = (DcpHousehold) cache.get(householdObj);
            if (cachehousehold != null) {
                realmObjectCopy.realmSet$household(cachehousehold);
            } else {
                com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.DcpHouseholdColumnInfo columnInfo2 = (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.DcpHouseholdColumnInfo) realm.getSchema().getColumnInfo(DcpHousehold.class);
                DcpHousehold realmObj = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.copyOrUpdate(realm, columnInfo2, householdObj, update, cache, flags);
                realmObjectCopy.realmSet$household(realmObj);
            }
        }

        return realmObjectCopy;
    }

    /**
     * Returns null for a null object or when currentDepth exceeds maxDepth. Example: with maxDepth
     * 1, the root (depth 0) and its household (depth 1) are copied, and the household's own links
     * at depth 2 become null.
     */
    public static DcpRootHousehold createDetachedCopy(DcpRootHousehold realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpRootHousehold unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DcpRootHousehold();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DcpRootHousehold) cachedObject.object;
            } else {
                unmanagedObject = (DcpRootHousehold) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm realm11 = (Realm)((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The household is copied one level deeper, through the same cache.
        unmanagedObject.realmSet$household(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.createDetachedCopy(realmObject.realmGet$household(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    @SuppressWarnings("cast")
    public static DcpRootHousehold createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // When the JSON has a household key it is excluded from default values, so the setter
        // skips it while the object is created, and it is set from the JSON afterwards.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("household")) {
            excludeFields.add("household");
        }
        DcpRootHousehold obj = (DcpRootHousehold) realm.createObjectInternal(DcpRootHousehold.class, excludeFields);

        // If the key is missing, the link stays as it was created; an explicit JSON null clears
        // it, and an object is built recursively with the same update flag.
        if (json.has("household")) {
            if (json.isNull("household")) {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpRootHouseholdRealmProxyInterface) obj).realmSet$household(null);
            } else {
                DcpHousehold householdObj = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("household"), update);
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpRootHouseholdRealmProxyInterface) obj).realmSet$household(householdObj);
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static DcpRootHousehold createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds an unmanaged object first and copies it, with its household, into the realm only
        // once the whole JSON object has been read.
        final DcpRootHousehold obj = new DcpRootHousehold();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("household")) {
                // The null token still has to be consumed before the next name can be read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpRootHouseholdRealmProxyInterface) obj).realmSet$household(null);
                } else {
                    DcpHousehold householdObj = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpRootHouseholdRealmProxyInterface) obj).realmSet$household(householdObj);
                }
            } else {
                // Unknown keys are skipped, so input such as {"household":null,"x":1} gives a null
                // link and ignores x.
                reader.skipValue();
            }
        }
        reader.endObject();
        return (DcpRootHousehold) realm.copyToRealm(obj);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static DcpRootHouseholdColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Looks up the object schema named "DcpRootHousehold" and records the column key for the
        // "household" property.
        final DcpRootHouseholdColumnInfo columnInfo = new DcpRootHouseholdColumnInfo(1, true);
        final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DcpRootHousehold");

        columnInfo.householdIndex = columnInfo.addColumnDetails("household", "household", objectSchemaInfo);

        return columnInfo;
    }

    public static String getSimpleClassName() {
        // Matches the class name used in createColumnInfo and createExpectedObjectSchemaInfo.
        return "DcpRootHousehold";
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The last argument reserves room for the one property added below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DcpRootHousehold", 1);

        // The household property is an OBJECT link whose target is the class named
        // "dcp_household".
        builder.addPersistedLinkProperty("", "household", RealmFieldType.OBJECT, "dcp_household");

        return builder.build();
    }

    public static final class ClassNameHelper {
    }

}
