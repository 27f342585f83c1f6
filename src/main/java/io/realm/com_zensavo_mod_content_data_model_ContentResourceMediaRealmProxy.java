package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.mod.content.data.model.ContentResourceMedia;
import com.zensavo.mod.content.data.model.ContentRealmString;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy of ContentResourceMedia (primary key id): a content's media with its tags. It reads and
 * writes the row through the accessors of the model's proxy interface; it serves the Content mediator
 * and the ContentObject proxy.
 */
@SuppressWarnings("all")
public class com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy extends ContentResourceMedia
    implements RealmObjectProxy, com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxyInterface {

    public static final class ContentResourceMediaColumnInfo extends ColumnInfo {
        public long idColumnIndex;
        public long thumbsColumnIndex;
        public long valueColumnIndex;
        public long resourceUriColumnIndex;
        public long isCoverMediaColumnIndex;
        public long tagsColumnIndex;

        public ContentResourceMediaColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ContentResourceMediaColumnInfo src = (ContentResourceMediaColumnInfo) rawSrc;
            final ContentResourceMediaColumnInfo dst = (ContentResourceMediaColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.thumbsColumnIndex = src.thumbsColumnIndex;
            dst.valueColumnIndex = src.valueColumnIndex;
            dst.resourceUriColumnIndex = src.resourceUriColumnIndex;
            dst.isCoverMediaColumnIndex = src.isCoverMediaColumnIndex;
            dst.tagsColumnIndex = src.tagsColumnIndex;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private ContentResourceMediaColumnInfo columnInfo;
    private ProxyState<ContentResourceMedia> proxyState;
    private RealmList<ContentRealmString> tagsRealmList;

    public com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ContentResourceMediaColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ContentResourceMedia>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColumnIndex);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is set when the row is created.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$thumbs() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.thumbsColumnIndex);
    }

    @Override
    public void realmSet$thumbs(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbsColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.thumbsColumnIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbsColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.thumbsColumnIndex, value);
        }
    }

    @Override
    public String realmGet$value() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.valueColumnIndex);
    }

    @Override
    public void realmSet$value(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valueColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.valueColumnIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valueColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.valueColumnIndex, value);
        }
    }

    @Override
    public String realmGet$resourceUri() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.resourceUriColumnIndex);
    }

    @Override
    public void realmSet$resourceUri(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resourceUriColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.resourceUriColumnIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resourceUriColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.resourceUriColumnIndex, value);
        }
    }

    @Override
    public boolean realmGet$isCoverMedia() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isCoverMediaColumnIndex);
    }

    @Override
    public void realmSet$isCoverMedia(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCoverMediaColumnIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCoverMediaColumnIndex, value);
    }

    @Override
    public RealmList<ContentRealmString> realmGet$tags() {
        proxyState.getRealm$realm().checkIfValid();
        if (tagsRealmList == null) {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsColumnIndex);
            tagsRealmList = new RealmList<ContentRealmString>(ContentRealmString.class, osList, proxyState.getRealm$realm());
        }
        return tagsRealmList;
    }

    @Override
    public void realmSet$tags(RealmList<ContentRealmString> value) {
        if (proxyState.isUnderConstruction()) {
            // A list is filled after the row is created (copy, update).
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsColumnIndex);
        ArrayList<ContentRealmString> items = value == null ? null : new ArrayList<ContentRealmString>(value);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (ContentRealmString item : items) {
            proxyState.checkValidObject(item);
            osList.addRow(((RealmObjectProxy) item).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ContentResourceMedia", 6);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "thumbs", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "resourceUri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "isCoverMedia", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "tags", RealmFieldType.LIST, "ContentRealmString");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ContentResourceMediaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        ContentResourceMediaColumnInfo columnInfo = new ContentResourceMediaColumnInfo(6, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ContentResourceMedia");
        columnInfo.idColumnIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.thumbsColumnIndex = columnInfo.addColumnDetails("thumbs", "thumbs", objectSchemaInfo);
        columnInfo.valueColumnIndex = columnInfo.addColumnDetails("value", "value", objectSchemaInfo);
        columnInfo.resourceUriColumnIndex = columnInfo.addColumnDetails("resourceUri", "resourceUri", objectSchemaInfo);
        columnInfo.isCoverMediaColumnIndex = columnInfo.addColumnDetails("isCoverMedia", "isCoverMedia", objectSchemaInfo);
        columnInfo.tagsColumnIndex = columnInfo.addColumnDetails("tags", "tags", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "ContentResourceMedia";
    }

    /**
     * Fields found in the JSON are set on a new stored object; a list field is excluded from the
     * defaults and filled from its array.
     */
    @SuppressWarnings("cast")
    public static ContentResourceMedia createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        if (json.has("tags")) {
            excludeFields.add("tags");
        }
        ContentResourceMedia obj = null;
        if (update) {
            Table table = realm.getSchema().getTable(ContentResourceMedia.class);
            ContentResourceMediaColumnInfo columnInfo = (ContentResourceMediaColumnInfo) realm.getSchema().getColumnInfo(ContentResourceMedia.class);
            long rowIndex = Table.NO_MATCH;
            if (json.has("id")) {
                rowIndex = json.isNull("id") ? Table.nativeFindFirstNull(table.getNativePtr(), columnInfo.idColumnIndex) : table.findFirstString(columnInfo.idColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    obj = new com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            obj = (ContentResourceMedia) realm.createObjectInternal(ContentResourceMedia.class, json.isNull("id") ? null : json.getString("id"), excludeFields);
        }
        if (json.has("thumbs")) {
            if (json.isNull("thumbs")) {
                obj.realmSet$thumbs(null);
            } else {
                obj.realmSet$thumbs(json.getString("thumbs"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                obj.realmSet$value(null);
            } else {
                obj.realmSet$value(json.getString("value"));
            }
        }
        if (json.has("resourceUri")) {
            if (json.isNull("resourceUri")) {
                obj.realmSet$resourceUri(null);
            } else {
                obj.realmSet$resourceUri(json.getString("resourceUri"));
            }
        }
        if (json.has("isCoverMedia")) {
            if (json.isNull("isCoverMedia")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCoverMedia' to null.");
            } else {
                obj.realmSet$isCoverMedia(json.getBoolean("isCoverMedia"));
            }
        }
        if (json.has("tags")) {
            if (json.isNull("tags")) {
                obj.realmSet$tags(null);
            } else {
                obj.realmGet$tags().clear();
                JSONArray array = json.getJSONArray("tags");
                for (int i = 0; i < array.length(); i++) {
                    ContentRealmString item = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$tags().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged object from the stream, then copies it into the realm; unknown keys are
     * skipped.
     */
    @TargetApi(11)
    public static ContentResourceMedia createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        final ContentResourceMedia obj = new ContentResourceMedia();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$id(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("thumbs")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$thumbs(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$thumbs(null);
                }
            } else if (name.equals("value")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$value(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$value(null);
                }
            } else if (name.equals("resourceUri")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$resourceUri(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$resourceUri(null);
                }
            } else if (name.equals("isCoverMedia")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isCoverMedia(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCoverMedia' to null.");
                }
            } else if (name.equals("tags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$tags(null);
                } else {
                    obj.realmSet$tags(new RealmList<ContentRealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        obj.realmGet$tags().add(com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.createUsingJsonStream(realm, reader));
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealm(obj);
    }

    public static com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ContentResourceMedia.class), false, Collections.<String> emptyList());
        com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy obj = new com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A live proxy of this realm file is returned as it is; one of another thread is refused. Other
     * objects are copied once per call (the cache maps each source to its managed copy);
     * with update, the row of the same id is updated instead.
     */
    public static ContentResourceMedia copyOrUpdate(Realm realm, ContentResourceMediaColumnInfo columnInfo, ContentResourceMedia object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ContentResourceMedia) cachedRealmObject;
        }
        if (update) {
            Table table = realm.getSchema().getTable(ContentResourceMedia.class);
            String value = object.realmGet$id();
            long rowIndex = value == null ? Table.nativeFindFirstNull(table.getNativePtr(), columnInfo.idColumnIndex) : table.findFirstString(columnInfo.idColumnIndex, value);
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy realmObjectCopy;
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy();
                    cache.put(object, realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
                return update(realm, columnInfo, realmObjectCopy, object, cache, flags);
            }
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ContentResourceMedia copy(Realm realm, ContentResourceMediaColumnInfo columnInfo, ContentResourceMedia newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ContentResourceMedia) cachedRealmObject;
        }
        Table table = realm.getSchema().getTable(ContentResourceMedia.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.addString(columnInfo.thumbsColumnIndex, newObject.realmGet$thumbs());
        builder.addString(columnInfo.valueColumnIndex, newObject.realmGet$value());
        builder.addString(columnInfo.resourceUriColumnIndex, newObject.realmGet$resourceUri());
        builder.addBoolean(columnInfo.isCoverMediaColumnIndex, newObject.realmGet$isCoverMedia());
        com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        RealmList<ContentRealmString> tagsList = newObject.realmGet$tags();
        RealmList<ContentRealmString> managedtagsList = managedCopy.realmGet$tags();
        managedtagsList.clear();
        if (tagsList != null) {
            for (ContentRealmString item : tagsList) {
                ContentRealmString cachedItem = (ContentRealmString) cache.get(item);
                managedtagsList.add(cachedItem != null ? cachedItem : com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.ContentRealmStringColumnInfo) realm.getSchema().getColumnInfo(ContentRealmString.class), item, update, cache, flags));
            }
        }
        return managedCopy;
    }

    public static ContentResourceMedia update(Realm realm, ContentResourceMediaColumnInfo columnInfo, ContentResourceMedia realmObject, ContentResourceMedia newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        boolean update = true;
        Table table = realm.getSchema().getTable(ContentResourceMedia.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.addString(columnInfo.thumbsColumnIndex, newObject.realmGet$thumbs());
        builder.addString(columnInfo.valueColumnIndex, newObject.realmGet$value());
        builder.addString(columnInfo.resourceUriColumnIndex, newObject.realmGet$resourceUri());
        builder.addBoolean(columnInfo.isCoverMediaColumnIndex, newObject.realmGet$isCoverMedia());
        RealmList<ContentRealmString> tagsList = newObject.realmGet$tags();
        RealmList<ContentRealmString> managedtagsList = realmObject.realmGet$tags();
        managedtagsList.clear();
        if (tagsList != null) {
            for (ContentRealmString item : tagsList) {
                ContentRealmString cachedItem = (ContentRealmString) cache.get(item);
                managedtagsList.add(cachedItem != null ? cachedItem : com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.ContentRealmStringColumnInfo) realm.getSchema().getColumnInfo(ContentRealmString.class), item, update, cache, flags));
            }
        }
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Writes the object straight into the table and returns its object key; an object already
     * managed by this realm file returns its own key.
     */
    public static long insert(Realm realm, ContentResourceMedia object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(ContentResourceMedia.class);
        long tableNativePtr = table.getNativePtr();
        ContentResourceMediaColumnInfo columnInfo = (ContentResourceMediaColumnInfo) realm.getSchema().getColumnInfo(ContentResourceMedia.class);
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, columnInfo.idColumnIndex) : Table.nativeFindFirstString(tableNativePtr, columnInfo.idColumnIndex, primaryKeyValue);
        if (rowIndex != Table.NO_MATCH) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        } else {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.idColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String thumbsValue = object.realmGet$thumbs();
        if (thumbsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbsColumnIndex, rowIndex, thumbsValue, false);
        }
        String valueValue = object.realmGet$value();
        if (valueValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueColumnIndex, rowIndex, valueValue, false);
        }
        String resourceUriValue = object.realmGet$resourceUri();
        if (resourceUriValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceUriColumnIndex, rowIndex, resourceUriValue, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCoverMediaColumnIndex, rowIndex, object.realmGet$isCoverMedia(), false);
        OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsColumnIndex);
        RealmList<ContentRealmString> tagsList = object.realmGet$tags();
        if (tagsList != null) {
            for (ContentRealmString item : tagsList) {
                Long cacheItemIndex = cache.get(item);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.insert(realm, item, cache);
                }
                tagsOsList.addRow(cacheItemIndex);
            }
        }
        return rowIndex;
    }

    /**
     * As insert, but a null value is written as null and a list is replaced, and the row of the same id is reused.
     */
    public static long insertOrUpdate(Realm realm, ContentResourceMedia object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(ContentResourceMedia.class);
        long tableNativePtr = table.getNativePtr();
        ContentResourceMediaColumnInfo columnInfo = (ContentResourceMediaColumnInfo) realm.getSchema().getColumnInfo(ContentResourceMedia.class);
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, columnInfo.idColumnIndex) : Table.nativeFindFirstString(tableNativePtr, columnInfo.idColumnIndex, primaryKeyValue);
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.idColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String thumbsValue = object.realmGet$thumbs();
        if (thumbsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbsColumnIndex, rowIndex, thumbsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbsColumnIndex, rowIndex, false);
        }
        String valueValue = object.realmGet$value();
        if (valueValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueColumnIndex, rowIndex, valueValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueColumnIndex, rowIndex, false);
        }
        String resourceUriValue = object.realmGet$resourceUri();
        if (resourceUriValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceUriColumnIndex, rowIndex, resourceUriValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resourceUriColumnIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCoverMediaColumnIndex, rowIndex, object.realmGet$isCoverMedia(), false);
        OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsColumnIndex);
        tagsOsList.removeAll();
        RealmList<ContentRealmString> tagsList = object.realmGet$tags();
        if (tagsList != null) {
            for (ContentRealmString item : tagsList) {
                Long cacheItemIndex = cache.get(item);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.insertOrUpdate(realm, item, cache);
                }
                tagsOsList.addRow(cacheItemIndex);
            }
        }
        return rowIndex;
    }

    /**
     * Unmanaged copy of a managed object, down to maxDepth; an object met again at a smaller depth is
     * filled in again.
     */
    public static ContentResourceMedia createDetachedCopy(ContentResourceMedia realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ContentResourceMedia unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ContentResourceMedia();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (ContentResourceMedia) cachedObject.object;
            }
            unmanagedObject = (ContentResourceMedia) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$thumbs(realmObject.realmGet$thumbs());
        unmanagedObject.realmSet$value(realmObject.realmGet$value());
        unmanagedObject.realmSet$resourceUri(realmObject.realmGet$resourceUri());
        unmanagedObject.realmSet$isCoverMedia(realmObject.realmGet$isCoverMedia());
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$tags(null);
        } else {
            RealmList<ContentRealmString> managedtagsList = realmObject.realmGet$tags();
            RealmList<ContentRealmString> unmanagedtagsList = new RealmList<ContentRealmString>();
            unmanagedObject.realmSet$tags(unmanagedtagsList);
            for (int i = 0; i < managedtagsList.size(); i++) {
                unmanagedtagsList.add(com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.createDetachedCopy(managedtagsList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        return unmanagedObject;
    }
}
