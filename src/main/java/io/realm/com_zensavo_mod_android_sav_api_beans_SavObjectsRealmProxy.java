/*
 * Maps the SavObjects model onto a Realm table with nine columns: eight nullable strings and one
 * list of links to SavResourceMedias rows. The static side builds the expected schema and resolves
 * column keys into SavObjectsColumnInfo. It then moves data into the table by three routes:
 * copying an unmanaged object (copyOrUpdate/copy), raw row insertion (insert/insertOrUpdate), and
 * JSON import; createDetachedCopy goes the other way. An instance is a managed view:
 * newProxyInstance fills the thread-local object context, realm$injectObjectContext picks it up,
 * and the accessors then read or write the bound row through proxyState and the cached column
 * keys. In the static routes, nested SavResourceMedias values are handed to that type's own proxy
 * with the same cache, so one source object maps to one row per operation.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.mod_android_sav.api.beans.SavObjects;
import com.zensavo.mod_android_sav.api.beans.SavResourceMedias;

import app.realm.util.GeneralUtils;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of SavObjects. Its accessors override the model's and go to the table row held
 * in proxyState rather than to Java fields. The only per-instance data besides proxyState and
 * columnInfo is resourceMediasRealmList, which caches the list wrapper.
 */
public class com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy extends SavObjects
    implements RealmObjectProxy, com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface {

    /**
     * Holds the column key of each persisted property for one opened schema. createColumnInfo
     * fills the keys by looking up property names, so the values follow the layout of the opened
     * file rather than the order of the fields below.
     */
    public static final class SavObjectsColumnInfo extends ColumnInfo {
        /**
         * Each ...Index field holds what addColumnDetails returned for that property, and is
         * passed unchanged to the Row and Table getters and setters.
         */
        public long idIndex;
        public long titleIndex;
        public long bodyIndex;
        public long typeIndex;
        public long domainIndex;
        public long brandIndex;
        public long stateIndex;
        public long resourceMediasIndex;
        public long externalLinkIndex;

        /**
         * createColumnInfo passes 9, matching the nine properties it registers one by one
         * afterwards.
         */
        public SavObjectsColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Overwrites every column key in dst with the one in src. Both arguments must be
         * SavObjectsColumnInfo or the casts throw ClassCastException. All nine keys are copied, so
         * a property added to the class also needs a line here.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final SavObjectsColumnInfo srcInfo = (SavObjectsColumnInfo) src;
            final SavObjectsColumnInfo dstInfo = (SavObjectsColumnInfo) dst;

            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.bodyIndex = srcInfo.bodyIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.domainIndex = srcInfo.domainIndex;
            dstInfo.brandIndex = srcInfo.brandIndex;
            dstInfo.stateIndex = srcInfo.stateIndex;
            dstInfo.resourceMediasIndex = srcInfo.resourceMediasIndex;
            dstInfo.externalLinkIndex = srcInfo.externalLinkIndex;
        }
    }

    /**
     * Passed in the alias position for the class and for every property in
     * createExpectedObjectSchemaInfo, so each is registered only under the name given next to it.
     */
    private static final String NO_ALIAS = "";
    /**
     * Column keys for this proxy's table, taken from the thread-local context in
     * realm$injectObjectContext. Every getter and setter reads its key from here, so it must be
     * set before any accessor runs.
     */
    private SavObjectsColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, row, default-value flag and excluded fields. It stays null
     * until realm$injectObjectContext runs, which uses that null check to run only once per
     * instance.
     */
    private ProxyState<SavObjects> proxyState;
    /**
     * Lazily built wrapper around this row's list column. realmGet$resourceMedias reuses it, so
     * repeated reads return the same RealmList instance instead of wrapping the native list each
     * time.
     */
    private RealmList<SavResourceMedias> resourceMediasRealmList;
    /**
     * Built once when the class is initialised and handed out as the same instance by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState must already exist here: realm$injectObjectContext has to have run with the
     * thread-local context that newProxyInstance sets, or this line throws NullPointerException.
     * Marking construction finished moves the setters from their under-construction branch to the
     * checked row branch.
     */
    public com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early when proxyState is set keeps a second call from rebinding this proxy to
        // whatever row the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread and is cleared by newProxyInstance right after construction,
        // so this only finds valid data on the constructing thread during that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SavObjectsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SavObjects>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance passes false here, which makes every setter called before construction
        // finishes return without touching the stored row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // checkIfValid throws when the Realm is closed or used from another thread, so a stale
        // proxy fails here before any row read.
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable per the schema, so a null cell comes back as null rather than an
        // empty string.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * When proxyState.isUnderConstruction() is set, the write goes straight to the table by object key, and nothing is
     * written while proxyState.getAcceptDefaultValue$realm() is false. Otherwise the setter calls e.d() first and then writes
     * to the row, where null becomes setNull. The other string setters follow the same pattern.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // Because newProxyInstance sets this flag to false, a set made on such a proxy before
            // construction finishes leaves the row's existing value intact.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                // The object key addresses the row directly in the table, because the row accessor
                // path is not used while the object is still being built.
                proxyState.getRow$realm().getTable().setNull(columnInfo.idIndex, proxyState.getRow$realm().getObjectKey());
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.idIndex, proxyState.getRow$realm().getObjectKey(), value);
            }
            return;
        }
        // Outside construction the Realm is validated first. The row setters below also need an
        // open write transaction, so calling a setter outside one fails rather than changing data.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null is stored as a real null cell, which the nullable string column allows; it is
            // not turned into an empty string.
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.titleIndex, proxyState.getRow$realm().getObjectKey());
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.titleIndex, proxyState.getRow$realm().getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$body() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bodyIndex);
    }

    @Override
    public void realmSet$body(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.bodyIndex, proxyState.getRow$realm().getObjectKey());
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.bodyIndex, proxyState.getRow$realm().getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bodyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bodyIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.typeIndex, proxyState.getRow$realm().getObjectKey());
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.typeIndex, proxyState.getRow$realm().getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$domain() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.domainIndex);
    }

    @Override
    public void realmSet$domain(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.domainIndex, proxyState.getRow$realm().getObjectKey());
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.domainIndex, proxyState.getRow$realm().getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.domainIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.domainIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$brand() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.brandIndex);
    }

    @Override
    public void realmSet$brand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.brandIndex, proxyState.getRow$realm().getObjectKey());
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.brandIndex, proxyState.getRow$realm().getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.brandIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.brandIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$state() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stateIndex);
    }

    @Override
    public void realmSet$state(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.stateIndex, proxyState.getRow$realm().getObjectKey());
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.stateIndex, proxyState.getRow$realm().getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.stateIndex, value);
    }

    @Override
    public RealmList<SavResourceMedias> realmGet$resourceMedias() {
        // Validation happens even when the cached wrapper exists, so reading the list from a
        // closed Realm still throws.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (resourceMediasRealmList != null) {
            return resourceMediasRealmList;
        } else {
            // getModelList gives the native list bound to this row's link column. Wrapping it once
            // means later edits through the returned RealmList go straight to the table.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.resourceMediasIndex);
            // The cache is never reset, so the wrapper stays tied to the row this proxy was bound
            // to when first read.
            resourceMediasRealmList = new RealmList<SavResourceMedias>(proxyState.getRealm$realm(), osList, SavResourceMedias.class);
            return resourceMediasRealmList;
        }
    }

    @Override
    public void realmSet$resourceMedias(RealmList<SavResourceMedias> value) {
        if (proxyState.isUnderConstruction()) {
            // As with the string setters, values set during construction are ignored when default
            // values are not accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Returns without writing when "resourceMedias" is in proxyState.getExcludeFields$realm(). This is the same
            // name that createOrUpdateUsingJsonObject puts in its exclusion list.
            if (proxyState.getExcludeFields$realm().contains("resourceMedias")) {
                return;
            }
            // A managed list is kept as is. In an unmanaged one, managed items are kept and
            // unmanaged ones are replaced by their copies; for example [managed A, unmanaged B]
            // becomes [A, copy of B].
            if (value != null && !value.isManaged()) {
                // The cast narrows to Realm because copyToRealm is called on it; the rebuilt list
                // is a new object, so the caller's list is left unchanged.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SavResourceMedias> original = value;
                value = new RealmList<SavResourceMedias>();
                for (SavResourceMedias item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Unlike the string setters, the construction branch falls through to here, so in both
        // cases the list is written through the row after the Realm check.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.resourceMediasIndex);
        // Equal sizes overwrite position by position, keeping the length. Different sizes, or a
        // null value, clear the native list first. For example, 3 stored links and 3 new items
        // give three in-place sets, while 3 stored links and 2 new items give removeAll followed
        // by two appends.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                RealmModel linkedObject = value.get(i);
                // Each item must be a managed object of this Realm: checkValidObject is called
                // before the cast to RealmObjectProxy and the row read that follow.
                proxyState.checkValidObject(linkedObject);
                Row linkedRow = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm();
                // The loop advances only by the helper's return value, so the helper must return
                // an index greater than i or the loop never ends.
                i = GeneralUtils.setRowAndAdvance(linkedRow, modelList, i, i, 1);
            }
        } else {
            // Otherwise, remove all and re-add.
            modelList.removeAll();

            // A null value leaves the list empty after removeAll; nothing marks the column itself
            // as null.
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; ) {
                    RealmModel linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    Row linkedRow = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm();
                    // As in the equal-size branch, i moves only by what the helper returns, and
                    // each item's row is appended in source order.
                    i = GeneralUtils.addRowAndAdvance(linkedRow, modelList, i, 1);
                }
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$externalLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.externalLinkIndex);
    }

    @Override
    public void realmSet$externalLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.externalLinkIndex, proxyState.getRow$realm().getObjectKey());
            } else {
                proxyState.getRow$realm().getTable().setString(columnInfo.externalLinkIndex, proxyState.getRow$realm().getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.externalLinkIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.externalLinkIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 9 must equal the number of properties added below; the class is registered
        // under the name SavObjects.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SavObjects", 9);
        // The three false flags mark the column as not a primary key, not indexed and not
        // required. The last one makes it nullable, which is why every string setter accepts null.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "body", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "domain", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "brand", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "state", RealmFieldType.STRING, false, false, false);
        // The list links to the table registered as SavResourceMedias, which therefore has to be
        // part of the same schema.
        builder.addPersistedLinkProperty(NO_ALIAS, "resourceMedias", RealmFieldType.LIST, "SavResourceMedias");
        // externalLink comes after the list here, and the accessors, insert methods and toString
        // all keep this same property order.
        builder.addPersistedProperty(NO_ALIAS, "externalLink", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation, so every caller sees the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Keys are resolved by property name against the schema of the opened Realm, so they follow
     * the file rather than the order used in createExpectedObjectSchemaInfo.
     */
    public static SavObjectsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        SavObjectsColumnInfo columnInfo = new SavObjectsColumnInfo(9, true);
        // Looks up the entry registered under the class name SavObjects, the same name
        // getSimpleClassName returns.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SavObjects");
        columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.titleIndex = columnInfo.addColumnDetails("title", "title", objectSchemaInfo);
        columnInfo.bodyIndex = columnInfo.addColumnDetails("body", "body", objectSchemaInfo);
        columnInfo.typeIndex = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
        columnInfo.domainIndex = columnInfo.addColumnDetails("domain", "domain", objectSchemaInfo);
        columnInfo.brandIndex = columnInfo.addColumnDetails("brand", "brand", objectSchemaInfo);
        columnInfo.stateIndex = columnInfo.addColumnDetails("state", "state", objectSchemaInfo);
        columnInfo.resourceMediasIndex = columnInfo.addColumnDetails("resourceMedias", "resourceMedias", objectSchemaInfo);
        columnInfo.externalLinkIndex = columnInfo.addColumnDetails("externalLink", "externalLink", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Gives the same name under which the table is registered in createExpectedObjectSchemaInfo
     * and looked up in createColumnInfo.
     */
    public static String getSimpleClassName() {
        return "SavObjects";
    }

    public static final class ClassNameHelper {
    }

    /**
     * Always creates a new row, because the schema declares no primary key to match on. The update
     * flag only reaches the nested createOrUpdateUsingJsonObject calls made for SavResourceMedias.
     */
    @SuppressWarnings("cast")
    public static SavObjects createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // When the JSON has resourceMedias, that field is excluded during creation, so
        // realmSet$resourceMedias returns early in its construction branch and the list is filled
        // from the array below instead.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("resourceMedias")) {
            excludeFields.add("resourceMedias");
        }
        SavObjects obj = null;
        // createObjectInternal needs an open write transaction. Every setter below then writes to
        // this managed row, so a failure halfway leaves a partly filled row inside that
        // transaction.
        obj = (SavObjects) realm.createObjectInternal(SavObjects.class, excludeFields);
        final com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface objProxy = (com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) obj;
        // A key missing from the JSON leaves the column as created, while an explicit JSON null
        // writes null.
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$id(null);
            } else {
                ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$title(null);
            } else {
                ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("body")) {
            if (json.isNull("body")) {
                ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$body(null);
            } else {
                ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$body((String) json.getString("body"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$type(null);
            } else {
                ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("domain")) {
            if (json.isNull("domain")) {
                ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$domain(null);
            } else {
                ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$domain((String) json.getString("domain"));
            }
        }
        if (json.has("brand")) {
            if (json.isNull("brand")) {
                ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$brand(null);
            } else {
                ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$brand((String) json.getString("brand"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$state(null);
            } else {
                ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$state((String) json.getString("state"));
            }
        }
        // A JSON null goes through realmSet$resourceMedias(null), which, after construction,
        // empties the stored list.
        if (json.has("resourceMedias")) {
            if (json.isNull("resourceMedias")) {
                ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$resourceMedias(null);
            } else {
                ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmGet$resourceMedias().clear();
                // A non-null value that is not an array makes getJSONArray throw JSONException.
                JSONArray array = json.getJSONArray("resourceMedias");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object or getJSONObject throws. Each one becomes
                    // a new child row through the child proxy's own import, appended in array
                    // order after the list was cleared above.
                    JSONObject item = array.getJSONObject(i);
                    SavResourceMedias child = com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy
                        .createOrUpdateUsingJsonObject(realm, item, update);
                    ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmGet$resourceMedias().add(child);
                }
            }
        }
        if (json.has("externalLink")) {
            if (json.isNull("externalLink")) {
                ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$externalLink(null);
            } else {
                ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$externalLink((String) json.getString("externalLink"));
            }
        }
        // Returns the managed proxy created above, not an unmanaged copy.
        return obj;
    }

    /**
     * Builds an unmanaged SavObjects from the stream and then copies it into the Realm in one
     * copyToRealm call. By contrast, createOrUpdateUsingJsonObject writes each field into an
     * already managed row.
     */
    @TargetApi(11)
    public static SavObjects createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The setters run on a plain model object here, so no write transaction is needed until
        // the final copy.
        final SavObjects obj = new SavObjects();
        final com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface objProxy = (com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; the loop and endObject consume
        // it through its matching end.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek detects a JSON null without consuming it. skipValue then consumes the null
                // token so that the next nextName call stays in step.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$id(null);
                } else {
                    ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$title(null);
                } else {
                    ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("body")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$body(null);
                } else {
                    ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$body((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$type(null);
                } else {
                    ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("domain")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$domain(null);
                } else {
                    ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$domain((String) reader.nextString());
                }
            } else if (name.equals("brand")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$brand(null);
                } else {
                    ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$brand((String) reader.nextString());
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$state(null);
                } else {
                    ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$state((String) reader.nextString());
                }
            } else if (name.equals("resourceMedias")) {
                // A non-null value must be an array. A fresh empty list is set first so that
                // realmGet$resourceMedias has a list to add to.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$resourceMedias(null);
                } else {
                    ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$resourceMedias(new RealmList<SavResourceMedias>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each call is expected to consume exactly one object from the array
                        // before hasNext is checked again.
                        SavResourceMedias item = com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmGet$resourceMedias().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("externalLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$externalLink(null);
                } else {
                    ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) objProxy).realmSet$externalLink((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm needs an open write transaction and returns the managed copy, which is what
        // the caller receives.
        return realm.copyToRealm(obj);
    }

    /**
     * Publishes the realm, row and column info in the thread-local context for the constructor
     * path to read. It sets default values to refused and passes an empty list of excluded fields.
     */
    public static com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SavObjects.class), false, Collections.EMPTY_LIST);
        com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy obj = new com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy();
        // Clearing right after construction keeps this row from being picked up by a later proxy
        // built on the same thread.
        objectContext.clear();
        return obj;
    }

    public static SavObjects copyOrUpdate(Realm realm, SavObjectsColumnInfo columnInfo, SavObjects object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object from a Realm on another thread is rejected. Frozen objects skip
        // this check, as does an object with no Realm attached.
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at the same file path is returned as is, with no
        // copy and no cache entry.
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for the whole operation, so an
        // object reached twice through links is copied only once.
        RealmModel cachedRealmObject = (RealmModel) cache.get(object);
        if (cachedRealmObject != null) {
            return (SavObjects) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes the eight string columns through OsObjectBuilder into a new row, wraps that row in a
     * proxy, and then fills the link list item by item.
     */
    public static SavObjects copy(Realm realm, SavObjectsColumnInfo columnInfo, SavObjects newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checking again here covers callers that reach copy directly without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SavObjects) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(SavObjects.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idIndex, ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.titleIndex, ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) newObject).realmGet$title());
        builder.addString(columnInfo.bodyIndex, ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) newObject).realmGet$body());
        builder.addString(columnInfo.typeIndex, ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) newObject).realmGet$type());
        builder.addString(columnInfo.domainIndex, ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) newObject).realmGet$domain());
        builder.addString(columnInfo.brandIndex, ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) newObject).realmGet$brand());
        builder.addString(columnInfo.stateIndex, ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) newObject).realmGet$state());
        builder.addString(columnInfo.externalLinkIndex, ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) newObject).realmGet$externalLink());

        // Create the underlying object and cache it before setting any object list references.
        com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching before the list loop means any later lookup of newObject during that loop
        // returns this copy rather than starting a second one.
        cache.put(newObject, realmObjectCopy);

        // A null list on the source leaves the new row's list empty. A non-null list is reproduced
        // item by item.
        RealmList<SavResourceMedias> resourceMediasList = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) newObject).realmGet$resourceMedias();
        if (resourceMediasList != null) {
            RealmList<SavResourceMedias> resourceMediasRealmList = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) realmObjectCopy).realmGet$resourceMedias();
            resourceMediasRealmList.clear();
            for (int i = 0; i < resourceMediasList.size(); i++) {
                SavResourceMedias resourceMediasItem = resourceMediasList.get(i);
                // Items already copied in this pass are linked again rather than duplicated; for
                // example, the same media object listed twice yields two links to one row.
                SavResourceMedias cachedresourceMedias = (SavResourceMedias) cache.get(resourceMediasItem);
                if (cachedresourceMedias != null) {
                    resourceMediasRealmList.add(cachedresourceMedias);
                } else {
                    // Uncached items go through the child proxy's copyOrUpdate with the same
                    // update flag, cache and flags, with column info looked up from this Realm's
                    // schema.
                    resourceMediasRealmList.add(com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.SavResourceMediasColumnInfo) realm.getSchema().getColumnInfo(SavResourceMedias.class), resourceMediasItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table with native setters, without building a proxy, and
     * returns the object key of the row used.
     */
    public static long insert(Realm realm, SavObjects object, Map<RealmModel, Long> cache) {
        // An object already managed by this file is not copied: its own key is returned, and
        // unlike the iterator version it is not added to the cache.
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(SavObjects.class);
        long tableNativePtr = table.getNativePtr();
        SavObjectsColumnInfo columnInfo = (SavObjectsColumnInfo) realm.getSchema().getColumnInfo(SavObjects.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the list is written, so nested inserts that reach this object
        // again reuse its key instead of creating another row.
        cache.put(object, objKey);
        String realmGet$id = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$id();
        // Null strings are skipped, leaving the new row's cell as created. insertOrUpdate writes
        // an explicit null instead.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
        }
        String realmGet$title = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, objKey, realmGet$title, false);
        }
        String realmGet$body = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$body();
        if (realmGet$body != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyIndex, objKey, realmGet$body, false);
        }
        String realmGet$type = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, realmGet$type, false);
        }
        String realmGet$domain = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$domain();
        if (realmGet$domain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, objKey, realmGet$domain, false);
        }
        String realmGet$brand = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$brand();
        if (realmGet$brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandIndex, objKey, realmGet$brand, false);
        }
        String realmGet$state = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, objKey, realmGet$state, false);
        }

        RealmList<SavResourceMedias> resourceMediasList = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$resourceMedias();
        if (resourceMediasList != null) {
            // Opens the new row's list column; links are appended in the source list's order.
            OsList resourceMediasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.resourceMediasIndex);
            for (SavResourceMedias resourceMediasItem : resourceMediasList) {
                // Children already in the cache are linked by their stored key. Other children are
                // inserted through the child proxy and then linked by the key it returns.
                Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                if (cacheItemIndexresourceMedias == null) {
                    cacheItemIndexresourceMedias = com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.insert(realm, resourceMediasItem, cache);
                }
                resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
            }
        }

        String realmGet$externalLink = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$externalLink();
        if (realmGet$externalLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalLinkIndex, objKey, realmGet$externalLink, false);
        }
        return objKey;
    }

    /**
     * Inserts every object from the iterator, skipping any already in the cache, so an object
     * appearing twice in the sequence produces one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(SavObjects.class);
        long tableNativePtr = table.getNativePtr();
        SavObjectsColumnInfo columnInfo = (SavObjectsColumnInfo) realm.getSchema().getColumnInfo(SavObjects.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = objects.next();
            // containsKey uses the objects' equals and hashCode. For proxies, that means row
            // identity as defined by equals below.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects of this file are cached with their own key and not copied, so
                // later list links to them resolve without a new row.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Each remaining object gets a fresh row, whose key is cached before any field or list
            // is written.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$id = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
            }
            String realmGet$title = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, objKey, realmGet$title, false);
            }
            String realmGet$body = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$body();
            if (realmGet$body != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bodyIndex, objKey, realmGet$body, false);
            }
            String realmGet$type = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, realmGet$type, false);
            }
            String realmGet$domain = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$domain();
            if (realmGet$domain != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, objKey, realmGet$domain, false);
            }
            String realmGet$brand = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$brand();
            if (realmGet$brand != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.brandIndex, objKey, realmGet$brand, false);
            }
            String realmGet$state = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$state();
            if (realmGet$state != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, objKey, realmGet$state, false);
            }

            RealmList<SavResourceMedias> resourceMediasList = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$resourceMedias();
            if (resourceMediasList != null) {
                // The list is written only when the source list is not null, and links are
                // appended in source order.
                OsList resourceMediasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.resourceMediasIndex);
                for (SavResourceMedias resourceMediasItem : resourceMediasList) {
                    Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                    if (cacheItemIndexresourceMedias == null) {
                        // The insert path is used for uncached children, matching this method, and
                        // the returned key is linked.
                        cacheItemIndexresourceMedias = com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.insert(realm, resourceMediasItem, cache);
                    }
                    resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
                }
            }

            String realmGet$externalLink = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$externalLink();
            if (realmGet$externalLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externalLinkIndex, objKey, realmGet$externalLink, false);
            }
        }
    }

    /**
     * Creates a new row unless the object is already managed in this file, since the schema has no
     * primary key to match an existing row. It differs from insert by writing null explicitly for
     * null strings and by its list handling.
     */
    public static long insertOrUpdate(Realm realm, SavObjects object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(SavObjects.class);
        long tableNativePtr = table.getNativePtr();
        SavObjectsColumnInfo columnInfo = (SavObjectsColumnInfo) realm.getSchema().getColumnInfo(SavObjects.class);
        long objKey = OsObject.createRow(table);
        // Caching the key before the list loop lets nested calls that reach this object again link
        // to this row.
        cache.put(object, objKey);
        String realmGet$id = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
        } else {
            // The explicit null keeps the cell null rather than relying on the row's state after
            // creation.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, objKey, false);
        }
        String realmGet$title = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, objKey, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, objKey, false);
        }
        String realmGet$body = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$body();
        if (realmGet$body != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyIndex, objKey, realmGet$body, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodyIndex, objKey, false);
        }
        String realmGet$type = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, objKey, false);
        }
        String realmGet$domain = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$domain();
        if (realmGet$domain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, objKey, realmGet$domain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.domainIndex, objKey, false);
        }
        String realmGet$brand = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$brand();
        if (realmGet$brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandIndex, objKey, realmGet$brand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandIndex, objKey, false);
        }
        String realmGet$state = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, objKey, realmGet$state, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateIndex, objKey, false);
        }

        // The list is opened on the just-created row, so its size starts at 0. The equal-size
        // branch therefore runs only for an empty source list, and its loop does nothing then. For
        // example, 2 source items give removeAll followed by two appends.
        OsList resourceMediasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.resourceMediasIndex);
        RealmList<SavResourceMedias> resourceMediasList = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$resourceMedias();
        if (resourceMediasList != null && resourceMediasList.size() == resourceMediasOsList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = resourceMediasList.size();
            for (int i = 0; i < objects; ) {
                SavResourceMedias resourceMediasItem = resourceMediasList.get(i);
                Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                if (cacheItemIndexresourceMedias == null) {
                    // Uncached children go through the child's insertOrUpdate, and the key it
                    // returns is what gets linked.
                    cacheItemIndexresourceMedias = com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                }
                // The loop advances only by the helper's return value, which must exceed i for the
                // loop to end.
                i = GeneralUtils.setKeyAndAdvance(cacheItemIndexresourceMedias, resourceMediasOsList, i, i, 1);
            }
        } else {
            // Otherwise, delete everything and re-populate.
            resourceMediasOsList.removeAll();
            if (resourceMediasList != null) {
                for (SavResourceMedias resourceMediasItem : resourceMediasList) {
                    Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                    if (cacheItemIndexresourceMedias == null) {
                        cacheItemIndexresourceMedias = com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                    }
                    resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
                }
            }
        }

        String realmGet$externalLink = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$externalLink();
        if (realmGet$externalLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalLinkIndex, objKey, realmGet$externalLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externalLinkIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Repeats the single-object insertOrUpdate for each element of the iterator, skipping objects
     * already in the cache and caching managed objects of this file by their own key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(SavObjects.class);
        long tableNativePtr = table.getNativePtr();
        SavObjectsColumnInfo columnInfo = (SavObjectsColumnInfo) realm.getSchema().getColumnInfo(SavObjects.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = objects.next();
            // An object seen earlier in this pass, including through a nested list, is not written
            // again.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$id = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, objKey, false);
            }
            String realmGet$title = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, objKey, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, objKey, false);
            }
            String realmGet$body = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$body();
            if (realmGet$body != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bodyIndex, objKey, realmGet$body, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bodyIndex, objKey, false);
            }
            String realmGet$type = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, objKey, false);
            }
            String realmGet$domain = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$domain();
            if (realmGet$domain != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, objKey, realmGet$domain, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.domainIndex, objKey, false);
            }
            String realmGet$brand = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$brand();
            if (realmGet$brand != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.brandIndex, objKey, realmGet$brand, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.brandIndex, objKey, false);
            }
            String realmGet$state = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$state();
            if (realmGet$state != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, objKey, realmGet$state, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stateIndex, objKey, false);
            }

            // Opened on the row just created, so as in the single-object version its size starts
            // at 0.
            OsList resourceMediasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.resourceMediasIndex);
            RealmList<SavResourceMedias> resourceMediasList = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$resourceMedias();
            if (resourceMediasList != null && resourceMediasList.size() == resourceMediasOsList.size()) {
                // For lists of equal lengths, we need to set each element directly.
                int objectsresourceMedias = resourceMediasList.size();
                for (int i = 0; i < objectsresourceMedias; ) {
                    SavResourceMedias resourceMediasItem = resourceMediasList.get(i);
                    Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                    if (cacheItemIndexresourceMedias == null) {
                        cacheItemIndexresourceMedias = com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                    }
                    // Same rule as elsewhere: the helper's return value must move i forward or the
                    // loop does not end.
                    i = GeneralUtils.setKeyAndAdvance(cacheItemIndexresourceMedias, resourceMediasOsList, i, i, 1);
                }
            } else {
                // Otherwise, delete everything and re-populate.
                resourceMediasOsList.removeAll();
                if (resourceMediasList != null) {
                    for (SavResourceMedias resourceMediasItem : resourceMediasList) {
                        Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                        if (cacheItemIndexresourceMedias == null) {
                            cacheItemIndexresourceMedias = com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                        }
                        resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
                    }
                }
            }

            String realmGet$externalLink = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) object).realmGet$externalLink();
            if (realmGet$externalLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externalLinkIndex, objKey, realmGet$externalLink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.externalLinkIndex, objKey, false);
            }
        }
    }

    /**
     * Produces an unmanaged copy that follows links down to maxDepth and returns null when the
     * depth is exceeded or the input is null. For example, with maxDepth 0 the strings are copied
     * and resourceMedias is set to null.
     */
    public static SavObjects createDetachedCopy(SavObjects realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each managed object's unmanaged copy and the shallowest depth at which
        // it was copied, so shared or repeated children are copied once.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SavObjects unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SavObjects();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so the stored copy already
                // holds at least as many levels and is returned unchanged.
                return (SavObjects) cachedObject.object;
            } else {
                // Seen before only at a greater depth: the same instance is refilled so that it
                // carries the extra levels, and the new minimum depth is recorded.
                unmanagedObject = (SavObjects) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }

        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) unmanagedObject).realmSet$id(((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) realmObject).realmGet$id());
        ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) unmanagedObject).realmSet$title(((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) realmObject).realmGet$title());
        ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) unmanagedObject).realmSet$body(((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) realmObject).realmGet$body());
        ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) unmanagedObject).realmSet$type(((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) realmObject).realmGet$type());
        ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) unmanagedObject).realmSet$domain(((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) realmObject).realmGet$domain());
        ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) unmanagedObject).realmSet$brand(((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) realmObject).realmGet$brand());
        ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) unmanagedObject).realmSet$state(((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) realmObject).realmGet$state());
        // At the depth limit the list is cut off as null rather than copied empty, so callers can
        // tell a truncated list from an empty one.
        if (currentDepth == maxDepth) {
            ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) unmanagedObject).realmSet$resourceMedias(null);
        } else {
            RealmList<SavResourceMedias> managedresourceMediasList = ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) realmObject).realmGet$resourceMedias();
            // The list is attached to the copy before it is filled, so the copy is complete once
            // the loop ends.
            RealmList<SavResourceMedias> unmanagedresourceMediasList = new RealmList<SavResourceMedias>();
            ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) unmanagedObject).realmSet$resourceMedias(unmanagedresourceMediasList);
            int nextDepth = currentDepth + 1;
            int size = managedresourceMediasList.size();
            for (int i = 0; i < size; i++) {
                // Each child gets depth plus one and the same cache, so a child reachable through
                // several paths is copied once and shared.
                SavResourceMedias item = com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.createDetachedCopy(managedresourceMediasList.get(i), nextDepth, maxDepth, cache);
                unmanagedresourceMediasList.add(item);
            }
        }
        ((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) unmanagedObject).realmSet$externalLink(((com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxyInterface) realmObject).realmGet$externalLink());

        return unmanagedObject;
    }

    /**
     * Prints each string field or the word null, and for the list only its size; for example, a
     * two-item list prints as {resourceMedias:RealmList<SavResourceMedias>[2]}.
     */
    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // A deleted object or closed Realm gives a fixed text, because the getters below would
        // otherwise throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SavObjects = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{body:");
        stringBuilder.append(realmGet$body() != null ? realmGet$body() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{domain:");
        stringBuilder.append(realmGet$domain() != null ? realmGet$domain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brand:");
        stringBuilder.append(realmGet$brand() != null ? realmGet$brand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resourceMedias:");
        // Only the size is printed, so the linked rows are never read or expanded.
        stringBuilder.append("RealmList<SavResourceMedias>[").append(realmGet$resourceMedias().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externalLink:");
        stringBuilder.append(realmGet$externalLink() != null ? realmGet$externalLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Static methods cast objects to RealmObjectProxy and call this to reach the realm and
        // row; it is null until realm$injectObjectContext runs.
        return proxyState;
    }

    /**
     * Built from the Realm path, table name and object key with the usual 17/31 scheme. Field
     * values do not take part, so editing a string leaves the hash unchanged while the object
     * stays in the same row.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high and low halves; for example, key 5
        // gives 5 ^ 0 = 5.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain SavObjects never equals a proxy, even if their fields
        // match.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy aSavObjects = (com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy)o;

        final BaseRealm otherRealm = (BaseRealm) aSavObjects.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared with null handling, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.getRealm$realm().isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from Realm instances at different versions are unequal even when they point at
        // the same row.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID()))
{            return false;
}
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSavObjects.proxyState.getRow$realm().getTable().getName();
        // Table names are checked before object keys, because equal keys in different tables refer
        // to different objects.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal only when path, frozen state, version, table and object key all match. hashCode
        // uses a subset of these, so equal proxies always hash alike.
        if (proxyState.getRow$realm().getObjectKey() != aSavObjects.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
