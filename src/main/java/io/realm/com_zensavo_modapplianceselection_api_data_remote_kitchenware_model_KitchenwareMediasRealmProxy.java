/*
 * Maps KitchenwareMedias objects onto rows of a Realm table with three columns: the identifier
 * string, the isCover flag and a link to one KitchenwareMedia row. Each instance reads and writes
 * its row through a ProxyState and column keys held in a KitchenwareMediasColumnInfo. The static
 * methods move data in and out of the table: insert and insertOrUpdate write rows directly, copy
 * and copyOrUpdate build managed copies, createDetachedCopy makes unmanaged copies, and two JSON
 * readers build objects. Each of these hands the media link to the matching methods of the
 * KitchenwareMedia proxy, sharing an identity cache so that a linked object is written or copied
 * once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareMedia;
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareMedias;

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
 * Instances stand for one managed row each; reads go to the row instead of Java fields, so every
 * getter first calls checkIfValid on the owning Realm before touching the row.
 */
public class com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy extends KitchenwareMedias
    implements RealmObjectProxy, com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface {

    /**
     * Holds the column keys the accessors use, resolved once from the live schema so that field
     * access is a lookup by key rather than by name.
     */
    public static final class KitchenwareMediasColumnInfo extends ColumnInfo {
        /**
         * Column keys for the three persisted fields, filled by createColumnInfo and copied by
         * copy; they stay valid only for the schema they were read from.
         */
        public long identifierColumn;
        public long isCoverColumn;
        public long mediaColumn;

        /**
         * columnCount is the number of columns this info will record; createColumnInfo passes 3,
         * one per field.
         */
        public KitchenwareMediasColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Overwrites the destination's three keys with the source's, letting an existing info
         * object be refreshed in place; both arguments must be this class or the casts throw
         * ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final KitchenwareMediasColumnInfo rawSrc = (KitchenwareMediasColumnInfo) src;
            final KitchenwareMediasColumnInfo rawDst = (KitchenwareMediasColumnInfo) dst;
            rawDst.identifierColumn = rawSrc.identifierColumn;
            rawDst.isCoverColumn = rawSrc.isCoverColumn;
            rawDst.mediaColumn = rawSrc.mediaColumn;
        }
    }

    /**
     * Built once at class load and returned by getExpectedObjectSchemaInfo, so every caller sees
     * the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final String NO_ALIAS = "";

    /**
     * Column keys and proxy state are set together by realm$injectObjectContext; every accessor
     * dereferences both, so an instance used before injection fails with a NullPointerException.
     */
    private KitchenwareMediasColumnInfo columnInfo;
    /**
     * Carries the owning Realm, the row, whether constructor default values may be written and
     * which fields to skip; the setters branch on its under-construction flag.
     */
    private ProxyState<KitchenwareMedias> proxyState;

    public static final class ClassNameHelper {
    }

    /**
     * Ends the construction phase; from here on the setters take their normal path, checking the
     * Realm and writing through the row, instead of the default-value path.
     */
    public com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the Realm, row, column info and flags that newProxyInstance placed in the thread's
     * object context, so the context must be filled before construction and is cleared afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        // Guards against a second injection, which would replace an already bound row.
        if (this.proxyState != null) {
            return;
        }
        // objectContext is thread-bound; reading it on a thread other than the one that filled it
        // would give the wrong or an empty context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (KitchenwareMediasColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<KitchenwareMedias>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$identifier() {
        // Throws if the Realm is closed or used on the wrong thread, before the row is read; a
        // null column value comes back as null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.identifierColumn);
    }

    /**
     * Two paths: while the proxy is still being constructed, values from the model's own field
     * initialisers arrive here and are written only when the context accepts defaults; after
     * construction, writes go through the row.
     */
    @Override
    public void realmSet$identifier(String value) {
        if (proxyState.isUnderConstruction()) {
            // Still under construction: write default values straight to the table
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the row is addressed through its table and object key instead of
            // the row's own setters, and the validity check of the normal path is not made.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.identifierColumn, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.identifierColumn, row.getObjectKey(), value);
            return;
        }
        // Outside construction a write needs a valid Realm; the Realm's own write-transaction
        // rules then apply to the setString and setNull calls.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.identifierColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.identifierColumn, value);
    }

    /**
     * Returns null for a null column instead of false, so a stored null stays distinct from a
     * stored false.
     */
    @Override
    public Boolean realmGet$isCover() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isCoverColumn)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.isCoverColumn);
    }

    /**
     * Same two-path scheme as the identifier setter: defaults during construction only when
     * accepted, checked writes through the row afterwards.
     */
    @Override
    public void realmSet$isCover(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isCoverColumn, row.getObjectKey());
                return;
            }
            row.getTable().setBoolean(columnInfo.isCoverColumn, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isCoverColumn);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isCoverColumn, value);
    }

    /**
     * Builds a fresh proxy for the linked KitchenwareMedia row on each call, so two calls return
     * equal but not identical objects.
     */
    @Override
    public KitchenwareMedia realmGet$media() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link means no media row, which is returned as null instead of an error.
        if (proxyState.getRow$realm().isNullLink(columnInfo.mediaColumn)) {
            return null;
        }
        // Passes false and an empty exclude list, so the new proxy will not write defaults over
        // the existing linked row.
        return proxyState.getRealm$realm().get(KitchenwareMedia.class, proxyState.getRow$realm().getLink(columnInfo.mediaColumn), false, Collections.<String>emptyList());
    }

    /**
     * A link can only point at a row, so the value's object key is what gets stored; the
     * construction path may first have to turn an unmanaged value into a row.
     */
    @Override
    public void realmSet$media(KitchenwareMedia value) {
        BaseRealm realm = proxyState.getRealm$realm();
        final Realm realmSource = (Realm) realm;
        if (proxyState.isUnderConstruction()) {
            // Fields listed in proxyState.getExcludeFields$realm() are left alone during construction.
            // createOrUpdateUsingJsonObject relies on this so that "media" is written only from
            // the JSON.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("media")) {
                return;
            }
            // An unmanaged value has no row yet, so during construction it is copied into the
            // Realm first and the link then points at that new copy, not at the caller's object.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realmSource.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mediaColumn);
            } else {
                // checkValidObject is called before the value is cast to RealmObjectProxy and its
                // row key read.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.mediaColumn, row.getObjectKey(), (((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey()));
            }
        } else {
            // Outside construction no copy is made; the value is cast to RealmObjectProxy after
            // checkValidObject, so it must already be a managed proxy.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.mediaColumn);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.mediaColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this class expects: three columns named identifier, isCover and media,
     * the last a link to the KitchenwareMedia table; 3 is the property count.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "KitchenwareMedias", 3);
        // The three false flags mark the column as neither primary key, indexed nor required, so
        // null is allowed; this is why every writer in this class can store null here.
        builder.addPersistedProperty("", "identifier", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isCover", RealmFieldType.BOOLEAN, false, false, false);
        // An OBJECT link holds at most one target row, matching the single media field.
        builder.addPersistedLinkProperty("", "media", RealmFieldType.OBJECT, "KitchenwareMedia");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks each field up by name in the live schema, so column keys follow whatever order the
     * stored table actually has rather than the order declared above.
     */
    @SuppressWarnings("cast")
    public static KitchenwareMediasColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // 3 matches the number of addColumnDetails calls below; true marks the info as mutable, so
        // copy may later overwrite its keys.
        final KitchenwareMediasColumnInfo columnInfo = new KitchenwareMediasColumnInfo(3, true);
        final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("KitchenwareMedias");
        columnInfo.identifierColumn = columnInfo.addColumnDetails("identifier", "identifier", objectSchemaInfo);
        columnInfo.isCoverColumn = columnInfo.addColumnDetails("isCover", "isCover", objectSchemaInfo);
        columnInfo.mediaColumn = columnInfo.addColumnDetails("media", "media", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the table name used by the schema description and the JSON and copy paths.
     */
    public static String getSimpleClassName() {
        return "KitchenwareMedias";
    }

    /**
     * Writes the object as a new row and returns its key; cache maps each written object to its
     * key, so a media object shared by several parents is written once.
     */
    public static long insert(Realm realm, KitchenwareMedias object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at the same path is not written again; its existing
        // row key is returned instead, unless it is frozen, in which case it is copied like an
        // unmanaged object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(KitchenwareMedias.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareMediasColumnInfo columnInfo = (KitchenwareMediasColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMedias.class);
        // This table has no primary key, so each call makes a new row even when an equal object
        // already exists.
        long rowIndex = OsObject.createRow(table);
        // The row is cached before the link is followed, so a cycle that leads back to this object
        // reuses this row key instead of recursing forever.
        cache.put(object, rowIndex);

        String realmGet$identifier = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) object).realmGet$identifier();
        // A null field is simply not written, leaving whatever the new row holds by default;
        // insertOrUpdate writes the null explicitly instead.
        if (realmGet$identifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.identifierColumn, rowIndex, realmGet$identifier, false);
        }
        Boolean realmGet$isCover = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) object).realmGet$isCover();
        if (realmGet$isCover != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCoverColumn, rowIndex, realmGet$isCover, false);
        }

        // Example: parents A and B share media M. Inserting A finds M absent from the cache and
        // inserts it; B then finds M's key in the cache and links to the same row.
        KitchenwareMedia mediaObj = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) object).realmGet$media();
        if (mediaObj != null) {
            Long cachemedia = cache.get(mediaObj);
            if (cachemedia == null) {
                cachemedia = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy.insert(realm, mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mediaColumn, rowIndex, cachemedia, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: resolves the table and column keys once and then loops, writing each
     * object as the single-object form does.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(KitchenwareMedias.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareMediasColumnInfo columnInfo = (KitchenwareMediasColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMedias.class);
        KitchenwareMedias object = null;
        while (objects.hasNext()) {
            object = (KitchenwareMedias) objects.next();
            // Objects already written earlier in the batch, or reached through another object's
            // link, are skipped so they do not get a second row.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed, unfrozen object of this Realm is recorded with its own row key so that
            // later links to it in the batch resolve to that row.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);

            String realmGet$identifier = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) object).realmGet$identifier();
            if (realmGet$identifier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.identifierColumn, rowIndex, realmGet$identifier, false);
            }
            Boolean realmGet$isCover = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) object).realmGet$isCover();
            if (realmGet$isCover != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCoverColumn, rowIndex, realmGet$isCover, false);
            }

            KitchenwareMedia mediaObj = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) object).realmGet$media();
            if (mediaObj != null) {
                Long cachemedia = cache.get(mediaObj);
                if (cachemedia == null) {
                    cachemedia = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy.insert(realm, mediaObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mediaColumn, rowIndex, cachemedia, false);
            }
        }
    }

    /**
     * Same flow as insert, but every column is written even when its value is null, and nested
     * media goes through insertOrUpdate of the media proxy.
     */
    public static long insertOrUpdate(Realm realm, KitchenwareMedias object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(KitchenwareMedias.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareMediasColumnInfo columnInfo = (KitchenwareMediasColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMedias.class);
        // With no primary key there is no row to match and update, so a new row is created here as
        // well.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        String realmGet$identifier = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) object).realmGet$identifier();
        if (realmGet$identifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.identifierColumn, rowIndex, realmGet$identifier, false);
        } else {
            // Unlike insert, null is written explicitly, so the stored column always mirrors the
            // object's field.
            Table.nativeSetNull(tableNativePtr, columnInfo.identifierColumn, rowIndex, false);
        }
        Boolean realmGet$isCover = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) object).realmGet$isCover();
        if (realmGet$isCover != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCoverColumn, rowIndex, realmGet$isCover, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isCoverColumn, rowIndex, false);
        }

        KitchenwareMedia mediaObj = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) object).realmGet$media();
        if (mediaObj != null) {
            Long cachemedia = cache.get(mediaObj);
            if (cachemedia == null) {
                cachemedia = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy.insertOrUpdate(realm, mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mediaColumn, rowIndex, cachemedia, false);
        } else {
            // A null media clears the link instead of leaving it untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mediaColumn, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping and managed-object shortcut as
     * the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(KitchenwareMedias.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareMediasColumnInfo columnInfo = (KitchenwareMediasColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMedias.class);
        KitchenwareMedias object = null;
        while (objects.hasNext()) {
            object = (KitchenwareMedias) objects.next();
            // Objects already mapped in the cache are skipped, so an object written through an
            // earlier link is not written again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);

            String realmGet$identifier = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) object).realmGet$identifier();
            if (realmGet$identifier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.identifierColumn, rowIndex, realmGet$identifier, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.identifierColumn, rowIndex, false);
            }
            Boolean realmGet$isCover = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) object).realmGet$isCover();
            if (realmGet$isCover != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCoverColumn, rowIndex, realmGet$isCover, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isCoverColumn, rowIndex, false);
            }

            KitchenwareMedia mediaObj = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) object).realmGet$media();
            if (mediaObj != null) {
                Long cachemedia = cache.get(mediaObj);
                if (cachemedia == null) {
                    cachemedia = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy.insertOrUpdate(realm, mediaObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mediaColumn, rowIndex, cachemedia, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.mediaColumn, rowIndex);
            }
        }
    }

    /**
     * Copies a managed object into a plain KitchenwareMedias, following links down to maxDepth;
     * the cache records each copy with the shallowest depth it was reached at, which also lets
     * shared and cyclic links map to one copy.
     */
    @SuppressWarnings("cast")
    public static KitchenwareMedias createDetachedCopy(KitchenwareMedias realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the top object is copied at depth 0, but its media would sit at
        // depth 1, which is beyond maxDepth, so the copy's media is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Example: an object first reached at depth 2 with maxDepth 2 got no media, since depth 3
        // is too deep; reached again at depth 1, it is refilled and its media copied at depth 2.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        KitchenwareMedias unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new KitchenwareMedias();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (KitchenwareMedias) cachedObject.object;
            } else {
                // The earlier copy is reused and refilled, so references already handed out point
                // to the fuller version.
                unmanagedObject = (KitchenwareMedias) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // realmObject must be a managed proxy here; the cast throws for a plain object.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface unmanagedObjectContext = (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) unmanagedObject;
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface realmObjectSource = (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) realmObject;
        ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) unmanagedObjectContext).realmSet$identifier(((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) realmObjectSource).realmGet$identifier());
        ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) unmanagedObjectContext).realmSet$isCover(((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) realmObjectSource).realmGet$isCover());

        // Deep copy of media
        ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) unmanagedObjectContext).realmSet$media(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy.createDetachedCopy(((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) realmObjectSource).realmGet$media(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Fills the thread's object context, constructs the proxy, which picks the context up through
     * realm$injectObjectContext, then clears it so no later construction reuses this row.
     */
    public static com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false forbids writing constructor defaults, so wrapping an existing row cannot overwrite
        // its stored values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(KitchenwareMedias.class), false, Collections.<String>emptyList());
        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy obj = new com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy();
        // The context is thread-wide, so leaving it set would leak this Realm and row into the
        // next proxy built on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed equivalent of object: the object itself when it already belongs to this
     * Realm, a cached copy when one exists, otherwise a new copy made by copy.
     */
    @SuppressWarnings("cast")
    public static KitchenwareMedias copyOrUpdate(Realm realm, KitchenwareMediasColumnInfo columnInfo, KitchenwareMedias object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects are bound to their thread, so an object from another thread's Realm
            // is rejected with IllegalArgumentException instead of copied.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same file path means the object already lives in this Realm and is
            // returned unchanged.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so an object reached twice in one
        // copy run yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (KitchenwareMedias) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the scalar fields through an OsObjectBuilder, creates the row, wraps it in a proxy
     * and only then copies the media link, recursing into the media proxy's copyOrUpdate.
     */
    public static KitchenwareMedias copy(Realm realm, KitchenwareMediasColumnInfo columnInfo, KitchenwareMedias newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (KitchenwareMedias) cachedRealmObject;
        }

        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy realmObjectCopy = null;

        Table table = realm.getSchema().getTable(KitchenwareMedias.class);
        // flags are passed to the builder, which applies them to the new row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.identifierColumn, ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) newObject).realmGet$identifier());
        builder.addBoolean(columnInfo.isCoverColumn, ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) newObject).realmGet$isCover());

        // Create the underlying object and cache it before setting any object/objectlist references. This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy exists before the link is set, so the link is written through realmSet$media
        // on its normal, post-construction path.
        realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        // Finally set the object references for current object and other object
        // to ensure correct behaviour for even circular references
        {
            // The link is resolved last; a media object already copied earlier in this run is
            // taken from the cache, else copied now with the same update flag.
            KitchenwareMedia mediaObj = ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) newObject).realmGet$media();
            if (mediaObj == null) {
                ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) realmObjectCopy).realmSet$media(null);
            } else {
                // Cache entries are managed proxies, so a hit can be linked directly without
                // another copy.
                KitchenwareMedia cachemedia = (KitchenwareMedia) cache.get(mediaObj);
                if (cachemedia != null) {
                    ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) realmObjectCopy).realmSet$media(cachemedia);
                } else {
                    ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) realmObjectCopy).realmSet$media(com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy.KitchenwareMediaColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMedia.class), mediaObj, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Creates a new managed object and fills it from the JSON; keys that are absent leave the
     * value the object was created with, and a JSON null stores null. update is used only for the
     * nested media object.
     */
    public static KitchenwareMedias createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // When the JSON carries media, the field is excluded during creation so the media setter
        // does not write a default link that the JSON value would then replace.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("media")) {
            excludeFields.add("media");
        }
        // Creates the row inside the current transaction; the setters below run after construction
        // and so need a write transaction.
        KitchenwareMedias obj = realm.createObjectInternal(KitchenwareMedias.class, excludeFields);
        if (json.has("identifier")) {
            // A key with a JSON null stores null; getString would instead return a text form of
            // the null, so isNull is checked first.
            if (json.isNull("identifier")) {
                ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) obj).realmSet$identifier((String) json.getString("identifier"));
            }
        }
        // getBoolean throws JSONException for a value it cannot read as a boolean, which aborts
        // the whole import.
        if (json.has("isCover")) {
            if (json.isNull("isCover")) {
                ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) obj).realmSet$isCover(null);
            } else {
                ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) obj).realmSet$isCover((boolean) json.getBoolean("isCover"));
            }
        }
        if (json.has("media")) {
            if (json.isNull("media")) {
                ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) obj).realmSet$media(null);
            } else {
                // The nested object is created as its own managed row by the media proxy and then
                // linked.
                KitchenwareMedia mediaObj = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("media"), update);
                ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) obj).realmSet$media(mediaObj);
            }
        }
        return obj;
    }

    /**
     * Parses into a plain object first and copies it into the Realm only after the whole JSON
     * object has been read, so a parse failure leaves no row behind.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static KitchenwareMedias createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Plain object: the setters below only set fields and need no transaction.
        KitchenwareMedias obj = new KitchenwareMedias();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // A null token is consumed with skipValue so the reader moves past it; leaving it
                // would put the next nextName call on the wrong token.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) obj).realmSet$identifier(null);
                }
            } else if (name.equals("isCover")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) obj).realmSet$isCover((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) obj).realmSet$isCover(null);
                }
            } else if (name.equals("media")) {
                // A nested object is read by the media proxy's own stream reader, which consumes
                // exactly that object and leaves the reader on the next key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) obj).realmSet$media(null);
                } else {
                    KitchenwareMedia mediaObj = com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxyInterface) obj).realmSet$media(mediaObj);
                }
            } else {
                // Unknown keys are skipped, value and all, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm also copies the nested media, and needs an open write transaction.
        return realm.copyToRealm(obj);
    }

    /**
     * Hash combines Realm path, table name and object key, the same identity equals uses, so equal
     * proxies hash alike; field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves, so keys differing
        // only in the high bits still hash differently.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in the same
     * Realm file, in the same frozen state and at the same version; matching field values alone
     * are not enough.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a plain KitchenwareMedias is never equal to a proxy even with
        // the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy aKitchenwareMedias = (com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediasRealmProxy)o;

        BaseRealm currentRealm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aKitchenwareMedias.proxyState.getRealm$realm();
        String path1 = currentRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen object and a live one on the same row are different snapshots and compare
        // unequal.
        if (currentRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects from different versions of the same file compare unequal even when they address
        // the same row.
        if (!currentRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aKitchenwareMedias.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are unique within a table, so with path, version and table already matched,
        // equal keys mean the same row.
        return proxyState.getRow$realm().getObjectKey() == aKitchenwareMedias.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Lists each field in braces; reading a deleted or closed object is avoided by returning a
     * fixed text for invalid objects.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("KitchenwareMedias = proxy[");
        {
            stringBuilder.append("{");
            stringBuilder.append("identifier:");
            stringBuilder.append(realmGet$identifier() != null ? realmGet$identifier() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
            stringBuilder.append("isCover:");
            stringBuilder.append(realmGet$isCover() != null ? realmGet$isCover() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
            stringBuilder.append("media:");
            // The link prints only the linked type's name, not its contents, so printing never
            // recurses through linked objects.
            stringBuilder.append(realmGet$media() != null ? "KitchenwareMedia" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
