/*
 * Maps the ApplianceMeta model onto a Realm table of one boolean and six integer columns, and lets
 * instances read and write that table directly. A per-schema holder of column keys is filled by
 * createColumnInfo, and the accessors, insert paths and copy paths look columns up through it. A
 * managed instance gets its realm, row and column keys from the thread's object context, which
 * newProxyInstance fills just before construction and clears right after, so construction must
 * happen inside that window. JSON import, bulk insert, copying into a realm and detached copying
 * out of one all move the same seven fields. equals and hashCode identify an object by realm path,
 * table and object key.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceMeta;

import app.realm.util.GeneralUtils;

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
 * Managed form of ApplianceMeta: every getter and setter here goes to the bound row through
 * proxyState and columnInfo, so values live in the realm and not in this object.
 */
public class com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxy extends ApplianceMeta
    implements RealmObjectProxy, com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface {

    /**
     * Holds the native column key of each persisted property for one schema. The keys come from
     * the open schema through createColumnInfo, not from constants, so a proxy reads correctly
     * only with the ColumnInfo of the realm its row lives in.
     */
    public static final class ApplianceMetaColumnInfo extends ColumnInfo {
        // Column keys in schema order: isAnonymous, latest, limit, offset, page, pages, totalCount.
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;

        /**
         * Passes the column count and the flag straight to ColumnInfo; createColumnInfo supplies
         * seven, one per property.
         */
        public ApplianceMetaColumnInfo(int i, boolean z) {
            super(i, z);
        }

        /**
         * Overwrites every key in the second holder with the matching key from the first, field by
         * field. A property added to the schema needs its own line here, or the target would keep
         * its old key for that column.
         */
        @Override // io.realm.internal.ColumnInfo
        public final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            ApplianceMetaColumnInfo applianceMetaColumnInfo = (ApplianceMetaColumnInfo) columnInfo;
            ApplianceMetaColumnInfo applianceMetaColumnInfo2 = (ApplianceMetaColumnInfo) columnInfo2;
            applianceMetaColumnInfo2.e = applianceMetaColumnInfo.e;
            applianceMetaColumnInfo2.f = applianceMetaColumnInfo.f;
            applianceMetaColumnInfo2.g = applianceMetaColumnInfo.g;
            applianceMetaColumnInfo2.h = applianceMetaColumnInfo.h;
            applianceMetaColumnInfo2.i = applianceMetaColumnInfo.i;
            applianceMetaColumnInfo2.j = applianceMetaColumnInfo.j;
            applianceMetaColumnInfo2.k = applianceMetaColumnInfo.k;
        }
    }

    private static final String NO_ALIAS = "";

    /**
     * Set by realm$injectObjectContext from the thread's object context; the accessors use its
     * keys against the row held in proxyState.
     */
    private ApplianceMetaColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it holds the realm, the row, the
     * construction flag and the default-value flag that every accessor checks.
     */
    private ProxyState<ApplianceMeta> proxyState;

    /**
     * Built once when the class loads, since createExpectedObjectSchemaInfo is static and takes no
     * input; getExpectedObjectSchemaInfo hands out this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState must already be non-null here, which means realm$injectObjectContext has run
     * during superclass construction, reading the context that newProxyInstance filled. Without it
     * this line throws NullPointerException. Once construction is marked finished, the setters
     * write straight to the row instead of taking their default-value branch.
     */
    public com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns early when proxyState is already set, so a second call keeps the first binding.
     * Otherwise it copies the realm, row, column info, default-value flag and excluded fields out
     * of the thread-local context, which therefore has to be filled before this runs.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        this.columnInfo = (ApplianceMetaColumnInfo) realmObjectContext.getColumnInfo();
        ProxyState<ApplianceMeta> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.setRealm$realm(realmObjectContext.getRealm());
        proxyState.setRow$realm(realmObjectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
    }

    /**
     * Each getter first calls checkIfValid, which throws on a closed realm or on a call from
     * another thread, and only then reads the row by column key.
     */
    @Override
    public boolean realmGet$isAnonymous() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.e);
    }

    /**
     * After construction the value goes straight to the row. While the proxy is still being built,
     * it is written through the table by object key, and only if the context allowed default
     * values; otherwise the call does nothing. newProxyInstance passes false, so proxies made
     * there ignore setter calls during construction.
     */
    @Override
    public void realmSet$isAnonymous(boolean z) {
        ProxyState<ApplianceMeta> proxyState = this.proxyState;
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.e, z);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.e, row.getObjectKey(), z);
        }
    }

    /**
     * The column is stored as a 64-bit long and narrowed to int here, so a value outside the int
     * range wraps: a stored 4294967297 reads back as 1.
     */
    @Override
    public int realmGet$latest() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.f);
    }

    /**
     * The int widens to long without loss. The same two-branch rule as realmSet$isAnonymous
     * applies here and in the remaining setters.
     */
    @Override
    public void realmSet$latest(int i) {
        ProxyState<ApplianceMeta> proxyState = this.proxyState;
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.f, i);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.f, row.getObjectKey(), i);
        }
    }

    /**
     * Reads column g, the limit key resolved in createColumnInfo, with the same int narrowing as
     * realmGet$latest.
     */
    @Override
    public int realmGet$limit() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.g);
    }

    /**
     * Outside construction this writes to a live row, so it has to run inside a write transaction;
     * Realm rejects writes made outside one.
     */
    @Override
    public void realmSet$limit(int i) {
        ProxyState<ApplianceMeta> proxyState = this.proxyState;
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.g, i);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.g, row.getObjectKey(), i);
        }
    }

    /**
     * Reads column h, the offset key; as with the other integer getters, checkIfValid runs before
     * the row is touched.
     */
    @Override
    public int realmGet$offset() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.h);
    }

    @Override
    public void realmSet$offset(int i) {
        ProxyState<ApplianceMeta> proxyState = this.proxyState;
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.h, i);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.h, row.getObjectKey(), i);
        }
    }

    /**
     * Reads column i, the page key, with the same validity check and narrowing to int.
     */
    @Override
    public int realmGet$page() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.i);
    }

    @Override
    public void realmSet$page(int i) {
        ProxyState<ApplianceMeta> proxyState = this.proxyState;
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.i, i);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.i, row.getObjectKey(), i);
        }
    }

    /**
     * Reads column j, the pages key. Nothing here relates it to page or totalCount; each column is
     * read on its own.
     */
    @Override
    public int realmGet$pages() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.j);
    }

    @Override
    public void realmSet$pages(int i) {
        ProxyState<ApplianceMeta> proxyState = this.proxyState;
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.j, i);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.j, row.getObjectKey(), i);
        }
    }

    /**
     * Reads column k, the totalCount key, and narrows it to int like the other integer columns.
     */
    @Override
    public int realmGet$totalCount() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.k);
    }

    /**
     * Negative or zero values are stored as given; none of the integer setters checks ranges.
     */
    @Override
    public void realmSet$totalCount(int i) {
        ProxyState<ApplianceMeta> proxyState = this.proxyState;
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.k, i);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.k, row.getObjectKey(), i);
        }
    }

    /**
     * Declares the schema this class expects, with the seven properties in the same order as the
     * column-key fields of ApplianceMetaColumnInfo. The three flags on every property mark it as
     * not a primary key, not indexed and required, which matches the JSON readers below rejecting
     * null for each field.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 7 matches the seven addPersistedProperty calls below; adding or removing a
        // property means changing both.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ApplianceMeta", 7);
        builder.addPersistedProperty("", "isAnonymous", RealmFieldType.BOOLEAN, false, false, true);
        // One INTEGER type is reused for all six int fields; they are stored as 64-bit values, and
        // the getters narrow them back to int.
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        builder.addPersistedProperty("", "latest", realmFieldType, false, false, true);
        builder.addPersistedProperty("", "limit", realmFieldType, false, false, true);
        builder.addPersistedProperty("", "offset", realmFieldType, false, false, true);
        builder.addPersistedProperty("", "page", realmFieldType, false, false, true);
        builder.addPersistedProperty("", "pages", realmFieldType, false, false, true);
        builder.addPersistedProperty("", "totalCount", realmFieldType, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves each column key by name against the realm's actual schema, so the keys match the
     * open file whatever order its columns have. Each name is passed twice, once as the Java field
     * name and once as the stored column name; here both are the same.
     */
    public static ApplianceMetaColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        // Seven matches the number of properties declared in createExpectedObjectSchemaInfo.
        ApplianceMetaColumnInfo applianceMetaColumnInfo = new ApplianceMetaColumnInfo(7, true);
        OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("ApplianceMeta");
        applianceMetaColumnInfo.e = applianceMetaColumnInfo.addColumnDetails("isAnonymous", "isAnonymous", objectSchemaInfo);
        applianceMetaColumnInfo.f = applianceMetaColumnInfo.addColumnDetails("latest", "latest", objectSchemaInfo);
        applianceMetaColumnInfo.g = applianceMetaColumnInfo.addColumnDetails("limit", "limit", objectSchemaInfo);
        applianceMetaColumnInfo.h = applianceMetaColumnInfo.addColumnDetails("offset", "offset", objectSchemaInfo);
        applianceMetaColumnInfo.i = applianceMetaColumnInfo.addColumnDetails("page", "page", objectSchemaInfo);
        applianceMetaColumnInfo.j = applianceMetaColumnInfo.addColumnDetails("pages", "pages", objectSchemaInfo);
        applianceMetaColumnInfo.k = applianceMetaColumnInfo.addColumnDetails("totalCount", "totalCount", objectSchemaInfo);
        return applianceMetaColumnInfo;
    }

    /**
     * Creates the managed row first, then sets each field whose name is present in the JSON
     * object; names that are absent leave the row's initial values in place. A name that is
     * present with a null value throws IllegalArgumentException after the row already exists, so
     * it is the caller's write transaction that decides what becomes of that row.
     */
    public static ApplianceMeta createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean z) throws JSONException {
        // The empty list excludes no fields when the object is created.
        ApplianceMeta applianceMeta = (ApplianceMeta) realm.createObjectInternal(ApplianceMeta.class, Collections.EMPTY_LIST);
        if (jSONObject.has("isAnonymous")) {
            // has() is also true for an explicit JSON null, so isNull is needed to tell null apart
            // from a real value before getBoolean runs.
            if (jSONObject.isNull("isAnonymous")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAnonymous' to null.");
            }
            ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmSet$isAnonymous(jSONObject.getBoolean("isAnonymous"));
        }
        // getInt follows org.json coercion: a numeric value such as 3.7 is stored as 3, and a
        // value that cannot be turned into a number throws JSONException.
        if (jSONObject.has("latest")) {
            if (jSONObject.isNull("latest")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latest' to null.");
            }
            ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmSet$latest(jSONObject.getInt("latest"));
        }
        if (jSONObject.has("limit")) {
            if (jSONObject.isNull("limit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'limit' to null.");
            }
            ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmSet$limit(jSONObject.getInt("limit"));
        }
        if (jSONObject.has("offset")) {
            if (jSONObject.isNull("offset")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'offset' to null.");
            }
            ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmSet$offset(jSONObject.getInt("offset"));
        }
        if (jSONObject.has("page")) {
            if (jSONObject.isNull("page")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'page' to null.");
            }
            ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmSet$page(jSONObject.getInt("page"));
        }
        if (jSONObject.has("pages")) {
            if (jSONObject.isNull("pages")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pages' to null.");
            }
            ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmSet$pages(jSONObject.getInt("pages"));
        }
        if (jSONObject.has("totalCount")) {
            if (jSONObject.isNull("totalCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalCount' to null.");
            }
            ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmSet$totalCount(jSONObject.getInt("totalCount"));
        }
        return applianceMeta;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged ApplianceMeta and copies it into the
     * realm only after the closing brace, so a failure partway through leaves no row behind. Names
     * other than the seven fields are skipped. A null for any of the seven fields ends the read by
     * throwing the error that GeneralUtils.skipAndCreateError returns.
     */
    @TargetApi(11)
    public static ApplianceMeta createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        // A plain ApplianceMeta, not a proxy, so nothing touches the realm until copyToRealm at
        // the end.
        ApplianceMeta applianceMeta = new ApplianceMeta();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("isAnonymous")) {
                // peek does not consume the token, so the reader stays on the value, whether it is
                // consumed by nextBoolean or handed on to the error helper.
                if (jsonReader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmSet$isAnonymous(jsonReader.nextBoolean());
                } else {
                    throw GeneralUtils.skipAndCreateError(jsonReader, "Trying to set non-nullable field 'isAnonymous' to null.");
                }
            } else if (nextName.equals("latest")) {
                // nextInt throws NumberFormatException for a value such as 3.7 that is not an
                // exact int, whereas the JSONObject path truncates it.
                if (jsonReader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmSet$latest(jsonReader.nextInt());
                } else {
                    throw GeneralUtils.skipAndCreateError(jsonReader, "Trying to set non-nullable field 'latest' to null.");
                }
            } else if (nextName.equals("limit")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmSet$limit(jsonReader.nextInt());
                } else {
                    throw GeneralUtils.skipAndCreateError(jsonReader, "Trying to set non-nullable field 'limit' to null.");
                }
            } else if (nextName.equals("offset")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmSet$offset(jsonReader.nextInt());
                } else {
                    throw GeneralUtils.skipAndCreateError(jsonReader, "Trying to set non-nullable field 'offset' to null.");
                }
            } else if (nextName.equals("page")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmSet$page(jsonReader.nextInt());
                } else {
                    throw GeneralUtils.skipAndCreateError(jsonReader, "Trying to set non-nullable field 'page' to null.");
                }
            } else if (nextName.equals("pages")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmSet$pages(jsonReader.nextInt());
                } else {
                    throw GeneralUtils.skipAndCreateError(jsonReader, "Trying to set non-nullable field 'pages' to null.");
                }
            } else if (!nextName.equals("totalCount")) {
                jsonReader.skipValue();
            } else if (jsonReader.peek() != JsonToken.NULL) {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmSet$totalCount(jsonReader.nextInt());
            } else {
                throw GeneralUtils.skipAndCreateError(jsonReader, "Trying to set non-nullable field 'totalCount' to null.");
            }
        }
        // endObject consumes the closing brace after the loop, leaving the reader on whatever
        // follows, such as the next element of an enclosing array.
        jsonReader.endObject();
        // The instance returned by copyToRealm is the managed proxy tied to the new row; the local
        // applianceMeta stays unmanaged.
        return (ApplianceMeta) realm.copyToRealm(applianceMeta);
    }

    /**
     * Writes one object into a new row and returns that row's object key. An unfrozen proxy that
     * already belongs to a realm with the same path is not copied: its existing key is returned
     * and map is left as it was. Otherwise the new key goes into map first, and then the seven
     * columns are written through native setters using the table pointer and the column keys.
     */
    public static long insert(Realm realm, ApplianceMeta applianceMeta, Map<RealmModel, Long> map) {
        // A frozen object falls through and is written as a new row, even when it comes from this
        // very realm.
        if ((applianceMeta instanceof RealmObjectProxy) && !RealmObject.isFrozen(applianceMeta)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) applianceMeta;
            // The match is by file path, not by realm instance, so a proxy from another open
            // instance of the same file also counts as already stored.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // The table pointer and column keys are fetched on every call here; the iterator overloads
        // fetch them once for the whole batch.
        Table table = realm.getSchema().getTable(ApplianceMeta.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceMetaColumnInfo applianceMetaColumnInfo = (ApplianceMetaColumnInfo) realm.getSchema().getColumnInfo(ApplianceMeta.class);
        long createRow = OsObject.createRow(table);
        map.put(applianceMeta, Long.valueOf(createRow));
        Table.nativeSetBoolean(tableNativePtr, applianceMetaColumnInfo.e, createRow, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$isAnonymous(), false);
        // Each int getter value is widened to long for the native setter; all seven calls pass the
        // same final false flag.
        Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.f, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$latest(), false);
        Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.g, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$limit(), false);
        Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.h, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$offset(), false);
        Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.i, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$page(), false);
        Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.j, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$pages(), false);
        Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.k, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$totalCount(), false);
        return createRow;
    }

    // ApplianceMeta has no primary key, so this always adds a new row, like insert.
    public static long insertOrUpdate(Realm realm, ApplianceMeta applianceMeta, Map<RealmModel, Long> map) {
        // Steps and map handling are the same as in insert(Realm, ApplianceMeta, Map), line for
        // line, so a field change must be made in both.
        if ((applianceMeta instanceof RealmObjectProxy) && !RealmObject.isFrozen(applianceMeta)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) applianceMeta;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(ApplianceMeta.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceMetaColumnInfo applianceMetaColumnInfo = (ApplianceMetaColumnInfo) realm.getSchema().getColumnInfo(ApplianceMeta.class);
        long createRow = OsObject.createRow(table);
        map.put(applianceMeta, Long.valueOf(createRow));
        Table.nativeSetBoolean(tableNativePtr, applianceMetaColumnInfo.e, createRow, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$isAnonymous(), false);
        Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.f, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$latest(), false);
        Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.g, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$limit(), false);
        Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.h, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$offset(), false);
        Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.i, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$page(), false);
        Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.j, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$pages(), false);
        Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.k, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$totalCount(), false);
        return createRow;
    }

    /**
     * Stores every object from the iterator, fetching the table and the column keys once up front.
     * An object that map already contains is skipped, so duplicates give one row each: with an
     * empty map and the sequence a, b, a, two rows are created and the second a is found by
     * containsKey.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getSchema().getTable(ApplianceMeta.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceMetaColumnInfo applianceMetaColumnInfo = (ApplianceMetaColumnInfo) realm.getSchema().getColumnInfo(ApplianceMeta.class);
        while (it.hasNext()) {
            ApplianceMeta applianceMeta = (ApplianceMeta) it.next();
            if (!map.containsKey(applianceMeta)) {
                if ((applianceMeta instanceof RealmObjectProxy) && !RealmObject.isFrozen(applianceMeta)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) applianceMeta;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A proxy of the same path is mapped to its own existing key and no row is
                        // created. The single-object insert, by contrast, leaves map untouched in
                        // this case.
                        map.put(applianceMeta, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        continue;
                    }
                }
                // The row is created and its key recorded before the seven column writes, as in
                // the single-object insert.
                long createRow = OsObject.createRow(table);
                map.put(applianceMeta, Long.valueOf(createRow));
                Table.nativeSetBoolean(tableNativePtr, applianceMetaColumnInfo.e, createRow, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$isAnonymous(), false);
                Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.f, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$latest(), false);
                Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.g, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$limit(), false);
                Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.h, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$offset(), false);
                Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.i, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$page(), false);
                Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.j, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$pages(), false);
                Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.k, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$totalCount(), false);
            }
        }
    }

    /**
     * Behaves exactly like insert(Realm, Iterator, Map), since there is no key column by which to
     * find an existing row; keep both in step when fields change.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getSchema().getTable(ApplianceMeta.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceMetaColumnInfo applianceMetaColumnInfo = (ApplianceMetaColumnInfo) realm.getSchema().getColumnInfo(ApplianceMeta.class);
        while (it.hasNext()) {
            ApplianceMeta applianceMeta = (ApplianceMeta) it.next();
            if (!map.containsKey(applianceMeta)) {
                if ((applianceMeta instanceof RealmObjectProxy) && !RealmObject.isFrozen(applianceMeta)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) applianceMeta;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        map.put(applianceMeta, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        continue;
                    }
                }
                long createRow = OsObject.createRow(table);
                map.put(applianceMeta, Long.valueOf(createRow));
                Table.nativeSetBoolean(tableNativePtr, applianceMetaColumnInfo.e, createRow, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$isAnonymous(), false);
                Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.f, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$latest(), false);
                Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.g, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$limit(), false);
                Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.h, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$offset(), false);
                Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.i, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$page(), false);
                Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.j, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$pages(), false);
                Table.nativeSetLong(tableNativePtr, applianceMetaColumnInfo.k, createRow, (long) ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$totalCount(), false);
            }
        }
    }

    /**
     * Returns a managed ApplianceMeta for the given object. An unfrozen proxy bound to a realm on
     * another thread is rejected, and one from the same thread and path is returned as it is.
     * Otherwise a copy already recorded in map is reused, and only if there is none is a new row
     * made through copy, with z and the flags passed on unchanged.
     */
    public static ApplianceMeta copyOrUpdate(Realm realm, ApplianceMetaColumnInfo applianceMetaColumnInfo, ApplianceMeta applianceMeta, boolean z, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if ((applianceMeta instanceof RealmObjectProxy) && !RealmObject.isFrozen(applianceMeta)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) applianceMeta;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a proxy of this very file that
                // is held on another thread still throws.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.getPath().equals(realm.getPath())) {
                    return applianceMeta;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // map holds source-to-copy pairs from earlier calls in the same operation, so a source
        // object met twice through that map is copied only once.
        RealmObjectProxy realmObjectProxy2 = map.get(applianceMeta);
        return realmObjectProxy2 != null ? (ApplianceMeta) realmObjectProxy2 : copy(realm, applianceMetaColumnInfo, applianceMeta, z, map, set);
    }

    /**
     * Collects the seven getter values in an OsObjectBuilder, creates the row in one step and
     * wraps it in a new proxy. The pair is put into map before returning, so later references to
     * the same source resolve to this proxy. The ImportFlag set is passed to the builder
     * unchanged.
     */
    public static ApplianceMeta copy(Realm realm, ApplianceMetaColumnInfo applianceMetaColumnInfo, ApplianceMeta applianceMeta, boolean z, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy realmObjectProxy = map.get(applianceMeta);
        if (realmObjectProxy != null) {
            return (ApplianceMeta) realmObjectProxy;
        }
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.getSchema().getTable(ApplianceMeta.class), set);
        // Values are read through the interface getters, so the source can be an unmanaged object
        // or a proxy from another realm.
        osObjectBuilder.addBoolean(applianceMetaColumnInfo.e, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$isAnonymous());
        osObjectBuilder.addInteger(applianceMetaColumnInfo.f, Integer.valueOf(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$latest()));
        osObjectBuilder.addInteger(applianceMetaColumnInfo.g, Integer.valueOf(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$limit()));
        osObjectBuilder.addInteger(applianceMetaColumnInfo.h, Integer.valueOf(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$offset()));
        osObjectBuilder.addInteger(applianceMetaColumnInfo.i, Integer.valueOf(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$page()));
        osObjectBuilder.addInteger(applianceMetaColumnInfo.j, Integer.valueOf(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$pages()));
        osObjectBuilder.addInteger(applianceMetaColumnInfo.k, Integer.valueOf(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$totalCount()));
        // createNewObject turns the collected values into a row, and newProxyInstance binds a
        // fresh proxy to it using this realm's column info.
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxy newProxyInstance = newProxyInstance(realm, osObjectBuilder.createNewObject());
        map.put(applianceMeta, newProxyInstance);
        return newProxyInstance;
    }

    /**
     * Makes an unmanaged copy of a managed object for a walk that starts at depth i with limit i2.
     * map keeps one copy per source together with the shallowest depth at which it was reached.
     * Meeting the source again at the same or a greater depth returns the cached copy untouched,
     * while meeting it at a smaller depth lowers the recorded depth and copies the fields again.
     * For example, a source cached at depth 2 and met again at depth 1 has its fields copied
     * again, but met at depth 3 it is returned as it is.
     */
    public static ApplianceMeta createDetachedCopy(ApplianceMeta applianceMeta, int i, int i2, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        ApplianceMeta applianceMeta2;
        // With i=2 and i2=1 the result is null, while with i=1 and i2=1 the copy is still made. A
        // null source also gives null.
        if (i > i2 || applianceMeta == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(applianceMeta);
        if (cacheData == null) {
            applianceMeta2 = new ApplianceMeta();
            map.put(applianceMeta, new RealmObjectProxy.CacheData<>(i, applianceMeta2));
        } else if (i >= cacheData.minDepth) {
            return (ApplianceMeta) cacheData.object;
        } else {
            ApplianceMeta applianceMeta3 = (ApplianceMeta) cacheData.object;
            cacheData.minDepth = i;
            applianceMeta2 = applianceMeta3;
        }
        // The cast requires applianceMeta to be a proxy; a plain ApplianceMeta would throw
        // ClassCastException here.
        Realm objectRealm = (Realm) ((RealmObjectProxy) applianceMeta).realmGet$proxyState().getRealm$realm();
        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta2).realmSet$isAnonymous(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$isAnonymous());
        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta2).realmSet$latest(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$latest());
        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta2).realmSet$limit(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$limit());
        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta2).realmSet$offset(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$offset());
        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta2).realmSet$page(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$page());
        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta2).realmSet$pages(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$pages());
        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta2).realmSet$totalCount(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxyInterface) applianceMeta).realmGet$totalCount());
        // applianceMeta2 is a plain ApplianceMeta built with new, never a proxy, whether it was
        // created now or taken from the cache.
        return applianceMeta2;
    }

    /**
     * Matches the table name literal used in createExpectedObjectSchemaInfo and createColumnInfo.
     */
    public static String getSimpleClassName() {
        return "ApplianceMeta";
    }

    /**
     * Binds a new proxy to row. The thread's object context is filled first with the realm, the
     * row and this class's column info, because the constructor path reads it through
     * realm$injectObjectContext. false turns default values off, so setters called during
     * construction write nothing, and the empty list excludes no fields.
     */
    public static com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        realmObjectContext.set(realm, row, realm.getSchema().getColumnInfo(ApplianceMeta.class), false, Collections.EMPTY_LIST);
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxy proxy = new com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxy();
        // Clearing the context right after construction stops it from being picked up by a later,
        // unrelated construction on the same thread.
        realmObjectContext.clear();
        return proxy;
    }

    /**
     * Reads every column through the getters and produces, for example, ApplianceMeta =
     * proxy[{isAnonymous:false},{latest:3},{limit:20},{offset:0},{page:1},{pages:5},{totalCount:97}].
     * A deleted row or a closed realm gives Invalid object instead of an exception from a getter.
     */
    @Override // java.lang.Object
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("ApplianceMeta = proxy[");
        sb.append("{isAnonymous:");
        sb.append(realmGet$isAnonymous());
        sb.append("}");
        sb.append(",");
        sb.append("{latest:");
        sb.append(realmGet$latest());
        sb.append("}");
        sb.append(",");
        sb.append("{limit:");
        sb.append(realmGet$limit());
        sb.append("}");
        sb.append(",");
        sb.append("{offset:");
        sb.append(realmGet$offset());
        sb.append("}");
        sb.append(",");
        sb.append("{page:");
        sb.append(realmGet$page());
        sb.append("}");
        sb.append(",");
        sb.append("{pages:");
        sb.append(realmGet$pages());
        sb.append("}");
        sb.append(",");
        sb.append("{totalCount:");
        sb.append(realmGet$totalCount());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * Exposes the realm and row binding to the insert and copy code above, which compares the
     * realm path and reads the object key through it.
     */
    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Combines realm path, table name and object key with the usual multiply-by-31 scheme; 527 is
     * 17 times 31. Frozen state and realm version are not hashed, but objects that equals accepts
     * share path, table and key, so they still hash alike.
     */
    @Override // java.lang.Object
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        int i = 0;
        int hashCode = (527 + (path != null ? path.hashCode() : 0)) * 31;
        if (tableName != null) {
            i = tableName.hashCode();
        }
        // The key's upper and lower 32 bits are XORed so both halves count: key 5 contributes 5,
        // and key 4294967296 contributes 1.
        return ((hashCode + i) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    /**
     * Two proxies are equal only when they share the realm path, frozen state, realm version,
     * table name and object key. So the same row seen through a frozen snapshot and a live realm,
     * or through two different versions, compares unequal.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rejects an unmanaged ApplianceMeta, even one whose field values are
        // identical.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxy applianceMetaRealmProxy = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMetaRealmProxy) obj;
        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = applianceMetaRealmProxy.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Two null paths count as matching; a null on only one side gives false.
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (realm.isFrozen() != otherRealm.isFrozen() || !realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = applianceMetaRealmProxy.proxyState.getRow$realm().getTable().getName();
        // Table names likewise match when both are null; only then does the object key decide the
        // result.
        if (tableName == null ? otherTableName == null : tableName.equals(otherTableName)) {
            return this.proxyState.getRow$realm().getObjectKey() == applianceMetaRealmProxy.proxyState.getRow$realm().getObjectKey();
        }
        return false;
    }

    public static final class ClassNameHelper {
    }
}
