/*
 * Binds a stored record to its database row: a string primary key, two nullable caption strings, a
 * nullable link to one DcpUserMedia record and a required boolean cover flag, so the model's
 * fields read and write that row directly. Each new proxy gets its Realm, row and column keys from
 * a thread-local object context through realm$injectObjectContext. Each place here that constructs
 * the proxy sets that context first and clears it afterwards. Objects reach storage from JSON
 * objects, from JSON streams, through copyOrUpdate, copy and update with an identity cache, or
 * through insert and insertOrUpdate, which write native columns without making proxies. On every
 * route a lookup by identifier decides whether to reuse a row, create one or reject a duplicate,
 * while createDetachedCopy turns a managed object back into plain objects up to a chosen link
 * depth.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia;
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpUserMedia;

import app.realm.util.GeneralUtils;

import io.realm.exceptions.RealmException;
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

/**
 * Subclasses the model so its accessors go to the row held in proxyState instead of Java fields; a
 * proxy is usable only after realm$injectObjectContext has filled columnInfo and proxyState from
 * the thread-local context.
 */
@SuppressWarnings("all")
public class com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy extends com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia
    implements RealmObjectProxy, com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface {

    /**
     * Holds the column key of each stored field of the dcp_resource_media table, filled by
     * createColumnInfo, so the accessors use these keys instead of resolving names on each call.
     */
    public static final class DcpResourceMediaColumnInfo extends ColumnInfo {
        public long identifierIndex;
        public long captionTitleIndex;
        public long captionTextIndex;
        public long mediaIndex;
        public long isCoverIndex;

        /**
         * createColumnInfo passes 5, one slot per stored field, together with true for the mutable
         * flag.
         */
        public DcpResourceMediaColumnInfo(int initialCapacity, boolean mutable) {
            super(initialCapacity, mutable);
        }

        /**
         * Copies all five column keys from src to dst so a held column-info object can be
         * refreshed in place; both arguments must be this subclass or the casts throw
         * ClassCastException.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final DcpResourceMediaColumnInfo srcInfo = (DcpResourceMediaColumnInfo) src;
            final DcpResourceMediaColumnInfo dstInfo = (DcpResourceMediaColumnInfo) dst;
            dstInfo.identifierIndex = srcInfo.identifierIndex;
            dstInfo.captionTitleIndex = srcInfo.captionTitleIndex;
            dstInfo.captionTextIndex = srcInfo.captionTextIndex;
            dstInfo.mediaIndex = srcInfo.mediaIndex;
            dstInfo.isCoverIndex = srcInfo.isCoverIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Column keys for this object's table, taken from the context in realm$injectObjectContext and
     * null until then.
     */
    private DcpResourceMediaColumnInfo columnInfo;
    /**
     * Links the proxy to its Realm, row, default-value flag and excluded field names; every
     * accessor and setter reads through it.
     */
    private ProxyState<com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia> proxyState;
    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo hands out the same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Relies on proxyState already being set when this body runs, and realm$injectObjectContext is
     * the only code here that assigns it; marking construction finished moves the setters from
     * their under-construction branch to normal managed writes.
     */
    public com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once a context has been injected, so a second call cannot swap the row or
        // Realm of a live proxy.
        if (this.proxyState != null) {
            return;
        }
        // Reads whatever a factory placed in the thread-local context just before constructing,
        // which is why newProxyInstance and the lookup branches call objectContext.set first and
        // clear it afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DcpResourceMediaColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        // Each getter validates the owning Realm and then reads straight from the row, so the
        // value is the stored column, not a copy held in the object.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        // No key is written during construction: the key column is filled when the row is made,
        // because createObjectInternal receives the identifier and copy adds it to the builder, so
        // this call is ignored.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The primary key cannot change on a managed object; outside the branch where proxyState.isUnderConstruction()
        // is set, any call throws, even with the same value.
        throw new RealmException("Primary key field 'identifier' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$captionTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.captionTitleIndex);
    }

    @Override
    public void realmSet$captionTitle(String value) {
        // Under construction, the value is written only if the context accepts default values, and
        // it goes through the table using the row's object key; a null clears the column, which
        // the schema allows because captionTitle is not required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.captionTitleIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.captionTitleIndex, row.getObjectKey(), value);
            return;
        }
        // Outside construction the Realm is checked first; then a null clears the column and any
        // other string replaces it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.captionTitleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.captionTitleIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$captionText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.captionTextIndex);
    }

    @Override
    public void realmSet$captionText(String value) {
        // Follows the same rules as captionTitle: under construction the value lands only when
        // defaults are accepted, and a null clears the column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.captionTextIndex, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.captionTextIndex, row.getObjectKey(), value);
            return;
        }
        // Managed write: a null clears caption_text, and any other string is stored as given.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.captionTextIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.captionTextIndex, value);
        }
    }

    @Override
    public DcpUserMedia realmGet$media() {
        // A null link yields null; otherwise the DcpUserMedia is looked up through the Realm by
        // the linked object key on every call, with default values off and no excluded fields.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mediaIndex)) {
            return null;
        }
        return (DcpUserMedia) proxyState.getRealm$realm().get(DcpUserMedia.class, proxyState.getRow$realm().getLink(columnInfo.mediaIndex), false, java.util.Collections.<String>emptyList());
    }

    @Override
    public void realmSet$media(DcpUserMedia value) {
        // The Realm is cast to Realm because copyToRealmOrUpdate, used below for unmanaged values,
        // is called on that type.
        final BaseRealm realm = proxyState.getRealm$realm();
        final Realm realmSource = (Realm) realm;
        if (proxyState.isUnderConstruction()) {
            // Skips the field when defaults are refused or media is in the excluded set;
            // createOrUpdateUsingJsonObject adds media to that set when its JSON has the key, so
            // its later explicit realmSet$media call sets the link instead.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("media")) {
                return;
            }
            // If the dcp_user_media is not managed by Realm yet, and if the field is not set to be excluded in the import process.
            if (value != null && !RealmObject.isManaged(value)) {
                // An unmanaged value is stored first, or merged with the row that shares its key,
                // so that it has an object key to link to.
                value = (DcpUserMedia) realmSource.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mediaIndex);
            } else {
                // The value must pass proxyState.checkValidObject before its object key is written
                // into the media column; a null clears the link instead.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.mediaIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        // Managed path: unlike the construction branch, an unmanaged value is not copied in here
        // and goes straight to checkValidObject.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mediaIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.mediaIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public boolean realmGet$isCover() {
        proxyState.getRealm$realm().checkIfValid();
        // isCover is a primitive column with no null branch; the schema marks it required and both
        // JSON readers reject a null for it.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCoverIndex);
    }

    @Override
    public void realmSet$isCover(boolean value) {
        // Under construction the flag is written only when defaults are accepted; a primitive has
        // no null case to handle.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCoverIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCoverIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table under the internal name dcp_resource_media with five properties. The
        // flags mark identifier as the primary key and isCover as required, matching the lookups
        // by identifier and the rejection of a null isCover elsewhere. media is a single-object
        // link to the dcp_user_media table.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DcpResourceMedia", "dcp_resource_media", 5);
        builder.addPersistedProperty("", "identifier", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("captionTitle", "caption_title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("captionText", "caption_text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "media", RealmFieldType.OBJECT, "dcp_user_media");
        builder.addPersistedProperty("isCover", "is_cover", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * The same prebuilt instance is returned on every call, so callers share it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves each field's column key from the live schema of dcp_resource_media, pairing the
     * Java field name with the stored column name, for example captionTitle with caption_title and
     * isCover with is_cover; the results feed every accessor and writer here.
     */
    public static DcpResourceMediaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        DcpResourceMediaColumnInfo columnInfo = new DcpResourceMediaColumnInfo(5, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("dcp_resource_media");
        columnInfo.identifierIndex = columnInfo.addColumnDetails("identifier", "identifier", objectSchemaInfo);
        columnInfo.captionTitleIndex = columnInfo.addColumnDetails("captionTitle", "caption_title", objectSchemaInfo);
        columnInfo.captionTextIndex = columnInfo.addColumnDetails("captionText", "caption_text", objectSchemaInfo);
        columnInfo.mediaIndex = columnInfo.addColumnDetails("media", "media", objectSchemaInfo);
        columnInfo.isCoverIndex = columnInfo.addColumnDetails("isCover", "is_cover", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the internal table name, not the Java class name DcpResourceMedia.
     */
    public static String getSimpleClassName() {
        return "dcp_resource_media";
    }

    /**
     * Applies a JSON object to storage and returns the managed object. With update set, an
     * existing row with the same identifier is reused; otherwise a new row is created with that
     * key. Every JSON key present is then written, and absent keys leave stored values as they
     * are. An explicit null clears the strings and the link but throws for isCover.
     */
    public static com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Collects the fields to skip while a new row is created; only media is ever added, hence
        // the size of 1.
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy obj = null;
        if (update) {
            Table table = realm.getSchema().getTable(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia.class);
            DcpResourceMediaColumnInfo columnInfo = (DcpResourceMediaColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia.class);
            long pkColumnIndex = columnInfo.identifierIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so with update set a JSON
            // object lacking identifier looks up the row whose key is null.
            if (json.isNull("identifier")) {
                rowIndex = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("identifier"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy picks up the found row from the thread-local context during
                // construction; the finally block clears the context even if construction throws,
                // so a later construction on this thread cannot see a stale row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia.class), false, Collections.<String> emptyList());
                    obj = new com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; for example, update false with
        // {"identifier":"a","media":{...}} creates row "a" with media excluded, and the media
        // block below then links the imported DcpUserMedia.
        if (obj == null) {
            if (json.has("media")) {
                excludeFields.add("media");
            }
            // A missing identifier key fails only on this create path; when update found a row
            // through the null-key lookup above, this check is never reached.
            if (json.has("identifier")) {
                if (json.isNull("identifier")) {
                    obj = (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy) realm.createObjectInternal(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia.class, null, excludeFields);
                } else {
                    obj = (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy) realm.createObjectInternal(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia.class, json.getString("identifier"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'identifier'.");
            }
        }

        // Each optional field below is touched only when its key exists, and an explicit null
        // clears that column.
        if (json.has("captionTitle")) {
            if (json.isNull("captionTitle")) {
                obj.realmSet$captionTitle(null);
            } else {
                obj.realmSet$captionTitle((String) json.getString("captionTitle"));
            }
        }
        if (json.has("captionText")) {
            if (json.isNull("captionText")) {
                obj.realmSet$captionText(null);
            } else {
                obj.realmSet$captionText((String) json.getString("captionText"));
            }
        }
        if (json.has("media")) {
            if (json.isNull("media")) {
                obj.realmSet$media(null);
            } else {
                // The nested object goes through DcpUserMedia's own JSON import with the same
                // update flag before it is linked.
                DcpUserMedia mediaObj = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("media"), update);
                obj.realmSet$media(mediaObj);
            }
        }
        if (json.has("isCover")) {
            if (json.isNull("isCover")) {
                // isCover cannot hold null, so an explicit JSON null is an error rather than a
                // reset, while an absent key leaves the stored flag unchanged.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCover' to null.");
            } else {
                obj.realmSet$isCover((boolean) json.getBoolean("isCover"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged DcpResourceMedia, then stores it
     * with copyToRealmOrUpdate, so an existing row with the same identifier is overwritten rather
     * than duplicated. Unknown names are skipped, and fields may arrive in any order.
     */
    @TargetApi(11)
    public static com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The object starts unmanaged; the copy at the end is what stores it.
        final com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia obj = new com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia();
        reader.beginObject();
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // A JSON null still counts as supplying the key: the value is skipped and
                // identifier set to null, so an object with a null identifier is accepted and
                // later matched against the row whose key is null.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) obj).realmSet$identifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) obj).realmSet$identifier(null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("captionTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) obj).realmSet$captionTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) obj).realmSet$captionTitle(null);
                }
            } else if (name.equals("captionText")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) obj).realmSet$captionText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) obj).realmSet$captionText(null);
                }
            } else if (name.equals("media")) {
                // A non-null media value is read in place by DcpUserMedia's stream reader, which
                // must consume the whole nested object for this loop to continue at the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) obj).realmSet$media(null);
                } else {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) obj).realmSet$media(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("isCover")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) obj).realmSet$isCover((boolean) reader.nextBoolean());
                } else {
                    // A JSON null for isCover aborts the import with the error that
                    // GeneralUtils.skipAndCreateError builds, thrown here.
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'isCover' to null.");
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra JSON keys
                // are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs after the whole object is read, so identifier may appear anywhere in
        // the stream, even last.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'identifier'.");
        }
        // Storage happens once, after the whole object has been read, and the caller gets the
        // managed result rather than obj.
        return (com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia) realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by placing the Realm, the row and this class's column
     * info in the thread-local context for the constructor to pick up, with default values refused
     * and no excluded fields; the context is cleared once construction returns.
     */
    public static com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia.class), false, Collections.<String>emptyList());
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy obj = new com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed DcpResourceMedia for object. A live proxy from a Realm at the same path is
     * returned as is, one from another thread is rejected, and anything else is copied in. With
     * update set, the identifier is looked up first: a hit wraps that row and hands over to
     * update, while a miss falls through to copy. The cache maps source objects to results, so
     * shared or cyclic references are written once.
     */
    public static com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia copyOrUpdate(Realm realm, DcpResourceMediaColumnInfo columnInfo, com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut, so even a frozen object from a Realm at the same path
        // goes through the cache and lookup below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path on the same thread means the object already lives here, so no copy is
            // made; a different path continues to the copy below.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled in this run returns the same managed result, which keeps one
        // row per source object even when it is reached twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia) cachedRealmObject;
        }

        com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia.class);
            final long pkColumnIndex = columnInfo.identifierIndex;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$identifier();
            // A null identifier is looked up as the row whose key column is null, the same way
            // insert treats it.
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // With no matching row the update becomes a plain copy, which still passes the
            // caller's update flag down so linked objects can be upserted.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy();
                    // The found row's proxy is cached before update runs, so a cycle that leads
                    // back to object while media is imported links to this row instead of
                    // recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. The scalar columns go into an OsObjectBuilder, the row is
     * created, and then the media link is resolved from the cache or by copyOrUpdate with the
     * caller's update flag. If newObject was already copied in this run, the cached result comes
     * back instead.
     */
    public static com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia copy(Realm realm, DcpResourceMediaColumnInfo columnInfo, com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.identifierIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) newObject).realmGet$identifier());
        builder.addString(columnInfo.captionTitleIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) newObject).realmGet$captionTitle());
        builder.addString(columnInfo.captionTextIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) newObject).realmGet$captionText());
        builder.addBoolean(columnInfo.isCoverIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) newObject).realmGet$isCover());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic object graphs.
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Media is set through the new proxy's managed setter, so the value given must already be
        // managed; cache hits and copyOrUpdate results both are.
        DcpUserMedia mediaObj = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) newObject).realmGet$media();
        if (mediaObj == null) {
            ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) realmObjectCopy).realmSet$media(null);
        } else {
            // A cache hit means this media was already copied earlier in the run, perhaps higher
            // up a cycle, so it is linked instead of copied again.
            DcpUserMedia cachemedia = (DcpUserMedia) cache.get(mediaObj);
            if (cachemedia != null) {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) realmObjectCopy).realmSet$media(cachemedia);
            } else {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) realmObjectCopy).realmSet$media(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy.DcpUserMediaColumnInfo) realm.getSchema().getColumnInfo(DcpUserMedia.class), mediaObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes object as a brand-new row through native table calls without building a proxy, and
     * returns its object key. An object already managed by a Realm at this path returns its own
     * key. A row already holding the same identifier is passed to
     * Table.throwDuplicatePrimaryKeyException instead of being reused.
     */
    public static long insert(Realm realm, com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia.class);
        long tableNativePtr = table.getNativePtr();
        DcpResourceMediaColumnInfo columnInfo = (DcpResourceMediaColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia.class);
        long pkColumnIndex = columnInfo.identifierIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$identifier();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex,  primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Caching the key before the link is written lets a cycle back to this object reuse the
        // row instead of inserting it twice.
        cache.put(object, rowIndex);
        String realmGet$captionTitle = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$captionTitle();
        // Null captions are skipped rather than written, so the new row keeps its initial value in
        // that column; insertOrUpdate instead writes the null explicitly.
        if (realmGet$captionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionTitleIndex, rowIndex, realmGet$captionTitle, false);
        }
        String realmGet$captionText = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$captionText();
        if (realmGet$captionText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionTextIndex, rowIndex, realmGet$captionText, false);
        }

        DcpUserMedia mediaObj = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$media();
        if (mediaObj != null) {
            // A media object already inserted in this run reuses its cached key; otherwise it is
            // inserted recursively and its key linked. A null media leaves the link unset.
            Long cachemedia = cache.get(mediaObj);
            if (cachemedia == null) {
                cachemedia = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy.insert(realm, mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mediaIndex, rowIndex, cachemedia, false);
        }
        // isCover is written unconditionally, because a primitive has no null to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCoverIndex, rowIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$isCover(), false);
        return rowIndex;
    }

    /**
     * Like insert, except that an existing row with the same identifier is reused and overwritten.
     * For example, with row "a" stored holding captionTitle "old", an unmanaged object with
     * identifier "a" and a null captionTitle leaves a single row "a" whose captionTitle is null,
     * because nulls and a missing media are written explicitly here.
     */
    public static long insertOrUpdate(Realm realm, com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia.class);
        long tableNativePtr = table.getNativePtr();
        DcpResourceMediaColumnInfo columnInfo = (DcpResourceMediaColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia.class);
        long pkColumnIndex = columnInfo.identifierIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$identifier();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Only a miss creates a row; a hit keeps rowIndex, and every column below is rewritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex,  primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$captionTitle = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$captionTitle();
        if (realmGet$captionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionTitleIndex, rowIndex, realmGet$captionTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.captionTitleIndex, rowIndex, false);
        }
        String realmGet$captionText = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$captionText();
        if (realmGet$captionText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionTextIndex, rowIndex, realmGet$captionText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.captionTextIndex, rowIndex, false);
        }

        DcpUserMedia mediaObj = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$media();
        if (mediaObj != null) {
            Long cachemedia = cache.get(mediaObj);
            if (cachemedia == null) {
                cachemedia = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy.insertOrUpdate(realm, mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mediaIndex, rowIndex, cachemedia, false);
        } else {
            // Clearing the link when media is null keeps an updated row from holding a link that
            // the new object no longer has.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mediaIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCoverIndex, rowIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$isCover(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its native pointer and the column keys are fetched once for
     * the whole iterator. Objects already in the cache are skipped, and objects managed by a Realm
     * at this path are only recorded in the cache with their key. Each remaining object gets a new
     * row, and a duplicate identifier goes to Table.throwDuplicatePrimaryKeyException as in the
     * single-object form.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia.class);
        long tableNativePtr = table.getNativePtr();
        DcpResourceMediaColumnInfo columnInfo = (DcpResourceMediaColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia.class);
        long pkColumnIndex = columnInfo.identifierIndex;
        com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia) objects.next();
            // The cache check lets the same object appear twice in the iterator, or be reached
            // earlier as another object's link, without a second row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Recording the key of an object that is already stored lets later links
                        // in this batch point at it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$identifier();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex,  primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$captionTitle = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$captionTitle();
                if (realmGet$captionTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.captionTitleIndex, rowIndex, realmGet$captionTitle, false);
                }
                String realmGet$captionText = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$captionText();
                if (realmGet$captionText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.captionTextIndex, rowIndex, realmGet$captionText, false);
                }

                DcpUserMedia mediaObj = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$media();
                if (mediaObj != null) {
                    Long cachemedia = cache.get(mediaObj);
                    if (cachemedia == null) {
                        cachemedia = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy.insert(realm, mediaObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mediaIndex, rowIndex, cachemedia, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCoverIndex, rowIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$isCover(), false);
            }
        }
    }

    /**
     * Batch form of insertOrUpdate with the same once-per-call setup as the batch insert; an
     * existing row with a matching identifier is overwritten, including explicit nulls for the
     * captions and a cleared media link.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia.class);
        long tableNativePtr = table.getNativePtr();
        DcpResourceMediaColumnInfo columnInfo = (DcpResourceMediaColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia.class);
        long pkColumnIndex = columnInfo.identifierIndex;
        com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$identifier();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex,  primaryKeyValue);
                }
                // The key is cached before the link is handled, so a cycle through media back to
                // this object reuses the row.
                cache.put(object, rowIndex);
                String realmGet$captionTitle = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$captionTitle();
                if (realmGet$captionTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.captionTitleIndex, rowIndex, realmGet$captionTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.captionTitleIndex, rowIndex, false);
                }
                String realmGet$captionText = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$captionText();
                if (realmGet$captionText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.captionTextIndex, rowIndex, realmGet$captionText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.captionTextIndex, rowIndex, false);
                }

                DcpUserMedia mediaObj = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$media();
                if (mediaObj != null) {
                    Long cachemedia = cache.get(mediaObj);
                    if (cachemedia == null) {
                        cachemedia = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy.insertOrUpdate(realm, mediaObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mediaIndex, rowIndex, cachemedia, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mediaIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCoverIndex, rowIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) object).realmGet$isCover(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following links down to maxDepth, with depth
     * counted from the top call. With maxDepth 1, the object at depth 0 and its media at depth 1
     * are copied, while the links of that media at depth 2 come back null. A null realmObject, or
     * one past maxDepth, yields null.
     */
    public static com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia createDetachedCopy(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps one unmanaged copy per managed object, together with the shallowest
        // depth at which it was copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a greater depth, the existing copy already has at least
            // as many levels, so it is returned untouched; for example, first copied at depth 1
            // and met again at depth 2, it is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia) cachedObject.object;
            } else {
                // Reached at a smaller depth than before, the same unmanaged instance is refilled
                // and minDepth lowered so its links are copied further; first met at depth 2 and
                // then at depth 1, it is recopied with its media at depth 2.
                unmanagedObject = (com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) unmanagedObject).realmSet$identifier(((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) realmObject).realmGet$identifier());
        ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) unmanagedObject).realmSet$captionTitle(((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) realmObject).realmGet$captionTitle());
        ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) unmanagedObject).realmSet$captionText(((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) realmObject).realmGet$captionText());

        // Deep copy of media
        ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) unmanagedObject).realmSet$media(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy.createDetachedCopy(((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) realmObject).realmGet$media(), currentDepth + 1, maxDepth, cache));
        ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) unmanagedObject).realmSet$isCover(((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) realmObject).realmGet$isCover());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row wrapped by realmObject with all of newObject's fields, including
     * identifier and an explicit null for a missing media. A media object comes from the cache or
     * from copyOrUpdate with update forced to true, unlike copy, which passes the caller's flag.
     * Returns realmObject, which already wraps the updated row.
     */
    public static com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia update(Realm realm, DcpResourceMediaColumnInfo columnInfo, com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia realmObject, com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getSchema().getTable(com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.identifierIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) newObject).realmGet$identifier());
        builder.addString(columnInfo.captionTitleIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) newObject).realmGet$captionTitle());
        builder.addString(columnInfo.captionTextIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) newObject).realmGet$captionText());

        DcpUserMedia mediaObj = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) newObject).realmGet$media();
        if (mediaObj == null) {
            // A null media clears the stored link rather than leaving the previous one in place.
            builder.addNull(columnInfo.mediaIndex);
        } else {
            DcpUserMedia cachemedia = (DcpUserMedia) cache.get(mediaObj);
            if (cachemedia != null) {
                builder.addObject(columnInfo.mediaIndex, cachemedia);
            } else {
                builder.addObject(columnInfo.mediaIndex, com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy.DcpUserMediaColumnInfo) realm.getSchema().getColumnInfo(DcpUserMedia.class), mediaObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.isCoverIndex, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxyInterface) newObject).realmGet$isCover());

        // The collected values reach the stored row only in this call; the builder writes nothing
        // before it.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a proxy that is no longer valid. Otherwise it lists each field,
     * printing null for missing strings and only the type name for a set media link, so the linked
     * object is not expanded. Example: DcpResourceMedia =
     * proxy[{identifier:a},{captionTitle:null},{captionText:x},{media:DcpUserMedia},{isCover:true}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DcpResourceMedia = proxy[");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier() != null ? realmGet$identifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{captionTitle:");
        stringBuilder.append(realmGet$captionTitle() != null ? realmGet$captionTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{captionText:");
        stringBuilder.append(realmGet$captionText() != null ? realmGet$captionText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{media:");
        stringBuilder.append(realmGet$media() != null ? "DcpUserMedia" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCover:");
        stringBuilder.append(realmGet$isCover());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values: the Realm path, table name and object key
     * are combined by the 17/31 scheme, with the 64-bit key folded to 32 bits by XOR of its two
     * halves. Editing captionTitle therefore keeps the hash, and proxies that equals accepts,
     * sharing path, table and key, always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class and share Realm path, frozen state,
     * Realm version, table name and object key. Field contents are never compared, so an unmanaged
     * DcpResourceMedia is never equal to a proxy, even with the same identifier.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy aDcpResourceMedia = (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDcpResourceMedia.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Versions must match, so snapshots of the same row frozen at different versions are
        // unequal even though their hashCode values agree.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDcpResourceMedia.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aDcpResourceMedia.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static final class ClassNameHelper {}
}
