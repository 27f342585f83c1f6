/*
 * Maps a persisted CacheNotificationEvent onto one row of a Realm table, with six scalar columns
 * and four single-object links, each read and written through a ProxyState holding the Realm, row,
 * accept-defaults flag and excluded link names. A proxy gets that state from
 * BaseRealm.objectContext, which newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject
 * fill just before constructing it and clear right after. Static methods bring data in from a
 * JSONObject, a JsonReader, plain objects (copyOrUpdate, copy, update) or direct table writes
 * (insert, insertOrUpdate), all keyed on the integer id. They recurse into the four linked
 * category classes with a shared identity cache, so an object reached twice maps to one row.
 * createDetachedCopy copies rows back out into plain objects down to a given depth.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class, so a managed instance can be handed out wherever a
 * CacheNotificationEvent is expected, while each realmGet$ and realmSet$ accessor works on the
 * bound row instead of Java fields. columnInfo and proxyState start out null and are filled by
 * realm$injectObjectContext. equals and hashCode depend on which row is bound, not on the values
 * stored in it.
 */
public class com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy extends com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent
    implements RealmObjectProxy, com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface {

    /**
     * Column keys for the ten persisted properties, one field per property. createColumnInfo fills
     * them from the live schema, so accessors index the row directly instead of resolving a column
     * name on every access. The numbers are opaque keys returned by addColumnDetails; nothing in
     * this class computes, orders or compares them.
     */
    public static final class CacheNotificationEventColumnInfo extends ColumnInfo {
        public long idIndex;
        public long dateInMillisIndex;
        public long messageIndex;
        public long isNewIndex;
        public long hasBeenProcessedIndex;
        public long categoryIndex;
        public long smartNotificationCategoryIndex;
        public long smartSuggestedNoGoZonesCategoryIndex;
        public long voiceAssistantsCategoryIndex;
        public long accessoryReplacementCategoryIndex;

        /**
         * createColumnInfo passes a count of 10, one per key field above, and mutable as true. A
         * new persisted property needs a new key field, a higher count here and a matching line in
         * copy, or its key is never carried over.
         */
        public CacheNotificationEventColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Overwrites each of the ten keys in dst with the key held in src. Both arguments are cast
         * to this class, so handing in the ColumnInfo of another model type throws
         * ClassCastException before any key is copied. A key field left out of this list would
         * keep its old value in dst while the others change.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final CacheNotificationEventColumnInfo src_ = (CacheNotificationEventColumnInfo) src;
            final CacheNotificationEventColumnInfo dst_ = (CacheNotificationEventColumnInfo) dst;
            dst_.idIndex = src_.idIndex;
            dst_.dateInMillisIndex = src_.dateInMillisIndex;
            dst_.messageIndex = src_.messageIndex;
            dst_.isNewIndex = src_.isNewIndex;
            dst_.hasBeenProcessedIndex = src_.hasBeenProcessedIndex;
            dst_.categoryIndex = src_.categoryIndex;
            dst_.smartNotificationCategoryIndex = src_.smartNotificationCategoryIndex;
            dst_.smartSuggestedNoGoZonesCategoryIndex = src_.smartSuggestedNoGoZonesCategoryIndex;
            dst_.voiceAssistantsCategoryIndex = src_.voiceAssistantsCategoryIndex;
            dst_.accessoryReplacementCategoryIndex = src_.accessoryReplacementCategoryIndex;
        }
    }

    public static final class ClassNameHelper {}

    /**
     * Key table used by every accessor of this instance. It is taken from the object context
     * during injection, so it matches the schema of the Realm that owns the bound row, not some
     * other open Realm.
     */
    private com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy.CacheNotificationEventColumnInfo columnInfo;
    /**
     * Bound Realm, row, accept-defaults flag and excluded link names for this object. A null value
     * also marks that injection has not happened yet, and realm$injectObjectContext relies on
     * that.
     */
    private ProxyState<com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent> proxyState;

    private static final String NO_ALIAS = "";

    /**
     * Built once when the class is initialised and returned by getExpectedObjectSchemaInfo to
     * every caller. NO_ALIAS is a compile-time constant, so the builder can read it during that
     * initialisation.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Takes no arguments because the Realm and row come from BaseRealm.objectContext. Callers such
     * as newProxyInstance set that context before calling new and clear it afterwards. Marking
     * construction finished moves every setter from its under-construction branch to the branch
     * that checks the Realm and writes through the row.
     */
    public com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the row named in the current object context: column keys, a new
     * ProxyState, the Realm, the row, the accept-defaults flag and the excluded link fields. The
     * early return makes a second call do nothing, so a bound proxy cannot be moved to another
     * row. The context is only read here; the code that set it is the one that clears it.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject fill this context just
        // before constructing a proxy. Its column info is cast to this model's ColumnInfo type, so
        // it must come from CacheNotificationEvent's schema entry or the cast throws.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy.CacheNotificationEventColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary-key column as a long and narrows it to int, the type the model exposes.
     * Every writer in this class stores ids taken from int getters, json.getInt or reader.nextInt,
     * so an id written through them fits in an int.
     */
    @Override
    public int realmGet$id() {
        // Every getter calls proxyState.getRealm$realm().checkIfValid() before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        // When proxyState.isUnderConstruction() is set, the call returns without effect. Otherwise it always throws
        // after the d() check, so the id of a managed object can never be changed through this
        // setter.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        // The Realm check runs before the throw. A Realm that cannot be used at this point reports
        // that problem instead of the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns the stored long unchanged. No unit or time-zone conversion happens in this class, so
     * the value read back is exactly what a setter, the builder or nativeSetLong wrote.
     */
    @Override
    public long realmGet$dateInMillis() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateInMillisIndex);
    }

    /**
     * Follows the same two-branch pattern as every scalar setter. During construction with
     * defaults accepted, the value goes through the Table, addressed by this row's object key.
     * After construction it goes through the Row, once the Realm check has passed.
     */
    @Override
    public void realmSet$dateInMillis(long value) {
        if (proxyState.isUnderConstruction()) {
            // When proxyState.isUnderConstruction() is set but proxyState.getAcceptDefaultValue$realm() is not, the write is silently dropped.
            // This pattern repeats in every setter below.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().setLong(columnInfo.dateInMillisIndex, proxyState.getRow$realm().getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dateInMillisIndex, value);
    }

    /**
     * The stored string is cast to String. message is declared required in
     * createExpectedObjectSchemaInfo, and both setter branches refuse null, so a value written
     * through this accessor is not null.
     */
    @Override
    public String realmGet$message() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageIndex);
    }

    /**
     * Null is refused in both branches, matching the required flag on message. In the construction
     * branch the refusal comes after the accept-defaults test, so a null passed while defaults are
     * not accepted is ignored rather than rejected. After construction the Realm check comes
     * first, so a Realm that cannot be used fails before the null test.
     */
    @Override
    public void realmSet$message(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.messageIndex, proxyState.getRow$realm().getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.messageIndex, value);
    }

    /**
     * Reads the flag as a stored boolean. There is no null or third state, because the column is
     * declared required and the setter takes a primitive.
     */
    @Override
    public boolean realmGet$isNew() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isNewIndex);
    }

    /**
     * Uses setBoolean on the Table during construction and on the Row afterwards. A primitive
     * boolean cannot be null, so this setter has no null check.
     */
    @Override
    public void realmSet$isNew(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().setBoolean(columnInfo.isNewIndex, proxyState.getRow$realm().getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isNewIndex, value);
    }

    /**
     * Same read as isNew, against its own column key; the two flags live in separate columns and
     * are never derived from each other here.
     */
    @Override
    public boolean realmGet$hasBeenProcessed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasBeenProcessedIndex);
    }

    /**
     * Same two-branch write as isNew, against the hasBeenProcessed column. Nothing in this class
     * ties the two flags together, so setting one leaves the other unchanged.
     */
    @Override
    public void realmSet$hasBeenProcessed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().setBoolean(columnInfo.hasBeenProcessedIndex, proxyState.getRow$realm().getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasBeenProcessedIndex, value);
    }

    /**
     * Narrows the stored long to int. This class treats the category as an opaque integer code: it
     * stores and returns it without checking range or meaning.
     */
    @Override
    public int realmGet$category() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.categoryIndex);
    }

    /**
     * The int is widened to long for setLong and narrowed back by the getter, so every int
     * survives the round trip; for example -1 is stored as -1L and read back as -1.
     */
    @Override
    public void realmSet$category(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().setLong(columnInfo.categoryIndex, proxyState.getRow$realm().getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.categoryIndex, value);
    }

    /**
     * The Realm check runs before isNullLink, so a Realm that cannot be used fails before the row
     * is touched. The linked object is fetched through the Realm by class
     * CacheSmartNotificationCategory and the key from getLink, with acceptDefaultValue false and
     * an empty exclusion list, the same settings newProxyInstance uses for this class.
     */
    @Override
    public com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory realmGet$smartNotificationCategory() {
        proxyState.getRealm$realm().checkIfValid();
        // An unset link reads as null. Otherwise a proxy for the linked row is obtained through
        // proxyState.getRealm$realm().g with no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.smartNotificationCategoryIndex)) {
            return null;
        }
        return (com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory) proxyState.getRealm$realm().get(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory.class, proxyState.getRow$realm().getLink(columnInfo.smartNotificationCategoryIndex), false, Collections.<String>emptyList());
    }

    /**
     * Accepts null, which clears the link, or a target object. During construction, with defaults
     * accepted and the field not excluded, an unmanaged target is first copied into this Realm so
     * it has a row key to link to. After construction no copy is made: the target goes straight to
     * checkValidObject, which must accept it before its key is used.
     */
    @Override
    public void realmSet$smartNotificationCategory(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory value) {
        // The Realm is cast to Realm rather than kept as BaseRealm because copyToRealm is needed
        // in the construction branch. The cast runs on every call, including calls that take the
        // other branch.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Link fields named in proxyState.getExcludeFields$realm() are skipped without writing.
            // createOrUpdateUsingJsonObject collects the names of link fields present in the JSON
            // into excludeFields and passes them to realm.O when it creates a row.
            if (proxyState.getExcludeFields$realm().contains("smartNotificationCategory")) {
                return;
            }
            // RealmObject.isManaged tells plain objects from bound ones. A target that is already
            // managed is linked as it stands, without a second copy.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            // The row is read after any copy has finished. The link is written through the Table
            // with this row's key and the target's key, which comes from the target's own
            // ProxyState; that is why the target is cast to RealmObjectProxy.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.smartNotificationCategoryIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.smartNotificationCategoryIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();

        // After construction, null clears the link with nullifyLink and returns at once. A
        // non-null target has to pass checkValidObject before setLink stores its row key.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.smartNotificationCategoryIndex);
            return;
        } else {
            proxyState.checkValidObject(value);
        }
        proxyState.getRow$realm().setLink(columnInfo.smartNotificationCategoryIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same lookup as smartNotificationCategory, against the smartSuggestedNoGoZonesCategory key
     * and the CacheSmartSuggestedNoGoZonesCategory class. An unset link returns null, and the
     * Realm check runs first.
     */
    @Override
    public com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory realmGet$smartSuggestedNoGoZonesCategory() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.smartSuggestedNoGoZonesCategoryIndex)) {
            return null;
        }
        return (com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory) proxyState.getRealm$realm().get(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory.class, proxyState.getRow$realm().getLink(columnInfo.smartSuggestedNoGoZonesCategoryIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$smartNotificationCategory. During construction the write is skipped
     * when "smartSuggestedNoGoZonesCategory" is in the excluded list;
     * createOrUpdateUsingJsonObject adds that name when its JSON carries this key.
     */
    @Override
    public void realmSet$smartSuggestedNoGoZonesCategory(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("smartSuggestedNoGoZonesCategory")) {
                return;
            }
            // An unmanaged target is copied into this Realm before linking, so the link always
            // points at a row in the same Realm as this object.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.smartSuggestedNoGoZonesCategoryIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.smartSuggestedNoGoZonesCategoryIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();

        // After construction: null clears the column, anything else goes through checkValidObject
        // before its key is stored.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.smartSuggestedNoGoZonesCategoryIndex);
            return;
        } else {
            proxyState.checkValidObject(value);
        }
        proxyState.getRow$realm().setLink(columnInfo.smartSuggestedNoGoZonesCategoryIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same lookup pattern for the voiceAssistantsCategory key, returning a
     * CacheVoiceAssistantsNotificationCategory, or null when the link is unset.
     */
    @Override
    public com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory realmGet$voiceAssistantsCategory() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.voiceAssistantsCategoryIndex)) {
            return null;
        }
        return (com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory) proxyState.getRealm$realm().get(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory.class, proxyState.getRow$realm().getLink(columnInfo.voiceAssistantsCategoryIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as the other link setters, with "voiceAssistantsCategory" as the excluded-field
     * name tested during construction. An unmanaged target is copied in only during construction.
     */
    @Override
    public void realmSet$voiceAssistantsCategory(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("voiceAssistantsCategory")) {
                return;
            }
            // Copying here gives the target a row in this Realm, so the key written below refers
            // to a row the link can reach.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.voiceAssistantsCategoryIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.voiceAssistantsCategoryIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();

        // After construction: null clears the column, and a non-null target is checked before its
        // key is stored with setLink.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.voiceAssistantsCategoryIndex);
            return;
        } else {
            proxyState.checkValidObject(value);
        }
        proxyState.getRow$realm().setLink(columnInfo.voiceAssistantsCategoryIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same lookup pattern for the accessoryReplacementCategory key, returning a
     * CacheAccessoryReplacementNotificationCategory, or null when unset.
     */
    @Override
    public com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory realmGet$accessoryReplacementCategory() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.accessoryReplacementCategoryIndex)) {
            return null;
        }
        return (com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory) proxyState.getRealm$realm().get(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory.class, proxyState.getRow$realm().getLink(columnInfo.accessoryReplacementCategoryIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as the other link setters, with "accessoryReplacementCategory" as the
     * excluded-field name. A target handed over after construction must already be acceptable to
     * checkValidObject, because it is not copied.
     */
    @Override
    public void realmSet$accessoryReplacementCategory(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("accessoryReplacementCategory")) {
                return;
            }
            // During construction an unmanaged target is copied into this Realm first, so its row
            // key exists before setLink runs.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.accessoryReplacementCategoryIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.accessoryReplacementCategoryIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();

        // Clearing and linking follow the same order as the other link setters: Realm check, then
        // null test, then checkValidObject, then the write.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.accessoryReplacementCategoryIndex);
            return;
        } else {
            proxyState.checkValidObject(value);
        }
        proxyState.getRow$realm().setLink(columnInfo.accessoryReplacementCategoryIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Exposes the bound state to other code. The link setters in this class read a target's row
     * key through this method, and the static copy and insert helpers compare Realm paths through
     * it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Equality means the same row: same Realm file path, same frozen state, same Realm version,
     * same table name and same object key; field contents are never compared. For example, a live
     * proxy and a frozen proxy of one row agree on path, table and key, yet return false at the
     * frozen check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain CacheNotificationEvent is never equal to a proxy, even
        // when every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy aCacheNotificationEvent = (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aCacheNotificationEvent.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal, while one null and one
        // non-null path count as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Proxies read at different versions of the same file are treated as different objects,
        // even when they point at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCacheNotificationEvent.proxyState.getRow$realm().getTable().getName();

        // Same null-safe comparison as for the path. Two rows from different tables can share an
        // object key, so the key alone would not be enough.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared as primitive longs, so no boxing or equals call is involved.
        if (proxyState.getRow$realm().getObjectKey() != aCacheNotificationEvent.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Hashes the Realm path, table name and object key, the parts of identity that equals also
     * checks. Two proxies equal under equals therefore share a hash; frozen state and version are
     * left out, so a live and a frozen proxy of one row may hash alike while comparing unequal.
     * Example with both names null and key 5: 17, then 31*17+0 = 527, then 31*527+0 = 16337, then
     * 31*16337+5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the upper half folds the 64-bit key into 32 bits before the cast. For example,
        // key 0x100000002 becomes 0x100000002 ^ 0x1 = 0x100000003, and the cast keeps 3; casting
        // the key alone would keep 2 and ignore its upper bits.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Describes the table this class expects: the internal class name CacheNotificationEvent with
     * ten properties. The first two strings of each property give its Java-side name and its
     * stored column name, paired the same way createColumnInfo pairs them; for example,
     * dateInMillis is kept in column date and isNew in is_new. The four links name their target
     * classes instead of carrying the three trailing flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 10 equals the number of properties added below. Adding or removing a property
        // without changing it leaves the builder with the wrong size.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "CacheNotificationEvent", 10);
        // id is the only property whose first trailing flag is true. It is the column the insert,
        // update and JSON paths search through idIndex. The other scalars share the pattern false,
        // false, true.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("dateInMillis", "date", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "message", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("isNew", "is_new", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("hasBeenProcessed", "has_been_processed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "category", RealmFieldType.INTEGER, false, false, true);
        // Each link is typed OBJECT, so it holds at most one target row. The last string names the
        // target class's internal name, which must match that class's own schema entry.
        builder.addPersistedLinkProperty("smartNotificationCategory", "smart_notification_category", RealmFieldType.OBJECT, "CacheSmartNotificationCategory");
        builder.addPersistedLinkProperty("smartSuggestedNoGoZonesCategory", "smart_suggested_no_go_zones_Category", RealmFieldType.OBJECT, "CacheSmartSuggestedNoGoZonesCategory");
        builder.addPersistedLinkProperty("voiceAssistantsCategory", "voice_assistants_category", RealmFieldType.OBJECT, "CacheVoiceAssistantsNotificationCategory");
        builder.addPersistedLinkProperty("accessoryReplacementCategory", "accessory_replacement_category", RealmFieldType.OBJECT, "CacheAccessoryReplacementNotificationCategory");
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialisation, not a fresh copy for each caller.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves each property's column key from the live schema. Each name pair passed to
     * addColumnDetails must match the pair in createExpectedObjectSchemaInfo, for example
     * "dateInMillis" with "date". The result is the object the accessors read through their
     * columnInfo field.
     */
    public static CacheNotificationEventColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        CacheNotificationEventColumnInfo columnInfo = new CacheNotificationEventColumnInfo(10, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheNotificationEvent");
        columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.dateInMillisIndex = columnInfo.addColumnDetails("dateInMillis", "date", objectSchemaInfo);
        columnInfo.messageIndex = columnInfo.addColumnDetails("message", "message", objectSchemaInfo);
        columnInfo.isNewIndex = columnInfo.addColumnDetails("isNew", "is_new", objectSchemaInfo);
        columnInfo.hasBeenProcessedIndex = columnInfo.addColumnDetails("hasBeenProcessed", "has_been_processed", objectSchemaInfo);
        columnInfo.categoryIndex = columnInfo.addColumnDetails("category", "category", objectSchemaInfo);
        columnInfo.smartNotificationCategoryIndex = columnInfo.addColumnDetails("smartNotificationCategory", "smart_notification_category", objectSchemaInfo);
        columnInfo.smartSuggestedNoGoZonesCategoryIndex = columnInfo.addColumnDetails("smartSuggestedNoGoZonesCategory", "smart_suggested_no_go_zones_Category", objectSchemaInfo);
        columnInfo.voiceAssistantsCategoryIndex = columnInfo.addColumnDetails("voiceAssistantsCategory", "voice_assistants_category", objectSchemaInfo);
        columnInfo.accessoryReplacementCategoryIndex = columnInfo.addColumnDetails("accessoryReplacementCategory", "accessory_replacement_category", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the internal class name that createExpectedObjectSchemaInfo and createColumnInfo
     * also use; all three strings must stay identical.
     */
    public static String getSimpleClassName() {
        return "CacheNotificationEvent";
    }

    /**
     * Wraps an existing row in a new proxy. The context carries the row, this class's column info,
     * acceptDefaultValue false and no excluded fields, so the proxy binds to the row without
     * writing defaults into it. The context is cleared once the proxy exists, so a later
     * construction on this thread cannot pick up this row by accident.
     */
    public static com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent.class), false, Collections.<String>emptyList());
        com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy proxyObject = new com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Creates or updates one managed object from a JSONObject, keyed by id. With update true and a
     * non-null id that already exists, the existing row is wrapped and only keys present in the
     * JSON are written to it. Otherwise a new row is created, and a JSON object lacking id throws
     * IllegalArgumentException. Absent keys leave columns as they are; JSON null throws for
     * required scalars and clears links.
     */
    public static com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the four link fields, the only names this list can receive.
        final List<String> excludeFields = new ArrayList<String>(4);
        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent obj = null;
        if (update) {
            Table table = realm.getSchema().getTable(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent.class);
            long pkColumnIndex = ((CacheNotificationEventColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent.class)).idIndex;
            // rowIndex stays NO_MATCH when id is JSON null. With update true, such input skips the
            // lookup and falls through to creation with a null key; for example, {"id": null} is
            // handed to createObjectInternal with null.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                long primaryKeyValue = json.getLong("id");
                rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only for the duration of the constructor call. The finally
                // block clears it even if construction throws, so a failed attempt does not leave
                // this row in the context for the next proxy.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent.class), false, Collections.<String> emptyList());
                    obj = new com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Names each link key present in the JSON before the row is created. Those links are
        // written afterwards from the nested JSON objects, so the creation step must not write
        // values for them first.
        if (obj == null) {
            if (json.has("smartNotificationCategory")) {
                excludeFields.add("smartNotificationCategory");
            }
            if (json.has("smartSuggestedNoGoZonesCategory")) {
                excludeFields.add("smartSuggestedNoGoZonesCategory");
            }
            if (json.has("voiceAssistantsCategory")) {
                excludeFields.add("voiceAssistantsCategory");
            }
            if (json.has("accessoryReplacementCategory")) {
                excludeFields.add("accessoryReplacementCategory");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy) realm.createObjectInternal(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent.class, null, excludeFields);
                } else {
                    // The id is read with json.getInt, which throws JSONException when the value
                    // cannot be turned into an int; the lookup above read the same key with
                    // getLong.
                    obj = (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy) realm.createObjectInternal(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent.class, json.getInt("id"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Each scalar is written only when its key is present, so absent keys keep the stored or
        // default value. JSON null throws for dateInMillis, isNew, hasBeenProcessed and category,
        // because their columns are required.
        if (json.has("dateInMillis")) {
            if (json.isNull("dateInMillis")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dateInMillis' to null.");
            } else {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$dateInMillis((long) json.getLong("dateInMillis"));
            }
        }
        // JSON null for message reaches realmSet$message(null) on a finished proxy, which throws
        // IllegalArgumentException. For example, {"id":1,"message":null} creates or finds row 1,
        // then fails at this key.
        if (json.has("message")) {
            if (json.isNull("message")) {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$message(null);
            } else {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$message((java.lang.String) json.getString("message"));
            }
        }
        if (json.has("isNew")) {
            if (json.isNull("isNew")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNew' to null.");
            } else {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$isNew((boolean) json.getBoolean("isNew"));
            }
        }
        if (json.has("hasBeenProcessed")) {
            if (json.isNull("hasBeenProcessed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasBeenProcessed' to null.");
            } else {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$hasBeenProcessed((boolean) json.getBoolean("hasBeenProcessed"));
            }
        }
        if (json.has("category")) {
            if (json.isNull("category")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category' to null.");
            } else {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$category((int) json.getInt("category"));
            }
        }
        // A nested object is created or updated by the linked class's own
        // createOrUpdateUsingJsonObject, using this Realm and the same update flag, and then
        // linked through the setter. JSON null clears the link instead.
        if (json.has("smartNotificationCategory")) {
            if (json.isNull("smartNotificationCategory")) {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$smartNotificationCategory(null);
            } else {
                com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory smartNotificationCategoryObj = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("smartNotificationCategory"), update);
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$smartNotificationCategory(smartNotificationCategoryObj);
            }
        }
        // Same handling as smartNotificationCategory: JSON null clears the link, and a nested
        // object is built recursively with the same update flag before being linked.
        if (json.has("smartSuggestedNoGoZonesCategory")) {
            if (json.isNull("smartSuggestedNoGoZonesCategory")) {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$smartSuggestedNoGoZonesCategory(null);
            } else {
                com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory smartSuggestedNoGoZonesCategoryObj = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("smartSuggestedNoGoZonesCategory"), update);
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$smartSuggestedNoGoZonesCategory(smartSuggestedNoGoZonesCategoryObj);
            }
        }
        // Same nested handling for voiceAssistantsCategory, delegated to the voice assistants
        // category class.
        if (json.has("voiceAssistantsCategory")) {
            if (json.isNull("voiceAssistantsCategory")) {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$voiceAssistantsCategory(null);
            } else {
                com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory voiceAssistantsCategoryObj = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("voiceAssistantsCategory"), update);
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$voiceAssistantsCategory(voiceAssistantsCategoryObj);
            }
        }
        // Same nested handling for accessoryReplacementCategory. This is the last key applied, so
        // the returned object has every present key written.
        if (json.has("accessoryReplacementCategory")) {
            if (json.isNull("accessoryReplacementCategory")) {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$accessoryReplacementCategory(null);
            } else {
                com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory accessoryReplacementCategoryObj = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("accessoryReplacementCategory"), update);
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$accessoryReplacementCategory(accessoryReplacementCategoryObj);
            }
        }
        // Returns the managed proxy that was found or created, not the JSONObject or a plain copy.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain CacheNotificationEvent, then hands it to
     * realm.copyToRealmOrUpdate, so an existing row with the same id is updated rather than
     * duplicated. There is no update flag here. Unknown names are skipped, nested links are read
     * by the linked classes' own createUsingJsonStream, and the id check runs only after the
     * closing brace, so input without id is read to its end before throwing.
     */
    @TargetApi(11)
    public static com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain instance collects the values. Its setters run on that object, not on a row,
        // until copyToRealmOrUpdate copies it in at the end.
        final com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent obj = new com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null for a required field throws the error returned by
                // GeneralUtils.skipAndCreateError, which is given the reader and the message, so
                // parsing stops at that field.
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'id' to null.");
                } else {
                    ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                }
                // Set only after a non-null id has been read, because a null id throws just above.
                // A key that is present but null therefore never counts as having a primary key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("dateInMillis")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'dateInMillis' to null.");
                } else {
                    ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$dateInMillis((long) reader.nextLong());
                }
            } else if (name.equals("message")) {
                // skipValue consumes the null token before the setter runs, keeping the reader
                // aligned with the next name. The plain object accepts the null at this point, so
                // no rejection happens while the stream is read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$message(null);
                } else {
                    ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$message((java.lang.String) reader.nextString());
                }
            } else if (name.equals("isNew")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'isNew' to null.");
                } else {
                    ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$isNew((boolean) reader.nextBoolean());
                }
            } else if (name.equals("hasBeenProcessed")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'hasBeenProcessed' to null.");
                } else {
                    ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$hasBeenProcessed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("category")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'category' to null.");
                } else {
                    ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$category((int) reader.nextInt());
                }
            } else if (name.equals("smartNotificationCategory")) {
                // A nested link object is read in place by the linked class's
                // createUsingJsonStream, which consumes it from the same reader before the loop
                // moves on.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$smartNotificationCategory(null);
                } else {
                    com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory smartNotificationCategoryObj = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$smartNotificationCategory(smartNotificationCategoryObj);
                }
            } else if (name.equals("smartSuggestedNoGoZonesCategory")) {
                // Null skips the token and clears the link on the plain object; otherwise the
                // nested object is read from the stream and linked.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$smartSuggestedNoGoZonesCategory(null);
                } else {
                    com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory smartSuggestedNoGoZonesCategoryObj = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$smartSuggestedNoGoZonesCategory(smartSuggestedNoGoZonesCategoryObj);
                }
            } else if (name.equals("voiceAssistantsCategory")) {
                // Same nested reading for voiceAssistantsCategory; the reader comes back
                // positioned after that object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$voiceAssistantsCategory(null);
                } else {
                    com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory voiceAssistantsCategoryObj = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$voiceAssistantsCategory(voiceAssistantsCategoryObj);
                }
            } else if (name.equals("accessoryReplacementCategory")) {
                // Same nested reading for accessoryReplacementCategory, the last recognised key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$accessoryReplacementCategory(null);
                } else {
                    com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory accessoryReplacementCategoryObj = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) obj).realmSet$accessoryReplacementCategory(accessoryReplacementCategoryObj);
                }
            } else {
                // Any other key has its whole value skipped, nested or not, so extra properties in
                // the input are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the reader has already moved past this object when the
        // exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate matches on id, so re-reading the same input overwrites that row
        // instead of adding a second one.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Turns an object into a managed one in this Realm. An unfrozen object bound to a Realm on
     * another thread is refused. An unfrozen object bound to a Realm with the same path is
     * returned as is, and an object already handled in this pass comes from the cache. Otherwise,
     * with update true and an existing id, that row is wrapped and overwritten by update; if not,
     * copy creates a new row.
     */
    public static com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent copyOrUpdate(Realm realm, CacheNotificationEventColumnInfo columnInfo, com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip both this check and the next one, so a frozen object from this very
        // file is copied or updated rather than returned as is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so an instance reached twice, directly or
        // through links, maps to a single managed object and a single row.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent) cachedRealmObject;
        }

        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent realmObject = null;
        // canUpdate becomes false when no row has this id, so update true with a new id still
        // creates a row through copy. copy still receives the original update flag and passes it
        // on to the links.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent.class);
            long primaryKeyValue = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), columnInfo.idIndex, primaryKeyValue);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy();
                    // The found row is cached before update runs, so a link path that leads back
                    // to this source object resolves to this proxy instead of looking the row up
                    // again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update writes into the found row; copy builds a new one.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from a plain object. The scalars, including id, go into an OsObjectBuilder
     * and are written in one createNewObject call. The row is wrapped with newProxyInstance and
     * cached before any link is followed, so a cycle back to newObject finds the proxy. Each link
     * is then set through the proxy's setter: null clears it, a cached target is reused, any other
     * target goes through its class's copyOrUpdate with the same update flag.
     */
    public static com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent copy(Realm realm, CacheNotificationEventColumnInfo columnInfo, com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent.class);
        // The builder is bound to this table and the caller's import flags; it collects values by
        // column key until createNewObject writes them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.idIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) newObject).realmGet$id());
        builder.addInteger(columnInfo.dateInMillisIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) newObject).realmGet$dateInMillis());
        builder.addString(columnInfo.messageIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) newObject).realmGet$message());
        builder.addBoolean(columnInfo.isNewIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) newObject).realmGet$isNew());
        builder.addBoolean(columnInfo.hasBeenProcessedIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) newObject).realmGet$hasBeenProcessed());
        builder.addInteger(columnInfo.categoryIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) newObject).realmGet$category());

        // The row now exists with every scalar filled in, but with no links yet; these are set one
        // by one below, through the proxy.
        Row row = builder.createNewObject();
        RealmSchema schema = realm.getSchema();
        cachedRealmObject = newProxyInstance(realm, row);
        // Caching before the links are followed lets any link that leads back to newObject end at
        // this proxy, which keeps cycles from recursing.
        cache.put(newObject, cachedRealmObject);

        // A null link is written as null explicitly. A target already in the cache is reused, so
        // an object shared by two events is linked rather than copied twice.
        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory smartNotificationCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) newObject).realmGet$smartNotificationCategory();
        if (smartNotificationCategoryObj == null) {
            ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) cachedRealmObject).realmSet$smartNotificationCategory(null);
        } else {
            com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory cacheSmartNotificationCategory = (com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory) cache.get(smartNotificationCategoryObj);
            if (cacheSmartNotificationCategory != null) {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) cachedRealmObject).realmSet$smartNotificationCategory(cacheSmartNotificationCategory);
            } else {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) cachedRealmObject).realmSet$smartNotificationCategory(com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy.CacheSmartNotificationCategoryColumnInfo) schema.getColumnInfo(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory.class), smartNotificationCategoryObj, update, cache, flags));
            }
        }

        // Same three cases for smartSuggestedNoGoZonesCategory: null, an already cached managed
        // target, or a recursive copyOrUpdate with this class's column info for that type.
        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory smartSuggestedNoGoZonesCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) newObject).realmGet$smartSuggestedNoGoZonesCategory();
        if (smartSuggestedNoGoZonesCategoryObj == null) {
            ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) cachedRealmObject).realmSet$smartSuggestedNoGoZonesCategory(null);
        } else {
            com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory cacheSmartSuggestedNoGoZonesCategory = (com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory) cache.get(smartSuggestedNoGoZonesCategoryObj);
            if (cacheSmartSuggestedNoGoZonesCategory != null) {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) cachedRealmObject).realmSet$smartSuggestedNoGoZonesCategory(cacheSmartSuggestedNoGoZonesCategory);
            } else {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) cachedRealmObject).realmSet$smartSuggestedNoGoZonesCategory(com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy.CacheSmartSuggestedNoGoZonesCategoryColumnInfo) schema.getColumnInfo(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory.class), smartSuggestedNoGoZonesCategoryObj, update, cache, flags));
            }
        }

        // Same three cases for voiceAssistantsCategory. The recursive call receives the same cache
        // and flags, so objects shared between links resolve consistently.
        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory voiceAssistantsCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) newObject).realmGet$voiceAssistantsCategory();
        if (voiceAssistantsCategoryObj == null) {
            ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) cachedRealmObject).realmSet$voiceAssistantsCategory(null);
        } else {
            com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory cacheVoiceAssistantsNotificationCategory = (com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory) cache.get(voiceAssistantsCategoryObj);
            if (cacheVoiceAssistantsNotificationCategory != null) {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) cachedRealmObject).realmSet$voiceAssistantsCategory(cacheVoiceAssistantsNotificationCategory);
            } else {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) cachedRealmObject).realmSet$voiceAssistantsCategory(com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy.CacheVoiceAssistantsNotificationCategoryColumnInfo) schema.getColumnInfo(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory.class), voiceAssistantsCategoryObj, update, cache, flags));
            }
        }

        // Same three cases for accessoryReplacementCategory, the last link set before the proxy is
        // returned.
        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory accessoryReplacementCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) newObject).realmGet$accessoryReplacementCategory();
        if (accessoryReplacementCategoryObj == null) {
            ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) cachedRealmObject).realmSet$accessoryReplacementCategory(null);
        } else {
            com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory cacheAccessoryReplacementNotificationCategory = (com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory) cache.get(accessoryReplacementCategoryObj);
            if (cacheAccessoryReplacementNotificationCategory != null) {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) cachedRealmObject).realmSet$accessoryReplacementCategory(cacheAccessoryReplacementNotificationCategory);
            } else {
                ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) cachedRealmObject).realmSet$accessoryReplacementCategory(com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy.CacheAccessoryReplacementNotificationCategoryColumnInfo) schema.getColumnInfo(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory.class), accessoryReplacementCategoryObj, update, cache, flags));
            }
        }

        // Returns the proxy created above, now holding all scalars and links.
        return (com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent) cachedRealmObject;
    }

    /**
     * Writes one object straight into the table and returns its row key, without building a proxy.
     * An unfrozen object bound to a Realm with the same path just yields its existing key.
     * Otherwise a new row is created with the id, and an existing row with that id leads to
     * Table.throwDuplicatePrimaryKeyException. Scalars are written with nativeSet calls, a null
     * message is not written, and each non-null link is resolved from the cache or inserted
     * recursively.
     */
    public static long insert(Realm realm, com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent.class);
        long tableNativePtr = table.getNativePtr();
        com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy.CacheNotificationEventColumnInfo columnInfo = (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy.CacheNotificationEventColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent.class);
        long pkColumnIndex = columnInfo.idIndex;
        // The id is boxed here only to be passed to the duplicate-key call; the lookup and row
        // creation use the int getter directly.
        Integer primaryKeyValue = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$id();
        long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$id());
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recording the key before the links are written lets a link path that leads back to this
        // object reuse the key instead of inserting again.
        cache.put(object, Long.valueOf(objKey));
        long columnIndex = columnInfo.dateInMillisIndex;
        Table.nativeSetLong(tableNativePtr, columnIndex, objKey, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$dateInMillis(), false);
        java.lang.String realmGet$message = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$message();
        // A null message is skipped rather than written, so the new row keeps its default for that
        // column.
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, objKey, realmGet$message, false);
        }
        columnIndex = columnInfo.isNewIndex;
        Table.nativeSetBoolean(tableNativePtr, columnIndex, objKey, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$isNew(), false);
        columnIndex = columnInfo.hasBeenProcessedIndex;
        Table.nativeSetBoolean(tableNativePtr, columnIndex, objKey, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$hasBeenProcessed(), false);
        columnIndex = columnInfo.categoryIndex;
        Table.nativeSetLong(tableNativePtr, columnIndex, objKey, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$category(), false);

        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory smartNotificationCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$smartNotificationCategory();
        // A null link is left unset, which is enough for a row that has just been created. A
        // non-null target is looked up in the cache first, otherwise inserted through its class's
        // insert with the same cache, and then linked by key.
        if (smartNotificationCategoryObj != null) {
            Long cachesmartNotificationCategory = cache.get(smartNotificationCategoryObj);
            if (cachesmartNotificationCategory == null) {
                cachesmartNotificationCategory = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy.insert(realm, smartNotificationCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.smartNotificationCategoryIndex, objKey, cachesmartNotificationCategory, false);
        }

        // Same rule for smartSuggestedNoGoZonesCategory: reuse a cached key or insert the target,
        // then store the link.
        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory smartSuggestedNoGoZonesCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$smartSuggestedNoGoZonesCategory();
        if (smartSuggestedNoGoZonesCategoryObj != null) {
            Long cachesmartSuggestedNoGoZonesCategory = cache.get(smartSuggestedNoGoZonesCategoryObj);
            if (cachesmartSuggestedNoGoZonesCategory == null) {
                cachesmartSuggestedNoGoZonesCategory = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy.insert(realm, smartSuggestedNoGoZonesCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.smartSuggestedNoGoZonesCategoryIndex, objKey, cachesmartSuggestedNoGoZonesCategory, false);
        }

        // Same rule for voiceAssistantsCategory. The shared cache makes a target reachable from
        // several events get only one row.
        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory voiceAssistantsCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$voiceAssistantsCategory();
        if (voiceAssistantsCategoryObj != null) {
            Long cachevoiceAssistantsCategory = cache.get(voiceAssistantsCategoryObj);
            if (cachevoiceAssistantsCategory == null) {
                cachevoiceAssistantsCategory = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy.insert(realm, voiceAssistantsCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.voiceAssistantsCategoryIndex, objKey, cachevoiceAssistantsCategory, false);
        }

        // Same rule for accessoryReplacementCategory, after which the new row's key is returned.
        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory accessoryReplacementCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$accessoryReplacementCategory();
        if (accessoryReplacementCategoryObj != null) {
            Long cacheaccessoryReplacementCategory = cache.get(accessoryReplacementCategoryObj);
            if (cacheaccessoryReplacementCategory == null) {
                cacheaccessoryReplacementCategory = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy.insert(realm, accessoryReplacementCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.accessoryReplacementCategoryIndex, objKey, cacheaccessoryReplacementCategory, false);
        }
        return objKey;
    }

    /**
     * Batch version of insert. The table pointer, column info and key column are looked up once
     * for the whole iterator. Each element is cast to CacheNotificationEvent, so any other model
     * type in the iterator throws ClassCastException. Per object, the steps match the
     * single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent.class);
        long tableNativePtr = table.getNativePtr();
        com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy.CacheNotificationEventColumnInfo columnInfo = (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy.CacheNotificationEventColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent) objects.next();
            // Objects already in the cache, from earlier in this batch or from an earlier call
            // sharing the map, are skipped. An instance listed twice in the iterator is written
            // once.
            if(cache.containsKey(object)) {
                continue;
            }
            // An unfrozen object bound to a Realm with this path is not rewritten; its existing
            // key is recorded, so later links to it resolve.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            Integer primaryKeyValue = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$id();
            long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$id());
            // A missing id creates a new row. An existing id goes to
            // throwDuplicatePrimaryKeyException, as in the single-object insert.
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Recorded before links, for the same cycle reason as in the single-object insert.
            cache.put(object, Long.valueOf(objKey));
            long columnIndex = columnInfo.dateInMillisIndex;
            Table.nativeSetLong(tableNativePtr, columnIndex, objKey, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$dateInMillis(), false);
            java.lang.String realmGet$message = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$message();
            // A null message is not written, as in the single-object insert.
            if (realmGet$message != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, objKey, realmGet$message, false);
            }
            columnIndex = columnInfo.isNewIndex;
            Table.nativeSetBoolean(tableNativePtr, columnIndex, objKey, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$isNew(), false);
            columnIndex = columnInfo.hasBeenProcessedIndex;
            Table.nativeSetBoolean(tableNativePtr, columnIndex, objKey, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$hasBeenProcessed(), false);
            columnIndex = columnInfo.categoryIndex;
            Table.nativeSetLong(tableNativePtr, columnIndex, objKey, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$category(), false);

            com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory smartNotificationCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$smartNotificationCategory();
            // Null links are left unset on the new row. A non-null target reuses its cached key or
            // is inserted through its own class, then linked.
            if (smartNotificationCategoryObj != null) {
                Long cachesmartNotificationCategory = cache.get(smartNotificationCategoryObj);
                if (cachesmartNotificationCategory == null) {
                    cachesmartNotificationCategory = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy.insert(realm, smartNotificationCategoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.smartNotificationCategoryIndex, objKey, cachesmartNotificationCategory, false);
            }

            com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory smartSuggestedNoGoZonesCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$smartSuggestedNoGoZonesCategory();
            // Same link rule for smartSuggestedNoGoZonesCategory inside the batch loop.
            if (smartSuggestedNoGoZonesCategoryObj != null) {
                Long cachesmartSuggestedNoGoZonesCategory = cache.get(smartSuggestedNoGoZonesCategoryObj);
                if (cachesmartSuggestedNoGoZonesCategory == null) {
                    cachesmartSuggestedNoGoZonesCategory = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy.insert(realm, smartSuggestedNoGoZonesCategoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.smartSuggestedNoGoZonesCategoryIndex, objKey, cachesmartSuggestedNoGoZonesCategory, false);
            }

            com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory voiceAssistantsCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$voiceAssistantsCategory();
            // Same link rule for voiceAssistantsCategory inside the batch loop.
            if (voiceAssistantsCategoryObj != null) {
                Long cachevoiceAssistantsCategory = cache.get(voiceAssistantsCategoryObj);
                if (cachevoiceAssistantsCategory == null) {
                    cachevoiceAssistantsCategory = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy.insert(realm, voiceAssistantsCategoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.voiceAssistantsCategoryIndex, objKey, cachevoiceAssistantsCategory, false);
            }

            com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory accessoryReplacementCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$accessoryReplacementCategory();
            // Same link rule for accessoryReplacementCategory, closing this object's pass through
            // the loop.
            if (accessoryReplacementCategoryObj != null) {
                Long cacheaccessoryReplacementCategory = cache.get(accessoryReplacementCategoryObj);
                if (cacheaccessoryReplacementCategory == null) {
                    cacheaccessoryReplacementCategory = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy.insert(realm, accessoryReplacementCategoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.accessoryReplacementCategoryIndex, objKey, cacheaccessoryReplacementCategory, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused and overwritten instead of raising a
     * duplicate-key error. Links are recursed through the linked classes' insertOrUpdate. A null
     * link clears the stored link, so the row ends up mirroring the object rather than keeping an
     * old target. Returns the key of the row written.
     */
    public static long insertOrUpdate(Realm realm, com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent object, Map<RealmModel, Long> cache) {
        // An unfrozen object bound to a Realm with this path is left untouched, and its current
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent.class);
        long tableNativePtr = table.getNativePtr();
        com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy.CacheNotificationEventColumnInfo columnInfo = (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy.CacheNotificationEventColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent.class);
        long pkColumnIndex = columnInfo.idIndex;
        // Finds the row by id or creates one. Both outcomes fall through to the same column
        // writes, so an existing row has every listed column overwritten.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$id());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$id());
        }
        // Cached before links so that cycles end at this key.
        cache.put(object, Long.valueOf(rowIndex));
        long columnIndex = columnInfo.dateInMillisIndex;
        Table.nativeSetLong(tableNativePtr, columnIndex, rowIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$dateInMillis(), false);
        java.lang.String realmGet$message = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageIndex, rowIndex, false);
        }
        columnIndex = columnInfo.isNewIndex;
        Table.nativeSetBoolean(tableNativePtr, columnIndex, rowIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$isNew(), false);
        columnIndex = columnInfo.hasBeenProcessedIndex;
        Table.nativeSetBoolean(tableNativePtr, columnIndex, rowIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$hasBeenProcessed(), false);
        columnIndex = columnInfo.categoryIndex;
        Table.nativeSetLong(tableNativePtr, columnIndex, rowIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$category(), false);

        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory smartNotificationCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$smartNotificationCategory();
        // A non-null target reuses its cached key or goes through its class's insertOrUpdate. A
        // null target clears the link with nativeNullifyLink; for example, a row that pointed at a
        // category and is written from an object whose link is null ends up with no link.
        if (smartNotificationCategoryObj != null) {
            Long cachesmartNotificationCategory = cache.get(smartNotificationCategoryObj);
            if (cachesmartNotificationCategory == null) {
                cachesmartNotificationCategory = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy.insertOrUpdate(realm, smartNotificationCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.smartNotificationCategoryIndex, rowIndex, cachesmartNotificationCategory, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.smartNotificationCategoryIndex, rowIndex);
        }

        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory smartSuggestedNoGoZonesCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$smartSuggestedNoGoZonesCategory();
        // Same set-or-clear rule for smartSuggestedNoGoZonesCategory.
        if (smartSuggestedNoGoZonesCategoryObj != null) {
            Long cachesmartSuggestedNoGoZonesCategory = cache.get(smartSuggestedNoGoZonesCategoryObj);
            if (cachesmartSuggestedNoGoZonesCategory == null) {
                cachesmartSuggestedNoGoZonesCategory = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy.insertOrUpdate(realm, smartSuggestedNoGoZonesCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.smartSuggestedNoGoZonesCategoryIndex, rowIndex, cachesmartSuggestedNoGoZonesCategory, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.smartSuggestedNoGoZonesCategoryIndex, rowIndex);
        }

        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory voiceAssistantsCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$voiceAssistantsCategory();
        // Same set-or-clear rule for voiceAssistantsCategory.
        if (voiceAssistantsCategoryObj != null) {
            Long cachevoiceAssistantsCategory = cache.get(voiceAssistantsCategoryObj);
            if (cachevoiceAssistantsCategory == null) {
                cachevoiceAssistantsCategory = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy.insertOrUpdate(realm, voiceAssistantsCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.voiceAssistantsCategoryIndex, rowIndex, cachevoiceAssistantsCategory, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.voiceAssistantsCategoryIndex, rowIndex);
        }

        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory accessoryReplacementCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$accessoryReplacementCategory();
        // Same set-or-clear rule for accessoryReplacementCategory, the last column written before
        // the key is returned.
        if (accessoryReplacementCategoryObj != null) {
            Long cacheaccessoryReplacementCategory = cache.get(accessoryReplacementCategoryObj);
            if (cacheaccessoryReplacementCategory == null) {
                cacheaccessoryReplacementCategory = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy.insertOrUpdate(realm, accessoryReplacementCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.accessoryReplacementCategoryIndex, rowIndex, cacheaccessoryReplacementCategory, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.accessoryReplacementCategoryIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch version of insertOrUpdate, sharing one table pointer and column info lookup across the
     * iterator. It skips objects already in the cache and records the existing keys of objects
     * bound to a Realm with this path. Every other object is found or created by id and
     * overwritten, with links set or cleared.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent.class);
        long tableNativePtr = table.getNativePtr();
        com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy.CacheNotificationEventColumnInfo columnInfo = (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy.CacheNotificationEventColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent) objects.next();
            // A repeated instance, or one already handled by an earlier call with the same map, is
            // written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Find-or-create by id, as in the single-object insertOrUpdate; an existing row is
            // overwritten, not rejected.
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$id());
            }
            // The key is stored before the links are followed, so a path that returns to this
            // object stops here.
            cache.put(object, Long.valueOf(rowIndex));
            long columnIndex = columnInfo.dateInMillisIndex;
            Table.nativeSetLong(tableNativePtr, columnIndex, rowIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$dateInMillis(), false);
            java.lang.String realmGet$message = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$message();
            if (realmGet$message != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.messageIndex, rowIndex, false);
            }
            columnIndex = columnInfo.isNewIndex;
            Table.nativeSetBoolean(tableNativePtr, columnIndex, rowIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$isNew(), false);
            columnIndex = columnInfo.hasBeenProcessedIndex;
            Table.nativeSetBoolean(tableNativePtr, columnIndex, rowIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$hasBeenProcessed(), false);
            columnIndex = columnInfo.categoryIndex;
            Table.nativeSetLong(tableNativePtr, columnIndex, rowIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$category(), false);

            com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory smartNotificationCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$smartNotificationCategory();
            // Link handling matches the single-object insertOrUpdate: a cached key, recursive
            // insertOrUpdate, or nativeNullifyLink when the link is null.
            if (smartNotificationCategoryObj != null) {
                Long cachesmartNotificationCategory = cache.get(smartNotificationCategoryObj);
                if (cachesmartNotificationCategory == null) {
                    cachesmartNotificationCategory = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy.insertOrUpdate(realm, smartNotificationCategoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.smartNotificationCategoryIndex, rowIndex, cachesmartNotificationCategory, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.smartNotificationCategoryIndex, rowIndex);
            }

            com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory smartSuggestedNoGoZonesCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$smartSuggestedNoGoZonesCategory();
            // Set-or-clear for smartSuggestedNoGoZonesCategory within the batch.
            if (smartSuggestedNoGoZonesCategoryObj != null) {
                Long cachesmartSuggestedNoGoZonesCategory = cache.get(smartSuggestedNoGoZonesCategoryObj);
                if (cachesmartSuggestedNoGoZonesCategory == null) {
                    cachesmartSuggestedNoGoZonesCategory = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy.insertOrUpdate(realm, smartSuggestedNoGoZonesCategoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.smartSuggestedNoGoZonesCategoryIndex, rowIndex, cachesmartSuggestedNoGoZonesCategory, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.smartSuggestedNoGoZonesCategoryIndex, rowIndex);
            }

            com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory voiceAssistantsCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$voiceAssistantsCategory();
            // Set-or-clear for voiceAssistantsCategory within the batch.
            if (voiceAssistantsCategoryObj != null) {
                Long cachevoiceAssistantsCategory = cache.get(voiceAssistantsCategoryObj);
                if (cachevoiceAssistantsCategory == null) {
                    cachevoiceAssistantsCategory = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy.insertOrUpdate(realm, voiceAssistantsCategoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.voiceAssistantsCategoryIndex, rowIndex, cachevoiceAssistantsCategory, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.voiceAssistantsCategoryIndex, rowIndex);
            }

            com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory accessoryReplacementCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) object).realmGet$accessoryReplacementCategory();
            // Set-or-clear for accessoryReplacementCategory within the batch, ending this object's
            // pass.
            if (accessoryReplacementCategoryObj != null) {
                Long cacheaccessoryReplacementCategory = cache.get(accessoryReplacementCategoryObj);
                if (cacheaccessoryReplacementCategory == null) {
                    cacheaccessoryReplacementCategory = com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy.insertOrUpdate(realm, accessoryReplacementCategoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.accessoryReplacementCategoryIndex, rowIndex, cacheaccessoryReplacementCategory, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.accessoryReplacementCategoryIndex, rowIndex);
            }
        }
    }

    /**
     * Copies a managed object into a plain CacheNotificationEvent, following links down to
     * maxDepth. The cache maps each source object to its plain copy and the shallowest depth at
     * which it was filled, so shared targets and cycles give one plain object. Example with
     * maxDepth 0: the top object at depth 0 gets all six scalars, each link is requested at depth
     * 1 and returns null, so the copy has four null links.
     */
    public static com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent createDetachedCopy(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null; the caller stores that
        // null as the link value.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy filled at the same or a shallower depth is returned as is. If this
            // visit is shallower, the same plain object is refilled and its depth lowered. Example
            // with maxDepth 2: first reached at depth 2, its links are cut at depth 3; reached
            // again at depth 1, it is refilled, so its links are now copied at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent) cachedObject.object;
            } else {
            	unmanagedObject = (com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent) cachedObject.object;
            	cachedObject.minDepth = currentDepth;
            }
        }
        // The six scalar values are copied first. Each link is then detached one level deeper with
        // the same maxDepth and cache, so a target shared by several links becomes one shared
        // plain object.
        Realm proxyContext = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) unmanagedObject).realmSet$id(((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) realmObject).realmGet$id());
        ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) unmanagedObject).realmSet$dateInMillis(((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) realmObject).realmGet$dateInMillis());
        ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) unmanagedObject).realmSet$message(((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) realmObject).realmGet$message());
        ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) unmanagedObject).realmSet$isNew(((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) realmObject).realmGet$isNew());
        ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) unmanagedObject).realmSet$hasBeenProcessed(((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) realmObject).realmGet$hasBeenProcessed());
        ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) unmanagedObject).realmSet$category(((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) realmObject).realmGet$category());

        ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) unmanagedObject).realmSet$smartNotificationCategory(com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy.createDetachedCopy(((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) realmObject).realmGet$smartNotificationCategory(), currentDepth + 1, maxDepth, cache));
        ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) unmanagedObject).realmSet$smartSuggestedNoGoZonesCategory(com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy.createDetachedCopy(((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) realmObject).realmGet$smartSuggestedNoGoZonesCategory(), currentDepth + 1, maxDepth, cache));
        ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) unmanagedObject).realmSet$voiceAssistantsCategory(com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy.createDetachedCopy(((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) realmObject).realmGet$voiceAssistantsCategory(), currentDepth + 1, maxDepth, cache));
        ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) unmanagedObject).realmSet$accessoryReplacementCategory(com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy.createDetachedCopy(((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) realmObject).realmGet$accessoryReplacementCategory(), currentDepth + 1, maxDepth, cache));

        // Returns the plain object registered in the cache, which the caller may receive again
        // through later cache hits.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value of newObject in one builder
     * pass. id is included and equals the key the row was found by. Links: null writes null, a
     * cached target is reused, and any other target goes through its class's copyOrUpdate with
     * update forced to true, so nested objects with matching keys are updated too. The same
     * realmObject is returned, not a new proxy.
     */
    public static com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent update(Realm realm, CacheNotificationEventColumnInfo columnInfo, com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent realmObject, com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getSchema().getTable(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent.class);
        // Values are gathered by column key and applied together by updateExistingTopLevelObject
        // at the end, not written one at a time.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) newObject).realmGet$id());
        builder.addInteger(columnInfo.dateInMillisIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) newObject).realmGet$dateInMillis());
        builder.addString(columnInfo.messageIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) newObject).realmGet$message());
        builder.addBoolean(columnInfo.isNewIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) newObject).realmGet$isNew());
        builder.addBoolean(columnInfo.hasBeenProcessedIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) newObject).realmGet$hasBeenProcessed());
        builder.addInteger(columnInfo.categoryIndex, ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) newObject).realmGet$category());

        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory smartNotificationCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) newObject).realmGet$smartNotificationCategory();
        // The schema is read once and reused for the column info of all four linked classes.
        RealmSchema schema = realm.getSchema();
        // Unlike copy, a null link is recorded in the builder with addNull, so a link stored in
        // the row is cleared when newObject has none.
        if (smartNotificationCategoryObj == null) {
            builder.addNull(columnInfo.smartNotificationCategoryIndex);
        } else {
            com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory cachesmartNotificationCategory = (com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory) cache.get(smartNotificationCategoryObj);
            if (cachesmartNotificationCategory != null) {
                builder.addObject(columnInfo.smartNotificationCategoryIndex, cachesmartNotificationCategory);
            } else {
                // update is passed as true instead of the caller's flag. Nested objects whose key
                // already exists are updated rather than copied as new rows.
                builder.addObject(columnInfo.smartNotificationCategoryIndex, com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy.CacheSmartNotificationCategoryColumnInfo) schema.getColumnInfo(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory.class), smartNotificationCategoryObj, true, cache, flags));
            }
        }

        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory smartSuggestedNoGoZonesCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) newObject).realmGet$smartSuggestedNoGoZonesCategory();
        // Same null, cached or recursive handling for smartSuggestedNoGoZonesCategory, written
        // into the builder.
        if (smartSuggestedNoGoZonesCategoryObj == null) {
            builder.addNull(columnInfo.smartSuggestedNoGoZonesCategoryIndex);
        } else {
            com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory cachesmartSuggestedNoGoZonesCategory = (com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory) cache.get(smartSuggestedNoGoZonesCategoryObj);
            if (cachesmartSuggestedNoGoZonesCategory != null) {
                builder.addObject(columnInfo.smartSuggestedNoGoZonesCategoryIndex, cachesmartSuggestedNoGoZonesCategory);
            } else {
                builder.addObject(columnInfo.smartSuggestedNoGoZonesCategoryIndex, com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy.CacheSmartSuggestedNoGoZonesCategoryColumnInfo) schema.getColumnInfo(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory.class), smartSuggestedNoGoZonesCategoryObj, true, cache, flags));
            }
        }

        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory voiceAssistantsCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) newObject).realmGet$voiceAssistantsCategory();
        // Same handling for voiceAssistantsCategory, with update forced to true in the recursive
        // call.
        if (voiceAssistantsCategoryObj == null) {
            builder.addNull(columnInfo.voiceAssistantsCategoryIndex);
        } else {
            com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory cachevoiceAssistantsCategory = (com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory) cache.get(voiceAssistantsCategoryObj);
            if (cachevoiceAssistantsCategory != null) {
                builder.addObject(columnInfo.voiceAssistantsCategoryIndex, cachevoiceAssistantsCategory);
            } else {
                builder.addObject(columnInfo.voiceAssistantsCategoryIndex, com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy.CacheVoiceAssistantsNotificationCategoryColumnInfo) schema.getColumnInfo(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory.class), voiceAssistantsCategoryObj, true, cache, flags));
            }
        }

        com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory accessoryReplacementCategoryObj = ((com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxyInterface) newObject).realmGet$accessoryReplacementCategory();
        // Same handling for accessoryReplacementCategory, the last value added before the builder
        // is applied.
        if (accessoryReplacementCategoryObj == null) {
            builder.addNull(columnInfo.accessoryReplacementCategoryIndex);
        } else {
            com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory cacheaccessoryReplacementCategory = (com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory) cache.get(accessoryReplacementCategoryObj);
            if (cacheaccessoryReplacementCategory != null) {
                builder.addObject(columnInfo.accessoryReplacementCategoryIndex, cacheaccessoryReplacementCategory);
            } else {
                builder.addObject(columnInfo.accessoryReplacementCategoryIndex, com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy.CacheAccessoryReplacementNotificationCategoryColumnInfo) schema.getColumnInfo(com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory.class), accessoryReplacementCategoryObj, true, cache, flags));
            }
        }

        // Applies every value collected above to the existing row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Reads every column, so it needs a valid object; an invalid one yields the fixed text
     * instead. Links print only the target class name or null, never the target's contents, so a
     * cycle cannot recurse. Example with id 3, dateInMillis 1000, message hi, isNew true,
     * hasBeenProcessed false, category 2 and no links: CacheNotificationEvent =
     * proxy[{id:3},{dateInMillis:1000},{message:hi},{isNew:true},{hasBeenProcessed:false},{category:2},{smartNotificationCategory:null},{smartSuggestedNoGoZonesCategory:null},{voiceAssistantsCategory:null},{accessoryReplacementCategory:null}].
     */
    @Override
    public String toString() {
        // RealmObject.isValid is checked first, so a deleted row or closed Realm gives text rather
        // than an exception from the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CacheNotificationEvent = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateInMillis:");
        stringBuilder.append(realmGet$dateInMillis());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(realmGet$message());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNew:");
        stringBuilder.append(realmGet$isNew());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasBeenProcessed:");
        stringBuilder.append(realmGet$hasBeenProcessed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category:");
        stringBuilder.append(realmGet$category());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{smartNotificationCategory:");
        // The getter fetches the linked object just to test for null; only a fixed class name is
        // appended, so the output does not depend on the target's fields.
        stringBuilder.append(realmGet$smartNotificationCategory() != null ? "CacheSmartNotificationCategory" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{smartSuggestedNoGoZonesCategory:");
        stringBuilder.append(realmGet$smartSuggestedNoGoZonesCategory() != null ? "CacheSmartSuggestedNoGoZonesCategory" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voiceAssistantsCategory:");
        stringBuilder.append(realmGet$voiceAssistantsCategory() != null ? "CacheVoiceAssistantsNotificationCategory" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accessoryReplacementCategory:");
        stringBuilder.append(realmGet$accessoryReplacementCategory() != null ? "CacheAccessoryReplacementNotificationCategory" : "null");
        stringBuilder.append("}");
        // The closing bracket pairs with the opening proxy[ in the builder's initial text; each
        // field sits in its own braces, separated by commas.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
