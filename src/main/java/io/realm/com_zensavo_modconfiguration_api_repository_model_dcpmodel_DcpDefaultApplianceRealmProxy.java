/*
 * Maps DcpDefaultAppliance objects onto rows of a Realm table with two nullable string columns,
 * domain and applianceId, and one link column, capacity, that points to a DcpCapacity row. A proxy
 * instance reads and writes its row through ProxyState, using the column keys held in
 * DcpDefaultApplianceColumnInfo; createColumnInfo resolves those keys from the schema that
 * createExpectedObjectSchemaInfo declares. The static methods copy unmanaged objects into a Realm,
 * build detached unmanaged copies and create objects from JSON. Each of them hands the capacity
 * link to the matching DcpCapacity proxy method and passes along one identity cache, so a source
 * object met twice in one call is written once. Constructing a proxy depends on newProxyInstance
 * filling the thread's object context first and clearing it afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpCapacity;
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpDefaultAppliance;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides every field accessor so that reads and writes reach the backing row rather than the
 * inherited fields. A proxy's identity is its Realm path, table name and object key, as equals and
 * hashCode compute it.
 */
public class com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy extends DcpDefaultAppliance
    implements RealmObjectProxy, com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface {

    /**
     * Holds the column keys of the three persisted properties, so each accessor can reach its
     * column without a name lookup.
     */
    public static final class DcpDefaultApplianceColumnInfo extends ColumnInfo {
        /**
         * Column keys that createColumnInfo assigns from addColumnDetails; they stay at their
         * default value until then.
         */
        public long domainColumn;
        public long applianceIdColumn;
        public long capacityColumn;

        public DcpDefaultApplianceColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast to this class, so passing the ColumnInfo of another model
            // class throws ClassCastException.
            final DcpDefaultApplianceColumnInfo srcInfo = (DcpDefaultApplianceColumnInfo) src;
            final DcpDefaultApplianceColumnInfo dstInfo = (DcpDefaultApplianceColumnInfo) dst;
            dstInfo.domainColumn = srcInfo.domainColumn;
            dstInfo.applianceIdColumn = srcInfo.applianceIdColumn;
            dstInfo.capacityColumn = srcInfo.capacityColumn;
        }
    }

    public static final class ClassNameHelper {}

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them without a null check.
     */
    private DcpDefaultApplianceColumnInfo columnInfo;
    private ProxyState<DcpDefaultAppliance> proxyState;

    public com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy() {
        // Requires proxyState to be non-null at this point, which means realm$injectObjectContext
        // has already run with the context that newProxyInstance sets. After this call, setters
        // take the normal checked path instead of the construction path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early on a repeat call, so the realm and row captured on the first call are
        // never replaced.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that newProxyInstance fills just before constructing the
        // proxy; realm, row, column info, the default-value flag and the excluded fields all come
        // from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DcpDefaultApplianceColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<DcpDefaultAppliance>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$domain() {
        // checkIfValid runs before the row is touched, so a read from a closed Realm, or from the
        // wrong thread, fails instead of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.domainColumn);
    }

    @Override
    public void realmSet$domain(String value) {
        // Any setter call made before setConstructionFinished is dropped unless the context
        // allowed default values. newProxyInstance passes false, so wrapping an existing row never
        // overwrites its stored values during construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the row's table and object key, and skips
            // the Realm validity check that the later branch performs.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.domainColumn, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.domainColumn, row.getObjectKey(), value);
            }
        } else {
            // After construction the Realm is checked first; a null value clears the column
            // through setNull, because setString takes only a non-null string.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.domainColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.domainColumn, value);
            }
        }
    }

    @Override
    public String realmGet$applianceId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.applianceIdColumn);
    }

    @Override
    public void realmSet$applianceId(String value) {
        // Follows the same construction and null rules as realmSet$domain, applied to the
        // applianceId column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.applianceIdColumn, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.applianceIdColumn, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.applianceIdColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.applianceIdColumn, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public DcpCapacity realmGet$capacity() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null without a lookup. Otherwise Realm.get wraps the linked object
        // key in a DcpCapacity proxy, with default values off and no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.capacityColumn)) {
            return null;
        }
        return (DcpCapacity) proxyState.getRealm$realm().get(DcpCapacity.class, proxyState.getRow$realm().getLink(columnInfo.capacityColumn), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$capacity(DcpCapacity value) {
        final BaseRealm realm = proxyState.getRealm$realm();
        // The cast requires the owning Realm to be a Realm rather than another BaseRealm, because
        // copyToRealm is called on it below.
        final Realm realmAlias = (Realm) realm;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts capacity in the excluded fields when its JSON has
            // that key. Skipping the construction-time assignment here leaves the JSON value, set
            // later, as the one kept.
            if (proxyState.getExcludeFields$realm().contains("capacity")) {
                return;
            }
            // An unmanaged DcpCapacity is first copied into this Realm so that it has an object
            // key to link to; a managed one is linked as it is.
            if (value != null) {
                final boolean isManagedAndQueryable = RealmObject.isManaged(value);
                value = ((isManagedAndQueryable) ? value : realmAlias.copyToRealm(value));
            }
            final ProxyState<DcpDefaultAppliance> proxyState = this.proxyState;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.capacityColumn);
            } else {
                // The value is checked before its row's object key is read for the link.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.capacityColumn, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Outside construction the same link is set or cleared through the row itself, after
            // the Realm validity check.
            realm.checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.capacityColumn);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.capacityColumn, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public static com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not applied
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are off and no fields are excluded, so construction never writes into the
        // given row. The context is cleared once the proxy exists, so that a later construction on
        // this thread cannot pick up this realm and row.
        objectContext.set(realm, row,
                realm.getSchema().getColumnInfo(DcpDefaultAppliance.class), false, Collections.<String>emptyList());
        io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy obj = new io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static DcpDefaultAppliance copyOrUpdate(Realm realm, DcpDefaultApplianceColumnInfo columnInfo, DcpDefaultAppliance object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy whose Realm has the same path is returned as it is, while one from a Realm
        // on another thread is rejected. A frozen proxy skips both checks and is copied like an
        // unmanaged object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this object was already copied earlier in the same operation, for example
        // through another object's link, and that copy is returned instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DcpDefaultAppliance) cachedRealmObject;
        } else {
            // The update flag is only passed along to the DcpCapacity copy.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static DcpDefaultAppliance copy(Realm realm, DcpDefaultApplianceColumnInfo columnInfo, DcpDefaultAppliance newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checks the cache again, because copy can also be called directly without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpDefaultAppliance) cachedRealmObject;
        }

        final Table table = realm.getSchema().getTable(DcpDefaultAppliance.class);
        // The import flags go to the builder, which applies them when createNewObject writes the
        // scalar values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.domainColumn, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) newObject).realmGet$domain());
        builder.addString(columnInfo.applianceIdColumn, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) newObject).realmGet$applianceId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        DcpCapacity capacityObj = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) newObject).realmGet$capacity();
        // A cached DcpCapacity is reused; otherwise it is copied with the same cache. For example,
        // two appliances that share one DcpCapacity and are copied in one operation end up linking
        // to a single copied capacity row.
        if (capacityObj == null) {
            ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) realmObjectCopy).realmSet$capacity(null);
        } else {
            DcpCapacity cachecapacity = (DcpCapacity) cache.get(capacityObj);
            if (cachecapacity != null) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) realmObjectCopy).realmSet$capacity(cachecapacity);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) realmObjectCopy).realmSet$capacity(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy.DcpCapacityColumnInfo) realm.getSchema().getColumnInfo(DcpCapacity.class), capacityObj, update, cache, flags));
            }
        }
        // Returns the managed proxy, not the object passed in; later changes to the unmanaged
        // input do not reach the Realm.
        return realmObjectCopy;
    }

    public static long insert(Realm realm, DcpDefaultAppliance object, Map<RealmModel, Long> cache) {
        // A live proxy of the same Realm path already has a row, so its object key is returned and
        // nothing is written. Unlike copy, this path creates no proxy object and returns only the
        // key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(DcpDefaultAppliance.class);
        long tableNativePtr = table.getNativePtr();
        DcpDefaultApplianceColumnInfo columnInfo = (DcpDefaultApplianceColumnInfo) realm.getSchema().getColumnInfo(DcpDefaultAppliance.class);
        long objectKey = OsObject.createRow(table);
        // The key is cached before the link is resolved, so a DcpCapacity graph that leads back to
        // this object finds its key instead of inserting it again.
        cache.put(object, objectKey);
        String realmGet$domain = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) object).realmGet$domain();
        // A null string is not written at all, so the column keeps whatever value the new row
        // started with.
        if (realmGet$domain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainColumn, objectKey, realmGet$domain, false);
        }
        String realmGet$applianceId = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) object).realmGet$applianceId();
        if (realmGet$applianceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceIdColumn, objectKey, realmGet$applianceId, false);
        }

        DcpCapacity capacity = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) object).realmGet$capacity();
        if (capacity != null) {
            // Reuses the key of a capacity already inserted in this operation; otherwise the
            // DcpCapacity proxy inserts it and records its key in the same cache.
            Long capacityNativeLink = cache.get(capacity);
            if (capacityNativeLink == null) {
                capacityNativeLink = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy.insert(realm, capacity, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.capacityColumn, objectKey, capacityNativeLink, false);
        }
        return objectKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Looks up the table, its native pointer and the column info once for the whole iterator,
        // instead of once per object as the single-object insert does.
        Table table = realm.getSchema().getTable(DcpDefaultAppliance.class);
        long tableNativePtr = table.getNativePtr();
        DcpDefaultApplianceColumnInfo columnInfo = (DcpDefaultApplianceColumnInfo) realm.getSchema().getColumnInfo(DcpDefaultAppliance.class);
        DcpDefaultAppliance object = null;
        while (objects.hasNext()) {
            // Every element must be a DcpDefaultAppliance, otherwise the cast throws
            // ClassCastException.
            object = (DcpDefaultAppliance) objects.next();
            // Objects already in the cache are skipped, so duplicates in the iterator produce one
            // row. For example, the unmanaged sequence a, a, b creates two rows. The keys are left
            // in the cache, since this method returns nothing.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of the same Realm path is recorded under its existing
                        // key and gets no new row.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objectKey = OsObject.createRow(table);
                cache.put(object, objectKey);
                String realmGet$domain = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) object).realmGet$domain();
                if (realmGet$domain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.domainColumn, objectKey, realmGet$domain, false);
                }
                String realmGet$applianceId = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) object).realmGet$applianceId();
                if (realmGet$applianceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applianceIdColumn, objectKey, realmGet$applianceId, false);
                }

                DcpCapacity capacity = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) object).realmGet$capacity();
                if (capacity != null) {
                    Long capacityNativeLink = cache.get(capacity);
                    if (capacityNativeLink == null) {
                        capacityNativeLink = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy.insert(realm, capacity, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.capacityColumn, objectKey, capacityNativeLink, false);
                }
            }
        }
    }

    /**
     * Always creates a new row, as insert does. It differs in writing null explicitly for null
     * strings, clearing the link when capacity is null, and using insertOrUpdate for the
     * DcpCapacity.
     */
    public static long insertOrUpdate(Realm realm, DcpDefaultAppliance object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(DcpDefaultAppliance.class);
        long tableNativePtr = table.getNativePtr();
        DcpDefaultApplianceColumnInfo columnInfo = (DcpDefaultApplianceColumnInfo) realm.getSchema().getColumnInfo(DcpDefaultAppliance.class);
        long objectKey = OsObject.createRow(table);
        cache.put(object, objectKey);
        String realmGet$domain = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) object).realmGet$domain();
        if (realmGet$domain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainColumn, objectKey, realmGet$domain, false);
        } else {
            // The explicit null makes the column's stored value match the source field even when
            // that field is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.domainColumn, objectKey, false);
        }
        String realmGet$applianceId = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) object).realmGet$applianceId();
        if (realmGet$applianceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceIdColumn, objectKey, realmGet$applianceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.applianceIdColumn, objectKey, false);
        }

        DcpCapacity capacity = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) object).realmGet$capacity();
        if (capacity != null) {
            Long capacityNativeLink = cache.get(capacity);
            if (capacityNativeLink == null) {
                // Uses the DcpCapacity proxy's insertOrUpdate, so its fields follow the same
                // explicit-null rules.
                capacityNativeLink = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy.insertOrUpdate(realm, capacity, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.capacityColumn, objectKey, capacityNativeLink, false);
        } else {
            // Clears the link when the source has no capacity, instead of leaving the column
            // untouched as insert does.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.capacityColumn, objectKey);
        }
        return objectKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpDefaultAppliance.class);
        long tableNativePtr = table.getNativePtr();
        DcpDefaultApplianceColumnInfo columnInfo = (DcpDefaultApplianceColumnInfo) realm.getSchema().getColumnInfo(DcpDefaultAppliance.class);
        DcpDefaultAppliance object = null;
        while (objects.hasNext()) {
            object = (DcpDefaultAppliance) objects.next();
            // Applies the same skip rules as the bulk insert; the only difference is the explicit
            // null writes and link clearing below.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objectKey = OsObject.createRow(table);
                cache.put(object, objectKey);
                String realmGet$domain = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) object).realmGet$domain();
                if (realmGet$domain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.domainColumn, objectKey, realmGet$domain, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.domainColumn, objectKey, false);
                }
                String realmGet$applianceId = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) object).realmGet$applianceId();
                if (realmGet$applianceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applianceIdColumn, objectKey, realmGet$applianceId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.applianceIdColumn, objectKey, false);
                }

                DcpCapacity capacity = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) object).realmGet$capacity();
                if (capacity != null) {
                    Long capacityNativeLink = cache.get(capacity);
                    if (capacityNativeLink == null) {
                        capacityNativeLink = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy.insertOrUpdate(realm, capacity, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.capacityColumn, objectKey, capacityNativeLink, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.capacityColumn, objectKey);
                }
            }
        }
    }

    public static DcpDefaultAppliance createDetachedCopy(DcpDefaultAppliance realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth, which is how link depth is cut off. For example, with
        // maxDepth 0 the appliance is copied at depth 0, and the capacity call at depth 1 returns
        // null, leaving capacity null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpDefaultAppliance unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DcpDefaultAppliance();
            // The cache entry is stored before any field is read, so a cycle leading back to this
            // object returns the same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at this depth or shallower is reused as it is. One first
            // met deeper is refilled at this shallower depth, so its links can reach further. For
            // example, with maxDepth 2, an object first met at depth 2 has its capacity dropped;
            // met again at depth 1, it gets minDepth 1 and its capacity is copied at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (DcpDefaultAppliance) cachedObject.object;
            } else {
                unmanagedObject = (DcpDefaultAppliance) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of domain
        ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) unmanagedObject).realmSet$domain(((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) realmObject).realmGet$domain());

        // Deep copy of applianceId
        ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) unmanagedObject).realmSet$applianceId(((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) realmObject).realmGet$applianceId());

        // Deep copy of capacity
        ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) unmanagedObject).realmSet$capacity(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy.createDetachedCopy(((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) realmObject).realmGet$capacity(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static DcpDefaultAppliance createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Fills an unmanaged object from the stream and only copies it into the Realm at the end,
        // so fields missing from the JSON keep the model's own initial values.
        final DcpDefaultAppliance obj = new DcpDefaultAppliance();

        // The reader must be positioned at the start of a JSON object; any other token makes
        // beginObject throw.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("domain")) {
                // Android's JsonReader nextString also accepts a JSON number and returns its text,
                // so {"domain": 5} stores "5". An object or array value makes it throw.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) obj).realmSet$domain(reader.nextString());
                } else {
                    // A JSON null still has to be consumed with skipValue before the field is set
                    // to null, so the reader moves on to the next name.
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) obj).realmSet$domain(null);
                }

            } else if (name.equals("applianceId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) obj).realmSet$applianceId(reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) obj).realmSet$applianceId(null);
                }

            } else if (name.equals("capacity")) {
                // A non-null capacity value is parsed by the DcpCapacity proxy from the same
                // reader, which moves past the nested object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) obj).realmSet$capacity(null);
                } else {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) obj).realmSet$capacity(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy.createUsingJsonStream(realm, reader));
                }

            } else {
                // Unknown names have their whole value skipped, nested objects included, so extra
                // JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy produced by copyToRealm; the unmanaged object built here is not
        // itself managed.
        return realm.copyToRealm(obj);
    }

    public static DcpDefaultAppliance createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Excluding capacity when the JSON has that key keeps object creation from assigning it,
        // so only the value read from the JSON is written.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("capacity")) {
            excludeFields.add("capacity");
        }
        // The managed object is created before any field is read, so each setter below writes
        // straight to its row. A key missing from the JSON leaves that column as creation left it;
        // for example, {} sets nothing, while {"domain": null} stores null.
        DcpDefaultAppliance obj = realm.createObjectInternal(DcpDefaultAppliance.class, excludeFields);
        if (json.has("domain")) {
            if (json.isNull("domain")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) obj).realmSet$domain(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) obj).realmSet$domain((String) json.getString("domain"));
            }
        }
        if (json.has("applianceId")) {
            if (json.isNull("applianceId")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) obj).realmSet$applianceId(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) obj).realmSet$applianceId((String) json.getString("applianceId"));
            }
        }
        if (json.has("capacity")) {
            if (json.isNull("capacity")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) obj).realmSet$capacity(null);
            } else {
                // getJSONObject throws JSONException when capacity holds something other than a
                // JSON object; the update flag is used only for this nested call.
                DcpCapacity capacityObj = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("capacity"), update);
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxyInterface) obj).realmSet$capacity(capacityObj);
            }
        }
        return obj;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class name and three properties, matching the count passed to the builder:
        // two string properties and an OBJECT link to DcpCapacity. It is compared against the
        // schema stored in the Realm file.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DcpDefaultAppliance", 3);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.addPersistedProperty("", "domain", stringType, false, false, false);
        builder.addPersistedProperty("", "applianceId", stringType, false, false, false);
        builder.addPersistedLinkProperty("", "capacity", RealmFieldType.OBJECT, "DcpCapacity");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static String getSimpleClassName() {
        return "DcpDefaultAppliance";
    }

    public static DcpDefaultApplianceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // The capacity of 3 matches the three addColumnDetails calls. Each call looks up a column
        // key by property name in the schema passed in, and the accessors then use those keys.
        DcpDefaultApplianceColumnInfo columnInfo = new DcpDefaultApplianceColumnInfo(3, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DcpDefaultAppliance");
        columnInfo.domainColumn = columnInfo.addColumnDetails("domain", "domain", objectSchemaInfo);
        columnInfo.applianceIdColumn = columnInfo.addColumnDetails("applianceId", "applianceId", objectSchemaInfo);
        columnInfo.capacityColumn = columnInfo.addColumnDetails("capacity", "capacity", objectSchemaInfo);
        return columnInfo;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object deleted, or whose Realm was closed, prints "Invalid object" instead of reading
        // its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Prints a form such as DcpDefaultAppliance =
        // proxy[{domain:x},{applianceId:null},{capacity:DcpCapacity}]. A linked capacity shows
        // only its type name, not its fields.
        StringBuilder stringBuilder = new StringBuilder("DcpDefaultAppliance = proxy[");
        stringBuilder.append("{domain:");
        stringBuilder.append(realmGet$domain() != null ? realmGet$domain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applianceId:");
        stringBuilder.append(realmGet$applianceId() != null ? realmGet$applianceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{capacity:");
        stringBuilder.append(realmGet$capacity() != null ? "DcpCapacity" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Built only from path, table name and object key, not the Realm version, so two proxies
        // that equals accepts always hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its halves. For example, key 5 gives 5, and
        // key 4294967296, which is 2^32, gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class, so a plain unmanaged DcpDefaultAppliance never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy aDcpDefaultAppliance = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDcpDefaultAppliance.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A live proxy and a frozen proxy of the same row are unequal, and so are proxies of that
        // row taken at different Realm versions.
        if (proxyState.getRealm$realm().isFrozen() != aDcpDefaultAppliance.proxyState.getRealm$realm().isFrozen()) return false;
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aDcpDefaultAppliance.proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDcpDefaultAppliance.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path, frozen state, version and table all matching, equality comes down to both
        // proxies holding the same object key.
        return proxyState.getRow$realm().getObjectKey() == aDcpDefaultAppliance.proxyState.getRow$realm().getObjectKey();
    }
}
