/*
 * Backs the SavMeta model with a Realm row, so that its seven fields (six integers and one
 * boolean) are read from and written to database columns instead of plain Java fields. A static
 * schema description and a per-realm SavMetaColumnInfo map each field name to a column key. Every
 * accessor goes through the shared proxyState, which holds the realm and row the instance is bound
 * to. Instances come from newProxyInstance, which puts the realm, row and column info in the
 * thread's object context before construction and clears it afterwards. The static copy, insert,
 * JSON and detached-copy methods move values between unmanaged SavMeta objects, JSON input and
 * table rows, using identity caches so each source object is handled once per call.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import app.realm.util.GeneralUtils;

import com.zensavo.mod_android_sav.api.beans.SavMeta;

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
public class com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy extends com.zensavo.mod_android_sav.api.beans.SavMeta
    implements RealmObjectProxy, com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxyInterface {

    /**
     * Holds the column key of each SavMeta field for one schema, so the accessors and bulk writers
     * use stored keys instead of looking columns up by name on every access.
     */
    public static final class SavMetaColumnInfo extends ColumnInfo {
        /**
         * Each field is a column key that createColumnInfo fills from the matching property name;
         * for example, latestIndex is the key of the "latest" column.
         */
        public long latestIndex;
        public long limitIndex;
        public long offsetIndex;
        public long pageIndex;
        public long pagesIndex;
        public long isAnonymousIndex;
        public long totalCountIndex;

        /**
         * columnCount is the number of columns this info registers, 7 in createColumnInfo; mutable
         * is passed to ColumnInfo unchanged.
         */
        public SavMetaColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }
        /**
         * Copies every column key from src into dst, so dst takes on src's mapping; both arguments
         * must be SavMetaColumnInfo or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final SavMetaColumnInfo srcInfo = (SavMetaColumnInfo) src;
            final SavMetaColumnInfo dstInfo = (SavMetaColumnInfo) dst;
            dstInfo.latestIndex = srcInfo.latestIndex;
            dstInfo.limitIndex = srcInfo.limitIndex;
            dstInfo.offsetIndex = srcInfo.offsetIndex;
            dstInfo.pageIndex = srcInfo.pageIndex;
            dstInfo.pagesIndex = srcInfo.pagesIndex;
            dstInfo.isAnonymousIndex = srcInfo.isAnonymousIndex;
            dstInfo.totalCountIndex = srcInfo.totalCountIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy belongs to; set with proxyState in
     * realm$injectObjectContext and read by every getter and setter.
     */
    private SavMetaColumnInfo columnInfo;
    /**
     * Realm, row, construction flag and default-value policy of this instance; null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<SavMeta> proxyState;

    /**
     * Calls proxyState directly, so proxyState must already be set when this body runs, from the
     * object context that newProxyInstance prepares. Marking construction finished moves the
     * setters from the construction branch to the checked write through the row.
     */
    public com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info and options stored in the thread-local
     * object context.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early once bound, so a later call cannot rebind the proxy to another row or
        // realm.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context supplies column info already resolved for this realm, so the cast holds only
        // when the context was set up for SavMeta, as newProxyInstance does.
        this.columnInfo = (SavMetaColumnInfo) context.getColumnInfo();

        proxyState = new ProxyState<SavMeta>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance passes false here, so any setter called while the object is still under
        // construction is ignored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid rejects a closed realm or a call from the wrong thread before the row is read.
     * The column holds a 64-bit long that is narrowed to int, so a stored 2147483648 would read
     * back as -2147483648.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$latest() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.latestIndex);
    }

    /**
     * Outside construction the write goes through the bound row after checkIfValid, so it needs
     * the same valid realm and thread as the getters.
     */
    @Override
    public void realmSet$latest(int value) {
        // While proxyState.isUnderConstruction() is set, the write goes straight to the table by object key. If
        // proxyState.getAcceptDefaultValue$realm() is false in that case, the value is dropped without any error.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes by table and object key rather than through the row accessor, skipping the
            // validity check used in the normal branch.
            row.getTable().setLong(columnInfo.latestIndex, row.getObjectKey(), (long) value);
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.latestIndex, (long) value);
        }
    }

    /**
     * Same read path as realmGet$latest, using the limit column key and the same int narrowing.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$limit() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.limitIndex);
    }

    /**
     * Follows realmSet$latest: ignored during construction unless defaults are accepted, otherwise
     * a checked write to the limit column.
     */
    @Override
    public void realmSet$limit(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.limitIndex, row.getObjectKey(), (long) value);
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.limitIndex, (long) value);
        }
    }

    /**
     * Same read path as realmGet$latest, applied to the offset column.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$offset() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.offsetIndex);
    }

    /**
     * Same construction and normal branches as realmSet$latest, writing the offset column.
     */
    @Override
    public void realmSet$offset(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.offsetIndex, row.getObjectKey(), (long) value);
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.offsetIndex, (long) value);
        }
    }

    /**
     * Same read path as realmGet$latest, applied to the page column.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$page() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pageIndex);
    }

    /**
     * Same construction and normal branches as realmSet$latest, writing the page column.
     */
    @Override
    public void realmSet$page(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pageIndex, row.getObjectKey(), (long) value);
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.pageIndex, (long) value);
        }
    }

    /**
     * Same read path as realmGet$latest, applied to the pages column.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$pages() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pagesIndex);
    }

    /**
     * Same construction and normal branches as realmSet$latest, writing the pages column.
     */
    @Override
    public void realmSet$pages(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pagesIndex, row.getObjectKey(), (long) value);
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.pagesIndex, (long) value);
        }
    }

    /**
     * Reads the BOOLEAN column with getBoolean, so no narrowing applies.
     */
    @Override
    public boolean realmGet$is_anonymous() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isAnonymousIndex);
    }

    /**
     * Same branching as the integer setters, but uses setBoolean on both paths.
     */
    @Override
    public void realmSet$is_anonymous(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isAnonymousIndex, row.getObjectKey(), value);
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isAnonymousIndex, value);
        }
    }

    /**
     * Same read path as realmGet$latest, applied to the total_count column.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$total_count() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalCountIndex);
    }

    /**
     * Same construction and normal branches as realmSet$latest, writing the total_count column.
     */
    @Override
    public void realmSet$total_count(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalCountIndex, row.getObjectKey(), (long) value);
        }
        else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.totalCountIndex, (long) value);
        }
    }

    /**
     * Describes the schema this proxy expects: class SavMeta with seven properties in the same
     * order as the column keys. The count 7 matches the seven addPersistedProperty calls. The
     * trailing flags mark each property as not a primary key, not indexed and required, which
     * matches the JSON readers rejecting null for every field.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SavMeta", 7);
        builder.addPersistedProperty("", "latest", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "limit", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "offset", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "page", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "pages", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "is_anonymous", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "total_count", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves each SavMeta property in the live schema and stores its column key in a new
     * SavMetaColumnInfo; the 7 is the number of columns registered below.
     */
    public static SavMetaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        SavMetaColumnInfo info = new SavMetaColumnInfo(7, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SavMeta");
        info.latestIndex = info.addColumnDetails("latest", "latest", objectSchemaInfo);
        info.limitIndex = info.addColumnDetails("limit", "limit", objectSchemaInfo);
        info.offsetIndex = info.addColumnDetails("offset", "offset", objectSchemaInfo);
        info.pageIndex = info.addColumnDetails("page", "page", objectSchemaInfo);
        info.pagesIndex = info.addColumnDetails("pages", "pages", objectSchemaInfo);
        info.isAnonymousIndex = info.addColumnDetails("is_anonymous", "is_anonymous", objectSchemaInfo);
        info.totalCountIndex = info.addColumnDetails("total_count", "total_count", objectSchemaInfo);
        return info;
    }

    public static String getSimpleClassName() {
        // Same class name that the schema builder and createColumnInfo use.
        return "SavMeta";
    }

    public static final class ClassNameHelper {
    }

    /**
     * Returns the input unchanged when it is already a live managed object of a realm at the same
     * path. Returns the earlier copy from cache when the same source was already copied in this
     * call. Otherwise it delegates to copy, passing update along.
     */
    @SuppressWarnings("cast")
    public static SavMeta copyOrUpdate(Realm realm, SavMetaColumnInfo columnInfo, SavMeta object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from a realm on another thread is refused with
            // IllegalArgumentException instead of being read across threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
            }
            // Same thread and same path means the object already lives in this realm, so no new
            // row is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed copies, so a source reached twice within one
        // call yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SavMeta) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }


    /**
     * Reads all seven values through newObject's getters, creates the row in one step with
     * OsObjectBuilder, and wraps it in a new proxy. A frozen object, or one from a realm at
     * another path, is read through its getters here just like an unmanaged object.
     */
    public static SavMeta copy(Realm realm, SavMetaColumnInfo columnInfo, SavMeta newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SavMeta) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(SavMeta.class);
        // flags is passed to the builder, which applies it when createNewObject runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.latestIndex, newObject.realmGet$latest());
        builder.addInteger(columnInfo.limitIndex, newObject.realmGet$limit());
        builder.addInteger(columnInfo.offsetIndex, newObject.realmGet$offset());
        builder.addInteger(columnInfo.pageIndex, newObject.realmGet$page());
        builder.addInteger(columnInfo.pagesIndex, newObject.realmGet$pages());
        builder.addBoolean(columnInfo.isAnonymousIndex, newObject.realmGet$is_anonymous());
        builder.addInteger(columnInfo.totalCountIndex, newObject.realmGet$total_count());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy is created through newProxyInstance so it binds to the new row with the
        // realm's own column info.
        com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recording the copy under its source lets later copy or copyOrUpdate lookups return this
        // proxy instead of making a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row through native setters without creating a proxy, and returns
     * the new object key. An object already managed by a realm at the same path returns its
     * existing key, and nothing is written.
     */
    public static long insert(Realm realm, SavMeta object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(SavMeta.class);
        long tableNativePtr = table.getNativePtr();
        SavMetaColumnInfo columnInfo = (SavMetaColumnInfo) realm.getSchema().getColumnInfo(SavMeta.class);
        // Creates an empty row in the table and returns its object key; the columns are filled one
        // by one below.
        long objKey = OsObject.createRow(table);
        // The key is cached before the columns are filled, so the caller can map the source object
        // to its row.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.latestIndex, objKey, object.realmGet$latest(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.limitIndex, objKey, object.realmGet$limit(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.offsetIndex, objKey, object.realmGet$offset(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pageIndex, objKey, object.realmGet$page(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pagesIndex, objKey, object.realmGet$pages(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAnonymousIndex, objKey, object.realmGet$is_anonymous(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalCountIndex, objKey, object.realmGet$total_count(), false);
        return objKey;
    }

    /**
     * Batch form of insert: looks up the table, native pointer and column info once, then handles
     * each element in turn. Elements already in cache are skipped, so iterating [a, b, a] creates
     * two rows, for a and b. Every element is cast to SavMeta, so another model type raises
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(SavMeta.class);
        long tableNativePtr = table.getNativePtr();
        SavMetaColumnInfo columnInfo = (SavMetaColumnInfo) realm.getSchema().getColumnInfo(SavMeta.class);
        SavMeta object = null;
        while (objects.hasNext()) {
            object = (SavMeta) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object of this realm is not copied; its existing key is recorded so later
            // duplicates in the iterator are skipped as well.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.latestIndex, objKey, object.realmGet$latest(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.limitIndex, objKey, object.realmGet$limit(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.offsetIndex, objKey, object.realmGet$offset(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.pageIndex, objKey, object.realmGet$page(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.pagesIndex, objKey, object.realmGet$pages(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAnonymousIndex, objKey, object.realmGet$is_anonymous(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalCountIndex, objKey, object.realmGet$total_count(), false);
        }
    }

    /**
     * Takes the same steps as insert: a managed object of a realm at the same path returns its
     * key, and any other object gets a newly created row. No existing row is looked up or
     * overwritten.
     */
    public static long insertOrUpdate(Realm realm, SavMeta object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(SavMeta.class);
        long tableNativePtr = table.getNativePtr();
        SavMetaColumnInfo columnInfo = (SavMetaColumnInfo) realm.getSchema().getColumnInfo(SavMeta.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.latestIndex, objKey, object.realmGet$latest(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.limitIndex, objKey, object.realmGet$limit(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.offsetIndex, objKey, object.realmGet$offset(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pageIndex, objKey, object.realmGet$page(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pagesIndex, objKey, object.realmGet$pages(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAnonymousIndex, objKey, object.realmGet$is_anonymous(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalCountIndex, objKey, object.realmGet$total_count(), false);
        return objKey;
    }

    /**
     * Handles each element as the batch insert does, including skipping objects already in cache
     * and recording the keys of objects managed by this realm.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(SavMeta.class);
        long tableNativePtr = table.getNativePtr();
        SavMetaColumnInfo columnInfo = (SavMetaColumnInfo) realm.getSchema().getColumnInfo(SavMeta.class);
        SavMeta object = null;
        while (objects.hasNext()) {
            object = (SavMeta) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.latestIndex, objKey, object.realmGet$latest(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.limitIndex, objKey, object.realmGet$limit(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.offsetIndex, objKey, object.realmGet$offset(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.pageIndex, objKey, object.realmGet$page(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.pagesIndex, objKey, object.realmGet$pages(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAnonymousIndex, objKey, object.realmGet$is_anonymous(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalCountIndex, objKey, object.realmGet$total_count(), false);
        }
    }

    /**
     * Builds an unmanaged SavMeta holding the current values of realmObject. Returns null when
     * realmObject is null or currentDepth exceeds maxDepth; for example, currentDepth 2 with
     * maxDepth 1 gives null.
     */
    public static SavMeta createDetachedCopy(SavMeta realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache remembers, for each managed source, its unmanaged copy and the shallowest depth it
        // was copied at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SavMeta unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SavMeta();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth ) {
            // Already copied at this depth or shallower
            return (SavMeta) cachedObject.object;
        } else {
            // Reference to an object which is in the cache
            unmanagedObject = (SavMeta) cachedObject.object;
            // A copy made at depth 3 and now reached at depth 1 is reused; its minDepth drops to 1
            // and its fields are copied again below.
            cachedObject.minDepth = currentDepth;
        }
        // The cast requires realmObject to be a managed proxy. Each value is then read through the
        // managed getters, which run checkIfValid, and set on the unmanaged copy.
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Copy object
        unmanagedObject.realmSet$latest(realmObject.realmGet$latest());
        unmanagedObject.realmSet$limit(realmObject.realmGet$limit());
        unmanagedObject.realmSet$offset(realmObject.realmGet$offset());
        unmanagedObject.realmSet$page(realmObject.realmGet$page());
        unmanagedObject.realmSet$pages(realmObject.realmGet$pages());
        unmanagedObject.realmSet$is_anonymous(realmObject.realmGet$is_anonymous());
        unmanagedObject.realmSet$total_count(realmObject.realmGet$total_count());
        return unmanagedObject;
    }

    /**
     * Order matters: the context is set before the constructor so realm$injectObjectContext can
     * read it, and cleared afterwards so a later construction on this thread does not pick up this
     * row.
     */
    public static com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false makes the setters ignore writes while the proxy is under
        // construction; the exclude list is empty.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SavMeta.class), false, Collections.<String>emptyList());
        com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy obj = new com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Creates a managed SavMeta in realm first, then sets each field whose key appears in json.
     * Absent keys leave the column as created. A key holding JSON null throws
     * IllegalArgumentException after earlier fields were already written; for example,
     * {"latest":3,"limit":null} sets latest to 3 and then throws on limit.
     */
    @SuppressWarnings("cast")
    public static com.zensavo.mod_android_sav.api.beans.SavMeta createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com.zensavo.mod_android_sav.api.beans.SavMeta obj = realm.createObjectInternal(SavMeta.class, excludeFields);
        if (json.has("latest")) {
            if (json.isNull("latest")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latest' to null.");
            } else {
                // JSONObject.getInt throws JSONException when the value cannot be coerced to an
                // int.
                obj.realmSet$latest((int) json.getInt("latest"));
            }
        }
        if (json.has("limit")) {
            if (json.isNull("limit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'limit' to null.");
            } else {
                obj.realmSet$limit((int) json.getInt("limit"));
            }
        }
        if (json.has("offset")) {
            if (json.isNull("offset")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'offset' to null.");
            } else {
                obj.realmSet$offset((int) json.getInt("offset"));
            }
        }
        if (json.has("page")) {
            if (json.isNull("page")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'page' to null.");
            } else {
                obj.realmSet$page((int) json.getInt("page"));
            }
        }
        if (json.has("pages")) {
            if (json.isNull("pages")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pages' to null.");
            } else {
                obj.realmSet$pages((int) json.getInt("pages"));
            }
        }
        if (json.has("is_anonymous")) {
            if (json.isNull("is_anonymous")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_anonymous' to null.");
            } else {
                // getBoolean throws JSONException when the value is neither a boolean nor a string
                // "true" or "false".
                obj.realmSet$is_anonymous((boolean) json.getBoolean("is_anonymous"));
            }
        }
        if (json.has("total_count")) {
            if (json.isNull("total_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'total_count' to null.");
            } else {
                obj.realmSet$total_count((int) json.getInt("total_count"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged SavMeta, then copies it into
     * realm with copyToRealm and returns the managed result. No row exists until the whole object
     * has been read, so a JSON null in any field throws before anything reaches the realm.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static SavMeta createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final SavMeta obj = new SavMeta();
        // beginObject requires the next token to open an object; endObject below consumes its
        // closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("latest")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'latest' to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException when the number is not
                    // exactly an int, such as 3.5.
                    obj.realmSet$latest((int) reader.nextInt());
                }
            } else if (name.equals("limit")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'limit' to null.");
                } else {
                    obj.realmSet$limit((int) reader.nextInt());
                }
            } else if (name.equals("offset")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'offset' to null.");
                } else {
                    obj.realmSet$offset((int) reader.nextInt());
                }
            } else if (name.equals("page")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'page' to null.");
                } else {
                    obj.realmSet$page((int) reader.nextInt());
                }
            } else if (name.equals("pages")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'pages' to null.");
                } else {
                    obj.realmSet$pages((int) reader.nextInt());
                }
            } else if (name.equals("is_anonymous")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'is_anonymous' to null.");
                } else {
                    obj.realmSet$is_anonymous((boolean) reader.nextBoolean());
                }
            } else if (name.equals("total_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'total_count' to null.");
                } else {
                    obj.realmSet$total_count((int) reader.nextInt());
                }
            } else {
                // The value of an unknown name is skipped, including a nested object or array, so
                // extra input fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Fields missing from the input keep whatever the unmanaged SavMeta held when it was
        // created.
        return realm.copyToRealm(obj);
    }

    /**
     * Produces text such as SavMeta =
     * proxy[{latest:1},{limit:20},{offset:0},{page:1},{pages:5},{is_anonymous:false},{total_count:93}].
     * The validity check comes first because every getter calls checkIfValid and would throw for a
     * deleted object or a closed realm.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SavMeta = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("latest:");
        stringBuilder.append(realmGet$latest());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("limit:");
        stringBuilder.append(realmGet$limit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("offset:");
        stringBuilder.append(realmGet$offset());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("page:");
        stringBuilder.append(realmGet$page());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("pages:");
        stringBuilder.append(realmGet$pages());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("is_anonymous:");
        stringBuilder.append(realmGet$is_anonymous());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("total_count:");
        stringBuilder.append(realmGet$total_count());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key with the usual 31 multiplier. The realm
     * version is left out, so objects that equals accepts always hash alike. The key is folded to
     * 32 bits by XOR of its halves: key 4294967297 (high word 1, low word 1) folds to 0, and key 5
     * stays 5.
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

    /**
     * Two proxies are equal only when they share the realm path, frozen state, realm version,
     * table name and object key, so the same row seen through a frozen realm and a live realm
     * compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means an unmanaged SavMeta never equals a proxy, even when every field
        // value matches.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy aSavMeta = (com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSavMeta.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs differ between snapshots of the same file, so proxies from realms at
        // different versions compare unequal even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSavMeta.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aSavMeta.proxyState.getRow$realm().getObjectKey()) return false;
        return true;
    }
}
