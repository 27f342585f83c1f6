/*
 * Maps the ContentObject model onto one row of a Realm table and moves whole object graphs between
 * Java objects and that table. Instance accessors read or write the row held in proxyState through
 * column keys that ContentObjectColumnInfo holds, while the four list fields go through OsList
 * wrappers kept per proxy. The static helpers copy unmanaged graphs in (copyOrUpdate, copy and
 * update through OsObjectBuilder; insert and insertOrUpdate through direct native table calls),
 * copy managed graphs out (createDetachedCopy) and build objects from JSON, recursing into the
 * matching helpers of the linked types and into themselves for sonContents. A proxy takes its
 * realm, row and column info from the per-thread BaseRealm.objectContext, so code that constructs
 * one sets that context first and clears it afterwards. Cache maps passed through each recursive
 * call make a source object that appears several times, or in a cycle, resolve to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.mod.content.data.model.ContentAlertStep;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentRealmString;
import com.zensavo.mod.content.data.model.ContentResourceMedia;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for a stored ContentObject: each realmGet$ and realmSet$ override works on the row
 * held in proxyState rather than on Java fields, so a change made through it changes the stored
 * object, and equals and hashCode compare row identity instead of field values.
 */
@SuppressWarnings("all")
public class com_zensavo_mod_content_data_model_ContentObjectRealmProxy extends ContentObject
    implements RealmObjectProxy, com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface {

    /**
     * Holds one native column key per persisted ContentObject field. createColumnInfo fills them
     * by field name from the schema and the accessors and static helpers index rows through these
     * keys, so a field added to the model needs a key here, a line in copy and a line in
     * createColumnInfo.
     */
    public static final class ContentObjectColumnInfo extends ColumnInfo {
        /**
         * Column key of the string primary key; copyOrUpdate, the insert helpers and
         * createOrUpdateUsingJsonObject all search this column to find an existing row.
         */
        public long idColumn;
        public long contentTypeColumn;
        public long titleColumn;
        public long typeColumn;
        public long domainColumn;
        public long brandColumn;
        public long stateColumn;
        /**
         * Column for the int field order; it is stored as a 64-bit integer, so realmGet$order
         * narrows it and the setters widen it.
         */
        public long orderColumn;
        /**
         * Key of a list column; list columns are opened as OsList through getModelList or new
         * OsList rather than read as a single value, and the same holds for sonContentsColumn,
         * appliancesColumn and stepsColumn.
         */
        public long resourceMediasColumn;
        public long bodyColumn;
        public long parentIdColumn;
        public long externalLinkColumn;
        public long sonContentsColumn;
        public long appliancesColumn;
        /**
         * Column for the long field timestamp; read and written as a long with no narrowing,
         * unlike orderColumn.
         */
        public long timestampColumn;
        public long hierarchicalPnnsGroupColumn;
        public long nutritionalIndicatorColumn;
        public long descriptionColumn;
        public long codeColumn;
        public long stepsColumn;

        /**
         * columnCount is the number of column keys to reserve, which createColumnInfo passes as
         * 20, one per field above; mutable is handed to ColumnInfo unchanged.
         */
        public ContentObjectColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies every key from src into dst. Both arguments must be ContentObjectColumnInfo or
         * the casts throw ClassCastException, and a key field left out of this list would keep its
         * old value in dst.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final ContentObjectColumnInfo srcInfo = (ContentObjectColumnInfo) src;
            final ContentObjectColumnInfo dstInfo = (ContentObjectColumnInfo) dst;
            dstInfo.idColumn = srcInfo.idColumn;
            dstInfo.contentTypeColumn = srcInfo.contentTypeColumn;
            dstInfo.titleColumn = srcInfo.titleColumn;
            dstInfo.typeColumn = srcInfo.typeColumn;
            dstInfo.domainColumn = srcInfo.domainColumn;
            dstInfo.brandColumn = srcInfo.brandColumn;
            dstInfo.stateColumn = srcInfo.stateColumn;
            dstInfo.orderColumn = srcInfo.orderColumn;
            dstInfo.resourceMediasColumn = srcInfo.resourceMediasColumn;
            dstInfo.bodyColumn = srcInfo.bodyColumn;
            dstInfo.parentIdColumn = srcInfo.parentIdColumn;
            dstInfo.externalLinkColumn = srcInfo.externalLinkColumn;
            dstInfo.sonContentsColumn = srcInfo.sonContentsColumn;
            dstInfo.appliancesColumn = srcInfo.appliancesColumn;
            dstInfo.timestampColumn = srcInfo.timestampColumn;
            dstInfo.hierarchicalPnnsGroupColumn = srcInfo.hierarchicalPnnsGroupColumn;
            dstInfo.nutritionalIndicatorColumn = srcInfo.nutritionalIndicatorColumn;
            dstInfo.descriptionColumn = srcInfo.descriptionColumn;
            dstInfo.codeColumn = srcInfo.codeColumn;
            dstInfo.stepsColumn = srcInfo.stepsColumn;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo; it
     * describes the 20 persisted properties this proxy expects the ContentObject table to have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the construction context by
     * realm$injectObjectContext; each accessor uses it, so it must be set before the first read or
     * write.
     */
    private ContentObjectColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this proxy; null until realm$injectObjectContext fills
     * it, and a non-null value is what makes a second injection return early.
     */
    private ProxyState<ContentObject> proxyState;
    /**
     * Lazily built RealmList over the stored resourceMedias list, kept so repeated
     * realmGet$resourceMedias calls hand back the same live list; the three fields below do the
     * same for sonContents, appliances and steps.
     */
    private RealmList<ContentResourceMedia> resourceMediasRealmList;
    private RealmList<ContentObject> sonContentsRealmList;
    private RealmList<ContentRealmString> appliancesRealmList;
    private RealmList<ContentAlertStep> stepsRealmList;

    /**
     * Alias handed to OsObjectSchemaInfo.Builder as its first argument in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";

    /**
     * Ends the construction phase: while proxyState reports isUnderConstruction, the setters
     * either drop writes or write through the table, and after this call they take the checked
     * path through the row. The body dereferences proxyState, so realm$injectObjectContext must
     * already have filled it from a context set on this thread, as newProxyInstance and
     * copyOrUpdate do before calling new.
     */
    public com_zensavo_mod_content_data_model_ContentObjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills proxyState and columnInfo from BaseRealm.objectContext for the current thread. The
     * early return makes repeated calls harmless, and the cast fails with ClassCastException if
     * the context was set with another model's column info.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so these values are the ones code on this thread stored just
        // before constructing the proxy; newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject clear it once the constructor returns.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ContentObjectColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<ContentObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the exclude list are consulted by the setters only while the
        // proxy is under construction; newProxyInstance sets them to false and an empty list.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the stored primary key; it can be null because the schema declares id as not
     * required.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Each field getter and each managed-path setter starts with checkIfValid, so a realm that
        // the check rejects raises its error before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // getString returns null for a null cell, which the caller sees as a null id.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColumn);
    }

    @Override
    public void realmSet$id(String value) {
        // With proxyState.isUnderConstruction() set, setting id is silently ignored. Otherwise it always throws, so
        // the id of a managed object never changes through this proxy.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        // The validity check runs before the throw, so using this setter on an unusable realm
        // reports that problem rather than the primary key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns null for a null cell; insert leaves null strings unwritten on a new row, so a row it
     * created without a contentType also reads back as null here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$contentType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contentTypeColumn);
    }

    @Override
    public void realmSet$contentType(String value) {
        // With proxyState.isUnderConstruction() set, the write is skipped unless f is set, and then goes through the
        // table by object key rather than through the row.
        if (proxyState.isUnderConstruction()) {
            // When the write is dropped here, the row keeps whatever the creating call stored for
            // contentType.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (value != null) {
                // The construction path writes through the Table with the row's object key instead
                // of through the Row accessor, reaching the same cell without the checkIfValid
                // step below.
                proxyState.getRow$realm().getTable().setString(columnInfo.contentTypeColumn, proxyState.getRow$realm().getObjectKey(), value);
            } else {
                proxyState.getRow$realm().getTable().setNull(columnInfo.contentTypeColumn, proxyState.getRow$realm().getObjectKey());
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the cell, which the schema allows because contentType is declared as not
        // required.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentTypeColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contentTypeColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColumn);
    }

    /**
     * Same two paths as realmSet$contentType, for the title column: a construction-time write
     * gated by the accept-default flag, or a checked row write where null clears the cell.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (value != null) {
                proxyState.getRow$realm().getTable().setString(columnInfo.titleColumn, proxyState.getRow$realm().getObjectKey(), value);
            } else {
                proxyState.getRow$realm().getTable().setNull(columnInfo.titleColumn, proxyState.getRow$realm().getObjectKey());
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColumn);
    }

    /**
     * Mirrors realmSet$title for the type column; the construction branch returns before
     * checkIfValid, so writes made while the object is being built are not checked against the
     * realm state.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (value != null) {
                proxyState.getRow$realm().getTable().setString(columnInfo.typeColumn, proxyState.getRow$realm().getObjectKey(), value);
            } else {
                proxyState.getRow$realm().getTable().setNull(columnInfo.typeColumn, proxyState.getRow$realm().getObjectKey());
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$domain() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.domainColumn);
    }

    /**
     * Mirrors realmSet$contentType for the domain column; passing null stores a null cell, so
     * realmGet$domain then returns null.
     */
    @Override
    public void realmSet$domain(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (value != null) {
                proxyState.getRow$realm().getTable().setString(columnInfo.domainColumn, proxyState.getRow$realm().getObjectKey(), value);
            } else {
                proxyState.getRow$realm().getTable().setNull(columnInfo.domainColumn, proxyState.getRow$realm().getObjectKey());
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.domainColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.domainColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$brand() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.brandColumn);
    }

    /**
     * Mirrors realmSet$contentType for the brand column; with the accept-default flag off, a value
     * assigned during construction is discarded.
     */
    @Override
    public void realmSet$brand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (value != null) {
                proxyState.getRow$realm().getTable().setString(columnInfo.brandColumn, proxyState.getRow$realm().getObjectKey(), value);
            } else {
                proxyState.getRow$realm().getTable().setNull(columnInfo.brandColumn, proxyState.getRow$realm().getObjectKey());
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.brandColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.brandColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$state() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stateColumn);
    }

    /**
     * Mirrors realmSet$contentType for the state column; the string is stored as given, with no
     * check of its content.
     */
    @Override
    public void realmSet$state(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (value != null) {
                proxyState.getRow$realm().getTable().setString(columnInfo.stateColumn, proxyState.getRow$realm().getObjectKey(), value);
            } else {
                proxyState.getRow$realm().getTable().setNull(columnInfo.stateColumn, proxyState.getRow$realm().getObjectKey());
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stateColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.stateColumn, value);
    }

    /**
     * Narrows the stored 64-bit value to int. Values written by realmSet$order always fit, but a
     * value beyond the int range written by other means would wrap: 4294967297 (2^32 + 1) reads
     * back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$order() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderColumn);
    }

    /**
     * order is primitive, so there is no null branch; a JSON null for order is rejected earlier by
     * both JSON readers instead.
     */
    @Override
    public void realmSet$order(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            // The construction path writes the int, widened to long, through the Table by object
            // key.
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderColumn, row.getObjectKey(), value);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Widening int to long is exact, so realmGet$order returns the same value afterwards.
        proxyState.getRow$realm().setLong(columnInfo.orderColumn, (long) value);
    }

    /**
     * Returns a live RealmList backed by the stored list, so adding or removing through it changes
     * the stored links directly.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ContentResourceMedia> realmGet$resourceMedias() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (resourceMediasRealmList != null) {
            return resourceMediasRealmList;
        } else {
            // getModelList opens the native list of links stored in this column for the proxy's
            // row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.resourceMediasColumn);
            resourceMediasRealmList = new RealmList<ContentResourceMedia>(proxyState.getRealm$realm(), osList, ContentResourceMedia.class);
            return resourceMediasRealmList;
        }
    }

    @Override
    public void realmSet$resourceMedias(RealmList<ContentResourceMedia> value) {
        // With proxyState.isUnderConstruction() set, writes are skipped unless f is set, and skipped entirely for a
        // field named in g.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            // A list named in the exclude list is left alone during construction;
            // createOrUpdateUsingJsonObject names a list there when its JSON supplies it, so that
            // list is filled only from the JSON afterwards.
            if (proxyState.getExcludeFields$realm().contains("resourceMedias")) {
                return;
            }
            // During construction an unmanaged list is rebuilt so every element is managed before
            // its key is taken below: nulls and already managed items are kept, and each unmanaged
            // item is copied in with copyToRealmOrUpdate, which matches it by primary key.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ContentResourceMedia> original = value;
                value = new RealmList<>();
                for (ContentResourceMedia item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Outside construction nothing copies unmanaged elements in, so each element has to pass
        // checkValidObject below as it stands.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.resourceMediasColumn);

        // When the new list has the same length as the stored one, positions are overwritten in
        // place with setRow; otherwise the stored list is emptied and rebuilt. With 3 stored
        // links, a 3-element value gives three setRow calls, while a 2-element value gives
        // removeAll and two addRow calls.
        if (value != null && value.size() == osList.size()) {
            // Update Existing List
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ContentResourceMedia linkedObject = value.get(i);
                // Each element is checked before its key is read; the cast to RealmObjectProxy
                // that follows needs a managed proxy.
                proxyState.checkValidObject(linkedObject);
                // setRow stores the element's object key at position i, so the list holds links to
                // existing rows rather than copies of the elements.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        // removeAll runs before the null test, so passing null leaves the stored list empty rather
        // than untouched.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Add new proxy objects required
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            ContentResourceMedia linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$body() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bodyColumn);
    }

    @Override
    public void realmSet$body(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (value != null) {
                proxyState.getRow$realm().getTable().setString(columnInfo.bodyColumn, proxyState.getRow$realm().getObjectKey(), value);
            } else {
                proxyState.getRow$realm().getTable().setNull(columnInfo.bodyColumn, proxyState.getRow$realm().getObjectKey());
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bodyColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bodyColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$parentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parentIdColumn);
    }

    @Override
    public void realmSet$parentId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (value != null) {
                proxyState.getRow$realm().getTable().setString(columnInfo.parentIdColumn, proxyState.getRow$realm().getObjectKey(), value);
            } else {
                proxyState.getRow$realm().getTable().setNull(columnInfo.parentIdColumn, proxyState.getRow$realm().getObjectKey());
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parentIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.parentIdColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$externalLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.externalLinkColumn);
    }

    @Override
    public void realmSet$externalLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (value != null) {
                proxyState.getRow$realm().getTable().setString(columnInfo.externalLinkColumn, proxyState.getRow$realm().getObjectKey(), value);
            } else {
                proxyState.getRow$realm().getTable().setNull(columnInfo.externalLinkColumn, proxyState.getRow$realm().getObjectKey());
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.externalLinkColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.externalLinkColumn, value);
    }

    /**
     * Links point into the same ContentObject table, so a row can list itself or an ancestor; the
     * wrapper is cached like resourceMediasRealmList.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ContentObject> realmGet$sonContents() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sonContentsRealmList != null) {
            return sonContentsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sonContentsColumn);
            sonContentsRealmList = new RealmList<ContentObject>(proxyState.getRealm$realm(), osList, ContentObject.class);
            return sonContentsRealmList;
        }
    }

    /**
     * Same steps as realmSet$resourceMedias for the self-referencing sonContents list, with
     * unmanaged children copied in by copyToRealmOrUpdate during construction.
     */
    @Override
    public void realmSet$sonContents(RealmList<ContentObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("sonContents")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ContentObject> original = value;
                value = new RealmList<>();
                for (ContentObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sonContentsColumn);

        if (value != null && value.size() == osList.size()) {
            // Update Existing List
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ContentObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        osList.removeAll();
        if (value == null) {
            return;
        }
        // Add new proxy objects required
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            ContentObject linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<ContentRealmString> realmGet$appliances() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (appliancesRealmList != null) {
            return appliancesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.appliancesColumn);
            appliancesRealmList = new RealmList<ContentRealmString>(proxyState.getRealm$realm(), osList, ContentRealmString.class);
            return appliancesRealmList;
        }
    }

    /**
     * Same steps as realmSet$resourceMedias for appliances, except that unmanaged elements given
     * during construction are copied in with copyToRealm, which adds a new row for each rather
     * than matching an existing one.
     */
    @Override
    public void realmSet$appliances(RealmList<ContentRealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("appliances")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ContentRealmString> original = value;
                value = new RealmList<>();
                for (ContentRealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.appliancesColumn);

        if (value != null && value.size() == osList.size()) {
            // Update Existing List
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ContentRealmString linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        osList.removeAll();
        if (value == null) {
            return;
        }
        // Add new proxy objects required
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            ContentRealmString linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Returns the stored long unchanged; the cast is a no-op, unlike the narrowing in
     * realmGet$order.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.timestampColumn);
    }

    /**
     * Primitive long, so no null branch; like realmSet$order, the construction path writes by
     * object key through the Table.
     */
    @Override
    public void realmSet$timestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.timestampColumn, row.getObjectKey(), value);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.timestampColumn, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$hierarchicalPnnsGroup() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hierarchicalPnnsGroupColumn);
    }

    /**
     * Mirrors realmSet$contentType for the hierarchicalPnnsGroup column.
     */
    @Override
    public void realmSet$hierarchicalPnnsGroup(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (value != null) {
                proxyState.getRow$realm().getTable().setString(columnInfo.hierarchicalPnnsGroupColumn, proxyState.getRow$realm().getObjectKey(), value);
            } else {
                proxyState.getRow$realm().getTable().setNull(columnInfo.hierarchicalPnnsGroupColumn, proxyState.getRow$realm().getObjectKey());
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hierarchicalPnnsGroupColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.hierarchicalPnnsGroupColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nutritionalIndicator() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nutritionalIndicatorColumn);
    }

    /**
     * Mirrors realmSet$contentType for the nutritionalIndicator column; no parsing or validation
     * is applied to the string.
     */
    @Override
    public void realmSet$nutritionalIndicator(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (value != null) {
                proxyState.getRow$realm().getTable().setString(columnInfo.nutritionalIndicatorColumn, proxyState.getRow$realm().getObjectKey(), value);
            } else {
                proxyState.getRow$realm().getTable().setNull(columnInfo.nutritionalIndicatorColumn, proxyState.getRow$realm().getObjectKey());
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nutritionalIndicatorColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nutritionalIndicatorColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColumn);
    }

    /**
     * Mirrors realmSet$contentType for the description column.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (value != null) {
                proxyState.getRow$realm().getTable().setString(columnInfo.descriptionColumn, proxyState.getRow$realm().getObjectKey(), value);
            } else {
                proxyState.getRow$realm().getTable().setNull(columnInfo.descriptionColumn, proxyState.getRow$realm().getObjectKey());
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeColumn);
    }

    /**
     * Mirrors realmSet$contentType for the code column; like each string setter here, a null value
     * clears the cell on the managed path, and on the construction path too whenever that path
     * writes at all.
     */
    @Override
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (value != null) {
                proxyState.getRow$realm().getTable().setString(columnInfo.codeColumn, proxyState.getRow$realm().getObjectKey(), value);
            } else {
                proxyState.getRow$realm().getTable().setNull(columnInfo.codeColumn, proxyState.getRow$realm().getObjectKey());
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codeColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<ContentAlertStep> realmGet$steps() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (stepsRealmList != null) {
            return stepsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stepsColumn);
            stepsRealmList = new RealmList<ContentAlertStep>(proxyState.getRealm$realm(), osList, ContentAlertStep.class);
            return stepsRealmList;
        }
    }

    /**
     * Same steps as realmSet$appliances for the steps list: unmanaged elements given during
     * construction go through copyToRealm, so each becomes a new row.
     */
    @Override
    public void realmSet$steps(RealmList<ContentAlertStep> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("steps")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ContentAlertStep> original = value;
                value = new RealmList<>();
                for (ContentAlertStep item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stepsColumn);

        if (value != null && value.size() == osList.size()) {
            // Update Existing List
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ContentAlertStep linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        osList.removeAll();
        if (value == null) {
            return;
        }
        // Add new proxy objects required
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            ContentAlertStep linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Wraps an existing row in a new proxy: the context is filled with this realm, the row and
     * ContentObject's column info, with default values not accepted and no excluded fields, then
     * cleared once the constructor has read it.
     */
    public static com_zensavo_mod_content_data_model_ContentObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ContentObject.class), false, Collections.<String> emptyList());
        com_zensavo_mod_content_data_model_ContentObjectRealmProxy obj = new com_zensavo_mod_content_data_model_ContentObjectRealmProxy();
        // Clearing leaves no row behind in the per-thread context for the next proxy constructed
        // on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ContentObject for object. A live object already in this realm comes back
     * as is, a cached source returns its earlier copy, and otherwise, with update set, a row with
     * the same id is overwritten in place, or else a new row is made by copy.
     */
    public static ContentObject copyOrUpdate(Realm realm, ContentObjectColumnInfo columnInfo, ContentObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object from another thread is rejected; one from the same file on this
        // thread is returned unchanged; one from a different file on this thread falls through and
        // is copied into this realm like an unmanaged object. Frozen objects skip this block and
        // are copied too.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already handled earlier in the same call tree maps to its first copy,
        // which keeps shared children and cycles to one row each.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ContentObject) cachedRealmObject;
        }

        com_zensavo_mod_content_data_model_ContentObjectRealmProxy realmObjectCopy = null;
        // canUpdate starts from update and drops to false when no row has the source's id, so the
        // call then falls back to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(ContentObject.class);
            long pkColumnIndex = columnInfo.idColumn;
            String value = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) object).realmGet$id();
            long rowIndex = -1L;
            // A null id is looked up with nativeFindFirstNull, because id is nullable and a null
            // key can match a row too.
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // -1 means no row has this id.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the found row is built under a context set here and cleared in
                    // the finally block even if construction throws, then cached before update
                    // runs so nested references to this object resolve to it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new com_zensavo_mod_content_data_model_ContentObjectRealmProxy();
                    cache.put(object, realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row from object; copy creates a new one and receives the
        // original update flag, so linked objects can still be upserted.
        return (canUpdate) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged source: scalar columns are collected in an
     * OsObjectBuilder and written by createNewObject in one step, then the four lists are filled
     * by passing each element to its own type's copyOrUpdate, reusing cached copies.
     */
    public static ContentObject copy(Realm realm, ContentObjectColumnInfo columnInfo, ContentObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cached source returns its earlier copy, so copying the same object twice in one call
        // tree yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ContentObject) cachedRealmObject;
        }

        com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface unmanagedSource = (com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) newObject;

        Table table = realm.getSchema().getTable(ContentObject.class);
        // flags are handed to the builder unchanged; what each ImportFlag does is decided inside
        // OsObjectBuilder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // id is written with the other scalars, so createNewObject creates the row with it as its
        // primary key.
        builder.addString(columnInfo.idColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedSource).realmGet$id());
        builder.addString(columnInfo.contentTypeColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedSource).realmGet$contentType());
        builder.addString(columnInfo.titleColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedSource).realmGet$title());
        builder.addString(columnInfo.typeColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedSource).realmGet$type());
        builder.addString(columnInfo.domainColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedSource).realmGet$domain());
        builder.addString(columnInfo.brandColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedSource).realmGet$brand());
        builder.addString(columnInfo.stateColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedSource).realmGet$state());
        // order and timestamp go in as integers; order is widened from int.
        builder.addInteger(columnInfo.orderColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedSource).realmGet$order());
        builder.addString(columnInfo.bodyColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedSource).realmGet$body());
        builder.addString(columnInfo.parentIdColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedSource).realmGet$parentId());
        builder.addString(columnInfo.externalLinkColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedSource).realmGet$externalLink());
        builder.addInteger(columnInfo.timestampColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedSource).realmGet$timestamp());
        builder.addString(columnInfo.hierarchicalPnnsGroupColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedSource).realmGet$hierarchicalPnnsGroup());
        builder.addString(columnInfo.nutritionalIndicatorColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedSource).realmGet$nutritionalIndicator());
        builder.addString(columnInfo.descriptionColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedSource).realmGet$description());
        builder.addString(columnInfo.codeColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedSource).realmGet$code());

        // The object is created and cached before its list fields are filled
        com_zensavo_mod_content_data_model_ContentObjectRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching before the lists are filled lets a sonContents entry that leads back to
        // newObject resolve to managedCopy instead of recursing without end.
        cache.put(newObject, managedCopy);

        RealmList<ContentResourceMedia> resourceMediasUnmanagedList = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedSource).realmGet$resourceMedias();
        // A null source list leaves the stored list as createNewObject made it; a non-null one
        // replaces its contents.
        if (resourceMediasUnmanagedList != null) {
            RealmList<ContentResourceMedia> resourceMediasManagedList = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) managedCopy).realmGet$resourceMedias();
            // The stored list is cleared before appending so it ends with exactly the source's
            // elements, in the same order.
            resourceMediasManagedList.clear();
            for (int i = 0; i < resourceMediasUnmanagedList.size(); i++) {
                ContentResourceMedia resourceMediasUnmanagedItem = resourceMediasUnmanagedList.get(i);
                // Elements already copied in this call tree are reused instead of copied again.
                ContentResourceMedia cacheresourceMedias = (ContentResourceMedia) cache.get(resourceMediasUnmanagedItem);
                if (cacheresourceMedias != null) {
                    resourceMediasManagedList.add(cacheresourceMedias);
                } else {
                    // Uncached elements go through the linked type's copyOrUpdate with the same
                    // update flag, cache and flags, so they are themselves upserted or copied.
                    resourceMediasManagedList.add(com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.ContentResourceMediaColumnInfo) realm.getSchema().getColumnInfo(ContentResourceMedia.class), resourceMediasUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<ContentObject> sonContentsUnmanagedList = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedSource).realmGet$sonContents();
        if (sonContentsUnmanagedList != null) {
            RealmList<ContentObject> sonContentsManagedList = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) managedCopy).realmGet$sonContents();
            sonContentsManagedList.clear();
            for (int i = 0; i < sonContentsUnmanagedList.size(); i++) {
                ContentObject sonContentsUnmanagedItem = sonContentsUnmanagedList.get(i);
                ContentObject cachesonContents = (ContentObject) cache.get(sonContentsUnmanagedItem);
                if (cachesonContents != null) {
                    sonContentsManagedList.add(cachesonContents);
                } else {
                    // Children of the same type recurse into this class's copyOrUpdate; the cache
                    // stops a cycle such as a child listing its parent.
                    sonContentsManagedList.add(copyOrUpdate(realm, (ContentObjectColumnInfo) realm.getSchema().getColumnInfo(ContentObject.class), sonContentsUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<ContentRealmString> appliancesUnmanagedList = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedSource).realmGet$appliances();
        if (appliancesUnmanagedList != null) {
            RealmList<ContentRealmString> appliancesManagedList = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) managedCopy).realmGet$appliances();
            appliancesManagedList.clear();
            for (int i = 0; i < appliancesUnmanagedList.size(); i++) {
                ContentRealmString appliancesUnmanagedItem = appliancesUnmanagedList.get(i);
                ContentRealmString cacheappliances = (ContentRealmString) cache.get(appliancesUnmanagedItem);
                if (cacheappliances != null) {
                    appliancesManagedList.add(cacheappliances);
                } else {
                    appliancesManagedList.add(com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.ContentRealmStringColumnInfo) realm.getSchema().getColumnInfo(ContentRealmString.class), appliancesUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<ContentAlertStep> stepsUnmanagedList = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedSource).realmGet$steps();
        if (stepsUnmanagedList != null) {
            RealmList<ContentAlertStep> stepsManagedList = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) managedCopy).realmGet$steps();
            stepsManagedList.clear();
            for (int i = 0; i < stepsUnmanagedList.size(); i++) {
                ContentAlertStep stepsUnmanagedItem = stepsUnmanagedList.get(i);
                ContentAlertStep cachesteps = (ContentAlertStep) cache.get(stepsUnmanagedItem);
                if (cachesteps != null) {
                    stepsManagedList.add(cachesteps);
                } else {
                    stepsManagedList.add(com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.ContentAlertStepColumnInfo) realm.getSchema().getColumnInfo(ContentAlertStep.class), stepsUnmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Writes one unmanaged object and its linked objects straight into the table without building
     * proxies, and returns the new row's key. An object already managed by this realm file just
     * returns its key, and an id that already has a row throws.
     */
    public static long insert(Realm realm, ContentObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(ContentObject.class);
        long tableNativePtr = table.getNativePtr();
        ContentObjectColumnInfo columnInfo = (ContentObjectColumnInfo) realm.getSchema().getColumnInfo(ContentObject.class);
        long pkColumnIndex = columnInfo.idColumn;
        String primaryKeyValue = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) object).realmGet$id();
        // rowIndex holds a row key: -1 from the find calls when absent, otherwise the key used by
        // getUncheckedRow and the native setters.
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // insert does not overwrite: a second object with an existing id aborts here, after
            // any rows written earlier in the same call.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recording the key before the lists are written lets a cyclic sonContents reference find
        // this row in the cache instead of inserting it again.
        cache.put(object, rowIndex);
        com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface objectContentObject = (com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) object;
        String realmGet$contentType = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$contentType();
        // Null strings are not written here; insertOrUpdate writes them as null because its row
        // may already hold values.
        if (realmGet$contentType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.contentTypeColumn, rowIndex, realmGet$contentType, false);
        }
        String realmGet$title = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$title();
        if (realmGet$title != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$title, false);
        }
        String realmGet$type = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$type();
        if (realmGet$type != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
        }
        String realmGet$domain = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$domain();
        if (realmGet$domain != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.domainColumn, rowIndex, realmGet$domain, false);
        }
        String realmGet$brand = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$brand();
        if (realmGet$brand != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.brandColumn, rowIndex, realmGet$brand, false);
        }
        String realmGet$state = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$state();
        if (realmGet$state != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.stateColumn, rowIndex, realmGet$state, false);
        }
        // Primitive fields are always written, since they cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColumn, rowIndex, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$order(), false);
        RealmList<ContentResourceMedia> realmGet$resourceMedias = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$resourceMedias();
        if (realmGet$resourceMedias != null) {
          // An OsList on the new row's list column; items are appended in source order.
          OsList resourceMediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.resourceMediasColumn);
          for (ContentResourceMedia resourceMediasItem : realmGet$resourceMedias) {
            Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
            // An element already written in this call reuses its key, so an object listed twice is
            // inserted once.
            if (cacheItemIndexresourceMedias == null) {
              // Uncached elements are inserted by the linked type's own insert, which shares this
              // cache.
              cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.insert(realm, resourceMediasItem, cache);
            }
            resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
          }
        }
        String realmGet$body = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$body();
        if (realmGet$body != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.bodyColumn, rowIndex, realmGet$body, false);
        }
        String realmGet$parentId = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$parentId();
        if (realmGet$parentId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.parentIdColumn, rowIndex, realmGet$parentId, false);
        }
        String realmGet$externalLink = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$externalLink();
        if (realmGet$externalLink != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.externalLinkColumn, rowIndex, realmGet$externalLink, false);
        }
        RealmList<ContentObject> realmGet$sonContents = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$sonContents();
        if (realmGet$sonContents != null) {
          OsList sonContentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sonContentsColumn);
          for (ContentObject sonContentsItem : realmGet$sonContents) {
            Long cacheItemIndexsonContents = cache.get(sonContentsItem);
            if (cacheItemIndexsonContents == null) {
              // Self-typed children recurse into this insert; a child whose id already has a row
              // throws as above.
              cacheItemIndexsonContents = insert(realm, sonContentsItem, cache);
            }
            sonContentsOsList.addRow(cacheItemIndexsonContents);
          }
        }
        RealmList<ContentRealmString> realmGet$appliances = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$appliances();
        if (realmGet$appliances != null) {
          OsList appliancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.appliancesColumn);
          for (ContentRealmString appliancesItem : realmGet$appliances) {
            Long cacheItemIndexappliances = cache.get(appliancesItem);
            if (cacheItemIndexappliances == null) {
              cacheItemIndexappliances = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.insert(realm, appliancesItem, cache);
            }
            appliancesOsList.addRow(cacheItemIndexappliances);
          }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumn, rowIndex, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$timestamp(), false);
        String realmGet$hierarchicalPnnsGroup = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$hierarchicalPnnsGroup();
        if (realmGet$hierarchicalPnnsGroup != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.hierarchicalPnnsGroupColumn, rowIndex, realmGet$hierarchicalPnnsGroup, false);
        }
        String realmGet$nutritionalIndicator = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$nutritionalIndicator();
        if (realmGet$nutritionalIndicator != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nutritionalIndicatorColumn, rowIndex, realmGet$nutritionalIndicator, false);
        }
        String realmGet$description = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$description();
        if (realmGet$description != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
        }
        String realmGet$code = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$code();
        if (realmGet$code != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.codeColumn, rowIndex, realmGet$code, false);
        }
        RealmList<ContentAlertStep> realmGet$steps = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$steps();
        if (realmGet$steps != null) {
          OsList stepsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stepsColumn);
          for (ContentAlertStep stepsItem : realmGet$steps) {
            Long cacheItemIndexsteps = cache.get(stepsItem);
            if (cacheItemIndexsteps == null) {
              cacheItemIndexsteps = com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.insert(realm, stepsItem, cache);
            }
            stepsOsList.addRow(cacheItemIndexsteps);
          }
        }
        // The key of the row just created.
        return rowIndex;
    }

    /**
     * Bulk form of insert over an iterator of ContentObject instances: the table, column info and
     * key column are looked up once for the whole run, and objects already in the cache are
     * skipped, so one appearing twice is written once. Each element must be a ContentObject or the
     * cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(ContentObject.class);
        long tableNativePtr = table.getNativePtr();
        ContentObjectColumnInfo columnInfo = (ContentObjectColumnInfo) realm.getSchema().getColumnInfo(ContentObject.class);
        long pkColumnIndex = columnInfo.idColumn;
        ContentObject object = null;
        while (objects.hasNext()) {
            object = (ContentObject) objects.next();
            if(!cache.containsKey(object)) {
                // Objects already managed by this realm file only record their key; none of their
                // fields are rewritten.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) object).realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in single insert, an id that already has a row throws, leaving objects
                    // earlier in the iterator written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface objectContentObject = (com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) object;
                String realmGet$contentType = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$contentType();
                if (realmGet$contentType != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.contentTypeColumn, rowIndex, realmGet$contentType, false);
                }
                String realmGet$title = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$title();
                if (realmGet$title != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$title, false);
                }
                String realmGet$type = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$type();
                if (realmGet$type != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
                }
                String realmGet$domain = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$domain();
                if (realmGet$domain != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.domainColumn, rowIndex, realmGet$domain, false);
                }
                String realmGet$brand = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$brand();
                if (realmGet$brand != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.brandColumn, rowIndex, realmGet$brand, false);
                }
                String realmGet$state = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$state();
                if (realmGet$state != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.stateColumn, rowIndex, realmGet$state, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderColumn, rowIndex, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$order(), false);
                RealmList<ContentResourceMedia> realmGet$resourceMedias = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$resourceMedias();
                if (realmGet$resourceMedias != null) {
                  OsList resourceMediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.resourceMediasColumn);
                  for (ContentResourceMedia resourceMediasItem : realmGet$resourceMedias) {
                    Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                    if (cacheItemIndexresourceMedias == null) {
                      cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.insert(realm, resourceMediasItem, cache);
                    }
                    resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
                  }
                }
                String realmGet$body = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$body();
                if (realmGet$body != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.bodyColumn, rowIndex, realmGet$body, false);
                }
                String realmGet$parentId = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$parentId();
                if (realmGet$parentId != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.parentIdColumn, rowIndex, realmGet$parentId, false);
                }
                String realmGet$externalLink = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$externalLink();
                if (realmGet$externalLink != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.externalLinkColumn, rowIndex, realmGet$externalLink, false);
                }
                RealmList<ContentObject> realmGet$sonContents = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$sonContents();
                if (realmGet$sonContents != null) {
                  OsList sonContentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sonContentsColumn);
                  for (ContentObject sonContentsItem : realmGet$sonContents) {
                    Long cacheItemIndexsonContents = cache.get(sonContentsItem);
                    if (cacheItemIndexsonContents == null) {
                      // Children go through the single-object insert, which shares this cache.
                      cacheItemIndexsonContents = insert(realm, sonContentsItem, cache);
                    }
                    sonContentsOsList.addRow(cacheItemIndexsonContents);
                  }
                }
                RealmList<ContentRealmString> realmGet$appliances = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$appliances();
                if (realmGet$appliances != null) {
                  OsList appliancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.appliancesColumn);
                  for (ContentRealmString appliancesItem : realmGet$appliances) {
                    Long cacheItemIndexappliances = cache.get(appliancesItem);
                    if (cacheItemIndexappliances == null) {
                      cacheItemIndexappliances = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.insert(realm, appliancesItem, cache);
                    }
                    appliancesOsList.addRow(cacheItemIndexappliances);
                  }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumn, rowIndex, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$timestamp(), false);
                String realmGet$hierarchicalPnnsGroup = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$hierarchicalPnnsGroup();
                if (realmGet$hierarchicalPnnsGroup != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.hierarchicalPnnsGroupColumn, rowIndex, realmGet$hierarchicalPnnsGroup, false);
                }
                String realmGet$nutritionalIndicator = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$nutritionalIndicator();
                if (realmGet$nutritionalIndicator != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.nutritionalIndicatorColumn, rowIndex, realmGet$nutritionalIndicator, false);
                }
                String realmGet$description = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$description();
                if (realmGet$description != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
                }
                String realmGet$code = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$code();
                if (realmGet$code != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.codeColumn, rowIndex, realmGet$code, false);
                }
                RealmList<ContentAlertStep> realmGet$steps = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$steps();
                if (realmGet$steps != null) {
                  OsList stepsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stepsColumn);
                  for (ContentAlertStep stepsItem : realmGet$steps) {
                    Long cacheItemIndexsteps = cache.get(stepsItem);
                    if (cacheItemIndexsteps == null) {
                      cacheItemIndexsteps = com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.insert(realm, stepsItem, cache);
                    }
                    stepsOsList.addRow(cacheItemIndexsteps);
                  }
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * causing an error. Every column is written: null strings become null cells so older values do
     * not survive, and each list is either rewritten in place or cleared and rebuilt. Linked
     * objects are written with their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, ContentObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(ContentObject.class);
        long tableNativePtr = table.getNativePtr();
        ContentObjectColumnInfo columnInfo = (ContentObjectColumnInfo) realm.getSchema().getColumnInfo(ContentObject.class);
        long pkColumnIndex = columnInfo.idColumn;
        String primaryKeyValue = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No duplicate check here: a found row is simply reused.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface objectContentObject = (com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) object;
        String realmGet$contentType = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$contentType();
        if (realmGet$contentType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.contentTypeColumn, rowIndex, realmGet$contentType, false);
        } else {
          // An explicit null is needed because the reused row may still hold an old value.
          Table.nativeSetNull(tableNativePtr, columnInfo.contentTypeColumn, rowIndex, false);
        }
        String realmGet$title = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$title();
        if (realmGet$title != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$title, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.titleColumn, rowIndex, false);
        }
        String realmGet$type = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$type();
        if (realmGet$type != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.typeColumn, rowIndex, false);
        }
        String realmGet$domain = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$domain();
        if (realmGet$domain != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.domainColumn, rowIndex, realmGet$domain, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.domainColumn, rowIndex, false);
        }
        String realmGet$brand = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$brand();
        if (realmGet$brand != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.brandColumn, rowIndex, realmGet$brand, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.brandColumn, rowIndex, false);
        }
        String realmGet$state = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$state();
        if (realmGet$state != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.stateColumn, rowIndex, realmGet$state, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.stateColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColumn, rowIndex, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$order(), false);
        // The OsList is opened before the source list is read so its size reflects what the row
        // holds now. With 2 stored links and 2 new elements the links are replaced position by
        // position; with 2 stored and 3 new, the list is emptied and 3 links appended; a null
        // source list empties it.
        OsList resourceMediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.resourceMediasColumn);
        RealmList<ContentResourceMedia> realmGet$resourceMedias = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$resourceMedias();
        if (realmGet$resourceMedias != null && realmGet$resourceMedias.size() == resourceMediasOsList.size()) {
          int objectCount = realmGet$resourceMedias.size();
          for (int i = 0; i < objectCount; i++) {
            ContentResourceMedia resourceMediasItem = realmGet$resourceMedias.get(i);
            Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
            if (cacheItemIndexresourceMedias == null) {
              // Elements not yet in the cache are upserted by their own type's insertOrUpdate,
              // which also records their keys.
              cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
            }
            resourceMediasOsList.setRow(i, cacheItemIndexresourceMedias);
          }
        } else {
          // removeAll runs even when the source list is null, so a null list leaves the stored
          // list empty.
          resourceMediasOsList.removeAll();
          if (realmGet$resourceMedias != null) {
            for (ContentResourceMedia resourceMediasItem : realmGet$resourceMedias) {
              Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
              if (cacheItemIndexresourceMedias == null) {
                cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
              }
              resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
            }
          }
        }
        String realmGet$body = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$body();
        if (realmGet$body != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.bodyColumn, rowIndex, realmGet$body, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.bodyColumn, rowIndex, false);
        }
        String realmGet$parentId = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$parentId();
        if (realmGet$parentId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.parentIdColumn, rowIndex, realmGet$parentId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.parentIdColumn, rowIndex, false);
        }
        String realmGet$externalLink = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$externalLink();
        if (realmGet$externalLink != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.externalLinkColumn, rowIndex, realmGet$externalLink, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.externalLinkColumn, rowIndex, false);
        }
        OsList sonContentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sonContentsColumn);
        RealmList<ContentObject> realmGet$sonContents = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$sonContents();
        if (realmGet$sonContents != null && realmGet$sonContents.size() == sonContentsOsList.size()) {
          int objectCount = realmGet$sonContents.size();
          for (int i = 0; i < objectCount; i++) {
            ContentObject sonContentsItem = realmGet$sonContents.get(i);
            Long cacheItemIndexsonContents = cache.get(sonContentsItem);
            if (cacheItemIndexsonContents == null) {
              // Self-typed children recurse into this method; the cache entry made above stops a
              // cycle back to this object.
              cacheItemIndexsonContents = insertOrUpdate(realm, sonContentsItem, cache);
            }
            sonContentsOsList.setRow(i, cacheItemIndexsonContents);
          }
        } else {
          sonContentsOsList.removeAll();
          if (realmGet$sonContents != null) {
            for (ContentObject sonContentsItem : realmGet$sonContents) {
              Long cacheItemIndexsonContents = cache.get(sonContentsItem);
              if (cacheItemIndexsonContents == null) {
                cacheItemIndexsonContents = insertOrUpdate(realm, sonContentsItem, cache);
              }
              sonContentsOsList.addRow(cacheItemIndexsonContents);
            }
          }
        }
        OsList appliancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.appliancesColumn);
        RealmList<ContentRealmString> realmGet$appliances = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$appliances();
        if (realmGet$appliances != null && realmGet$appliances.size() == appliancesOsList.size()) {
          int objectCount = realmGet$appliances.size();
          for (int i = 0; i < objectCount; i++) {
            ContentRealmString appliancesItem = realmGet$appliances.get(i);
            Long cacheItemIndexappliances = cache.get(appliancesItem);
            if (cacheItemIndexappliances == null) {
              cacheItemIndexappliances = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.insertOrUpdate(realm, appliancesItem, cache);
            }
            appliancesOsList.setRow(i, cacheItemIndexappliances);
          }
        } else {
          appliancesOsList.removeAll();
          if (realmGet$appliances != null) {
            for (ContentRealmString appliancesItem : realmGet$appliances) {
              Long cacheItemIndexappliances = cache.get(appliancesItem);
              if (cacheItemIndexappliances == null) {
                cacheItemIndexappliances = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.insertOrUpdate(realm, appliancesItem, cache);
              }
              appliancesOsList.addRow(cacheItemIndexappliances);
            }
          }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumn, rowIndex, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$timestamp(), false);
        String realmGet$hierarchicalPnnsGroup = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$hierarchicalPnnsGroup();
        if (realmGet$hierarchicalPnnsGroup != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.hierarchicalPnnsGroupColumn, rowIndex, realmGet$hierarchicalPnnsGroup, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.hierarchicalPnnsGroupColumn, rowIndex, false);
        }
        String realmGet$nutritionalIndicator = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$nutritionalIndicator();
        if (realmGet$nutritionalIndicator != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nutritionalIndicatorColumn, rowIndex, realmGet$nutritionalIndicator, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.nutritionalIndicatorColumn, rowIndex, false);
        }
        String realmGet$description = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$description();
        if (realmGet$description != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumn, rowIndex, false);
        }
        String realmGet$code = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$code();
        if (realmGet$code != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.codeColumn, rowIndex, realmGet$code, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.codeColumn, rowIndex, false);
        }
        OsList stepsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stepsColumn);
        RealmList<ContentAlertStep> realmGet$steps = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$steps();
        if (realmGet$steps != null && realmGet$steps.size() == stepsOsList.size()) {
          int objectCount = realmGet$steps.size();
          for (int i = 0; i < objectCount; i++) {
            ContentAlertStep stepsItem = realmGet$steps.get(i);
            Long cacheItemIndexsteps = cache.get(stepsItem);
            if (cacheItemIndexsteps == null) {
              cacheItemIndexsteps = com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.insertOrUpdate(realm, stepsItem, cache);
            }
            stepsOsList.setRow(i, cacheItemIndexsteps);
          }
        } else {
          stepsOsList.removeAll();
          if (realmGet$steps != null) {
            for (ContentAlertStep stepsItem : realmGet$steps) {
              Long cacheItemIndexsteps = cache.get(stepsItem);
              if (cacheItemIndexsteps == null) {
                cacheItemIndexsteps = com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.insertOrUpdate(realm, stepsItem, cache);
              }
              stepsOsList.addRow(cacheItemIndexsteps);
            }
          }
        }
        // The key of the row that was created or overwritten.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object steps; the table and column info are
     * fetched once, and objects already in the cache, including ones seen earlier in the iterator,
     * are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(ContentObject.class);
        long tableNativePtr = table.getNativePtr();
        ContentObjectColumnInfo columnInfo = (ContentObjectColumnInfo) realm.getSchema().getColumnInfo(ContentObject.class);
        long pkColumnIndex = columnInfo.idColumn;
        ContentObject object = null;
        while (objects.hasNext()) {
            object = (ContentObject) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) object).realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // An unknown id gets a new row; a known one is overwritten field by field below.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface objectContentObject = (com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) object;
                String realmGet$contentType = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$contentType();
                if (realmGet$contentType != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.contentTypeColumn, rowIndex, realmGet$contentType, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.contentTypeColumn, rowIndex, false);
                }
                String realmGet$title = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$title();
                if (realmGet$title != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$title, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.titleColumn, rowIndex, false);
                }
                String realmGet$type = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$type();
                if (realmGet$type != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.typeColumn, rowIndex, false);
                }
                String realmGet$domain = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$domain();
                if (realmGet$domain != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.domainColumn, rowIndex, realmGet$domain, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.domainColumn, rowIndex, false);
                }
                String realmGet$brand = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$brand();
                if (realmGet$brand != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.brandColumn, rowIndex, realmGet$brand, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.brandColumn, rowIndex, false);
                }
                String realmGet$state = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$state();
                if (realmGet$state != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.stateColumn, rowIndex, realmGet$state, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.stateColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderColumn, rowIndex, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$order(), false);
                OsList resourceMediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.resourceMediasColumn);
                RealmList<ContentResourceMedia> realmGet$resourceMedias = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$resourceMedias();
                if (realmGet$resourceMedias != null && realmGet$resourceMedias.size() == resourceMediasOsList.size()) {
                  int objectCount = realmGet$resourceMedias.size();
                  for (int i = 0; i < objectCount; i++) {
                    ContentResourceMedia resourceMediasItem = realmGet$resourceMedias.get(i);
                    Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                    if (cacheItemIndexresourceMedias == null) {
                      cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                    }
                    resourceMediasOsList.setRow(i, cacheItemIndexresourceMedias);
                  }
                } else {
                  resourceMediasOsList.removeAll();
                  if (realmGet$resourceMedias != null) {
                    for (ContentResourceMedia resourceMediasItem : realmGet$resourceMedias) {
                      Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                      if (cacheItemIndexresourceMedias == null) {
                        cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                      }
                      resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
                    }
                  }
                }
                String realmGet$body = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$body();
                if (realmGet$body != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.bodyColumn, rowIndex, realmGet$body, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.bodyColumn, rowIndex, false);
                }
                String realmGet$parentId = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$parentId();
                if (realmGet$parentId != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.parentIdColumn, rowIndex, realmGet$parentId, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.parentIdColumn, rowIndex, false);
                }
                String realmGet$externalLink = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$externalLink();
                if (realmGet$externalLink != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.externalLinkColumn, rowIndex, realmGet$externalLink, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.externalLinkColumn, rowIndex, false);
                }
                OsList sonContentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sonContentsColumn);
                RealmList<ContentObject> realmGet$sonContents = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$sonContents();
                if (realmGet$sonContents != null && realmGet$sonContents.size() == sonContentsOsList.size()) {
                  int objectCount = realmGet$sonContents.size();
                  for (int i = 0; i < objectCount; i++) {
                    ContentObject sonContentsItem = realmGet$sonContents.get(i);
                    Long cacheItemIndexsonContents = cache.get(sonContentsItem);
                    if (cacheItemIndexsonContents == null) {
                      cacheItemIndexsonContents = insertOrUpdate(realm, sonContentsItem, cache);
                    }
                    sonContentsOsList.setRow(i, cacheItemIndexsonContents);
                  }
                } else {
                  sonContentsOsList.removeAll();
                  if (realmGet$sonContents != null) {
                    for (ContentObject sonContentsItem : realmGet$sonContents) {
                      Long cacheItemIndexsonContents = cache.get(sonContentsItem);
                      if (cacheItemIndexsonContents == null) {
                        cacheItemIndexsonContents = insertOrUpdate(realm, sonContentsItem, cache);
                      }
                      sonContentsOsList.addRow(cacheItemIndexsonContents);
                    }
                  }
                }
                OsList appliancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.appliancesColumn);
                RealmList<ContentRealmString> realmGet$appliances = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$appliances();
                if (realmGet$appliances != null && realmGet$appliances.size() == appliancesOsList.size()) {
                  int objectCount = realmGet$appliances.size();
                  for (int i = 0; i < objectCount; i++) {
                    ContentRealmString appliancesItem = realmGet$appliances.get(i);
                    Long cacheItemIndexappliances = cache.get(appliancesItem);
                    if (cacheItemIndexappliances == null) {
                      cacheItemIndexappliances = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.insertOrUpdate(realm, appliancesItem, cache);
                    }
                    appliancesOsList.setRow(i, cacheItemIndexappliances);
                  }
                } else {
                  appliancesOsList.removeAll();
                  if (realmGet$appliances != null) {
                    for (ContentRealmString appliancesItem : realmGet$appliances) {
                      Long cacheItemIndexappliances = cache.get(appliancesItem);
                      if (cacheItemIndexappliances == null) {
                        cacheItemIndexappliances = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.insertOrUpdate(realm, appliancesItem, cache);
                      }
                      appliancesOsList.addRow(cacheItemIndexappliances);
                    }
                  }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumn, rowIndex, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$timestamp(), false);
                String realmGet$hierarchicalPnnsGroup = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$hierarchicalPnnsGroup();
                if (realmGet$hierarchicalPnnsGroup != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.hierarchicalPnnsGroupColumn, rowIndex, realmGet$hierarchicalPnnsGroup, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.hierarchicalPnnsGroupColumn, rowIndex, false);
                }
                String realmGet$nutritionalIndicator = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$nutritionalIndicator();
                if (realmGet$nutritionalIndicator != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.nutritionalIndicatorColumn, rowIndex, realmGet$nutritionalIndicator, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.nutritionalIndicatorColumn, rowIndex, false);
                }
                String realmGet$description = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$description();
                if (realmGet$description != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumn, rowIndex, false);
                }
                String realmGet$code = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$code();
                if (realmGet$code != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.codeColumn, rowIndex, realmGet$code, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.codeColumn, rowIndex, false);
                }
                OsList stepsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stepsColumn);
                RealmList<ContentAlertStep> realmGet$steps = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objectContentObject).realmGet$steps();
                if (realmGet$steps != null && realmGet$steps.size() == stepsOsList.size()) {
                  int objectCount = realmGet$steps.size();
                  for (int i = 0; i < objectCount; i++) {
                    ContentAlertStep stepsItem = realmGet$steps.get(i);
                    Long cacheItemIndexsteps = cache.get(stepsItem);
                    if (cacheItemIndexsteps == null) {
                      cacheItemIndexsteps = com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.insertOrUpdate(realm, stepsItem, cache);
                    }
                    stepsOsList.setRow(i, cacheItemIndexsteps);
                  }
                } else {
                  stepsOsList.removeAll();
                  if (realmGet$steps != null) {
                    for (ContentAlertStep stepsItem : realmGet$steps) {
                      Long cacheItemIndexsteps = cache.get(stepsItem);
                      if (cacheItemIndexsteps == null) {
                        cacheItemIndexsteps = com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.insertOrUpdate(realm, stepsItem, cache);
                      }
                      stepsOsList.addRow(cacheItemIndexsteps);
                    }
                  }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth levels. At
     * currentDepth equal to maxDepth the lists are set to null; below it each list is copied with
     * children at currentDepth + 1. With maxDepth 1, a call at depth 0 copies the top object's
     * scalars and lists, and its children, at depth 1, get null lists.
     */
    public static ContentObject createDetachedCopy(ContentObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth or for a null element the result is null; a null element then appears as
        // a null entry in the parent's copied list.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ContentObject unmanagedObject;
        // The cache maps each managed object to one unmanaged copy and the shallowest depth at
        // which it was filled, so shared objects stay shared and cycles end.
        if (cachedObject == null) {
            // Object is not cached, copy it and put it in the cache
            unmanagedObject = new ContentObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Object is cached (if new depth is lower, update object, otherwise return cached object)
            if (currentDepth >= cachedObject.minDepth) {
                // A copy already filled at the same or a shallower depth has followed at least as
                // many levels of links, so it is returned unchanged.
                return (ContentObject) cachedObject.object;
            } else {
                // Reached at a shallower depth than before, the existing copy is refilled below so
                // its lists reach further; the same instance is reused so earlier references to it
                // see the refilled fields.
                unmanagedObject = (ContentObject) cachedObject.object;
                cachedObject.minDepth = currentDepth; // Update cache data with new (smaller) depth
            }
        }
        Realm baseRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface unmanagedCopy = (com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedObject;
        com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface realmSource = (com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObject;
        ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$id(((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmSource).realmGet$id());
        ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$contentType(((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmSource).realmGet$contentType());
        ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$title(((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmSource).realmGet$title());
        ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$type(((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmSource).realmGet$type());
        ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$domain(((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmSource).realmGet$domain());
        ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$brand(((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmSource).realmGet$brand());
        ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$state(((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmSource).realmGet$state());
        ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$order(((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmSource).realmGet$order());

        // Deep copy of resourceMedias
        if (currentDepth == maxDepth) {
            ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$resourceMedias(null);
        } else {
            RealmList<ContentResourceMedia> managedresourceMediasList = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmSource).realmGet$resourceMedias();
            // The unmanaged list is attached to the copy before it is filled, so the copy already
            // holds it if a child's recursion comes back to this object through the cache.
            RealmList<ContentResourceMedia> unmanagedresourceMediasList = new RealmList<ContentResourceMedia>();
            ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$resourceMedias(unmanagedresourceMediasList);
            int nextDepth = currentDepth + 1;
            int size = managedresourceMediasList.size();
            for (int i = 0; i < size; i++) {
                // Each element goes to the linked type's createDetachedCopy with the shared cache
                // and the next depth.
                ContentResourceMedia item = com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.createDetachedCopy(managedresourceMediasList.get(i), nextDepth, maxDepth, cache);
                unmanagedresourceMediasList.add(item);
            }
        }
        ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$body(((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmSource).realmGet$body());
        ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$parentId(((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmSource).realmGet$parentId());
        ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$externalLink(((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmSource).realmGet$externalLink());

        // Deep copy of sonContents
        if (currentDepth == maxDepth) {
            ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$sonContents(null);
        } else {
            RealmList<ContentObject> managedsonContentsList = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmSource).realmGet$sonContents();
            RealmList<ContentObject> unmanagedsonContentsList = new RealmList<ContentObject>();
            ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$sonContents(unmanagedsonContentsList);
            int nextDepth = currentDepth + 1;
            int size = managedsonContentsList.size();
            for (int i = 0; i < size; i++) {
                // Self-typed children recurse here; a child that links back to an ancestor gets
                // the ancestor's cached copy instead of a new one.
                ContentObject item = createDetachedCopy(managedsonContentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedsonContentsList.add(item);
            }
        }

        // Deep copy of appliances
        if (currentDepth == maxDepth) {
            ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$appliances(null);
        } else {
            RealmList<ContentRealmString> managedappliancesList = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmSource).realmGet$appliances();
            RealmList<ContentRealmString> unmanagedappliancesList = new RealmList<ContentRealmString>();
            ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$appliances(unmanagedappliancesList);
            int nextDepth = currentDepth + 1;
            int size = managedappliancesList.size();
            for (int i = 0; i < size; i++) {
                ContentRealmString item = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.createDetachedCopy(managedappliancesList.get(i), nextDepth, maxDepth, cache);
                unmanagedappliancesList.add(item);
            }
        }
        ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$timestamp(((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmSource).realmGet$timestamp());
        ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$hierarchicalPnnsGroup(((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmSource).realmGet$hierarchicalPnnsGroup());
        ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$nutritionalIndicator(((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmSource).realmGet$nutritionalIndicator());
        ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$description(((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmSource).realmGet$description());
        ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$code(((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmSource).realmGet$code());

        // Deep copy of steps
        if (currentDepth == maxDepth) {
            ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$steps(null);
        } else {
            RealmList<ContentAlertStep> managedstepsList = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmSource).realmGet$steps();
            RealmList<ContentAlertStep> unmanagedstepsList = new RealmList<ContentAlertStep>();
            ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedCopy).realmSet$steps(unmanagedstepsList);
            int nextDepth = currentDepth + 1;
            int size = managedstepsList.size();
            for (int i = 0; i < size; i++) {
                ContentAlertStep item = com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.createDetachedCopy(managedstepsList.get(i), nextDepth, maxDepth, cache);
                unmanagedstepsList.add(item);
            }
        }
        // The new copy, or the cached one after refilling.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row wrapped by realmObject with every field of newObject, including
     * id, and returns realmObject. Unlike copy, a null source list is stored as an empty list, and
     * linked elements are always upserted with update true whatever flag the caller used.
     */
    public static ContentObject update(Realm realm, ContentObjectColumnInfo columnInfo, ContentObject realmObject, ContentObject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface realmObjectSource = (com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) newObject;
        Table table = realm.getSchema().getTable(ContentObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is written too, with the value copyOrUpdate used to find this row, so the key stays
        // the same.
        builder.addString(columnInfo.idColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObjectSource).realmGet$id());
        builder.addString(columnInfo.contentTypeColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObjectSource).realmGet$contentType());
        builder.addString(columnInfo.titleColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObjectSource).realmGet$title());
        builder.addString(columnInfo.typeColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObjectSource).realmGet$type());
        builder.addString(columnInfo.domainColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObjectSource).realmGet$domain());
        builder.addString(columnInfo.brandColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObjectSource).realmGet$brand());
        builder.addString(columnInfo.stateColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObjectSource).realmGet$state());
        builder.addInteger(columnInfo.orderColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObjectSource).realmGet$order());

        RealmList<ContentResourceMedia> resourceMediasList = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObjectSource).realmGet$resourceMedias();
        if (resourceMediasList != null) {
            // A fresh unmanaged RealmList collects managed elements; the builder then replaces the
            // stored list with it.
            RealmList<ContentResourceMedia> resourceMediasManagedCopy = new RealmList<ContentResourceMedia>();
            for (int i = 0; i < resourceMediasList.size(); i++) {
                ContentResourceMedia resourceMediasItem = resourceMediasList.get(i);
                ContentResourceMedia cacheresourceMedias = (ContentResourceMedia) cache.get(resourceMediasItem);
                if (cacheresourceMedias != null) {
                    resourceMediasManagedCopy.add(cacheresourceMedias);
                } else {
                    // Uncached elements are passed with update true, so an element with an
                    // existing id overwrites that row.
                    resourceMediasManagedCopy.add(com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.ContentResourceMediaColumnInfo) realm.getSchema().getColumnInfo(ContentResourceMedia.class), resourceMediasItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.resourceMediasColumn, resourceMediasManagedCopy);
        } else {
            // A null source list still replaces the stored list, with an empty one.
            builder.addObjectList(columnInfo.resourceMediasColumn, new RealmList<ContentResourceMedia>());
        }
        builder.addString(columnInfo.bodyColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObjectSource).realmGet$body());
        builder.addString(columnInfo.parentIdColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObjectSource).realmGet$parentId());
        builder.addString(columnInfo.externalLinkColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObjectSource).realmGet$externalLink());

        RealmList<ContentObject> sonContentsList = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObjectSource).realmGet$sonContents();
        if (sonContentsList != null) {
            RealmList<ContentObject> sonContentsManagedCopy = new RealmList<ContentObject>();
            for (int i = 0; i < sonContentsList.size(); i++) {
                ContentObject sonContentsItem = sonContentsList.get(i);
                ContentObject cachesonContents = (ContentObject) cache.get(sonContentsItem);
                if (cachesonContents != null) {
                    sonContentsManagedCopy.add(cachesonContents);
                } else {
                    sonContentsManagedCopy.add(copyOrUpdate(realm, (ContentObjectColumnInfo) realm.getSchema().getColumnInfo(ContentObject.class), sonContentsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.sonContentsColumn, sonContentsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.sonContentsColumn, new RealmList<ContentObject>());
        }

        RealmList<ContentRealmString> appliancesList = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObjectSource).realmGet$appliances();
        if (appliancesList != null) {
            RealmList<ContentRealmString> appliancesManagedCopy = new RealmList<ContentRealmString>();
            for (int i = 0; i < appliancesList.size(); i++) {
                ContentRealmString appliancesItem = appliancesList.get(i);
                ContentRealmString cacheappliances = (ContentRealmString) cache.get(appliancesItem);
                if (cacheappliances != null) {
                    appliancesManagedCopy.add(cacheappliances);
                } else {
                    appliancesManagedCopy.add(com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.ContentRealmStringColumnInfo) realm.getSchema().getColumnInfo(ContentRealmString.class), appliancesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.appliancesColumn, appliancesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.appliancesColumn, new RealmList<ContentRealmString>());
        }
        builder.addInteger(columnInfo.timestampColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObjectSource).realmGet$timestamp());
        builder.addString(columnInfo.hierarchicalPnnsGroupColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObjectSource).realmGet$hierarchicalPnnsGroup());
        builder.addString(columnInfo.nutritionalIndicatorColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObjectSource).realmGet$nutritionalIndicator());
        builder.addString(columnInfo.descriptionColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObjectSource).realmGet$description());
        builder.addString(columnInfo.codeColumn, ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObjectSource).realmGet$code());

        RealmList<ContentAlertStep> stepsList = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObjectSource).realmGet$steps();
        if (stepsList != null) {
            RealmList<ContentAlertStep> stepsManagedCopy = new RealmList<ContentAlertStep>();
            for (int i = 0; i < stepsList.size(); i++) {
                ContentAlertStep stepsItem = stepsList.get(i);
                ContentAlertStep cachesteps = (ContentAlertStep) cache.get(stepsItem);
                if (cachesteps != null) {
                    stepsManagedCopy.add(cachesteps);
                } else {
                    stepsManagedCopy.add(com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.ContentAlertStepColumnInfo) realm.getSchema().getColumnInfo(ContentAlertStep.class), stepsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.stepsColumn, stepsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.stepsColumn, new RealmList<ContentAlertStep>());
        }

        // Nothing reaches the row until this call, which writes all collected values onto the
        // existing object at once.
        builder.updateExistingTopLevelObject();
        // realmObject is the proxy copyOrUpdate built for the found row, so it already reflects
        // the new values.
        return realmObject;
    }

    /**
     * Creates or updates a managed ContentObject from a JSONObject. With update set, a row with
     * the JSON id is reused; otherwise, or when none matches, a new row is created with that id.
     * Each key present in the JSON is then written, keys left out keep their stored values,
     * explicit nulls clear nullable fields, and nested arrays are resolved element by element
     * through the linked types' own JSON method.
     */
    public static ContentObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Names of list keys present in the JSON; passed to createObjectInternal so list writes
        // made while the new object is under construction skip these lists, which the JSON fills
        // below. Capacity 4 matches the four list fields.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("resourceMedias")) {
            excludeFields.add("resourceMedias");
        }
        if (json.has("sonContents")) {
            excludeFields.add("sonContents");
        }
        if (json.has("appliances")) {
            excludeFields.add("appliances");
        }
        if (json.has("steps")) {
            excludeFields.add("steps");
        }
        com_zensavo_mod_content_data_model_ContentObjectRealmProxy obj = null;
        if (update) {
            Table table = realm.getSchema().getTable(ContentObject.class);
            RealmSchema realmSchema = realm.getSchema();
            ContentObjectColumnInfo columnInfo = (ContentObjectColumnInfo) realmSchema.getColumnInfo(ContentObject.class);
            long pkColumnIndex = columnInfo.idColumn;
            long rowIndex = -1L;
            // org.json's isNull is also true for a missing key, so with update set a JSON object
            // without id looks for the row whose id is null.
            if (json.isNull("id")) {
                rowIndex = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // A match is wrapped in a proxy under a context that is cleared in finally even if
            // construction throws.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realmSchema.getColumnInfo(ContentObject.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_zensavo_mod_content_data_model_ContentObjectRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Either update was false or no row matched; a new row is made, which needs the id key to
        // be present.
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // An explicit null id creates the row with a null primary key.
            if (json.isNull("id")) {
                obj = (com_zensavo_mod_content_data_model_ContentObjectRealmProxy) realm.createObjectInternal(ContentObject.class, null, excludeFields);
            } else {
                obj = (com_zensavo_mod_content_data_model_ContentObjectRealmProxy) realm.createObjectInternal(ContentObject.class, json.getString("id"), excludeFields);
            }
        }
        // A present key with a null value clears the field; an absent key leaves it as stored, so
        // a partial JSON object updates only the fields it names.
        if (json.has("contentType")) {
            if (json.isNull("contentType")) {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$contentType(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$contentType((String) json.getString("contentType"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("domain")) {
            if (json.isNull("domain")) {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$domain(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$domain((String) json.getString("domain"));
            }
        }
        if (json.has("brand")) {
            if (json.isNull("brand")) {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$brand(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$brand((String) json.getString("brand"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$state(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$state((String) json.getString("state"));
            }
        }
        if (json.has("order")) {
            if (json.isNull("order")) {
                // order cannot be null, so an explicit null throws; fields handled earlier in this
                // method have already been written when it does.
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            } else {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$order((int) json.getInt("order"));
            }
        }
        // A present array replaces the stored list: it is cleared, then each JSON element is
        // created or updated with the same update flag and appended, in array order.
        if (json.has("resourceMedias")) {
            if (json.isNull("resourceMedias")) {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$resourceMedias(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmGet$resourceMedias().clear();
                // getJSONArray throws JSONException when the value is not an array.
                JSONArray array = json.getJSONArray("resourceMedias");
                for (int i = 0; i < array.length(); i++) {
                    ContentResourceMedia item = com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmGet$resourceMedias().add(item);
                }
            }
        }
        if (json.has("body")) {
            if (json.isNull("body")) {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$body(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$body((String) json.getString("body"));
            }
        }
        if (json.has("parentId")) {
            if (json.isNull("parentId")) {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$parentId(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$parentId((String) json.getString("parentId"));
            }
        }
        if (json.has("externalLink")) {
            if (json.isNull("externalLink")) {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$externalLink(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$externalLink((String) json.getString("externalLink"));
            }
        }
        if (json.has("sonContents")) {
            if (json.isNull("sonContents")) {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$sonContents(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmGet$sonContents().clear();
                JSONArray array = json.getJSONArray("sonContents");
                for (int i = 0; i < array.length(); i++) {
                    // Nested ContentObject entries recurse into this method, each needing its own
                    // id when it is new.
                    ContentObject item = createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmGet$sonContents().add(item);
                }
            }
        }
        if (json.has("appliances")) {
            if (json.isNull("appliances")) {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$appliances(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmGet$appliances().clear();
                JSONArray array = json.getJSONArray("appliances");
                for (int i = 0; i < array.length(); i++) {
                    ContentRealmString item = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmGet$appliances().add(item);
                }
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                // Same rule as order: timestamp cannot be null.
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            } else {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$timestamp((long) json.getLong("timestamp"));
            }
        }
        if (json.has("hierarchicalPnnsGroup")) {
            if (json.isNull("hierarchicalPnnsGroup")) {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$hierarchicalPnnsGroup(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$hierarchicalPnnsGroup((String) json.getString("hierarchicalPnnsGroup"));
            }
        }
        if (json.has("nutritionalIndicator")) {
            if (json.isNull("nutritionalIndicator")) {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$nutritionalIndicator(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$nutritionalIndicator((String) json.getString("nutritionalIndicator"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$description(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$code(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("steps")) {
            if (json.isNull("steps")) {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmSet$steps(null);
            } else {
                ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmGet$steps().clear();
                JSONArray array = json.getJSONArray("steps");
                for (int i = 0; i < array.length(); i++) {
                    ContentAlertStep item = com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj).realmGet$steps().add(item);
                }
            }
        }
        // The managed proxy with every supplied JSON field applied.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged ContentObject, then stores the whole
     * graph with copyToRealmOrUpdate, so an existing row with the same id is updated rather than
     * duplicated. Unknown keys are skipped, and an id key must appear, though its value may be
     * null.
     */
    @TargetApi(11)
    public static ContentObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain unmanaged object collects the parsed top-level values; it reaches the database
        // only through copyToRealmOrUpdate at the end.
        final ContentObject obj = new ContentObject();
        com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface objProxy = (com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj;
        // Set when an id key is read, even with a null value; checked only after the whole object
        // has been consumed.
        boolean hasIdentifyingPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The peek decides between a string and an explicit null without consuming the
                // value.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$id((String) reader.nextString());
                } else {
                    // The null token has to be consumed before moving on, or the next nextName
                    // call would find the reader still at the value.
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$id(null);
                }
                hasIdentifyingPrimaryKey = true;
            } else if (name.equals("contentType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$contentType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$contentType(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$title(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$type(null);
                }
            } else if (name.equals("domain")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$domain((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$domain(null);
                }
            } else if (name.equals("brand")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$brand((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$brand(null);
                }
            } else if (name.equals("state")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$state((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$state(null);
                }
            } else if (name.equals("order")) {
                if (reader.peek() == JsonToken.NULL) {
                    // order cannot be null, so a null value ends parsing with the error that
                    // GeneralUtils.skipAndCreateError returns.
                    throw GeneralUtils.skipAndCreateError(reader,"Trying to set non-nullable field 'order' to null.");
                } else {
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$order((int) reader.nextInt());
                }
            } else if (name.equals("resourceMedias")) {
                // An explicit null leaves resourceMedias null on the unmanaged object, so the
                // stored list ends up empty after copyToRealmOrUpdate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$resourceMedias(null);
                } else {
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$resourceMedias(new RealmList<ContentResourceMedia>());
                    // Each array element is read by the linked type's createUsingJsonStream, one
                    // nested object per call, until the array ends.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentResourceMedia item = com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmGet$resourceMedias().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("body")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$body((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$body(null);
                }
            } else if (name.equals("parentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$parentId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$parentId(null);
                }
            } else if (name.equals("externalLink")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$externalLink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$externalLink(null);
                }
            } else if (name.equals("sonContents")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$sonContents(null);
                } else {
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$sonContents(new RealmList<ContentObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Nested ContentObject entries recurse into this method, which stores each
                        // child before returning it, so the parent's unmanaged list holds managed
                        // children that copyOrUpdate later returns as they are.
                        ContentObject item = createUsingJsonStream(realm, reader);
                        ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmGet$sonContents().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("appliances")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$appliances(null);
                } else {
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$appliances(new RealmList<ContentRealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentRealmString item = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmGet$appliances().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader,"Trying to set non-nullable field 'timestamp' to null.");
                } else {
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$timestamp((long) reader.nextLong());
                }
            } else if (name.equals("hierarchicalPnnsGroup")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$hierarchicalPnnsGroup((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$hierarchicalPnnsGroup(null);
                }
            } else if (name.equals("nutritionalIndicator")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$nutritionalIndicator((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$nutritionalIndicator(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$description(null);
                }
            } else if (name.equals("code")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$code(null);
                }
            } else if (name.equals("steps")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$steps(null);
                } else {
                    ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmSet$steps(new RealmList<ContentAlertStep>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentAlertStep item = com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) objProxy).realmGet$steps().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Keys with no matching field are skipped, value and all.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The id check comes after endObject, so the reader is already past this object when the
        // error is thrown.
        if (!hasIdentifyingPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Stores the graph and returns the managed result; with a null id this matches the row
        // whose id is null, if any.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns the schema built once at class load; each call gets the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves each field's column key in the ContentObject table of schemaInfo by name and stores
     * it; the count 20 must match the number of addColumnDetails calls below.
     */
    public static ContentObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        final OsObjectSchemaInfo realmObjectSchema = schemaInfo.getObjectSchemaInfo("ContentObject");
        final ContentObjectColumnInfo columnInfo = new ContentObjectColumnInfo(20, true);

        // addColumnDetails receives the Java field name and the stored column name, here the same,
        // and returns the key for that column.
        columnInfo.idColumn = columnInfo.addColumnDetails("id", "id", realmObjectSchema);
        columnInfo.contentTypeColumn = columnInfo.addColumnDetails("contentType", "contentType", realmObjectSchema);
        columnInfo.titleColumn = columnInfo.addColumnDetails("title", "title", realmObjectSchema);
        columnInfo.typeColumn = columnInfo.addColumnDetails("type", "type", realmObjectSchema);
        columnInfo.domainColumn = columnInfo.addColumnDetails("domain", "domain", realmObjectSchema);
        columnInfo.brandColumn = columnInfo.addColumnDetails("brand", "brand", realmObjectSchema);
        columnInfo.stateColumn = columnInfo.addColumnDetails("state", "state", realmObjectSchema);
        columnInfo.orderColumn = columnInfo.addColumnDetails("order", "order", realmObjectSchema);
        columnInfo.resourceMediasColumn = columnInfo.addColumnDetails("resourceMedias", "resourceMedias", realmObjectSchema);
        columnInfo.bodyColumn = columnInfo.addColumnDetails("body", "body", realmObjectSchema);
        columnInfo.parentIdColumn = columnInfo.addColumnDetails("parentId", "parentId", realmObjectSchema);
        columnInfo.externalLinkColumn = columnInfo.addColumnDetails("externalLink", "externalLink", realmObjectSchema);
        columnInfo.sonContentsColumn = columnInfo.addColumnDetails("sonContents", "sonContents", realmObjectSchema);
        columnInfo.appliancesColumn = columnInfo.addColumnDetails("appliances", "appliances", realmObjectSchema);
        columnInfo.timestampColumn = columnInfo.addColumnDetails("timestamp", "timestamp", realmObjectSchema);
        columnInfo.hierarchicalPnnsGroupColumn = columnInfo.addColumnDetails("hierarchicalPnnsGroup", "hierarchicalPnnsGroup", realmObjectSchema);
        columnInfo.nutritionalIndicatorColumn = columnInfo.addColumnDetails("nutritionalIndicator", "nutritionalIndicator", realmObjectSchema);
        columnInfo.descriptionColumn = columnInfo.addColumnDetails("description", "description", realmObjectSchema);
        columnInfo.codeColumn = columnInfo.addColumnDetails("code", "code", realmObjectSchema);
        columnInfo.stepsColumn = columnInfo.addColumnDetails("steps", "steps", realmObjectSchema);

        return columnInfo;
    }

    /**
     * Matches the table name used in createColumnInfo and createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "ContentObject";
    }

    public static final class ClassNameHelper {
    }

    /**
     * Declares the 20 properties the ContentObject table must have, with type, primary-key, index
     * and required flags per property, and the link target of each of the four lists.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ContentObject", 20);
        // id is the primary key and not marked required, so a null id is a valid key, which is why
        // each id lookup above branches on null.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "contentType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "domain", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "brand", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "state", RealmFieldType.STRING, false, false, false);
        // order is marked required, so its column cannot hold null; both JSON readers reject a
        // null order for this reason.
        builder.addPersistedProperty("", "order", RealmFieldType.INTEGER, false, false, true);
        // List of links to the ContentResourceMedia table; the other link lists below name their
        // target table the same way, sonContents pointing back at ContentObject.
        builder.addPersistedLinkProperty("", "resourceMedias", RealmFieldType.LIST, "ContentResourceMedia");
        builder.addPersistedProperty("", "body", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "parentId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "externalLink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "sonContents", RealmFieldType.LIST, "ContentObject");
        builder.addPersistedLinkProperty("", "appliances", RealmFieldType.LIST, "ContentRealmString");
        builder.addPersistedProperty("", "timestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "hierarchicalPnnsGroup", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "nutritionalIndicator", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "steps", RealmFieldType.LIST, "ContentAlertStep");
        return builder.build();
    }

    /**
     * Exposes proxyState through the RealmObjectProxy interface; copyOrUpdate, insert and the list
     * setters read it from linked objects to reach their realm and row key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they wrap the same row key in the same table of the same realm
     * file, with the same frozen state and the same version. A frozen and a live proxy for the
     * same row, or two frozen proxies from different versions, are therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so an unmanaged ContentObject never equals a proxy, even
        // with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_mod_content_data_model_ContentObjectRealmProxy aContentObject = (com_zensavo_mod_content_data_model_ContentObjectRealmProxy)o;

        // A null path on both sides counts as the same path.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aContentObject.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.getRealm$realm().isFrozen() != aContentObject.proxyState.getRealm$realm().isFrozen()) return false;
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aContentObject.proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aContentObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, after path, frozen state, version and table agree.
        if (proxyState.getRow$realm().getObjectKey() != aContentObject.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Mixes realm path, table name and row key, the parts of equals that do not change with the
     * version, so objects that are equal share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves: key 5 gives 5, and key
        // 4294967301 (2^32 + 5) gives 4294967300, which the int cast cuts to 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
