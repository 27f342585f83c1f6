/*
 * Backs the DcpRcuBrandBaseUrl model with a Realm row whose single string column, rcuBrandBaseUrl,
 * is also its primary key. Proxies are built only while the thread-local BaseRealm.objectContext
 * holds a realm, row and column info: newProxyInstance, copyOrUpdate and
 * createOrUpdateUsingJsonObject set it, construct, then clear it, and realm$injectObjectContext
 * reads it. copyOrUpdate, copy and update turn unmanaged objects into managed ones, insert and
 * insertOrUpdate write rows and return object keys, createDetachedCopy goes the other way, and the
 * JSON methods parse input into rows. Every lookup by key searches for a null key separately from
 * a string key.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpRcuBrandBaseUrl;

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

public class com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy extends DcpRcuBrandBaseUrl
    implements RealmObjectProxy, com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxyInterface {

    /**
     * copy moves the stored column key from src to dst; both must be this type, or the casts throw
     * ClassCastException.
     */
    public static final class DcpRcuBrandBaseUrlColumnInfo extends ColumnInfo {
        /**
         * Column key of rcuBrandBaseUrl, filled by createColumnInfo through addColumnDetails and
         * used by every getter, finder and builder call in this class.
         */
        public long rcuBrandBaseUrlIndex;

        /**
         * columnCount is the number of tracked columns, 1 when called from createColumnInfo;
         * mutable is handed to ColumnInfo unchanged.
         */
        public DcpRcuBrandBaseUrlColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final DcpRcuBrandBaseUrlColumnInfo srcInfo = (DcpRcuBrandBaseUrlColumnInfo) src;
            final DcpRcuBrandBaseUrlColumnInfo dstInfo = (DcpRcuBrandBaseUrlColumnInfo) dst;
            dstInfo.rcuBrandBaseUrlIndex = srcInfo.rcuBrandBaseUrlIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo; it describes
     * the one-property schema this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor, equals and
     * hashCode dereferences them.
     */
    private DcpRcuBrandBaseUrlColumnInfo columnInfo;
    private ProxyState<DcpRcuBrandBaseUrl> proxyState;

    public static final class ClassNameHelper {
    }

    public com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the state already set, so each proxy is injected once.
        if (this.proxyState != null) {
            return;
        }
        // Reads the realm, row, column info and flags that the creating method put into the
        // thread-local context just before it called the constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DcpRcuBrandBaseUrlColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$rcuBrandBaseUrl() {
        // checkIfValid throws when the Realm is closed or used from another thread, before the row
        // is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The result can be null, because the column is not marked required.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rcuBrandBaseUrlIndex);
    }

    /**
     * The key is fixed once the object exists: past the check on proxyState.isUnderConstruction(), every assignment
     * throws, even with an equal value.
     */
    @Override
    public void realmSet$rcuBrandBaseUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        // Validity is checked first, so a closed Realm reports that problem rather than the
        // primary key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'rcuBrandBaseUrl' cannot be changed after object was created.");
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static DcpRcuBrandBaseUrlColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        DcpRcuBrandBaseUrlColumnInfo columnInfo = new DcpRcuBrandBaseUrlColumnInfo(1, true);
        // Maps the Java name rcuBrandBaseUrl to the stored name rcu_brand_base_url in schema class
        // dcp_rcu_brand_base_url, the same names createExpectedObjectSchemaInfo declares.
        columnInfo.rcuBrandBaseUrlIndex = columnInfo.addColumnDetails("rcuBrandBaseUrl", "rcu_brand_base_url", schemaInfo.getObjectSchemaInfo("dcp_rcu_brand_base_url"));
        return columnInfo;
    }

    @SuppressWarnings("cast")
    public static com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy newProxyInstance(BaseRealm realm,
        Row row) {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Default values are not accepted and no fields are excluded; the context is set right
        // before the constructor and cleared right after, so a later construction on this thread
        // cannot pick up this row.
        context.set(realm, row, realm.getSchema().getColumnInfo(DcpRcuBrandBaseUrl.class), false, Collections.<String>emptyList());
        RealmObjectProxy obj = new com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy();
        context.clear();
        return (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy) obj;
    }

    /**
     * Returns the object unchanged when it is already managed, not frozen and its Realm's l()
     * equals realm.getPath(); otherwise it is matched by key or copied.
     */
    public static DcpRcuBrandBaseUrl copyOrUpdate(Realm realm, DcpRcuBrandBaseUrlColumnInfo columnInfo,
        DcpRcuBrandBaseUrl object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a live managed object qualifies for the shortcut; frozen or unmanaged objects fall
        // through to the key lookup or the copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so an object from the same file but
            // another thread still throws.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made during this call tree, so an
        // object met twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DcpRcuBrandBaseUrl) cachedRealmObject;
        }

        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(DcpRcuBrandBaseUrl.class);
            long pkColumnKey = columnInfo.rcuBrandBaseUrlIndex;
            String value = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxyInterface) object).realmGet$rcuBrandBaseUrl();
            long objKey = -1L;
            // A null key is looked up with nativeFindFirstNull because findFirstString needs a
            // value; -1 means no row holds the key.
            if (value == null) {
                objKey = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // With no matching row the update becomes a plain copy, which creates the row.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is cached before update runs, and the finally block clears the
                    // context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and key "x" already stored, the existing row is wrapped and
        // handed to update; with key "y" absent, copy creates a new row instead.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object,
            update, cache, flags);
    }

    public static DcpRcuBrandBaseUrl copy(Realm realm, DcpRcuBrandBaseUrlColumnInfo columnInfo,
        DcpRcuBrandBaseUrl newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the proxy already made for newObject during this call, without creating a second
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpRcuBrandBaseUrl) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(DcpRcuBrandBaseUrl.class);
        // flags pass through to OsObjectBuilder; the single string column is the whole object, so
        // one addString fills it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.rcuBrandBaseUrlIndex, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxyInterface) newObject).realmGet$rcuBrandBaseUrl());

        // createNewObject writes the row carrying this key, and newProxyInstance then wraps that
        // row.
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    public static long insert(Realm realm, DcpRcuBrandBaseUrl object, Map<RealmModel, Long> cache) {
        // A live object already in this Realm file needs no write, so its existing object key is
        // returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpRcuBrandBaseUrl.class);
        long tableNativePtr = table.getNativePtr();
        DcpRcuBrandBaseUrlColumnInfo columnInfo = (DcpRcuBrandBaseUrlColumnInfo) realm.getSchema().getColumnInfo(DcpRcuBrandBaseUrl.class);
        long pkColumnKey = columnInfo.rcuBrandBaseUrlIndex;
        String primaryKeyValue = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxyInterface) object).realmGet$rcuBrandBaseUrl();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // -1 means the key is free, so a row is created holding only the key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A found row means the key is already taken; this path never overwrites, so it ends
            // in an exception instead of returning a key.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        // Records the source object's row key in the caller's cache.
        cache.put(object, rowIndex);
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        // Table, native pointer and column key are resolved once, before the loop, and reused for
        // each object.
        Table table = realm.getSchema().getTable(DcpRcuBrandBaseUrl.class);
        long tableNativePtr = table.getNativePtr();
        DcpRcuBrandBaseUrlColumnInfo columnInfo = (DcpRcuBrandBaseUrlColumnInfo) realm.getSchema().getColumnInfo(DcpRcuBrandBaseUrl.class);
        long pkColumnKey = columnInfo.rcuBrandBaseUrlIndex;
        DcpRcuBrandBaseUrl object = null;
        while (objects.hasNext()) {
            object = (DcpRcuBrandBaseUrl) objects.next();
            // Objects already in the cache are skipped, so one instance listed twice is written
            // once; a distinct instance with an equal key still reaches the duplicate check and
            // throws.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live object from this Realm file is only recorded with its existing key,
                    // with no write.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxyInterface) object).realmGet$rcuBrandBaseUrl();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    throw null;
                }
                cache.put(object, rowIndex);
            }
        }
    }

    /**
     * Same steps as insert, except that an existing row with the same key is accepted instead of
     * rejected.
     */
    public static long insertOrUpdate(Realm realm, DcpRcuBrandBaseUrl object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpRcuBrandBaseUrl.class);
        long tableNativePtr = table.getNativePtr();
        DcpRcuBrandBaseUrlColumnInfo columnInfo = (DcpRcuBrandBaseUrlColumnInfo) realm.getSchema().getColumnInfo(DcpRcuBrandBaseUrl.class);
        long pkColumnKey = columnInfo.rcuBrandBaseUrlIndex;
        String primaryKeyValue = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxyInterface) object).realmGet$rcuBrandBaseUrl();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is kept as it is, because the key is the
        // only column and nothing else needs writing.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; example: keys "a", "b", "a" on three distinct instances create
     * rows for a and b, and the third object is mapped to the row of a.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpRcuBrandBaseUrl.class);
        long tableNativePtr = table.getNativePtr();
        DcpRcuBrandBaseUrlColumnInfo columnInfo = (DcpRcuBrandBaseUrlColumnInfo) realm.getSchema().getColumnInfo(DcpRcuBrandBaseUrl.class);
        long pkColumnKey = columnInfo.rcuBrandBaseUrlIndex;
        DcpRcuBrandBaseUrl object = null;
        while (objects.hasNext()) {
            object = (DcpRcuBrandBaseUrl) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxyInterface) object).realmGet$rcuBrandBaseUrl();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy holding data read from a managed object, down to maxDepth.
     */
    public static DcpRcuBrandBaseUrl createDetachedCopy(DcpRcuBrandBaseUrl realmObject, int currentDepth,
        int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, no copy is made and null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpRcuBrandBaseUrl unmanagedObject;
        // The cache records the depth at which each source was first copied.
        if (cachedObject == null) {
            unmanagedObject = new DcpRcuBrandBaseUrl();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused; example: first copied at
            // depth 3 and met again at depth 1, 1 < 3, so the cached copy is refilled and minDepth
            // becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (DcpRcuBrandBaseUrl) cachedObject.object;
            }
            unmanagedObject = (DcpRcuBrandBaseUrl) cachedObject.object;
            // Reset unmanaged object with up-to-date data from managed object
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxyInterface unmanagedCopy = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxyInterface) unmanagedObject;
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxyInterface realmSource = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxyInterface) realmObject;
        ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxyInterface) unmanagedCopy).realmSet$rcuBrandBaseUrl(((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxyInterface) realmSource).realmGet$rcuBrandBaseUrl());
        return unmanagedObject;
    }

    /**
     * With update true, an existing row for the JSON key is wrapped and returned as it is;
     * otherwise, or when no row matches, a new object is created with the key.
     */
    public static DcpRcuBrandBaseUrl createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy obj = null;
        if (update) {
            Table table = realm.getSchema().getTable(DcpRcuBrandBaseUrl.class);
            RealmSchema schema = realm.getSchema();
            DcpRcuBrandBaseUrlColumnInfo columnInfo = (DcpRcuBrandBaseUrlColumnInfo) schema.getColumnInfo(DcpRcuBrandBaseUrl.class);
            long pkColumnKey = columnInfo.rcuBrandBaseUrlIndex;
            long rowIndex = -1L;
            // JSONObject.isNull is also true when the key is absent, so JSON without
            // rcuBrandBaseUrl searches for the null-key row; if one exists it is returned, else
            // the has check below throws.
            if (json.isNull("rcuBrandBaseUrl")) {
                rowIndex = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("rcuBrandBaseUrl"));
            }
            if (rowIndex != -1L) {
                BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), schema.getColumnInfo(DcpRcuBrandBaseUrl.class), false, Collections.<String> emptyList());
                    obj = new com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // has tells a missing key apart from an explicit null, and a null is a legal key here.
            if (!json.has("rcuBrandBaseUrl")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rcuBrandBaseUrl'.");
            }
            // An explicit JSON null creates the object with a null primary key; otherwise
            // getString supplies the key.
            obj = json.isNull("rcuBrandBaseUrl") ? (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy) realm.createObjectInternal(DcpRcuBrandBaseUrl.class, null, excludeFields) : (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy) realm.createObjectInternal(DcpRcuBrandBaseUrl.class, json.getString("rcuBrandBaseUrl"), excludeFields);
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DcpRcuBrandBaseUrl createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set whenever the key name appears, even when its value is null.
        boolean jsonHasPrimaryKey = false;
        // Fields are collected into an unmanaged object first and written only after the whole
        // JSON object has been read.
        final DcpRcuBrandBaseUrl obj = new DcpRcuBrandBaseUrl();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rcuBrandBaseUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxyInterface) obj).realmSet$rcuBrandBaseUrl((String) reader.nextString());
                } else {
                    // A null token has to be consumed with skipValue before the reader moves on;
                    // the key is then set to null.
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxyInterface) obj).realmSet$rcuBrandBaseUrl(null);
                }
                jsonHasPrimaryKey = true;
            } else {
                // Unknown names are skipped, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rcuBrandBaseUrl'.");
        }
        // Always an upsert: an existing row with the same key is updated instead of rejected.
        return (DcpRcuBrandBaseUrl) realm.copyToRealmOrUpdate(obj);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Schema class DcpRcuBrandBaseUrl, stored as dcp_rcu_brand_base_url, with one persisted
        // property.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DcpRcuBrandBaseUrl", "dcp_rcu_brand_base_url", 1);
        // A STRING primary key that is not indexed and not required, so null is a legal key, which
        // is why the lookups in this class test for null separately.
        builder.addPersistedProperty("rcuBrandBaseUrl", "rcu_brand_base_url", RealmFieldType.STRING, true, false, false);
        return builder.build();
    }

    public static String getSimpleClassName() {
        // Returns the stored class name, not the Java class name.
        return "dcp_rcu_brand_base_url";
    }

    /**
     * updateExistingTopLevelObject applies the builder's values to the row that holds this key;
     * realmObject, which already wraps that row, is returned.
     */
    public static DcpRcuBrandBaseUrl update(Realm realm, DcpRcuBrandBaseUrlColumnInfo columnInfo,
        DcpRcuBrandBaseUrl realmObject, DcpRcuBrandBaseUrl newObject, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        Table table = realm.getSchema().getTable(DcpRcuBrandBaseUrl.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.rcuBrandBaseUrlIndex, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxyInterface) newObject).realmGet$rcuBrandBaseUrl());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy, such as one whose row was deleted or whose Realm is closed, prints a
        // fixed string instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DcpRcuBrandBaseUrl = proxy[");
        stringBuilder.append("{rcuBrandBaseUrl:");
        // Example: a null key prints DcpRcuBrandBaseUrl = proxy[{rcuBrandBaseUrl:null}].
        stringBuilder.append(realmGet$rcuBrandBaseUrl() != null ? realmGet$rcuBrandBaseUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so only proxies of this exact class can compare
        // equal.
        if (o == null || getClass() != o.getClass()) return false;
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy aDcpRcuBrandBaseUrl = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDcpRcuBrandBaseUrl.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Equal only when Realm path, frozen state, version, table name and object key all match,
        // so the same row seen at two versions compares unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDcpRcuBrandBaseUrl.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aDcpRcuBrandBaseUrl.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes path, table name and object key with the usual 17 and 31 scheme; these are fields
        // equals also compares, so equal proxies hash equally.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits; example: key 0x100000002 gives high word 1 xor low
        // word 2, which is 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }
}
