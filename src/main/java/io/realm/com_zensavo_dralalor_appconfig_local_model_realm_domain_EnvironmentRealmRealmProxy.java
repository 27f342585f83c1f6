/*
 * Maps the EnvironmentRealm model's five nullable string fields (name, api_key, url, url_iot,
 * url_legal) onto the rows of a Realm table. A managed instance reads and writes its own row
 * through proxyState and the column keys held in EnvironmentRealmColumnInfo;
 * realm$injectObjectContext takes both from a thread-local object context that newProxyInstance
 * fills just before construction. Static helpers move data between plain objects and the database:
 * insert and insertOrUpdate write straight into native table rows and record object keys in a
 * cache, while copy and copyOrUpdate build a row and wrap it in a new proxy. createDetachedCopy
 * goes the other way into a plain EnvironmentRealm, and the two JSON readers fill an object from a
 * JSONObject or a streamed JsonReader. The schema description, the column-key lookup and the class
 * name must all name the same five properties and the same class name "EnvironmentRealm".
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.appconfig.local.model.realm.domain.EnvironmentRealm;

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
 * Subclass of the model whose accessors go to the database row instead of the inherited fields, so
 * a managed EnvironmentRealm is always an instance of this class, and instanceof RealmObjectProxy
 * is how the static helpers tell managed objects from plain ones.
 */
public class com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxy extends EnvironmentRealm
        implements RealmObjectProxy, com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface {

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, so every caller of getExpectedObjectSchemaInfo shares the
     * same five-property description instead of rebuilding it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column key of each persisted property for one schema; the accessors and the insert
     * helpers read these keys on every call instead of looking columns up by name.
     */
    public static final class EnvironmentRealmColumnInfo extends ColumnInfo {
        /**
         * Column key for "name", filled by createColumnInfo through addColumnDetails; the other
         * four keys follow the same pattern for their properties.
         */
        public long nameIndex;
        public long apiKeyIndex;
        public long urlIndex;
        public long urlIotIndex;
        public long urlLegalIndex;

        /**
         * Capacity is the number of columns to reserve; createColumnInfo passes 5, one for each
         * persisted string property.
         */
        public EnvironmentRealmColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        /**
         * Copies all five column keys from one info object to another; both arguments must really
         * be EnvironmentRealmColumnInfo or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EnvironmentRealmColumnInfo src = (EnvironmentRealmColumnInfo) rawSrc;
            final EnvironmentRealmColumnInfo dst = (EnvironmentRealmColumnInfo) rawDst;
            dst.nameIndex = src.nameIndex;
            dst.apiKeyIndex = src.apiKeyIndex;
            dst.urlIndex = src.urlIndex;
            dst.urlIotIndex = src.urlIotIndex;
            dst.urlLegalIndex = src.urlLegalIndex;
        }
    }

    /**
     * Column keys for this object's schema, taken from the object context in
     * realm$injectObjectContext and shared with the static helpers through
     * realm.getSchema().getColumnInfo.
     */
    private EnvironmentRealmColumnInfo columnInfo;
    /**
     * Links this instance to its Realm and row; every getter and setter goes through it, so it
     * must be set before any accessor runs.
     */
    private ProxyState<EnvironmentRealm> proxyState;

    /**
     * Marks construction as done, after which setters write through the row with validity checks
     * instead of taking the under-construction branch; proxyState must already be non-null here
     * for the call to succeed.
     */
    public com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the Realm, row, column info, default-value flag and exclude list out of the
     * thread-local context that newProxyInstance set just before constructing this object.
     */
    @Override
    public void realm$injectObjectContext() {
        // Leaves an already initialised proxy untouched, so a second call cannot rebind it to
        // another row.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so the values read here are those set most recently on this
        // thread, which is why newProxyInstance sets it immediately before construction and clears
        // it right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EnvironmentRealmColumnInfo) context.getColumnInfo();

        // The ProxyState is created before its Realm and row are stored, so proxyState is non-null
        // from this point even though its contents are filled by the next four calls.
        this.proxyState = new ProxyState<EnvironmentRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is still usable before reading, then returns the stored string, which
     * may be null since the column is nullable; the other four getters work the same way on their
     * own columns.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Two write paths: during construction the value goes straight to the table by object key
     * without a validity check, and afterwards it goes through the row once the Realm has been
     * checked. The other four setters repeat this logic for their own columns.
     */
    @Override
    public void realmSet$name(String value) {
        // Setter calls made while the object is being built are kept only when the context allowed
        // default values; newProxyInstance disallows them, so building a proxy over an existing
        // row leaves that row's stored values unchanged.
        if (proxyState.isUnderConstruction()) {
            // While under construction, only default values are written, and only when accepted
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row's table and object key are used for the write because the write goes through
            // the table rather than the row object during construction.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value);
            return;
        }

        // Outside construction, writing to a Realm that is no longer usable fails here instead of
        // reaching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Same read path as realmGet$name, using the api_key column key.
     */
    @Override
    public String realmGet$api_key() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.apiKeyIndex);
    }

    /**
     * Same construction and post-construction branches as realmSet$name, writing the api_key
     * column; null clears the column rather than being ignored.
     */
    @Override
    public void realmSet$api_key(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.apiKeyIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.apiKeyIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.apiKeyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.apiKeyIndex, value);
    }

    /**
     * Same read path as realmGet$name, using the url column key.
     */
    @Override
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    /**
     * Mirrors realmSet$name for the url column, including the silent skip while under construction
     * without default values.
     */
    @Override
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.urlIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
    }

    /**
     * Same read path as realmGet$name, using the url_iot column key.
     */
    @Override
    public String realmGet$url_iot() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIotIndex);
    }

    /**
     * Mirrors realmSet$name for the url_iot column; null is stored as a database null.
     */
    @Override
    public void realmSet$url_iot(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlIotIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.urlIotIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlIotIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlIotIndex, value);
    }

    /**
     * Same read path as realmGet$name, using the url_legal column key.
     */
    @Override
    public String realmGet$url_legal() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlLegalIndex);
    }

    /**
     * Mirrors realmSet$name for the url_legal column.
     */
    @Override
    public void realmSet$url_legal(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlLegalIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.urlLegalIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlLegalIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlLegalIndex, value);
    }

    /**
     * Describes the class as the database should hold it: five string properties in a fixed order,
     * all created with the same three false flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The last argument, 5, is the number of properties added below; it must change along with
        // any property added or removed.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, getSimpleClassName(), 5);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "api_key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "url_iot", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "url_legal", RealmFieldType.STRING, false, false, false);

        return builder.build();
    }

    /**
     * Returns the description built once at class load, shared by all callers.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves each property's column key from the schema already in the database, so the keys
     * match the stored file rather than any assumed order.
     */
    public static EnvironmentRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Capacity 5 matches the five addColumnDetails calls below; true creates a mutable info
        // whose keys can later be overwritten through copy.
        EnvironmentRealmColumnInfo columnInfo = new EnvironmentRealmColumnInfo(5, true);
        // The literal "EnvironmentRealm" must equal ClassNameHelper.CLASS_NAME, since the schema
        // was built under that name in createExpectedObjectSchemaInfo.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EnvironmentRealm");
        columnInfo.nameIndex = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
        columnInfo.apiKeyIndex = columnInfo.addColumnDetails("api_key", "api_key", objectSchemaInfo);
        columnInfo.urlIndex = columnInfo.addColumnDetails("url", "url", objectSchemaInfo);
        columnInfo.urlIotIndex = columnInfo.addColumnDetails("url_iot", "url_iot", objectSchemaInfo);
        columnInfo.urlLegalIndex = columnInfo.addColumnDetails("url_legal", "url_legal", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Holds the class name used for the schema, so getSimpleClassName and the schema builder use
     * one constant.
     */
    public static final class ClassNameHelper {
        static final String CLASS_NAME = "EnvironmentRealm";
    }

    public static String getSimpleClassName() {
        return ClassNameHelper.CLASS_NAME;
    }

    /**
     * Writes one object as a new row and returns its object key. Nulls are skipped rather than
     * written, so those columns keep whatever a fresh row starts with. The cache maps each source
     * object to its key.
     */
    public static long insert(Realm realm, EnvironmentRealm object, Map<RealmModel, Long> cache) {
        // A live proxy from the same Realm file already has a row, so its existing key is returned
        // and nothing is written; frozen proxies and proxies from another file fall through and
        // are copied into a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Files are compared by path: a proxy from a different Realm file, or one with no
            // Realm, gets a fresh row here.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(EnvironmentRealm.class);
        long tableNativePtr = table.getNativePtr();
        EnvironmentRealmColumnInfo columnInfo = (EnvironmentRealmColumnInfo) realm.getSchema().getColumnInfo(EnvironmentRealm.class);
        // A new empty row is created first so that each column below can be written by key without
        // building the object in Java.
        long key = OsObject.createRow(table);
        // The key is cached before any field is written, so a later object in the same batch that
        // is already in the cache is skipped rather than inserted twice.
        cache.put(object, key);
        String realmGet$name = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) object).realmGet$name();
        // Only non-null values are written; a null getter result leaves the new row's column as
        // created.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, key, realmGet$name, false);
        }
        String realmGet$api_key = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) object).realmGet$api_key();
        if (realmGet$api_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.apiKeyIndex, key, realmGet$api_key, false);
        }
        String realmGet$url = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, key, realmGet$url, false);
        }
        String realmGet$url_iot = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) object).realmGet$url_iot();
        if (realmGet$url_iot != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIotIndex, key, realmGet$url_iot, false);
        }
        String realmGet$url_legal = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) object).realmGet$url_legal();
        if (realmGet$url_legal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlLegalIndex, key, realmGet$url_legal, false);
        }
        return key;
    }

    /**
     * Batch form of insert: looks up the table and column keys once, then writes one row per
     * object from the iterator, skipping objects already in the cache. Every element must be an
     * EnvironmentRealm or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(EnvironmentRealm.class);
        long tableNativePtr = table.getNativePtr();
        EnvironmentRealmColumnInfo columnInfo = (EnvironmentRealmColumnInfo) realm.getSchema().getColumnInfo(EnvironmentRealm.class);
        EnvironmentRealm object = null;
        while (objects.hasNext()) {
            object = (EnvironmentRealm) objects.next();
            // An object already inserted earlier in this batch, or by another call sharing the
            // cache, gets no second row; for example, the same instance listed twice yields one
            // row.
            if (cache.containsKey(object)) {
                continue;
            }
            // Same-file live proxies are not copied; their existing key is recorded so later
            // lookups in the cache still find them.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Creating the row and caching its key follow the same order as the single-object
            // insert.
            long key = OsObject.createRow(table);
            cache.put(object, key);
            String realmGet$name = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, key, realmGet$name, false);
            }
            String realmGet$api_key = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) object).realmGet$api_key();
            if (realmGet$api_key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.apiKeyIndex, key, realmGet$api_key, false);
            }
            String realmGet$url = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, key, realmGet$url, false);
            }
            String realmGet$url_iot = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) object).realmGet$url_iot();
            if (realmGet$url_iot != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIotIndex, key, realmGet$url_iot, false);
            }
            String realmGet$url_legal = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) object).realmGet$url_legal();
            if (realmGet$url_legal != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlLegalIndex, key, realmGet$url_legal, false);
            }
        }
    }

    /**
     * Like insert, but each column is written even when the value is null, by storing an explicit
     * null; the same-file proxy shortcut returns the existing key without writing.
     */
    public static long insertOrUpdate(Realm realm, EnvironmentRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(EnvironmentRealm.class);
        long tableNativePtr = table.getNativePtr();
        EnvironmentRealmColumnInfo columnInfo = (EnvironmentRealmColumnInfo) realm.getSchema().getColumnInfo(EnvironmentRealm.class);
        long key = OsObject.createRow(table);
        cache.put(object, key);
        // Here the null case is stored explicitly rather than skipped, which is the only
        // difference from the single-object insert.
        String realmGet$name = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, key, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, key, false);
        }
        String realmGet$api_key = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) object).realmGet$api_key();
        if (realmGet$api_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.apiKeyIndex, key, realmGet$api_key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.apiKeyIndex, key, false);
        }
        String realmGet$url = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, key, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, key, false);
        }
        String realmGet$url_iot = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) object).realmGet$url_iot();
        if (realmGet$url_iot != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIotIndex, key, realmGet$url_iot, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIotIndex, key, false);
        }
        String realmGet$url_legal = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) object).realmGet$url_legal();
        if (realmGet$url_legal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlLegalIndex, key, realmGet$url_legal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlLegalIndex, key, false);
        }
        return key;
    }

    /**
     * Batch form of insertOrUpdate: the same cache skip and same-file proxy shortcut as the batch
     * insert, then every column is written with either the string or an explicit null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(EnvironmentRealm.class);
        long tableNativePtr = table.getNativePtr();
        EnvironmentRealmColumnInfo columnInfo = (EnvironmentRealmColumnInfo) realm.getSchema().getColumnInfo(EnvironmentRealm.class);
        EnvironmentRealm object = null;
        while (objects.hasNext()) {
            object = (EnvironmentRealm) objects.next();
            // Objects already in the cache are passed over, so each instance produces at most one
            // row per shared cache.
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
            long key = OsObject.createRow(table);
            cache.put(object, key);
            String realmGet$name = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, key, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, key, false);
            }
            String realmGet$api_key = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) object).realmGet$api_key();
            if (realmGet$api_key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.apiKeyIndex, key, realmGet$api_key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.apiKeyIndex, key, false);
            }
            String realmGet$url = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, key, realmGet$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, key, false);
            }
            String realmGet$url_iot = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) object).realmGet$url_iot();
            if (realmGet$url_iot != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIotIndex, key, realmGet$url_iot, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlIotIndex, key, false);
            }
            String realmGet$url_legal = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) object).realmGet$url_legal();
            if (realmGet$url_legal != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlLegalIndex, key, realmGet$url_legal, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlLegalIndex, key, false);
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is set, the constructor runs
     * and pulls its state from that context through realm$injectObjectContext, and the context is
     * cleared.
     */
    public static com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxy newProxyInstance(
            BaseRealm realm,
            Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are refused (false) and no fields are excluded, so no setter call made
        // during construction changes the row that is being wrapped.
        objectContext.set(realm,
                row,
                realm.getSchema().getColumnInfo(EnvironmentRealm.class),
                false,
                Collections.<String>emptyList());
        // Construction must happen between set and clear, while the context still holds this row.
        com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxy obj = new com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxy();
        // Clearing keeps this row's data from being picked up by the next proxy built on this
        // thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed counterpart of an object. A live proxy from the same file is returned as
     * is, an object already copied in this operation is taken from the cache, and anything else is
     * copied through copy.
     */
    public static EnvironmentRealm copyOrUpdate(Realm realm,
                                                EnvironmentRealmColumnInfo columnInfo,
                                                EnvironmentRealm object,
                                                boolean update,
                                                Map<RealmModel, RealmObjectProxy> cache,
                                                Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are copied like plain objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A live proxy bound to a Realm on a different thread is refused with
                // IllegalArgumentException before any data is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object is already managed here, so no copy
                // is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache holds proxies made earlier in the same operation, so an object reached twice
        // maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EnvironmentRealm) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Copies the five strings of an object into a new row using OsObjectBuilder with the given
     * import flags, wraps the row with newProxyInstance and records the mapping in the cache.
     */
    public static EnvironmentRealm copy(Realm realm,
                                        EnvironmentRealmColumnInfo columnInfo,
                                        EnvironmentRealm newObject,
                                        boolean update,
                                        Map<RealmModel, RealmObjectProxy> cache,
                                        Set<ImportFlag> flags) {
        // Checked again here because copy can be called directly without passing through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EnvironmentRealm) cachedRealmObject;
        }
        Table table = realm.getSchema().getTable(EnvironmentRealm.class);
        // The builder collects values by column key and writes them all in one step when
        // createNewObject runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.addString(columnInfo.nameIndex, ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) newObject).realmGet$name());
        builder.addString(columnInfo.apiKeyIndex, ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) newObject).realmGet$api_key());
        builder.addString(columnInfo.urlIndex, ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) newObject).realmGet$url());
        builder.addString(columnInfo.urlIotIndex, ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) newObject).realmGet$url_iot());
        builder.addString(columnInfo.urlLegalIndex, ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) newObject).realmGet$url_legal());

        // Create the underlying object and cache it
        com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recorded only after the row exists, so the cache never maps to an object without a row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Builds a plain EnvironmentRealm holding the managed object's values. Depth is counted from
     * the starting object; when currentDepth exceeds maxDepth, or the object is null, null is
     * returned. With maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null.
     */
    public static EnvironmentRealm createDetachedCopy(EnvironmentRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Checked before the cache lookup, so a too-deep call never touches the cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EnvironmentRealm unmanagedObject;
        // First time this source is seen: a new plain object is made and cached with the depth it
        // was reached at.
        if (cachedObject == null) {
            // Create unmanaged copy
            unmanagedObject = new EnvironmentRealm();
            // Put the copy in the cache
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (EnvironmentRealm) cachedObject.object;
            } else {
                // Seen before, but only at a greater depth: for example, cached at minDepth 2 and
                // now reached at 1, the same plain object is refilled and minDepth drops to 1. Had
                // it been reached at depth 2 or more, the cached object would have been returned
                // above.
                unmanagedObject = (EnvironmentRealm) cachedObject.object;
                // Remember the lower depth
                cachedObject.minDepth = currentDepth;
            }
        }
        // Copy all fields.
        EnvironmentRealm realmSource = (EnvironmentRealm) realmObject;
        com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface realmTarget = (com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) unmanagedObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) realmTarget).realmSet$name(((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) realmSource).realmGet$name());
        ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) realmTarget).realmSet$api_key(((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) realmSource).realmGet$api_key());
        ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) realmTarget).realmSet$url(((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) realmSource).realmGet$url());
        ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) realmTarget).realmSet$url_iot(((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) realmSource).realmGet$url_iot());
        ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) realmTarget).realmSet$url_legal(((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) realmSource).realmGet$url_legal());
        return unmanagedObject;
    }

    /**
     * Exposes the row binding; the static helpers read it to check which Realm and row a proxy
     * belongs to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same-named table of
     * the same Realm file, with the same frozen state and the same Realm version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxy that = (com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxy) o;

        BaseRealm realmGet$proxyState = this.proxyState.getRealm$realm();
        BaseRealm realmGet$proxyState2 = that.proxyState.getRealm$realm();

        // File paths are compared first; null on both sides counts as a match.
        String realmGet$proxyStateCurrentVersion = realmGet$proxyState.getPath();
        String realmGet$proxyState2CurrentVersion = realmGet$proxyState2.getPath();
        if (realmGet$proxyStateCurrentVersion != null ? !realmGet$proxyStateCurrentVersion.equals(realmGet$proxyState2CurrentVersion) : realmGet$proxyState2CurrentVersion != null)
            return false;

        // A frozen and a live proxy of the same row are treated as different objects.
        if (realmGet$proxyState.isFrozen() != realmGet$proxyState2.isFrozen()) return false;
        // Frozen Realms at different versions hold different snapshots, so the version IDs must
        // match too.
        if (!realmGet$proxyState.sharedRealm.getVersionID().equals(realmGet$proxyState2.sharedRealm.getVersionID()))
            return false;

        // Table names are compared so that equal object keys from different tables do not match.
        String path = this.proxyState.getRow$realm().getTable().getName();
        String otherPath = that.proxyState.getRow$realm().getTable().getName();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Object keys are longs and are compared by value.
        if (this.proxyState.getRow$realm().getObjectKey() != that.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines the file path, table name and object key, the identity fields that equals compares,
     * so equal proxies get equal hashes; version and frozen state are left out, which only makes
     * more objects share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and multiplies by 31 before adding each part, so the order of path, table
        // and key affects the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: a key of 0x100000002 gives 0x100000002 ^ 0x1 =
        // 0x100000003, which the int cast cuts to 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Renders the five fields in schema order, writing the text null for null values; an object
     * whose row is gone yields "Invalid object" before any getter can fail.
     */
    @Override
    public String toString() {
        // Checked first because each getter below calls checkIfValid on the Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Sample result with name set to dev and all else null: EnvironmentRealm =
        // proxy[{name:dev},{api_key:null},{url:null},{url_iot:null},{url_legal:null}].
        StringBuilder stringBuilder = new StringBuilder("EnvironmentRealm = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{api_key:");
        stringBuilder.append(realmGet$api_key() != null ? realmGet$api_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url_iot:");
        stringBuilder.append(realmGet$url_iot() != null ? realmGet$url_iot() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url_legal:");
        stringBuilder.append(realmGet$url_legal() != null ? realmGet$url_legal() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }


    /**
     * Creates a new managed object and fills it from a JSONObject. Only keys present in the JSON
     * are written; an explicit JSON null stores null, and absent keys leave the column as the new
     * object was created.
     */
    public static EnvironmentRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        // The object is created in the Realm first, so the setters below write straight into its
        // row.
        EnvironmentRealm obj = realm.createObjectInternal(EnvironmentRealm.class, excludeFields);
        final com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface objProxy = (com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) obj;
        // has and isNull are checked separately so a key set to null clears the field while a
        // missing key leaves it alone; each of the five keys uses this pattern.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) objProxy).realmSet$name(null);
            } else {
                ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) objProxy).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("api_key")) {
            if (json.isNull("api_key")) {
                ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) objProxy).realmSet$api_key(null);
            } else {
                ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) objProxy).realmSet$api_key((String) json.getString("api_key"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) objProxy).realmSet$url(null);
            } else {
                ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) objProxy).realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("url_iot")) {
            if (json.isNull("url_iot")) {
                ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) objProxy).realmSet$url_iot(null);
            } else {
                ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) objProxy).realmSet$url_iot((String) json.getString("url_iot"));
            }
        }
        if (json.has("url_legal")) {
            if (json.isNull("url_legal")) {
                ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) objProxy).realmSet$url_legal(null);
            } else {
                ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) objProxy).realmSet$url_legal((String) json.getString("url_legal"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain EnvironmentRealm, then copies it into the
     * Realm; the reader must be positioned at the start of an object, since beginObject fails
     * otherwise.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static EnvironmentRealm createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain object is filled first, so nothing is written to the database until copyToRealm
        // at the end.
        final EnvironmentRealm obj = new EnvironmentRealm();
        final com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface objProxy = (com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) obj;
        reader.beginObject();
        // Keys can come in any order; each recognised key sets its field, and a later duplicate
        // key overwrites the earlier value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // A non-null value is read with nextString; a number token would also be read as
                // its text form by the reader.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) objProxy).realmSet$name((String) reader.nextString());
                } else {
                    // A JSON null must be consumed before the field is set, or the reader would
                    // stay on that token and fail at the next nextName.
                    reader.skipValue();
                    ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) objProxy).realmSet$name(null);
                }
            } else if (name.equals("api_key")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) objProxy).realmSet$api_key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) objProxy).realmSet$api_key(null);
                }
            } else if (name.equals("url")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) objProxy).realmSet$url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) objProxy).realmSet$url(null);
                }
            } else if (name.equals("url_iot")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) objProxy).realmSet$url_iot((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) objProxy).realmSet$url_iot(null);
                }
            } else if (name.equals("url_legal")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) objProxy).realmSet$url_legal((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxyInterface) objProxy).realmSet$url_legal(null);
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays, so extra fields in the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy, not the plain object built above; later changes to the plain
        // object do not reach the database.
        return realm.copyToRealm(obj);
    }
}
