/*
 * Maps a KitchenwareAvailability model onto a Realm table holding a nullable string column,
 * market, and a list of links to KitchenwareCompatibility objects. A managed instance keeps no
 * field values of its own: its getters and setters read and write the row held in proxyState,
 * which realm$injectObjectContext fills from the thread-local object context that newProxyInstance
 * sets just before construction. Static helpers bring data in from JSON objects and streams, from
 * object graphs through copyOrUpdate and copy, and through the lower-level insert and
 * insertOrUpdate paths that write raw object keys. createDetachedCopy takes data out into plain
 * unmanaged objects down to a chosen depth. The copy, insert and detach paths share a cache map
 * keyed by source object, so an object met twice in one run is stored or copied once and then
 * reused.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability;
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility;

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
public class com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy extends com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability
    implements RealmObjectProxy, com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxyInterface {

    /**
     * Holds the column keys for the two properties, as createColumnInfo resolves them from the
     * open file's schema. copy overwrites both keys of dst with those of src, and both arguments
     * must be this subclass or the casts throw ClassCastException.
     */
    public static final class KitchenwareAvailabilityColumnInfo extends ColumnInfo {
        /**
         * The name says index, but the value is whatever addColumnDetails returned for the market
         * column, and every row read or write of market in this class goes through it.
         */
        public long marketColumnIndex;
        public long compatibilitiesColumnIndex;

        public KitchenwareAvailabilityColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final KitchenwareAvailabilityColumnInfo src = (KitchenwareAvailabilityColumnInfo) rawSrc;
            final KitchenwareAvailabilityColumnInfo dst = (KitchenwareAvailabilityColumnInfo) rawDst;
            dst.marketColumnIndex = src.marketColumnIndex;
            dst.compatibilitiesColumnIndex = src.compatibilitiesColumnIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo hands out this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both this and proxyState stay null until realm$injectObjectContext runs, and the accessors
     * dereference them, so managed proxies are made through newProxyInstance, which prepares the
     * context that injection reads.
     */
    private KitchenwareAvailabilityColumnInfo columnInfo;
    private ProxyState<com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability> proxyState;
    /**
     * Wraps the row's link list on first use and is then returned by every later
     * realmGet$compatibilities call on this proxy.
     */
    private RealmList<com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility> compatibilitiesRealmList;

    /**
     * Relies on proxyState already being set through realm$injectObjectContext when this line
     * runs. Marking construction finished switches the setters from the under-construction branch
     * to normal writes.
     */
    public com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens at most once, so a later call can't rebind the proxy to another row or
        // realm.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local and newProxyInstance clears it right after constructing, so
        // the realm, row, column info and flags read here belong to this construction only.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (KitchenwareAvailabilityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability>(this);

        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$market() {
        // checkIfValid throws if the Realm is closed or is used from a thread other than the one
        // that opened it, so a stale proxy fails here and never reads a freed row.
        proxyState.getRealm$realm().checkIfValid();
        // market is nullable in the schema, so a null cell comes back as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.marketColumnIndex);
    }

    @Override
    public void realmSet$market(String value) {
        // While the object is still being built, assignments are treated as default values and not
        // as user writes.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance sets acceptDefaultValue to false, so an assignment made during that
            // construction is dropped and can't overwrite data already in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true marks the write as a default value, written through the table by
                // object key because the row is still being set up.
                row.getTable().setNull(columnInfo.marketColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.marketColumnIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        // Normal path: an invalid Realm throws before anything is written, and a null value clears
        // the cell, which the nullable column allows.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.marketColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.marketColumnIndex, value);
        }
    }

    @Override
    public RealmList<com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility> realmGet$compatibilities() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the same list object on repeated calls, so callers holding an earlier result see
        // the same live contents.
        if (compatibilitiesRealmList != null) {
            return compatibilitiesRealmList;
        }
        // Built only on the first call, from the row's link column, and bound to this proxy's
        // Realm so that added items must belong to it.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.compatibilitiesColumnIndex);
        compatibilitiesRealmList = new RealmList<com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility>(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility.class, osList, proxyState.getRealm$realm());
        return compatibilitiesRealmList;
    }

    @Override
    public void realmSet$compatibilities(RealmList<com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility> value) {
        // During construction a list is accepted only when defaults are allowed and the field
        // isn't excluded, and unmanaged items are first brought into the Realm.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes this field because it fills the list itself
            // from the JSON array just after creation.
            if (proxyState.getExcludeFields$realm().contains("compatibilities")) {
                return;
            }
            // Builds a new list in which null and already managed items pass through as they are
            // and unmanaged items are replaced by their copyToRealm copies. For example, [managed
            // A, unmanaged B] becomes [A, managed copy of B].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility> original = value;
                value = new RealmList<com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility>();
                for (com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The write path is shared with the construction branch, whose list now holds managed
        // items.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.compatibilitiesColumnIndex);
        if (value != null && value.size() == osList.size()) {
            // Same length: overwrite each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility linkedObject = value.get(i);
                // checkValidObject runs before the cast, because only a managed proxy carries a
                // row whose object key can be written into the link list.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // With a stored list of 3 and a new list of 2, the stored list is emptied and 2 keys
            // are appended. A null value empties the list and stops there, so null and an empty
            // list both leave no links.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return (ProxyState<?>) proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count of 2 matches the two properties added below, and the same count is passed to
        // the column info in createColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "KitchenwareAvailability", 2);
        // The three flags are false, so market is not a primary key, not indexed and not required,
        // which lets it hold null.
        builder.addPersistedProperty(NO_ALIAS, "market", RealmFieldType.STRING, false, false, false);
        // A LIST of links whose targets must be rows of the KitchenwareCompatibility class in the
        // same schema.
        builder.addPersistedLinkProperty(NO_ALIAS, "compatibilities", RealmFieldType.LIST, "KitchenwareCompatibility");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static KitchenwareAvailabilityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // The count of 2 matches the two properties in the schema. Each addColumnDetails below
        // looks up one column by name and returns its key, and the keys are stored on the fields
        // that the accessors use.
        KitchenwareAvailabilityColumnInfo columnInfo = new KitchenwareAvailabilityColumnInfo(2, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("KitchenwareAvailability");
        columnInfo.marketColumnIndex = columnInfo.addColumnDetails("market", "market", objectSchemaInfo);
        columnInfo.compatibilitiesColumnIndex = columnInfo.addColumnDetails("compatibilities", "compatibilities", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        // Must equal the class name given to the schema builder and to createColumnInfo, since all
        // three name the same table.
        return "KitchenwareAvailability";
    }

    public static final class ClassNameHelper {
    }

    @SuppressWarnings("cast")
    public static KitchenwareAvailability createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Exclusion matters only when the key is present: the list is then filled from the array
        // below and must not be set while the object is created.
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        if (json.has("compatibilities")) {
            excludeFields.add("compatibilities");
        }
        // createObjectInternal makes a managed row at once, so the Realm must already be in a
        // write transaction.
        KitchenwareAvailability obj = (KitchenwareAvailability) realm.createObjectInternal(KitchenwareAvailability.class, excludeFields);
        // A missing key leaves market as creation left it, while a key holding JSON null writes
        // null.
        if (json.has("market")) {
            if (json.isNull("market")) {
                obj.realmSet$market(null);
            } else {
                obj.realmSet$market(json.getString("market"));
            }
        }
        if (json.has("compatibilities")) {
            // A JSON null empties the link list and returns early. Since compatibilities is the
            // last field, nothing else is skipped.
            if (json.isNull("compatibilities")) {
                obj.realmSet$compatibilities(null);
                return obj;
            }
            // The list is cleared before appending so that it ends up matching the array exactly.
            // Each element is created or updated through the child class's helper with the same
            // update flag, so an array of two objects yields a list of two links, and an element
            // that isn't a JSON object makes getJSONObject throw JSONException.
            obj.realmGet$compatibilities().clear();
            JSONArray array = json.getJSONArray("compatibilities");
            for (int i = 0; i < array.length(); i++) {
                KitchenwareCompatibility item = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                obj.realmGet$compatibilities().add(item);
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static KitchenwareAvailability createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Builds a plain unmanaged object while reading and copies it into the Realm only after
        // the closing brace, so the returned object is a different, managed instance.
        final KitchenwareAvailability obj = new KitchenwareAvailability();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names other than market and compatibilities are skipped below, so extra keys in the
            // stream are ignored.
            if (name.equals("market")) {
                // A null token has to be consumed with skipValue before setting null, otherwise
                // the reader would still be positioned on it when the next name is read.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$market(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$market(null);
                }
            } else if (name.equals("compatibilities")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$compatibilities(null);
                } else {
                    // A fresh list is assigned before the array is read and each parsed child is
                    // appended through the getter, so an empty JSON array gives an empty, non-null
                    // list.
                    obj.realmSet$compatibilities(new RealmList<KitchenwareCompatibility>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        KitchenwareCompatibility item = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$compatibilities().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm stores the whole parsed graph and returns its managed copy, which is what
        // callers get back.
        return realm.copyToRealm(obj);
    }

    public static com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false and no fields are excluded, so any setter that runs during
        // this construction is ignored by the under-construction branch.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(KitchenwareAvailability.class), false, Collections.EMPTY_LIST);
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy obj = new com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy();
        // Cleared right after construction so that a later proxy on this thread can't pick up this
        // realm and row.
        objectContext.clear();
        return obj;
    }

    public static KitchenwareAvailability copyOrUpdate(Realm realm, KitchenwareAvailabilityColumnInfo columnInfo, KitchenwareAvailability object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live managed objects that have a Realm are checked here. Unmanaged and frozen
        // objects always go on to the cache lookup and copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects are bound to the thread that opened their Realm, so mixing threads
            // throws here and no data is copied.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file path means the object already lives in this Realm, so it is returned
            // unchanged and no duplicate row is made. A managed object from another file falls
            // through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied earlier in this run returns that copy, so repeated references
        // share one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (KitchenwareAvailability) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static KitchenwareAvailability copy(Realm realm, KitchenwareAvailabilityColumnInfo columnInfo, KitchenwareAvailability newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called directly.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (KitchenwareAvailability) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(KitchenwareAvailability.class);
        // Only market goes into the builder: the link list can be filled only after the row exists
        // and has a proxy.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.marketColumnIndex, newObject.realmGet$market());

        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // The entry is added before the children are copied, so any later lookup of newObject in
        // this run returns this copy and doesn't make a second one.
        cache.put(newObject, managedCopy);

        RealmList<KitchenwareCompatibility> sourceCompatibilities = newObject.realmGet$compatibilities();
        if (sourceCompatibilities != null) {
            RealmList<KitchenwareCompatibility> managedCompatibilities = managedCopy.realmGet$compatibilities();
            // Cleared first so that the managed list ends with exactly the source's items in
            // order.
            managedCompatibilities.clear();
            for (int i = 0; i < sourceCompatibilities.size(); i++) {
                KitchenwareCompatibility compatibilitiesItem = sourceCompatibilities.get(i);
                // If the same compatibility object appears twice in the source list, the second
                // occurrence finds the cached copy and the new list links one row twice.
                KitchenwareCompatibility cachedCompatibility = (KitchenwareCompatibility) cache.get(compatibilitiesItem);
                if (cachedCompatibility != null) {
                    managedCompatibilities.add(cachedCompatibility);
                } else {
                    com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxy.KitchenwareCompatibilityColumnInfo compatibilityColumnInfo = (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxy.KitchenwareCompatibilityColumnInfo) realm.getSchema().getColumnInfo(KitchenwareCompatibility.class);
                    managedCompatibilities.add(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxy.copyOrUpdate(realm, compatibilityColumnInfo, compatibilitiesItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    @SuppressWarnings("cast")
    public static long insert(Realm realm, com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability object, Map<RealmModel, Long> cache) {
        // An object already managed in this Realm's file isn't written again, and its existing
        // object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareAvailabilityColumnInfo columnInfo = (KitchenwareAvailabilityColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability.class);
        // createRow returns the new object's key, which is what rowIndex holds. It is cached
        // before the children are handled so that repeated references resolve to this row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$market = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxyInterface) object).realmGet$market();
        // A null market isn't written, so the cell keeps the value a new row starts with.
        if (realmGet$market != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marketColumnIndex, rowIndex, realmGet$market, false);
        }

        RealmList<com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility> realmGet$compatibilities = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxyInterface) object).realmGet$compatibilities();
        if (realmGet$compatibilities != null) {
            OsList compatibilitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.compatibilitiesColumnIndex);
            for (com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility compatibilitiesItem : realmGet$compatibilities) {
                // A cached child reuses its key. Otherwise the child class's insert stores it,
                // fills the cache and returns the new key, so the same child object is stored only
                // once per run.
                Long cacheItemIndexcompatibilities = cache.get(compatibilitiesItem);
                if (cacheItemIndexcompatibilities == null) {
                    cacheItemIndexcompatibilities = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxy.insert(realm, compatibilitiesItem, cache);
                }
                compatibilitiesOsList.addRow(cacheItemIndexcompatibilities);
            }
        }

        // The caller gets the new object key, the same value that was put in the cache.
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareAvailabilityColumnInfo columnInfo = (KitchenwareAvailabilityColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability.class);
        // The -1 is only an initial value, and each created object gets its own key before use.
        long rowIndex = -1;
        while (objects.hasNext()) {
            RealmModel object = objects.next();
            // Objects already in the cache, including duplicates earlier in the iterator, are
            // skipped, so each one produces at most one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object of this Realm only has its existing key recorded, so links to
                // it from later objects still resolve.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$market = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxyInterface) object).realmGet$market();
            if (realmGet$market != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.marketColumnIndex, rowIndex, realmGet$market, false);
            }

            // Apart from the cache checks above, each object is written exactly as the
            // single-object insert does: null market left unwritten, children reused from the
            // cache or inserted.
            RealmList<com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility> realmGet$compatibilities = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxyInterface) object).realmGet$compatibilities();
            if (realmGet$compatibilities != null) {
                OsList compatibilitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.compatibilitiesColumnIndex);
                for (com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility compatibilitiesItem : realmGet$compatibilities) {
                    Long cacheItemIndexcompatibilities = cache.get(compatibilitiesItem);
                    if (cacheItemIndexcompatibilities == null) {
                        cacheItemIndexcompatibilities = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxy.insert(realm, compatibilitiesItem, cache);
                    }
                    compatibilitiesOsList.addRow(cacheItemIndexcompatibilities);
                }
            }

        }
    }

    /**
     * Works like insert, except that null values are written explicitly and the list is always
     * set, even to empty, using the children's insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareAvailabilityColumnInfo columnInfo = (KitchenwareAvailabilityColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$market = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxyInterface) object).realmGet$market();
        if (realmGet$market != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marketColumnIndex, rowIndex, realmGet$market, false);
        } else {
            // Unlike insert, a null market is written as null, so the cell holds null whatever the
            // row's starting value.
            Table.nativeSetNull(tableNativePtr, columnInfo.marketColumnIndex, rowIndex, false);
        }

        OsList compatibilitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.compatibilitiesColumnIndex);
        RealmList<com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility> realmGet$compatibilities = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxyInterface) object).realmGet$compatibilities();
        // The row was just created, so its list starts empty. The in-place branch is therefore
        // taken only for an empty source list, where it does nothing, and any non-empty list goes
        // through removeAll and append.
        if (realmGet$compatibilities != null && realmGet$compatibilities.size() == compatibilitiesOsList.size()) {
            // Same length: overwrite each element in place
            int objectCount = realmGet$compatibilities.size();
            for (int i = 0; i < objectCount; i++) {
                com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility compatibilitiesItem = realmGet$compatibilities.get(i);
                Long cacheItemIndexcompatibilities = cache.get(compatibilitiesItem);
                if (cacheItemIndexcompatibilities == null) {
                    cacheItemIndexcompatibilities = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxy.insertOrUpdate(realm, compatibilitiesItem, cache);
                }
                compatibilitiesOsList.setRow(i, cacheItemIndexcompatibilities);
            }
        } else {
            // A null source list leaves the link list empty after removeAll.
            compatibilitiesOsList.removeAll();
            if (realmGet$compatibilities != null) {
                for (com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility compatibilitiesItem : realmGet$compatibilities) {
                    // The same child object met again reuses the key cached on its first visit.
                    Long cacheItemIndexcompatibilities = cache.get(compatibilitiesItem);
                    if (cacheItemIndexcompatibilities == null) {
                        cacheItemIndexcompatibilities = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxy.insertOrUpdate(realm, compatibilitiesItem, cache);
                    }
                    compatibilitiesOsList.addRow(cacheItemIndexcompatibilities);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate rules to each object from the iterator, skipping
     * objects already cached and recording existing keys for objects managed by this Realm.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareAvailabilityColumnInfo columnInfo = (KitchenwareAvailabilityColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability.class);
        long rowIndex = -1;
        while (objects.hasNext()) {
            RealmModel object = objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$market = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxyInterface) object).realmGet$market();
            if (realmGet$market != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.marketColumnIndex, rowIndex, realmGet$market, false);
            } else {
                // The same explicit null write as the single-object version, so a null market
                // never keeps another value.
                Table.nativeSetNull(tableNativePtr, columnInfo.marketColumnIndex, rowIndex, false);
            }

            OsList compatibilitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.compatibilitiesColumnIndex);
            RealmList<com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility> realmGet$compatibilities = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxyInterface) object).realmGet$compatibilities();
            if (realmGet$compatibilities != null && realmGet$compatibilities.size() == compatibilitiesOsList.size()) {
                // Same length: overwrite each element in place
                int objectCount = realmGet$compatibilities.size();
                for (int i = 0; i < objectCount; i++) {
                    com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility compatibilitiesItem = realmGet$compatibilities.get(i);
                    Long cacheItemIndexcompatibilities = cache.get(compatibilitiesItem);
                    if (cacheItemIndexcompatibilities == null) {
                        cacheItemIndexcompatibilities = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxy.insertOrUpdate(realm, compatibilitiesItem, cache);
                    }
                    compatibilitiesOsList.setRow(i, cacheItemIndexcompatibilities);
                }
            } else {
                // Empties the new row's list, and then appends the children in source order if the
                // source list isn't null.
                compatibilitiesOsList.removeAll();
                if (realmGet$compatibilities != null) {
                    for (com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility compatibilitiesItem : realmGet$compatibilities) {
                        Long cacheItemIndexcompatibilities = cache.get(compatibilitiesItem);
                        if (cacheItemIndexcompatibilities == null) {
                            cacheItemIndexcompatibilities = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxy.insertOrUpdate(realm, compatibilitiesItem, cache);
                        }
                        compatibilitiesOsList.addRow(cacheItemIndexcompatibilities);
                    }
                }
            }

        }
    }

    public static com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability createDetachedCopy(com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null input, or a depth beyond the limit, gives null, which is how a child list can end
        // up holding null entries when nested copies hit the limit.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability();
            // The depth stored with the copy is the shallowest depth at which the object has been
            // copied so far.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example with maxDepth 2: an object first copied at depth 2 gets a null list. Met
                // again at depth 2 or deeper, that copy is returned as it is.
                return (com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability) cachedObject.object;
            }
            unmanagedObject = (com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareAvailability) cachedObject.object;
            // Met again at depth 0 instead, the same unmanaged object is refilled below with the
            // larger depth allowance, so earlier references to it also see the fuller copy.
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxyInterface unmanagedCopy = (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxyInterface) unmanagedObject;
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxyInterface realmSource = (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxyInterface) realmObject;

        // market is copied at every depth, because only links count against the depth limit.
        unmanagedCopy.realmSet$market(realmSource.realmGet$market());

        // Deep copy of compatibilities
        if (currentDepth == maxDepth) {
            // At the limit the list is set to null and not to an empty list. With maxDepth 0, for
            // example, the copy has market and a null list.
            unmanagedCopy.realmSet$compatibilities(null);
        } else {
            RealmList<com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility> managedcompatibilitiesList = realmSource.realmGet$compatibilities();
            RealmList<com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility> unmanagedcompatibilitiesList = new RealmList<com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility>();
            // The list is attached before it is filled, and each child is copied one level deeper
            // through the child class's createDetachedCopy with the same cache.
            unmanagedCopy.realmSet$compatibilities(unmanagedcompatibilitiesList);
            int nextDepth = currentDepth + 1;
            int size = managedcompatibilitiesList.size();
            for (int i = 0; i < size; i++) {
                com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareCompatibility item = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareCompatibilityRealmProxy.createDetachedCopy(managedcompatibilitiesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcompatibilitiesList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object, or one whose Realm is closed, prints as this text and its fields
        // aren't read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // With market "x" and three links, the output is KitchenwareAvailability =
        // proxy[{market:x},{compatibilities:RealmList<KitchenwareCompatibility>[3]}], and a null
        // market prints as null.
        StringBuilder stringBuilder = new StringBuilder("KitchenwareAvailability = proxy[");
        stringBuilder.append("{market:");
        stringBuilder.append(realmGet$market() != null ? realmGet$market() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{compatibilities:");
        // The list is shown only by its size, and its items are never printed.
        stringBuilder.append("RealmList<KitchenwareCompatibility>[").append(realmGet$compatibilities().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
