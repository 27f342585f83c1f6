/*
 * Maps the three nullable string fields login, password and type of DcpExternalAccount onto one
 * Realm table row, through a proxy subclass. newProxyInstance fills a thread-local context, and
 * realm$injectObjectContext reads that context into proxyState and into the column keys built by
 * createColumnInfo; every getter and setter then goes through that row. Data comes in through copy
 * and copyOrUpdate, which use an OsObjectBuilder, and through insert and insertOrUpdate, which
 * write columns directly with a caller-supplied cache so no object is written twice. Two JSON
 * readers also fill rows, and createDetachedCopy copies a row back out into a plain
 * DcpExternalAccount.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpExternalAccount;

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
 * Class handling to access and update the values present in Realm database.
 */
public class com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxy extends DcpExternalAccount
    implements RealmObjectProxy, com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface {

    /**
     * Holds the column keys for the three properties; createColumnInfo fills it, and every
     * accessor and insert helper reads it.
     */
    public static final class DcpExternalAccountColumnInfo extends ColumnInfo {
        public long loginColumnIndex;
        public long passwordColumnIndex;
        public long typeColumnIndex;

        /**
         * maxColumnCount goes to the base class; createColumnInfo passes 3, one per property.
         */
        public DcpExternalAccountColumnInfo(int maxColumnCount, boolean mutable) {
            super(maxColumnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be this subclass or the casts throw ClassCastException; the
            // three keys of src then overwrite those of dst.
            final DcpExternalAccountColumnInfo src = (DcpExternalAccountColumnInfo) rawSrc;
            final DcpExternalAccountColumnInfo dst = (DcpExternalAccountColumnInfo) rawDst;
            dst.loginColumnIndex = src.loginColumnIndex;
            dst.passwordColumnIndex = src.passwordColumnIndex;
            dst.typeColumnIndex = src.typeColumnIndex;
        }
    }

    private static final String NO_ALIAS = "";

    /**
     * Both fields stay null until realm$injectObjectContext runs, so an accessor called before
     * that throws NullPointerException.
     */
    private DcpExternalAccountColumnInfo columnInfo;
    private ProxyState<DcpExternalAccount> proxyState;

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Later calls keep the first context, so a proxy stays bound to the row it was built for.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that newProxyInstance fills just before it constructs
        // this proxy.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (DcpExternalAccountColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DcpExternalAccount>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When acceptDefaultValue is false, setter calls made while the object is still under
        // construction are dropped, so model defaults do not overwrite stored values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$login() {
        // Fails if the owning Realm is closed or used from another thread, before the row is
        // touched.
        proxyState.getRealm$realm().checkIfValid();
        // The property is nullable, so a null column comes back as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.loginColumnIndex);
    }

    @Override
    public void realmSet$login(String value) {
        // This is true while the superclass constructor runs, before the proxy constructor calls
        // setConstructionFinished, so assignments made there arrive here.
        if (proxyState.isUnderConstruction()) {
            // A construction-time write is kept only when the context accepts default values;
            // newProxyInstance passes false, so its proxies drop these writes.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the value is written through the table by object key, with no
            // Realm validity check.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.loginColumnIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.loginColumnIndex, row.getObjectKey(), value);
            }
            return;
        }
        // Normal writes check the Realm first; the row setter also needs an open write
        // transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.loginColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.loginColumnIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$password() {
        // Same validity check as realmGet$login; null comes back for a null column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passwordColumnIndex);
    }

    @Override
    public void realmSet$password(String value) {
        // Same construction-time rule as realmSet$login: the write is dropped unless default
        // values are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passwordColumnIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.passwordColumnIndex, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passwordColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.passwordColumnIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        // Reads through the column key stored by createColumnInfo; a stale key would read the
        // wrong column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColumnIndex);
    }

    @Override
    public void realmSet$type(String value) {
        // Same construction-time rule as the other setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColumnIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.typeColumnIndex, row.getObjectKey(), value);
            }
            return;
        }
        // Outside construction the Realm is checked first, then null or the string is written to
        // the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeColumnIndex, value);
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class with room for 3 persisted properties, matching the three added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DcpExternalAccount", 3);
        // Each property is a STRING with all three flags false, so none is a primary key, indexed
        // or required, and null is a valid value.
        builder.addPersistedProperty("", "login", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "password", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @SuppressWarnings("cast")
    public static DcpExternalAccountColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // 3 matches the three properties looked up below.
        DcpExternalAccountColumnInfo columnInfo = new DcpExternalAccountColumnInfo(3, true);
        // Looks up the stored schema by class name; the name must equal the one used in
        // createExpectedObjectSchemaInfo.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DcpExternalAccount");
        // addColumnDetails resolves the column by name and returns its key; both name arguments
        // are the same because no property has an alias.
        columnInfo.loginColumnIndex = columnInfo.addColumnDetails("login", "login", objectSchemaInfo);
        columnInfo.passwordColumnIndex = columnInfo.addColumnDetails("password", "password", objectSchemaInfo);
        columnInfo.typeColumnIndex = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
        return columnInfo;
    }


    public static String getSimpleClassName() {
        return "DcpExternalAccount";
    }

    public static com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The proxy constructor picks up the realm, row and column info from this thread-local context.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Column info comes from the schema for DcpExternalAccount, acceptDefaultValue is false
        // and no fields are excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DcpExternalAccount.class), false, Collections.EMPTY_LIST);
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxy obj = new com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxy();
        // The context is cleared right after construction, so the next proxy built on this thread
        // cannot pick up this realm and row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given object, copying only when needed. The steps run in
     * order: a managed object in this Realm is returned as it is, an object from another thread is
     * rejected, the cache is checked, and then copy runs.
     */
    public static DcpExternalAccount copyOrUpdate(Realm realm, DcpExternalAccountColumnInfo columnInfo, DcpExternalAccount object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and go straight to the cache lookup or a copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((BaseRealm)proxy.realmGet$proxyState().getRealm$realm());
                // This runs before the path comparison, so an object from the same file but
                // another thread still throws IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives in this Realm, so no
                // copy is made; a managed object from a different file falls through to copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A hit means this object was already copied during the same operation, so that copy is
        // reused.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DcpExternalAccount) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads all three strings through the proxy interface, so newObject can be a plain model or a
     * managed proxy from another Realm.
     */
    public static DcpExternalAccount copy(Realm realm, DcpExternalAccountColumnInfo columnInfo, DcpExternalAccount newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy can be called directly, so it checks the cache again.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpExternalAccount) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(DcpExternalAccount.class);
        // The builder collects the values and creates the row in one step, using the given import
        // flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.loginColumnIndex, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) newObject).realmGet$login());
        builder.addString(columnInfo.passwordColumnIndex, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) newObject).realmGet$password());
        builder.addString(columnInfo.typeColumnIndex, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) newObject).realmGet$type());

        // createNewObject returns the new row, which newProxyInstance wraps in a fresh proxy.
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the copy makes later references to the same source object resolve to this row.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes object as a new row and returns its object key. An object that is not frozen and is
     * already managed by a Realm at the same path returns its existing key, and nothing is
     * written.
     */
    public static long insert(Realm realm, DcpExternalAccount object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpExternalAccount.class);
        long tableNativePtr = table.getNativePtr();
        DcpExternalAccountColumnInfo columnInfo = (DcpExternalAccountColumnInfo) realm.getSchema().getColumnInfo(DcpExternalAccount.class);
        // The row is created and cached before its columns are written.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$login = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) object).realmGet$login();
        // A null value is skipped, which leaves the column at the value the new row was created
        // with.
        if (realmGet$login != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loginColumnIndex, objKey, realmGet$login, false);
        }
        String realmGet$password = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) object).realmGet$password();
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordColumnIndex, objKey, realmGet$password, false);
        }
        String realmGet$type = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, objKey, realmGet$type, false);
        }
        return objKey;
    }

    /**
     * Applies the single-object insert to each element, but looks up the table, native pointer and
     * column info only once for the whole iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpExternalAccount.class);
        long tableNativePtr = table.getNativePtr();
        DcpExternalAccountColumnInfo columnInfo = (DcpExternalAccountColumnInfo) realm.getSchema().getColumnInfo(DcpExternalAccount.class);
        DcpExternalAccount object = null;
        while (objects.hasNext()) {
            object = (DcpExternalAccount) objects.next();
            // Objects already in the cache, including repeats in the same iterator, are not
            // written again. Example: iterating a, b, a writes two rows and leaves a mapped to its
            // first key.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An already-managed object in this Realm only records its existing key.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$login = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) object).realmGet$login();
                if (realmGet$login != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.loginColumnIndex, objKey, realmGet$login, false);
                }
                String realmGet$password = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) object).realmGet$password();
                if (realmGet$password != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.passwordColumnIndex, objKey, realmGet$password, false);
                }
                String realmGet$type = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, objKey, realmGet$type, false);
                }
            }
        }
    }

    /**
     * Differs from insert only in writing an explicit null for a null value. The class has no
     * primary key, so each unmanaged object gets a newly created row; no existing row is matched
     * or updated.
     */
    public static long insertOrUpdate(Realm realm, DcpExternalAccount object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpExternalAccount.class);
        long tableNativePtr = table.getNativePtr();
        DcpExternalAccountColumnInfo columnInfo = (DcpExternalAccountColumnInfo) realm.getSchema().getColumnInfo(DcpExternalAccount.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$login = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) object).realmGet$login();
        if (realmGet$login != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loginColumnIndex, objKey, realmGet$login, false);
        } else {
            // Writes an explicit null where insert would skip the column.
            Table.nativeSetNull(tableNativePtr, columnInfo.loginColumnIndex, objKey, false);
        }
        String realmGet$password = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) object).realmGet$password();
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordColumnIndex, objKey, realmGet$password, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passwordColumnIndex, objKey, false);
        }
        String realmGet$type = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, objKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColumnIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache and managed-object rules as the bulk
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpExternalAccount.class);
        long tableNativePtr = table.getNativePtr();
        DcpExternalAccountColumnInfo columnInfo = (DcpExternalAccountColumnInfo) realm.getSchema().getColumnInfo(DcpExternalAccount.class);
        DcpExternalAccount object = null;
        while (objects.hasNext()) {
            object = (DcpExternalAccount) objects.next();
            // Repeats in the iterator are written once, because the first write puts the object in
            // the cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$login = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) object).realmGet$login();
                if (realmGet$login != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.loginColumnIndex, objKey, realmGet$login, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.loginColumnIndex, objKey, false);
                }
                String realmGet$password = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) object).realmGet$password();
                if (realmGet$password != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.passwordColumnIndex, objKey, realmGet$password, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.passwordColumnIndex, objKey, false);
                }
                String realmGet$type = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, objKey, realmGet$type, false);
                } else {
                    // A null type is written as an explicit null, as for the other two columns.
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColumnIndex, objKey, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a plain DcpExternalAccount and tracks depth, so a shared object
     * is filled from its shallowest occurrence. Returns null when realmObject is null or
     * currentDepth is greater than maxDepth, for example currentDepth 1 with maxDepth 0.
     */
    public static DcpExternalAccount createDetachedCopy(DcpExternalAccount realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpExternalAccount unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DcpExternalAccount();
            // The new copy is cached, keyed by the managed source, before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object cached at minDepth 2 and reached again at depth 3 returns the
                // cached copy; reached at depth 1, it is refilled below and minDepth drops to 1.
                return (DcpExternalAccount) cachedObject.object;
            }
            unmanagedObject = (DcpExternalAccount) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface unmanagedCopy = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) unmanagedObject;
        // Each field is read through the source's proxy getters, which check the Realm, so the
        // source's Realm must still be usable.
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface realmSource = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) realmObject;
        ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) unmanagedCopy).realmSet$login(((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) realmSource).realmGet$login());
        ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) unmanagedCopy).realmSet$password(((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) realmSource).realmGet$password());
        ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) unmanagedCopy).realmSet$type(((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) realmSource).realmGet$type());
        return unmanagedObject;
    }

    /**
     * Creates a new managed object and fills it from json. A key that is missing leaves its column
     * as created, and a key with an explicit JSON null writes null.
     */
    @SuppressWarnings("cast")
    public static DcpExternalAccount createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded from the new object.
        final List<String> excludeFields = Collections.<String> emptyList();
        DcpExternalAccount obj = (DcpExternalAccount) realm.createObjectInternal(DcpExternalAccount.class, excludeFields);

        final com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface objProxy = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) obj;
        if (json.has("login")) {
            // Example: {"login": null} writes null, {} leaves login as created, and {"login": 5}
            // stores "5" because getString coerces the value to a string.
            if (json.isNull("login")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) objProxy).realmSet$login(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) objProxy).realmSet$login((String) json.getString("login"));
            }
        }
        if (json.has("password")) {
            if (json.isNull("password")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) objProxy).realmSet$password(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) objProxy).realmSet$password((String) json.getString("password"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) objProxy).realmSet$type(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) objProxy).realmSet$type((String) json.getString("type"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from reader into an unmanaged DcpExternalAccount, then copies it into
     * realm with copyToRealm. Unknown keys are skipped, and a key that is missing leaves that
     * field of the plain object untouched before the copy.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DcpExternalAccount createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        DcpExternalAccount obj = new DcpExternalAccount();
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface objProxy = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("login")) {
                // A JSON null must be consumed with skipValue before null is set; otherwise the
                // reader would still be on the null token when it reads the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) objProxy).realmSet$login(null);
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) objProxy).realmSet$login((String) reader.nextString());
                }
            } else if (name.equals("password")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) objProxy).realmSet$password(null);
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) objProxy).realmSet$password((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) objProxy).realmSet$type(null);
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxyInterface) objProxy).realmSet$type((String) reader.nextString());
                }
            } else {
                // Skips the whole value of an unrecognised key, including nested objects or
                // arrays.
                reader.skipValue();
            }
        }
        // endObject needs every member to have been consumed, which the loop guarantees.
        reader.endObject();
        // Returns the managed copy, not obj itself.
        return (DcpExternalAccount) realm.copyToRealm(obj);
    }

    /**
     * Hashes the Realm path, the table name and the object key, which equals also compares,
     * together with frozen state and version.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Example: key 0x100000001 XOR 0x1 gives 0x100000000,
        // whose low 32 bits are 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Needs an exact class match, so a proxy never equals a plain DcpExternalAccount.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxy aDcpExternalAccount = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpExternalAccountRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDcpExternalAccount.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen object and a live object for the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different Realm versions are not equal, even when they point at the same
        // row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDcpExternalAccount.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Only after path, frozen state, version and table all match does equality come down to
        // the object key.
        return proxyState.getRow$realm().getObjectKey() ==
            aDcpExternalAccount.proxyState.getRow$realm().getObjectKey();
    }

    public static final class ClassNameHelper {}
}
