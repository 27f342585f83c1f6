package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.mod.content.data.model.ContentAlertStep;
import com.zensavo.mod.content.data.model.ContentAlertStepResourceMedia;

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
public class com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy extends ContentAlertStep
    implements RealmObjectProxy, com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface {

    /**
     * Holds the column keys for each field of ContentAlertStep, resolved against the live schema.
     */
    public static final class ContentAlertStepColumnInfo extends ColumnInfo {
        public long descriptionIndex;
        public long resourceMediasIndex;
        public long videoUrlIndex;
        public long redirectUrlIndex;
        public long redirectUrlLabelIndex;

        public ContentAlertStepColumnInfo(int capacity, boolean useContextThreadLocal) {
            super(capacity, useContextThreadLocal);
        }

        @Override
        @SuppressWarnings("ObjectAllocationInLocalMethodCall")
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ContentAlertStepColumnInfo src = (ContentAlertStepColumnInfo) rawSrc;
            final ContentAlertStepColumnInfo dst = (ContentAlertStepColumnInfo) rawDst;
            dst.descriptionIndex = src.descriptionIndex;
            dst.resourceMediasIndex = src.resourceMediasIndex;
            dst.videoUrlIndex = src.videoUrlIndex;
            dst.redirectUrlIndex = src.redirectUrlIndex;
            dst.redirectUrlLabelIndex = src.redirectUrlLabelIndex;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private ContentAlertStepColumnInfo columnInfo;
    private ProxyState<ContentAlertStep> proxyState;
    private RealmList<ContentAlertStepResourceMedia> resourceMediasRealmList;

    /**
     * The field is not yet assigned when this constructor runs, so the call relies on an
     * initializer that runs beforehand and sets it up from the thread's object context.
     */
    public com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy() {
        proxyState.b();
    }

    /**
     * This pulls the Realm, row, column info and creation flags from the thread-local object
     * context that newProxyInstance prepares. If a proxy state already exists, the call returns at
     * once so that the context is only taken once.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.n.get();
        this.columnInfo = (ContentAlertStepColumnInfo) context.c;
        this.proxyState = new ProxyState<ContentAlertStep>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        // This branch runs during object creation, before the row is fully set up. Writes go
        // straight to the table through the row's object key, and they are dropped unless the
        // context flag allows them.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().G(columnInfo.descriptionIndex, row.getObjectKey());
            } else {
                row.getTable().H(columnInfo.descriptionIndex, row.getObjectKey(), value);
            }
        } else {
            // On a live object the Realm's own check is called before every write. For example,
            // that check may refuse the write on the wrong thread or outside a transaction.
            proxyState.e.d();
            if (value == null) {
                proxyState.c.setNull(columnInfo.descriptionIndex);
            } else {
                proxyState.c.setString(columnInfo.descriptionIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<ContentAlertStepResourceMedia> realmGet$resourceMedias() {
        proxyState.e.d();
        // The list wrapper is built once on first read and reused afterwards, so later calls
        // return the same RealmList instance.
        if (resourceMediasRealmList != null) {
            return resourceMediasRealmList;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.resourceMediasIndex);
            resourceMediasRealmList = new RealmList<ContentAlertStepResourceMedia>(proxyState.e, osList, ContentAlertStepResourceMedia.class);
            return resourceMediasRealmList;
        }
    }

    @Override
    public void realmSet$resourceMedias(RealmList<ContentAlertStepResourceMedia> value) {
        if (proxyState.b) {
            // While the object is being created, a field named in the exclude set is skipped, so
            // that the caller can fill the list itself afterwards.
            if (!proxyState.f || proxyState.g.contains("resourceMedias")) {
                return;
            }
            // During object creation, unmanaged items are copied into the Realm before linking.
            // Items that are already managed, or null, are added as they stand. This builds a new
            // list and leaves the caller's list unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.e;
                final RealmList<ContentAlertStepResourceMedia> original = value;
                value = new RealmList<ContentAlertStepResourceMedia>();
                for (ContentAlertStepResourceMedia item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.K(item));
                    }
                }
            }
        }

        proxyState.e.d();
        OsList osList = proxyState.c.getModelList(columnInfo.resourceMediasIndex);
        // When the incoming list has the same length as the stored list, each slot is overwritten
        // by index and no clear-and-append happens. Example: a stored list of 3 links given a new
        // list of 3 items gets 3 in-place sets.
        if (value != null && value.size() == osList.Y()) {
            // Lists of equal length: set each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ContentAlertStepResourceMedia linkedObject = value.get(i);
                // Each linked object must already belong to this Realm, because only its object
                // key is stored. That is why the unmanaged items were copied in above.
                proxyState.a(linkedObject);
                osList.W(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
            }
        } else {
            // A length mismatch, or a null value, empties the stored list first. A null value
            // therefore leaves an empty list rather than a null column.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ContentAlertStepResourceMedia linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$videoUrl() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.videoUrlIndex);
    }

    @Override
    public void realmSet$videoUrl(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().G(columnInfo.videoUrlIndex, row.getObjectKey());
            } else {
                row.getTable().H(columnInfo.videoUrlIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.setNull(columnInfo.videoUrlIndex);
            } else {
                proxyState.c.setString(columnInfo.videoUrlIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$redirectUrl() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.redirectUrlIndex);
    }

    @Override
    public void realmSet$redirectUrl(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().G(columnInfo.redirectUrlIndex, row.getObjectKey());
            } else {
                row.getTable().H(columnInfo.redirectUrlIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.setNull(columnInfo.redirectUrlIndex);
            } else {
                proxyState.c.setString(columnInfo.redirectUrlIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$redirectUrlLabel() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.redirectUrlLabelIndex);
    }

    @Override
    public void realmSet$redirectUrlLabel(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().G(columnInfo.redirectUrlLabelIndex, row.getObjectKey());
            } else {
                row.getTable().H(columnInfo.redirectUrlLabelIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.setNull(columnInfo.redirectUrlLabelIndex);
            } else {
                proxyState.c.setString(columnInfo.redirectUrlLabelIndex, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count of 5 matches the five properties declared below. All string fields are
        // nullable, unindexed and not primary keys.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ContentAlertStep", 5);
        builder.b("", "description", RealmFieldType.STRING, false, false, false);
        builder.a("", "resourceMedias", RealmFieldType.LIST, "ContentAlertStepResourceMedia");
        builder.b("", "videoUrl", RealmFieldType.STRING, false, false, false);
        builder.b("", "redirectUrl", RealmFieldType.STRING, false, false, false);
        builder.b("", "redirectUrlLabel", RealmFieldType.STRING, false, false, false);

        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ContentAlertStepColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // The capacity of 5 matches the number of columns resolved below.
        ContentAlertStepColumnInfo columnInfo = new ContentAlertStepColumnInfo(5, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ContentAlertStep");
        columnInfo.descriptionIndex = columnInfo.a("description", "description", objectSchemaInfo);
        columnInfo.resourceMediasIndex = columnInfo.a("resourceMedias", "resourceMedias", objectSchemaInfo);
        columnInfo.videoUrlIndex = columnInfo.a("videoUrl", "videoUrl", objectSchemaInfo);
        columnInfo.redirectUrlIndex = columnInfo.a("redirectUrl", "redirectUrl", objectSchemaInfo);
        columnInfo.redirectUrlLabelIndex = columnInfo.a("redirectUrlLabel", "redirectUrlLabel", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "ContentAlertStep";
    }

    public static final class ClassNameHelper {}

    @SuppressWarnings("cast")
    public static ContentAlertStep createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The list field is excluded from default creation when the JSON carries it, because it is
        // filled element by element below.
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        if (json.has("resourceMedias")) {
            excludeFields.add("resourceMedias");
        }
        ContentAlertStep obj = realm.P(ContentAlertStep.class, excludeFields);
        final com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface objProxy = (com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) obj;
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("resourceMedias")) {
            if (json.isNull("resourceMedias")) {
                objProxy.realmSet$resourceMedias(null);
            } else {
                // A present, non-null array replaces the list contents. A key that is absent
                // leaves the list untouched, and an explicit null goes through the setter.
                objProxy.realmGet$resourceMedias().clear();
                JSONArray array = json.getJSONArray("resourceMedias");
                for (int i = 0; i < array.length(); i++) {
                    ContentAlertStepResourceMedia item = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$resourceMedias().add(item);
                }
            }
        }
        if (json.has("videoUrl")) {
            if (json.isNull("videoUrl")) {
                objProxy.realmSet$videoUrl(null);
            } else {
                objProxy.realmSet$videoUrl((String) json.getString("videoUrl"));
            }
        }
        if (json.has("redirectUrl")) {
            if (json.isNull("redirectUrl")) {
                objProxy.realmSet$redirectUrl(null);
            } else {
                objProxy.realmSet$redirectUrl((String) json.getString("redirectUrl"));
            }
        }
        if (json.has("redirectUrlLabel")) {
            if (json.isNull("redirectUrlLabel")) {
                objProxy.realmSet$redirectUrlLabel(null);
            } else {
                objProxy.realmSet$redirectUrlLabel((String) json.getString("redirectUrlLabel"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    @SuppressWarnings("cast")
    public static ContentAlertStep createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // This builds an unmanaged object and copies it into the Realm only after the whole JSON
        // object has been read. Unknown keys are skipped.
        final ContentAlertStep obj = new ContentAlertStep();
        final com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface objProxy = (com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("resourceMedias")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$resourceMedias(null);
                } else {
                    // An empty unmanaged list is installed before the nested items are read, so
                    // that the getter returns that same list for the appends that follow.
                    objProxy.realmSet$resourceMedias(new RealmList<ContentAlertStepResourceMedia>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentAlertStepResourceMedia item = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$resourceMedias().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("videoUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$videoUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$videoUrl(null);
                }
            } else if (name.equals("redirectUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$redirectUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$redirectUrl(null);
                }
            } else if (name.equals("redirectUrlLabel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$redirectUrlLabel((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$redirectUrlLabel(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        //noinspection unchecked
        return realm.K(obj);
    }

    public static com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.n.get();
        // The context must be set before the constructor runs and reset afterwards, because
        // realm$injectObjectContext reads it on this thread.
        objectContext.b(realm, row, realm.o().d(ContentAlertStep.class), false, Collections.EMPTY_LIST);
        com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy obj = new com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy();
        objectContext.a();
        return obj;
    }

    public static ContentAlertStep copyOrUpdate(Realm realm, ContentAlertStepColumnInfo columnInfo, ContentAlertStep object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy from a Realm on another thread is rejected. A proxy that already belongs to
        // the same Realm path is returned without being copied. Frozen objects are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().e;
            if (otherRealm.e != realm.e) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.l().equals(realm.f.c_3)) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.n.get();
        // The cache maps source objects to their managed copies. It makes repeated references
        // inside one graph resolve to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ContentAlertStep) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ContentAlertStep copy(Realm realm, ContentAlertStepColumnInfo columnInfo, ContentAlertStep newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ContentAlertStep) cachedRealmObject;
        }

        Table table = realm.o.g(ContentAlertStep.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Only the scalar columns go through the builder. The list is filled after the row exists,
        // because links need the managed parent.
        builder.w0(columnInfo.descriptionIndex, newObject.realmGet$description());
        builder.w0(columnInfo.videoUrlIndex, newObject.realmGet$videoUrl());
        builder.w0(columnInfo.redirectUrlIndex, newObject.realmGet$redirectUrl());
        builder.w0(columnInfo.redirectUrlLabelIndex, newObject.realmGet$redirectUrlLabel());

        com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy managedCopy = newProxyInstance(realm, builder.B0());
        // The copy is cached before its children are copied, so a cycle that leads back to this
        // object reuses the copy instead of recursing forever.
        cache.put(newObject, managedCopy);

        RealmList<ContentAlertStepResourceMedia> resourceMediasUnmanagedList = newObject.realmGet$resourceMedias();
        if (resourceMediasUnmanagedList != null) {
            RealmList<ContentAlertStepResourceMedia> resourceMediasManagedList = managedCopy.realmGet$resourceMedias();
            // Any existing list contents are cleared, so the managed list ends up mirroring the
            // source order exactly, duplicates included.
            resourceMediasManagedList.clear();
            for (int i = 0; i < resourceMediasUnmanagedList.size(); i++) {
                ContentAlertStepResourceMedia resourceMediasUnmanagedItem = resourceMediasUnmanagedList.get(i);
                ContentAlertStepResourceMedia cacheresourceMedias = (ContentAlertStepResourceMedia) cache.get(resourceMediasUnmanagedItem);
                if (cacheresourceMedias != null) {
                    resourceMediasManagedList.add(cacheresourceMedias);
                } else {
                    resourceMediasManagedList.add(com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.ContentAlertStepResourceMediaColumnInfo) realm.o.d(ContentAlertStepResourceMedia.class), resourceMediasUnmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    public static long insert(Realm realm, ContentAlertStep object, Map<RealmModel, Long> cache) {
        // Objects already managed by this same Realm are not inserted again; their existing object
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.l().equals(realm.f.c_3)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey();
        }
        Table table = realm.o.g(ContentAlertStep.class);
        long tableNativePtr = table.d;
        ContentAlertStepColumnInfo columnInfo = (ContentAlertStepColumnInfo) realm.o.d(ContentAlertStep.class);
        long objKey = OsObject.createRow(table);
        // The key is recorded before children are written, so later references to this object
        // inside the graph reuse the same row.
        cache.put(object, objKey);
        String realmGet$description = object.realmGet$description();
        // Null strings are skipped here because a freshly created row already holds null in
        // nullable columns. Only insertOrUpdate writes nulls explicitly.
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
        }

        RealmList<ContentAlertStepResourceMedia> realmGet$resourceMedias = object.realmGet$resourceMedias();
        if (realmGet$resourceMedias != null) {
            OsList realmGet$resourceMediasOsList = new OsList(table.r(objKey),
                columnInfo.resourceMediasIndex);
            for (ContentAlertStepResourceMedia resourceMediasItem : realmGet$resourceMedias) {
                // Children already inserted during this call reuse their cached key. Otherwise
                // they are inserted now, and their keys are appended in source order.
                Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                if (cacheItemIndexresourceMedias == null) {
                    cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.insert(realm, resourceMediasItem, cache);
                }
                realmGet$resourceMediasOsList.k(cacheItemIndexresourceMedias);
            }
        }

        String realmGet$videoUrl = object.realmGet$videoUrl();
        if (realmGet$videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, objKey, realmGet$videoUrl, false);
        }

        String realmGet$redirectUrl = object.realmGet$redirectUrl();
        if (realmGet$redirectUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redirectUrlIndex, objKey, realmGet$redirectUrl, false);
        }

        String realmGet$redirectUrlLabel = object.realmGet$redirectUrlLabel();
        if (realmGet$redirectUrlLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redirectUrlLabelIndex, objKey, realmGet$redirectUrlLabel, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.o.g(ContentAlertStep.class);
        long tableNativePtr = table.d;
        ContentAlertStepColumnInfo columnInfo = (ContentAlertStepColumnInfo) realm.o.d(ContentAlertStep.class);
        ContentAlertStep object = null;
        while (objects.hasNext()) {
            object = (ContentAlertStep) objects.next();
            // Objects seen earlier in this batch, or reached as children of earlier objects, are
            // skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this Realm only record their existing key so that later
            // links can find it. No new row is created for them.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.l().equals(realm.f.c_3)) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
            }

            RealmList<ContentAlertStepResourceMedia> realmGet$resourceMedias = object.realmGet$resourceMedias();
            if (realmGet$resourceMedias != null) {
                OsList realmGet$resourceMediasOsList = new OsList(table.r(objKey),
                    columnInfo.resourceMediasIndex);
                for (ContentAlertStepResourceMedia resourceMediasItem : realmGet$resourceMedias) {
                    Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                    if (cacheItemIndexresourceMedias == null) {
                        cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.insert(realm, resourceMediasItem, cache);
                    }
                    realmGet$resourceMediasOsList.k(cacheItemIndexresourceMedias);
                }
            }

            String realmGet$videoUrl = object.realmGet$videoUrl();
            if (realmGet$videoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, objKey, realmGet$videoUrl, false);
            }

            String realmGet$redirectUrl = object.realmGet$redirectUrl();
            if (realmGet$redirectUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redirectUrlIndex, objKey, realmGet$redirectUrl, false);
            }

            String realmGet$redirectUrlLabel = object.realmGet$redirectUrlLabel();
            if (realmGet$redirectUrlLabel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redirectUrlLabelIndex, objKey, realmGet$redirectUrlLabel, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, ContentAlertStep object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.l().equals(realm.f.c_3)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey();
        }
        Table table = realm.o.g(ContentAlertStep.class);
        long tableNativePtr = table.d;
        ContentAlertStepColumnInfo columnInfo = (ContentAlertStepColumnInfo) realm.o.d(ContentAlertStep.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objKey, false);
        }

        OsList realmGet$resourceMediasOsList = new OsList(table.r(objKey), columnInfo.resourceMediasIndex);
        RealmList<ContentAlertStepResourceMedia> realmGet$resourceMedias = object.realmGet$resourceMedias();
        // The equal-length, set-in-place rule from realmSet$resourceMedias applies here as well.
        // Otherwise the list is cleared and rebuilt, and a null source list leaves it empty.
        if (realmGet$resourceMedias != null && realmGet$resourceMedias.size() == realmGet$resourceMediasOsList.Y()) {
            // Lists of equal length: set each element in place.
            int objects = realmGet$resourceMedias.size();
            for (int i = 0; i < objects; i++) {
                ContentAlertStepResourceMedia resourceMediasItem = realmGet$resourceMedias.get(i);
                Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                if (cacheItemIndexresourceMedias == null) {
                    cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                }
                realmGet$resourceMediasOsList.W(i, cacheItemIndexresourceMedias);
            }
        } else {
            realmGet$resourceMediasOsList.K();
            if (realmGet$resourceMedias != null) {
                for (ContentAlertStepResourceMedia resourceMediasItem : realmGet$resourceMedias) {
                    Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                    if (cacheItemIndexresourceMedias == null) {
                        cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                    }
                    realmGet$resourceMediasOsList.k(cacheItemIndexresourceMedias);
                }
            }
        }

        String realmGet$videoUrl = object.realmGet$videoUrl();
        if (realmGet$videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, objKey, realmGet$videoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlIndex, objKey, false);
        }

        String realmGet$redirectUrl = object.realmGet$redirectUrl();
        if (realmGet$redirectUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redirectUrlIndex, objKey, realmGet$redirectUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redirectUrlIndex, objKey, false);
        }

        String realmGet$redirectUrlLabel = object.realmGet$redirectUrlLabel();
        if (realmGet$redirectUrlLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redirectUrlLabelIndex, objKey, realmGet$redirectUrlLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redirectUrlLabelIndex, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.o.g(ContentAlertStep.class);
        long tableNativePtr = table.d;
        ContentAlertStepColumnInfo columnInfo = (ContentAlertStepColumnInfo) realm.o.d(ContentAlertStep.class);
        ContentAlertStep object = null;
        while (objects.hasNext()) {
            object = (ContentAlertStep) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.l().equals(realm.f.c_3)) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objKey, false);
            }

            OsList realmGet$resourceMediasOsList = new OsList(table.r(objKey), columnInfo.resourceMediasIndex);
            RealmList<ContentAlertStepResourceMedia> realmGet$resourceMedias = object.realmGet$resourceMedias();
            if (realmGet$resourceMedias != null && realmGet$resourceMedias.size() == realmGet$resourceMediasOsList.Y()) {
                // Lists of equal length: set each element in place.
                int objectCount = realmGet$resourceMedias.size();
                for (int i = 0; i < objectCount; i++) {
                    ContentAlertStepResourceMedia resourceMediasItem = realmGet$resourceMedias.get(i);
                    Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                    if (cacheItemIndexresourceMedias == null) {
                        cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                    }
                    realmGet$resourceMediasOsList.W(i, cacheItemIndexresourceMedias);
                }
            } else {
                realmGet$resourceMediasOsList.K();
                if (realmGet$resourceMedias != null) {
                    for (ContentAlertStepResourceMedia resourceMediasItem : realmGet$resourceMedias) {
                        Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                        if (cacheItemIndexresourceMedias == null) {
                            cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                        }
                        realmGet$resourceMediasOsList.k(cacheItemIndexresourceMedias);
                    }
                }
            }

            String realmGet$videoUrl = object.realmGet$videoUrl();
            if (realmGet$videoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, objKey, realmGet$videoUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlIndex, objKey, false);
            }

            String realmGet$redirectUrl = object.realmGet$redirectUrl();
            if (realmGet$redirectUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redirectUrlIndex, objKey, realmGet$redirectUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.redirectUrlIndex, objKey, false);
            }

            String realmGet$redirectUrlLabel = object.realmGet$redirectUrlLabel();
            if (realmGet$redirectUrlLabel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redirectUrlLabelIndex, objKey, realmGet$redirectUrlLabel, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.redirectUrlLabelIndex, objKey, false);
            }
        }
    }

    @SuppressWarnings("cast")
    public static ContentAlertStep createDetachedCopy(ContentAlertStep realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth the copy stops and returns null. Within the limit, each managed object
        // maps to one unmanaged copy through the cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ContentAlertStep unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ContentAlertStep();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ContentAlertStep) cachedObject.b;
            } else {
                unmanagedObject = (ContentAlertStep) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface unmanagedCopy = (com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) unmanagedObject;
        com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface realmSource = (com_zensavo_mod_content_data_model_ContentAlertStepRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());

        // Deep copy of resourceMedias
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$resourceMedias(null);
        } else {
            RealmList<ContentAlertStepResourceMedia> managedresourceMediasList = realmSource.realmGet$resourceMedias();
            RealmList<ContentAlertStepResourceMedia> unmanagedresourceMediasList = new RealmList<ContentAlertStepResourceMedia>();
            // The unmanaged list is attached before it is filled, so that children which recurse
            // back see this copy already in place.
            unmanagedCopy.realmSet$resourceMedias(unmanagedresourceMediasList);
            int nextDepth = currentDepth + 1;
            int size = managedresourceMediasList.size();
            for (int i = 0; i < size; i++) {
                ContentAlertStepResourceMedia item = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy.createDetachedCopy(managedresourceMediasList.get(i), nextDepth, maxDepth, cache);
                unmanagedresourceMediasList.add(item);
            }
        }

        unmanagedCopy.realmSet$videoUrl(realmSource.realmGet$videoUrl());
        unmanagedCopy.realmSet$redirectUrl(realmSource.realmGet$redirectUrl());
        unmanagedCopy.realmSet$redirectUrlLabel(realmSource.realmGet$redirectUrlLabel());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example one that was deleted or whose Realm was closed, prints a
        // fixed marker instead of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ContentAlertStep = proxy[");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resourceMedias:");
        // Only the list size is printed, not the elements, to keep the output short and free of
        // recursion.
        stringBuilder.append("RealmList<ContentAlertStepResourceMedia>[").append(realmGet$resourceMedias().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoUrl:");
        stringBuilder.append(realmGet$videoUrl() != null ? realmGet$videoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redirectUrl:");
        stringBuilder.append(realmGet$redirectUrl() != null ? realmGet$redirectUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redirectUrlLabel:");
        stringBuilder.append(realmGet$redirectUrlLabel() != null ? realmGet$redirectUrlLabel() : "null");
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
        // The hash combines the Realm path, the table name and the object key, which are the same
        // identity parts that equals compares. Proxies for the same row therefore hash alike.
        String realmName = proxyState.e.l();
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR-ing its high half with its low half. For
        // example, key 2^32 + 5 gives 5 XOR 1, which is 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality requires the exact proxy class. An unmanaged ContentAlertStep never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy aContentAlertStep = (com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy)o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aContentAlertStep.proxyState.e;
        String path = realm.l();
        String otherPath = otherRealm.l();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.q() != otherRealm.q()) return false;
        // Beyond the path and the frozen state, the two objects must come from the same Realm
        // version before their rows are compared.
        if (!realm.h.getVersionID().equals(otherRealm.h.getVersionID())) return false;

        String tableName = proxyState.c.getTable().p();
        String otherTableName = aContentAlertStep.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aContentAlertStep.proxyState.c.getObjectKey()) return false;

        return true;
    }
}
