/*
 * Maps the CacheVoiceAssistantsNotificationCategory model onto a Realm table and back; the model's
 * one field is a list of integers. newProxyInstance places the realm, row and column info in a
 * thread-local context. realm$injectObjectContext reads that context once into proxyState and
 * columnInfo, and the getter and setter then use them to reach the row's integer list. The static
 * insert, insertOrUpdate, copy and JSON methods turn an unmanaged or foreign object into a new
 * row, with a cache map keyed by the source object so that an object met twice maps to one row.
 * createDetachedCopy works the other way and copies a managed row into a plain object.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;

import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy extends CacheVoiceAssistantsNotificationCategory
    implements RealmObjectProxy, com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxyInterface {

    /**
     * Holds the column key of the list column for one schema; createColumnInfo fills it, and copy
     * overwrites the destination's key with the source's.
     */
    public static final class CacheVoiceAssistantsNotificationCategoryColumnInfo extends ColumnInfo {
        /**
         * Column key of the integer list, set by createColumnInfo through addColumnDetails; every
         * OsList access in this class passes it.
         */
        public long voiceAssistantProductTypesColumn;

        /**
         * capacity is the number of columns to track, and createColumnInfo passes 1 because the
         * model has one field.
         */
        public CacheVoiceAssistantsNotificationCategoryColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        /**
         * Both arguments must be instances of this class, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final CacheVoiceAssistantsNotificationCategoryColumnInfo srcInfo = (CacheVoiceAssistantsNotificationCategoryColumnInfo) src;
            final CacheVoiceAssistantsNotificationCategoryColumnInfo dstInfo = (CacheVoiceAssistantsNotificationCategoryColumnInfo) dst;
            dstInfo.voiceAssistantProductTypesColumn = srcInfo.voiceAssistantProductTypesColumn;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo returns the same instance on
     * each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * columnInfo and proxyState are set only by realm$injectObjectContext, and they stay null on
     * an instance where that method never ran.
     */
    private CacheVoiceAssistantsNotificationCategoryColumnInfo columnInfo;
    private ProxyState<CacheVoiceAssistantsNotificationCategory> proxyState;
    /**
     * Lazily created wrapper around the row's list; later getter calls reuse it, so callers see
     * one RealmList object.
     */
    private RealmList<Integer> voiceAssistantProductTypesRealmList;

    public com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy() {
        // This line needs proxyState to be set already, and only realm$injectObjectContext sets it
        // in this class; setConstructionFinished ends the window in which the setter ignores
        // assignments.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen once: a second call keeps the first realm, row
        // and column info.
        if (proxyState != null) {
            return;
        }
        // The context is a thread-local, so newProxyInstance must have filled it on this same
        // thread before construction.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (CacheVoiceAssistantsNotificationCategoryColumnInfo) context.getColumnInfo();

        proxyState = new ProxyState<CacheVoiceAssistantsNotificationCategory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid also runs before the cached list is returned, so an invalid realm is caught on
     * repeat calls too.
     */
    @Override
    public RealmList<Integer> realmGet$voiceAssistantProductTypes() {
        proxyState.getRealm$realm().checkIfValid();
        if (voiceAssistantProductTypesRealmList != null) {
            return voiceAssistantProductTypesRealmList;
        }
        // INTEGER_LIST must match the list type declared in createExpectedObjectSchemaInfo.
        final OsList osList = proxyState.getRow$realm().getValueList(columnInfo.voiceAssistantProductTypesColumn, RealmFieldType.INTEGER_LIST);
        voiceAssistantProductTypesRealmList = new RealmList<Integer>(proxyState.getRealm$realm(), osList, Integer.class);
        return voiceAssistantProductTypesRealmList;
    }

    /**
     * Replaces the row's whole list with the elements of value, in order; a null value leaves the
     * list empty.
     */
    @Override
    public void realmSet$voiceAssistantProductTypes(RealmList<Integer> value) {
        // When proxyState.isUnderConstruction() is set, the value is ignored unless proxyState.getAcceptDefaultValue$realm() is also set and the
        // field is not in the exclusion set proxyState.getExcludeFields$realm().
        if (proxyState.isUnderConstruction() && (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("voiceAssistantProductTypes"))) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        final OsList osList = proxyState.getRow$realm().getValueList(columnInfo.voiceAssistantProductTypesColumn, RealmFieldType.INTEGER_LIST);
        // Clearing first gives replace semantics rather than append: setting [1,2] and then [3]
        // leaves [3].
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Integer linkedItem : value) {
            // The check runs per element after earlier elements were added, so for [4, null] the
            // list holds [4] when the exception is thrown.
            if (linkedItem == null) {
                throw new IllegalArgumentException("Storing 'null' into "
                        + "voiceAssistantProductTypes"
                        + "' is not allowed by the schema.");
            }
            osList.addLong(((long) linkedItem));
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static String getSimpleClassName() {
        return "CacheVoiceAssistantsNotificationCategory";
    }

    /**
     * Writes object as a new row and returns its object key. An object already managed by a
     * non-frozen realm at the same path is not rewritten, and its existing key is returned.
     */
    public static long insert(Realm realm, CacheVoiceAssistantsNotificationCategory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        long rowIndex;
        final Table table = realm.getSchema().getTable(CacheVoiceAssistantsNotificationCategory.class);
        final CacheVoiceAssistantsNotificationCategoryColumnInfo columnInfo = (CacheVoiceAssistantsNotificationCategoryColumnInfo) realm.getSchema().getColumnInfo(CacheVoiceAssistantsNotificationCategory.class);
        rowIndex = OsObject.createRow(table);
        // The key is recorded before the list is filled, so a later lookup of this object in cache
        // during the same batch finds the row.
        cache.put(object, rowIndex);


        RealmList<Integer> voiceAssistantProductTypesList = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxyInterface) object).realmGet$voiceAssistantProductTypes();
        // A null list adds nothing, which leaves the new row's list empty.
        if (voiceAssistantProductTypesList != null) {
            OsList voiceAssistantProductTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.voiceAssistantProductTypesColumn);
            for (Integer voiceAssistantProductTypesItem : voiceAssistantProductTypesList) {
                // Here null elements are stored as nulls; realmSet$voiceAssistantProductTypes
                // throws on them instead.
                if (voiceAssistantProductTypesItem == null) {
                    voiceAssistantProductTypesOsList.addNull();
                } else {
                    voiceAssistantProductTypesOsList.addLong(voiceAssistantProductTypesItem);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert: the table and column info are looked up once, then each object goes
     * through the same checks.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        long rowIndex;
        final Table table = realm.getSchema().getTable(CacheVoiceAssistantsNotificationCategory.class);
        final CacheVoiceAssistantsNotificationCategoryColumnInfo columnInfo = (CacheVoiceAssistantsNotificationCategoryColumnInfo) realm.getSchema().getColumnInfo(CacheVoiceAssistantsNotificationCategory.class);
        while (objects.hasNext()) {
            CacheVoiceAssistantsNotificationCategory realmModelObj = (CacheVoiceAssistantsNotificationCategory) objects.next();
            // Objects already in cache are skipped, including duplicates earlier in the same
            // iterator, so each object yields at most one row.
            if(cache.containsKey(realmModelObj)) {
                continue;
            }
            if (realmModelObj instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmModelObj)
                    && ((RealmObjectProxy) realmModelObj).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmModelObj).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object of the same realm is only recorded with its existing key; no
                // row is written.
                cache.put(realmModelObj, ((RealmObjectProxy) realmModelObj).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            rowIndex = OsObject.createRow(table);
            cache.put(realmModelObj, rowIndex);

            RealmList<Integer> voiceAssistantProductTypesList = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxyInterface) realmModelObj).realmGet$voiceAssistantProductTypes();
            if (voiceAssistantProductTypesList != null) {
                OsList voiceAssistantProductTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.voiceAssistantProductTypesColumn);
                for (Integer voiceAssistantProductTypesItem : voiceAssistantProductTypesList) {
                    if (voiceAssistantProductTypesItem == null) {
                        voiceAssistantProductTypesOsList.addNull();
                    } else {
                        voiceAssistantProductTypesOsList.addLong(voiceAssistantProductTypesItem);
                    }
                }
            }

        }
    }

    /**
     * Follows the same path as insert, with no key lookup, so an object that reaches createRow
     * gets a fresh row and never updates an existing one.
     */
    public static long insertOrUpdate(Realm realm, CacheVoiceAssistantsNotificationCategory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        long rowIndex;
        final Table table = realm.getSchema().getTable(CacheVoiceAssistantsNotificationCategory.class);
        final CacheVoiceAssistantsNotificationCategoryColumnInfo columnInfo = (CacheVoiceAssistantsNotificationCategoryColumnInfo) realm.getSchema().getColumnInfo(CacheVoiceAssistantsNotificationCategory.class);
        rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        // The OsList is built even when the source list is null, and removeAll clears the new
        // row's list before items are appended.
        OsList voiceAssistantProductTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.voiceAssistantProductTypesColumn);
        voiceAssistantProductTypesOsList.removeAll();
        RealmList<Integer> voiceAssistantProductTypesList = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxyInterface) object).realmGet$voiceAssistantProductTypes();
        if (voiceAssistantProductTypesList != null) {
            for (Integer voiceAssistantProductTypesItem : voiceAssistantProductTypesList) {
                if (voiceAssistantProductTypesItem == null) {
                    voiceAssistantProductTypesOsList.addNull();
                } else {
                    voiceAssistantProductTypesOsList.addLong(voiceAssistantProductTypesItem);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate, with the same cache skip and same-realm shortcut as the
     * batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        long rowIndex;
        final Table table = realm.getSchema().getTable(CacheVoiceAssistantsNotificationCategory.class);
        final CacheVoiceAssistantsNotificationCategoryColumnInfo columnInfo = (CacheVoiceAssistantsNotificationCategoryColumnInfo) realm.getSchema().getColumnInfo(CacheVoiceAssistantsNotificationCategory.class);
        while (objects.hasNext()) {
            CacheVoiceAssistantsNotificationCategory realmModelObj = (CacheVoiceAssistantsNotificationCategory) objects.next();
            if(cache.containsKey(realmModelObj)) {
                continue;
            }
            if (realmModelObj instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmModelObj)
                    && ((RealmObjectProxy) realmModelObj).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmModelObj).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(realmModelObj, ((RealmObjectProxy) realmModelObj).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            rowIndex = OsObject.createRow(table);
            cache.put(realmModelObj, rowIndex);
            OsList voiceAssistantProductTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.voiceAssistantProductTypesColumn);
            voiceAssistantProductTypesOsList.removeAll();
            RealmList<Integer> voiceAssistantProductTypesList = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxyInterface) realmModelObj).realmGet$voiceAssistantProductTypes();
            if (voiceAssistantProductTypesList != null) {
                for (Integer voiceAssistantProductTypesItem : voiceAssistantProductTypesList) {
                    if (voiceAssistantProductTypesItem == null) {
                        voiceAssistantProductTypesOsList.addNull();
                    } else {
                        voiceAssistantProductTypesOsList.addLong(voiceAssistantProductTypesItem);
                    }
                }
            }

        }
    }

    /**
     * Returns a plain object holding a copy of realmObject's list, or null when realmObject is
     * null or currentDepth exceeds maxDepth; depth 0 with maxDepth 0 still copies.
     */
    public static CacheVoiceAssistantsNotificationCategory createDetachedCopy(CacheVoiceAssistantsNotificationCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache maps each managed source to its copy and to the shallowest depth at which it was
        // copied.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        CacheVoiceAssistantsNotificationCategory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CacheVoiceAssistantsNotificationCategory();
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        } else {
            // A copy made at depth 1 is reused as-is when met again at depth 1 or 3. Met at depth
            // 0, it is refilled and its minDepth is lowered to 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (CacheVoiceAssistantsNotificationCategory) cachedObject.object;
            }
            unmanagedObject = (CacheVoiceAssistantsNotificationCategory) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The copy gets a fresh unmanaged RealmList filled with every element of the managed list,
        // so its contents no longer follow the row.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxyInterface) unmanagedObject).realmSet$voiceAssistantProductTypes(new RealmList());
        ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxyInterface) unmanagedObject).realmGet$voiceAssistantProductTypes().addAll(((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxyInterface) realmObject).realmGet$voiceAssistantProductTypes());
        return unmanagedObject;
    }

    /**
     * Wraps row as a managed proxy. The context must be set before the constructor runs, because
     * injection reads it there, and cleared right after, so a later construction on this thread
     * cannot pick up this row.
     */
    public static com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // false and the empty list make the setter ignore assignments from the model's field
        // initializers during construction, which keeps the row's stored list.
        context.set(realm, row, realm.getSchema().getColumnInfo(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory.class), false, Collections.<String> emptyList());
        final com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy obj = new com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy();
        context.clear();
        return obj;
    }

    /**
     * Returns realmObject unchanged when it is a non-frozen managed object at this realm's path,
     * or a cached copy when one exists; otherwise it makes a new copy through copy.
     */
    public static CacheVoiceAssistantsNotificationCategory copyOrUpdate(Realm realm, CacheVoiceAssistantsNotificationCategoryColumnInfo columnInfo, CacheVoiceAssistantsNotificationCategory realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (realmObject instanceof RealmObjectProxy
                && !RealmObject.isFrozen(realmObject)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) realmObject;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realm$realm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path comparison, so an object from another
                // thread fails even when it uses the same file.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                        + " threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return realmObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (CacheVoiceAssistantsNotificationCategory) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, realmObject, update, cache, flags);
        }
    }

    /**
     * Builds the row through OsObjectBuilder, which takes the whole integer list as one value,
     * then wraps the new row with newProxyInstance.
     */
    public static CacheVoiceAssistantsNotificationCategory copy(Realm realm, CacheVoiceAssistantsNotificationCategoryColumnInfo columnInfo, CacheVoiceAssistantsNotificationCategory newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CacheVoiceAssistantsNotificationCategory) cachedRealmObject;
        }
        Table table = realm.getSchema().getTable(CacheVoiceAssistantsNotificationCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addIntegerList(columnInfo.voiceAssistantProductTypesColumn, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxyInterface) newObject).realmGet$voiceAssistantProductTypes());

        com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the managed copy under its source makes repeated references to the same source
        // resolve to one row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Declares one persisted integer-list property and pairs the Java name
     * voiceAssistantProductTypes with the stored column name voice_assistant_product_types.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "CacheVoiceAssistantsNotificationCategory", 1);
        builder.addPersistedValueListProperty("voiceAssistantProductTypes", "voice_assistant_product_types", RealmFieldType.INTEGER_LIST, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column key from schemaInfo using the class and property names declared in
     * createExpectedObjectSchemaInfo.
     */
    public static CacheVoiceAssistantsNotificationCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        final CacheVoiceAssistantsNotificationCategoryColumnInfo columnInfo = new CacheVoiceAssistantsNotificationCategoryColumnInfo(1, true);

        columnInfo.voiceAssistantProductTypesColumn = columnInfo.addColumnDetails("voiceAssistantProductTypes", "voice_assistant_product_types", schemaInfo.getObjectSchemaInfo("CacheVoiceAssistantsNotificationCategory"));

        return columnInfo;
    }

    public static final class ClassNameHelper {
    }

    /**
     * Creates a managed object and fills its list from json; update is passed through to the list
     * helper.
     */
    @SuppressWarnings("cast")
    public static CacheVoiceAssistantsNotificationCategory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        // Excluded fields are skipped by realmSet$voiceAssistantProductTypes while the object is
        // under construction, so only the JSON value set below reaches the row.
        if (json.has("voiceAssistantProductTypes")) {
            excludeFields.add("voiceAssistantProductTypes");
        }
        final CacheVoiceAssistantsNotificationCategory obj = (CacheVoiceAssistantsNotificationCategory) realm.createObjectInternal(CacheVoiceAssistantsNotificationCategory.class, excludeFields);
        ProxyUtils.setRealmListWithJsonObject(realm, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxyInterface) obj).realmGet$voiceAssistantProductTypes(), json, "voiceAssistantProductTypes", update);
        return obj;
    }

    /**
     * Reads one JSON object from reader into an unmanaged instance, then copies it into realm; the
     * result is the managed copy, not obj.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CacheVoiceAssistantsNotificationCategory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final CacheVoiceAssistantsNotificationCategory obj = new CacheVoiceAssistantsNotificationCategory();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("voiceAssistantProductTypes")) {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxyInterface) obj).realmSet$voiceAssistantProductTypes(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else {
                // Keys other than voiceAssistantProductTypes are read and discarded, so extra JSON
                // fields do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return (CacheVoiceAssistantsNotificationCategory) realm.copyToRealm(obj);
    }

    @Override
    public String toString() {
        // An invalid proxy returns this fixed text and never reads the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CacheVoiceAssistantsNotificationCategory = proxy[");
        stringBuilder.append("{voiceAssistantProductTypes:");
        // Only the list size is shown; a list of 3 gives
        // voiceAssistantProductTypes:RealmList<Integer>[3] inside the brackets.
        stringBuilder.append("RealmList<Integer>[").append(realmGet$voiceAssistantProductTypes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Two proxies are equal only when they point at the same object key, in tables of the same
     * name, in realms with the same path, frozen state and version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy aCacheVoiceAssistantsNotificationCategory = (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy)o;

        final BaseRealm realm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm = aCacheVoiceAssistantsNotificationCategory.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions makes proxies from different snapshots unequal, even for the same
        // row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCacheVoiceAssistantsNotificationCategory.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aCacheVoiceAssistantsNotificationCategory.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Combines path, table name and object key. Frozen state and version, which equals also
     * compares, are left out, and equal objects still get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its halves: a key of 5 contributes 5, and a
        // key of 2^32 contributes 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));

        return result;
    }
}
