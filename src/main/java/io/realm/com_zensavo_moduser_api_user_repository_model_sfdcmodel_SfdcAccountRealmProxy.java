/*
 * Binds the SfdcAccount model to a Realm table named sfdc_account with eleven columns, and moves
 * its data between plain Java objects, JSON and the database. A SfdcAccountColumnInfo holds the
 * column keys read from the live schema. Each managed proxy takes those keys, its Realm and its
 * Row from a thread-local object context that newProxyInstance fills before construction and
 * clears afterwards. Field accessors then read and write that Row directly. Static helpers create
 * rows from JSON objects or streams, bulk-insert plain objects by writing native table cells, copy
 * plain objects in through an OsObjectBuilder, and detach managed objects back into plain ones.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcAccount;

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
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of SfdcAccount whose accessors send every field to a database row instead of Java
 * fields, so all of its state lives behind proxyState and columnInfo.
 */
@SuppressWarnings("all")
public class com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxy extends SfdcAccount
    implements RealmObjectProxy, com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface {

    /**
     * Caches the column key of each of the eleven persisted fields, filled once by
     * createColumnInfo from the live schema so that accessors never look a column up by name.
     */
    public static final class SfdcAccountColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property; this list must stay in step with createColumnInfo, copy
         * and the schema description, or an accessor would address the wrong column.
         */
        public long idColumn;
        public long emailColumn;
        public long lastNameColumn;
        public long firstNameColumn;
        public long nicknameColumn;
        public long genderColumn;
        /**
         * The only date-typed column; every other nullable field is a string.
         */
        public long birthDateColumn;
        /**
         * The only required column in the schema, matching the primitive int field, so it never
         * holds null.
         */
        public long householdMembersColumn;
        public long rcuUserIdColumn;
        public long createdDateColumn;
        public long personContactIdColumn;

        /**
         * createColumnInfo passes 11, one slot per persisted field, and true for mutable.
         */
        public SfdcAccountColumnInfo(int maxColumnCount, boolean mutable) {
            super(maxColumnCount, mutable);
        }

        /**
         * Copies every column key from src into dst; both must be SfdcAccountColumnInfo or the
         * casts throw ClassCastException. Adding a persisted field means adding a line here as
         * well, or dst keeps a stale key for that field.
         */
        @Override
        public final void copy(final ColumnInfo src, final ColumnInfo dst) {
            final SfdcAccountColumnInfo srcInfo = (SfdcAccountColumnInfo) src;
            final SfdcAccountColumnInfo dstInfo = (SfdcAccountColumnInfo) dst;
            dstInfo.idColumn = srcInfo.idColumn;
            dstInfo.emailColumn = srcInfo.emailColumn;
            dstInfo.lastNameColumn = srcInfo.lastNameColumn;
            dstInfo.firstNameColumn = srcInfo.firstNameColumn;
            dstInfo.nicknameColumn = srcInfo.nicknameColumn;
            dstInfo.genderColumn = srcInfo.genderColumn;
            dstInfo.birthDateColumn = srcInfo.birthDateColumn;
            dstInfo.householdMembersColumn = srcInfo.householdMembersColumn;
            dstInfo.rcuUserIdColumn = srcInfo.rcuUserIdColumn;
            dstInfo.createdDateColumn = srcInfo.createdDateColumn;
            dstInfo.personContactIdColumn = srcInfo.personContactIdColumn;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, so every call to getExpectedObjectSchemaInfo returns the
     * same eleven-property description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for this proxy's table; null until realm$injectObjectContext runs, and every
     * accessor dereferences it.
     */
    private SfdcAccountColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm, its Row and its construction flags; a non-null value also
     * marks injection as done.
     */
    private ProxyState<SfdcAccount> proxyState;

    /**
     * Marks construction as finished, so later realmSet$ calls take the managed path instead of
     * the under-construction path. proxyState must already have been set up from the object
     * context by this point, since it is dereferenced here.
     */
    public com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds a newly constructed proxy to the Realm, Row, column info and default-value settings
     * held in the thread's object context.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A second call keeps the existing state instead of rebinding to whatever the thread's
        // context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance fills just before constructing this
        // object; the context is cleared once construction ends, so it describes this row only
        // inside that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context carries the generic ColumnInfo for the class; the cast gives typed access to
        // the eleven keys.
        this.columnInfo = (SfdcAccountColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SfdcAccount>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Records whether writes made during construction should reach the row. newProxyInstance
        // passes false, so assignments made during construction are dropped and the stored values
        // survive.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // newProxyInstance passes an empty list here, so no field is excluded.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads id from the row. The validity check comes before the read, so a Realm instance that
     * can no longer be used fails at once instead of reading a stale row.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColumn);
    }

    /**
     * Two write paths. While the object is still under construction, it writes through the Table,
     * addressed by object key, and skips the validity check. Afterwards it checks validity and
     * writes through the Row. A null value clears the cell instead of storing a string.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // Drops the write entirely when default values are not accepted, so a value assigned
            // during construction cannot overwrite data already in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Table-level write addressed by object key, used because construction has not
                // finished yet.
                row.getTable().setNull(columnInfo.idColumn, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.idColumn, row.getObjectKey(), value);
            return;
        }
        // The proxy is fully constructed from here on, so the Realm must still be valid before the
        // row changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null is written as an empty cell through setNull; setString is used only for
            // non-null values.
            proxyState.getRow$realm().setNull(columnInfo.idColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idColumn, value);
    }

    /**
     * Same validity-then-read pattern as realmGet$id, reading emailColumn.
     */
    @Override
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.emailColumn);
    }

    /**
     * Same two-path write as realmSet$id; only the target column, emailColumn, differs.
     */
    @Override
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailColumn, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.emailColumn, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.emailColumn, value);
    }

    /**
     * Reads the lastName column, whose schema name is last_name.
     */
    @Override
    public String realmGet$lastName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lastNameColumn);
    }

    /**
     * Same two-path write as realmSet$id, targeting lastNameColumn; null clears the cell on both
     * paths.
     */
    @Override
    public void realmSet$lastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastNameColumn, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.lastNameColumn, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastNameColumn, value);
    }

    /**
     * Reads the first_name column through its cached key.
     */
    @Override
    public String realmGet$firstName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.firstNameColumn);
    }

    /**
     * Same two-path write as realmSet$id, targeting firstNameColumn.
     */
    @Override
    public void realmSet$firstName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstNameColumn, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.firstNameColumn, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firstNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.firstNameColumn, value);
    }

    /**
     * Reads nickname; the column is nullable, so this may return null.
     */
    @Override
    public String realmGet$nickname() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nicknameColumn);
    }

    /**
     * Same two-path write as realmSet$id, targeting nicknameColumn.
     */
    @Override
    public void realmSet$nickname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nicknameColumn, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.nicknameColumn, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nicknameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nicknameColumn, value);
    }

    /**
     * Reads gender as free text; no set of allowed values is enforced here.
     */
    @Override
    public String realmGet$gender() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.genderColumn);
    }

    /**
     * Same two-path write as realmSet$id, targeting genderColumn; any string is stored as given.
     */
    @Override
    public void realmSet$gender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.genderColumn, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.genderColumn, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.genderColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.genderColumn, value);
    }

    @Override
    public Date realmGet$birthDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.birthDateColumn)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.birthDateColumn);
    }

    /**
     * Same two-path scheme as the string setters, but writes through setDate; null still clears
     * the cell.
     */
    @Override
    public void realmSet$birthDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.birthDateColumn, row.getObjectKey());
                return;
            }
            row.getTable().setDate(columnInfo.birthDateColumn, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.birthDateColumn);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.birthDateColumn, value);
    }

    @Override
    public int realmGet$householdMembers() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.householdMembersColumn);
    }

    /**
     * No null branch: the field is a primitive int and the schema marks the column required, so
     * every write stores a number, and zero is an ordinary value.
     */
    @Override
    public void realmSet$householdMembers(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Even during construction the value is written as a long, widened from the int with
            // no loss.
            row.getTable().setLong(columnInfo.householdMembersColumn, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.householdMembersColumn, value);
    }

    /**
     * Reads the rcu_user_id column; it is nullable and not indexed.
     */
    @Override
    public String realmGet$rcuUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rcuUserIdColumn);
    }

    /**
     * Same two-path write as realmSet$id, targeting rcuUserIdColumn.
     */
    @Override
    public void realmSet$rcuUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rcuUserIdColumn, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.rcuUserIdColumn, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rcuUserIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rcuUserIdColumn, value);
    }

    /**
     * createdDate is a string column, not a date, so it is read back exactly as stored, with no
     * parsing.
     */
    @Override
    public String realmGet$createdDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.createdDateColumn);
    }

    /**
     * Same two-path write as realmSet$id; the value is stored as given, with no date conversion.
     */
    @Override
    public void realmSet$createdDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdDateColumn, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.createdDateColumn, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdDateColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.createdDateColumn, value);
    }

    /**
     * Reads the person_contact_id column through its cached key.
     */
    @Override
    public String realmGet$personContactId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.personContactIdColumn);
    }

    /**
     * Same two-path write as realmSet$id, targeting personContactIdColumn.
     */
    @Override
    public void realmSet$personContactId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.personContactIdColumn, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.personContactIdColumn, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.personContactIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.personContactIdColumn, value);
    }

    /**
     * Exposes proxyState so that static helpers can reach this object's Realm and Row through the
     * RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Describes the expected table: class SfdcAccount, stored as sfdc_account. Each property gives
     * the field name, its column name where they differ (such as lastName and last_name), the
     * type, and three flags: primary key, indexed, required. No property is a primary key or
     * indexed, and only householdMembers is required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 11 matches the eleven properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SfdcAccount", "sfdc_account", 11);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastName", "last_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("firstName", "first_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "nickname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "gender", RealmFieldType.STRING, false, false, false);
        // birth_date is the only DATE property; createdDate further down is declared as STRING.
        builder.addPersistedProperty("birthDate", "birth_date", RealmFieldType.DATE, false, false, false);
        // The final true makes this column required, so it can never hold null; both JSON readers
        // throw on a null householdMembers for this reason.
        builder.addPersistedProperty("householdMembers", "household_members", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("rcuUserId", "rcu_user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdDate", "created_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("personContactId", "person_contact_id", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up the live sfdc_account schema and records the key of each field's column, pairing
     * the Java field name with the column name, for example lastName with last_name. The result is
     * what accessors later read through columnInfo.
     */
    public static SfdcAccountColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // 11 slots, one per persisted field; true marks the info as mutable.
        SfdcAccountColumnInfo columnInfo = new SfdcAccountColumnInfo(11, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("sfdc_account");
        columnInfo.idColumn = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.emailColumn = columnInfo.addColumnDetails("email", "email", objectSchemaInfo);
        columnInfo.lastNameColumn = columnInfo.addColumnDetails("lastName", "last_name", objectSchemaInfo);
        columnInfo.firstNameColumn = columnInfo.addColumnDetails("firstName", "first_name", objectSchemaInfo);
        columnInfo.nicknameColumn = columnInfo.addColumnDetails("nickname", "nickname", objectSchemaInfo);
        columnInfo.genderColumn = columnInfo.addColumnDetails("gender", "gender", objectSchemaInfo);
        columnInfo.birthDateColumn = columnInfo.addColumnDetails("birthDate", "birth_date", objectSchemaInfo);
        columnInfo.householdMembersColumn = columnInfo.addColumnDetails("householdMembers", "household_members", objectSchemaInfo);
        columnInfo.rcuUserIdColumn = columnInfo.addColumnDetails("rcuUserId", "rcu_user_id", objectSchemaInfo);
        columnInfo.createdDateColumn = columnInfo.addColumnDetails("createdDate", "created_date", objectSchemaInfo);
        columnInfo.personContactIdColumn = columnInfo.addColumnDetails("personContactId", "person_contact_id", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the table name sfdc_account, not the Java class name.
     */
    public static String getSimpleClassName() {
        return "sfdc_account";
    }

    /**
     * Creates the managed object first, then copies across only the keys present in json, so
     * absent keys keep the new row's initial values. Keys are matched by Java field name, such as
     * lastName, not by column name such as last_name.
     */
    @SuppressWarnings("cast")
    public static SfdcAccount createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // An empty list means no field is excluded when the object is created.
        final List<String> excludeFields = Collections.emptyList();
        // Creating the object through the Realm gives a live proxy, so every setter below writes
        // straight to the row rather than to a plain object.
        SfdcAccount obj = (SfdcAccount) realm.createObjectInternal(SfdcAccount.class, excludeFields);
        if (json.has("id")) {
            // An explicit JSON null clears the field, while a missing key leaves it untouched; the
            // same rule applies to every nullable field below.
            if (json.isNull("id")) {
                ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$email(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("lastName")) {
            if (json.isNull("lastName")) {
                ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$lastName(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$lastName((String) json.getString("lastName"));
            }
        }
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$firstName(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$firstName((String) json.getString("firstName"));
            }
        }
        if (json.has("nickname")) {
            if (json.isNull("nickname")) {
                ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$nickname(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$nickname((String) json.getString("nickname"));
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$gender(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$gender((String) json.getString("gender"));
            }
        }
        if (json.has("birthDate")) {
            if (json.isNull("birthDate")) {
                ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$birthDate(null);
            } else {
                // birthDate accepts two encodings: a string goes through JsonUtils.stringToDate,
                // and anything else is read with getLong as milliseconds since the epoch, so 1000
                // becomes one second after the epoch.
                Object timestamp = json.get("birthDate");
                if (timestamp instanceof String) {
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$birthDate(io.realm.internal.android.JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$birthDate(new Date(json.getLong("birthDate")));
                }
            }
        }
        if (json.has("householdMembers")) {
            // householdMembers cannot be null, so a JSON null raises IllegalArgumentException; the
            // row has already been created by then and the fields before it set.
            if (json.isNull("householdMembers")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'householdMembers' to null.");
            } else {
                ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$householdMembers((int) json.getInt("householdMembers"));
            }
        }
        if (json.has("rcuUserId")) {
            if (json.isNull("rcuUserId")) {
                ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$rcuUserId(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$rcuUserId((String) json.getString("rcuUserId"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$createdDate(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$createdDate((String) json.getString("createdDate"));
            }
        }
        if (json.has("personContactId")) {
            if (json.isNull("personContactId")) {
                ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$personContactId(null);
            } else {
                ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$personContactId((String) json.getString("personContactId"));
            }
        }
        // The returned object is the live proxy created at the start, not a plain copy.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain SfdcAccount and only then copies it into
     * the Realm, so nothing is written to the Realm if parsing fails part way.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static SfdcAccount createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SfdcAccount obj = new SfdcAccount();
        // Consumes the opening brace; the loop then handles one name-value pair per pass until
        // hasNext reports the end of the object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek tells a null from a value; the null token must still be consumed with
                // skipValue, or the next nextName call would find the value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }

            } else if (name.equals("email")) {
                // Same null-or-string handling as id, for the email key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$email(null);
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$email((String) reader.nextString());
                }

            } else if (name.equals("lastName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$lastName(null);
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$lastName((String) reader.nextString());
                }

            } else if (name.equals("firstName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$firstName(null);
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$firstName((String) reader.nextString());
                }

            } else if (name.equals("nickname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$nickname(null);
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$nickname((String) reader.nextString());
                }

            } else if (name.equals("gender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$gender(null);
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$gender((String) reader.nextString());
                }

            } else if (name.equals("birthDate")) {
                // Three cases for birthDate: null, a number of milliseconds, or a string parsed by
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$birthDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Only values above -1 are applied, so 0 sets the epoch itself, while -5 is
                    // read and discarded and leaves birthDate as it was.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$birthDate(new Date(timestamp));
                    }
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$birthDate(io.realm.internal.android.JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("householdMembers")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null householdMembers ends the whole read by throwing the error returned
                    // by GeneralUtils.skipAndCreateError; nothing has been copied to the Realm yet
                    // at that point.
                    throw GeneralUtils.skipAndCreateError(reader, "Trying to set non-nullable field 'householdMembers' to null.");
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$householdMembers((int) reader.nextInt());
                }
            } else if (name.equals("rcuUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$rcuUserId(null);
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$rcuUserId((String) reader.nextString());
                }

            } else if (name.equals("createdDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$createdDate(null);
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$createdDate((String) reader.nextString());
                }

            } else if (name.equals("personContactId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$personContactId(null);
                } else {
                    ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) obj).realmSet$personContactId((String) reader.nextString());
                }

            } else {
                // Unknown names are skipped together with their values, so extra JSON keys are
                // tolerated rather than rejected.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader positioned just after this object.
        reader.endObject();
        // copyToRealm turns the plain object into a managed one; the returned object, not obj, is
        // the live one.
        return (SfdcAccount) realm.copyToRealm(obj);
    }

    /**
     * Writes one object as a new row and returns its object key. An unfrozen proxy already
     * attached to a Realm at the same file path is not copied; its existing key is returned
     * instead.
     */
    public static long insert(Realm realm, SfdcAccount object,
            Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
            // The match is by file path, so a proxy from a Realm at a different path gets a new
            // row here.
            if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // Resolves the table, its native pointer and the column keys once; each native setter
        // below addresses a cell by pointer, column key and objKey.
        Table table = realm.getSchema().getTable(SfdcAccount.class);
        long tableNativePtr = table.getNativePtr();
        SfdcAccountColumnInfo columnInfo = (SfdcAccountColumnInfo) realm.getSchema().getColumnInfo(SfdcAccount.class);
        long objKey = OsObject.createRow(table);
        // The cache entry is recorded before the fields are written, mapping the source object to
        // its new row key.
        cache.put(object, objKey);
        String realmGet$id = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$id();
        // Null strings are skipped rather than written, leaving the new row's initial value in
        // place; every nullable field below follows this rule.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumn, objKey, realmGet$id, false);
        }
        String realmGet$email = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColumn, objKey, realmGet$email, false);
        }
        String realmGet$lastName = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameColumn, objKey, realmGet$lastName, false);
        }
        String realmGet$firstName = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameColumn, objKey, realmGet$firstName, false);
        }
        String realmGet$nickname = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$nickname();
        if (realmGet$nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nicknameColumn, objKey, realmGet$nickname, false);
        }
        String realmGet$gender = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderColumn, objKey, realmGet$gender, false);
        }
        java.util.Date realmGet$birthDate = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$birthDate();
        if (realmGet$birthDate != null) {
            // The date is stored as the millisecond count from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.birthDateColumn, objKey, realmGet$birthDate.getTime(), false);
        }
        // No null check, because the getter returns a primitive int.
        Table.nativeSetLong(tableNativePtr, columnInfo.householdMembersColumn, objKey, ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$householdMembers(), false);
        String realmGet$rcuUserId = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$rcuUserId();
        if (realmGet$rcuUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rcuUserIdColumn, objKey, realmGet$rcuUserId, false);
        }
        String realmGet$createdDate = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$createdDate();
        if (realmGet$createdDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdDateColumn, objKey, realmGet$createdDate, false);
        }
        String realmGet$personContactId = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$personContactId();
        if (realmGet$personContactId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personContactIdColumn, objKey, realmGet$personContactId, false);
        }
        // The key of the row just created, which callers can use to find it later.
        return objKey;
    }

    /**
     * Same flow as insert, except that every nullable field is written explicitly, as null when
     * the object holds null. The schema has no primary key, so no existing row is looked up; each
     * call that reaches createRow adds a new row.
     */
    public static long insertOrUpdate(Realm realm, SfdcAccount object,
            Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
            if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(SfdcAccount.class);
        long tableNativePtr = table.getNativePtr();
        SfdcAccountColumnInfo columnInfo = (SfdcAccountColumnInfo) realm.getSchema().getColumnInfo(SfdcAccount.class);
        // A fresh row is created whenever the early return above did not apply.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumn, objKey, realmGet$id, false);
        } else {
            // Explicit null write; insert leaves out this step.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColumn, objKey, false);
        }
        String realmGet$email = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColumn, objKey, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailColumn, objKey, false);
        }
        String realmGet$lastName = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameColumn, objKey, realmGet$lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameColumn, objKey, false);
        }
        String realmGet$firstName = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameColumn, objKey, realmGet$firstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameColumn, objKey, false);
        }
        String realmGet$nickname = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$nickname();
        if (realmGet$nickname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nicknameColumn, objKey, realmGet$nickname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nicknameColumn, objKey, false);
        }
        String realmGet$gender = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderColumn, objKey, realmGet$gender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.genderColumn, objKey, false);
        }
        java.util.Date realmGet$birthDate = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$birthDate();
        if (realmGet$birthDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.birthDateColumn, objKey, realmGet$birthDate.getTime(), false);
        } else {
            // A null birthDate is cleared the same way as the string fields.
            Table.nativeSetNull(tableNativePtr, columnInfo.birthDateColumn, objKey, false);
        }
        // Always written, since a primitive int cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.householdMembersColumn, objKey, ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$householdMembers(), false);
        String realmGet$rcuUserId = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$rcuUserId();
        if (realmGet$rcuUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rcuUserIdColumn, objKey, realmGet$rcuUserId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rcuUserIdColumn, objKey, false);
        }
        String realmGet$createdDate = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$createdDate();
        if (realmGet$createdDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdDateColumn, objKey, realmGet$createdDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdDateColumn, objKey, false);
        }
        String realmGet$personContactId = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$personContactId();
        if (realmGet$personContactId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personContactIdColumn, objKey, realmGet$personContactId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.personContactIdColumn, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert: resolves the table and column keys once, then walks the iterator.
     * Objects already in cache are skipped, so an object appearing twice yields one row. Live
     * proxies from a Realm at the same path are recorded under their existing key and not copied.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(SfdcAccount.class);
        long tableNativePtr = table.getNativePtr();
        SfdcAccountColumnInfo columnInfo = (SfdcAccountColumnInfo) realm.getSchema().getColumnInfo(SfdcAccount.class);
        SfdcAccount object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields anything other than
            // SfdcAccount.
            object = (SfdcAccount) objects.next();
            // Skipping cached objects also covers objects inserted by earlier calls that shared
            // this cache.
            if(cache.containsKey(object)) {
              continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
                if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Records the existing key so that the object counts as handled for the rest
                    // of the loop.
                    cache.put(object, cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // A new row per remaining object; as in the single-object insert, null fields are
            // skipped below.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$id = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColumn, objKey, realmGet$id, false);
            }
            String realmGet$email = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColumn, objKey, realmGet$email, false);
            }
            String realmGet$lastName = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$lastName();
            if (realmGet$lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameColumn, objKey, realmGet$lastName, false);
            }
            String realmGet$firstName = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$firstName();
            if (realmGet$firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameColumn, objKey, realmGet$firstName, false);
            }
            String realmGet$nickname = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$nickname();
            if (realmGet$nickname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nicknameColumn, objKey, realmGet$nickname, false);
            }
            String realmGet$gender = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$gender();
            if (realmGet$gender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.genderColumn, objKey, realmGet$gender, false);
            }
            java.util.Date realmGet$birthDate = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$birthDate();
            if (realmGet$birthDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.birthDateColumn, objKey, realmGet$birthDate.getTime(), false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.householdMembersColumn, objKey, ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$householdMembers(), false);
            String realmGet$rcuUserId = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$rcuUserId();
            if (realmGet$rcuUserId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rcuUserIdColumn, objKey, realmGet$rcuUserId, false);
            }
            String realmGet$createdDate = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$createdDate();
            if (realmGet$createdDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdDateColumn, objKey, realmGet$createdDate, false);
            }
            String realmGet$personContactId = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$personContactId();
            if (realmGet$personContactId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.personContactIdColumn, objKey, realmGet$personContactId, false);
            }
        }
    }

    /**
     * Combines the batch loop of insert with the explicit null writes of the single-object
     * insertOrUpdate; each new object again gets a new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(SfdcAccount.class);
        long tableNativePtr = table.getNativePtr();
        SfdcAccountColumnInfo columnInfo = (SfdcAccountColumnInfo) realm.getSchema().getColumnInfo(SfdcAccount.class);
        SfdcAccount object = null;
        while (objects.hasNext()) {
            object = (SfdcAccount) objects.next();
            if(cache.containsKey(object)) {
              continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
                if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Unlike in insert, each nullable field below gets an explicit null write when empty.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$id = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColumn, objKey, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColumn, objKey, false);
            }
            String realmGet$email = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColumn, objKey, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailColumn, objKey, false);
            }
            String realmGet$lastName = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$lastName();
            if (realmGet$lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameColumn, objKey, realmGet$lastName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastNameColumn, objKey, false);
            }
            String realmGet$firstName = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$firstName();
            if (realmGet$firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameColumn, objKey, realmGet$firstName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstNameColumn, objKey, false);
            }
            String realmGet$nickname = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$nickname();
            if (realmGet$nickname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nicknameColumn, objKey, realmGet$nickname, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nicknameColumn, objKey, false);
            }
            String realmGet$gender = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$gender();
            if (realmGet$gender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.genderColumn, objKey, realmGet$gender, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.genderColumn, objKey, false);
            }
            java.util.Date realmGet$birthDate = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$birthDate();
            if (realmGet$birthDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.birthDateColumn, objKey, realmGet$birthDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.birthDateColumn, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.householdMembersColumn, objKey, ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$householdMembers(), false);
            String realmGet$rcuUserId = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$rcuUserId();
            if (realmGet$rcuUserId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rcuUserIdColumn, objKey, realmGet$rcuUserId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rcuUserIdColumn, objKey, false);
            }
            String realmGet$createdDate = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$createdDate();
            if (realmGet$createdDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdDateColumn, objKey, realmGet$createdDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdDateColumn, objKey, false);
            }
            String realmGet$personContactId = ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) object).realmGet$personContactId();
            if (realmGet$personContactId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.personContactIdColumn, objKey, realmGet$personContactId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.personContactIdColumn, objKey, false);
            }
        }
    }

    /**
     * Builds a plain SfdcAccount holding the current values of a managed one, and returns null
     * when realmObject is null or currentDepth exceeds maxDepth. cache maps each source to its
     * copy and the shallowest depth it was copied at, so one source yields one copy.
     */
    public static SfdcAccount createDetachedCopy(SfdcAccount realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SfdcAccount unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SfdcAccount();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as it is. For example, copied
            // first at depth 2 and reached again at depth 3, the cached copy is returned; reached
            // at depth 1 instead, it is refilled below and its minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (SfdcAccount) cachedObject.object;
            }
            unmanagedObject = (SfdcAccount) cachedObject.object;
            // Reset cache data regarding min depth
            cachedObject.minDepth = currentDepth;
        }
        Realm objectContextRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) unmanagedObject).realmSet$id(((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) realmObject).realmGet$id());
        ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) unmanagedObject).realmSet$email(((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) realmObject).realmGet$email());
        ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) unmanagedObject).realmSet$lastName(((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) realmObject).realmGet$lastName());
        ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) unmanagedObject).realmSet$firstName(((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) realmObject).realmGet$firstName());
        ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) unmanagedObject).realmSet$nickname(((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) realmObject).realmGet$nickname());
        ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) unmanagedObject).realmSet$gender(((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) realmObject).realmGet$gender());
        ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) unmanagedObject).realmSet$birthDate(((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) realmObject).realmGet$birthDate());
        ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) unmanagedObject).realmSet$householdMembers(((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) realmObject).realmGet$householdMembers());
        ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) unmanagedObject).realmSet$rcuUserId(((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) realmObject).realmGet$rcuUserId());
        ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) unmanagedObject).realmSet$createdDate(((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) realmObject).realmGet$createdDate());
        ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) unmanagedObject).realmSet$personContactId(((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) realmObject).realmGet$personContactId());
        // All eleven fields have been read from the live row into the plain object at this point;
        // later changes to the row do not reach it.
        return unmanagedObject;
    }

    /**
     * Entry point for copying into realm. It refuses objects owned by a Realm on another thread,
     * returns an unfrozen live proxy from the same Realm path unchanged, reuses a proxy already
     * made for this object in cache, and otherwise hands the work to copy.
     */
    public static SfdcAccount copyOrUpdate(Realm realm, SfdcAccountColumnInfo columnInfo,
            SfdcAccount object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so an object from another thread throws
                // even when the paths match.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                // Already managed by a Realm at this path, so no copy is needed and the same
                // instance is returned.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache holds proxies made earlier in the same copy operation, keyed by the source
        // object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SfdcAccount) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Collects all eleven values from newObject into an OsObjectBuilder, creates the row in one
     * step and wraps it with newProxyInstance. Null values are handed to the builder as they are;
     * flags go to the builder.
     */
    public static SfdcAccount copy(Realm realm, SfdcAccountColumnInfo columnInfo, SfdcAccount newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called directly, not only through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SfdcAccount) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(SfdcAccount.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColumn, ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.emailColumn, ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) newObject).realmGet$email());
        builder.addString(columnInfo.lastNameColumn, ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) newObject).realmGet$lastName());
        builder.addString(columnInfo.firstNameColumn, ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) newObject).realmGet$firstName());
        builder.addString(columnInfo.nicknameColumn, ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) newObject).realmGet$nickname());
        builder.addString(columnInfo.genderColumn, ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) newObject).realmGet$gender());
        builder.addDate(columnInfo.birthDateColumn, ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) newObject).realmGet$birthDate());
        // The int is widened to the integer column type, so no value is lost.
        builder.addInteger(columnInfo.householdMembersColumn, ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) newObject).realmGet$householdMembers());
        builder.addString(columnInfo.rcuUserIdColumn, ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) newObject).realmGet$rcuUserId());
        builder.addString(columnInfo.createdDateColumn, ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) newObject).realmGet$createdDate());
        builder.addString(columnInfo.personContactIdColumn, ((com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxyInterface) newObject).realmGet$personContactId());

        // createNewObject writes the collected values as one new row, which newProxyInstance then
        // wraps.
        com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxy newObj = newProxyInstance(realm, builder.createNewObject());
        // Caching after creation lets a second reference to the same plain object resolve to this
        // proxy instead of a second row.
        cache.put(newObject, newObj);
        return newObj;
    }

    /**
     * Wraps an existing row in a proxy. The thread-local context is filled just before the
     * constructor so that realm$injectObjectContext can pick up the realm, row and column info,
     * and it is cleared right after so the next construction on this thread does not inherit them.
     */
    public static com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false for acceptDefaultValue means assignments made during construction are discarded;
        // the empty list excludes no fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SfdcAccount.class), false, Collections.EMPTY_LIST);
        com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxy obj = new com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table of a
     * Realm with the same path, frozen state and version. A plain SfdcAccount is never equal to a
     * proxy, because getClass must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxy aSfdcAccount = (com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxy) o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aSfdcAccount.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe comparison: the paths match if both are null or both hold the same string.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Proxies of the same file at different versions are unequal even when they share a row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSfdcAccount.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared as primitive longs.
        if (proxyState.getRow$realm().getObjectKey() != aSfdcAccount.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines path, table name and object key with the usual 31 multiplier. Version and frozen
     * state are left out, which still gives equal proxies equal hashes, since equals also requires
     * matching path, table and key.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by xoring its halves: key 5 gives 5, and key
        // 4294967296 gives 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    public static final class ClassNameHelper {
    }

    /**
     * Returns Invalid object for a proxy whose object was deleted or whose Realm was closed,
     * rather than calling the getters. Otherwise it lists every field under its Java name, for
     * example SfdcAccount = proxy[{id:a1},{email:null},...], with nulls printed as the word null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SfdcAccount").append(" = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(realmGet$lastName() != null ? realmGet$lastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        stringBuilder.append(realmGet$firstName() != null ? realmGet$firstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nickname:");
        stringBuilder.append(realmGet$nickname() != null ? realmGet$nickname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender() != null ? realmGet$gender() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthDate:");
        // The Date prints through its own toString, which uses the default time zone.
        stringBuilder.append(realmGet$birthDate() != null ? realmGet$birthDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{householdMembers:");
        // Primitive, so it is printed directly with no null check.
        stringBuilder.append(realmGet$householdMembers());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rcuUserId:");
        stringBuilder.append(realmGet$rcuUserId() != null ? realmGet$rcuUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personContactId:");
        stringBuilder.append(realmGet$personContactId() != null ? realmGet$personContactId() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened by proxy[ at the start.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
