/*
 * Backs a DomainRootRealm object with a row in a Realm table that holds an int primary key and an
 * ordered list of links to DomainRealm rows. Each construction site in this class fills the
 * thread's BaseRealm.objectContext with a realm, a row and column info before calling the
 * constructor. realm$injectObjectContext copies those values into a ProxyState, and from then on
 * the accessors read and write the row directly. The static methods turn JSON, unmanaged objects
 * and iterators into rows, find existing rows by primary key, and recurse into the DomainRealm
 * proxy for each linked domain. Identity maps passed as cache let shared or cyclic graphs reuse
 * rows already written, and createDetachedCopy goes the other way, producing unmanaged objects.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.dralalor.appconfig.local.model.realm.domain.DomainRealm;
import com.zensavo.dralalor.appconfig.local.model.realm.domain.DomainRootRealm;

import app.realm.util.GeneralUtils;

import io.realm.exceptions.RealmException;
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

public class com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxy extends DomainRootRealm
    implements RealmObjectProxy, com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface {

    /**
     * Holds the native column keys for the two persisted properties. createColumnInfo resolves
     * them once per schema, and every accessor and static writer then reads them.
     */
    public static final class DomainRootRealmColumnInfo extends ColumnInfo {
        public long primaryKeyColumn;
        public long domainsColumn;

        public DomainRootRealmColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Overwrites both column keys of the destination with the source's. Both arguments must be
         * instances of this class, or the casts throw ClassCastException.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DomainRootRealmColumnInfo src = (DomainRootRealmColumnInfo) rawSrc;
            final DomainRootRealmColumnInfo dst = (DomainRootRealmColumnInfo) rawDst;
            dst.primaryKeyColumn = src.primaryKeyColumn;
            dst.domainsColumn = src.domainsColumn;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, through createExpectedObjectSchemaInfo, and returned
     * unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState by realm$injectObjectContext; both stay null until that call.
     */
    private DomainRootRealmColumnInfo columnInfo;
    private ProxyState<DomainRootRealm> proxyState;
    /**
     * Created on first use by realmGet$domains and returned by every later call, so callers share
     * one wrapper over the native link list.
     */
    private RealmList<DomainRealm> domainsRealmList;

    /**
     * Ends the construction phase, during which realmSet$primaryKey and realmSet$domains drop or
     * filter writes. Each construction site here sets the thread's object context beforehand, so
     * the values read by realm$injectObjectContext are present.
     */
    public com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once injected, so a second call cannot rebind this proxy to another row or
        // realm.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that the caller filled with objectContext.set just before
        // construction. The values must be taken here, before the caller calls clear().
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DomainRootRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DomainRootRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$primaryKey() {
        // Validates the owning realm before the row is read. The column is read as a long and
        // narrowed to the field's int type.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.primaryKeyColumn);
    }

    @Override
    public void realmSet$primaryKey(int value) {
        // Rows created by this class receive their key when the row is created (through
        // OsObjectBuilder, createObjectInternal or createRowWithPrimaryKey), so a write during
        // construction is dropped.
        if (proxyState.isUnderConstruction()) {
            // Nothing to do while the proxy is being constructed.
            return;
        }
        // After construction every call fails. The validity check runs first, so an invalid realm
        // reports that problem instead of the primary key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<DomainRealm> realmGet$domains() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (domainsRealmList != null) {
            return domainsRealmList;
        } else {
            // Wraps the row's link list for the domains column in a RealmList bound to this
            // proxy's realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.domainsColumn);
            domainsRealmList = new RealmList<DomainRealm>(proxyState.getRealm$realm(), osList, DomainRealm.class);
            return domainsRealmList;
        }
    }

    @Override
    public void realmSet$domains(RealmList<DomainRealm> value) {
        if (proxyState.isUnderConstruction()) {
            // During construction a value is applied only when default values are accepted and the
            // field is not excluded. createOrUpdateUsingJsonObject excludes domains when the JSON
            // carries it, because it fills the list itself afterwards.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("domains")) {
                return;
            }
            // An unmanaged list is rebuilt so that every non-null element not yet managed is
            // copied into this realm with copyToRealm. Null and already-managed elements are kept
            // as they are, and the original order is preserved.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DomainRealm> original = value;
                value = new RealmList<DomainRealm>();
                for (DomainRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both constructed and normal writes reach this shared list update, and the realm is
        // validated only here.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.domainsColumn);
        // When the new list has the same length as the stored one, the links are rewritten index
        // by index. Otherwise the stored list is emptied and the elements are appended one at a
        // time. A null value takes the else branch and leaves the list empty.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            RealmModel linkedObject;
            // A for-loop's update clause runs after its body, so the cast uses the element just
            // assigned and passed to checkValidObject at index i. The index is then replaced by
            // the value GeneralUtils.insertRowKeyAt returns for that element's row, the list and
            // the position.
            for (int i = 0; i < objects; i = GeneralUtils.insertRowKeyAt(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject((DomainRealm) linkedObject);
            }
        } else {
            // Emptying first means the elements of value replace the stored links instead of
            // adding to them.
            osList.removeAll();
            if (value != null) {
                int objects = value.size();
                RealmModel linkedObject;
                // Same order as above: the element at i is checked in the body, then
                // GeneralUtils.appendRowKey receives its row and the list and returns the next
                // index.
                for (int i = 0; i < objects; i = GeneralUtils.appendRowKey(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, 1)) {
                    linkedObject = value.get(i);
                    proxyState.checkValidObject((DomainRealm) linkedObject);
                }
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Declares exactly the two properties counted by the builder's size argument: an integer
     * primaryKey and a list of links to the DomainRealm class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DomainRootRealm", 2);
        builder.addPersistedProperty(NO_ALIAS, "primaryKey", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "domains", RealmFieldType.LIST, "DomainRealm");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys by property name from the live schema. The count 2 matches the two
     * addColumnDetails calls below.
     */
    public static DomainRootRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        DomainRootRealmColumnInfo columnInfo = new DomainRootRealmColumnInfo(2, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DomainRootRealm");
        columnInfo.primaryKeyColumn = columnInfo.addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
        columnInfo.domainsColumn = columnInfo.addColumnDetails("domains", "domains", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "DomainRootRealm";
    }

    /**
     * Creates or fills a managed object from a JSON object. With update set, an existing row with
     * a matching primaryKey is reused; otherwise a new row is created, which requires the key
     * field. Example: {"primaryKey":5,"domains":[{...}]} with update set finds row 5 if present,
     * then replaces its domains with one nested object.
     */
    @SuppressWarnings("cast")
    public static DomainRootRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                                boolean update)
                                                                throws JSONException {
        // Capacity 1 fits the only field that can be excluded. Excluding domains keeps object
        // creation from setting that field when the JSON will set it below.
        ArrayList<String> excludeFields = new ArrayList<String>(1);
        if (json.has("domains")) {
            excludeFields.add("domains");
        }
        com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxy obj = null;
        if (update) {
            Table table = realm.getSchema().getTable(DomainRootRealm.class);
            RealmSchema schema = realm.getSchema();
            long pkColumnIndex = ((DomainRootRealmColumnInfo)schema.getColumnInfo(DomainRootRealm.class)).primaryKeyColumn;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for a missing key, so both a null key and an absent
            // key skip the lookup and fall through to creation.
            if (!json.isNull("primaryKey")) {
                long pkIndexValue = json.getLong("primaryKey");
                rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnIndex, pkIndexValue);
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set before the constructor and cleared in finally, so a
                    // failure during construction does not leave this row attached to the thread
                    // for the next proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), schema.getColumnInfo(DomainRootRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched. A missing key is rejected, an
            // explicit null key is passed to createObjectInternal as null, and any other value is
            // read with getInt.
            if (!json.has("primaryKey")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            } else if (json.isNull("primaryKey")) {
                obj = (io.realm.com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxy) realm.createObjectInternal(DomainRootRealm.class, null, excludeFields);
            } else {
                obj = (io.realm.com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxy) realm.createObjectInternal(DomainRootRealm.class, json.getInt("primaryKey"), excludeFields);
            }
        }
        if (json.has("domains")) {
            // A JSON null goes through realmSet$domains(null), which empties the link list. An
            // array first clears the existing links, so the JSON array alone defines the list and
            // its order.
            if (json.isNull("domains")) {
                ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) obj).realmSet$domains(null);
            } else {
                ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) obj).realmGet$domains().clear();
                JSONArray array = json.getJSONArray("domains");
                for (int i = 0; i < array.length(); i++) {
                    // Each nested object is created or updated through the DomainRealm proxy with
                    // the same update flag and appended in array order.
                    DomainRealm item = com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) obj).realmGet$domains().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads the object into an unmanaged DomainRootRealm and writes this object's own row only at
     * the end, through copyToRealmOrUpdate. A primary key that is null or missing therefore stops
     * the method before that write.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DomainRootRealm createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        DomainRootRealm obj = new DomainRootRealm();
        reader.beginObject();
        boolean hasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("primaryKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null primary key is rejected at once. The exception is the one
                    // GeneralUtils.skipAndCreateError returns for this reader and message.
                    throw GeneralUtils.skipAndCreateError(reader,  "Trying to set non-nullable field 'primaryKey' to null.");
                } else {
                    ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) obj).realmSet$primaryKey((int) reader.nextInt());
                    // Tracked because a missing key can only be detected after the whole object
                    // has been read.
                    hasPrimaryKey = true;
                }
            } else if (name.equals("domains")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed, or the reader would still be on a value
                    // when the loop calls nextName.
                    reader.skipValue();
                    ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) obj).realmSet$domains(null);
                } else {
                    ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) obj).realmSet$domains(new RealmList<DomainRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DomainRealm item = com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) obj).realmGet$domains().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra JSON fields
                // are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        // Hands the unmanaged graph to copyToRealmOrUpdate, which updates a row that already has
        // this primary key instead of failing.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Writes the object's row and links straight to native tables without creating proxies, and
     * returns the row's object key. An unmanaged object whose key already exists is not merged
     * into that row.
     */
    public static long insert(Realm realm, DomainRootRealm object, Map<RealmModel, Long> cache) {
        // A live, non-frozen proxy of a realm with the same path is returned by its existing key.
        // Frozen objects and objects from other realm files continue to the primary key lookup.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DomainRootRealm.class);
        long tableNativePtr = table.getNativePtr();
        DomainRootRealmColumnInfo columnInfo = (DomainRootRealmColumnInfo) realm.getSchema().getColumnInfo(DomainRootRealm.class);
        long pkColumnIndex = columnInfo.primaryKeyColumn;
        @SuppressWarnings("unchecked")
        Integer primaryKeyValue = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) object).realmGet$primaryKey();
        // The key is looked up first, so a row is created only when none has it. A match goes to
        // Table.throwDuplicatePrimaryKeyException with the boxed key instead of being reused.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) object).realmGet$primaryKey());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) object).realmGet$primaryKey());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are written, so a domain graph that leads back to this object
        // finds its key in the cache instead of inserting it again.
        cache.put(object, rowIndex);

        RealmList<DomainRealm> domainsList = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) object).realmGet$domains();
        if (domainsList != null) {
            // The list belongs to the row just created, so the links are simply appended in source
            // order.
            OsList domainsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.domainsColumn);
            for (DomainRealm domainsItem : domainsList) {
                // A domain already written during this call is linked by its cached key, so a
                // shared item is stored once and linked from each place it appears.
                Long cacheItemIndexdomains = cache.get(domainsItem);
                if (cacheItemIndexdomains == null) {
                    cacheItemIndexdomains = com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy.insert(realm, domainsItem, cache);
                }
                domainsOsList.addRow(cacheItemIndexdomains);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert. All objects share one table handle and one set of column info, and the
     * cache spans the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DomainRootRealm.class);
        long tableNativePtr = table.getNativePtr();
        DomainRootRealmColumnInfo columnInfo = (DomainRootRealmColumnInfo) realm.getSchema().getColumnInfo(DomainRootRealm.class);
        long pkColumnIndex = columnInfo.primaryKeyColumn;
        DomainRootRealm object = null;
        while (objects.hasNext()) {
            object = (DomainRootRealm) objects.next();
            // Objects already in the cache were written earlier in this batch or reached through
            // links, and are skipped entirely.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm is recorded under its existing key, so later
                    // links to it resolve without a write.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                @SuppressWarnings("unchecked")
                Integer primaryKeyValue = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) object).realmGet$primaryKey();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) object).realmGet$primaryKey());
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) object).realmGet$primaryKey());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                RealmList<DomainRealm> domainsList = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) object).realmGet$domains();
                if (domainsList != null) {
                    OsList domainsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.domainsColumn);
                    for (DomainRealm domainsItem : domainsList) {
                        Long cacheItemIndexdomains = cache.get(domainsItem);
                        if (cacheItemIndexdomains == null) {
                            cacheItemIndexdomains = io.realm.com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy.insert(realm, domainsItem, cache);
                        }
                        domainsOsList.addRow(cacheItemIndexdomains);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same primary key is reused and its links are
     * overwritten instead of raising a duplicate error.
     */
    public static long insertOrUpdate(Realm realm, DomainRootRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DomainRootRealm.class);
        long tableNativePtr = table.getNativePtr();
        DomainRootRealmColumnInfo columnInfo = (DomainRootRealmColumnInfo) realm.getSchema().getColumnInfo(DomainRootRealm.class);
        long pkColumnIndex = columnInfo.primaryKeyColumn;
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) object).realmGet$primaryKey());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) object).realmGet$primaryKey());
        }
        // Cached before linking, as in insert, so cycles back to this object resolve to this row.
        cache.put(object, rowIndex);

        // Built for every row, new or reused, because the stored links of a reused row must be
        // made to match the object's list.
        OsList domainsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.domainsColumn);
        RealmList<DomainRealm> domainsList = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) object).realmGet$domains();
        // Lists of equal length are rewritten position by position; otherwise the stored list is
        // emptied and refilled. This is also how a null list leaves a reused row with no links.
        // Example: 3 stored links and 2 in the object means all 3 are removed and 2 are appended.
        if (domainsList != null && domainsList.size() == domainsOsList.size()) {
            int objects = domainsList.size();
            Long cacheItemIndexdomains;
            // The body resolves the key of the element at i, writing that element if it is not
            // cached. The update clause then passes that key, the list and the position to
            // GeneralUtils.insertLongAt, whose return value becomes the next index.
            for (int i = 0; i < objects; i = GeneralUtils.insertLongAt(cacheItemIndexdomains, domainsOsList, i, i, 1)) {
                DomainRealm domainsItem = domainsList.get(i);
                cacheItemIndexdomains = cache.get(domainsItem);
                if (cacheItemIndexdomains == null) {
                    cacheItemIndexdomains = com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy.insertOrUpdate(realm, domainsItem, cache);
                }
            }
        } else {
            domainsOsList.removeAll();
            if (domainsList != null) {
                for (DomainRealm domainsItem : domainsList) {
                    Long cacheItemIndexdomains = cache.get(domainsItem);
                    if (cacheItemIndexdomains == null) {
                        cacheItemIndexdomains = com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy.insertOrUpdate(realm, domainsItem, cache);
                    }
                    domainsOsList.addRow(cacheItemIndexdomains);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules for cached and same-realm objects as
     * the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DomainRootRealm.class);
        long tableNativePtr = table.getNativePtr();
        DomainRootRealmColumnInfo columnInfo = (DomainRootRealmColumnInfo) realm.getSchema().getColumnInfo(DomainRootRealm.class);
        long pkColumnIndex = columnInfo.primaryKeyColumn;
        DomainRootRealm object = null;
        while (objects.hasNext()) {
            object = (DomainRootRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) object).realmGet$primaryKey());
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) object).realmGet$primaryKey());
                }
                cache.put(object, rowIndex);

                OsList domainsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.domainsColumn);
                RealmList<DomainRealm> domainsList = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) object).realmGet$domains();
                if (domainsList != null && domainsList.size() == domainsOsList.size()) {
                    // Named objectsSize because Java forbids a local variable that reuses the name
                    // of the Iterator parameter objects.
                    int objectsSize = domainsList.size();
                    Long cacheItemIndexdomains;
                    for (int i = 0; i < objectsSize; i = GeneralUtils.insertLongAt(cacheItemIndexdomains, domainsOsList, i, i, 1)) {
                        DomainRealm domainsItem = domainsList.get(i);
                        cacheItemIndexdomains = cache.get(domainsItem);
                        if (cacheItemIndexdomains == null) {
                            cacheItemIndexdomains = com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy.insertOrUpdate(realm, domainsItem, cache);
                        }
                    }
                } else {
                    domainsOsList.removeAll();
                    if (domainsList != null) {
                        for (DomainRealm domainsItem : domainsList) {
                            Long cacheItemIndexdomains = cache.get(domainsItem);
                            if (cacheItemIndexdomains == null) {
                                cacheItemIndexdomains = com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy.insertOrUpdate(realm, domainsItem, cache);
                            }
                            domainsOsList.addRow(cacheItemIndexdomains);
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds a new proxy to the given row by filling the thread's object context around the
     * constructor. The context is cleared right after, so it applies to this one construction.
     */
    public static com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DomainRootRealm.class), false, Collections.<String>emptyList());
        com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxy obj = new com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. That is the object itself when it already
     * belongs to this realm file, a cached copy from this operation, the existing row updated from
     * it when update is set and the key matches, or otherwise a fresh copy.
     */
    public static DomainRootRealm copyOrUpdate(Realm realm, DomainRootRealmColumnInfo columnInfo, DomainRootRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from a realm opened on another thread is rejected before the path
            // check, even when both realms refer to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DomainRootRealm) cachedRealmObject;
        }

        com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxy realmObject = null;
        // canUpdate drops to false when no row has the key, so the call becomes a plain copy;
        // update is still passed on to copy for the nested domains.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(DomainRootRealm.class);
            long pkColumnIndex = columnInfo.primaryKeyColumn;
            long rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnIndex, ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) object).realmGet$primaryKey());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxy();
                    // Caching the existing row's proxy before update() runs lets nested domains
                    // that point back to this object link to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row that carries only the primary key, then fills the domain links. The cache
     * lookup at the start returns an earlier copy of the same object made within this operation.
     */
    public static DomainRootRealm copy(Realm realm, DomainRootRealmColumnInfo columnInfo, DomainRootRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DomainRootRealm) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(DomainRootRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.primaryKeyColumn, ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) newObject).realmGet$primaryKey());

        com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        // Cached right after the row exists and before the links are copied, so a cycle back to
        // newObject resolves to this proxy instead of recursing without end.
        cache.put(newObject, realmObject);

        RealmList<DomainRealm> domainsList = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) newObject).realmGet$domains();
        if (domainsList != null) {
            RealmList<DomainRealm> domainsRealmList = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) realmObject).realmGet$domains();
            // The new row's list is cleared, then filled in source order. A null source list
            // leaves it untouched.
            domainsRealmList.clear();
            for (int i = 0; i < domainsList.size(); i++) {
                DomainRealm domainsItem = domainsList.get(i);
                DomainRealm cachedomains = (DomainRealm) cache.get(domainsItem);
                if (cachedomains != null) {
                    domainsRealmList.add(cachedomains);
                } else {
                    // Uncached domains go through DomainRealm's copyOrUpdate with the caller's
                    // update flag, using that class's column info from the schema.
                    domainsRealmList.add(com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy.DomainRealmColumnInfo) realm.getSchema().getColumnInfo(DomainRealm.class), domainsItem, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    /**
     * Builds an unmanaged copy, following links down to maxDepth; beyond that depth, or for null
     * input, it returns null. The cache maps each managed object to its copy and to the shallowest
     * depth at which it was copied.
     */
    public static DomainRootRealm createDetachedCopy(DomainRootRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DomainRootRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DomainRootRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth already holds at least as much of the
            // graph, so it is returned as is. Example: cached at minDepth 1 and reached again at
            // depth 2 returns the cached copy. Cached at 3 and reached at 1, that same copy is
            // refilled from depth 1 and minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                @SuppressWarnings("unchecked")
                DomainRootRealm cachedRealmModel = (DomainRootRealm) cachedObject.object;
                return cachedRealmModel;
            }
            unmanagedObject = (DomainRootRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) unmanagedObject).realmSet$primaryKey(((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) realmObject).realmGet$primaryKey());
        // At the depth limit the links are not followed, and the copy's list is set to null rather
        // than to an empty list.
        if (currentDepth == maxDepth) {
            ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) unmanagedObject).realmSet$domains(null);
        } else {
            RealmList<DomainRealm> managedDomainsList = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) realmObject).realmGet$domains();
            RealmList<DomainRealm> unmanageddomainsList = new RealmList<DomainRealm>();
            ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) unmanagedObject).realmSet$domains(unmanageddomainsList);
            // Each domain is copied one level deeper. Example: with maxDepth 1, a root at depth 0
            // gets its domains copied at depth 1, where their own links are not followed.
            int nextDepth = currentDepth + 1;
            int size = managedDomainsList.size();
            for (int i = 0; i < size; i++) {
                DomainRealm item = com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy.createDetachedCopy(managedDomainsList.get(i), nextDepth, maxDepth, cache);
                unmanageddomainsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with newObject's values and returns the proxy that was passed in.
     * copyOrUpdate calls this with the proxy of the row that matched the primary key.
     */
    public static DomainRootRealm update(Realm realm, DomainRootRealmColumnInfo columnInfo, DomainRootRealm realmObject, DomainRootRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getSchema().getTable(DomainRootRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.primaryKeyColumn, ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) newObject).realmGet$primaryKey());

        RealmList<DomainRealm> domainsList = ((com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxyInterface) newObject).realmGet$domains();
        if (domainsList != null) {
            // Nested domains are resolved to managed objects with update forced to true, and all
            // of them are collected before the single list write below.
            RealmList<DomainRealm> domainsManagedCopy = new RealmList<DomainRealm>();
            for (int i = 0; i < domainsList.size(); i++) {
                DomainRealm domainsItem = domainsList.get(i);
                DomainRealm cachedomains = (DomainRealm) cache.get(domainsItem);
                if (cachedomains != null) {
                    domainsManagedCopy.add(cachedomains);
                } else {
                    domainsManagedCopy.add(com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRealmRealmProxy.DomainRealmColumnInfo) realm.getSchema().getColumnInfo(DomainRealm.class), domainsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.domainsColumn, domainsManagedCopy);
        } else {
            // When newObject's list is null, the column is handed to
            // GeneralUtils.putEmptyRealmList instead of receiving an object list.
            GeneralUtils.putEmptyRealmList(builder, columnInfo.domainsColumn);
        }

        // All values gathered in the builder are written in one step to the row that matches the
        // primary key added above.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // An invalid object is reported as fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DomainRootRealm = proxy[");
        stringBuilder.append("{primaryKey:");
        stringBuilder.append(realmGet$primaryKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{domains:");
        // Only the size of the domain list is printed. Example: DomainRootRealm =
        // proxy[{primaryKey:7},{domains:RealmList<DomainRealm>[3]}].
        stringBuilder.append("RealmList<DomainRealm>[").append(realmGet$domains().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the realm path, table name and object key, all of which equals also compares,
        // so equal proxies hash alike. equals additionally checks frozen state and version, which
        // can only make more pairs unequal.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its two halves. Example: key 4294967297
        // (high half 1, low half 1) gives 4294967296, which the int cast turns into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal, so an unmanaged DomainRootRealm never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxy aDomainRootRealm = (com_zensavo_dralalor_appconfig_local_model_realm_domain_DomainRootRealmRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aDomainRootRealm.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Two proxies of the same row are unequal when one realm is frozen and the other is not,
        // or when the two realms see different versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDomainRootRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Last, the object key must match within the same table, which identifies the same row.
        if (proxyState.getRow$realm().getObjectKey() != aDomainRootRealm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static final class ClassNameHelper {
    }
}
