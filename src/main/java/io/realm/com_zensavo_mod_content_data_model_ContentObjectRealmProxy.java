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

@SuppressWarnings("all")
public class com_zensavo_mod_content_data_model_ContentObjectRealmProxy extends ContentObject
    implements RealmObjectProxy, com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface {

    /**
     * This holds one column key per field of ContentObject. All reads and writes in this class go
     * through these keys, so they must match the schema the Realm was opened with.
     */
    public static final class ContentObjectColumnInfo extends ColumnInfo {
        public long idColumn;
        public long contentTypeColumn;
        public long titleColumn;
        public long typeColumn;
        public long domainColumn;
        public long brandColumn;
        public long stateColumn;
        public long orderColumn;
        public long resourceMediasColumn;
        public long bodyColumn;
        public long parentIdColumn;
        public long externalLinkColumn;
        public long sonContentsColumn;
        public long appliancesColumn;
        public long timestampColumn;
        public long hierarchicalPnnsGroupColumn;
        public long nutritionalIndicatorColumn;
        public long descriptionColumn;
        public long codeColumn;
        public long stepsColumn;

        public ContentObjectColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Every column key is copied from src to dst. A new field must be added here, or dst keeps
         * a stale key for it.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            // The casts assume both sides hold ContentObject column info. Any other ColumnInfo
            // type throws ClassCastException.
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
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private ContentObjectColumnInfo columnInfo;
    private ProxyState<ContentObject> proxyState;
    /**
     * These hold list views per proxy. Each is created on first get and reused after that.
     */
    private RealmList<ContentResourceMedia> resourceMediasRealmList;
    private RealmList<ContentObject> sonContentsRealmList;
    private RealmList<ContentRealmString> appliancesRealmList;
    private RealmList<ContentAlertStep> stepsRealmList;

    private static final String NO_ALIAS = "";

    public com_zensavo_mod_content_data_model_ContentObjectRealmProxy() {
        proxyState.b();
    }

    /**
     * Only the first call does anything, because proxyState is set once and not replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context read here is the one that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill just before they construct a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.n.get();
        this.columnInfo = (ContentObjectColumnInfo) context.c;

        this.proxyState = new ProxyState<ContentObject>(this);
        // The proxy takes the Realm, row and flags from the context, so a proxy built with an
        // empty context has no row to read.
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Each read first calls d() on the Realm held in the proxy state, before the row is
        // touched.
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.idColumn);
    }

    @Override
    public void realmSet$id(String value) {
        // With proxyState.b set, setting id is silently ignored. Otherwise it always throws, so
        // the id of a managed object never changes through this proxy.
        if (proxyState.b) {
            // Primary Key
            return;
        }
        proxyState.e.d();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$contentType() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.contentTypeColumn);
    }

    @Override
    public void realmSet$contentType(String value) {
        // With proxyState.b set, the write is skipped unless f is set, and then goes through the
        // table by object key rather than through the row.
        if (proxyState.b) {
            if (!proxyState.f) return;
            // Null is written with G and other values with H, so a null value clears the stored
            // string instead of being ignored.
            if (value != null) {
                proxyState.c.getTable().H(columnInfo.contentTypeColumn, proxyState.c.getObjectKey(), value);
            } else {
                proxyState.c.getTable().G(columnInfo.contentTypeColumn, proxyState.c.getObjectKey());
            }
            return;
        }

        proxyState.e.d();
        // Null is stored as null, which the schema permits for every string field but id.
        if (value == null) {
            proxyState.c.setNull(columnInfo.contentTypeColumn);
            return;
        }
        proxyState.c.setString(columnInfo.contentTypeColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.titleColumn);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (value != null) {
                proxyState.c.getTable().H(columnInfo.titleColumn, proxyState.c.getObjectKey(), value);
            } else {
                proxyState.c.getTable().G(columnInfo.titleColumn, proxyState.c.getObjectKey());
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.titleColumn);
            return;
        }
        proxyState.c.setString(columnInfo.titleColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.typeColumn);
    }

    @Override
    public void realmSet$type(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (value != null) {
                proxyState.c.getTable().H(columnInfo.typeColumn, proxyState.c.getObjectKey(), value);
            } else {
                proxyState.c.getTable().G(columnInfo.typeColumn, proxyState.c.getObjectKey());
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.typeColumn);
            return;
        }
        proxyState.c.setString(columnInfo.typeColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$domain() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.domainColumn);
    }

    @Override
    public void realmSet$domain(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (value != null) {
                proxyState.c.getTable().H(columnInfo.domainColumn, proxyState.c.getObjectKey(), value);
            } else {
                proxyState.c.getTable().G(columnInfo.domainColumn, proxyState.c.getObjectKey());
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.domainColumn);
            return;
        }
        proxyState.c.setString(columnInfo.domainColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$brand() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.brandColumn);
    }

    @Override
    public void realmSet$brand(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (value != null) {
                proxyState.c.getTable().H(columnInfo.brandColumn, proxyState.c.getObjectKey(), value);
            } else {
                proxyState.c.getTable().G(columnInfo.brandColumn, proxyState.c.getObjectKey());
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.brandColumn);
            return;
        }
        proxyState.c.setString(columnInfo.brandColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$state() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.stateColumn);
    }

    @Override
    public void realmSet$state(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (value != null) {
                proxyState.c.getTable().H(columnInfo.stateColumn, proxyState.c.getObjectKey(), value);
            } else {
                proxyState.c.getTable().G(columnInfo.stateColumn, proxyState.c.getObjectKey());
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.stateColumn);
            return;
        }
        proxyState.c.setString(columnInfo.stateColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$order() {
        proxyState.e.d();
        // The stored long is narrowed to int. A value outside int range written by other means
        // would wrap here.
        return (int) proxyState.c.getLong(columnInfo.orderColumn);
    }

    @Override
    public void realmSet$order(int value) {
        // Int and long fields take no null, so there is no null branch. The value is written with
        // F.
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            row.getTable().F(columnInfo.orderColumn, row.getObjectKey(), value);
            return;
        }

        proxyState.e.d();
        proxyState.c.setLong(columnInfo.orderColumn, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<ContentResourceMedia> realmGet$resourceMedias() {
        proxyState.e.d();
        // use the cached value if available
        if (resourceMediasRealmList != null) {
            return resourceMediasRealmList;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.resourceMediasColumn);
            resourceMediasRealmList = new RealmList<ContentResourceMedia>(proxyState.e, osList, ContentResourceMedia.class);
            return resourceMediasRealmList;
        }
    }

    @Override
    public void realmSet$resourceMedias(RealmList<ContentResourceMedia> value) {
        // With proxyState.b set, writes are skipped unless f is set, and skipped entirely for a
        // field named in g.
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (proxyState.g.contains("resourceMedias")) {
                return;
            }
            // An unmanaged list is rebuilt so that every unmanaged item is first passed through
            // realm.L. Null and already managed items are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.e;
                final RealmList<ContentResourceMedia> original = value;
                value = new RealmList<>();
                for (ContentResourceMedia item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // ContentResourceMedia and ContentObject items go through realm.L, while
                        // ContentRealmString and ContentAlertStep items go through realm.K.
                        value.add(realm.L(item));
                    }
                }
            }
        }

        proxyState.e.d();
        OsList osList = proxyState.c.getModelList(columnInfo.resourceMediasColumn);

        // When the sizes match, each position is overwritten in order with J. This keeps the list
        // length and rewrites every slot. Example: 2 stored and 2 given rewrites slots 0 and 1.
        if (value != null && value.size() == osList.Y()) {
            // Update Existing List
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ContentResourceMedia linkedObject = value.get(i);
                // Every linked object is checked with a before its key is read. The cast assumes
                // each item is a managed proxy at this point.
                proxyState.a(linkedObject);
                osList.J(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
            }
            return;
        }

        // When the sizes differ or value is null, K runs first. A null value then returns, and
        // otherwise each item is appended with k in order.
        osList.K();
        if (value == null) {
            return;
        }
        // Add new proxy objects required
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            ContentResourceMedia linkedObject = value.get(i);
            proxyState.a(linkedObject);
            osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$body() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.bodyColumn);
    }

    @Override
    public void realmSet$body(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (value != null) {
                proxyState.c.getTable().H(columnInfo.bodyColumn, proxyState.c.getObjectKey(), value);
            } else {
                proxyState.c.getTable().G(columnInfo.bodyColumn, proxyState.c.getObjectKey());
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.bodyColumn);
            return;
        }
        proxyState.c.setString(columnInfo.bodyColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$parentId() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.parentIdColumn);
    }

    @Override
    public void realmSet$parentId(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (value != null) {
                proxyState.c.getTable().H(columnInfo.parentIdColumn, proxyState.c.getObjectKey(), value);
            } else {
                proxyState.c.getTable().G(columnInfo.parentIdColumn, proxyState.c.getObjectKey());
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.parentIdColumn);
            return;
        }
        proxyState.c.setString(columnInfo.parentIdColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$externalLink() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.externalLinkColumn);
    }

    @Override
    public void realmSet$externalLink(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (value != null) {
                proxyState.c.getTable().H(columnInfo.externalLinkColumn, proxyState.c.getObjectKey(), value);
            } else {
                proxyState.c.getTable().G(columnInfo.externalLinkColumn, proxyState.c.getObjectKey());
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.externalLinkColumn);
            return;
        }
        proxyState.c.setString(columnInfo.externalLinkColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<ContentObject> realmGet$sonContents() {
        proxyState.e.d();
        // use the cached value if available
        if (sonContentsRealmList != null) {
            return sonContentsRealmList;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.sonContentsColumn);
            sonContentsRealmList = new RealmList<ContentObject>(proxyState.e, osList, ContentObject.class);
            return sonContentsRealmList;
        }
    }

    @Override
    public void realmSet$sonContents(RealmList<ContentObject> value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (proxyState.g.contains("sonContents")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.e;
                final RealmList<ContentObject> original = value;
                value = new RealmList<>();
                for (ContentObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.L(item));
                    }
                }
            }
        }

        proxyState.e.d();
        OsList osList = proxyState.c.getModelList(columnInfo.sonContentsColumn);

        if (value != null && value.size() == osList.Y()) {
            // Update Existing List
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ContentObject linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.J(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
            }
            return;
        }

        osList.K();
        if (value == null) {
            return;
        }
        // Add new proxy objects required
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            ContentObject linkedObject = value.get(i);
            proxyState.a(linkedObject);
            osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<ContentRealmString> realmGet$appliances() {
        proxyState.e.d();
        // use the cached value if available
        if (appliancesRealmList != null) {
            return appliancesRealmList;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.appliancesColumn);
            appliancesRealmList = new RealmList<ContentRealmString>(proxyState.e, osList, ContentRealmString.class);
            return appliancesRealmList;
        }
    }

    @Override
    public void realmSet$appliances(RealmList<ContentRealmString> value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (proxyState.g.contains("appliances")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.e;
                final RealmList<ContentRealmString> original = value;
                value = new RealmList<>();
                for (ContentRealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.K(item));
                    }
                }
            }
        }

        proxyState.e.d();
        OsList osList = proxyState.c.getModelList(columnInfo.appliancesColumn);

        if (value != null && value.size() == osList.Y()) {
            // Update Existing List
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ContentRealmString linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.J(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
            }
            return;
        }

        osList.K();
        if (value == null) {
            return;
        }
        // Add new proxy objects required
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            ContentRealmString linkedObject = value.get(i);
            proxyState.a(linkedObject);
            osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$timestamp() {
        proxyState.e.d();
        return (long) proxyState.c.getLong(columnInfo.timestampColumn);
    }

    @Override
    public void realmSet$timestamp(long value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            row.getTable().F(columnInfo.timestampColumn, row.getObjectKey(), value);
            return;
        }

        proxyState.e.d();
        proxyState.c.setLong(columnInfo.timestampColumn, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$hierarchicalPnnsGroup() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.hierarchicalPnnsGroupColumn);
    }

    @Override
    public void realmSet$hierarchicalPnnsGroup(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (value != null) {
                proxyState.c.getTable().H(columnInfo.hierarchicalPnnsGroupColumn, proxyState.c.getObjectKey(), value);
            } else {
                proxyState.c.getTable().G(columnInfo.hierarchicalPnnsGroupColumn, proxyState.c.getObjectKey());
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.hierarchicalPnnsGroupColumn);
            return;
        }
        proxyState.c.setString(columnInfo.hierarchicalPnnsGroupColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nutritionalIndicator() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.nutritionalIndicatorColumn);
    }

    @Override
    public void realmSet$nutritionalIndicator(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (value != null) {
                proxyState.c.getTable().H(columnInfo.nutritionalIndicatorColumn, proxyState.c.getObjectKey(), value);
            } else {
                proxyState.c.getTable().G(columnInfo.nutritionalIndicatorColumn, proxyState.c.getObjectKey());
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.nutritionalIndicatorColumn);
            return;
        }
        proxyState.c.setString(columnInfo.nutritionalIndicatorColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.descriptionColumn);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (value != null) {
                proxyState.c.getTable().H(columnInfo.descriptionColumn, proxyState.c.getObjectKey(), value);
            } else {
                proxyState.c.getTable().G(columnInfo.descriptionColumn, proxyState.c.getObjectKey());
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.descriptionColumn);
            return;
        }
        proxyState.c.setString(columnInfo.descriptionColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$code() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.codeColumn);
    }

    @Override
    public void realmSet$code(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (value != null) {
                proxyState.c.getTable().H(columnInfo.codeColumn, proxyState.c.getObjectKey(), value);
            } else {
                proxyState.c.getTable().G(columnInfo.codeColumn, proxyState.c.getObjectKey());
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.codeColumn);
            return;
        }
        proxyState.c.setString(columnInfo.codeColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<ContentAlertStep> realmGet$steps() {
        proxyState.e.d();
        // use the cached value if available
        if (stepsRealmList != null) {
            return stepsRealmList;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.stepsColumn);
            stepsRealmList = new RealmList<ContentAlertStep>(proxyState.e, osList, ContentAlertStep.class);
            return stepsRealmList;
        }
    }

    @Override
    public void realmSet$steps(RealmList<ContentAlertStep> value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            if (proxyState.g.contains("steps")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.e;
                final RealmList<ContentAlertStep> original = value;
                value = new RealmList<>();
                for (ContentAlertStep item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.K(item));
                    }
                }
            }
        }

        proxyState.e.d();
        OsList osList = proxyState.c.getModelList(columnInfo.stepsColumn);

        if (value != null && value.size() == osList.Y()) {
            // Update Existing List
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ContentAlertStep linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.J(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
            }
            return;
        }

        osList.K();
        if (value == null) {
            return;
        }
        // Add new proxy objects required
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            ContentAlertStep linkedObject = value.get(i);
            proxyState.a(linkedObject);
            osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
        }
    }

    /**
     * This builds a proxy for an existing row. The context is filled before construction and
     * cleared with a right after, so it is used only for this one object.
     */
    public static com_zensavo_mod_content_data_model_ContentObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.n.get();
        objectContext.b(realm, row, realm.o().d(ContentObject.class), false, Collections.<String> emptyList());
        com_zensavo_mod_content_data_model_ContentObjectRealmProxy obj = new com_zensavo_mod_content_data_model_ContentObjectRealmProxy();
        objectContext.a();
        return obj;
    }

    public static ContentObject copyOrUpdate(Realm realm, ContentObjectColumnInfo columnInfo, ContentObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy from another Realm instance is checked here. A frozen object skips this
        // block and is always copied like an unmanaged one.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().e != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().e;
            // Both instances must have the same value in field e, or the copy is refused with an
            // exception before anything is written.
            if (otherRealm.e != realm.e) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already managed by a Realm at the same path is returned unchanged. No copy
            // and no update take place.
            if (otherRealm.l().equals(realm.l())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.n.get();
        // An object copied earlier in the same call returns its earlier copy. This keeps shared
        // children shared and stops cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ContentObject) cachedRealmObject;
        }

        com_zensavo_mod_content_data_model_ContentObjectRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        // Only when update is requested is an existing row looked up by id. Otherwise copy always
        // creates a new row.
        if (canUpdate) {
            Table table = realm.o.g(ContentObject.class);
            long pkColumnIndex = columnInfo.idColumn;
            String value = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) object).realmGet$id();
            long rowIndex = -1L;
            // A null id is a searchable key. The row whose id is null is found and reused like any
            // other.
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(table.d, pkColumnIndex);
            } else {
                rowIndex = table.g(pkColumnIndex, value);
            }
            // A key that is not found turns the update into a plain copy.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is set only around the proxy constructor. The finally block
                    // clears it even when construction throws, so no stale row reaches a later
                    // proxy.
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new com_zensavo_mod_content_data_model_ContentObjectRealmProxy();
                    // The existing proxy is cached before update runs, so children that point back
                    // to this object reach it.
                    cache.put(object, realmObjectCopy);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Update writes into the found row. Copy creates a new row and still passes the original
        // update flag down to its children.
        return (canUpdate) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * This creates a new row from an object that is not in this Realm. All scalar fields go
     * through the builder in one step. List fields are filled afterward through the new proxy.
     */
    public static ContentObject copy(Realm realm, ContentObjectColumnInfo columnInfo, ContentObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ContentObject) cachedRealmObject;
        }

        com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface unmanagedSource = (com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) newObject;

        Table table = realm.o.g(ContentObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.w0(columnInfo.idColumn, unmanagedSource.realmGet$id());
        builder.w0(columnInfo.contentTypeColumn, unmanagedSource.realmGet$contentType());
        builder.w0(columnInfo.titleColumn, unmanagedSource.realmGet$title());
        builder.w0(columnInfo.typeColumn, unmanagedSource.realmGet$type());
        builder.w0(columnInfo.domainColumn, unmanagedSource.realmGet$domain());
        builder.w0(columnInfo.brandColumn, unmanagedSource.realmGet$brand());
        builder.w0(columnInfo.stateColumn, unmanagedSource.realmGet$state());
        builder.h0(columnInfo.orderColumn, unmanagedSource.realmGet$order());
        builder.w0(columnInfo.bodyColumn, unmanagedSource.realmGet$body());
        builder.w0(columnInfo.parentIdColumn, unmanagedSource.realmGet$parentId());
        builder.w0(columnInfo.externalLinkColumn, unmanagedSource.realmGet$externalLink());
        builder.l0(columnInfo.timestampColumn, unmanagedSource.realmGet$timestamp());
        builder.w0(columnInfo.hierarchicalPnnsGroupColumn, unmanagedSource.realmGet$hierarchicalPnnsGroup());
        builder.w0(columnInfo.nutritionalIndicatorColumn, unmanagedSource.realmGet$nutritionalIndicator());
        builder.w0(columnInfo.descriptionColumn, unmanagedSource.realmGet$description());
        builder.w0(columnInfo.codeColumn, unmanagedSource.realmGet$code());

        // The object is created and cached before its list fields are filled
        com_zensavo_mod_content_data_model_ContentObjectRealmProxy managedCopy = newProxyInstance(realm, builder.B0());
        // Caching before the lists are filled means a sonContents chain that leads back to
        // newObject gets this same managedCopy from the cache instead of recursing without end.
        // Moving this line below the list loops would break cyclic graphs.
        cache.put(newObject, managedCopy);

        RealmList<ContentResourceMedia> resourceMediasUnmanagedList = unmanagedSource.realmGet$resourceMedias();
        if (resourceMediasUnmanagedList != null) {
            RealmList<ContentResourceMedia> resourceMediasManagedList = managedCopy.realmGet$resourceMedias();
            // Each managed list is emptied before items are added, so the result holds exactly the
            // source items in source order.
            resourceMediasManagedList.clear();
            for (int i = 0; i < resourceMediasUnmanagedList.size(); i++) {
                ContentResourceMedia resourceMediasUnmanagedItem = resourceMediasUnmanagedList.get(i);
                // Items already copied during this call are reused, so a child listed twice or
                // shared with another parent maps to a single managed object.
                ContentResourceMedia cacheresourceMedias = (ContentResourceMedia) cache.get(resourceMediasUnmanagedItem);
                if (cacheresourceMedias != null) {
                    resourceMediasManagedList.add(cacheresourceMedias);
                } else {
                    resourceMediasManagedList.add(com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.ContentResourceMediaColumnInfo) realm.o.d(ContentResourceMedia.class), resourceMediasUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<ContentObject> sonContentsUnmanagedList = unmanagedSource.realmGet$sonContents();
        if (sonContentsUnmanagedList != null) {
            RealmList<ContentObject> sonContentsManagedList = managedCopy.realmGet$sonContents();
            sonContentsManagedList.clear();
            for (int i = 0; i < sonContentsUnmanagedList.size(); i++) {
                ContentObject sonContentsUnmanagedItem = sonContentsUnmanagedList.get(i);
                ContentObject cachesonContents = (ContentObject) cache.get(sonContentsUnmanagedItem);
                if (cachesonContents != null) {
                    sonContentsManagedList.add(cachesonContents);
                } else {
                    // Nested ContentObjects use the same cache and update flag, so a child whose
                    // id already exists is updated rather than duplicated when update is true.
                    sonContentsManagedList.add(copyOrUpdate(realm, (ContentObjectColumnInfo) realm.o.d(ContentObject.class), sonContentsUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<ContentRealmString> appliancesUnmanagedList = unmanagedSource.realmGet$appliances();
        if (appliancesUnmanagedList != null) {
            RealmList<ContentRealmString> appliancesManagedList = managedCopy.realmGet$appliances();
            appliancesManagedList.clear();
            for (int i = 0; i < appliancesUnmanagedList.size(); i++) {
                ContentRealmString appliancesUnmanagedItem = appliancesUnmanagedList.get(i);
                ContentRealmString cacheappliances = (ContentRealmString) cache.get(appliancesUnmanagedItem);
                if (cacheappliances != null) {
                    appliancesManagedList.add(cacheappliances);
                } else {
                    appliancesManagedList.add(com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.ContentRealmStringColumnInfo) realm.o.d(ContentRealmString.class), appliancesUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<ContentAlertStep> stepsUnmanagedList = unmanagedSource.realmGet$steps();
        if (stepsUnmanagedList != null) {
            RealmList<ContentAlertStep> stepsManagedList = managedCopy.realmGet$steps();
            stepsManagedList.clear();
            for (int i = 0; i < stepsUnmanagedList.size(); i++) {
                ContentAlertStep stepsUnmanagedItem = stepsUnmanagedList.get(i);
                ContentAlertStep cachesteps = (ContentAlertStep) cache.get(stepsUnmanagedItem);
                if (cachesteps != null) {
                    stepsManagedList.add(cachesteps);
                } else {
                    stepsManagedList.add(com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.ContentAlertStepColumnInfo) realm.o.d(ContentAlertStep.class), stepsUnmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * This inserts or reuses the row for object and returns its row key. A proxy already managed
     * by a Realm at the same path, and not frozen, returns its own key and writes nothing.
     */
    public static long insert(Realm realm, ContentObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                && ((RealmObjectProxy)object).realmGet$proxyState().e.l().equals(realm.l())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getObjectKey();
        }
        Table table = realm.o.g(ContentObject.class);
        long tableNativePtr = table.d;
        ContentObjectColumnInfo columnInfo = (ContentObjectColumnInfo) realm.o.d(ContentObject.class);
        long pkColumnIndex = columnInfo.idColumn;
        String primaryKeyValue = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates a new row with that key. An existing key, including a null one,
        // goes to Table.I with the key instead.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.I(primaryKeyValue);
        }
        // The row key is cached before the list fields are walked, so a sonContents entry that
        // points back to this object reuses rowIndex instead of calling insert again and again.
        cache.put(object, rowIndex);
        com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface objectContentObject = (com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) object;
        // Here a null string is not written, so a newly created row keeps the column's default for
        // it. This differs from insertOrUpdate, which writes null explicitly.
        String realmGet$contentType = objectContentObject.realmGet$contentType();
        if (realmGet$contentType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.contentTypeColumn, rowIndex, realmGet$contentType, false);
        }
        String realmGet$title = objectContentObject.realmGet$title();
        if (realmGet$title != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$title, false);
        }
        String realmGet$type = objectContentObject.realmGet$type();
        if (realmGet$type != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
        }
        String realmGet$domain = objectContentObject.realmGet$domain();
        if (realmGet$domain != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.domainColumn, rowIndex, realmGet$domain, false);
        }
        String realmGet$brand = objectContentObject.realmGet$brand();
        if (realmGet$brand != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.brandColumn, rowIndex, realmGet$brand, false);
        }
        String realmGet$state = objectContentObject.realmGet$state();
        if (realmGet$state != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.stateColumn, rowIndex, realmGet$state, false);
        }
        // The int order is widened to long for storage. The getter narrows it back with an int
        // cast.
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColumn, rowIndex, objectContentObject.realmGet$order(), false);
        RealmList<ContentResourceMedia> realmGet$resourceMedias = objectContentObject.realmGet$resourceMedias();
        if (realmGet$resourceMedias != null) {
          // Items are appended to the row's list in source order. A child already in the cache is
          // linked by its cached key and not inserted again.
          OsList resourceMediasOsList = new OsList(table.r(rowIndex), columnInfo.resourceMediasColumn);
          for (ContentResourceMedia resourceMediasItem : realmGet$resourceMedias) {
            Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
            if (cacheItemIndexresourceMedias == null) {
              cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.insert(realm, resourceMediasItem, cache);
            }
            resourceMediasOsList.k(cacheItemIndexresourceMedias);
          }
        }
        String realmGet$body = objectContentObject.realmGet$body();
        if (realmGet$body != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.bodyColumn, rowIndex, realmGet$body, false);
        }
        String realmGet$parentId = objectContentObject.realmGet$parentId();
        if (realmGet$parentId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.parentIdColumn, rowIndex, realmGet$parentId, false);
        }
        String realmGet$externalLink = objectContentObject.realmGet$externalLink();
        if (realmGet$externalLink != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.externalLinkColumn, rowIndex, realmGet$externalLink, false);
        }
        RealmList<ContentObject> realmGet$sonContents = objectContentObject.realmGet$sonContents();
        if (realmGet$sonContents != null) {
          OsList sonContentsOsList = new OsList(table.r(rowIndex), columnInfo.sonContentsColumn);
          for (ContentObject sonContentsItem : realmGet$sonContents) {
            Long cacheItemIndexsonContents = cache.get(sonContentsItem);
            if (cacheItemIndexsonContents == null) {
              // Nested ContentObjects use this same insert and cache, so a shared child is written
              // once.
              cacheItemIndexsonContents = insert(realm, sonContentsItem, cache);
            }
            sonContentsOsList.k(cacheItemIndexsonContents);
          }
        }
        RealmList<ContentRealmString> realmGet$appliances = objectContentObject.realmGet$appliances();
        if (realmGet$appliances != null) {
          OsList appliancesOsList = new OsList(table.r(rowIndex), columnInfo.appliancesColumn);
          for (ContentRealmString appliancesItem : realmGet$appliances) {
            Long cacheItemIndexappliances = cache.get(appliancesItem);
            if (cacheItemIndexappliances == null) {
              cacheItemIndexappliances = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.insert(realm, appliancesItem, cache);
            }
            appliancesOsList.k(cacheItemIndexappliances);
          }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumn, rowIndex, objectContentObject.realmGet$timestamp(), false);
        String realmGet$hierarchicalPnnsGroup = objectContentObject.realmGet$hierarchicalPnnsGroup();
        if (realmGet$hierarchicalPnnsGroup != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.hierarchicalPnnsGroupColumn, rowIndex, realmGet$hierarchicalPnnsGroup, false);
        }
        String realmGet$nutritionalIndicator = objectContentObject.realmGet$nutritionalIndicator();
        if (realmGet$nutritionalIndicator != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nutritionalIndicatorColumn, rowIndex, realmGet$nutritionalIndicator, false);
        }
        String realmGet$description = objectContentObject.realmGet$description();
        if (realmGet$description != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
        }
        String realmGet$code = objectContentObject.realmGet$code();
        if (realmGet$code != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.codeColumn, rowIndex, realmGet$code, false);
        }
        RealmList<ContentAlertStep> realmGet$steps = objectContentObject.realmGet$steps();
        if (realmGet$steps != null) {
          OsList stepsOsList = new OsList(table.r(rowIndex), columnInfo.stepsColumn);
          for (ContentAlertStep stepsItem : realmGet$steps) {
            Long cacheItemIndexsteps = cache.get(stepsItem);
            if (cacheItemIndexsteps == null) {
              cacheItemIndexsteps = com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.insert(realm, stepsItem, cache);
            }
            stepsOsList.k(cacheItemIndexsteps);
          }
        }
        return rowIndex;
    }

    /**
     * This is the batch form of insert. Shared state such as the table and column info is read
     * once before the loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.o.g(ContentObject.class);
        long tableNativePtr = table.d;
        ContentObjectColumnInfo columnInfo = (ContentObjectColumnInfo) realm.o.d(ContentObject.class);
        long pkColumnIndex = columnInfo.idColumn;
        ContentObject object = null;
        while (objects.hasNext()) {
            object = (ContentObject) objects.next();
            // Objects already in the cache, whether from an earlier item or from a nested list,
            // are skipped entirely.
            if(!cache.containsKey(object)) {
                // Managed objects from a Realm at the same path are only recorded with their own
                // key and are not written.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().e.l().equals(realm.l())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getObjectKey());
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
                    Table.I(primaryKeyValue);
                }
                // The cache entry is written before the lists are walked, so a child pointing back
                // to this object resolves to rowIndex. Later repeats of the object in the iterator
                // are skipped by the containsKey check.
                cache.put(object, rowIndex);
                com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface objectContentObject = (com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) object;
                String realmGet$contentType = objectContentObject.realmGet$contentType();
                if (realmGet$contentType != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.contentTypeColumn, rowIndex, realmGet$contentType, false);
                }
                String realmGet$title = objectContentObject.realmGet$title();
                if (realmGet$title != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$title, false);
                }
                String realmGet$type = objectContentObject.realmGet$type();
                if (realmGet$type != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
                }
                String realmGet$domain = objectContentObject.realmGet$domain();
                if (realmGet$domain != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.domainColumn, rowIndex, realmGet$domain, false);
                }
                String realmGet$brand = objectContentObject.realmGet$brand();
                if (realmGet$brand != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.brandColumn, rowIndex, realmGet$brand, false);
                }
                String realmGet$state = objectContentObject.realmGet$state();
                if (realmGet$state != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.stateColumn, rowIndex, realmGet$state, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderColumn, rowIndex, objectContentObject.realmGet$order(), false);
                RealmList<ContentResourceMedia> realmGet$resourceMedias = objectContentObject.realmGet$resourceMedias();
                if (realmGet$resourceMedias != null) {
                  OsList resourceMediasOsList = new OsList(table.r(rowIndex), columnInfo.resourceMediasColumn);
                  for (ContentResourceMedia resourceMediasItem : realmGet$resourceMedias) {
                    Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                    if (cacheItemIndexresourceMedias == null) {
                      cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.insert(realm, resourceMediasItem, cache);
                    }
                    resourceMediasOsList.k(cacheItemIndexresourceMedias);
                  }
                }
                String realmGet$body = objectContentObject.realmGet$body();
                if (realmGet$body != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.bodyColumn, rowIndex, realmGet$body, false);
                }
                String realmGet$parentId = objectContentObject.realmGet$parentId();
                if (realmGet$parentId != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.parentIdColumn, rowIndex, realmGet$parentId, false);
                }
                String realmGet$externalLink = objectContentObject.realmGet$externalLink();
                if (realmGet$externalLink != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.externalLinkColumn, rowIndex, realmGet$externalLink, false);
                }
                RealmList<ContentObject> realmGet$sonContents = objectContentObject.realmGet$sonContents();
                if (realmGet$sonContents != null) {
                  OsList sonContentsOsList = new OsList(table.r(rowIndex), columnInfo.sonContentsColumn);
                  for (ContentObject sonContentsItem : realmGet$sonContents) {
                    Long cacheItemIndexsonContents = cache.get(sonContentsItem);
                    if (cacheItemIndexsonContents == null) {
                      cacheItemIndexsonContents = insert(realm, sonContentsItem, cache);
                    }
                    sonContentsOsList.k(cacheItemIndexsonContents);
                  }
                }
                RealmList<ContentRealmString> realmGet$appliances = objectContentObject.realmGet$appliances();
                if (realmGet$appliances != null) {
                  OsList appliancesOsList = new OsList(table.r(rowIndex), columnInfo.appliancesColumn);
                  for (ContentRealmString appliancesItem : realmGet$appliances) {
                    Long cacheItemIndexappliances = cache.get(appliancesItem);
                    if (cacheItemIndexappliances == null) {
                      cacheItemIndexappliances = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.insert(realm, appliancesItem, cache);
                    }
                    appliancesOsList.k(cacheItemIndexappliances);
                  }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumn, rowIndex, objectContentObject.realmGet$timestamp(), false);
                String realmGet$hierarchicalPnnsGroup = objectContentObject.realmGet$hierarchicalPnnsGroup();
                if (realmGet$hierarchicalPnnsGroup != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.hierarchicalPnnsGroupColumn, rowIndex, realmGet$hierarchicalPnnsGroup, false);
                }
                String realmGet$nutritionalIndicator = objectContentObject.realmGet$nutritionalIndicator();
                if (realmGet$nutritionalIndicator != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.nutritionalIndicatorColumn, rowIndex, realmGet$nutritionalIndicator, false);
                }
                String realmGet$description = objectContentObject.realmGet$description();
                if (realmGet$description != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
                }
                String realmGet$code = objectContentObject.realmGet$code();
                if (realmGet$code != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.codeColumn, rowIndex, realmGet$code, false);
                }
                RealmList<ContentAlertStep> realmGet$steps = objectContentObject.realmGet$steps();
                if (realmGet$steps != null) {
                  OsList stepsOsList = new OsList(table.r(rowIndex), columnInfo.stepsColumn);
                  for (ContentAlertStep stepsItem : realmGet$steps) {
                    Long cacheItemIndexsteps = cache.get(stepsItem);
                    if (cacheItemIndexsteps == null) {
                      cacheItemIndexsteps = com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.insert(realm, stepsItem, cache);
                    }
                    stepsOsList.k(cacheItemIndexsteps);
                  }
                }
            }
        }
    }

    /**
     * Like insert, but an existing row is reused without passing through Table.I. Every column,
     * null strings included, is overwritten with the object's values.
     */
    public static long insertOrUpdate(Realm realm, ContentObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                && ((RealmObjectProxy)object).realmGet$proxyState().e.l().equals(realm.l())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getObjectKey();
        }
        Table table = realm.o.g(ContentObject.class);
        long tableNativePtr = table.d;
        ContentObjectColumnInfo columnInfo = (ContentObjectColumnInfo) realm.o.d(ContentObject.class);
        long pkColumnIndex = columnInfo.idColumn;
        String primaryKeyValue = ((com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The key is cached before the lists are walked, so a cycle through sonContents ends at
        // this row rather than recursing.
        cache.put(object, rowIndex);
        com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface objectContentObject = (com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) object;
        String realmGet$contentType = objectContentObject.realmGet$contentType();
        if (realmGet$contentType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.contentTypeColumn, rowIndex, realmGet$contentType, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.contentTypeColumn, rowIndex, false);
        }
        String realmGet$title = objectContentObject.realmGet$title();
        if (realmGet$title != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$title, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.titleColumn, rowIndex, false);
        }
        String realmGet$type = objectContentObject.realmGet$type();
        if (realmGet$type != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.typeColumn, rowIndex, false);
        }
        String realmGet$domain = objectContentObject.realmGet$domain();
        if (realmGet$domain != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.domainColumn, rowIndex, realmGet$domain, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.domainColumn, rowIndex, false);
        }
        String realmGet$brand = objectContentObject.realmGet$brand();
        if (realmGet$brand != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.brandColumn, rowIndex, realmGet$brand, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.brandColumn, rowIndex, false);
        }
        String realmGet$state = objectContentObject.realmGet$state();
        if (realmGet$state != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.stateColumn, rowIndex, realmGet$state, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.stateColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColumn, rowIndex, objectContentObject.realmGet$order(), false);
        // The list handle is opened whether or not the source list is null, so a null source still
        // reaches the else branch below.
        OsList resourceMediasOsList = new OsList(table.r(rowIndex), columnInfo.resourceMediasColumn);
        RealmList<ContentResourceMedia> realmGet$resourceMedias = objectContentObject.realmGet$resourceMedias();
        // When the source and stored lists have the same size, each position is rewritten with J.
        // Otherwise K runs and the items are appended with k. Example: 3 stored and 3 given
        // rewrites positions 0 to 2, while 3 stored and 2 given takes the K path and then appends
        // 2.
        if (realmGet$resourceMedias != null && realmGet$resourceMedias.size() == resourceMediasOsList.Y()) {
          int objectCount = realmGet$resourceMedias.size();
          for (int i = 0; i < objectCount; i++) {
            ContentResourceMedia resourceMediasItem = realmGet$resourceMedias.get(i);
            Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
            if (cacheItemIndexresourceMedias == null) {
              cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
            }
            resourceMediasOsList.J(i, cacheItemIndexresourceMedias);
          }
        } else {
          // With a null source, K still runs and nothing is appended.
          resourceMediasOsList.K();
          if (realmGet$resourceMedias != null) {
            for (ContentResourceMedia resourceMediasItem : realmGet$resourceMedias) {
              Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
              if (cacheItemIndexresourceMedias == null) {
                cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
              }
              resourceMediasOsList.k(cacheItemIndexresourceMedias);
            }
          }
        }
        String realmGet$body = objectContentObject.realmGet$body();
        if (realmGet$body != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.bodyColumn, rowIndex, realmGet$body, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.bodyColumn, rowIndex, false);
        }
        String realmGet$parentId = objectContentObject.realmGet$parentId();
        if (realmGet$parentId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.parentIdColumn, rowIndex, realmGet$parentId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.parentIdColumn, rowIndex, false);
        }
        String realmGet$externalLink = objectContentObject.realmGet$externalLink();
        if (realmGet$externalLink != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.externalLinkColumn, rowIndex, realmGet$externalLink, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.externalLinkColumn, rowIndex, false);
        }
        OsList sonContentsOsList = new OsList(table.r(rowIndex), columnInfo.sonContentsColumn);
        RealmList<ContentObject> realmGet$sonContents = objectContentObject.realmGet$sonContents();
        if (realmGet$sonContents != null && realmGet$sonContents.size() == sonContentsOsList.Y()) {
          int objectCount = realmGet$sonContents.size();
          for (int i = 0; i < objectCount; i++) {
            ContentObject sonContentsItem = realmGet$sonContents.get(i);
            Long cacheItemIndexsonContents = cache.get(sonContentsItem);
            if (cacheItemIndexsonContents == null) {
              // Nested ContentObjects go through insertOrUpdate with the shared cache, so each
              // child row is written once per call.
              cacheItemIndexsonContents = insertOrUpdate(realm, sonContentsItem, cache);
            }
            sonContentsOsList.J(i, cacheItemIndexsonContents);
          }
        } else {
          sonContentsOsList.K();
          if (realmGet$sonContents != null) {
            for (ContentObject sonContentsItem : realmGet$sonContents) {
              Long cacheItemIndexsonContents = cache.get(sonContentsItem);
              if (cacheItemIndexsonContents == null) {
                cacheItemIndexsonContents = insertOrUpdate(realm, sonContentsItem, cache);
              }
              sonContentsOsList.k(cacheItemIndexsonContents);
            }
          }
        }
        OsList appliancesOsList = new OsList(table.r(rowIndex), columnInfo.appliancesColumn);
        RealmList<ContentRealmString> realmGet$appliances = objectContentObject.realmGet$appliances();
        if (realmGet$appliances != null && realmGet$appliances.size() == appliancesOsList.Y()) {
          int objectCount = realmGet$appliances.size();
          for (int i = 0; i < objectCount; i++) {
            ContentRealmString appliancesItem = realmGet$appliances.get(i);
            Long cacheItemIndexappliances = cache.get(appliancesItem);
            if (cacheItemIndexappliances == null) {
              cacheItemIndexappliances = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.insertOrUpdate(realm, appliancesItem, cache);
            }
            appliancesOsList.J(i, cacheItemIndexappliances);
          }
        } else {
          appliancesOsList.K();
          if (realmGet$appliances != null) {
            for (ContentRealmString appliancesItem : realmGet$appliances) {
              Long cacheItemIndexappliances = cache.get(appliancesItem);
              if (cacheItemIndexappliances == null) {
                cacheItemIndexappliances = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.insertOrUpdate(realm, appliancesItem, cache);
              }
              appliancesOsList.k(cacheItemIndexappliances);
            }
          }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumn, rowIndex, objectContentObject.realmGet$timestamp(), false);
        String realmGet$hierarchicalPnnsGroup = objectContentObject.realmGet$hierarchicalPnnsGroup();
        if (realmGet$hierarchicalPnnsGroup != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.hierarchicalPnnsGroupColumn, rowIndex, realmGet$hierarchicalPnnsGroup, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.hierarchicalPnnsGroupColumn, rowIndex, false);
        }
        String realmGet$nutritionalIndicator = objectContentObject.realmGet$nutritionalIndicator();
        if (realmGet$nutritionalIndicator != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nutritionalIndicatorColumn, rowIndex, realmGet$nutritionalIndicator, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.nutritionalIndicatorColumn, rowIndex, false);
        }
        String realmGet$description = objectContentObject.realmGet$description();
        if (realmGet$description != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumn, rowIndex, false);
        }
        String realmGet$code = objectContentObject.realmGet$code();
        if (realmGet$code != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.codeColumn, rowIndex, realmGet$code, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.codeColumn, rowIndex, false);
        }
        OsList stepsOsList = new OsList(table.r(rowIndex), columnInfo.stepsColumn);
        RealmList<ContentAlertStep> realmGet$steps = objectContentObject.realmGet$steps();
        if (realmGet$steps != null && realmGet$steps.size() == stepsOsList.Y()) {
          int objectCount = realmGet$steps.size();
          for (int i = 0; i < objectCount; i++) {
            ContentAlertStep stepsItem = realmGet$steps.get(i);
            Long cacheItemIndexsteps = cache.get(stepsItem);
            if (cacheItemIndexsteps == null) {
              cacheItemIndexsteps = com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.insertOrUpdate(realm, stepsItem, cache);
            }
            stepsOsList.J(i, cacheItemIndexsteps);
          }
        } else {
          stepsOsList.K();
          if (realmGet$steps != null) {
            for (ContentAlertStep stepsItem : realmGet$steps) {
              Long cacheItemIndexsteps = cache.get(stepsItem);
              if (cacheItemIndexsteps == null) {
                cacheItemIndexsteps = com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.insertOrUpdate(realm, stepsItem, cache);
              }
              stepsOsList.k(cacheItemIndexsteps);
            }
          }
        }
        return rowIndex;
    }

    /**
     * This is the batch form of insertOrUpdate. The skip, cache and null-writing rules are the
     * same as in the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.o.g(ContentObject.class);
        long tableNativePtr = table.d;
        ContentObjectColumnInfo columnInfo = (ContentObjectColumnInfo) realm.o.d(ContentObject.class);
        long pkColumnIndex = columnInfo.idColumn;
        ContentObject object = null;
        while (objects.hasNext()) {
            object = (ContentObject) objects.next();
            // Duplicates in the iterator, and objects already written as children of an earlier
            // item, are processed only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().e.l().equals(realm.l())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getObjectKey());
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
                }
                // The cache entry comes before the list walk, so cycles through sonContents stop
                // at this row.
                cache.put(object, rowIndex);
                com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface objectContentObject = (com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) object;
                String realmGet$contentType = objectContentObject.realmGet$contentType();
                if (realmGet$contentType != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.contentTypeColumn, rowIndex, realmGet$contentType, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.contentTypeColumn, rowIndex, false);
                }
                String realmGet$title = objectContentObject.realmGet$title();
                if (realmGet$title != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$title, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.titleColumn, rowIndex, false);
                }
                String realmGet$type = objectContentObject.realmGet$type();
                if (realmGet$type != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.typeColumn, rowIndex, false);
                }
                String realmGet$domain = objectContentObject.realmGet$domain();
                if (realmGet$domain != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.domainColumn, rowIndex, realmGet$domain, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.domainColumn, rowIndex, false);
                }
                String realmGet$brand = objectContentObject.realmGet$brand();
                if (realmGet$brand != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.brandColumn, rowIndex, realmGet$brand, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.brandColumn, rowIndex, false);
                }
                String realmGet$state = objectContentObject.realmGet$state();
                if (realmGet$state != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.stateColumn, rowIndex, realmGet$state, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.stateColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderColumn, rowIndex, objectContentObject.realmGet$order(), false);
                OsList resourceMediasOsList = new OsList(table.r(rowIndex), columnInfo.resourceMediasColumn);
                RealmList<ContentResourceMedia> realmGet$resourceMedias = objectContentObject.realmGet$resourceMedias();
                if (realmGet$resourceMedias != null && realmGet$resourceMedias.size() == resourceMediasOsList.Y()) {
                  int objectCount = realmGet$resourceMedias.size();
                  for (int i = 0; i < objectCount; i++) {
                    ContentResourceMedia resourceMediasItem = realmGet$resourceMedias.get(i);
                    Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                    if (cacheItemIndexresourceMedias == null) {
                      cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                    }
                    resourceMediasOsList.J(i, cacheItemIndexresourceMedias);
                  }
                } else {
                  resourceMediasOsList.K();
                  if (realmGet$resourceMedias != null) {
                    for (ContentResourceMedia resourceMediasItem : realmGet$resourceMedias) {
                      Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                      if (cacheItemIndexresourceMedias == null) {
                        cacheItemIndexresourceMedias = com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                      }
                      resourceMediasOsList.k(cacheItemIndexresourceMedias);
                    }
                  }
                }
                String realmGet$body = objectContentObject.realmGet$body();
                if (realmGet$body != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.bodyColumn, rowIndex, realmGet$body, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.bodyColumn, rowIndex, false);
                }
                String realmGet$parentId = objectContentObject.realmGet$parentId();
                if (realmGet$parentId != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.parentIdColumn, rowIndex, realmGet$parentId, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.parentIdColumn, rowIndex, false);
                }
                String realmGet$externalLink = objectContentObject.realmGet$externalLink();
                if (realmGet$externalLink != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.externalLinkColumn, rowIndex, realmGet$externalLink, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.externalLinkColumn, rowIndex, false);
                }
                OsList sonContentsOsList = new OsList(table.r(rowIndex), columnInfo.sonContentsColumn);
                RealmList<ContentObject> realmGet$sonContents = objectContentObject.realmGet$sonContents();
                if (realmGet$sonContents != null && realmGet$sonContents.size() == sonContentsOsList.Y()) {
                  int objectCount = realmGet$sonContents.size();
                  for (int i = 0; i < objectCount; i++) {
                    ContentObject sonContentsItem = realmGet$sonContents.get(i);
                    Long cacheItemIndexsonContents = cache.get(sonContentsItem);
                    if (cacheItemIndexsonContents == null) {
                      cacheItemIndexsonContents = insertOrUpdate(realm, sonContentsItem, cache);
                    }
                    sonContentsOsList.J(i, cacheItemIndexsonContents);
                  }
                } else {
                  sonContentsOsList.K();
                  if (realmGet$sonContents != null) {
                    for (ContentObject sonContentsItem : realmGet$sonContents) {
                      Long cacheItemIndexsonContents = cache.get(sonContentsItem);
                      if (cacheItemIndexsonContents == null) {
                        cacheItemIndexsonContents = insertOrUpdate(realm, sonContentsItem, cache);
                      }
                      sonContentsOsList.k(cacheItemIndexsonContents);
                    }
                  }
                }
                OsList appliancesOsList = new OsList(table.r(rowIndex), columnInfo.appliancesColumn);
                RealmList<ContentRealmString> realmGet$appliances = objectContentObject.realmGet$appliances();
                if (realmGet$appliances != null && realmGet$appliances.size() == appliancesOsList.Y()) {
                  int objectCount = realmGet$appliances.size();
                  for (int i = 0; i < objectCount; i++) {
                    ContentRealmString appliancesItem = realmGet$appliances.get(i);
                    Long cacheItemIndexappliances = cache.get(appliancesItem);
                    if (cacheItemIndexappliances == null) {
                      cacheItemIndexappliances = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.insertOrUpdate(realm, appliancesItem, cache);
                    }
                    appliancesOsList.J(i, cacheItemIndexappliances);
                  }
                } else {
                  appliancesOsList.K();
                  if (realmGet$appliances != null) {
                    for (ContentRealmString appliancesItem : realmGet$appliances) {
                      Long cacheItemIndexappliances = cache.get(appliancesItem);
                      if (cacheItemIndexappliances == null) {
                        cacheItemIndexappliances = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.insertOrUpdate(realm, appliancesItem, cache);
                      }
                      appliancesOsList.k(cacheItemIndexappliances);
                    }
                  }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumn, rowIndex, objectContentObject.realmGet$timestamp(), false);
                String realmGet$hierarchicalPnnsGroup = objectContentObject.realmGet$hierarchicalPnnsGroup();
                if (realmGet$hierarchicalPnnsGroup != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.hierarchicalPnnsGroupColumn, rowIndex, realmGet$hierarchicalPnnsGroup, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.hierarchicalPnnsGroupColumn, rowIndex, false);
                }
                String realmGet$nutritionalIndicator = objectContentObject.realmGet$nutritionalIndicator();
                if (realmGet$nutritionalIndicator != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.nutritionalIndicatorColumn, rowIndex, realmGet$nutritionalIndicator, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.nutritionalIndicatorColumn, rowIndex, false);
                }
                String realmGet$description = objectContentObject.realmGet$description();
                if (realmGet$description != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumn, rowIndex, false);
                }
                String realmGet$code = objectContentObject.realmGet$code();
                if (realmGet$code != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.codeColumn, rowIndex, realmGet$code, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.codeColumn, rowIndex, false);
                }
                OsList stepsOsList = new OsList(table.r(rowIndex), columnInfo.stepsColumn);
                RealmList<ContentAlertStep> realmGet$steps = objectContentObject.realmGet$steps();
                if (realmGet$steps != null && realmGet$steps.size() == stepsOsList.Y()) {
                  int objectCount = realmGet$steps.size();
                  for (int i = 0; i < objectCount; i++) {
                    ContentAlertStep stepsItem = realmGet$steps.get(i);
                    Long cacheItemIndexsteps = cache.get(stepsItem);
                    if (cacheItemIndexsteps == null) {
                      cacheItemIndexsteps = com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.insertOrUpdate(realm, stepsItem, cache);
                    }
                    stepsOsList.J(i, cacheItemIndexsteps);
                  }
                } else {
                  stepsOsList.K();
                  if (realmGet$steps != null) {
                    for (ContentAlertStep stepsItem : realmGet$steps) {
                      Long cacheItemIndexsteps = cache.get(stepsItem);
                      if (cacheItemIndexsteps == null) {
                        cacheItemIndexsteps = com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.insertOrUpdate(realm, stepsItem, cache);
                      }
                      stepsOsList.k(cacheItemIndexsteps);
                    }
                  }
                }
            }
        }
    }

    public static ContentObject createDetachedCopy(ContentObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // This is the depth bound for detached copies. A null source or a depth past maxDepth
        // gives null, and that null is what callers add into the child lists.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // Lists at the depth limit are stored as null, not empty, on the detached copy.
        ContentObject unmanagedObject;
        if (cachedObject == null) {
            // Object is not cached, copy it and put it in the cache
            unmanagedObject = new ContentObject();
            // The copy is cached before its fields are filled, so a sonContents cycle back to
            // realmObject returns this same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Object is cached (if new depth is lower, update object, otherwise return cached object)
            if (currentDepth >= cachedObject.a) {
                return (ContentObject) cachedObject.b;
            } else {
                unmanagedObject = (ContentObject) cachedObject.b;
                // The lowered depth is stored so a later visit at depth 1 or more returns this
                // copy without copying it again.
                cachedObject.a = currentDepth; // Update cache data with new (smaller) depth
            }
        }
        // This cast assumes realmObject is a managed proxy whose Realm is a Realm. The local
        // itself is not read again below.
        Realm baseRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface unmanagedCopy = (com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) unmanagedObject;
        com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface realmSource = (com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$contentType(realmSource.realmGet$contentType());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$domain(realmSource.realmGet$domain());
        unmanagedCopy.realmSet$brand(realmSource.realmGet$brand());
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());
        unmanagedCopy.realmSet$order(realmSource.realmGet$order());

        // Deep copy of resourceMedias
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$resourceMedias(null);
        } else {
            RealmList<ContentResourceMedia> managedresourceMediasList = realmSource.realmGet$resourceMedias();
            RealmList<ContentResourceMedia> unmanagedresourceMediasList = new RealmList<ContentResourceMedia>();
            unmanagedCopy.realmSet$resourceMedias(unmanagedresourceMediasList);
            // Children are copied one level deeper. With currentDepth 1 and maxDepth 3, items
            // start at depth 2, and their own lists are filled only down to depth 3.
            int nextDepth = currentDepth + 1;
            int size = managedresourceMediasList.size();
            for (int i = 0; i < size; i++) {
                ContentResourceMedia item = com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.createDetachedCopy(managedresourceMediasList.get(i), nextDepth, maxDepth, cache);
                unmanagedresourceMediasList.add(item);
            }
        }
        unmanagedCopy.realmSet$body(realmSource.realmGet$body());
        unmanagedCopy.realmSet$parentId(realmSource.realmGet$parentId());
        unmanagedCopy.realmSet$externalLink(realmSource.realmGet$externalLink());

        // Deep copy of sonContents
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$sonContents(null);
        } else {
            RealmList<ContentObject> managedsonContentsList = realmSource.realmGet$sonContents();
            RealmList<ContentObject> unmanagedsonContentsList = new RealmList<ContentObject>();
            unmanagedCopy.realmSet$sonContents(unmanagedsonContentsList);
            int nextDepth = currentDepth + 1;
            int size = managedsonContentsList.size();
            for (int i = 0; i < size; i++) {
                ContentObject item = createDetachedCopy(managedsonContentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedsonContentsList.add(item);
            }
        }

        // Deep copy of appliances
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$appliances(null);
        } else {
            RealmList<ContentRealmString> managedappliancesList = realmSource.realmGet$appliances();
            RealmList<ContentRealmString> unmanagedappliancesList = new RealmList<ContentRealmString>();
            unmanagedCopy.realmSet$appliances(unmanagedappliancesList);
            int nextDepth = currentDepth + 1;
            int size = managedappliancesList.size();
            for (int i = 0; i < size; i++) {
                ContentRealmString item = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.createDetachedCopy(managedappliancesList.get(i), nextDepth, maxDepth, cache);
                unmanagedappliancesList.add(item);
            }
        }
        unmanagedCopy.realmSet$timestamp(realmSource.realmGet$timestamp());
        unmanagedCopy.realmSet$hierarchicalPnnsGroup(realmSource.realmGet$hierarchicalPnnsGroup());
        unmanagedCopy.realmSet$nutritionalIndicator(realmSource.realmGet$nutritionalIndicator());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());

        // Deep copy of steps
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$steps(null);
        } else {
            RealmList<ContentAlertStep> managedstepsList = realmSource.realmGet$steps();
            RealmList<ContentAlertStep> unmanagedstepsList = new RealmList<ContentAlertStep>();
            unmanagedCopy.realmSet$steps(unmanagedstepsList);
            int nextDepth = currentDepth + 1;
            int size = managedstepsList.size();
            for (int i = 0; i < size; i++) {
                ContentAlertStep item = com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.createDetachedCopy(managedstepsList.get(i), nextDepth, maxDepth, cache);
                unmanagedstepsList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * This overwrites every column of the row held by realmObject with values from newObject,
     * lists included. A null list in newObject is written as an empty list, so update clears it.
     */
    public static ContentObject update(Realm realm, ContentObjectColumnInfo columnInfo, ContentObject realmObject, ContentObject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface realmObjectSource = (com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) newObject;
        Table table = realm.o.g(ContentObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.w0(columnInfo.idColumn, realmObjectSource.realmGet$id());
        builder.w0(columnInfo.contentTypeColumn, realmObjectSource.realmGet$contentType());
        builder.w0(columnInfo.titleColumn, realmObjectSource.realmGet$title());
        builder.w0(columnInfo.typeColumn, realmObjectSource.realmGet$type());
        builder.w0(columnInfo.domainColumn, realmObjectSource.realmGet$domain());
        builder.w0(columnInfo.brandColumn, realmObjectSource.realmGet$brand());
        builder.w0(columnInfo.stateColumn, realmObjectSource.realmGet$state());
        builder.h0(columnInfo.orderColumn, realmObjectSource.realmGet$order());

        RealmList<ContentResourceMedia> resourceMediasList = realmObjectSource.realmGet$resourceMedias();
        if (resourceMediasList != null) {
            RealmList<ContentResourceMedia> resourceMediasManagedCopy = new RealmList<ContentResourceMedia>();
            for (int i = 0; i < resourceMediasList.size(); i++) {
                ContentResourceMedia resourceMediasItem = resourceMediasList.get(i);
                ContentResourceMedia cacheresourceMedias = (ContentResourceMedia) cache.get(resourceMediasItem);
                if (cacheresourceMedias != null) {
                    resourceMediasManagedCopy.add(cacheresourceMedias);
                } else {
                    // Children are always copied with update true here, whatever flag started the
                    // call. Existing children with matching keys are updated in place.
                    resourceMediasManagedCopy.add(com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.ContentResourceMediaColumnInfo) realm.o.d(ContentResourceMedia.class), resourceMediasItem, true, cache, flags));
                }
            }
            builder.t0(columnInfo.resourceMediasColumn, resourceMediasManagedCopy);
        } else {
            // A null source list is stored as an empty list. After update, reading this field from
            // the managed object gives an empty list, never null.
            builder.t0(columnInfo.resourceMediasColumn, new RealmList<ContentResourceMedia>());
        }
        builder.w0(columnInfo.bodyColumn, realmObjectSource.realmGet$body());
        builder.w0(columnInfo.parentIdColumn, realmObjectSource.realmGet$parentId());
        builder.w0(columnInfo.externalLinkColumn, realmObjectSource.realmGet$externalLink());

        RealmList<ContentObject> sonContentsList = realmObjectSource.realmGet$sonContents();
        if (sonContentsList != null) {
            RealmList<ContentObject> sonContentsManagedCopy = new RealmList<ContentObject>();
            for (int i = 0; i < sonContentsList.size(); i++) {
                ContentObject sonContentsItem = sonContentsList.get(i);
                ContentObject cachesonContents = (ContentObject) cache.get(sonContentsItem);
                if (cachesonContents != null) {
                    sonContentsManagedCopy.add(cachesonContents);
                } else {
                    sonContentsManagedCopy.add(copyOrUpdate(realm, (ContentObjectColumnInfo) realm.o.d(ContentObject.class), sonContentsItem, true, cache, flags));
                }
            }
            builder.t0(columnInfo.sonContentsColumn, sonContentsManagedCopy);
        } else {
            builder.t0(columnInfo.sonContentsColumn, new RealmList<ContentObject>());
        }

        RealmList<ContentRealmString> appliancesList = realmObjectSource.realmGet$appliances();
        if (appliancesList != null) {
            RealmList<ContentRealmString> appliancesManagedCopy = new RealmList<ContentRealmString>();
            for (int i = 0; i < appliancesList.size(); i++) {
                ContentRealmString appliancesItem = appliancesList.get(i);
                ContentRealmString cacheappliances = (ContentRealmString) cache.get(appliancesItem);
                if (cacheappliances != null) {
                    appliancesManagedCopy.add(cacheappliances);
                } else {
                    appliancesManagedCopy.add(com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.ContentRealmStringColumnInfo) realm.o.d(ContentRealmString.class), appliancesItem, true, cache, flags));
                }
            }
            builder.t0(columnInfo.appliancesColumn, appliancesManagedCopy);
        } else {
            builder.t0(columnInfo.appliancesColumn, new RealmList<ContentRealmString>());
        }
        builder.l0(columnInfo.timestampColumn, realmObjectSource.realmGet$timestamp());
        builder.w0(columnInfo.hierarchicalPnnsGroupColumn, realmObjectSource.realmGet$hierarchicalPnnsGroup());
        builder.w0(columnInfo.nutritionalIndicatorColumn, realmObjectSource.realmGet$nutritionalIndicator());
        builder.w0(columnInfo.descriptionColumn, realmObjectSource.realmGet$description());
        builder.w0(columnInfo.codeColumn, realmObjectSource.realmGet$code());

        RealmList<ContentAlertStep> stepsList = realmObjectSource.realmGet$steps();
        if (stepsList != null) {
            RealmList<ContentAlertStep> stepsManagedCopy = new RealmList<ContentAlertStep>();
            for (int i = 0; i < stepsList.size(); i++) {
                ContentAlertStep stepsItem = stepsList.get(i);
                ContentAlertStep cachesteps = (ContentAlertStep) cache.get(stepsItem);
                if (cachesteps != null) {
                    stepsManagedCopy.add(cachesteps);
                } else {
                    stepsManagedCopy.add(com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.ContentAlertStepColumnInfo) realm.o.d(ContentAlertStep.class), stepsItem, true, cache, flags));
                }
            }
            builder.t0(columnInfo.stepsColumn, stepsManagedCopy);
        } else {
            builder.t0(columnInfo.stepsColumn, new RealmList<ContentAlertStep>());
        }

        // All built values are applied to the existing row by E0. The returned object is the proxy
        // passed in, not a new one.
        builder.E0();
        return realmObject;
    }

    /**
     * This fills a managed ContentObject from a JSON object. Only keys present in the JSON are
     * written. Absent keys keep the row's current values on update, or the defaults on creation.
     */
    public static ContentObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A capacity of 4 matches the four list fields. List fields present in the JSON are passed
        // as excluded to realm.O when the object is created, and are then filled from the JSON
        // below.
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
            Table table = realm.o.g(ContentObject.class);
            RealmSchema realmSchema = realm.o;
            ContentObjectColumnInfo columnInfo = (ContentObjectColumnInfo) realmSchema.d(ContentObject.class);
            long pkColumnIndex = columnInfo.idColumn;
            long rowIndex = -1L;
            // JSONObject.isNull is also true when "id" is missing. On update, a JSON object
            // without an id therefore looks up the row whose id is null.
            if (json.isNull("id")) {
                rowIndex = Table.nativeFindFirstNull(table.d, pkColumnIndex);
            } else {
                rowIndex = table.g(pkColumnIndex, json.getString("id"));
            }
            // Only a row that was found is wrapped in a proxy. The context is cleared in finally
            // so it does not leak into the next construction.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.n.get();
                try {
                    objectContext.b(realm, table.r(rowIndex), realmSchema.d(ContentObject.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_zensavo_mod_content_data_model_ContentObjectRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // The missing-key check runs only when no existing row was reused. An update that found
        // the null-key row accepts a JSON object without "id".
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // An explicit JSON null id creates the object with a null key.
            if (json.isNull("id")) {
                obj = (com_zensavo_mod_content_data_model_ContentObjectRealmProxy) realm.O(ContentObject.class, null, excludeFields);
            } else {
                obj = (com_zensavo_mod_content_data_model_ContentObjectRealmProxy) realm.O(ContentObject.class, json.getString("id"), excludeFields);
            }
        }
        if (json.has("contentType")) {
            if (json.isNull("contentType")) {
                obj.realmSet$contentType(null);
            } else {
                obj.realmSet$contentType((String) json.getString("contentType"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.realmSet$title(null);
            } else {
                obj.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("domain")) {
            if (json.isNull("domain")) {
                obj.realmSet$domain(null);
            } else {
                obj.realmSet$domain((String) json.getString("domain"));
            }
        }
        if (json.has("brand")) {
            if (json.isNull("brand")) {
                obj.realmSet$brand(null);
            } else {
                obj.realmSet$brand((String) json.getString("brand"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                obj.realmSet$state(null);
            } else {
                obj.realmSet$state((String) json.getString("state"));
            }
        }
        // Order cannot be null. An explicit null throws, and a missing key leaves the current
        // value.
        if (json.has("order")) {
            if (json.isNull("order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            } else {
                // getInt also accepts numeric strings and truncates fractional numbers, following
                // org.json rules. A value outside int range becomes the int cast of the long.
                obj.realmSet$order((int) json.getInt("order"));
            }
        }
        if (json.has("resourceMedias")) {
            // A JSON null list goes through the setter with null.
            if (json.isNull("resourceMedias")) {
                obj.realmSet$resourceMedias(null);
            } else {
                // A present, non-null array replaces the list's contents. An empty array leaves
                // the list empty.
                obj.realmGet$resourceMedias().clear();
                JSONArray array = json.getJSONArray("resourceMedias");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated with the same update flag. A JSON element
                    // that is not an object makes getJSONObject throw JSONException.
                    ContentResourceMedia item = com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$resourceMedias().add(item);
                }
            }
        }
        if (json.has("body")) {
            if (json.isNull("body")) {
                obj.realmSet$body(null);
            } else {
                obj.realmSet$body((String) json.getString("body"));
            }
        }
        if (json.has("parentId")) {
            if (json.isNull("parentId")) {
                obj.realmSet$parentId(null);
            } else {
                obj.realmSet$parentId((String) json.getString("parentId"));
            }
        }
        if (json.has("externalLink")) {
            if (json.isNull("externalLink")) {
                obj.realmSet$externalLink(null);
            } else {
                obj.realmSet$externalLink((String) json.getString("externalLink"));
            }
        }
        if (json.has("sonContents")) {
            if (json.isNull("sonContents")) {
                obj.realmSet$sonContents(null);
            } else {
                obj.realmGet$sonContents().clear();
                JSONArray array = json.getJSONArray("sonContents");
                for (int i = 0; i < array.length(); i++) {
                    // Nested objects recurse with the same update flag, so each child id is
                    // matched against existing rows on its own.
                    ContentObject item = createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$sonContents().add(item);
                }
            }
        }
        if (json.has("appliances")) {
            if (json.isNull("appliances")) {
                obj.realmSet$appliances(null);
            } else {
                obj.realmGet$appliances().clear();
                JSONArray array = json.getJSONArray("appliances");
                for (int i = 0; i < array.length(); i++) {
                    ContentRealmString item = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$appliances().add(item);
                }
            }
        }
        // Timestamp cannot be null. An explicit null throws, and a missing key leaves the current
        // value.
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            } else {
                obj.realmSet$timestamp((long) json.getLong("timestamp"));
            }
        }
        if (json.has("hierarchicalPnnsGroup")) {
            if (json.isNull("hierarchicalPnnsGroup")) {
                obj.realmSet$hierarchicalPnnsGroup(null);
            } else {
                obj.realmSet$hierarchicalPnnsGroup((String) json.getString("hierarchicalPnnsGroup"));
            }
        }
        if (json.has("nutritionalIndicator")) {
            if (json.isNull("nutritionalIndicator")) {
                obj.realmSet$nutritionalIndicator(null);
            } else {
                obj.realmSet$nutritionalIndicator((String) json.getString("nutritionalIndicator"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.realmSet$description(null);
            } else {
                obj.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                obj.realmSet$code(null);
            } else {
                obj.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("steps")) {
            if (json.isNull("steps")) {
                obj.realmSet$steps(null);
            } else {
                obj.realmGet$steps().clear();
                JSONArray array = json.getJSONArray("steps");
                for (int i = 0; i < array.length(); i++) {
                    ContentAlertStep item = com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$steps().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject form, this always builds a new unmanaged object first. Only at the end
     * is it passed to realm.L. There is no update lookup.
     */
    @TargetApi(11)
    public static ContentObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final ContentObject obj = new ContentObject();
        com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface objProxy = (com_zensavo_mod_content_data_model_ContentObjectRealmProxyInterface) obj;
        boolean hasIdentifyingPrimaryKey = false;
        // The reader must be positioned at an object start. The method consumes exactly that
        // object, including nested arrays.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Seeing the key is enough, even with a null value. Only a missing "id" key makes
                // the check at the end throw.
                hasIdentifyingPrimaryKey = true;
            } else if (name.equals("contentType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contentType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contentType(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("domain")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$domain((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$domain(null);
                }
            } else if (name.equals("brand")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$brand((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$brand(null);
                }
            } else if (name.equals("state")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$state((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$state(null);
                }
            } else if (name.equals("order")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The error is thrown and stops parsing. The object is never passed to
                    // realm.L, so nothing is stored from it.
                    throw GeneralUtils.skipAndCreateError(reader,"Trying to set non-nullable field 'order' to null.");
                } else {
                    // nextInt throws if the number does not fit in an int or is not integral.
                    objProxy.realmSet$order((int) reader.nextInt());
                }
            } else if (name.equals("resourceMedias")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$resourceMedias(null);
                } else {
                    // A fresh list is set before the array is read, so items from the stream are
                    // appended to an empty list.
                    objProxy.realmSet$resourceMedias(new RealmList<ContentResourceMedia>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read as a nested object from the same reader, which
                        // moves the reader past it.
                        ContentResourceMedia item = com_zensavo_mod_content_data_model_ContentResourceMediaRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$resourceMedias().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("body")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$body((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$body(null);
                }
            } else if (name.equals("parentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$parentId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$parentId(null);
                }
            } else if (name.equals("externalLink")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$externalLink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$externalLink(null);
                }
            } else if (name.equals("sonContents")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sonContents(null);
                } else {
                    objProxy.realmSet$sonContents(new RealmList<ContentObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Nested ContentObjects are parsed recursively and must each carry their
                        // own "id" key.
                        ContentObject item = createUsingJsonStream(realm, reader);
                        objProxy.realmGet$sonContents().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("appliances")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$appliances(null);
                } else {
                    objProxy.realmSet$appliances(new RealmList<ContentRealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentRealmString item = com_zensavo_mod_content_data_model_ContentRealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$appliances().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader,"Trying to set non-nullable field 'timestamp' to null.");
                } else {
                    objProxy.realmSet$timestamp((long) reader.nextLong());
                }
            } else if (name.equals("hierarchicalPnnsGroup")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hierarchicalPnnsGroup((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hierarchicalPnnsGroup(null);
                }
            } else if (name.equals("nutritionalIndicator")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nutritionalIndicator((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nutritionalIndicator(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                }
            } else if (name.equals("steps")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$steps(null);
                } else {
                    objProxy.realmSet$steps(new RealmList<ContentAlertStep>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentAlertStep item = com_zensavo_mod_content_data_model_ContentAlertStepRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$steps().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped with their whole value, so extra JSON fields do not
                // break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This check comes after the whole object has been read, so the reader is already past
        // endObject when it throws.
        if (!hasIdentifyingPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.L(obj);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * This maps each field name to its column key in the given schema. The name "ContentObject"
     * must match getSimpleClassName and the schema built below.
     */
    public static ContentObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        final OsObjectSchemaInfo realmObjectSchema = schemaInfo.a("ContentObject");
        // 20 is the number of fields mapped below. It must change whenever a field is added or
        // removed, together with the count in createExpectedObjectSchemaInfo.
        final ContentObjectColumnInfo columnInfo = new ContentObjectColumnInfo(20, true);

        columnInfo.idColumn = columnInfo.a("id", "id", realmObjectSchema);
        columnInfo.contentTypeColumn = columnInfo.a("contentType", "contentType", realmObjectSchema);
        columnInfo.titleColumn = columnInfo.a("title", "title", realmObjectSchema);
        columnInfo.typeColumn = columnInfo.a("type", "type", realmObjectSchema);
        columnInfo.domainColumn = columnInfo.a("domain", "domain", realmObjectSchema);
        columnInfo.brandColumn = columnInfo.a("brand", "brand", realmObjectSchema);
        columnInfo.stateColumn = columnInfo.a("state", "state", realmObjectSchema);
        columnInfo.orderColumn = columnInfo.a("order", "order", realmObjectSchema);
        columnInfo.resourceMediasColumn = columnInfo.a("resourceMedias", "resourceMedias", realmObjectSchema);
        columnInfo.bodyColumn = columnInfo.a("body", "body", realmObjectSchema);
        columnInfo.parentIdColumn = columnInfo.a("parentId", "parentId", realmObjectSchema);
        columnInfo.externalLinkColumn = columnInfo.a("externalLink", "externalLink", realmObjectSchema);
        columnInfo.sonContentsColumn = columnInfo.a("sonContents", "sonContents", realmObjectSchema);
        columnInfo.appliancesColumn = columnInfo.a("appliances", "appliances", realmObjectSchema);
        columnInfo.timestampColumn = columnInfo.a("timestamp", "timestamp", realmObjectSchema);
        columnInfo.hierarchicalPnnsGroupColumn = columnInfo.a("hierarchicalPnnsGroup", "hierarchicalPnnsGroup", realmObjectSchema);
        columnInfo.nutritionalIndicatorColumn = columnInfo.a("nutritionalIndicator", "nutritionalIndicator", realmObjectSchema);
        columnInfo.descriptionColumn = columnInfo.a("description", "description", realmObjectSchema);
        columnInfo.codeColumn = columnInfo.a("code", "code", realmObjectSchema);
        columnInfo.stepsColumn = columnInfo.a("steps", "steps", realmObjectSchema);

        return columnInfo;
    }

    /**
     * The name must equal the class name used in the schema, "ContentObject".
     */
    public static String getSimpleClassName() {
        return "ContentObject";
    }

    public static final class ClassNameHelper {
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 20 properties must be declared here, in the same set as createColumnInfo and
        // ContentObjectColumnInfo.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ContentObject", 20);
        // Only id sets the first flag. It is the field looked up as the key in every insert and
        // update path.
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        builder.b("", "contentType", RealmFieldType.STRING, false, false, false);
        builder.b("", "title", RealmFieldType.STRING, false, false, false);
        builder.b("", "type", RealmFieldType.STRING, false, false, false);
        builder.b("", "domain", RealmFieldType.STRING, false, false, false);
        builder.b("", "brand", RealmFieldType.STRING, false, false, false);
        builder.b("", "state", RealmFieldType.STRING, false, false, false);
        // Only order and timestamp set the last flag. These are also the two fields that the JSON
        // paths refuse to set to null.
        builder.b("", "order", RealmFieldType.INTEGER, false, false, true);
        // The four list fields use the link form with a target class name, which must match the
        // simple class names of those models.
        builder.a("", "resourceMedias", RealmFieldType.LIST, "ContentResourceMedia");
        builder.b("", "body", RealmFieldType.STRING, false, false, false);
        builder.b("", "parentId", RealmFieldType.STRING, false, false, false);
        builder.b("", "externalLink", RealmFieldType.STRING, false, false, false);
        builder.a("", "sonContents", RealmFieldType.LIST, "ContentObject");
        builder.a("", "appliances", RealmFieldType.LIST, "ContentRealmString");
        builder.b("", "timestamp", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "hierarchicalPnnsGroup", RealmFieldType.STRING, false, false, false);
        builder.b("", "nutritionalIndicator", RealmFieldType.STRING, false, false, false);
        builder.b("", "description", RealmFieldType.STRING, false, false, false);
        builder.b("", "code", RealmFieldType.STRING, false, false, false);
        builder.a("", "steps", RealmFieldType.LIST, "ContentAlertStep");
        return builder.d();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only if they share the Realm path, the value of q(), the version id,
     * the table name and the object key. The same row read at different versions is therefore not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_mod_content_data_model_ContentObjectRealmProxy aContentObject = (com_zensavo_mod_content_data_model_ContentObjectRealmProxy)o;

        // The Realm paths are compared with null handling, so two proxies with null paths can
        // still match here.
        String path = proxyState.e.l();
        String otherPath = aContentObject.proxyState.e.l();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.e.q() != aContentObject.proxyState.e.q()) return false;
        if (!proxyState.e.h.getVersionID().equals(aContentObject.proxyState.e.h.getVersionID())) return false;

        // Table names are compared too, so rows with the same key in different tables are never
        // equal.
        String tableName = proxyState.c.getTable().p();
        String otherTableName = aContentObject.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aContentObject.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * The version is left out of the hash. That still fits equals, because equal objects always
     * share path, table and key.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.l();
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into 32 bits. Example: key 4294967297, which is 0x100000001,
        // gives 1 ^ 1 = 0, so keys can collide.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
