/*
 * Binds a DomainRealm object to a stored row that holds a nullable string name and a list of links
 * to EnvironmentRealm objects, and moves such objects between plain Java instances, JSON and the
 * database. Managed instances come from newProxyInstance, which fills a shared object context that
 * realm$injectObjectContext reads into proxyState and columnInfo; every getter and setter then
 * works on that row through the column keys that createColumnInfo resolved. copy, insert and
 * insertOrUpdate write a row and then hand each list item to the EnvironmentRealm proxy, passing
 * along one cache map so an object met twice in a pass maps to one row. createDetachedCopy goes
 * the other way and builds unmanaged copies down to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.appconfig.local.model.realm.domain.DomainRealm;
import com.zensavo.dralalor.appconfig.local.model.realm.domain.EnvironmentRealm;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy extends DomainRealm
    implements RealmObjectProxy, com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface {

    /**
     * Holds the column keys resolved for the two persisted properties, and copy moves both keys so
     * the target info points at the same columns as the source.
     */
    public static final class DomainRealmColumnInfo extends ColumnInfo {
        // column key of "name"
        public long e;
        // column key of "environments"
        public long f;

        /**
         * createColumnInfo calls this with capacity 2, one slot for each persisted property, and
         * mutable true so the keys can be filled in afterwards.
         */
        @SuppressWarnings("unused")
        public DomainRealmColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be DomainRealmColumnInfo instances; any other ColumnInfo fails
            // these casts with ClassCastException.
            DomainRealmColumnInfo srcInfo = (DomainRealmColumnInfo) src;
            DomainRealmColumnInfo dstInfo = (DomainRealmColumnInfo) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
        }
    }

    public static final class ClassNameHelper {}

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo; NO_ALIAS is a
     * compile-time constant, so using it here before its declaration still sees its value.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 2 sizes the builder for the two persisted properties added below and must be
        // kept in step with them.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DomainRealm", 2);
        // The name column is not a primary key, is not indexed and accepts null, which the setters
        // and insertOrUpdate rely on when they write null into it.
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, false);
        // environments is stored as a list of links to rows of the EnvironmentRealm class, not as
        // embedded values.
        builder.addPersistedLinkProperty(NO_ALIAS, "environments", RealmFieldType.LIST, "EnvironmentRealm");
        return builder.build();
    }

    /**
     * Stays null until realm$injectObjectContext runs, and every accessor dereferences it without
     * a check.
     */
    private DomainRealmColumnInfo columnInfo;
    private ProxyState<DomainRealm> proxyState;
    /**
     * Wrapper over the stored list, built on the first realmGet$environments call and returned
     * unchanged by every later call on this proxy.
     */
    private RealmList<EnvironmentRealm> environmentsRealmList;

    /**
     * Construction relies on proxyState already having been set from the object context, which is
     * why newProxyInstance fills that context before calling new.
     */
    public com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so the realm, row and flags from the first injection are
        // kept.
        if (proxyState != null) {
            return;
        }
        // Reads the shared context that newProxyInstance sets just before construction and clears
        // right after; outside that window the values read here would not belong to this object.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (DomainRealmColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<DomainRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.e);
    }

    @Override
    public void realmSet$name(String value) {
        // While the proxy is still under construction, a value is written only if default values
        // are accepted, and it goes to the table by object key without the realm validity check.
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
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // null clears the column instead of storing a string, which the nullable column allows.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.e);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.e, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<EnvironmentRealm> realmGet$environments() {
        proxyState.getRealm$realm().checkIfValid();
        // Returning the cached wrapper means callers of this proxy share one RealmList object.
        if (environmentsRealmList != null) {
            return environmentsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.f);
            environmentsRealmList = new RealmList<EnvironmentRealm>(proxyState.getRealm$realm(), osList, EnvironmentRealm.class);
            return environmentsRealmList;
        }
    }

    @Override
    public void realmSet$environments(RealmList<EnvironmentRealm> value) {
        ProxyState<DomainRealm> proxyState = this.proxyState;
        if(proxyState.isUnderConstruction()) {
            // Skipped during construction when default values are refused or when the caller
            // listed environments in excludeFields, as createOrUpdateUsingJsonObject does when the
            // JSON brings its own list.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("environments")) {
                return;
            }
            // An unmanaged list given during construction is rebuilt so each non-null unmanaged
            // item is first copied into the realm; null items and items that are already managed
            // are added as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<EnvironmentRealm> original = value;
                value = new RealmList<EnvironmentRealm>();
                for (EnvironmentRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add((EnvironmentRealm) realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.f);
        // A null value always takes the else branch, so it empties the stored list whatever its
        // size; for example, storing 2 items over a stored list of 3 removes all 3 and then hands
        // the 2 to addRowAndAdvance.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length: each element is set in place
            int objects = value.size();
            EnvironmentRealm linkedObject;
            // checkValidObject runs on element i in the body first; only then does the loop update
            // cast it to a proxy and pass its row and index i to GeneralUtils, whose return value
            // becomes the next index.
            for (int i = 0; i < objects; i = GeneralUtils.setRowAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, i, 1)) {
                linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
            }
        } else {
            osList.removeAll();
            if (value != null) {
                int objects = value.size();
                EnvironmentRealm linkedObject;
                // The same order holds here: each element is validated before its row is passed to
                // addRowAndAdvance, whose result drives the loop index.
                for (int i = 0; i < objects; i = GeneralUtils.addRowAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, 1)) {
                    linkedObject = value.get(i);
                    this.proxyState.checkValidObject(linkedObject);
                }
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static String getSimpleClassName() {
        return "DomainRealm";
    }

    /**
     * Looks up each property's column key in the realm's actual schema for the DomainRealm class,
     * so the keys match the opened file and not only the expected schema.
     */
    public static DomainRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        DomainRealmColumnInfo info = new DomainRealmColumnInfo(2, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DomainRealm");
        info.e = info.addColumnDetails("name", "name", objectSchemaInfo);
        info.f = info.addColumnDetails("environments", "environments", objectSchemaInfo);
        return info;
    }

    /**
     * Always creates a new managed row and then fills it: a key absent from the JSON leaves that
     * property untouched, an explicit JSON null writes null, and the update flag is only passed on
     * to the nested EnvironmentRealm creation.
     */
    public static DomainRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // environments is excluded when the JSON carries it, so the construction-time setter skips
        // that property and the list is filled from the array below instead.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("environments")) {
            excludeFields.add("environments");
        }
        // createObjectInternal returns a managed object, so the setters below write straight into
        // its row.
        DomainRealm obj = (DomainRealm) realm.createObjectInternal(DomainRealm.class, excludeFields);

        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("environments")) {
            if (json.isNull("environments")) {
                ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) obj).realmSet$environments(null);
            } else {
                ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) obj).realmGet$environments().clear();
                // The managed list was cleared just above, so the array replaces any content
                // instead of appending; getJSONArray and getJSONObject throw JSONException when
                // the value is not an array or an element is not an object.
                JSONArray array = json.getJSONArray("environments");
                for (int i = 0; i < array.length(); i++) {
                    EnvironmentRealm item = com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) obj).realmGet$environments().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged DomainRealm and copies it into the realm only after
     * the closing brace, so the DomainRealm row itself is written once the whole object has been
     * read; keys other than name and environments are skipped.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DomainRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        DomainRealm obj = new DomainRealm();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("environments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) obj).realmSet$environments(null);
                } else {
                    ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) obj).realmSet$environments(new RealmList<EnvironmentRealm>());
                    // An empty list is set just before this, so realmGet$environments on the
                    // unmanaged object returns a list that each parsed item can be appended to.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        EnvironmentRealm item = com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) obj).realmGet$environments().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the filled unmanaged object into a managed one, and that managed
        // object is what the caller receives.
        return (DomainRealm) realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when it is a live, non-frozen proxy of a realm at the same path,
     * and nothing is copied; frozen objects and proxies of other paths fall through to copy.
     */
    public static DomainRealm copyOrUpdate(Realm realm, DomainRealmColumnInfo columnInfo, DomainRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a live proxy from another
                // thread throws IllegalArgumentException even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A cache hit returns the copy already made earlier in this pass, so an object reached
        // twice gets one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DomainRealm) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the name through an OsObjectBuilder, wraps the new row in a proxy and then copies the
     * list; update is not used for this row and only reaches nested EnvironmentRealm copies.
     */
    public static DomainRealm copy(Realm realm, DomainRealmColumnInfo columnInfo, DomainRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DomainRealm) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(DomainRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) newObject).realmGet$name());

        com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy goes into the cache before the list is walked, so any later lookup of newObject
        // in this pass, including from nested copies, reuses this row.
        cache.put(newObject, managedCopy);

        RealmList<EnvironmentRealm> unmanagedEnvironments = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) newObject).realmGet$environments();
        if (unmanagedEnvironments != null) {
            RealmList<EnvironmentRealm> managedEnvironments = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) managedCopy).realmGet$environments();
            // The managed list is cleared and then refilled in the source order, reusing cached
            // copies and copying the rest.
            managedEnvironments.clear();
            for (int i = 0; i < unmanagedEnvironments.size(); i++) {
                EnvironmentRealm unmanagedItem = unmanagedEnvironments.get(i);
                EnvironmentRealm cachedItem = (EnvironmentRealm) cache.get(unmanagedItem);
                if (cachedItem != null) {
                    managedEnvironments.add(cachedItem);
                } else {
                    // Column info for EnvironmentRealm is looked up again for each uncached item.
                    managedEnvironments.add(com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxy.EnvironmentRealmColumnInfo) realm.getSchema().getColumnInfo(EnvironmentRealm.class), unmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Writes the object as a new row without building a proxy and returns its object key; a live
     * managed object of the same realm path just returns its existing key and writes nothing, and
     * a null name is left unset rather than written.
     */
    public static long insert(Realm realm, DomainRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath()
                .equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DomainRealm.class);
        long tableNativePtr = table.getNativePtr();
        DomainRealmColumnInfo columnInfo = (DomainRealmColumnInfo) realm.getSchema().getColumnInfo(DomainRealm.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the list is written, so nested inserts that meet this object
        // again link to this row instead of creating another.
        cache.put(object, objKey);
        String realmGet$name = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$name, false);
        }

        RealmList<EnvironmentRealm> environmentsList = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) object).realmGet$environments();
        if (environmentsList != null) {
            // Each item's key is taken from the cache or from a recursive EnvironmentRealm insert
            // and then linked in list order through addRow.
            OsList environmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.f);
            for (EnvironmentRealm environmentsItem : environmentsList) {
                Long cacheItemIndexenvironments = cache.get(environmentsItem);
                if (cacheItemIndexenvironments == null) {
                    cacheItemIndexenvironments = com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxy.insert(realm, environmentsItem, cache);
                }
                environmentsOsList.addRow(cacheItemIndexenvironments);
            }
        }

        return objKey;
    }

    /**
     * Same shape as insert, but a null name is written explicitly as null and the list is
     * reconciled by size; a new row is still created here, so the update behaviour applies through
     * the nested EnvironmentRealm calls.
     */
    public static long insertOrUpdate(Realm realm, DomainRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath()
                .equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DomainRealm.class);
        long tableNativePtr = table.getNativePtr();
        DomainRealmColumnInfo columnInfo = (DomainRealmColumnInfo) realm.getSchema().getColumnInfo(DomainRealm.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$name = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
        }

        // The OsList is opened before the null check because the else branch has to clear it even
        // when the object's own list is null.
        OsList environmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.f);
        RealmList<EnvironmentRealm> environmentsList = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) object).realmGet$environments();
        if (environmentsList != null && environmentsList.size() == environmentsOsList.size()) {
            // Lists of equal length: each element is set in place
            int objects = (int) environmentsList.size();
            Long cacheItemIndexenvironments;
            // The loop update passes the key found in the body for item i to setKeyAndAdvance, and
            // its return value becomes the next index.
            for (int i = 0; i < objects; i = GeneralUtils.setKeyAndAdvance(cacheItemIndexenvironments, environmentsOsList, i, i, 1)) {
                EnvironmentRealm environmentsItem = environmentsList.get(i);
                cacheItemIndexenvironments = cache.get(environmentsItem);
                if (cacheItemIndexenvironments == null) {
                    cacheItemIndexenvironments = com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxy.insertOrUpdate(realm, environmentsItem, cache);
                }
            }
        } else {
            // Sizes differ or the source is null: the stored list is emptied and, for a non-null
            // source, rebuilt item by item from cached or newly written keys.
            environmentsOsList.removeAll();
            if (environmentsList != null) {
                for (EnvironmentRealm environmentsItem : environmentsList) {
                    Long cacheItemIndexenvironments = cache.get(environmentsItem);
                    if (cacheItemIndexenvironments == null) {
                        cacheItemIndexenvironments = com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxy.insertOrUpdate(realm, environmentsItem, cache);
                    }
                    environmentsOsList.addRow(cacheItemIndexenvironments);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insert that looks up the table, native pointer and column info once for all
     * objects; it returns nothing, so the keys are only available through the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DomainRealm.class);
        long tableNativePtr = table.getNativePtr();
        DomainRealmColumnInfo columnInfo = (DomainRealmColumnInfo) realm.getSchema().getColumnInfo(DomainRealm.class);
        DomainRealm object = null;
        while (objects.hasNext()) {
            object = (DomainRealm) objects.next();
            // An object already in the cache was written or recorded earlier in this pass and is
            // skipped, so duplicates in the iterator produce one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath()
                    .equals(realm.getPath())) {
                // A live managed object of the same path only records its existing key, so later
                // list items that refer to it can still link to it.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$name = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$name, false);
            }

            RealmList<EnvironmentRealm> environmentsList = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) object).realmGet$environments();
            if (environmentsList != null) {
                OsList environmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.f);
                for (EnvironmentRealm environmentsItem : environmentsList) {
                    Long cacheItemIndexenvironments = cache.get(environmentsItem);
                    if (cacheItemIndexenvironments == null) {
                        cacheItemIndexenvironments = com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxy.insert(realm, environmentsItem, cache);
                    }
                    environmentsOsList.addRow(cacheItemIndexenvironments);
                }
            }

        }
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert; each remaining
     * object gets a new row, an explicit null for a missing name and a list reconciled by size.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DomainRealm.class);
        long tableNativePtr = table.getNativePtr();
        DomainRealmColumnInfo columnInfo = (DomainRealmColumnInfo) realm.getSchema().getColumnInfo(DomainRealm.class);
        DomainRealm object = null;
        while (objects.hasNext()) {
            object = (DomainRealm) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath()
                    .equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$name = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
            }

            OsList environmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.f);
            RealmList<EnvironmentRealm> environmentsList = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) object).realmGet$environments();
            if (environmentsList != null && environmentsList.size() == environmentsOsList.size()) {
                // Lists of equal length: each element is set in place
                int objectsObj = (int) environmentsList.size();
                Long cacheItemIndexenvironments;
                for (int i = 0; i < objectsObj; i = GeneralUtils.setKeyAndAdvance(cacheItemIndexenvironments, environmentsOsList, i, i, 1)) {
                    EnvironmentRealm environmentsItem = environmentsList.get(i);
                    cacheItemIndexenvironments = cache.get(environmentsItem);
                    if (cacheItemIndexenvironments == null) {
                        cacheItemIndexenvironments = com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxy.insertOrUpdate(realm, environmentsItem, cache);
                    }
                }
            } else {
                environmentsOsList.removeAll();
                if (environmentsList != null) {
                    for (EnvironmentRealm environmentsItem : environmentsList) {
                        Long cacheItemIndexenvironments = cache.get(environmentsItem);
                        if (cacheItemIndexenvironments == null) {
                            cacheItemIndexenvironments = com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxy.insertOrUpdate(realm, environmentsItem, cache);
                        }
                        environmentsOsList.addRow(cacheItemIndexenvironments);
                    }
                }
            }

        }
    }

    /**
     * Sets the shared object context to this realm, row and column info with default values
     * refused and no excluded fields, builds the proxy that depends on it, then clears the context
     * so it cannot carry over into the next construction.
     */
    public static com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DomainRealm.class), false, Collections.<String>emptyList());
        com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy obj = new com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns null past maxDepth or for null input. The cache keeps each copy with the shallowest
     * depth it was seen at; a visit at the same or a deeper depth returns that copy, while a
     * shallower visit refills it. Example with maxDepth 2: first reached at depth 2 its list is
     * set to null; reached later at depth 1, the same copy gets minDepth 1 and its environments
     * are filled with items copied at depth 2.
     */
    public static DomainRealm createDetachedCopy(DomainRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DomainRealm standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new DomainRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DomainRealm) cachedObject.object;
            } else {
                standaloneObject = (DomainRealm) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) standaloneObject).realmSet$name(((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) realmObject).realmGet$name());

        // At the depth limit the list is set to null rather than to an empty list, which marks
        // where copying stopped.
        if (currentDepth == maxDepth) {
            ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) standaloneObject).realmSet$environments(null);
        } else {
            RealmList<EnvironmentRealm> managedenvironmentsList = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) realmObject).realmGet$environments();
            // The new list is attached to the copy before it is filled, and each item is copied
            // one level deeper with the same cache.
            RealmList<EnvironmentRealm> standaloneenvironmentsList = new RealmList<EnvironmentRealm>();
            ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxyInterface) standaloneObject).realmSet$environments(standaloneenvironmentsList);
            int nextDepth = currentDepth + 1;
            int size = managedenvironmentsList.size();
            for (int i = 0; i < size; i++) {
                EnvironmentRealm item = com_zensavo_dralalor_appconfig_local_model_realm_domain_EnvironmentRealmRealmProxy.createDetachedCopy(managedenvironmentsList.get(i), nextDepth, maxDepth, cache);
                standaloneenvironmentsList.add(item);
            }
        }

        return standaloneObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is reported without reading its row, since the getters would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DomainRealm = proxy[");
        {
            stringBuilder.append("{name:");
            stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{environments:");
            // Only the size of the environments list is shown, not its items, which keeps the text
            // short and avoids walking linked objects.
            stringBuilder.append("RealmList<EnvironmentRealm>[").append(realmGet$environments().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Uses realm path, table name and object key, all of which equals also compares, so equal
        // proxies get equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The two 32-bit halves of the key are XORed before the cast, so keys that differ only in
        // the high half still change the hash; for example, key 1L << 32 gives 1 rather than 0.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A proxy of any other class is unequal even if it points at the same row, because
        // getClass must match exactly.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy aDomainRealm = (com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy)o;

        BaseRealm otherRealm = aDomainRealm.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String otherPath = otherRealm.getPath();
        String path = realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies of the same row are unequal when their realms are at different versions or
        // differ in being frozen.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDomainRealm.proxyState.getRow$realm().getTable().getName();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.getRow$realm().getObjectKey() != aDomainRealm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Passed as the public name of the class and of each property in the expected schema.
     */
    private static final String NO_ALIAS = "";
}
