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
 * Realm proxy for ApplianceMedias: it stores the fields in a table row instead of Java fields, so
 * every get and set goes through proxyState and columnInfo.
 */
@SuppressWarnings("all")
public class com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy extends ApplianceMedias
    implements RealmObjectProxy, com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface {

    /**
     * Column keys for the four ApplianceMedias fields, read from the schema at runtime, so the row
     * layout is never hard-coded here.
     */
    public static final class ApplianceMediasColumnInfo extends ColumnInfo {
        public long idIndex;
        public long thumbsIndex;
        public long isCoverMediaIndex;
        public long resourceUriIndex;

        public ApplianceMediasColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final ApplianceMediasColumnInfo srcInfo = (ApplianceMediasColumnInfo) src;
            final ApplianceMediasColumnInfo dstInfo = (ApplianceMediasColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.thumbsIndex = srcInfo.thumbsIndex;
            dstInfo.isCoverMediaIndex = srcInfo.isCoverMediaIndex;
            dstInfo.resourceUriIndex = srcInfo.resourceUriIndex;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private ApplianceMediasColumnInfo columnInfo;
    private ProxyState<ApplianceMedias> proxyState;

    /**
     * proxyState is filled by realm$injectObjectContext, which must run before this body;
     * otherwise this call throws NullPointerException.
     */
    public com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy() {
        proxyState.b();
    }

    /**
     * Takes the realm, row, column info and flags from the thread-local context that
     * newProxyInstance set up. The early return keeps a second call from replacing that state.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread and is valid only between objectContext.b(...) and
        // objectContext.a() in newProxyInstance.
        final BaseRealm.RealmObjectContext context = BaseRealm.n.get();
        this.columnInfo = (ApplianceMediasColumnInfo) context.c;

        this.proxyState = new ProxyState<ApplianceMedias>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // This branch is taken while the object is still being built. If proxyState.f is false the
        // write is dropped without an error. Otherwise it writes straight to the table by object
        // key.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().G(columnInfo.idIndex, row.getObjectKey());
            } else {
                row.getTable().H(columnInfo.idIndex, row.getObjectKey(), value);
            }
        } else {
            // Normal path: the realm check runs first, so a write from the wrong thread or outside
            // a transaction fails before the row changes.
            proxyState.e.d();
            if (value == null) {
                proxyState.c.setNull(columnInfo.idIndex);
            } else {
                proxyState.c.setString(columnInfo.idIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$thumbs() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.thumbsIndex);
    }

    @Override
    public void realmSet$thumbs(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().G(columnInfo.thumbsIndex, row.getObjectKey());
            } else {
                row.getTable().H(columnInfo.thumbsIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.setNull(columnInfo.thumbsIndex);
            } else {
                proxyState.c.setString(columnInfo.thumbsIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isCoverMedia() {
        proxyState.e.d();
        return (boolean) proxyState.c.getBoolean(columnInfo.isCoverMediaIndex);
    }

    @Override
    public void realmSet$isCoverMedia(boolean value) {
        // A boolean column cannot hold null, so unlike the String setters there is no null branch.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().B(columnInfo.isCoverMediaIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.d();
            proxyState.c.setBoolean(columnInfo.isCoverMediaIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$resourceUri() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.resourceUriIndex);
    }

    @Override
    public void realmSet$resourceUri(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().G(columnInfo.resourceUriIndex, row.getObjectKey());
            } else {
                row.getTable().H(columnInfo.resourceUriIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.setNull(columnInfo.resourceUriIndex);
            } else {
                proxyState.c.setString(columnInfo.resourceUriIndex, value);
            }
        }
    }

    /**
     * Declares the expected schema: four fields, with only isCoverMedia marked required. The 4 is
     * the field count and must match the number of b(...) calls.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", getSimpleClassName(), 4);
        builder.b("", "id", RealmFieldType.STRING, false, false, false);
        builder.b("", "thumbs", RealmFieldType.STRING, false, false, false);
        builder.b("", "isCoverMedia", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "resourceUri", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * The ApplianceMedias information.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up each column key by name in the live schema. A field that is renamed or added needs
     * a matching line here and in the schema builder.
     */
    public static ApplianceMediasColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        ApplianceMediasColumnInfo columnInfo = new ApplianceMediasColumnInfo(4, true);
        OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("ApplianceMedias");
        columnInfo.idIndex = columnInfo.a("id", "id", objectSchemaInfo);
        columnInfo.thumbsIndex = columnInfo.a("thumbs", "thumbs", objectSchemaInfo);
        columnInfo.isCoverMediaIndex = columnInfo.a("isCoverMedia", "isCoverMedia", objectSchemaInfo);
        columnInfo.resourceUriIndex = columnInfo.a("resourceUri", "resourceUri", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Always creates a new object, whatever the value of update. A key missing from the JSON
     * leaves its field at the default. A JSON null clears a String but throws for isCoverMedia.
     */
    @SuppressWarnings("cast")
    public static ApplianceMedias createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        ApplianceMedias obj = (ApplianceMedias) realm.P(ApplianceMedias.class, excludeFields);
        final com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface objProxy = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("thumbs")) {
            if (json.isNull("thumbs")) {
                objProxy.realmSet$thumbs(null);
            } else {
                objProxy.realmSet$thumbs((String) json.getString("thumbs"));
            }
        }
        if (json.has("isCoverMedia")) {
            if (json.isNull("isCoverMedia")) {
                // isCoverMedia is non-nullable, so an explicit null is rejected rather than turned
                // into false.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCoverMedia' to null.");
            } else {
                objProxy.realmSet$isCoverMedia((boolean) json.getBoolean("isCoverMedia"));
            }
        }
        if (json.has("resourceUri")) {
            if (json.isNull("resourceUri")) {
                objProxy.realmSet$resourceUri(null);
            } else {
                objProxy.realmSet$resourceUri((String) json.getString("resourceUri"));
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
                    // A null token must be consumed before moving on, or the reader would stay on
                    // it and the next nextName call would fail.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("thumbs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thumbs(null);
                } else {
                    objProxy.realmSet$thumbs((String) reader.nextString());
                }
            } else if (name.equals("isCoverMedia")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null value before building the error, which leaves the reader
                    // in a consistent state.
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'isCoverMedia' to null.");
                } else {
                    objProxy.realmSet$isCoverMedia((boolean) reader.nextBoolean());
                }
            } else if (name.equals("resourceUri")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$resourceUri(null);
                } else {
                    objProxy.realmSet$resourceUri((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return (ApplianceMedias) realm.K(obj);
    }

    /**
     * Sets the thread-local context, runs the constructor that reads it, then clears it. This
     * order must be kept.
     */
    public static com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.n.get();
        objectContext.b(realm, row, realm.o().d(ApplianceMedias.class), false, Collections.EMPTY_LIST);
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy proxyObject = new com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Returns the object unchanged when it already belongs to this realm's path. Objects from
     * another thread's realm are refused. update does not change the result: every path ends in
     * copy, which always makes a new row.
     */
    public static ApplianceMedias copyOrUpdate(Realm realm, ApplianceMediasColumnInfo columnInfo, ApplianceMedias object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().e;
            if (otherRealm.e != realm.e) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object is already managed here, so no copy is made.
            if (otherRealm.l().equals(realm.f.c_3)) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.n.get();
        // The cache maps source objects to proxies that were already created, so a repeated
        // reference maps to one row instead of two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApplianceMedias) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Always creates a new row. There is no primary key to look up an existing one.
     */
    public static ApplianceMedias copy(Realm realm, ApplianceMediasColumnInfo columnInfo, ApplianceMedias newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApplianceMedias) cachedRealmObject;
        }

        final Table table = realm.o.g(ApplianceMedias.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.w0(columnInfo.idIndex, newObject.realmGet$id());
        builder.w0(columnInfo.thumbsIndex, newObject.realmGet$thumbs());
        builder.c0(columnInfo.isCoverMediaIndex, newObject.realmGet$isCoverMedia());
        builder.w0(columnInfo.resourceUriIndex, newObject.realmGet$resourceUri());

        // Create the underlying object and cache it
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy realmObjectCopy = newProxyInstance(realm, builder.B0());
        // Cached before returning, so later references to newObject within the same import reuse
        // this copy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Fast insert with no proxy object created. Null Strings are skipped, so a new row keeps its
     * default (null) value.
     */
    public static long insert(Realm realm, ApplianceMedias object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.l().equals(realm.f.c_3)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey();
        }
        Table table = realm.o.g(ApplianceMedias.class);
        long tableNativePtr = table.d;
        ApplianceMediasColumnInfo columnInfo = (ApplianceMediasColumnInfo) realm.o.d(ApplianceMedias.class);
        long objKey = OsObject.createRow(table);
        // Cached before the fields are written, so references seen again map to this key.
        cache.put(object, objKey);
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
        }
        String realmGet$thumbs = object.realmGet$thumbs();
        if (realmGet$thumbs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbsIndex, objKey, realmGet$thumbs, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCoverMediaIndex, objKey, object.realmGet$isCoverMedia(), false);
        String realmGet$resourceUri = object.realmGet$resourceUri();
        if (realmGet$resourceUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, objKey, realmGet$resourceUri, false);
        }
        return objKey;
    }

    /**
     * Bulk version of insert. Objects that are already cached are skipped, so a duplicate in the
     * iterator produces only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.o.g(ApplianceMedias.class);
        long tableNativePtr = table.d;
        ApplianceMediasColumnInfo columnInfo = (ApplianceMediasColumnInfo) realm.o.d(ApplianceMedias.class);
        ApplianceMedias object = null;
        while (objects.hasNext()) {
            object = (ApplianceMedias) objects.next();
            if(!cache.containsKey(object)) {
                // An object already managed by this realm is not copied. Its existing key is
                // recorded instead.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.l().equals(realm.f.c_3)) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey());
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
     * Same as insert, but with no key there is never an update: it always creates a row. Null
     * Strings are written as null explicitly.
     */
    public static long insertOrUpdate(Realm realm, ApplianceMedias object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.l().equals(realm.f.c_3)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey();
        }
        Table table = realm.o.g(ApplianceMedias.class);
        long tableNativePtr = table.d;
        ApplianceMediasColumnInfo columnInfo = (ApplianceMediasColumnInfo) realm.o.d(ApplianceMedias.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, objKey, false);
        }
        String realmGet$thumbs = object.realmGet$thumbs();
        if (realmGet$thumbs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbsIndex, objKey, realmGet$thumbs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbsIndex, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCoverMediaIndex, objKey, object.realmGet$isCoverMedia(), false);
        String realmGet$resourceUri = object.realmGet$resourceUri();
        if (realmGet$resourceUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, objKey, realmGet$resourceUri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resourceUriIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk insertOrUpdate: one row per distinct object, with nulls written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.o.g(ApplianceMedias.class);
        long tableNativePtr = table.d;
        ApplianceMediasColumnInfo columnInfo = (ApplianceMediasColumnInfo) realm.o.d(ApplianceMedias.class);
        ApplianceMedias object = null;
        while (objects.hasNext()) {
            object = (ApplianceMedias) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.l().equals(realm.f.c_3)) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey());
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
     * Returns null when past maxDepth or when realmObject is null. The cache remembers the lowest
     * depth at which each object was copied.
     */
    public static ApplianceMedias createDetachedCopy(ApplianceMedias realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApplianceMedias unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ApplianceMedias();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ApplianceMedias) cachedObject.b;
            } else {
                unmanagedObject = (ApplianceMedias) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // objectRealm is not used by the field copies below.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface unmanagedCopy = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) unmanagedObject;
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface realmSource = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$thumbs(realmSource.realmGet$thumbs());
        unmanagedCopy.realmSet$isCoverMedia(realmSource.realmGet$isCoverMedia());
        unmanagedCopy.realmSet$resourceUri(realmSource.realmGet$resourceUri());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Reading fields of a deleted or closed object would throw, so a placeholder string is
        // returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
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
        return proxyState;
    }

    /**
     * Two proxies are equal when they point to the same row: same realm path, same frozen state,
     * same version, same table and same object key. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy aMedias = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy)o;

        final BaseRealm realm = this.proxyState.e;
        final BaseRealm otherRealm = aMedias.proxyState.e;
        String path = realm.l();
        String otherPath = otherRealm.l();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.q() != otherRealm.q()) return false;
        if (!realm.h.getVersionID().equals(otherRealm.h.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().p();
        String otherTableName = aMedias.proxyState.c.getTable().p();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.c.getObjectKey() != aMedias.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Built from the realm path, table name and object key to stay consistent with equals. For
     * example, key 5 adds 5 to 31 times the running result.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.l();
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: the high 32 bits are XORed into the low 32 bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    public static final class ClassNameHelper {
        static final String INTERNAL_CLASS_NAME = "ApplianceMedias";
    }

    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }
}
