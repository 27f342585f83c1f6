/*
 * Backs each managed ApplianceMedias object with one row of the "ApplianceMedias" table, which has
 * three nullable string columns (id, thumbs, resourceUri) and one required boolean column
 * (isCoverMedia). The getters and setters read and write that row through the column keys held in
 * ApplianceMediasColumnInfo, and every access first checks the owning Realm. The static helpers
 * build the expected schema and column keys, create objects from a JSONObject or a JsonReader,
 * copy unmanaged objects into a Realm, bulk-insert rows through native setters, and make detached
 * copies. newProxyInstance fills the per-thread object context before constructing a proxy, and
 * realm$injectObjectContext reads that context to set the row and column info.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceMedias;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of ApplianceMedias. Its accessors ignore the parent's fields and go to the
 * database row held in proxyState.
 */
@SuppressWarnings("all")
public class com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy extends ApplianceMedias
    implements RealmObjectProxy, com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface {

    /**
     * Holds the column key of each of the four properties in the table's current schema.
     * createColumnInfo fills these keys, and every accessor and insert method reads them.
     */
    public static final class ApplianceMediasColumnInfo extends ColumnInfo {
        /**
         * These are column keys, not positions. They are valid only for the schema the instance
         * was built from.
         */
        public long idIndex;
        public long thumbsIndex;
        public long isCoverMediaIndex;
        public long resourceUriIndex;

        /**
         * The callers in this file pass a capacity of 4, one slot per persisted property.
         */
        public ApplianceMediasColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final ApplianceMediasColumnInfo srcInfo = (ApplianceMediasColumnInfo) src;
            final ApplianceMediasColumnInfo dstInfo = (ApplianceMediasColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.thumbsIndex = srcInfo.thumbsIndex;
            dstInfo.isCoverMediaIndex = srcInfo.isCoverMediaIndex;
            dstInfo.resourceUriIndex = srcInfo.resourceUriIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is loaded, and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both instance fields are set only by realm$injectObjectContext and stay null until it runs.
     */
    private ApplianceMediasColumnInfo columnInfo;
    private ProxyState<ApplianceMedias> proxyState;

    /**
     * proxyState must already be set when this body runs, or this line throws
     * NullPointerException. After it runs, isUnderConstruction turns false and the setters write
     * through the row instead of the table.
     */
    public com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once the state is set, so a second call cannot swap the row or Realm of a
        // proxy that already exists.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread and is valid only between objectContext.set(...) and
        // objectContext.clear() in newProxyInstance.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context must have been filled with this class's column info, or the cast fails.
        this.columnInfo = (ApplianceMediasColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<ApplianceMedias>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance passes false here. Setter calls made on such a proxy while it is still
        // being built are therefore ignored, and field defaults cannot overwrite values already
        // stored in the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Checks the owning Realm before every read, so each access to a proxy goes through the
        // same checks.
        proxyState.getRealm$realm().checkIfValid();
        // Reads by column key. A null column comes back as a Java null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // This branch is taken while the object is still being built. If proxyState.getAcceptDefaultValue$realm() is false the
        // write is dropped without an error. Otherwise it writes straight to the table by object
        // key.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Row and Table calls below work on the row taken from the context. They address
            // the cell by column key and object key.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.idIndex, row.getObjectKey(), value);
            }
        } else {
            // After construction, every write checks the Realm first. A null value is stored as a
            // null cell, which the schema allows for this column.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.idIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.idIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$thumbs() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thumbsIndex);
    }

    /**
     * Follows the same two paths as realmSet$id. It writes the thumbs column.
     */
    @Override
    public void realmSet$thumbs(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbsIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.thumbsIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.thumbsIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.thumbsIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isCoverMedia() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is required, so there is no null case. The value is read as a primitive
        // boolean.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCoverMediaIndex);
    }

    @Override
    public void realmSet$isCoverMedia(boolean value) {
        // The parameter is a primitive, so unlike the string setters this one has no null branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCoverMediaIndex, row.getObjectKey(), value);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isCoverMediaIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$resourceUri() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.resourceUriIndex);
    }

    /**
     * Follows the same two paths as realmSet$id. It writes the resourceUri column.
     */
    @Override
    public void realmSet$resourceUri(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resourceUriIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.resourceUriIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.resourceUriIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.resourceUriIndex, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 4 properties under the name from getSimpleClassName. The next four calls must
        // match that count and the field set used everywhere else in this file.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", getSimpleClassName(), 4);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "thumbs", RealmFieldType.STRING, false, false, false);
        // Only this property has the last flag set to true. This matches the code that rejects a
        // JSON null for isCoverMedia, while the three string properties accept null.
        builder.addPersistedProperty("", "isCoverMedia", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "resourceUri", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * The ApplianceMedias information.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up the stored schema for "ApplianceMedias" and records each property's column key.
     * That literal must match ClassNameHelper.INTERNAL_CLASS_NAME, or the lookup finds a different
     * class.
     */
    public static ApplianceMediasColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        ApplianceMediasColumnInfo columnInfo = new ApplianceMediasColumnInfo(4, true);
        OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("ApplianceMedias");
        columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.thumbsIndex = columnInfo.addColumnDetails("thumbs", "thumbs", objectSchemaInfo);
        columnInfo.isCoverMediaIndex = columnInfo.addColumnDetails("isCoverMedia", "isCoverMedia", objectSchemaInfo);
        columnInfo.resourceUriIndex = columnInfo.addColumnDetails("resourceUri", "resourceUri", objectSchemaInfo);
        return columnInfo;
    }

    @SuppressWarnings("cast")
    public static ApplianceMedias createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        ApplianceMedias obj = (ApplianceMedias) realm.createObjectInternal(ApplianceMedias.class, excludeFields);
        final com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface objProxy = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) objProxy).realmSet$id(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) objProxy).realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("thumbs")) {
            if (json.isNull("thumbs")) {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) objProxy).realmSet$thumbs(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) objProxy).realmSet$thumbs((String) json.getString("thumbs"));
            }
        }
        if (json.has("isCoverMedia")) {
            if (json.isNull("isCoverMedia")) {
                // Throws instead of writing false, because the column is required. Because the
                // object was created above before this check, it already exists when the exception
                // is thrown.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCoverMedia' to null.");
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) objProxy).realmSet$isCoverMedia((boolean) json.getBoolean("isCoverMedia"));
            }
        }
        if (json.has("resourceUri")) {
            if (json.isNull("resourceUri")) {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) objProxy).realmSet$resourceUri(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) objProxy).realmSet$resourceUri((String) json.getString("resourceUri"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ApplianceMedias createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        ApplianceMedias obj = new ApplianceMedias();
        final com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface objProxy = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed before moving on, or the next nextName call
                    // would find a value instead of a name.
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) objProxy).realmSet$id(null);
                } else {
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) objProxy).realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("thumbs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) objProxy).realmSet$thumbs(null);
                } else {
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) objProxy).realmSet$thumbs((String) reader.nextString());
                }
            } else if (name.equals("isCoverMedia")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Throws the exception returned by GeneralUtils.skipAndCreateError, so a null
                    // isCoverMedia stops parsing and no object is copied into the Realm.
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'isCoverMedia' to null.");
                } else {
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) objProxy).realmSet$isCoverMedia((boolean) reader.nextBoolean());
                }
            } else if (name.equals("resourceUri")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) objProxy).realmSet$resourceUri(null);
                } else {
                    ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) objProxy).realmSet$resourceUri((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects
                // included, so parsing continues at the next key.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy made by copyToRealm, not the unmanaged obj filled above.
        return (ApplianceMedias) realm.copyToRealm(obj);
    }

    /**
     * Makes a proxy for an existing row. The context set on this thread is read while the
     * constructor runs. It is cleared right after, so a later construction on the same thread
     * cannot pick up this row.
     */
    public static com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ApplianceMedias.class), false, Collections.EMPTY_LIST);
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy proxyObject = new com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * An object already managed by a Realm at the same path is returned as is. If it is managed on
     * another thread, this throws. Frozen objects and objects from a Realm with a different path
     * are copied. For example, a live object from a second file opened on this thread becomes a
     * new row here.
     */
    public static ApplianceMedias copyOrUpdate(Realm realm, ApplianceMediasColumnInfo columnInfo, ApplianceMedias object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies within one copy pass, so an object met
        // twice maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApplianceMedias) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Gathers all four values in an OsObjectBuilder and creates the row in one call, then wraps
     * that row with newProxyInstance.
     */
    public static ApplianceMedias copy(Realm realm, ApplianceMediasColumnInfo columnInfo, ApplianceMedias newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApplianceMedias) cachedRealmObject;
        }

        final Table table = realm.getSchema().getTable(ApplianceMedias.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.thumbsIndex, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) newObject).realmGet$thumbs());
        builder.addBoolean(columnInfo.isCoverMediaIndex, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) newObject).realmGet$isCoverMedia());
        builder.addString(columnInfo.resourceUriIndex, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) newObject).realmGet$resourceUri());

        // Create the underlying object and cache it
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caches the copy under the source object, so a later copy or copyOrUpdate call in the
        // same pass returns this copy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns the existing object key when the object is already managed in this Realm. Otherwise
     * it creates a new row and returns that row's key.
     */
    public static long insert(Realm realm, ApplianceMedias object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(ApplianceMedias.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceMediasColumnInfo columnInfo = (ApplianceMediasColumnInfo) realm.getSchema().getColumnInfo(ApplianceMedias.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the fields are written, so the cache already holds the object
        // while its row is being filled.
        cache.put(object, objKey);
        String realmGet$id = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) object).realmGet$id();
        // Null strings are skipped, not written, so the new row keeps its column default.
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
        }
        String realmGet$thumbs = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) object).realmGet$thumbs();
        if (realmGet$thumbs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbsIndex, objKey, realmGet$thumbs, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCoverMediaIndex, objKey, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) object).realmGet$isCoverMedia(), false);
        String realmGet$resourceUri = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) object).realmGet$resourceUri();
        if (realmGet$resourceUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, objKey, realmGet$resourceUri, false);
        }
        return objKey;
    }

    /**
     * The cache is shared across the whole iteration. An object that appears twice is inserted
     * only once, and managed objects record their existing key without a new row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(ApplianceMedias.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceMediasColumnInfo columnInfo = (ApplianceMediasColumnInfo) realm.getSchema().getColumnInfo(ApplianceMedias.class);
        ApplianceMedias object = null;
        while (objects.hasNext()) {
            object = (ApplianceMedias) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$id = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
                }
                String realmGet$thumbs = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) object).realmGet$thumbs();
                if (realmGet$thumbs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbsIndex, objKey, realmGet$thumbs, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCoverMediaIndex, objKey, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) object).realmGet$isCoverMedia(), false);
                String realmGet$resourceUri = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) object).realmGet$resourceUri();
                if (realmGet$resourceUri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, objKey, realmGet$resourceUri, false);
                }
            }
        }
    }

    /**
     * Returns the existing key for an object already managed in this Realm. Otherwise this method
     * creates a new row through OsObject.createRow, just as insert does, and it does not look for
     * a matching row.
     */
    public static long insertOrUpdate(Realm realm, ApplianceMedias object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(ApplianceMedias.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceMediasColumnInfo columnInfo = (ApplianceMediasColumnInfo) realm.getSchema().getColumnInfo(ApplianceMedias.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
        } else {
            // Writes an explicit null where insert leaves the column untouched. This is the only
            // difference between the two methods.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, objKey, false);
        }
        String realmGet$thumbs = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) object).realmGet$thumbs();
        if (realmGet$thumbs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbsIndex, objKey, realmGet$thumbs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbsIndex, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCoverMediaIndex, objKey, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) object).realmGet$isCoverMedia(), false);
        String realmGet$resourceUri = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) object).realmGet$resourceUri();
        if (realmGet$resourceUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, objKey, realmGet$resourceUri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resourceUriIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Works like the bulk insert loop, except that null strings are written as explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(ApplianceMedias.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceMediasColumnInfo columnInfo = (ApplianceMediasColumnInfo) realm.getSchema().getColumnInfo(ApplianceMedias.class);
        ApplianceMedias object = null;
        while (objects.hasNext()) {
            object = (ApplianceMedias) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$id = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, objKey, false);
                }
                String realmGet$thumbs = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) object).realmGet$thumbs();
                if (realmGet$thumbs != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbsIndex, objKey, realmGet$thumbs, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thumbsIndex, objKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCoverMediaIndex, objKey, ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) object).realmGet$isCoverMedia(), false);
                String realmGet$resourceUri = ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) object).realmGet$resourceUri();
                if (realmGet$resourceUri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, objKey, realmGet$resourceUri, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.resourceUriIndex, objKey, false);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input. realmObject must be a managed proxy, because
     * its proxy state is read below.
     */
    public static ApplianceMedias createDetachedCopy(ApplianceMedias realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each source has been copied. An object
        // met again at the same or a greater depth reuses that copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApplianceMedias unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ApplianceMedias();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ApplianceMedias) cachedObject.object;
            } else {
                // If the object is met at a shallower depth, its earlier copy is reused and filled
                // again. For example, with maxDepth 3, an object first met at depth 3 and then at
                // depth 1 keeps the same instance, and its minDepth becomes 1.
                unmanagedObject = (ApplianceMedias) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface unmanagedCopy = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) unmanagedObject;
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface realmSource = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) realmObject;
        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) unmanagedCopy).realmSet$id(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) realmSource).realmGet$id());
        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) unmanagedCopy).realmSet$thumbs(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) realmSource).realmGet$thumbs());
        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) unmanagedCopy).realmSet$isCoverMedia(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) realmSource).realmGet$isCoverMedia());
        ((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) unmanagedCopy).realmSet$resourceUri(((com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) realmSource).realmGet$resourceUri());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns "Invalid object" for a deleted object or a closed Realm instead of reading the
        // row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, the result can look like ApplianceMedias =
        // proxy[{id:a},{thumbs:null},{isCoverMedia:true},{resourceUri:null}].
        StringBuilder stringBuilder = new StringBuilder("ApplianceMedias = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbs:");
        stringBuilder.append(realmGet$thumbs() != null ? realmGet$thumbs() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCoverMedia:");
        stringBuilder.append(realmGet$isCoverMedia());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resourceUri:");
        stringBuilder.append(realmGet$resourceUri() != null ? realmGet$resourceUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null until realm$injectObjectContext has run.
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only if they share a Realm path, frozen state, Realm version,
        // table name and object key. The same row read in two Realm versions is therefore not
        // equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy aMedias = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy)o;

        final BaseRealm realm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm = aMedias.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compares the versions of the two Realms, so a frozen snapshot and a live object of the
        // same row differ here.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMedias.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aMedias.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses only the path, table name and object key, a subset of what equals
        // compares, so any two equal proxies hash the same.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Holds the class name used in the schema. createExpectedObjectSchemaInfo reads it through
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        static final String INTERNAL_CLASS_NAME = "ApplianceMedias";
    }

    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }
}
