/*
 * Maps the DcpAccount model onto a Realm table named "dcp_account" that has four nullable string
 * columns: login, password, type and token. The nested column-info class holds the column keys
 * that createColumnInfo reads from the schema. Each getter checks that the Realm is valid and then
 * reads the bound row through those keys. Static helpers move data in and out: copyOrUpdate and
 * copy build a managed row from another object, insert and insertOrUpdate write rows through the
 * native table pointer, and createDetachedCopy copies a managed row back into a plain DcpAccount.
 * The two JSON methods fill an object from a JSONObject or a streaming reader, and
 * newProxyInstance fills the thread-local object context before construction so
 * realm$injectObjectContext can read the realm, row and column info from it.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpAccount;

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
 * Managed form of DcpAccount: each instance is bound to one row through proxyState, and every
 * field access below reads or writes that row using the keys in columnInfo.
 */
@SuppressWarnings("all")
public class com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxy extends DcpAccount
    implements RealmObjectProxy, com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface {

    /**
     * Holds the column keys for the four columns; createColumnInfo sets e, f, g and h to the keys
     * of login, password, type and token, in that order, and every accessor and insert helper
     * indexes the row with them.
     */
    public static final class DcpAccountColumnInfo extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;

        /**
         * capacity is the number of columns to be registered, 4 in createColumnInfo; the mutable
         * flag is handed to ColumnInfo unchanged.
         */
        public DcpAccountColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        /**
         * Copies all four column keys from src into dst; both arguments must be
         * DcpAccountColumnInfo instances or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            DcpAccountColumnInfo src2 = (DcpAccountColumnInfo) src;
            DcpAccountColumnInfo dst2 = (DcpAccountColumnInfo) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
            dst2.h = src2.h;
        }
    }

    public static final class ClassNameHelper {}

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo; it describes
     * the table shape this proxy expects the schema to contain.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by realm$injectObjectContext, from the column info placed in the thread-local
     * context by newProxyInstance.
     */
    private DcpAccountColumnInfo columnInfo;
    /**
     * Also set only by realm$injectObjectContext; the constructor, getters and setters all
     * dereference it, so it has to be set before any of them run.
     */
    private ProxyState<DcpAccount> proxyState;

    /**
     * Relies on proxyState already being set when this body runs; setConstructionFinished ends the
     * phase in which the setters write by object key and honour the accept-default-value flag.
     */
    public com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Builds a new managed row from the values of newObject. The cache is checked first, so an
     * object already copied in this pass maps to the proxy made then. Otherwise the four strings
     * go into an OsObjectBuilder, the row is created, and the new proxy is cached before it is
     * returned.
     */
    public static DcpAccount copy(Realm realm, DcpAccountColumnInfo cInfo, DcpAccount newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy existingObject = cache.get(newObject);

        if (existingObject != null) {
            return (DcpAccount) existingObject;
        }

        Table table = realm.getSchema().getTable(DcpAccount.class);
        // The flags are passed through to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(cInfo.e, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) newObject).realmGet$login());
        builder.addString(cInfo.f, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) newObject).realmGet$password());
        builder.addString(cInfo.g, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) newObject).realmGet$type());
        builder.addString(cInfo.h, ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) newObject).realmGet$token());

        // createNewObject creates the row with all four values at once, and newProxyInstance then
        // binds a fresh proxy to that row.
        io.realm.com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxy realmObjectCopy2 = newProxyInstance(realm, builder.createNewObject());
        // Caching before the return lets later references to the same source object reuse this
        // proxy instead of creating a second row.
        cache.put(newObject, realmObjectCopy2);

        return realmObjectCopy2;
    }

    /**
     * Returns object itself when it is a live proxy of a Realm on the same thread with the same
     * path, and throws when that Realm is on another thread. Otherwise the cache is tried and then
     * copy. Frozen objects skip the first checks and are copied like unmanaged ones.
     */
    public static DcpAccount copyOrUpdate(Realm realm, DcpAccountColumnInfo columnInfo, DcpAccount object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Checked before the path comparison, so a proxy of the same file opened on
                // another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object already lives in this Realm, so it is
                // returned without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DcpAccount) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Produces an unmanaged DcpAccount holding the same four values. null comes back when
     * realmObject is null or when currentDepth exceeds maxDepth, for example depth 3 with maxDepth
     * 2. The cache maps each managed source to its copy and to the shallowest depth at which it
     * was reached.
     */
    public static DcpAccount createDetachedCopy(DcpAccount realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpAccount unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DcpAccount();
            // Recording currentDepth here is what lets a later visit at a shallower depth refill
            // this same instance instead of making another.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is. When the object is now
            // reached at a shallower depth, the same unmanaged instance is refilled and its
            // recorded depth lowered. Example: first copied at depth 2, then reached at depth 1,
            // so cachedObject.minDepth becomes 1 and the fields are copied again.
            if (currentDepth >= cachedObject.minDepth) {
                return (DcpAccount) cachedObject.object;
            }
            unmanagedObject = (DcpAccount) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface unmanagedCopy = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) unmanagedObject;
        // Each value is read through the source's getters, which call checkIfValid, so the
        // source's Realm must be usable when this runs.
        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface realmSource = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) realmObject;
        ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) unmanagedCopy).realmSet$login(((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) realmSource).realmGet$login());
        ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) unmanagedCopy).realmSet$password(((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) realmSource).realmGet$password());
        ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) unmanagedCopy).realmSet$type(((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) realmSource).realmGet$type());
        ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) unmanagedCopy).realmSet$token(((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) realmSource).realmGet$token());

        return unmanagedObject;
    }

    /**
     * Binds this proxy to the realm, row, column info, accept-default-value flag and excluded
     * fields held in the thread-local context. The null check makes later calls return at once, so
     * the binding is set only once.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (DcpAccountColumnInfo) objectContext.getColumnInfo();

        this.proxyState = new ProxyState<DcpAccount>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    /**
     * Validates the Realm and then reads the string stored under columnInfo.e; a null column gives
     * back null because the column is declared nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$login() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.e);
    }

    /**
     * Writes the login column, keyed by columnInfo.e, on the bound row; which of the two write
     * paths is taken depends only on whether the proxy is still under construction.
     */
    @Override
    public void realmSet$login(String value) {
        // When proxyState.isUnderConstruction() is set, the write goes through the row's table by object key. If
        // proxyState.getAcceptDefaultValue$realm() is false in that case, the setter returns without storing the value. Null
        // and non-null values take separate calls, G and H; the other three setters follow the
        // same pattern.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.e, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.e, row.getObjectKey(), value);
            }
        } else {
            // Otherwise proxyState.getRealm$realm().checkIfValid() runs before the row is touched, and null is stored with
            // setNull rather than setString.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.e);
            } else {
                proxyState.getRow$realm().setString(columnInfo.e, value);
            }
        }
    }

    /**
     * Same path as realmGet$login, reading the column keyed by columnInfo.f.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$password() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.f);
    }

    /**
     * Follows realmSet$login but writes the column keyed by columnInfo.f; while the proxy is under
     * construction it stores nothing unless default values are accepted.
     */
    @Override
    public void realmSet$password(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.f, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.f, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.f);
            } else {
                proxyState.getRow$realm().setString(columnInfo.f, value);
            }
        }
    }

    /**
     * Same path as realmGet$login, reading the column keyed by columnInfo.g.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.g);
    }

    /**
     * Follows realmSet$login but writes the column keyed by columnInfo.g, with the same
     * construction-phase rule.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.g, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.g, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.g);
            } else {
                proxyState.getRow$realm().setString(columnInfo.g, value);
            }
        }
    }

    /**
     * Same path as realmGet$login, reading the column keyed by columnInfo.h.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$token() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.h);
    }

    /**
     * Follows realmSet$login but writes the column keyed by columnInfo.h, with the same
     * construction-phase rule.
     */
    @Override
    public void realmSet$token(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.h, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.h, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.h);
            } else {
                proxyState.getRow$realm().setString(columnInfo.h, value);
            }
        }
    }

    /**
     * Exposes the binding so the static helpers can read another object's Realm path and object
     * key and decide whether a copy is needed.
     */
    @Override
    @SuppressWarnings("cast,hiding")
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Declares the class "DcpAccount" stored as table "dcp_account"; the 4 must match the number
     * of properties added below. The three false flags on each string mark it as neither primary
     * key, indexed nor required, which is why the setters can store null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DcpAccount", "dcp_account", 4);
        builder.addPersistedProperty("", "login", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "password", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "token", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up the "dcp_account" schema and records each column key in e, f, g and h; the capacity
     * 4 matches the four addColumnDetails calls. The same name is passed twice because each Java
     * field and its column share a name.
     */
    public static DcpAccountColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        DcpAccountColumnInfo columnInfo = new DcpAccountColumnInfo(4, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("dcp_account");
        columnInfo.e = columnInfo.addColumnDetails("login", "login", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("password", "password", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("token", "token", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the internal table name, not the Java class name "DcpAccount".
     */
    public static String getSimpleClassName() {
        return "dcp_account";
    }

    /**
     * The thread-local context is filled before the constructor runs because
     * realm$injectObjectContext reads it during construction. objectContext.clear() is called only
     * after the object exists.
     */
    public static com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false and the empty list mean the new proxy does not accept default values and
        // excludes no fields, so any setter called while it is under construction returns without
        // writing.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DcpAccount.class), false, Collections.<String>emptyList());
        io.realm.com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxy obj = new io.realm.com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Writes object as a new row without building a proxy and returns its object key. A live proxy
     * of a Realm at the same path is not copied; its existing key is returned instead. A null
     * value is skipped, so that column keeps the value the new row started with.
     */
    public static long insert(Realm realm, DcpAccount object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpAccount.class);
        long tableNativePtr = table.getNativePtr();
        DcpAccountColumnInfo columnInfo = (DcpAccountColumnInfo) realm.getSchema().getColumnInfo(DcpAccount.class);
        // The row is created empty and its key is then used for every column write below.
        long objKey = OsObject.createRow(table);
        // Cached before the fields are written so that callers inserting several objects can find
        // the key of one already inserted in this pass.
        cache.put(object, objKey);

        String realmGet$login = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) object).realmGet$login();
        if (realmGet$login != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$login, false);
        }

        String realmGet$password = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) object).realmGet$password();
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$password, false);
        }

        String realmGet$type = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$type, false);
        }

        String realmGet$token = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) object).realmGet$token();
        if (realmGet$token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, realmGet$token, false);
        }

        return objKey;
    }

    /**
     * Same checks, row creation and caching as insert, except that a null value is written with
     * nativeSetNull instead of being skipped, so every column is set explicitly.
     */
    public static long insertOrUpdate(Realm realm, DcpAccount object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpAccount.class);
        long tableNativePtr = table.getNativePtr();
        DcpAccountColumnInfo columnInfo = (DcpAccountColumnInfo) realm.getSchema().getColumnInfo(DcpAccount.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        String realmGet$login = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) object).realmGet$login();
        if (realmGet$login != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$login, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
        }

        String realmGet$password = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) object).realmGet$password();
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$password, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }

        String realmGet$type = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }

        String realmGet$token = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) object).realmGet$token();
        if (realmGet$token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, realmGet$token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
        }

        return objKey;
    }

    /**
     * Resolves the table, native pointer and column info once for the whole iterator and then
     * handles each object as the single-object insert does. An object already in the cache is
     * skipped, so a sequence A, B, A creates two rows. A live same-path proxy is cached with its
     * existing key instead of being copied.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpAccount.class);
        long tableNativePtr = table.getNativePtr();
        DcpAccountColumnInfo columnInfo = (DcpAccountColumnInfo) realm.getSchema().getColumnInfo(DcpAccount.class);
        DcpAccount object = null;
        while (objects.hasNext()) {
            object = (DcpAccount) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if(object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);

            String realmGet$login = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) object).realmGet$login();
            if (realmGet$login != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$login, false);
            }

            String realmGet$password = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) object).realmGet$password();
            if (realmGet$password != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$password, false);
            }

            String realmGet$type = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$type, false);
            }

            String realmGet$token = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) object).realmGet$token();
            if (realmGet$token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, realmGet$token, false);
            }

        }
    }

    /**
     * Batch form of insertOrUpdate: the same cache skip and same-path check as the batch insert,
     * but nulls are written explicitly with nativeSetNull.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpAccount.class);
        long tableNativePtr = table.getNativePtr();
        DcpAccountColumnInfo columnInfo = (DcpAccountColumnInfo) realm.getSchema().getColumnInfo(DcpAccount.class);
        DcpAccount object = null;
        while (objects.hasNext()) {
            object = (DcpAccount) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if(object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);

            String realmGet$login = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) object).realmGet$login();
            if (realmGet$login != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$login, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
            }

            String realmGet$password = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) object).realmGet$password();
            if (realmGet$password != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$password, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
            }

            String realmGet$type = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
            }

            String realmGet$token = ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) object).realmGet$token();
            if (realmGet$token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, realmGet$token, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
            }

        }
    }

    /**
     * Creates a managed object first and then sets only the keys present in json. A key whose
     * value is JSON null sets the column to null, and an absent key leaves that column as the new
     * row has it. For {"login":"a"} only login is written.
     */
    @SuppressWarnings("cast")
    public static DcpAccount createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The object is managed from the start, so each setter below writes straight to its row
        // rather than to a plain Java object.
        DcpAccount obj = realm.createObjectInternal(DcpAccount.class, excludeFields);
        if (json.has("login")) {
            if (json.isNull("login")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) obj).realmSet$login(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) obj).realmSet$login((java.lang.String) json.getString("login"));
            }
        }
        if (json.has("password")) {
            if (json.isNull("password")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) obj).realmSet$password(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) obj).realmSet$password((java.lang.String) json.getString("password"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) obj).realmSet$type((java.lang.String) json.getString("type"));
            }
        }
        if (json.has("token")) {
            if (json.isNull("token")) {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) obj).realmSet$token(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) obj).realmSet$token((java.lang.String) json.getString("token"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object field by field into an unmanaged DcpAccount and then copies it with
     * copyToRealm, so the returned object is managed. For {"login":"a","x":1,"token":null} login
     * becomes "a", the unknown x is skipped, token is set to null and the other two fields are
     * never set.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DcpAccount createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        DcpAccount obj = new DcpAccount();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("login")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) obj).realmSet$login((java.lang.String) reader.nextString());
                } else {
                    // The null token has to be consumed with skipValue before the setter runs, or
                    // the next nextName call would find a value instead of a name.
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) obj).realmSet$login(null);
                }
            } else if (name.equals("password")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) obj).realmSet$password((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) obj).realmSet$password(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) obj).realmSet$type((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) obj).realmSet$type(null);
                }
            } else if (name.equals("token")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) obj).realmSet$token((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxyInterface) obj).realmSet$token(null);
                }
            } else {
                // Unknown names are skipped along with their whole value, nested objects included,
                // so extra keys do not stop the read.
                reader.skipValue();
            }
        }
        // Consumes the closing brace once hasNext reports no more names; it throws if the reader
        // is not at the end of an object.
        reader.endObject();
        return (DcpAccount) realm.copyToRealm(obj);
    }

    /**
     * Two proxies are equal only when they share a Realm path, frozen state and Realm version, sit
     * in the same table and point at the same object key. The same row seen through a frozen and a
     * live Realm, or through two versions, compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxy aDcpAccount = (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDcpAccount.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // A null-safe comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDcpAccount.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aDcpAccount.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines path, table name and object key in the 17/31 scheme. Frozen state and version
        // are left out, which keeps equal objects at equal hashes because equals requires all
        // three of these values to match.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the key into the low 32 before the cast to int; for example,
        // key 5 contributes 5, and key 2^32 contributes 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }
}
