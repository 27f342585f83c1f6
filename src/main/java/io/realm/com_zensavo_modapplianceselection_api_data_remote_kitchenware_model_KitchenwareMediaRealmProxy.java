package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareMedia;
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareMetadata;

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
 * Subclasses the model so that a managed object can stand wherever a KitchenwareMedia is expected,
 * while its accessors go to the database row held in proxyState instead of the inherited fields.
 */
public class com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy extends KitchenwareMedia
    implements RealmObjectProxy, com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface {

    /**
     * Holds the table column key for each of the seven persisted properties, so accessors can
     * address cells by key instead of looking names up on every access.
     */
    public static final class KitchenwareMediaColumnInfo extends ColumnInfo {
        /**
         * Each of these is filled by createColumnInfo from the table schema and then used by every
         * getter, setter and insert path; a key that is wrong or missing here would make reads and
         * writes hit the wrong column.
         */
        public long keyColumn;
        public long typeColumn;
        public long originalColumn;
        public long thumbnailColumn;
        public long creationDateColumn;
        public long isDisabledColumn;
        public long metadataColumn;

        /**
         * createColumnInfo passes 7, one per property declared in createExpectedObjectSchemaInfo,
         * and true for isMutable.
         */
        public KitchenwareMediaColumnInfo(int columnCount, boolean isMutable) {
            super(columnCount, isMutable);
        }

        /**
         * Copies all seven column keys from one info object to another; both arguments are cast to
         * this class, so passing a ColumnInfo of another model throws ClassCastException.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final KitchenwareMediaColumnInfo srcInfo = (KitchenwareMediaColumnInfo) src;
            final KitchenwareMediaColumnInfo dstInfo = (KitchenwareMediaColumnInfo) dst;
            dstInfo.keyColumn = srcInfo.keyColumn;
            dstInfo.typeColumn = srcInfo.typeColumn;
            dstInfo.originalColumn = srcInfo.originalColumn;
            dstInfo.thumbnailColumn = srcInfo.thumbnailColumn;
            dstInfo.creationDateColumn = srcInfo.creationDateColumn;
            dstInfo.isDisabledColumn = srcInfo.isDisabledColumn;
            dstInfo.metadataColumn = srcInfo.metadataColumn;
        }
    }

    /**
     * Passed as the first argument of every schema builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext; every accessor reads column keys from it, so it
     * must be set before any realmGet$ or realmSet$ call.
     */
    private KitchenwareMediaColumnInfo columnInfo;
    /**
     * Carries the owning realm, the row, the default-value flag and the exclude list; it is
     * assigned only in realm$injectObjectContext and stays null until then.
     */
    private ProxyState<KitchenwareMedia> proxyState;

    /**
     * Relies on proxyState already being set when this body runs; the only method shown that
     * assigns it is realm$injectObjectContext, which reads the context that newProxyInstance
     * prepares before calling this constructor.
     */
    public com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and exclude list from the current
     * thread's object context into a new ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes a second call a no-op, so the state captured from the first context is never
        // replaced by a later or already cleared context.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so this only sees values when it runs on the thread where
        // newProxyInstance or the object creation set them, and before they are cleared.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (KitchenwareMediaColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<KitchenwareMedia>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still open and valid, then reads the string cell; a null cell comes
     * back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keyColumn);
    }

    @Override
    public void realmSet$key(String value) {
        // While the object is still under construction (proxyState.isUnderConstruction()), writes go straight to the
        // table by object key; if proxyState.getAcceptDefaultValue$realm() is false the value is dropped, so defaults set
        // during construction never overwrite the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction the row is written through its table using the object key
                // instead of through the row accessor used on the normal path below.
                row.getTable().setNull(columnInfo.keyColumn, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.keyColumn, row.getObjectKey(), value);
            }
            return;
        }

        // The normal path for a finished object: it validates the realm first, so writing through
        // a closed or invalidated realm fails here before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.keyColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.keyColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColumn);
    }

    /**
     * Same two-path write as realmSet$key, applied to the type column.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColumn, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.typeColumn, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$original() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originalColumn);
    }

    /**
     * Same two-path write as realmSet$key, applied to the original column.
     */
    @Override
    public void realmSet$original(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originalColumn, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.originalColumn, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originalColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.originalColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$thumbnail() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thumbnailColumn);
    }

    /**
     * Same two-path write as realmSet$key, applied to the thumbnail column.
     */
    @Override
    public void realmSet$thumbnail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbnailColumn, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.thumbnailColumn, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbnailColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.thumbnailColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$creationDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.creationDateColumn);
    }

    /**
     * Same two-path write as realmSet$key, applied to the creationDate column.
     */
    @Override
    public void realmSet$creationDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.creationDateColumn, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.creationDateColumn, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.creationDateColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.creationDateColumn, value);
        }
    }

    /**
     * The column is a nullable boolean, so the result is a boxed Boolean with three states: null,
     * true or false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isDisabled() {
        proxyState.getRealm$realm().checkIfValid();
        // Checks for null first so that an unset cell comes back as null instead of the primitive
        // false that getBoolean would give.
        if (proxyState.getRow$realm().isNull(columnInfo.isDisabledColumn)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDisabledColumn);
    }

    /**
     * Follows the same construction and normal paths as the string setters, but writes with
     * setBoolean; a null value clears the cell.
     */
    @Override
    public void realmSet$isDisabled(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isDisabledColumn, row.getObjectKey());
            } else {
                row.getTable().setBoolean(columnInfo.isDisabledColumn, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isDisabledColumn);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isDisabledColumn, value);
        }
    }

    /**
     * Returns null when the link is empty; otherwise it builds a managed KitchenwareMetadata for
     * the linked object key in this same realm.
     */
    @Override
    @SuppressWarnings("cast")
    public KitchenwareMetadata realmGet$metadata() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.metadataColumn)) {
            return null;
        }
        // Passes false for accepting default values and an empty exclude list, so the linked
        // object is wrapped as it is stored, with no construction-time defaults applied.
        return (KitchenwareMetadata) proxyState.getRealm$realm().get(KitchenwareMetadata.class, proxyState.getRow$realm().getLink(columnInfo.metadataColumn), false, Collections.<String>emptyList());
    }

    /**
     * Unlike the scalar setters, this one may copy the value into the realm first and must check
     * that it belongs here before storing its object key as the link.
     */
    @Override
    public void realmSet$metadata(KitchenwareMetadata value) {
        final BaseRealm realm = proxyState.getRealm$realm();
        // The cast means this setter expects the proxy to belong to a Realm instance; copyToRealm
        // below is called on that type.
        final Realm realmSource = (Realm) realm;

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts metadata in this list when the JSON carries it,
            // so any value assigned during construction is dropped and the JSON value set
            // afterwards is the one stored.
            if (proxyState.getExcludeFields$realm().contains("metadata")) {
                return;
            }

            // A plain object is first copied into the realm, because the link stores the object
            // key of a managed row and a plain object has none.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realmSource.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value empties the link; the KitchenwareMetadata row it pointed to is not
                // removed by this call.
                row.nullifyLink(columnInfo.metadataColumn);
            } else {
                // Runs before the object key is read, so a value that fails the check is never
                // linked.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.metadataColumn, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        // On the normal path an unmanaged value is not copied as it is during construction; it
        // goes straight to checkValidObject below.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.metadataColumn);
            return;
        }
        proxyState.checkValidObject(value);
        // Stores only the target's object key, so the link follows the same row in the
        // KitchenwareMetadata table and not a snapshot of its values.
        proxyState.getRow$realm().setLink(columnInfo.metadataColumn, (((RealmObjectProxy) value).realmGet$proxyState()).getRow$realm().getObjectKey());
    }

    /**
     * Lets the static helpers and other proxies reach this object's realm and row through the
     * RealmObjectProxy interface.
     */
    @SuppressWarnings("unchecked")
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hands out the one schema object built at class load; callers get the same instance each
     * time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up the live schema for the KitchenwareMedia class and records the column key of each
     * property under its name.
     */
    public static KitchenwareMediaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("KitchenwareMedia");
        // The count 7 matches the seven addColumnDetails calls below and the seven properties
        // declared in createExpectedObjectSchemaInfo; adding a property means changing all three
        // places together.
        final KitchenwareMediaColumnInfo columnInfo = new KitchenwareMediaColumnInfo(7, true);
        // The same name is passed twice, as the Java field name and as the stored column name, so
        // the two match for every property here.
        columnInfo.keyColumn = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
        columnInfo.typeColumn = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
        columnInfo.originalColumn = columnInfo.addColumnDetails("original", "original", objectSchemaInfo);
        columnInfo.thumbnailColumn = columnInfo.addColumnDetails("thumbnail", "thumbnail", objectSchemaInfo);
        columnInfo.creationDateColumn = columnInfo.addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
        columnInfo.isDisabledColumn = columnInfo.addColumnDetails("isDisabled", "isDisabled", objectSchemaInfo);
        columnInfo.metadataColumn = columnInfo.addColumnDetails("metadata", "metadata", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the model name used as the table and schema class name elsewhere in this class, such
     * as in createColumnInfo and createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "KitchenwareMedia";
    }

    /**
     * Wraps an existing row in a new proxy; it does not create a row, so callers such as copy must
     * create the row first.
     */
    public static com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The context is set before construction so that realm$injectObjectContext picks it up
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes false for accepting default values and an empty exclude list, so the new proxy
        // starts from the row's stored values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(KitchenwareMedia.class), false, Collections.<String>emptyList());
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy obj = new com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy();
        // Cleared right after construction so a later construction on this thread cannot pick up
        // this realm and row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already a live proxy of a realm at the same path,
     * returns a cached copy when one exists, and otherwise makes a full copy.
     */
    @SuppressWarnings("cast")
    public static KitchenwareMedia copyOrUpdate(Realm realm, KitchenwareMediaColumnInfo columnInfo, KitchenwareMedia object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block, so even a frozen object from this same realm is copied
        // again instead of being returned as is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Refuses a proxy owned by a realm on another thread; the check is made before the
                // path comparison, so this also throws when the path matches.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Realms are matched by file path, so a proxy from a different Realm instance that
                // opened the same file on this thread is returned unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        io.realm.BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for this whole call, so an object
        // reached twice, for example through the metadata link, is copied once.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (KitchenwareMedia) realmObject;
        }

        // copy repeats the cache lookup, so it can also be called directly without going through
        // this method.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all scalar fields in one builder step, creates the row, wraps it in a proxy, and only
     * then resolves the metadata link.
     */
    public static KitchenwareMedia copy(Realm realm, KitchenwareMediaColumnInfo columnInfo, KitchenwareMedia newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A hit returns the copy made earlier in the same call; this is what ends the recursion
        // when linked objects refer back to each other.
        Object realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (KitchenwareMedia) realmObject;
        }

        KitchenwareMedia realmObjectSource = newObject;
        Table table = realm.getSchema().getTable(KitchenwareMedia.class);
        // The import flags given by the caller are handed to the builder that creates the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.keyColumn, ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) realmObjectSource).realmGet$key());
        builder.addString(columnInfo.typeColumn, ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) realmObjectSource).realmGet$type());
        builder.addString(columnInfo.originalColumn, ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) realmObjectSource).realmGet$original());
        builder.addString(columnInfo.thumbnailColumn, ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) realmObjectSource).realmGet$thumbnail());
        builder.addString(columnInfo.creationDateColumn, ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) realmObjectSource).realmGet$creationDate());
        // The six scalar fields go in before the row exists; the link cannot, because the linked
        // object may not have a row yet.
        builder.addBoolean(columnInfo.isDisabledColumn, ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) realmObjectSource).realmGet$isDisabled());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance only wraps the row that createNewObject just made; it does not add
        // another row.
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // The metadata is read from the source object, which may be a plain object or a proxy from
        // another realm.
        KitchenwareMetadata metadataObj = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) realmObjectSource).realmGet$metadata();
        if (metadataObj == null) {
            ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) realmObjectCopy).realmSet$metadata(null);
        } else {
            // Reuses a managed copy already made earlier in this call, so two media objects that
            // share one metadata object end up linked to one row.
            KitchenwareMetadata cachemetadata = (KitchenwareMetadata) cache.get(metadataObj);
            if (cachemetadata != null) {
                ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) realmObjectCopy).realmSet$metadata(cachemetadata);
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) realmObjectCopy).realmSet$metadata(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy.KitchenwareMetadataColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMetadata.class), metadataObj, update, cache, flags));
            }
        }

        // The result is the managed proxy and not the source; later changes to the source object
        // do not reach the database.
        return realmObjectCopy;
    }

    /**
     * Writes the object into a new row and returns its object key; unlike copy, it builds no
     * proxy, so the caller gets only the key.
     */
    public static long insert(Realm realm, KitchenwareMedia object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm at the same path, and not frozen, is not inserted
        // again; its existing key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy rowCache = (RealmObjectProxy) object;
            if (rowCache.realmGet$proxyState().getRealm$realm() != null && rowCache.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return rowCache.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(KitchenwareMedia.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareMediaColumnInfo columnInfo = (KitchenwareMediaColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMedia.class);
        // No primary key is declared for this class, so each object that gets past the check above
        // gets a new row.
        long rowIndex = OsObject.createRow(table);
        // The key is cached before the link is followed, so a path that comes back to this object
        // through metadata finds the key instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$key = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$key();
        // Null fields are simply left unwritten in the new row here; insertOrUpdate instead writes
        // an explicit null.
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
        }
        String realmGet$type = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
        }
        String realmGet$original = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$original();
        if (realmGet$original != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalColumn, rowIndex, realmGet$original, false);
        }
        String realmGet$thumbnail = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailColumn, rowIndex, realmGet$thumbnail, false);
        }
        String realmGet$creationDate = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creationDateColumn, rowIndex, realmGet$creationDate, false);
        }
        Boolean realmGet$isDisabled = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$isDisabled();
        if (realmGet$isDisabled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDisabledColumn, rowIndex, realmGet$isDisabled, false);
        }

        // If metadata is null nothing is written, so the link stays as the new row has it.
        KitchenwareMetadata metadata = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$metadata();
        if (metadata != null) {
            // Example: when two media objects share one metadata object, the first insert stores
            // its key in the cache and the second finds it here and links to the same row.
            Long cachemetadata = cache.get(metadata);
            if (cachemetadata == null) {
                cachemetadata = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy.insert(realm, metadata, cache);
            }
            // The metadata row always exists by this point, either from the cache or from the
            // insert call just above.
            Table.nativeSetLink(tableNativePtr, columnInfo.metadataColumn, rowIndex, cachemetadata, false);
        }
        // The row's object key, the same value placed in the cache for this object.
        return rowIndex;
    }

    /**
     * The batch form of insert: the table, its native pointer and the column info are looked up
     * once for all objects, and no keys are returned, only recorded in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(KitchenwareMedia.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareMediaColumnInfo columnInfo = (KitchenwareMediaColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMedia.class);
        KitchenwareMedia object = null;
        while (objects.hasNext()) {
            object = (KitchenwareMedia) objects.next();
            // Skips objects already written in this batch, including ones reached earlier as
            // someone else's metadata, so duplicates in the iterator add no second row.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object from a realm at the same path gets its existing key recorded, so
            // later links in the batch can point to it.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy rowCache = (RealmObjectProxy) object;
                if (rowCache.realmGet$proxyState().getRealm$realm() != null && rowCache.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, rowCache.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here the steps match the single-object insert above, run inside the loop.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$key = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
            }
            String realmGet$type = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
            }
            String realmGet$original = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$original();
            if (realmGet$original != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originalColumn, rowIndex, realmGet$original, false);
            }
            String realmGet$thumbnail = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$thumbnail();
            if (realmGet$thumbnail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbnailColumn, rowIndex, realmGet$thumbnail, false);
            }
            String realmGet$creationDate = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$creationDate();
            if (realmGet$creationDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creationDateColumn, rowIndex, realmGet$creationDate, false);
            }
            Boolean realmGet$isDisabled = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$isDisabled();
            if (realmGet$isDisabled != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDisabledColumn, rowIndex, realmGet$isDisabled, false);
            }

            KitchenwareMetadata metadata = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$metadata();
            if (metadata != null) {
                Long cachemetadata = cache.get(metadata);
                if (cachemetadata == null) {
                    cachemetadata = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy.insert(realm, metadata, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.metadataColumn, rowIndex, cachemetadata, false);
            }
        }
    }

    /**
     * No primary key is declared for this class, so there is no existing row to match; each object
     * that gets past the managed check gets a new row, just as with insert.
     */
    public static long insertOrUpdate(Realm realm, KitchenwareMedia object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy rowCache = (RealmObjectProxy) object;
            if(rowCache.realmGet$proxyState().getRealm$realm() != null && rowCache.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return rowCache.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(KitchenwareMedia.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareMediaColumnInfo columnInfo = (KitchenwareMediaColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMedia.class);
        // Created and cached before any field is written, for the same cycle reason as in insert.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$key = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
        } else {
            // Unlike insert, a null field is written as an explicit null here instead of being
            // skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.keyColumn, rowIndex, false);
        }
        String realmGet$type = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColumn, rowIndex, false);
        }
        String realmGet$original = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$original();
        if (realmGet$original != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalColumn, rowIndex, realmGet$original, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalColumn, rowIndex, false);
        }
        String realmGet$thumbnail = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailColumn, rowIndex, realmGet$thumbnail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColumn, rowIndex, false);
        }
        String realmGet$creationDate = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creationDateColumn, rowIndex, realmGet$creationDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColumn, rowIndex, false);
        }
        Boolean realmGet$isDisabled = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$isDisabled();
        if (realmGet$isDisabled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDisabledColumn, rowIndex, realmGet$isDisabled, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isDisabledColumn, rowIndex, false);
        }

        // Linked metadata is handed to the metadata proxy's insertOrUpdate instead of its insert,
        // so the whole object graph goes through the same mode.
        KitchenwareMetadata metadata = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$metadata();
        if (metadata != null) {
            Long cachemetadata = cache.get(metadata);
            if (cachemetadata == null) {
                cachemetadata = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy.insertOrUpdate(realm, metadata, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.metadataColumn, rowIndex, cachemetadata, false);
        } else {
            // A null metadata explicitly empties the link rather than leaving it as it is.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.metadataColumn, rowIndex);
        }
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate; it skips duplicates and managed objects exactly as the
     * batch insert does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(KitchenwareMedia.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareMediaColumnInfo columnInfo = (KitchenwareMediaColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMedia.class);
        KitchenwareMedia object = null;
        while (objects.hasNext()) {
            object = (KitchenwareMedia) objects.next();
            // An object seen earlier in this batch is not written again, even if it appears again
            // in the iterator.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy rowCache = (RealmObjectProxy) object;
                if (rowCache.realmGet$proxyState().getRealm$realm() != null && rowCache.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, rowCache.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$key = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.keyColumn, rowIndex, false);
            }
            String realmGet$type = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColumn, rowIndex, false);
            }
            String realmGet$original = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$original();
            if (realmGet$original != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originalColumn, rowIndex, realmGet$original, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.originalColumn, rowIndex, false);
            }
            String realmGet$thumbnail = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$thumbnail();
            if (realmGet$thumbnail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbnailColumn, rowIndex, realmGet$thumbnail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColumn, rowIndex, false);
            }
            String realmGet$creationDate = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$creationDate();
            if (realmGet$creationDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creationDateColumn, rowIndex, realmGet$creationDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColumn, rowIndex, false);
            }
            Boolean realmGet$isDisabled = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$isDisabled();
            if (realmGet$isDisabled != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDisabledColumn, rowIndex, realmGet$isDisabled, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isDisabledColumn, rowIndex, false);
            }

            KitchenwareMetadata metadata = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) object).realmGet$metadata();
            if (metadata != null) {
                Long cachemetadata = cache.get(metadata);
                if (cachemetadata == null) {
                    cachemetadata = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy.insertOrUpdate(realm, metadata, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.metadataColumn, rowIndex, cachemetadata, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.metadataColumn, rowIndex);
            }
        }
    }

    /**
     * Builds a plain, unmanaged copy that holds values read from the managed object, following
     * links only down to maxDepth levels.
     */
    public static KitchenwareMedia createDetachedCopy(KitchenwareMedia realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the media object at depth 0 is copied, but its metadata would
        // be at depth 1, which is more than 0, so the nested call returns null and the copy has no
        // metadata.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        KitchenwareMedia unmanagedObject;
        // The cache records each unmanaged copy with the smallest depth at which it was reached,
        // so objects shared through links are copied once.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new KitchenwareMedia();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy reached again at the same or a greater depth is returned as is,
            // because it was already filled at least this deeply.
            if (currentDepth >= cachedObject.minDepth) {
                return (KitchenwareMedia) cachedObject.object;
            }
            unmanagedObject = (KitchenwareMedia) cachedObject.object;
            // Reached now at a smaller depth than before, so the existing copy is filled again
            // below; with more depth budget left, links the earlier pass cut off may now be
            // copied.
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) unmanagedObject).realmSet$key(((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) realmObject).realmGet$key());
        ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) unmanagedObject).realmSet$type(((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) realmObject).realmGet$type());
        ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) unmanagedObject).realmSet$original(((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) realmObject).realmGet$original());
        ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) unmanagedObject).realmSet$thumbnail(((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) realmObject).realmGet$thumbnail());
        ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) unmanagedObject).realmSet$creationDate(((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) realmObject).realmGet$creationDate());
        ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) unmanagedObject).realmSet$isDisabled(((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) realmObject).realmGet$isDisabled());

        // Deep copy of metadata
        ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) unmanagedObject).realmSet$metadata(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy.createDetachedCopy(((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface) realmObject).realmGet$metadata(), currentDepth + 1, maxDepth, cache));

        // The same unmanaged instance that was placed in the cache, so other links to this object
        // share it.
        return unmanagedObject;
    }

    /**
     * Creates a new managed object at once and copies only the keys that are present in the JSON;
     * absent keys leave the new object's values alone, while an explicit JSON null writes a null.
     */
    @SuppressWarnings("cast")
    public static KitchenwareMedia createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds at most one entry, metadata, which is handed to createObjectInternal so the
        // construction-time metadata write is dropped.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("metadata")) {
            excludeFields.add("metadata");
        }
        // The object is already managed when this returns, so each setter below writes straight
        // into the row; a failing JSON read leaves a partly filled row behind.
        KitchenwareMedia obj = realm.createObjectInternal(KitchenwareMedia.class, excludeFields);

        if (json.has("key")) {
            // isNull is checked before getString, so a JSON null stores null.
            if (json.isNull("key")) {
                (obj).realmSet$key(null);
            } else {
                (obj).realmSet$key((String) json.getString("key"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                (obj).realmSet$type(null);
            } else {
                (obj).realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("original")) {
            if (json.isNull("original")) {
                (obj).realmSet$original(null);
            } else {
                (obj).realmSet$original((String) json.getString("original"));
            }
        }
        if (json.has("thumbnail")) {
            if (json.isNull("thumbnail")) {
                (obj).realmSet$thumbnail(null);
            } else {
                (obj).realmSet$thumbnail((String) json.getString("thumbnail"));
            }
        }
        if (json.has("creationDate")) {
            if (json.isNull("creationDate")) {
                (obj).realmSet$creationDate(null);
            } else {
                (obj).realmSet$creationDate((String) json.getString("creationDate"));
            }
        }
        // getBoolean is used for the non-null case, so a value that is not a boolean raises a
        // JSONException.
        if (json.has("isDisabled")) {
            if (json.isNull("isDisabled")) {
                (obj).realmSet$isDisabled(null);
            } else {
                (obj).realmSet$isDisabled((boolean) json.getBoolean("isDisabled"));
            }
        }
        if (json.has("metadata")) {
            if (json.isNull("metadata")) {
                (obj).realmSet$metadata(null);
            } else {
                // The nested JSON object becomes a managed KitchenwareMetadata through that
                // proxy's JSON method, and the update flag is passed on to it.
                KitchenwareMetadata metadataObj = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("metadata"), update);
                (obj).realmSet$metadata(metadataObj);
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject path, this fills a plain object from the token stream and writes it to
     * the realm only after the whole JSON object has been read.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static KitchenwareMedia createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain model object: the setters below just set its fields, nothing touches the
        // database until copyToRealm.
        final KitchenwareMedia obj = new KitchenwareMedia();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                // Peeks before reading, because nextString on a NULL token would throw; a null is
                // consumed with skipValue and stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    (obj).realmSet$key((String) reader.nextString());
                } else {
                    // Consumes the NULL token so the reader moves on to the next name.
                    reader.skipValue();
                    (obj).realmSet$key(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    (obj).realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    (obj).realmSet$type(null);
                }
            } else if (name.equals("original")) {
                if (reader.peek() != JsonToken.NULL) {
                    (obj).realmSet$original((String) reader.nextString());
                } else {
                    reader.skipValue();
                    (obj).realmSet$original(null);
                }
            } else if (name.equals("thumbnail")) {
                if (reader.peek() != JsonToken.NULL) {
                    (obj).realmSet$thumbnail((String) reader.nextString());
                } else {
                    reader.skipValue();
                    (obj).realmSet$thumbnail(null);
                }
            } else if (name.equals("creationDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    (obj).realmSet$creationDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    (obj).realmSet$creationDate(null);
                }
            } else if (name.equals("isDisabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    (obj).realmSet$isDisabled((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    (obj).realmSet$isDisabled(null);
                }
            } else if (name.equals("metadata")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    (obj).realmSet$metadata(null);
                } else {
                    // The nested object is read by the metadata proxy's stream method, which
                    // consumes that whole sub-object from the same reader.
                    KitchenwareMetadata metadataObj = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMetadataRealmProxy.createUsingJsonStream(realm, reader);
                    (obj).realmSet$metadata(metadataObj);
                }
            } else {
                // Unknown names are skipped along with their whole value, so extra JSON fields are
                // ignored instead of failing the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the plain object, with its metadata, into managed rows and returns the
        // managed proxy.
        return (KitchenwareMedia) realm.copyToRealm(obj);
    }

    /**
     * Declares the schema this class expects: the class name, seven properties, and for each its
     * type and flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 7 is the property count and must match the number of add calls below and the count
        // given in createColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "KitchenwareMedia", 7);
        // In the Realm builder the three booleans are primary key, indexed and required; all false
        // here means no primary key, no index, and a nullable column.
        builder.addPersistedProperty(NO_ALIAS, "key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "original", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "thumbnail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "creationDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "isDisabled", RealmFieldType.BOOLEAN, false, false, false);
        // A single object link to the KitchenwareMetadata class; an object link is nullable, which
        // matches the null handling in realmGet$metadata.
        builder.addPersistedLinkProperty(NO_ALIAS, "metadata", RealmFieldType.OBJECT, "KitchenwareMetadata");
        return builder.build();
    }

    /**
     * Lists each field as {name:value} inside proxy[...], printing "null" for empty values.
     */
    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // Checked first, because every getter below calls checkIfValid, which would fail on a
        // deleted object or a closed realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("KitchenwareMedia = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("},");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("},");
        stringBuilder.append("{original:");
        stringBuilder.append(realmGet$original() != null ? realmGet$original() : "null");
        stringBuilder.append("},");
        stringBuilder.append("{thumbnail:");
        stringBuilder.append(realmGet$thumbnail() != null ? realmGet$thumbnail() : "null");
        stringBuilder.append("},");
        stringBuilder.append("{creationDate:");
        stringBuilder.append(realmGet$creationDate() != null ? realmGet$creationDate() : "null");
        stringBuilder.append("},");
        stringBuilder.append("{isDisabled:");
        stringBuilder.append(realmGet$isDisabled() != null ? realmGet$isDisabled() : "null");
        stringBuilder.append("},");
        stringBuilder.append("{metadata:");
        // Prints only the linked class name, not the linked object's values, which also keeps the
        // output short when links form a cycle.
        stringBuilder.append(realmGet$metadata() != null ? "KitchenwareMetadata" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, table name and object key, so two proxies for the same row give the
     * same hash, matching equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int; example: key 5 gives 5, while key 4294967297 (2^32 +
        // 1) gives (int)(4294967297 ^ 1) = (int)4294967296 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point to the same row of the same table, in realms at
     * the same path, with the same frozen state and the same version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so a plain KitchenwareMedia is never equal to a proxy,
        // even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy aKitchenwareMedia = (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy)o;

        BaseRealm otherRealm = aKitchenwareMedia.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmName = otherRealm.getPath();
        String thisRealmName = thisRealm.getPath();
        if (otherRealmName != null ? !otherRealmName.equals(thisRealmName) : thisRealmName != null) return false;
        // A frozen proxy and a live proxy of the same row are not equal.
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // The version IDs must match as well, so frozen proxies taken at different versions of the
        // same row are not equal.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aKitchenwareMedia.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final test is the object key, the same value that hashCode mixes in.
        return proxyState.getRow$realm().getObjectKey() == aKitchenwareMedia.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * An empty nested class with no members and no use anywhere in this class.
     */
    public static final class ClassNameHelper {}
}
