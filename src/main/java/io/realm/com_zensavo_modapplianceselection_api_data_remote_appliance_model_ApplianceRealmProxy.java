/*
 * Maps the Appliance model onto a Realm table row and moves Appliance data into and out of that
 * table. Each instance acts as a managed view: realm$injectObjectContext binds it to a Realm, a
 * row and an ApplianceColumnInfo read from the thread-local object context, and every
 * realmGet$/realmSet$ accessor then reads or writes that row, with a separate branch for the
 * construction phase. The static methods describe the schema, resolve column keys, and create or
 * update rows from JSON objects and JSON streams. They also copy unmanaged object graphs in
 * through copyOrUpdate, copy and update, write them through the native insert and insertOrUpdate
 * paths, and copy managed objects back out with createDetachedCopy. Nested media, classification,
 * group, family, capacity and status objects are handed to their own proxy classes, which share
 * one identity cache per call, so a source object met twice is written once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance;
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity;
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceClassification;
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceFamily;
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceGroup;
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceMedias;
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceStatus;

import app.realm.util.GeneralUtils;

import io.realm.exceptions.RealmException;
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

/**
 * Extends Appliance so that a managed object can be returned wherever an Appliance is expected.
 * The instance fields below hold per-object state: the bound row, the construction flags and the
 * cached list wrappers. Column keys come from a shared ApplianceColumnInfo.
 */
@SuppressWarnings("all")
public class com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceRealmProxy extends com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
    implements RealmObjectProxy, com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceRealmProxyInterface {

    /**
     * Holds one column key per persisted Appliance property, resolved by name in createColumnInfo.
     * Every accessor and static writer addresses columns only through these fields, so a property
     * added to createExpectedObjectSchemaInfo also needs a field here, a line in createColumnInfo
     * and a line in copy, or its reads and writes would use a key of zero.
     */
    public static final class ApplianceColumnInfo extends ColumnInfo {
        public long idIndex;
        public long nameIndex;
        public long langIndex;
        public long marketIndex;
        public long mediasIndex;
        public long domainsIndex;
        public long classificationsIndex;
        public long resourceUriIndex;
        public long applianceGroupIndex;
        public long connectableIndex;
        public long applianceFamilyIndex;
        public long capacitiesIndex;
        public long statusIndex;
        public long thingTypeIndex;
        public long orderIndex;
        public long timestampIndex;

        /**
         * capacity sizes the base class's column map; createColumnInfo passes 16, which matches
         * the sixteen properties declared in createExpectedObjectSchemaInfo.
         */
        public ApplianceColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final ApplianceColumnInfo srcInfo = (ApplianceColumnInfo) src;
            final ApplianceColumnInfo dstInfo = (ApplianceColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.langIndex = srcInfo.langIndex;
            dstInfo.marketIndex = srcInfo.marketIndex;
            dstInfo.mediasIndex = srcInfo.mediasIndex;
            dstInfo.domainsIndex = srcInfo.domainsIndex;
            dstInfo.classificationsIndex = srcInfo.classificationsIndex;
            dstInfo.resourceUriIndex = srcInfo.resourceUriIndex;
            dstInfo.applianceGroupIndex = srcInfo.applianceGroupIndex;
            dstInfo.connectableIndex = srcInfo.connectableIndex;
            dstInfo.applianceFamilyIndex = srcInfo.applianceFamilyIndex;
            dstInfo.capacitiesIndex = srcInfo.capacitiesIndex;
            dstInfo.statusIndex = srcInfo.statusIndex;
            dstInfo.thingTypeIndex = srcInfo.thingTypeIndex;
            dstInfo.orderIndex = srcInfo.orderIndex;
            dstInfo.timestampIndex = srcInfo.timestampIndex;
        }
    }

    public static final class ClassNameHelper {}

    private static final String NO_ALIAS = "";
    /**
     * Built once during class initialization and returned by getExpectedObjectSchemaInfo, so every
     * caller receives this same instance rather than a new description on each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The last argument, 16, is the number of properties added below. In addPersistedProperty
        // the three flags after the field type are primary key, indexed and required, in that
        // order, which is why only id passes true first and only connectable and timestamp pass
        // true last.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Appliance", 16);
        // id is the primary key that createOrUpdateUsingJsonObject, copyOrUpdate, insert and
        // insertOrUpdate all search. It is not marked required, so null is a legal key value;
        // those lookups then use nativeFindFirstNull instead of a string search, and at most one
        // row can hold the null id.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lang", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "market", RealmFieldType.STRING, false, false, false);
        // Each list link names the class of its target rows. medias, classifications, capacities
        // and status hold ordered lists of links to rows in other tables, while applianceGroup and
        // applianceFamily further down are single links that may be empty.
        builder.addPersistedLinkProperty("", "medias", RealmFieldType.LIST, "ApplianceMedias");
        // domains is a list of plain strings stored with this row rather than links to other rows.
        // The false flag leaves it not required, so null entries are allowed, and the setters and
        // insert methods write them with addNull.
        builder.addPersistedValueListProperty("", "domains", RealmFieldType.STRING_LIST, false);
        builder.addPersistedLinkProperty("", "classifications", RealmFieldType.LIST, "ApplianceClassification");
        builder.addPersistedProperty("", "resourceUri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "applianceGroup", RealmFieldType.OBJECT, "ApplianceGroup");
        // connectable and timestamp are required, in line with their primitive Java types. Because
        // of this, both JSON readers in this class throw when either field is given as null,
        // instead of storing false or zero.
        builder.addPersistedProperty("", "connectable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "applianceFamily", RealmFieldType.OBJECT, "ApplianceFamily");
        builder.addPersistedLinkProperty("", "capacities", RealmFieldType.LIST, "ApplianceCapacity");
        builder.addPersistedLinkProperty("", "status", RealmFieldType.LIST, "ApplianceStatus");
        builder.addPersistedProperty("", "thingType", RealmFieldType.STRING, false, false, false);
        // order is a nullable INTEGER so that it can hold a boxed Integer including null. It is
        // stored as a 64-bit value and narrowed back to int by realmGet$order.
        builder.addPersistedProperty("", "order", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "timestamp", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Set by realm$injectObjectContext from the object context and shared with every other proxy
     * of this Realm; this instance reads it but never changes it.
     */
    private ApplianceColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It carries the Realm, the row, the construction
     * flag, the accept-default flag and the excluded field names that every accessor below
     * consults.
     */
    private ProxyState<Appliance> proxyState;
    /**
     * This field and the four below cache the RealmList wrappers that the matching getters build.
     * They start null, are filled on first access, and after that repeated calls on one proxy
     * return the same list object.
     */
    private RealmList<String> domainsRealmList;
    private RealmList<ApplianceMedias> mediasRealmList;
    private RealmList<ApplianceClassification> classificationsRealmList;
    private RealmList<ApplianceCapacity> capacitiesRealmList;
    private RealmList<ApplianceStatus> statusRealmList;

    /**
     * Marks construction as finished. From then on the setters take their managed branch and
     * realmSet$id throws. Until this call, proxyState reports isUnderConstruction and the setters
     * use the construction branches.
     */
    public com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the row described in the thread-local object context. The early return
     * turns a second call into a no-op, so a bound proxy never switches rows. Whoever constructs a
     * proxy must fill the context first and clear it afterwards, as newProxyInstance and
     * copyOrUpdate do, because the values are read from whatever the current thread last stored.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (ApplianceColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<Appliance>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        // checkIfValid throws if the Realm is closed or is used from a thread other than the one
        // that opened it, so a read never reaches the row in that state. Every accessor below
        // starts with the same check.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * The primary key cannot change on a managed object. The early return lets the id pass through
     * when proxyState.isUnderConstruction() is set, and every other call throws.
     */
    @Override
    public void realmSet$id(String value) {
         if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        // The validity check comes before the throw, so a closed Realm reports that error first.
        // After construction any value is refused, even one equal to the stored id.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // When proxyState.isUnderConstruction() is set, a false proxyState.getAcceptDefaultValue$realm() makes the setter a no-op. Otherwise the
        // value is written through the table with the row's object key.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value);
            }
            return;
        }

        // Managed branch: the write goes straight to the bound row. Because name is not required,
        // a null value clears the column instead of failing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    @Override
    public String realmGet$lang() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.langIndex);
    }

    @Override
    public void realmSet$lang(String value) {
        // Same two branches as realmSet$name. During construction the write goes through the table
        // using the row's object key and is skipped when default values are not accepted;
        // afterwards it goes through the row after checkIfValid, with null clearing the column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.langIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.langIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.langIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.langIndex, value);
        }
    }

    @Override
    public String realmGet$market() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.marketIndex);
    }

    @Override
    public void realmSet$market(String value) {
        // Same construction and managed branches as the other string setters, applied to the
        // market column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.marketIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.marketIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.marketIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.marketIndex, value);
        }
    }

    @Override
    public RealmList<ApplianceMedias> realmGet$medias() {
        // Builds the list wrapper once from the row's model list and caches it in mediasRealmList.
        // Changes made through the returned list act directly on the stored links, and later calls
        // return the same instance.
        proxyState.getRealm$realm().checkIfValid();
        if (mediasRealmList != null) {
            return mediasRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mediasIndex);
            mediasRealmList = new RealmList<ApplianceMedias>(proxyState.getRealm$realm(), osList, ApplianceMedias.class);
            return mediasRealmList;
        }
    }

    @Override
    public void realmSet$medias(RealmList<ApplianceMedias> value) {
        // When proxyState.isUnderConstruction() is set, a field named in proxyState.getExcludeFields$realm() is left alone. An unmanaged list
        // is first rebuilt so that every non-null item is managed before linking.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The excluded names are set when the object is created. createOrUpdateUsingJsonObject
            // adds every link or list key present in the JSON, so a construction-time assignment
            // does not write a value that the JSON is about to replace.
            if (proxyState.getExcludeFields$realm().contains("medias")) {
                return;
            }
            // Positions and nulls are kept while only unmanaged items are swapped. Example:
            // [managed A, unmanaged B, null] becomes [A, the copyToRealm result for B, null]. The
            // caller's original list object is not modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ApplianceMedias> original = value;
                value = new RealmList<ApplianceMedias>();
                for (ApplianceMedias item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add((ApplianceMedias) realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both branches share the write from here. Outside construction nothing is copied, so an
        // unmanaged item in value reaches checkValidObject as it is.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mediasIndex);
        // Two strategies. If value is null or its size differs from the stored list, all stored
        // links are removed and re-added in order; if the sizes match, each position is written in
        // place. Example: 3 stored links and a 2-item value take the remove-and-add branch, while
        // 3 stored links and a 3-item value take the in-place branch with no removeAll.
        if (value == null || value.size() != osList.size()) {
            osList.removeAll();
            // A null value therefore leaves the stored list empty rather than unchanged.
            if (value == null) {
                return;
            }
            int objects = value.size();
            // The loop has no increment of its own. i moves forward only by the value
            // GeneralUtils.addListRowAndAdvance returns, so that helper decides how far each step
            // goes.
            for (int i = 0; i < objects; ) {
                ApplianceMedias linkedObject = value.get(i);
                // checkValidObject rejects an item that is not a valid managed object of this
                // Realm, so the list never links to a row it cannot hold. It runs before the cast
                // to RealmObjectProxy that reads the item's row.
                proxyState.checkValidObject(linkedObject);
                i = GeneralUtils.addListRowAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, 1);
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                ApplianceMedias linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Passes i as both the source position and the target slot, so item i is written
                // over stored entry i. The returned value again drives the loop.
                i = GeneralUtils.setListRowAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, i, 1);
            }
        }
    }

    @Override
    public RealmList<String> realmGet$domains() {
        // Reads the value list using the STRING_LIST type that matches the schema entry. Like the
        // model lists, the wrapper is cached after the first call.
        proxyState.getRealm$realm().checkIfValid();
        if (domainsRealmList != null) {
            return domainsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.domainsIndex, RealmFieldType.STRING_LIST);
            domainsRealmList = new RealmList<String>(proxyState.getRealm$realm(), osList, String.class);
            return domainsRealmList;
        }
    }

    @Override
    public void realmSet$domains(RealmList<String> value) {
        // Unlike the model-list setters there is no copy step, since strings need no conversion to
        // managed form, and no in-place branch; the construction checks only decide whether to
        // write at all.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("domains")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.domainsIndex, RealmFieldType.STRING_LIST);
        // The stored list is always cleared first, so a null value empties domains and a non-null
        // value replaces it completely. Example: stored [a, b] and value [c, null] end as [c,
        // null].
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String elem : value) {
            if (elem == null) {
                osList.addNull();
            } else {
                osList.addString((String) elem);
            }
        }
    }

    @Override
    public RealmList<ApplianceClassification> realmGet$classifications() {
        // Same caching scheme as realmGet$medias, using its own field classificationsRealmList.
        proxyState.getRealm$realm().checkIfValid();
        if (classificationsRealmList != null) {
            return classificationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.classificationsIndex);
            classificationsRealmList = new RealmList<ApplianceClassification>(proxyState.getRealm$realm(), osList, ApplianceClassification.class);
            return classificationsRealmList;
        }
    }

    @Override
    public void realmSet$classifications(RealmList<ApplianceClassification> value) {
        // Same flow as realmSet$medias. During construction the write is skipped when defaults are
        // refused or the field is excluded, and unmanaged items are copied into the Realm. After
        // that the stored list is either rebuilt or written slot by slot, depending on whether the
        // sizes match.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("classifications")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ApplianceClassification> original = value;
                value = new RealmList<ApplianceClassification>();
                for (ApplianceClassification item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add((ApplianceClassification) realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.classificationsIndex);
        // Example: 1 stored classification and a 4-item value take this branch, so the stored link
        // is dropped and all four are appended in order; a null value only clears.
        if (value == null || value.size() != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                ApplianceClassification linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = GeneralUtils.addListRowAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, 1);
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                ApplianceClassification linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Matching sizes keep the list length; every slot is still written, even when it
                // already links to the same row.
                i = GeneralUtils.setListRowAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, i, 1);
            }
        }
    }

    @Override
    public String realmGet$resourceUri() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.resourceUriIndex);
    }

    @Override
    public void realmSet$resourceUri(String value) {
        // Same construction and managed branches as realmSet$name, applied to the resourceUri
        // column; null clears it in both branches.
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resourceUriIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.resourceUriIndex, value);
        }
    }

    @Override
    public ApplianceGroup realmGet$applianceGroup() {
        // An empty link yields null. Otherwise the linked row is wrapped through realm.get with
        // default values not accepted and no excluded fields. The result is not cached in a field,
        // so each call returns a new wrapper around the same row.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.applianceGroupIndex)) {
            return null;
        }
        return (ApplianceGroup) proxyState.getRealm$realm().get(ApplianceGroup.class, proxyState.getRow$realm().getLink(columnInfo.applianceGroupIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$applianceGroup(ApplianceGroup value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded name means the JSON reader will set this link itself, so the
            // construction-time value is dropped.
            if (proxyState.getExcludeFields$realm().contains("applianceGroup")) {
                return;
            }
            BaseRealm baseRealm = proxyState.getRealm$realm();
            final Realm realm = (Realm) baseRealm;
            // When proxyState.isUnderConstruction() is set, an unmanaged group is first passed through realm.K so the
            // link can point at a real row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = (ApplianceGroup) realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            // A null value only clears the link; the previously linked ApplianceGroup row stays in
            // its table.
            if (value == null) {
                row.nullifyLink(columnInfo.applianceGroupIndex);
            } else {
                // Runs after the copy above, so an object that started unmanaged passes here. A
                // managed object that belongs to a different Realm still fails.
                proxyState.checkValidObject((RealmModel) value);

                row.getTable().setLink(columnInfo.applianceGroupIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }

            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Managed branch with no copyToRealm step. The caller must pass null or an ApplianceGroup
        // already managed by this Realm, which copy and createOrUpdateUsingJsonObject ensure
        // before calling it.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.applianceGroupIndex);
        } else {
            proxyState.checkValidObject((RealmModel) value);
            proxyState.getRow$realm().setLink(columnInfo.applianceGroupIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public boolean realmGet$connectable() {
        // The column is required, so a value is always stored; unlike realmGet$order, there is no
        // null check before the read.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.connectableIndex);
    }

    @Override
    public void realmSet$connectable(boolean value) {
        // A primitive cannot be null, so both branches write directly without the null handling
        // used by the string setters. During construction the write is still skipped when default
        // values are not accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.connectableIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.connectableIndex, value);
    }

    @Override
    public ApplianceFamily realmGet$applianceFamily() {
        // Mirrors realmGet$applianceGroup for the applianceFamily link: null for an empty link,
        // otherwise a new wrapper on each call.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.applianceFamilyIndex)) {
            return null;
        }
        return (ApplianceFamily) proxyState.getRealm$realm().get(ApplianceFamily.class, proxyState.getRow$realm().getLink(columnInfo.applianceFamilyIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$applianceFamily(ApplianceFamily value) {
        // Same rules as realmSet$applianceGroup. During construction an unmanaged family is copied
        // into the Realm before linking, and the field is skipped when excluded or when defaults
        // are refused. Afterwards only a managed family of this Realm, or null, is accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("applianceFamily")) {
                return;
            }
            BaseRealm baseRealm = proxyState.getRealm$realm();
            final Realm realm = (Realm) baseRealm;
            if (value != null && !RealmObject.isManaged(value)) {
                value = (ApplianceFamily) realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.applianceFamilyIndex);
            } else {
                proxyState.checkValidObject((RealmModel) value);

                row.getTable().setLink(columnInfo.applianceFamilyIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }

            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.applianceFamilyIndex);
        } else {
            proxyState.checkValidObject((RealmModel) value);
            proxyState.getRow$realm().setLink(columnInfo.applianceFamilyIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public RealmList<ApplianceCapacity> realmGet$capacities() {
        proxyState.getRealm$realm().checkIfValid();
        // Same caching scheme as the other list getters: built from the model list on first use
        // and then reused.
        if (capacitiesRealmList != null) {
            return capacitiesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.capacitiesIndex);
            capacitiesRealmList = new RealmList<ApplianceCapacity>(proxyState.getRealm$realm(), osList, ApplianceCapacity.class);
            return capacitiesRealmList;
        }
    }

    @Override
    public void realmSet$capacities(RealmList<ApplianceCapacity> value) {
        // Same flow as realmSet$medias, applied to capacities: construction-time copy of unmanaged
        // items, then a rebuild when the sizes differ or the value is null, and an in-place write
        // when they match.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("capacities")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ApplianceCapacity> original = value;
                value = new RealmList<ApplianceCapacity>();
                for (ApplianceCapacity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add((ApplianceCapacity) realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.capacitiesIndex);
        // Example: an empty stored list and a 2-item value differ in size, so removeAll runs on
        // the empty list and both items are appended.
        if (value == null || value.size() != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                ApplianceCapacity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = GeneralUtils.addListRowAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, 1);
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                ApplianceCapacity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = GeneralUtils.setListRowAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, i, 1);
            }
        }
    }

    @Override
    public RealmList<ApplianceStatus> realmGet$status() {
        // Same caching scheme, held in statusRealmList.
        proxyState.getRealm$realm().checkIfValid();
        if (statusRealmList != null) {
            return statusRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.statusIndex);
            statusRealmList = new RealmList<ApplianceStatus>(proxyState.getRealm$realm(), osList, ApplianceStatus.class);
            return statusRealmList;
        }
    }

    @Override
    public void realmSet$status(RealmList<ApplianceStatus> value) {
        // Same flow as realmSet$medias, applied to the status list, including the excluded-field
        // check against the name status.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("status")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ApplianceStatus> original = value;
                value = new RealmList<ApplianceStatus>();
                for (ApplianceStatus item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add((ApplianceStatus) realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.statusIndex);
        // A null value always takes this branch and ends with an empty stored list, never a null
        // one.
        if (value == null || value.size() != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                ApplianceStatus linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = GeneralUtils.addListRowAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, 1);
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                ApplianceStatus linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = GeneralUtils.setListRowAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, i, 1);
            }
        }
    }

    @Override
    public String realmGet$thingType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.thingTypeIndex);
    }

    @Override
    public void realmSet$thingType(String value) {
        // Same construction and managed branches as the other string setters, applied to
        // thingType.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thingTypeIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.thingTypeIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thingTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.thingTypeIndex, value);
        }
    }

    @Override
    public Integer realmGet$order() {
        proxyState.getRealm$realm().checkIfValid();
        // order is nullable, so the null test comes first, because getLong alone cannot express a
        // missing value. The stored value is then narrowed to int; every writer in this class
        // takes it from an Integer, so it fits.
        if (proxyState.getRow$realm().isNull(columnInfo.orderIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderIndex);
    }

    @Override
    public void realmSet$order(Integer value) {
        // null is written as an explicit null rather than zero, and a value is widened with
        // longValue for storage. Example: 5 is stored as 5L and read back as Integer 5, and null
        // reads back as null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orderIndex, row.getObjectKey());
            } else {
                row.getTable().setLong(columnInfo.orderIndex, row.getObjectKey(), value.longValue());
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.orderIndex, value.longValue());
        }
    }

    @Override
    public long realmGet$timestamp() {
        // Required column read as a raw long, with no null check.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.timestampIndex);
    }

    @Override
    public void realmSet$timestamp(long value) {
        // Same two branches as realmSet$connectable: primitive value, no null handling, and a
        // construction-time write only when default values are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.timestampIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.timestampIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives other code the Realm and row behind this object; the list and link setters above
        // call it on linked objects to read their object keys. It returns null on a proxy that has
        // not been through realm$injectObjectContext.
        return proxyState;
    }

    /**
     * Resolves each property name to its column key in the schema of the open file and stores it
     * in the matching field. The column map is sized for 16 entries, one per property. Both name
     * arguments are identical for every property here, so the Java field names and the stored
     * column names coincide.
     */
    public static ApplianceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        ApplianceColumnInfo columnInfo = new ApplianceColumnInfo(16, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Appliance");
        columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.nameIndex = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
        columnInfo.langIndex = columnInfo.addColumnDetails("lang", "lang", objectSchemaInfo);
        columnInfo.marketIndex = columnInfo.addColumnDetails("market", "market", objectSchemaInfo);
        columnInfo.mediasIndex = columnInfo.addColumnDetails("medias", "medias", objectSchemaInfo);
        columnInfo.domainsIndex = columnInfo.addColumnDetails("domains", "domains", objectSchemaInfo);
        columnInfo.classificationsIndex = columnInfo.addColumnDetails("classifications", "classifications", objectSchemaInfo);
        columnInfo.resourceUriIndex = columnInfo.addColumnDetails("resourceUri", "resourceUri", objectSchemaInfo);
        columnInfo.applianceGroupIndex = columnInfo.addColumnDetails("applianceGroup", "applianceGroup", objectSchemaInfo);
        columnInfo.connectableIndex = columnInfo.addColumnDetails("connectable", "connectable", objectSchemaInfo);
        columnInfo.applianceFamilyIndex = columnInfo.addColumnDetails("applianceFamily", "applianceFamily", objectSchemaInfo);
        columnInfo.capacitiesIndex = columnInfo.addColumnDetails("capacities", "capacities", objectSchemaInfo);
        columnInfo.statusIndex = columnInfo.addColumnDetails("status", "status", objectSchemaInfo);
        columnInfo.thingTypeIndex = columnInfo.addColumnDetails("thingType", "thingType", objectSchemaInfo);
        columnInfo.orderIndex = columnInfo.addColumnDetails("order", "order", objectSchemaInfo);
        columnInfo.timestampIndex = columnInfo.addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        // Returns the same class name that createExpectedObjectSchemaInfo and createColumnInfo use
        // to identify the table.
        return "Appliance";
    }

    /**
     * Wraps an existing row. The context is filled, the constructor picks it up through
     * realm$injectObjectContext, and the context is cleared so the next construction on this
     * thread does not inherit it. acceptDefaultValue is false, so setter calls made during
     * construction return early and the row keeps the values it already stores.
     */
    public static com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Appliance.class), false, Collections.<String>emptyList());
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceRealmProxy obj = new com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static Appliance createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 7 matches the seven link and list fields that can be added to excludeFields
        // below: medias, domains, classifications, applianceGroup, applianceFamily, capacities and
        // status.
        final ArrayList<String> excludeFields = new ArrayList<String>(7);
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceRealmProxy obj = null;
        // With update set, the row is looked up by id first. When one is found, the existing row
        // is wrapped and every field present in the JSON is written over it; when none is found, a
        // new row is created below.
        if (update) {
            Table table = realm.getSchema().getTable(Appliance.class);
            RealmSchema schema = realm.getSchema();
            long pkColumnKey = ((ApplianceColumnInfo) schema.getColumnInfo(Appliance.class)).idIndex;
            long objKey;
            // org.json's isNull is also true when the key is missing, so an update without an id
            // key looks up the row whose id is null.
            if (json.isNull("id")) {
                objKey = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // -1 is the not-found result of both searches; only a real key leads to wrapping the
            // row.
            if (objKey != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                // The try/finally clears the thread-local context even if construction throws, so
                // no row stays bound for the next proxy built on this thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), schema.getColumnInfo(Appliance.class), false, Collections.<String>emptyList());
                    obj = new com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A new row is created, and the exclude
        // list tells the new object's construction-time setters to leave these fields alone,
        // because their JSON values are applied after creation.
        if (obj == null) {
            if (json.has("medias")) {
                excludeFields.add("medias");
            }
            if (json.has("domains")) {
                excludeFields.add("domains");
            }
            if (json.has("classifications")) {
                excludeFields.add("classifications");
            }
            if (json.has("applianceGroup")) {
                excludeFields.add("applianceGroup");
            }
            if (json.has("applianceFamily")) {
                excludeFields.add("applianceFamily");
            }
            if (json.has("capacities")) {
                excludeFields.add("capacities");
            }
            if (json.has("status")) {
                excludeFields.add("status");
            }
            // The id key must be present, though its value may be null; without it no row is
            // created and IllegalArgumentException is thrown. The check runs only on this creation
            // path, so an update that matched a row does not reach it.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // The id is passed to createObjectInternal rather than set afterwards; realmSet$id
                // would ignore it during construction and throw once construction has finished.
                obj = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceRealmProxy) realm.createObjectInternal(Appliance.class, null, excludeFields);
            } else {
                obj = (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceRealmProxy) realm.createObjectInternal(Appliance.class, json.getString("id"), excludeFields);
            }
        }
        // From here on, each field is applied only when its key is present. A missing key leaves
        // the stored value as it was, and an explicit JSON null writes null. Example: on an
        // update, JSON with only name changes name and keeps every other column.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("lang")) {
            if (json.isNull("lang")) {
                obj.realmSet$lang(null);
            } else {
                obj.realmSet$lang(json.getString("lang"));
            }
        }
        if (json.has("market")) {
            if (json.isNull("market")) {
                obj.realmSet$market(null);
            } else {
                obj.realmSet$market(json.getString("market"));
            }
        }
        // A list is replaced, not merged. The stored list is cleared, and each array element is
        // created or updated through the child proxy with the same update flag and then appended
        // in array order. Example: stored [m1, m2] and a one-element JSON array end as a single
        // link to that element's row. JSON null empties the list through realmSet$medias.
        if (json.has("medias")) {
            if (json.isNull("medias")) {
                obj.realmSet$medias(null);
            } else {
                obj.realmGet$medias().clear();
                JSONArray array = json.getJSONArray("medias");
                for (int i = 0; i < array.length(); i++) {
                    ApplianceMedias item = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$medias().add(item);
                }
            }
        }
        // domains is handed to ProxyUtils.setRealmListWithJsonObject along with the managed list,
        // the JSON object, the key and the update flag, instead of being parsed here.
        ProxyUtils.setRealmListWithJsonObject(realm, obj.realmGet$domains(), json, "domains", update);
        // Same replace-in-order rule as medias. Each element goes through the classification
        // proxy's createOrUpdateUsingJsonObject, so with update set an element whose key matches
        // an existing row updates that row instead of adding a new one.
        if (json.has("classifications")) {
            if (json.isNull("classifications")) {
                obj.realmSet$classifications(null);
            } else {
                obj.realmGet$classifications().clear();
                JSONArray array = json.getJSONArray("classifications");
                for (int i = 0; i < array.length(); i++) {
                    ApplianceClassification item = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$classifications().add(item);
                }
            }
        }
        if (json.has("resourceUri")) {
            if (json.isNull("resourceUri")) {
                obj.realmSet$resourceUri(null);
            } else {
                obj.realmSet$resourceUri(json.getString("resourceUri"));
            }
        }
        // The nested object is created or updated through the group's own proxy first, so the
        // setter receives a managed object and takes its link-by-key branch. JSON null clears the
        // link.
        if (json.has("applianceGroup")) {
            if (json.isNull("applianceGroup")) {
                obj.realmSet$applianceGroup(null);
            } else {
                obj.realmSet$applianceGroup(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("applianceGroup"), update));
            }
        }
        // connectable is required, so a JSON null is rejected with IllegalArgumentException
        // instead of being stored as false. A missing key leaves the stored value unchanged.
        if (json.has("connectable")) {
            if (json.isNull("connectable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'connectable' to null.");
            }
            obj.realmSet$connectable(json.getBoolean("connectable"));
        }
        if (json.has("applianceFamily")) {
            if (json.isNull("applianceFamily")) {
                obj.realmSet$applianceFamily(null);
            } else {
                // Same pattern as applianceGroup: the nested JSON object is resolved to a managed
                // family through its own proxy before linking.
                obj.realmSet$applianceFamily(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("applianceFamily"), update));
            }
        }
        // Same replace-in-order rule as the other model lists; the capacity proxy creates or
        // updates each element before it is appended.
        if (json.has("capacities")) {
            if (json.isNull("capacities")) {
                obj.realmSet$capacities(null);
            } else {
                obj.realmGet$capacities().clear();
                JSONArray array = json.getJSONArray("capacities");
                for (int i = 0; i < array.length(); i++) {
                    ApplianceCapacity item = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$capacities().add(item);
                }
            }
        }
        // Same rule for status: cleared, then refilled from the array in order; JSON null leaves
        // it empty.
        if (json.has("status")) {
            if (json.isNull("status")) {
                obj.realmSet$status(null);
            } else {
                obj.realmGet$status().clear();
                JSONArray array = json.getJSONArray("status");
                for (int i = 0; i < array.length(); i++) {
                    ApplianceStatus item = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceStatusRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$status().add(item);
                }
            }
        }
        if (json.has("thingType")) {
            if (json.isNull("thingType")) {
                obj.realmSet$thingType(null);
            } else {
                obj.realmSet$thingType(json.getString("thingType"));
            }
        }
        // getInt turns the JSON value into an int, which is boxed to Integer for the setter; null
        // stays null.
        if (json.has("order")) {
            if (json.isNull("order")) {
                obj.realmSet$order(null);
            } else {
                obj.realmSet$order(json.getInt("order"));
            }
        }
        // timestamp is required, so a JSON null throws just as it does for connectable.
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            }
            obj.realmSet$timestamp(json.getLong("timestamp"));
        }
        // Always a managed proxy: either the wrapper of the matched row or the newly created
        // object.
        return obj;
    }

    /**
     * JsonReader is available from Android API level 11 onward. The method reads one JSON object
     * into a plain Appliance and only then calls copyToRealmOrUpdate, so the table is written
     * once, after the whole object has been read. Fields the stream omits keep a new Appliance's
     * values, and on an update those values overwrite the stored row, unlike the JSON-object path,
     * which leaves missing fields untouched.
     */
    @TargetApi(11)
    public static Appliance createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Appliance obj = new Appliance();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // jsonHasPrimaryKey becomes true even for an explicit null id, so an object whose id
            // is null passes the check at the end, while an object without the key fails.
            if (name.equals("id")) {
                // peek chooses between reading the value and consuming a JSON null. The null must
                // be consumed with skipValue, or the following nextName would find a value token
                // instead of a name.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$id(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$name(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$name(null);
                }
            } else if (name.equals("lang")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$lang(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$lang(null);
                }
            } else if (name.equals("market")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$market(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$market(null);
                }
            } else if (name.equals("medias")) {
                // A list value starts from a new RealmList set on the object. Each array element
                // is parsed by the child proxy's own stream reader and appended, and beginArray
                // and endArray must bracket that loop so the reader ends just past the array.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$medias(null);
                } else {
                    obj.realmSet$medias(new RealmList<ApplianceMedias>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ApplianceMedias item = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$medias().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("domains")) {
                // domains is read by ProxyUtils.createRealmListWithJsonStream, which consumes the
                // value from the reader, so no skipValue follows.
                obj.realmSet$domains(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("classifications")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$classifications(null);
                } else {
                    obj.realmSet$classifications(new RealmList<ApplianceClassification>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ApplianceClassification item = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$classifications().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("resourceUri")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$resourceUri(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$resourceUri(null);
                }
            } else if (name.equals("applianceGroup")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$applianceGroup(null);
                } else {
                    // The nested group is parsed by its own proxy's stream reader, which consumes
                    // the whole nested object before the next name is read.
                    obj.realmSet$applianceGroup(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("connectable")) {
                if (reader.peek() == JsonToken.NULL) {
                    // nullValueException only builds the exception; it is thrown here, before
                    // nextBoolean could fail on the null token with a less specific error.
                    throw GeneralUtils.nullValueException(reader, "Trying to set non-nullable field 'connectable' to null.");
                }
                obj.realmSet$connectable(reader.nextBoolean());
            } else if (name.equals("applianceFamily")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$applianceFamily(null);
                } else {
                    obj.realmSet$applianceFamily(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("capacities")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$capacities(null);
                } else {
                    obj.realmSet$capacities(new RealmList<ApplianceCapacity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ApplianceCapacity item = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$capacities().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$status(null);
                } else {
                    obj.realmSet$status(new RealmList<ApplianceStatus>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ApplianceStatus item = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceStatusRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$status().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("thingType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$thingType(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$thingType(null);
                }
            } else if (name.equals("order")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt reads the number as an int before it is boxed; a JSON null is
                    // consumed and stored as null.
                    obj.realmSet$order(reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$order(null);
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Same rule as connectable: timestamp is required, so a null token throws.
                    throw GeneralUtils.nullValueException(reader, "Trying to set non-nullable field 'timestamp' to null.");
                }
                obj.realmSet$timestamp(reader.nextLong());
            } else {
                // Unknown names are skipped together with their whole value, so extra keys in the
                // stream are ignored rather than causing an error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The id check runs after endObject, so the entire object is consumed before the
        // missing-key error is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate updates the row whose id matches or creates a new one; this is the
        // only point where the gathered values reach the table.
        return (Appliance) realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Entry point for copying one Appliance into realm. A managed object of the same Realm file is
     * returned unchanged, and an object owned by a Realm on another thread is refused. Anything
     * else is copied into a new row or, when update is set and a row with the same id exists,
     * written over that row.
     */
    public static Appliance copyOrUpdate(Realm realm, ApplianceColumnInfo columnInfo, Appliance object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always treated as data to copy, even when they
        // come from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread test comes first, so an object from the same file but another thread
                // throws instead of being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives here. A managed object
                // from a different file on this thread falls through and is copied like unmanaged
                // data.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // cache maps source objects to their managed counterparts for the whole operation. A hit
        // returns the earlier result, which keeps shared references pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Appliance) cachedRealmObject;
        }

        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceRealmProxy realmObject = null;
        // canUpdate starts equal to update and drops to false when no row has this id, so the
        // method falls back to creating a new row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(Appliance.class);
            long pkColumnKey = columnInfo.idIndex;
            String value = object.realmGet$id();
            long objKey;
            // A null id searches for the row whose id is null, matching the
            // createOrUpdateUsingJsonObject lookup.
            if (value == null) {
                objKey = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue is false for the wrapped row, so construction-time setter
                    // calls cannot change the stored values before update runs.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceRealmProxy();
                    // The wrapper is cached before update runs, so any later reach of the same
                    // source object in this operation, including through nested copies, resolves
                    // to this row instead of starting over.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        }
        // Also reached with update set when no matching row exists; the update flag is still
        // passed on so that nested objects can update their own rows.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an object not yet in this Realm. Scalar columns and the domains
     * string list go in through OsObjectBuilder in one step; the new row is then wrapped, and the
     * lists and single links are filled through the wrapper's managed setters.
     */
    public static Appliance copy(Realm realm, ApplianceColumnInfo columnInfo, Appliance newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit means this source object was already copied in the current operation, so the
        // earlier managed copy is returned and no second row is created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Appliance) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(Appliance.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Every non-link column is set here, including id. Lists of links and single links wait
        // until after the row exists, because their targets may not have rows yet.
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
        builder.addString(columnInfo.langIndex, newObject.realmGet$lang());
        builder.addString(columnInfo.marketIndex, newObject.realmGet$market());
        builder.addStringList(columnInfo.domainsIndex, newObject.realmGet$domains());
        builder.addString(columnInfo.resourceUriIndex, newObject.realmGet$resourceUri());
        builder.addBoolean(columnInfo.connectableIndex, newObject.realmGet$connectable());
        builder.addString(columnInfo.thingTypeIndex, newObject.realmGet$thingType());
        builder.addInteger(columnInfo.orderIndex, newObject.realmGet$order());
        builder.addInteger(columnInfo.timestampIndex, newObject.realmGet$timestamp());

        // createNewObject inserts the row, and newProxyInstance wraps it with construction-time
        // writes disabled, so the calls on managedCopy below take the managed setter branches.
        com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching before the nested copies means a child that reaches this source object again
        // gets managedCopy back instead of creating a duplicate row.
        cache.put(newObject, managedCopy);

        RealmSchema schema = realm.getSchema();

        RealmList<ApplianceMedias> mediasUnmanagedList = newObject.realmGet$medias();
        // A null source list leaves the new row's list untouched. Otherwise the managed list is
        // cleared and refilled in source order, each item taken from the cache or copied through
        // its proxy's copyOrUpdate with the same update flag.
        if (mediasUnmanagedList != null) {
            RealmList<ApplianceMedias> mediasManagedList = managedCopy.realmGet$medias();
            mediasManagedList.clear();
            for (int i = 0; i < mediasUnmanagedList.size(); i++) {
                ApplianceMedias mediasUnmanagedItem = mediasUnmanagedList.get(i);
                ApplianceMedias cacheMedias = (ApplianceMedias) cache.get(mediasUnmanagedItem);
                if (cacheMedias != null) {
                    mediasManagedList.add(cacheMedias);
                } else {
                    // The child copy is managed, so adding it to the managed list stores a link;
                    // an unmanaged item could not be added here.
                    mediasManagedList.add(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy.ApplianceMediasColumnInfo) schema.getColumnInfo(ApplianceMedias.class), mediasUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<ApplianceClassification> classificationsUnmanagedList = newObject.realmGet$classifications();
        if (classificationsUnmanagedList != null) {
            RealmList<ApplianceClassification> classificationsManagedList = managedCopy.realmGet$classifications();
            classificationsManagedList.clear();
            for (int i = 0; i < classificationsUnmanagedList.size(); i++) {
                ApplianceClassification classificationsUnmanagedItem = classificationsUnmanagedList.get(i);
                ApplianceClassification cacheClassifications = (ApplianceClassification) cache.get(classificationsUnmanagedItem);
                if (cacheClassifications != null) {
                    classificationsManagedList.add(cacheClassifications);
                } else {
                    // Same cache-or-copy step for classifications; order and duplicates of the
                    // source list are kept, because items are appended one by one in index order.
                    classificationsManagedList.add(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy.ApplianceClassificationColumnInfo) schema.getColumnInfo(ApplianceClassification.class), classificationsUnmanagedItem, update, cache, flags));
                }
            }
        }

        ApplianceGroup applianceGroupObj = newObject.realmGet$applianceGroup();
        // The single links go through realmSet$applianceGroup on the managed copy. The value
        // passed is always null or managed, either a cached copy or the result of copyOrUpdate, as
        // the managed setter branch requires.
        if (applianceGroupObj == null) {
            managedCopy.realmSet$applianceGroup(null);
        } else {
            ApplianceGroup cacheApplianceGroup = (ApplianceGroup) cache.get(applianceGroupObj);
            if (cacheApplianceGroup != null) {
                managedCopy.realmSet$applianceGroup(cacheApplianceGroup);
            } else {
                managedCopy.realmSet$applianceGroup(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxy.ApplianceGroupColumnInfo) schema.getColumnInfo(ApplianceGroup.class), applianceGroupObj, update, cache, flags));
            }
        }

        ApplianceFamily applianceFamilyObj = newObject.realmGet$applianceFamily();
        if (applianceFamilyObj == null) {
            // A null source link is written as an explicit null, which clears the link column of
            // the new row.
            managedCopy.realmSet$applianceFamily(null);
        } else {
            ApplianceFamily cacheApplianceFamily = (ApplianceFamily) cache.get(applianceFamilyObj);
            if (cacheApplianceFamily != null) {
                managedCopy.realmSet$applianceFamily(cacheApplianceFamily);
            } else {
                managedCopy.realmSet$applianceFamily(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxy.ApplianceFamilyColumnInfo) schema.getColumnInfo(ApplianceFamily.class), applianceFamilyObj, update, cache, flags));
            }
        }

        // Same cache-or-copy loop for capacities.
        RealmList<ApplianceCapacity> capacitiesUnmanagedList = newObject.realmGet$capacities();
        if (capacitiesUnmanagedList != null) {
            RealmList<ApplianceCapacity> capacitiesManagedList = managedCopy.realmGet$capacities();
            capacitiesManagedList.clear();
            for (int i = 0; i < capacitiesUnmanagedList.size(); i++) {
                ApplianceCapacity capacitiesUnmanagedItem = capacitiesUnmanagedList.get(i);
                ApplianceCapacity cacheCapacities = (ApplianceCapacity) cache.get(capacitiesUnmanagedItem);
                if (cacheCapacities != null) {
                    capacitiesManagedList.add(cacheCapacities);
                } else {
                    capacitiesManagedList.add(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.ApplianceCapacityColumnInfo) schema.getColumnInfo(ApplianceCapacity.class), capacitiesUnmanagedItem, update, cache, flags));
                }
            }
        }

        // Same cache-or-copy loop for status. After it, every column of the new row has been set
        // from newObject.
        RealmList<ApplianceStatus> statusUnmanagedList = newObject.realmGet$status();
        if (statusUnmanagedList != null) {
            RealmList<ApplianceStatus> statusManagedList = managedCopy.realmGet$status();
            statusManagedList.clear();
            for (int i = 0; i < statusUnmanagedList.size(); i++) {
                ApplianceStatus statusUnmanagedItem = statusUnmanagedList.get(i);
                ApplianceStatus cacheStatus = (ApplianceStatus) cache.get(statusUnmanagedItem);
                if (cacheStatus != null) {
                    statusManagedList.add(cacheStatus);
                } else {
                    statusManagedList.add(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceStatusRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceStatusRealmProxy.ApplianceStatusColumnInfo) schema.getColumnInfo(ApplianceStatus.class), statusUnmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Writes one object straight into the table without building wrapper objects and returns the
     * row's object key. A managed object of the same file returns its own key and writes nothing;
     * otherwise no row with this id may exist yet.
     */
    public static long insert(Realm realm, Appliance object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(Appliance.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceColumnInfo columnInfo = (ApplianceColumnInfo) realm.getSchema().getColumnInfo(Appliance.class);
        long pkColumnKey = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        // A null id is searched with nativeFindFirstNull, since the string search cannot look for
        // null.
        long existingKey = primaryKeyValue == null
                ? Table.nativeFindFirstNull(tableNativePtr, pkColumnKey)
                : Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        // Plain insert refuses an id that is already in the table, including a second null id;
        // insertOrUpdate reuses the row instead.
        if (existingKey != -1L) {
            // an object with this primary key already exists
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        // The row is created with its primary key and cached before any field or child is written,
        // so a nested insert that reaches this object again gets its key from the cache instead of
        // hitting the duplicate check.
        long objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        cache.put(object, objKey);
        // Null strings are skipped because a freshly created row already holds null in these
        // nullable columns.
        String nameValue = object.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, nameValue, false);
        }
        String langValue = object.realmGet$lang();
        if (langValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langIndex, objKey, langValue, false);
        }
        String marketValue = object.realmGet$market();
        if (marketValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marketIndex, objKey, marketValue, false);
        }
        // Each list item is looked up in the cache first and inserted through its own proxy only
        // on a miss. The key is appended either way, so an item listed twice produces two links to
        // one row.
        RealmList<ApplianceMedias> mediasList = object.realmGet$medias();
        if (mediasList != null) {
            OsList mediasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mediasIndex);
            for (ApplianceMedias mediasItem : mediasList) {
                Long cacheItemIndex = cache.get(mediasItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy.insert(realm, mediasItem, cache);
                }
                mediasOsList.addRow(cacheItemIndex);
            }
        }
        // domains entries are appended one by one, with null entries stored as null.
        RealmList<String> domainsList = object.realmGet$domains();
        if (domainsList != null) {
            OsList domainsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.domainsIndex);
            for (String domainsItem : domainsList) {
                if (domainsItem == null) {
                    domainsOsList.addNull();
                } else {
                    domainsOsList.addString(domainsItem);
                }
            }
        }
        RealmList<ApplianceClassification> classificationsList = object.realmGet$classifications();
        if (classificationsList != null) {
            OsList classificationsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.classificationsIndex);
            for (ApplianceClassification classificationsItem : classificationsList) {
                Long cacheItemIndex = cache.get(classificationsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy.insert(realm, classificationsItem, cache);
                }
                classificationsOsList.addRow(cacheItemIndex);
            }
        }
        String resourceUriValue = object.realmGet$resourceUri();
        if (resourceUriValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, objKey, resourceUriValue, false);
        }
        // A null group leaves the new row's link empty; otherwise the target's key comes from the
        // cache or from a nested insert, and the link is set to it.
        ApplianceGroup applianceGroupObj = object.realmGet$applianceGroup();
        if (applianceGroupObj != null) {
            Long cacheApplianceGroup = cache.get(applianceGroupObj);
            if (cacheApplianceGroup == null) {
                cacheApplianceGroup = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxy.insert(realm, applianceGroupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.applianceGroupIndex, objKey, cacheApplianceGroup, false);
        }
        // connectable and timestamp are written unconditionally, since primitives always carry a
        // value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.connectableIndex, objKey, object.realmGet$connectable(), false);
        ApplianceFamily applianceFamilyObj = object.realmGet$applianceFamily();
        if (applianceFamilyObj != null) {
            Long cacheApplianceFamily = cache.get(applianceFamilyObj);
            if (cacheApplianceFamily == null) {
                cacheApplianceFamily = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxy.insert(realm, applianceFamilyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.applianceFamilyIndex, objKey, cacheApplianceFamily, false);
        }
        RealmList<ApplianceCapacity> capacitiesList = object.realmGet$capacities();
        if (capacitiesList != null) {
            OsList capacitiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.capacitiesIndex);
            for (ApplianceCapacity capacitiesItem : capacitiesList) {
                Long cacheItemIndex = cache.get(capacitiesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.insert(realm, capacitiesItem, cache);
                }
                capacitiesOsList.addRow(cacheItemIndex);
            }
        }
        RealmList<ApplianceStatus> statusList = object.realmGet$status();
        if (statusList != null) {
            OsList statusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.statusIndex);
            for (ApplianceStatus statusItem : statusList) {
                Long cacheItemIndex = cache.get(statusItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceStatusRealmProxy.insert(realm, statusItem, cache);
                }
                statusOsList.addRow(cacheItemIndex);
            }
        }
        String thingTypeValue = object.realmGet$thingType();
        if (thingTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thingTypeIndex, objKey, thingTypeValue, false);
        }
        // order is read as a Number and widened with longValue; null leaves the column at its
        // initial null.
        Number orderValue = object.realmGet$order();
        if (orderValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, objKey, orderValue.longValue(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, objKey, object.realmGet$timestamp(), false);
        return objKey;
    }

    /**
     * Batch form of insert. The table, native pointer and column keys are looked up once, and each
     * object then follows the single-object steps. An object whose id is already in the table,
     * including an id inserted earlier in this batch by another object, throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(Appliance.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceColumnInfo columnInfo = (ApplianceColumnInfo) realm.getSchema().getColumnInfo(Appliance.class);
        long pkColumnKey = columnInfo.idIndex;
        while (objects.hasNext()) {
            Appliance object = (Appliance) objects.next();
            // An object already in the cache was written earlier in this operation, directly or as
            // a nested child, so it is skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of the same file only records its own key for later links;
                    // nothing is written for it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$id();
            long existingKey = primaryKeyValue == null
                    ? Table.nativeFindFirstNull(tableNativePtr, pkColumnKey)
                    : Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            if (existingKey != -1L) {
                // an object with this primary key already exists
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            // As in the single-object insert, the new key is cached before any list or link is
            // written.
            long objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            cache.put(object, objKey);
            String nameValue = object.realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, nameValue, false);
            }
            String langValue = object.realmGet$lang();
            if (langValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.langIndex, objKey, langValue, false);
            }
            String marketValue = object.realmGet$market();
            if (marketValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.marketIndex, objKey, marketValue, false);
            }
            // List, string and link handling below matches the single-object insert: cache first,
            // nested insert on a miss, append in order.
            RealmList<ApplianceMedias> mediasList = object.realmGet$medias();
            if (mediasList != null) {
                OsList mediasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mediasIndex);
                for (ApplianceMedias mediasItem : mediasList) {
                    Long cacheItemIndex = cache.get(mediasItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy.insert(realm, mediasItem, cache);
                    }
                    mediasOsList.addRow(cacheItemIndex);
                }
            }
            RealmList<String> domainsList = object.realmGet$domains();
            if (domainsList != null) {
                OsList domainsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.domainsIndex);
                for (String domainsItem : domainsList) {
                    if (domainsItem == null) {
                        domainsOsList.addNull();
                    } else {
                        domainsOsList.addString(domainsItem);
                    }
                }
            }
            RealmList<ApplianceClassification> classificationsList = object.realmGet$classifications();
            if (classificationsList != null) {
                OsList classificationsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.classificationsIndex);
                for (ApplianceClassification classificationsItem : classificationsList) {
                    Long cacheItemIndex = cache.get(classificationsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy.insert(realm, classificationsItem, cache);
                    }
                    classificationsOsList.addRow(cacheItemIndex);
                }
            }
            String resourceUriValue = object.realmGet$resourceUri();
            if (resourceUriValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, objKey, resourceUriValue, false);
            }
            ApplianceGroup applianceGroupObj = object.realmGet$applianceGroup();
            if (applianceGroupObj != null) {
                Long cacheApplianceGroup = cache.get(applianceGroupObj);
                if (cacheApplianceGroup == null) {
                    cacheApplianceGroup = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxy.insert(realm, applianceGroupObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.applianceGroupIndex, objKey, cacheApplianceGroup, false);
            }
            // Primitives are written for every object, even ones whose setters were never called.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.connectableIndex, objKey, object.realmGet$connectable(), false);
            ApplianceFamily applianceFamilyObj = object.realmGet$applianceFamily();
            if (applianceFamilyObj != null) {
                Long cacheApplianceFamily = cache.get(applianceFamilyObj);
                if (cacheApplianceFamily == null) {
                    cacheApplianceFamily = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxy.insert(realm, applianceFamilyObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.applianceFamilyIndex, objKey, cacheApplianceFamily, false);
            }
            RealmList<ApplianceCapacity> capacitiesList = object.realmGet$capacities();
            if (capacitiesList != null) {
                OsList capacitiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.capacitiesIndex);
                for (ApplianceCapacity capacitiesItem : capacitiesList) {
                    Long cacheItemIndex = cache.get(capacitiesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.insert(realm, capacitiesItem, cache);
                    }
                    capacitiesOsList.addRow(cacheItemIndex);
                }
            }
            RealmList<ApplianceStatus> statusList = object.realmGet$status();
            if (statusList != null) {
                OsList statusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.statusIndex);
                for (ApplianceStatus statusItem : statusList) {
                    Long cacheItemIndex = cache.get(statusItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceStatusRealmProxy.insert(realm, statusItem, cache);
                    }
                    statusOsList.addRow(cacheItemIndex);
                }
            }
            String thingTypeValue = object.realmGet$thingType();
            if (thingTypeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thingTypeIndex, objKey, thingTypeValue, false);
            }
            Number orderValue = object.realmGet$order();
            if (orderValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, objKey, orderValue.longValue(), false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, objKey, object.realmGet$timestamp(), false);
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused, and every column is written,
     * including explicit nulls, so the row ends up matching the object. Example: a stored name A
     * and an object whose name is null leave name null here.
     */
    public static long insertOrUpdate(Realm realm, Appliance object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(Appliance.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceColumnInfo columnInfo = (ApplianceColumnInfo) realm.getSchema().getColumnInfo(Appliance.class);
        long pkColumnKey = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long foundKey;
        if (primaryKeyValue == null) {
            foundKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            foundKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // -1 means no row has this id, so one is created; otherwise the found key is reused and
        // its old values are overwritten below.
        long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue) : foundKey;
        cache.put(object, objKey);
        String nameValue = object.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, nameValue, false);
        } else {
            // Writing null explicitly is what clears an old value on a reused row; insert can skip
            // this step because its rows are always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
        }
        String langValue = object.realmGet$lang();
        if (langValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langIndex, objKey, langValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.langIndex, objKey, false);
        }
        String marketValue = object.realmGet$market();
        if (marketValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marketIndex, objKey, marketValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.marketIndex, objKey, false);
        }

        OsList mediasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mediasIndex);
        RealmList<ApplianceMedias> mediasList = object.realmGet$medias();
        // With equal sizes the stored list keeps its length and each slot is rewritten from the
        // object's list; otherwise it is cleared and rebuilt. Example: 2 stored links and 2 items
        // take the slot path, 2 stored links and 3 items take the rebuild path, and a null list
        // clears the stored one.
        if (mediasList != null && mediasList.size() == mediasOsList.size()) {
            int objectCount = mediasList.size();
            Long cacheItemIndex;
            // The update clause calls GeneralUtils.setListKeyAndAdvance with the key found in the
            // body, so cacheItemIndex must be set on every pass before that clause runs. The body
            // ensures this by inserting or updating the item on a cache miss.
            for (int i = 0; i < objectCount; i = GeneralUtils.setListKeyAndAdvance(cacheItemIndex, mediasOsList, i, i, 1)) {
                ApplianceMedias mediasItem = mediasList.get(i);
                cacheItemIndex = cache.get(mediasItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy.insertOrUpdate(realm, mediasItem, cache);
                }
            }
        } else {
            mediasOsList.removeAll();
            if (mediasList != null) {
                for (ApplianceMedias mediasItem : mediasList) {
                    Long cacheItemIndex = cache.get(mediasItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy.insertOrUpdate(realm, mediasItem, cache);
                    }
                    mediasOsList.addRow(cacheItemIndex);
                }
            }
        }

        OsList domainsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.domainsIndex);
        // domains has no slot path: the stored strings are always cleared, then the object's
        // entries are appended, and a null list leaves it empty.
        domainsOsList.removeAll();
        RealmList<String> domainsList = object.realmGet$domains();
        if (domainsList != null) {
            for (String domainsItem : domainsList) {
                if (domainsItem == null) {
                    domainsOsList.addNull();
                } else {
                    domainsOsList.addString(domainsItem);
                }
            }
        }

        OsList classificationsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.classificationsIndex);
        RealmList<ApplianceClassification> classificationsList = object.realmGet$classifications();
        // Same size test as medias: matching sizes rewrite slot by slot; anything else, null
        // included, clears first.
        if (classificationsList != null && classificationsList.size() == classificationsOsList.size()) {
            int objectCount = classificationsList.size();
            Long cacheItemIndex;
            for (int i = 0; i < objectCount; i = GeneralUtils.setListKeyAndAdvance(cacheItemIndex, classificationsOsList, i, i, 1)) {
                ApplianceClassification classificationsItem = classificationsList.get(i);
                cacheItemIndex = cache.get(classificationsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy.insertOrUpdate(realm, classificationsItem, cache);
                }
            }
        } else {
            classificationsOsList.removeAll();
            if (classificationsList != null) {
                for (ApplianceClassification classificationsItem : classificationsList) {
                    Long cacheItemIndex = cache.get(classificationsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy.insertOrUpdate(realm, classificationsItem, cache);
                    }
                    classificationsOsList.addRow(cacheItemIndex);
                }
            }
        }

        String resourceUriValue = object.realmGet$resourceUri();
        if (resourceUriValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, objKey, resourceUriValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resourceUriIndex, objKey, false);
        }
        ApplianceGroup applianceGroupObj = object.realmGet$applianceGroup();
        if (applianceGroupObj != null) {
            Long cacheApplianceGroup = cache.get(applianceGroupObj);
            if (cacheApplianceGroup == null) {
                cacheApplianceGroup = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxy.insertOrUpdate(realm, applianceGroupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.applianceGroupIndex, objKey, cacheApplianceGroup, false);
        } else {
            // A null link is cleared explicitly, so a link left on a reused row does not survive
            // the update.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.applianceGroupIndex, objKey);
        }
        // connectable is always written; a reused row takes the object's value even when it is
        // false.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.connectableIndex, objKey, object.realmGet$connectable(), false);
        ApplianceFamily applianceFamilyObj = object.realmGet$applianceFamily();
        if (applianceFamilyObj != null) {
            Long cacheApplianceFamily = cache.get(applianceFamilyObj);
            if (cacheApplianceFamily == null) {
                cacheApplianceFamily = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxy.insertOrUpdate(realm, applianceFamilyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.applianceFamilyIndex, objKey, cacheApplianceFamily, false);
        } else {
            // Same explicit clearing for the family link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.applianceFamilyIndex, objKey);
        }

        OsList capacitiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.capacitiesIndex);
        RealmList<ApplianceCapacity> capacitiesList = object.realmGet$capacities();
        // Same size-based choice for capacities; nested items are inserted or updated through the
        // capacity proxy on a cache miss.
        if (capacitiesList != null && capacitiesList.size() == capacitiesOsList.size()) {
            int objectCount = capacitiesList.size();
            Long cacheItemIndex;
            for (int i = 0; i < objectCount; i = GeneralUtils.setListKeyAndAdvance(cacheItemIndex, capacitiesOsList, i, i, 1)) {
                ApplianceCapacity capacitiesItem = capacitiesList.get(i);
                cacheItemIndex = cache.get(capacitiesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.insertOrUpdate(realm, capacitiesItem, cache);
                }
            }
        } else {
            capacitiesOsList.removeAll();
            if (capacitiesList != null) {
                for (ApplianceCapacity capacitiesItem : capacitiesList) {
                    Long cacheItemIndex = cache.get(capacitiesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.insertOrUpdate(realm, capacitiesItem, cache);
                    }
                    capacitiesOsList.addRow(cacheItemIndex);
                }
            }
        }

        OsList statusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.statusIndex);
        RealmList<ApplianceStatus> statusList = object.realmGet$status();
        // Same size-based choice for status.
        if (statusList != null && statusList.size() == statusOsList.size()) {
            int objectCount = statusList.size();
            Long cacheItemIndex;
            for (int i = 0; i < objectCount; i = GeneralUtils.setListKeyAndAdvance(cacheItemIndex, statusOsList, i, i, 1)) {
                ApplianceStatus statusItem = statusList.get(i);
                cacheItemIndex = cache.get(statusItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceStatusRealmProxy.insertOrUpdate(realm, statusItem, cache);
                }
            }
        } else {
            statusOsList.removeAll();
            if (statusList != null) {
                for (ApplianceStatus statusItem : statusList) {
                    Long cacheItemIndex = cache.get(statusItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceStatusRealmProxy.insertOrUpdate(realm, statusItem, cache);
                    }
                    statusOsList.addRow(cacheItemIndex);
                }
            }
        }

        String thingTypeValue = object.realmGet$thingType();
        if (thingTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thingTypeIndex, objKey, thingTypeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thingTypeIndex, objKey, false);
        }
        Number orderValue = object.realmGet$order();
        if (orderValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, objKey, orderValue.longValue(), false);
        } else {
            // order is nulled explicitly on a reused row when the object holds null.
            Table.nativeSetNull(tableNativePtr, columnInfo.orderIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, objKey, object.realmGet$timestamp(), false);
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. Table lookups happen once; each object not already cached
     * either reuses the row holding its id or gets a new one, and then has every column written as
     * in the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(Appliance.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceColumnInfo columnInfo = (ApplianceColumnInfo) realm.getSchema().getColumnInfo(Appliance.class);
        long pkColumnKey = columnInfo.idIndex;
        while (objects.hasNext()) {
            Appliance object = (Appliance) objects.next();
            // Skipping cached objects keeps an object that appears twice in the iterator, or was
            // written as a nested child, from being written again.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$id();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Unlike the batch insert, a found key is not an error; the existing row simply
            // receives the new values.
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Cached before lists and links are written, so nested objects that reach this one
            // again find its key.
            cache.put(object, objKey);
            String nameValue = object.realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, nameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
            }
            String langValue = object.realmGet$lang();
            if (langValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.langIndex, objKey, langValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.langIndex, objKey, false);
            }
            String marketValue = object.realmGet$market();
            if (marketValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.marketIndex, objKey, marketValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.marketIndex, objKey, false);
            }

            OsList mediasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mediasIndex);
            RealmList<ApplianceMedias> mediasList = object.realmGet$medias();
            // Same size-based list handling as the single-object form; cacheItemIndex must be
            // assigned in the body before the update clause reads it.
            if (mediasList != null && mediasList.size() == mediasOsList.size()) {
                int objectCount = mediasList.size();
                Long cacheItemIndex;
                for (int i = 0; i < objectCount; i = GeneralUtils.setListKeyAndAdvance(cacheItemIndex, mediasOsList, i, i, 1)) {
                    ApplianceMedias mediasItem = mediasList.get(i);
                    cacheItemIndex = cache.get(mediasItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy.insertOrUpdate(realm, mediasItem, cache);
                    }
                }
            } else {
                mediasOsList.removeAll();
                if (mediasList != null) {
                    for (ApplianceMedias mediasItem : mediasList) {
                        Long cacheItemIndex = cache.get(mediasItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy.insertOrUpdate(realm, mediasItem, cache);
                        }
                        mediasOsList.addRow(cacheItemIndex);
                    }
                }
            }

            OsList domainsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.domainsIndex);
            // domains is cleared for every object before its entries are appended.
            domainsOsList.removeAll();
            RealmList<String> domainsList = object.realmGet$domains();
            if (domainsList != null) {
                for (String domainsItem : domainsList) {
                    if (domainsItem == null) {
                        domainsOsList.addNull();
                    } else {
                        domainsOsList.addString(domainsItem);
                    }
                }
            }

            OsList classificationsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.classificationsIndex);
            RealmList<ApplianceClassification> classificationsList = object.realmGet$classifications();
            if (classificationsList != null && classificationsList.size() == classificationsOsList.size()) {
                int objectCount = classificationsList.size();
                Long cacheItemIndex;
                for (int i = 0; i < objectCount; i = GeneralUtils.setListKeyAndAdvance(cacheItemIndex, classificationsOsList, i, i, 1)) {
                    ApplianceClassification classificationsItem = classificationsList.get(i);
                    cacheItemIndex = cache.get(classificationsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy.insertOrUpdate(realm, classificationsItem, cache);
                    }
                }
            } else {
                classificationsOsList.removeAll();
                if (classificationsList != null) {
                    for (ApplianceClassification classificationsItem : classificationsList) {
                        Long cacheItemIndex = cache.get(classificationsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy.insertOrUpdate(realm, classificationsItem, cache);
                        }
                        classificationsOsList.addRow(cacheItemIndex);
                    }
                }
            }

            String resourceUriValue = object.realmGet$resourceUri();
            if (resourceUriValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, objKey, resourceUriValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.resourceUriIndex, objKey, false);
            }
            ApplianceGroup applianceGroupObj = object.realmGet$applianceGroup();
            if (applianceGroupObj != null) {
                Long cacheApplianceGroup = cache.get(applianceGroupObj);
                if (cacheApplianceGroup == null) {
                    cacheApplianceGroup = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxy.insertOrUpdate(realm, applianceGroupObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.applianceGroupIndex, objKey, cacheApplianceGroup, false);
            } else {
                // A null group clears any stored link on this row.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.applianceGroupIndex, objKey);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.connectableIndex, objKey, object.realmGet$connectable(), false);
            ApplianceFamily applianceFamilyObj = object.realmGet$applianceFamily();
            if (applianceFamilyObj != null) {
                Long cacheApplianceFamily = cache.get(applianceFamilyObj);
                if (cacheApplianceFamily == null) {
                    cacheApplianceFamily = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxy.insertOrUpdate(realm, applianceFamilyObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.applianceFamilyIndex, objKey, cacheApplianceFamily, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.applianceFamilyIndex, objKey);
            }

            OsList capacitiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.capacitiesIndex);
            RealmList<ApplianceCapacity> capacitiesList = object.realmGet$capacities();
            if (capacitiesList != null && capacitiesList.size() == capacitiesOsList.size()) {
                int objectCount = capacitiesList.size();
                Long cacheItemIndex;
                for (int i = 0; i < objectCount; i = GeneralUtils.setListKeyAndAdvance(cacheItemIndex, capacitiesOsList, i, i, 1)) {
                    ApplianceCapacity capacitiesItem = capacitiesList.get(i);
                    cacheItemIndex = cache.get(capacitiesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.insertOrUpdate(realm, capacitiesItem, cache);
                    }
                }
            } else {
                capacitiesOsList.removeAll();
                if (capacitiesList != null) {
                    for (ApplianceCapacity capacitiesItem : capacitiesList) {
                        Long cacheItemIndex = cache.get(capacitiesItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.insertOrUpdate(realm, capacitiesItem, cache);
                        }
                        capacitiesOsList.addRow(cacheItemIndex);
                    }
                }
            }

            OsList statusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.statusIndex);
            RealmList<ApplianceStatus> statusList = object.realmGet$status();
            // Status follows the same slot-or-rebuild rule; a null list ends up cleared.
            if (statusList != null && statusList.size() == statusOsList.size()) {
                int objectCount = statusList.size();
                Long cacheItemIndex;
                for (int i = 0; i < objectCount; i = GeneralUtils.setListKeyAndAdvance(cacheItemIndex, statusOsList, i, i, 1)) {
                    ApplianceStatus statusItem = statusList.get(i);
                    cacheItemIndex = cache.get(statusItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceStatusRealmProxy.insertOrUpdate(realm, statusItem, cache);
                    }
                }
            } else {
                statusOsList.removeAll();
                if (statusList != null) {
                    for (ApplianceStatus statusItem : statusList) {
                        Long cacheItemIndex = cache.get(statusItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceStatusRealmProxy.insertOrUpdate(realm, statusItem, cache);
                        }
                        statusOsList.addRow(cacheItemIndex);
                    }
                }
            }

            String thingTypeValue = object.realmGet$thingType();
            if (thingTypeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thingTypeIndex, objKey, thingTypeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thingTypeIndex, objKey, false);
            }
            Number orderValue = object.realmGet$order();
            if (orderValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, objKey, orderValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.orderIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, objKey, object.realmGet$timestamp(), false);
        }
    }

    /**
     * Builds an unmanaged Appliance from a managed one, following links and lists only down to
     * maxDepth. cache records, for each source object, its copy and the shallowest depth at which
     * the copy was filled, so shared objects are copied once, and an object first met deep in the
     * graph is refilled when it is met again nearer the top.
     */
    public static Appliance createDetachedCopy(Appliance realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, there is no copy, so a link field filled from this
        // point ends up null. Example: with maxDepth 0 the top object is copied, but its group and
        // family are requested at depth 1 and come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Appliance unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Appliance();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already filled at this depth or a shallower one is returned as is. Example:
            // filled at depth 1 and met again at depth 2, it is returned; met again at depth 0,
            // the same object is refilled below and minDepth becomes 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (Appliance) cachedObject.object;
            }
            unmanagedObject = (Appliance) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // objectRealm is read from the source object's proxy state, so the source must be a
        // managed proxy; the cast fails for a plain Appliance.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$lang(realmObject.realmGet$lang());
        unmanagedObject.realmSet$market(realmObject.realmGet$market());

        // At the depth limit the model lists are set to null, not to empty lists; below it, each
        // item is detached at the next depth and kept in its original position.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$medias(null);
        } else {
            RealmList<ApplianceMedias> managedMediasList = realmObject.realmGet$medias();
            RealmList<ApplianceMedias> unmanagedMediasList = new RealmList<ApplianceMedias>();
            unmanagedObject.realmSet$medias(unmanagedMediasList);
            int nextDepth = currentDepth + 1;
            int size = managedMediasList.size();
            for (int i = 0; i < size; i++) {
                unmanagedMediasList.add(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy.createDetachedCopy(managedMediasList.get(i), nextDepth, maxDepth, cache));
            }
        }

        // domains holds plain strings, so it is copied in full at every depth, including maxDepth.
        unmanagedObject.realmSet$domains(new RealmList<String>());
        unmanagedObject.realmGet$domains().addAll(realmObject.realmGet$domains());

        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$classifications(null);
        } else {
            RealmList<ApplianceClassification> managedClassificationsList = realmObject.realmGet$classifications();
            RealmList<ApplianceClassification> unmanagedClassificationsList = new RealmList<ApplianceClassification>();
            unmanagedObject.realmSet$classifications(unmanagedClassificationsList);
            int nextDepth = currentDepth + 1;
            int size = managedClassificationsList.size();
            for (int i = 0; i < size; i++) {
                unmanagedClassificationsList.add(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy.createDetachedCopy(managedClassificationsList.get(i), nextDepth, maxDepth, cache));
            }
        }
        unmanagedObject.realmSet$resourceUri(realmObject.realmGet$resourceUri());

        // nextDepth is shared by the single links and the last two lists. At maxDepth it is past
        // the limit, so the link copies are requested beyond maxDepth.
        int nextDepth = currentDepth + 1;
        unmanagedObject.realmSet$applianceGroup(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxy.createDetachedCopy(realmObject.realmGet$applianceGroup(), nextDepth, maxDepth, cache));
        unmanagedObject.realmSet$connectable(realmObject.realmGet$connectable());
        unmanagedObject.realmSet$applianceFamily(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxy.createDetachedCopy(realmObject.realmGet$applianceFamily(), nextDepth, maxDepth, cache));

        // Same depth rule as medias: null at the limit, otherwise each capacity is detached at
        // nextDepth.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$capacities(null);
        } else {
            RealmList<ApplianceCapacity> managedCapacitiesList = realmObject.realmGet$capacities();
            RealmList<ApplianceCapacity> unmanagedCapacitiesList = new RealmList<ApplianceCapacity>();
            unmanagedObject.realmSet$capacities(unmanagedCapacitiesList);
            int size = managedCapacitiesList.size();
            for (int i = 0; i < size; i++) {
                unmanagedCapacitiesList.add(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.createDetachedCopy(managedCapacitiesList.get(i), nextDepth, maxDepth, cache));
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$status(null);
        } else {
            RealmList<ApplianceStatus> managedStatusList = realmObject.realmGet$status();
            RealmList<ApplianceStatus> unmanagedStatusList = new RealmList<ApplianceStatus>();
            unmanagedObject.realmSet$status(unmanagedStatusList);
            int size = managedStatusList.size();
            for (int i = 0; i < size; i++) {
                unmanagedStatusList.add(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceStatusRealmProxy.createDetachedCopy(managedStatusList.get(i), nextDepth, maxDepth, cache));
            }
        }
        unmanagedObject.realmSet$thingType(realmObject.realmGet$thingType());
        unmanagedObject.realmSet$order(realmObject.realmGet$order());
        unmanagedObject.realmSet$timestamp(realmObject.realmGet$timestamp());

        return unmanagedObject;
    }

    /**
     * Writes every field of newObject over the existing row that shares its id, and returns the
     * existing wrapper realmObject, which then shows those values. Nested objects are resolved
     * through the cache or through copyOrUpdate with update set to true, collected in one
     * OsObjectBuilder, and written together by updateExistingTopLevelObject.
     */
    public static Appliance update(Realm realm, ApplianceColumnInfo columnInfo, Appliance realmObject, Appliance newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getSchema().getTable(Appliance.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is included because the builder locates the row it updates by primary key.
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
        builder.addString(columnInfo.langIndex, newObject.realmGet$lang());
        builder.addString(columnInfo.marketIndex, newObject.realmGet$market());

        RealmSchema schema = realm.getSchema();

        RealmList<ApplianceMedias> mediasUnmanagedList = newObject.realmGet$medias();
        // A non-null list is translated item by item into managed objects, keeping order, before
        // it goes to the builder. Nested objects always use update set to true here, since this
        // method only runs for an update.
        if (mediasUnmanagedList != null) {
            RealmList<ApplianceMedias> mediasManagedCopy = new RealmList<ApplianceMedias>();
            for (int i = 0; i < mediasUnmanagedList.size(); i++) {
                ApplianceMedias mediasItem = mediasUnmanagedList.get(i);
                ApplianceMedias cacheMedias = (ApplianceMedias) cache.get(mediasItem);
                if (cacheMedias != null) {
                    mediasManagedCopy.add(cacheMedias);
                } else {
                    mediasManagedCopy.add(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceMediasRealmProxy.ApplianceMediasColumnInfo) schema.getColumnInfo(ApplianceMedias.class), mediasItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mediasIndex, mediasManagedCopy);
        } else {
            // A null list is passed to GeneralUtils.addEmptyObjectList with its column key rather
            // than being left out of the builder.
            GeneralUtils.addEmptyObjectList(builder, columnInfo.mediasIndex);
        }
        // domains is handed over as is; the builder takes the strings directly, with no per-item
        // conversion.
        builder.addStringList(columnInfo.domainsIndex, newObject.realmGet$domains());

        RealmList<ApplianceClassification> classificationsUnmanagedList = newObject.realmGet$classifications();
        if (classificationsUnmanagedList != null) {
            RealmList<ApplianceClassification> classificationsManagedCopy = new RealmList<ApplianceClassification>();
            for (int i = 0; i < classificationsUnmanagedList.size(); i++) {
                ApplianceClassification classificationsItem = classificationsUnmanagedList.get(i);
                ApplianceClassification cacheClassifications = (ApplianceClassification) cache.get(classificationsItem);
                if (cacheClassifications != null) {
                    classificationsManagedCopy.add(cacheClassifications);
                } else {
                    classificationsManagedCopy.add(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceClassificationRealmProxy.ApplianceClassificationColumnInfo) schema.getColumnInfo(ApplianceClassification.class), classificationsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.classificationsIndex, classificationsManagedCopy);
        } else {
            GeneralUtils.addEmptyObjectList(builder, columnInfo.classificationsIndex);
        }
        builder.addString(columnInfo.resourceUriIndex, newObject.realmGet$resourceUri());

        ApplianceGroup applianceGroupObj = newObject.realmGet$applianceGroup();
        if (applianceGroupObj == null) {
            // A null link is added as null, so an existing link on the row is cleared by the
            // update.
            builder.addNull(columnInfo.applianceGroupIndex);
        } else {
            ApplianceGroup cacheApplianceGroup = (ApplianceGroup) cache.get(applianceGroupObj);
            if (cacheApplianceGroup != null) {
                builder.addObject(columnInfo.applianceGroupIndex, cacheApplianceGroup);
            } else {
                builder.addObject(columnInfo.applianceGroupIndex, com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceGroupRealmProxy.ApplianceGroupColumnInfo) schema.getColumnInfo(ApplianceGroup.class), applianceGroupObj, true, cache, flags));
            }
        }
        // Primitive fields are always part of the update, so a false or zero in newObject
        // overwrites the stored value.
        builder.addBoolean(columnInfo.connectableIndex, newObject.realmGet$connectable());

        ApplianceFamily applianceFamilyObj = newObject.realmGet$applianceFamily();
        if (applianceFamilyObj == null) {
            builder.addNull(columnInfo.applianceFamilyIndex);
        } else {
            ApplianceFamily cacheApplianceFamily = (ApplianceFamily) cache.get(applianceFamilyObj);
            if (cacheApplianceFamily != null) {
                builder.addObject(columnInfo.applianceFamilyIndex, cacheApplianceFamily);
            } else {
                builder.addObject(columnInfo.applianceFamilyIndex, com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceFamilyRealmProxy.ApplianceFamilyColumnInfo) schema.getColumnInfo(ApplianceFamily.class), applianceFamilyObj, true, cache, flags));
            }
        }

        // Same translation for capacities: cached managed items are reused, and others are copied
        // or updated through their proxy.
        RealmList<ApplianceCapacity> capacitiesUnmanagedList = newObject.realmGet$capacities();
        if (capacitiesUnmanagedList != null) {
            RealmList<ApplianceCapacity> capacitiesManagedCopy = new RealmList<ApplianceCapacity>();
            for (int i = 0; i < capacitiesUnmanagedList.size(); i++) {
                ApplianceCapacity capacitiesItem = capacitiesUnmanagedList.get(i);
                ApplianceCapacity cacheCapacities = (ApplianceCapacity) cache.get(capacitiesItem);
                if (cacheCapacities != null) {
                    capacitiesManagedCopy.add(cacheCapacities);
                } else {
                    capacitiesManagedCopy.add(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.ApplianceCapacityColumnInfo) schema.getColumnInfo(ApplianceCapacity.class), capacitiesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.capacitiesIndex, capacitiesManagedCopy);
        } else {
            GeneralUtils.addEmptyObjectList(builder, columnInfo.capacitiesIndex);
        }

        // Same translation for status, completing the set of lists written by this update.
        RealmList<ApplianceStatus> statusUnmanagedList = newObject.realmGet$status();
        if (statusUnmanagedList != null) {
            RealmList<ApplianceStatus> statusManagedCopy = new RealmList<ApplianceStatus>();
            for (int i = 0; i < statusUnmanagedList.size(); i++) {
                ApplianceStatus statusItem = statusUnmanagedList.get(i);
                ApplianceStatus cacheStatus = (ApplianceStatus) cache.get(statusItem);
                if (cacheStatus != null) {
                    statusManagedCopy.add(cacheStatus);
                } else {
                    statusManagedCopy.add(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceStatusRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceStatusRealmProxy.ApplianceStatusColumnInfo) schema.getColumnInfo(ApplianceStatus.class), statusItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.statusIndex, statusManagedCopy);
        } else {
            GeneralUtils.addEmptyObjectList(builder, columnInfo.statusIndex);
        }
        builder.addString(columnInfo.thingTypeIndex, newObject.realmGet$thingType());
        builder.addInteger(columnInfo.orderIndex, newObject.realmGet$order());
        builder.addInteger(columnInfo.timestampIndex, newObject.realmGet$timestamp());

        // Nothing is written before this call; every value gathered above is applied to the
        // existing row in this single step.
        builder.updateExistingTopLevelObject();
        // The wrapper created in copyOrUpdate is returned, so callers receive the same object that
        // was cached for newObject.
        return realmObject;
    }
}
