package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareLocalizedUrl;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy of KitchenwareLocalizedUrl: the video and redirection URLs of a kitchenware for a language
 * and market.
 * The model's own getters and setters are read and written (the Kotlin model has no
 * proxy interface); this proxy serves the mediators and the proxies of the models that hold it.
 */
@SuppressWarnings("all")
public class com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy extends KitchenwareLocalizedUrl
    implements RealmObjectProxy {

    public static final class KitchenwareLocalizedUrlColumnInfo extends ColumnInfo {
        public long langColumnIndex;
        public long marketColumnIndex;
        public long videoUrlColumnIndex;
        public long redirectionUrlColumnIndex;

        public KitchenwareLocalizedUrlColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final KitchenwareLocalizedUrlColumnInfo src = (KitchenwareLocalizedUrlColumnInfo) rawSrc;
            final KitchenwareLocalizedUrlColumnInfo dst = (KitchenwareLocalizedUrlColumnInfo) rawDst;
            dst.langColumnIndex = src.langColumnIndex;
            dst.marketColumnIndex = src.marketColumnIndex;
            dst.videoUrlColumnIndex = src.videoUrlColumnIndex;
            dst.redirectionUrlColumnIndex = src.redirectionUrlColumnIndex;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private KitchenwareLocalizedUrlColumnInfo columnInfo;
    private ProxyState<KitchenwareLocalizedUrl> proxyState;

    public com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (KitchenwareLocalizedUrlColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<KitchenwareLocalizedUrl>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "KitchenwareLocalizedUrl", 4);
        builder.addPersistedProperty(NO_ALIAS, "lang", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "market", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "videoUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "redirectionUrl", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static KitchenwareLocalizedUrlColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        KitchenwareLocalizedUrlColumnInfo columnInfo = new KitchenwareLocalizedUrlColumnInfo(4, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("KitchenwareLocalizedUrl");
        columnInfo.langColumnIndex = columnInfo.addColumnDetails("lang", "lang", objectSchemaInfo);
        columnInfo.marketColumnIndex = columnInfo.addColumnDetails("market", "market", objectSchemaInfo);
        columnInfo.videoUrlColumnIndex = columnInfo.addColumnDetails("videoUrl", "videoUrl", objectSchemaInfo);
        columnInfo.redirectionUrlColumnIndex = columnInfo.addColumnDetails("redirectionUrl", "redirectionUrl", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "KitchenwareLocalizedUrl";
    }

    /**
     * Fields found in the JSON are set on a new stored object; a list field is excluded from the
     * defaults and filled from its array.
     */
    @SuppressWarnings("cast")
    public static KitchenwareLocalizedUrl createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        KitchenwareLocalizedUrl obj = (KitchenwareLocalizedUrl) realm.createObjectInternal(KitchenwareLocalizedUrl.class, excludeFields);
        if (json.has("lang")) {
            if (json.isNull("lang")) {
                obj.setLang(null);
            } else {
                obj.setLang(json.getString("lang"));
            }
        }
        if (json.has("market")) {
            if (json.isNull("market")) {
                obj.setMarket(null);
            } else {
                obj.setMarket(json.getString("market"));
            }
        }
        if (json.has("videoUrl")) {
            if (json.isNull("videoUrl")) {
                obj.setVideoUrl(null);
            } else {
                obj.setVideoUrl(json.getString("videoUrl"));
            }
        }
        if (json.has("redirectionUrl")) {
            if (json.isNull("redirectionUrl")) {
                obj.setRedirectionUrl(null);
            } else {
                obj.setRedirectionUrl(json.getString("redirectionUrl"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged object from the stream, then copies it into the realm; unknown keys are
     * skipped.
     */
    @TargetApi(11)
    public static KitchenwareLocalizedUrl createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final KitchenwareLocalizedUrl obj = new KitchenwareLocalizedUrl();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("lang")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setLang(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setLang(null);
                }
            } else if (name.equals("market")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setMarket(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setMarket(null);
                }
            } else if (name.equals("videoUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setVideoUrl(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setVideoUrl(null);
                }
            } else if (name.equals("redirectionUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setRedirectionUrl(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setRedirectionUrl(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    public static com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(KitchenwareLocalizedUrl.class), false, Collections.<String> emptyList());
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy obj = new com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A live proxy of this realm file is returned as it is; one of another thread is refused. Other
     * objects are copied once per call (the cache maps each source to its managed copy).
     */
    public static KitchenwareLocalizedUrl copyOrUpdate(Realm realm, KitchenwareLocalizedUrlColumnInfo columnInfo, KitchenwareLocalizedUrl object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (KitchenwareLocalizedUrl) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static KitchenwareLocalizedUrl copy(Realm realm, KitchenwareLocalizedUrlColumnInfo columnInfo, KitchenwareLocalizedUrl newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (KitchenwareLocalizedUrl) cachedRealmObject;
        }
        Table table = realm.getSchema().getTable(KitchenwareLocalizedUrl.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.langColumnIndex, newObject.getLang());
        builder.addString(columnInfo.marketColumnIndex, newObject.getMarket());
        builder.addString(columnInfo.videoUrlColumnIndex, newObject.getVideoUrl());
        builder.addString(columnInfo.redirectionUrlColumnIndex, newObject.getRedirectionUrl());
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareLocalizedUrlRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes the object straight into the table and returns its object key; an object already
     * managed by this realm file returns its own key.
     */
    public static long insert(Realm realm, KitchenwareLocalizedUrl object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(KitchenwareLocalizedUrl.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareLocalizedUrlColumnInfo columnInfo = (KitchenwareLocalizedUrlColumnInfo) realm.getSchema().getColumnInfo(KitchenwareLocalizedUrl.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String langValue = object.getLang();
        if (langValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langColumnIndex, rowIndex, langValue, false);
        }
        String marketValue = object.getMarket();
        if (marketValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marketColumnIndex, rowIndex, marketValue, false);
        }
        String videoUrlValue = object.getVideoUrl();
        if (videoUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColumnIndex, rowIndex, videoUrlValue, false);
        }
        String redirectionUrlValue = object.getRedirectionUrl();
        if (redirectionUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redirectionUrlColumnIndex, rowIndex, redirectionUrlValue, false);
        }
        return rowIndex;
    }

    /**
     * As insert, but a null value is written as null and a list is replaced.
     */
    public static long insertOrUpdate(Realm realm, KitchenwareLocalizedUrl object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(KitchenwareLocalizedUrl.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareLocalizedUrlColumnInfo columnInfo = (KitchenwareLocalizedUrlColumnInfo) realm.getSchema().getColumnInfo(KitchenwareLocalizedUrl.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String langValue = object.getLang();
        if (langValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langColumnIndex, rowIndex, langValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.langColumnIndex, rowIndex, false);
        }
        String marketValue = object.getMarket();
        if (marketValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marketColumnIndex, rowIndex, marketValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.marketColumnIndex, rowIndex, false);
        }
        String videoUrlValue = object.getVideoUrl();
        if (videoUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlColumnIndex, rowIndex, videoUrlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlColumnIndex, rowIndex, false);
        }
        String redirectionUrlValue = object.getRedirectionUrl();
        if (redirectionUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redirectionUrlColumnIndex, rowIndex, redirectionUrlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redirectionUrlColumnIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Unmanaged copy of a managed object, down to maxDepth; an object met again at a smaller depth is
     * filled in again.
     */
    public static KitchenwareLocalizedUrl createDetachedCopy(KitchenwareLocalizedUrl realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        KitchenwareLocalizedUrl unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new KitchenwareLocalizedUrl();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (KitchenwareLocalizedUrl) cachedObject.object;
            }
            unmanagedObject = (KitchenwareLocalizedUrl) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setLang(realmObject.getLang());
        unmanagedObject.setMarket(realmObject.getMarket());
        unmanagedObject.setVideoUrl(realmObject.getVideoUrl());
        unmanagedObject.setRedirectionUrl(realmObject.getRedirectionUrl());
        return unmanagedObject;
    }
}
