/*
 * Maps ContentAlertStepResourceMedia, whose one persisted field is a nullable link "media" to a
 * ContentAlertStepResourceMediaUrls object, onto a Realm table row. A managed instance holds a
 * ProxyState (realm plus row) and the column index resolved by createColumnInfo, and its getter
 * and setter read and write the link through that row. Static helpers bring outside data in: JSON
 * objects, JSON streams, copying of unmanaged objects, and single or bulk insert and
 * insertOrUpdate. Each of them hands the nested media object to the Urls proxy and shares an
 * identity cache with it, so an object reached twice maps to one row. createDetachedCopy goes the
 * other way and builds unmanaged copies down to a depth limit. newProxyInstance sets the thread's
 * object context before constructing a proxy and clears it afterwards, and the proxy state is read
 * from that context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.mod.content.data.model.ContentAlertStepResourceMedia;
import com.zensavo.mod.content.data.model.ContentAlertStepResourceMediaUrls;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy extends ContentAlertStepResourceMedia
    implements RealmObjectProxy, com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxyInterface {

    /**
     * Holds the table column index of the media link, resolved against the live schema; copy moves
     * that index from one info object into another of the same type.
     */
    public static final class ContentAlertStepResourceMediaColumnInfo extends ColumnInfo {
        public long mediaColumnIndex;

        public ContentAlertStepResourceMediaColumnInfo(int maxColumnCount, boolean isMutable) {
            super(maxColumnCount, isMutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final ContentAlertStepResourceMediaColumnInfo srcInfo = (ContentAlertStepResourceMediaColumnInfo) src;
            final ContentAlertStepResourceMediaColumnInfo dstInfo = (ContentAlertStepResourceMediaColumnInfo) dst;
            dstInfo.mediaColumnIndex = srcInfo.mediaColumnIndex;
        }
    }

    public static final class ClassNameHelper {}

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private ContentAlertStepResourceMediaColumnInfo columnInfo;
    private ProxyState<ContentAlertStepResourceMedia> proxyState;

    public com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once a ProxyState exists, so a second call cannot replace the realm and
        // row the proxy is bound to.
        if (this.proxyState != null) {
            return;
        }
        // Realm, row, column info, default-value flag and excluded fields all come from the
        // thread-local context that newProxyInstance fills just before construction.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (ContentAlertStepResourceMediaColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ContentAlertStepResourceMedia>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public ContentAlertStepResourceMediaUrls realmGet$media() {
        // Fails if the Realm is no longer usable from here, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // An empty link yields null rather than a proxy for a missing row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.mediaColumnIndex)) {
            return null;
        }
        // The linked object key is turned into a managed Urls object; false and the empty list
        // mean no default values and no excluded fields for that lookup.
        return (ContentAlertStepResourceMediaUrls) proxyState.getRealm$realm().get(ContentAlertStepResourceMediaUrls.class, proxyState.getRow$realm().getLink(columnInfo.mediaColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$media(ContentAlertStepResourceMediaUrls value) {
        // While the object is still being built, the setter applies only if defaults are accepted
        // and "media" is not excluded; createOrUpdateUsingJsonObject excludes "media" when the
        // JSON has it, so the JSON value set afterwards is the one kept.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("media")) {
                return;
            }

            Realm realm = (Realm) proxyState.getRealm$realm();
            // A link can only point at a stored row, so an unmanaged value is first copied into
            // this Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = (ContentAlertStepResourceMediaUrls) realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mediaColumnIndex);
            } else {
                proxyState.checkValidObject(value);
                // Sets the link through the table using this row's object key and the target's
                // object key.
                row.getTable().setLink(columnInfo.mediaColumnIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // After construction there is no automatic copy: a non-null value must pass
            // checkValidObject, so it has to be managed already.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.mediaColumnIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.mediaColumnIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // One property, a link column "media" of type OBJECT targeting
        // ContentAlertStepResourceMediaUrls; the 1 matches that single property.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ContentAlertStepResourceMedia", 1);
        builder.addPersistedLinkProperty("", "media", RealmFieldType.OBJECT, "ContentAlertStepResourceMediaUrls");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ContentAlertStepResourceMediaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Room for one column, matching the schema built in createExpectedObjectSchemaInfo; the
        // index is looked up by the name "media" in the live schema.
        ContentAlertStepResourceMediaColumnInfo columnInfo = new ContentAlertStepResourceMediaColumnInfo(1, true);
        columnInfo.mediaColumnIndex = columnInfo.addColumnDetails("media", "media", schemaInfo.getObjectSchemaInfo("ContentAlertStepResourceMedia"));
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "ContentAlertStepResourceMedia";
    }

    /**
     * Order matters: the context must be set before the constructor runs, because the proxy takes
     * its realm and row from it, and it is cleared afterwards so that realm and row are not picked
     * up by a later construction.
     */
    public static com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ContentAlertStepResourceMedia.class), false, Collections.EMPTY_LIST);
        com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy proxyObject = new com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    @SuppressWarnings("cast")
    public static ContentAlertStepResourceMedia createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        ArrayList<String> excludeFields = new ArrayList<String>(1);
        if (json.has("media")) {
            excludeFields.add("media");
        }
        ContentAlertStepResourceMedia obj = (ContentAlertStepResourceMedia) realm.createObjectInternal(ContentAlertStepResourceMedia.class, excludeFields);
        if (json.has("media")) {
            if (json.isNull("media")) {
                ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxyInterface) obj).realmSet$media(null);
            } else {
                ContentAlertStepResourceMediaUrls mediaObj = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("media"), update);
                ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxyInterface) obj).realmSet$media(mediaObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static ContentAlertStepResourceMedia createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        ContentAlertStepResourceMedia obj = new ContentAlertStepResourceMedia();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxyInterface) obj).realmSet$media(null);
                } else {
                    ContentAlertStepResourceMediaUrls mediaObj = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxyInterface) obj).realmSet$media(mediaObj);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return (ContentAlertStepResourceMedia) realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a Realm at the same path is returned as is, and one from
     * another thread is rejected; frozen objects skip this check and are copied. Otherwise the
     * cache is consulted before a full copy.
     */
    public static ContentAlertStepResourceMedia copyOrUpdate(Realm realm, ContentAlertStepResourceMediaColumnInfo columnInfo, ContentAlertStepResourceMedia object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ContentAlertStepResourceMedia) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * The new managed row goes into the cache before the link is followed, so a chain that leads
     * back to newObject resolves to managedCopy instead of copying it again. Media is then nulled,
     * taken from the cache, or copied through the Urls proxy's copyOrUpdate.
     */
    public static ContentAlertStepResourceMedia copy(Realm realm, ContentAlertStepResourceMediaColumnInfo columnInfo, ContentAlertStepResourceMedia newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ContentAlertStepResourceMedia) cachedRealmObject;
        }
        Table table = realm.getSchema().getTable(ContentAlertStepResourceMedia.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);

        ContentAlertStepResourceMediaUrls mediaObj = ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxyInterface) newObject).realmGet$media();
        if (mediaObj == null) {
            ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxyInterface) managedCopy).realmSet$media(null);
            return managedCopy;
        }
        ContentAlertStepResourceMediaUrls cachemedia = (ContentAlertStepResourceMediaUrls) cache.get(mediaObj);
        if (cachemedia != null) {
            ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxyInterface) managedCopy).realmSet$media(cachemedia);
            return managedCopy;
        }
        ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxyInterface) managedCopy).realmSet$media(com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy.ContentAlertStepResourceMediaUrlsColumnInfo) realm.getSchema().getColumnInfo(ContentAlertStepResourceMediaUrls.class), mediaObj, update, cache, flags));
        return managedCopy;
    }

    /**
     * Returns the existing object key when the object is already managed by this Realm's path.
     * Otherwise it creates a row and caches it before following media, and it sets the link only
     * when media is non-null.
     */
    public static long insert(Realm realm, ContentAlertStepResourceMedia object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(ContentAlertStepResourceMedia.class);
        long tableNativePtr = table.getNativePtr();
        ContentAlertStepResourceMediaColumnInfo columnInfo = (ContentAlertStepResourceMediaColumnInfo) realm.getSchema().getColumnInfo(ContentAlertStepResourceMedia.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        ContentAlertStepResourceMediaUrls mediaObj = ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxyInterface) object).realmGet$media();
        if (mediaObj != null) {
            Long cacheMediaObj = cache.get(mediaObj);
            if (cacheMediaObj == null) {
                // Only a Urls object not yet in the cache is inserted; one already seen reuses its
                // key, so shared targets get one row.
                cacheMediaObj = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy.insert(realm, mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mediaColumnIndex, rowIndex, cacheMediaObj, false);
        }
        return rowIndex;
    }

    /**
     * Table, pointer and column info are fetched once for the whole batch. Objects already in the
     * cache are skipped, so an iterator yielding the same object twice, [a, a], creates one row
     * for a and ignores the second.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(ContentAlertStepResourceMedia.class);
        long tableNativePtr = table.getNativePtr();
        ContentAlertStepResourceMediaColumnInfo columnInfo = (ContentAlertStepResourceMediaColumnInfo) realm.getSchema().getColumnInfo(ContentAlertStepResourceMedia.class);
        while (objects.hasNext()) {
            ContentAlertStepResourceMedia object = (ContentAlertStepResourceMedia) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                ContentAlertStepResourceMediaUrls mediaObj = ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxyInterface) object).realmGet$media();
                if (mediaObj != null) {
                    Long cacheMediaObj = cache.get(mediaObj);
                    if (cacheMediaObj == null) {
                        cacheMediaObj = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy.insert(realm, mediaObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mediaColumnIndex, rowIndex, cacheMediaObj, false);
                }
            }
        }
    }

    /**
     * Same path as insert, but nested media goes through insertOrUpdate and a null media
     * explicitly clears the link on the new row.
     */
    public static long insertOrUpdate(Realm realm, ContentAlertStepResourceMedia object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(ContentAlertStepResourceMedia.class);
        long tableNativePtr = table.getNativePtr();
        ContentAlertStepResourceMediaColumnInfo columnInfo = (ContentAlertStepResourceMediaColumnInfo) realm.getSchema().getColumnInfo(ContentAlertStepResourceMedia.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        ContentAlertStepResourceMediaUrls mediaObj = ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxyInterface) object).realmGet$media();
        if (mediaObj != null) {
            Long cacheMediaObj = cache.get(mediaObj);
            if (cacheMediaObj == null) {
                cacheMediaObj = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy.insertOrUpdate(realm, mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mediaColumnIndex, rowIndex, cacheMediaObj, false);
        } else {
            // Clears the link when media is null, where insert leaves the column untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mediaColumnIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: cached objects are skipped, same-Realm managed objects only
     * record their key, and every other object gets a new row with its link set or cleared.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(ContentAlertStepResourceMedia.class);
        long tableNativePtr = table.getNativePtr();
        ContentAlertStepResourceMediaColumnInfo columnInfo = (ContentAlertStepResourceMediaColumnInfo) realm.getSchema().getColumnInfo(ContentAlertStepResourceMedia.class);
        while (objects.hasNext()) {
            ContentAlertStepResourceMedia object = (ContentAlertStepResourceMedia) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                ContentAlertStepResourceMediaUrls mediaObj = ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxyInterface) object).realmGet$media();
                if (mediaObj != null) {
                    Long cacheMediaObj = cache.get(mediaObj);
                    if (cacheMediaObj == null) {
                        cacheMediaObj = com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy.insertOrUpdate(realm, mediaObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mediaColumnIndex, rowIndex, cacheMediaObj, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mediaColumnIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Copies the object out of the Realm into a plain instance, depth by depth. With maxDepth 0
     * the object itself is copied at depth 0, but its media is requested at depth 1, which is
     * greater than 0, so null comes back and media stays null.
     */
    public static ContentAlertStepResourceMedia createDetachedCopy(ContentAlertStepResourceMedia realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ContentAlertStepResourceMedia unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ContentAlertStepResourceMedia();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ContentAlertStepResourceMedia)cachedObject.object;
            }
            unmanagedObject = (ContentAlertStepResourceMedia)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The cast relies on realmObject being a managed proxy; unmanaged input is not handled
        // here.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxyInterface unmanagedCopy = (com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxyInterface) unmanagedObject;
        com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxyInterface realmSource = (com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxyInterface) realmObject;

        // Deep copy of media
        ((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxyInterface) unmanagedCopy).realmSet$media(com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxy.createDetachedCopy(((com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxyInterface) realmSource).realmGet$media(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object prints a fixed text instead of failing on the field read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ContentAlertStepResourceMedia = proxy[");
        stringBuilder.append("{media:");
        // Shows only whether the link is set, not the linked object's contents.
        stringBuilder.append(realmGet$media() != null ? "ContentAlertStepResourceMediaUrls" : "null");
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
        // The hash combines realm path, table name and object key. The 64-bit key is folded into
        // an int: key 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, and the int cast leaves
        // 3.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only for the same class, Realm path, frozen state, Realm version,
        // table and object key. The same row seen from a frozen snapshot and from a live Realm is
        // therefore unequal, while hashCode ignores version and frozen state, which still keeps it
        // consistent with equals.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy aContentAlertStepResourceMedia = (com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aContentAlertStepResourceMedia.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies for the same row read at different Realm versions compare unequal here.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aContentAlertStepResourceMedia.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aContentAlertStepResourceMedia.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    private static final String NO_ALIAS = "";

}
