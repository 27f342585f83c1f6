/*
 * Maps the DcpLocalization model onto a Realm table with three nullable string columns, country,
 * lang and rcuLang, and moves values between plain objects, JSON and stored rows. A schema
 * description is built once at class load, and column keys are resolved from the live schema;
 * together they tell every accessor where each column sits. newProxyInstance builds managed
 * instances by filling a per-thread object context. realm$injectObjectContext copies that context
 * into a ProxyState, and every getter and setter then works on the row held there. The static
 * insert, copy, detach and JSON helpers take caller-supplied caches, so an object met twice maps
 * to one row or one copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpLocalization;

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
 * Managed form of DcpLocalization whose accessors read and write the bound row. It also implements
 * the accessor interface, which the static helpers cast to so they can read fields of plain and
 * managed instances alike.
 */
public class com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy extends DcpLocalization
        implements RealmObjectProxy, com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface {

    
    /**
     * Holds the column key of each of the three persisted properties. Accessors pass these keys to
     * Row and Table, so they must come from createColumnInfo for the schema the row belongs to.
     */
    public static final class DcpLocalizationColumnInfo extends ColumnInfo {
        public long countryIndex;
        public long langIndex;
        public long rcuLangIndex;

        /**
         * columnCount sizes the base class's column map; createColumnInfo passes 3, one per
         * property.
         */
        public DcpLocalizationColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Overwrites dst's three keys with src's. Both arguments must be
         * DcpLocalizationColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final DcpLocalizationColumnInfo srcInfo = (DcpLocalizationColumnInfo) src;
            final DcpLocalizationColumnInfo dstInfo = (DcpLocalizationColumnInfo) dst;
            dstInfo.countryIndex = srcInfo.countryIndex;
            dstInfo.langIndex = srcInfo.langIndex;
            dstInfo.rcuLangIndex = srcInfo.rcuLangIndex;
        }
    }

    public static final class ClassNameHelper {}

    private static final String NO_ALIAS = "";

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread's object context; holds the column keys
     * that every accessor uses.
     */
    private DcpLocalizationColumnInfo columnInfo;
    /**
     * Tracks the owning Realm, the bound Row, the default-value flag and the excluded fields. It
     * is null until realm$injectObjectContext runs, and that method uses the null as its
     * not-yet-injected test.
     */
    private ProxyState<DcpLocalization> proxyState;

    /**
     * Marks construction as finished, so later setter calls take the checked managed path rather
     * than the under-construction path.
     */
    public com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields from the
     * per-thread context. newProxyInstance sets that context just before construction, so it must
     * be in place before any instance is created.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first state, so the object stays bound to its original row.
        if (this.proxyState != null) {
            return;
        }

        // Reads whatever the current thread's context holds; outside newProxyInstance that may be
        // stale or cleared.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DcpLocalizationColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<DcpLocalization>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid throws if the Realm instance can no longer be used; otherwise the stored string
     * is returned, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$country() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.countryIndex);
    }

    /**
     * Writes through one of two paths. During construction the value goes straight to the table by
     * object key, with no Realm validity check. Afterwards it goes to the row after checkIfValid.
     * In both paths null clears the cell with setNull instead of setString.
     */
    @Override
    public void realmSet$country(String value) {
        if (proxyState.isUnderConstruction()) {
            // While the object is under construction, write only when default values are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countryIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.countryIndex, row.getObjectKey(), value);
            return;
        }

        // Outside construction every write first checks that the Realm can still be used, so a
        // write to an unusable Realm throws before it reaches the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countryIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.countryIndex, value);
    }

    /**
     * Same validity check and column read as realmGet$country, on the lang column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lang() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.langIndex);
    }

    /**
     * Mirrors realmSet$country on the lang column, including the construction-time default-value
     * gate and the null handling.
     */
    @Override
    public void realmSet$lang(String value) {
        if (proxyState.isUnderConstruction()) {
            // While the object is under construction, write only when default values are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.langIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.langIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.langIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.langIndex, value);
    }

    /**
     * Same validity check and column read as realmGet$country, on the rcuLang column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$rcuLang() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rcuLangIndex);
    }

    /**
     * Mirrors realmSet$country on the rcuLang column, with the same two write paths and the same
     * null handling.
     */
    @Override
    public void realmSet$rcuLang(String value) {
        if (proxyState.isUnderConstruction()) {
            // While the object is under construction, write only when default values are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rcuLangIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.rcuLangIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rcuLangIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rcuLangIndex, value);
    }

    /**
     * Describes the table "DcpLocalization" with three string properties. Each property is
     * registered with all three boolean flags false, so none is a primary key, indexed or
     * required; that leaves the columns nullable, as the setters' setNull paths expect.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 3 sizes the builder for the three properties added below; a new field needs both a
        // new call and a larger count.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DcpLocalization", 3);
        builder.addPersistedProperty("", "country", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lang", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "rcuLang", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    
    /**
     * Looks up "DcpLocalization" in the live schema and resolves each property name to its column
     * key. The result is the column info that proxies and the static helpers cast and use.
     */
    public static DcpLocalizationColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        DcpLocalizationColumnInfo columnInfo = new DcpLocalizationColumnInfo(3, true);
        OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("DcpLocalization");
        // Each call passes the Java field name and the stored column name, which are the same
        // here.
        columnInfo.countryIndex = columnInfo.addColumnDetails("country", "country", objectSchemaInfo);
        columnInfo.langIndex = columnInfo.addColumnDetails("lang", "lang", objectSchemaInfo);
        columnInfo.rcuLangIndex = columnInfo.addColumnDetails("rcuLang", "rcuLang", objectSchemaInfo);
        return columnInfo;
    }

    
    /**
     * Class name as registered in the schema; it matches the name given to the schema builder and
     * to createColumnInfo.
     */
    public static String getSimpleClassName() {
        return "DcpLocalization";
    }

    /**
     * Wraps an existing row. It sets the per-thread context, constructs the proxy so
     * realm$injectObjectContext picks that context up, then clears the context so the next
     * construction on this thread cannot reuse it.
     */
    public static com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false for acceptDefaultValue makes any setter call made while the proxy is under
        // construction return early, so the row keeps its stored values. An empty exclude list is
        // passed.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DcpLocalization.class), false, Collections.<String> emptyList());
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy obj = new com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Writes one object into the Realm without building a proxy and returns its object key. An
     * unfrozen proxy already managed by a Realm at the same path is not copied: its existing key
     * is returned and nothing is written.
     */
    public static long insert(Realm realm, DcpLocalization object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpLocalization.class);
        long tableNativePtr = table.getNativePtr();
        DcpLocalizationColumnInfo columnInfo = (DcpLocalizationColumnInfo) realm.getSchema().getColumnInfo(DcpLocalization.class);
        // This path always creates a new row. A null field is skipped, so its cell keeps the new
        // row's initial value.
        long rowKey = OsObject.createRow(table);
        // The source object is mapped to its new key before the fields are written, so callers
        // sharing the cache can see what was already inserted.
        cache.put(object, rowKey);
        String realmGet$country = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) object).realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowKey, realmGet$country, false);
        }
        String realmGet$lang = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) object).realmGet$lang();
        if (realmGet$lang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langIndex, rowKey, realmGet$lang, false);
        }
        String realmGet$rcuLang = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) object).realmGet$rcuLang();
        if (realmGet$rcuLang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rcuLangIndex, rowKey, realmGet$rcuLang, false);
        }
        return rowKey;
    }

    /**
     * Bulk form of insert. It fetches the table and column keys once for the whole iteration, and
     * it skips objects already in cache, so an object appearing twice in the iterator is written
     * once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpLocalization.class);
        long tableNativePtr = table.getNativePtr();
        DcpLocalizationColumnInfo columnInfo = (DcpLocalizationColumnInfo) realm.getSchema().getColumnInfo(DcpLocalization.class);
        DcpLocalization object = null;
        while (objects.hasNext()) {
            object = (DcpLocalization) objects.next();
            if(!cache.containsKey(object)) {
                // An object already managed at the same Realm path is recorded under its existing
                // key and not copied.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowKey = OsObject.createRow(table);
                cache.put(object, rowKey);
                String realmGet$country = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) object).realmGet$country();
                if (realmGet$country != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowKey, realmGet$country, false);
                }
                String realmGet$lang = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) object).realmGet$lang();
                if (realmGet$lang != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.langIndex, rowKey, realmGet$lang, false);
                }
                String realmGet$rcuLang = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) object).realmGet$rcuLang();
                if (realmGet$rcuLang != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rcuLangIndex, rowKey, realmGet$rcuLang, false);
                }
            }
        }
    }

    /**
     * Same flow as insert, except that null fields are written explicitly with nativeSetNull
     * instead of being skipped. No existing row is looked up, so any object that is not a
     * same-path managed proxy gets a new row.
     */
    public static long insertOrUpdate(Realm realm, DcpLocalization object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpLocalization.class);
        long tableNativePtr = table.getNativePtr();
        DcpLocalizationColumnInfo columnInfo = (DcpLocalizationColumnInfo) realm.getSchema().getColumnInfo(DcpLocalization.class);
        long rowKey = OsObject.createRow(table);
        cache.put(object, rowKey);
        String realmGet$country = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) object).realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowKey, realmGet$country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryIndex, rowKey, false);
        }
        String realmGet$lang = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) object).realmGet$lang();
        if (realmGet$lang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langIndex, rowKey, realmGet$lang, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.langIndex, rowKey, false);
        }
        String realmGet$rcuLang = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) object).realmGet$rcuLang();
        if (realmGet$rcuLang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rcuLangIndex, rowKey, realmGet$rcuLang, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rcuLangIndex, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skip as the bulk insert. Each new row gets
     * all three columns written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpLocalization.class);
        long tableNativePtr = table.getNativePtr();
        DcpLocalizationColumnInfo columnInfo = (DcpLocalizationColumnInfo) realm.getSchema().getColumnInfo(DcpLocalization.class);
        while (objects.hasNext()) {
            DcpLocalization object = (DcpLocalization) objects.next();
            // Objects already recorded, by this call or an earlier one sharing the cache, are not
            // written again.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowKey = OsObject.createRow(table);
            cache.put(object, rowKey);
            String realmGet$country = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) object).realmGet$country();
            if (realmGet$country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowKey, realmGet$country, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.countryIndex, rowKey, false);
            }
            String realmGet$lang = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) object).realmGet$lang();
            if (realmGet$lang != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.langIndex, rowKey, realmGet$lang, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.langIndex, rowKey, false);
            }
            String realmGet$rcuLang = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) object).realmGet$rcuLang();
            if (realmGet$rcuLang != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rcuLangIndex, rowKey, realmGet$rcuLang, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rcuLangIndex, rowKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, checking depth and cache first. It returns
     * null for a null input or when currentDepth exceeds maxDepth, for example depth 2 with
     * maxDepth 1.
     */
    public static DcpLocalization createDetachedCopy(DcpLocalization realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpLocalization unmanagedObject;
        // First visit: create the plain object and record it with the depth at which it was
        // reached.
        if (cachedObject == null) {
            unmanagedObject = new DcpLocalization();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already copied at this depth or a shallower one, so the copy is reused as is.
            // Example: cached with minDepth 1 and now reached at depth 2, the cached copy is
            // returned without rereading the fields.
            if (currentDepth >= cachedObject.minDepth) {
                return (DcpLocalization) cachedObject.object;
            } else {
                // Now reached at a shallower depth than before: keep the same copy, lower
                // minDepth, and refill its fields below.
                unmanagedObject = (DcpLocalization) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) unmanagedObject).realmSet$country(((DcpLocalization)realmObject).realmGet$country());
        ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) unmanagedObject).realmSet$lang(((DcpLocalization)realmObject).realmGet$lang());
        ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) unmanagedObject).realmSet$rcuLang(((DcpLocalization)realmObject).realmGet$rcuLang());
        return unmanagedObject;
    }

    /**
     * Creates a new managed row from the object's three field values through OsObjectBuilder and
     * wraps it in a proxy. On a cache hit it returns the proxy already made for this source
     * object, so an object passed twice yields one row.
     */
    public static DcpLocalization copy(Realm realm, DcpLocalizationColumnInfo columnInfo, DcpLocalization newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpLocalization) cachedRealmObject;
        }
        Table table = realm.getSchema().getTable(DcpLocalization.class);
        // The builder gathers values keyed by column, and createNewObject below creates the row
        // from them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.addString(columnInfo.countryIndex, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) newObject).realmGet$country());
        builder.addString(columnInfo.langIndex, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) newObject).realmGet$lang());
        builder.addString(columnInfo.rcuLangIndex, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) newObject).realmGet$rcuLang());

        // newProxyInstance binds the new row to a proxy that reads and writes it.
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recorded so that later lookups of the same source object reuse this copy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Entry point for copying an object into this Realm. An unfrozen proxy from another thread's
     * Realm is refused with IllegalArgumentException, and one already in a Realm at this path is
     * returned unchanged. Frozen objects skip both checks and are copied.
     */
    public static DcpLocalization copyOrUpdate(Realm realm, DcpLocalizationColumnInfo columnInfo, DcpLocalization object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            io.realm.BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Checked before the path comparison, so a proxy from another thread throws even
                // when it points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DcpLocalization) cachedRealmObject;
        }

        // Anything not returned above, and not found in cache, gets a new row through copy.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a managed object first, then sets only the keys present in json. An absent key
     * leaves that column as it was created, and an explicit JSON null stores null. A JSONException
     * from reading a value passes through to the caller.
     */
    public static DcpLocalization createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The object is managed from this point, so each setter below writes through the proxy to
        // its row.
        DcpLocalization obj = realm.createObjectInternal(DcpLocalization.class, excludeFields);
        if (json.has("country")) {
            if (json.isNull("country")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) obj).realmSet$country(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) obj).realmSet$country((String) json.getString("country"));
            }
        }
        if (json.has("lang")) {
            if (json.isNull("lang")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) obj).realmSet$lang(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) obj).realmSet$lang((String) json.getString("lang"));
            }
        }
        if (json.has("rcuLang")) {
            if (json.isNull("rcuLang")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) obj).realmSet$rcuLang(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) obj).realmSet$rcuLang((String) json.getString("rcuLang"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain DcpLocalization, then copies it into
     * realm with copyToRealm. Unknown keys are skipped. A repeated key overwrites the earlier
     * value, because its setter simply runs again.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DcpLocalization createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        DcpLocalization obj = new DcpLocalization();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("country")) {
                // nextString would throw on a null token, so the null is consumed with skipValue
                // and null is stored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) obj).realmSet$country(null);
                } else {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) obj).realmSet$country((String) reader.nextString());
                }
            } else if (name.equals("lang")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) obj).realmSet$lang(null);
                } else {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) obj).realmSet$lang((String) reader.nextString());
                }
            } else if (name.equals("rcuLang")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) obj).realmSet$rcuLang(null);
                } else {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface) obj).realmSet$rcuLang((String) reader.nextString());
                }
            } else {
                // Skipping the whole value keeps the reader positioned at the next name for the
                // loop.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only here is the object written to the Realm; an exception earlier leaves nothing
        // stored.
        return (DcpLocalization) realm.copyToRealm(obj);
    }

    /**
     * Two proxies are equal when they share Realm path, frozen state and Realm version, and point
     * at the same table name and object key. Any object of another class, including a plain
     * DcpLocalization, is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy aDcpLocalization = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDcpLocalization.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version must match too, so the same row read at two different versions counts as two
        // different objects.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDcpLocalization.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.getRow$realm().getObjectKey() != aDcpLocalization.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines path, table name and object key, all of which equals also compares, so equal
     * proxies share a hash. Frozen state and version are left out; this only makes hashes coarser
     * and does not break the hashCode contract.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by xoring its high and low halves. For example, key 5
        // contributes 5, and key 2^32 contributes 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Returns "Invalid object" without touching the row when the proxy is no longer valid.
     * Otherwise it lists each field and shows null as the text null, e.g. DcpLocalization =
     * proxy[{country:X},{lang:null},{rcuLang:Y}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DcpLocalization = proxy[");
        {
            stringBuilder.append("{country:");
            stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{lang:");
            stringBuilder.append(realmGet$lang() != null ? realmGet$lang() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{rcuLang:");
            stringBuilder.append(realmGet$rcuLang() != null ? realmGet$rcuLang() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers the binding state they use to test whether an object is already
     * managed by a given Realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
