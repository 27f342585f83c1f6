/*
 * Maps the DcpConfiguration model onto a Realm table row. Each getter and setter reads or writes
 * the row held in proxyState, using column keys that createColumnInfo looks up by property name
 * and stores in DcpConfigurationColumnInfo. The static methods move data into and out of that
 * table: JSON objects and JSON streams, copies of unmanaged objects (copyOrUpdate, then copy or
 * update), bulk inserts keyed by a model-to-object-key cache, and unmanaged detached copies cut
 * off at a depth limit. A proxy must be constructed only after the per-thread
 * BaseRealm.objectContext holds the realm, row and column info, because realm$injectObjectContext
 * reads it; the callers here clear the context right after construction. The nested markets list
 * and the specificFields link are handed to the DcpMarket and DcpSpecificField proxies' matching
 * methods with the same cache map, so an object reached twice in one call resolves to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration;
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpMarket;
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpSpecificField;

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

public class com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy 
        extends DcpConfiguration implements RealmObjectProxy, com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface {

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only in realm$injectObjectContext, from the context's column info; every accessor reads
     * its column keys (e to o) from here.
     */
    private DcpConfigurationColumnInfo columnInfo;
    /**
     * Lazily built wrapper over the row's string list; the first realmGet$availableDomains call
     * creates it and later calls return the same instance.
     */
    private RealmList<String> availableDomainsRealmList;
    /**
     * Lazily built wrapper over the row's availableMarkets string list, cached the same way as
     * availableDomainsRealmList.
     */
    private RealmList<String> availableMarketsRealmList;
    /**
     * Lazily built wrapper over the row's list of DcpMarket links, created on the first
     * realmGet$markets call and reused afterwards.
     */
    private RealmList<DcpMarket> marketsRealmList;
    /**
     * Null until realm$injectObjectContext runs; it then carries the realm, the row, the
     * construction flag, acceptDefaultValue and the excluded field names that the setters consult.
     */
    private ProxyState<DcpConfiguration> proxyState;

    public static final class ClassNameHelper {
    }

    /**
     * Declares the table's eleven properties. Only id has the first flag set, and the rest of this
     * class treats id as the primary key. The last flag is set only for id, mustUpgrade and
     * shouldUpgrade, the same three fields that the JSON stream reader refuses to set to null.
     * availableDomains and availableMarkets are string value lists, markets is a list of links to
     * DcpMarket, and specificFields is a single link to DcpSpecificField.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 11 passed here is the property count, and createColumnInfo passes the same count to
        // DcpConfigurationColumnInfo. A new property must be added to both places, with a new
        // column field.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DcpConfiguration", 11);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "clientId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedValueListProperty(NO_ALIAS, "availableDomains", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty(NO_ALIAS, "availableMarkets", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty(NO_ALIAS, "mustUpgrade", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "shouldUpgrade", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "markets", RealmFieldType.LIST,"DcpMarket");
        builder.addPersistedProperty(NO_ALIAS, "fallback", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "specificFields", RealmFieldType.OBJECT,"DcpSpecificField");
        builder.addPersistedProperty(NO_ALIAS, "apimUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "apimSubscriptionKey", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    
    /**
     * When this body runs, proxyState must already be non-null, or the call throws. The only
     * assignment shown is in realm$injectObjectContext, which reads the per-thread context that
     * newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject fill just before they
     * construct the proxy. Ending construction here switches every setter from the construction
     * path to the normal checked path.
     */
    public com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy() {
        proxyState.setConstructionFinished();
    }
    
    @Override
    public void realm$injectObjectContext() {
        // The early return makes a second call a no-op, so a proxy stays bound to the row it was
        // first given even if the context later holds another row.
        if (proxyState != null) {
            return;
        }
        // Reads the context that the caller filled just before construction. If the caller had not
        // filled it, the column info and row taken here would belong to whatever the context last
        // held.
        final BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (DcpConfigurationColumnInfo) realmObjectContext.getColumnInfo();
        ProxyState<DcpConfiguration> proxyStateTemp = new ProxyState<>(this);
        // proxyState is assigned before its realm and row are set, so the field is non-null by the
        // time the constructor body calls setConstructionFinished.
        this.proxyState = proxyStateTemp;
        proxyStateTemp.setRealm$realm(realmObjectContext.getRealm());
        proxyStateTemp.setRow$realm(realmObjectContext.getRow());
        proxyStateTemp.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
        proxyStateTemp.setExcludeFields$realm(realmObjectContext.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public long realmGet$id() {
        // Every getter runs checkIfValid on the realm before it touches the row, so a read never
        // reaches the row when that check throws.
        proxyState.getRealm$realm().checkIfValid();
        // Column key e holds the id column, as assigned in createColumnInfo.
        return proxyState.getRow$realm().getLong(columnInfo.e);
    }

    @Override
    public void realmSet$id(long value) {
        // The id never changes through this setter. When proxyState.isUnderConstruction() is clear it throws. When
        // proxyState.isUnderConstruction() is set the value is ignored, so the key comes only from row creation.
        if (!proxyState.isUnderConstruction()) {
            // The validity check runs before the primary-key exception. A call on an invalid realm
            // therefore reports the realm problem rather than the key change.
            proxyState.getRealm$realm().checkIfValid();
            
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$clientId() {
        proxyState.getRealm$realm().checkIfValid();
        // Column key f is the clientId column. A null stored in that column comes back as null
        // here.
        return proxyState.getRow$realm().getString(columnInfo.f);
    }

    @Override
    public void realmSet$clientId(String value) {
        // While proxyState.isUnderConstruction() is set, the value is written straight to the table at this row's key,
        // and only when proxyState.getAcceptDefaultValue$realm() is true. Otherwise the call falls to the normal path, which
        // first runs proxyState.getRealm$realm().checkIfValid().
        if (proxyState.isUnderConstruction()) {

            
            // Without acceptDefaultValue, nothing is written during construction, and the column
            // keeps whatever the row already holds.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    // During construction the write goes through the table with the row's object
                    // key, and checkIfValid is skipped, unlike on the normal path below.
                    row.getTable().setNull(columnInfo.f, row.getObjectKey());
                } else {
                    row.getTable().setString(columnInfo.f, row.getObjectKey(), value);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            
            if (value == null) {
                // A null value clears the nullable column, and any other value is stored as given.
                proxyState.getRow$realm().setNull(columnInfo.f);
            } else {
                proxyState.getRow$realm().setString(columnInfo.f, value);
            }
        }
    }

    @Override
    public RealmList<String> realmGet$availableDomains() {
        proxyState.getRealm$realm().checkIfValid();
        
        // The cached wrapper is returned on later calls, so all callers share one live list for
        // this proxy.
        if (this.availableDomainsRealmList != null) {
            return this.availableDomainsRealmList;
        }
        // Column key g is the availableDomains string list, read as a STRING_LIST value list.
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.g, RealmFieldType.STRING_LIST);
        this.availableDomainsRealmList = new RealmList<>(proxyState.getRealm$realm(), osList, String.class);
        return this.availableDomainsRealmList;
        
    }

    @Override
    public void realmSet$availableDomains(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            
            // While proxyState.isUnderConstruction() is set, the list setters write nothing unless proxyState.getAcceptDefaultValue$realm() is
            // true and the field name is absent from proxyState.getExcludeFields$realm(). That set is filled from the
            // context field that createOrUpdateUsingJsonObject feeds with its excludeFields list.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("availableDomains")) {
                return;
            }
        }


        // A construction-time call that passes the checks above also falls through to this path,
        // so both cases run checkIfValid and replace the list.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.g, RealmFieldType.STRING_LIST);
        // The list is replaced, not merged. With ["a","b"] stored, setting ["c"] leaves ["c"], and
        // setting null leaves an empty list rather than a null one.
        osList.removeAll();
        if (value != null) {
            for (String item : value) {
                // Null elements are kept as null entries, so ["a", null] is stored with two
                // entries.
                if (item == null) {
                    osList.addNull();
                } else {
                    osList.addString(item);
                }
            }
        }
    }

    @Override
    public RealmList<String> realmGet$availableMarkets() {
        proxyState.getRealm$realm().checkIfValid();
        
        // Same caching as realmGet$availableDomains, but over column h.
        if (this.availableMarketsRealmList != null) {
            return this.availableMarketsRealmList;
        }
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.h, RealmFieldType.STRING_LIST);
        this.availableMarketsRealmList = new RealmList<>(proxyState.getRealm$realm(), osList, String.class);
        return this.availableMarketsRealmList;
        
    }

    @Override
    public void realmSet$availableMarkets(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            
            // Applies the same construction rule as realmSet$availableDomains, keyed on the name
            // "availableMarkets".
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("availableMarkets")) {
                return;
            }
        }


        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.h, RealmFieldType.STRING_LIST);
        // The list is cleared first, so the value replaces the whole list, and null leaves it
        // empty.
        osList.removeAll();
        if (value != null) {
            for (String item : value) {
                if (item == null) {
                    osList.addNull();
                } else {
                    osList.addString(item);
                }
            }
        }
    }

    @Override
    public boolean realmGet$mustUpgrade() {
        proxyState.getRealm$realm().checkIfValid();
        // Column key i is mustUpgrade. The schema marks it required, so the getter returns a
        // primitive.
        return proxyState.getRow$realm().getBoolean(columnInfo.i);
    }

    @Override
    public void realmSet$mustUpgrade(boolean value) {
        if (proxyState.isUnderConstruction()) {

            
            // During construction, the flag is written only when acceptDefaultValue is set.
            // Otherwise the row keeps its existing value.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();

                row.getTable().setBoolean(columnInfo.i, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            
            // Normal path: the realm is checked, then the boolean is written through the row.
            proxyState.getRow$realm().setBoolean(columnInfo.i, value);
        }
    }

    @Override
    public boolean realmGet$shouldUpgrade() {
        proxyState.getRealm$realm().checkIfValid();
        // Column key j is shouldUpgrade, read the same way as mustUpgrade.
        return proxyState.getRow$realm().getBoolean(columnInfo.j);
    }

    @Override
    public void realmSet$shouldUpgrade(boolean value) {
        if (proxyState.isUnderConstruction()) {

            
            // Same construction rule as realmSet$mustUpgrade, applied to column j.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();

                row.getTable().setBoolean(columnInfo.j, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            
            proxyState.getRow$realm().setBoolean(columnInfo.j, value);
        }
    }

    @Override
    public RealmList<DcpMarket> realmGet$markets() {
        proxyState.getRealm$realm().checkIfValid();
        
        // Returns the cached wrapper, so later calls share the list built on the first call.
        if (this.marketsRealmList != null) {
            return this.marketsRealmList;
        }
        // Column key k is the markets link list, read as a model list rather than a value list.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.k);
        this.marketsRealmList = new RealmList<>(proxyState.getRealm$realm(), osList, DcpMarket.class);
        return this.marketsRealmList;
        
    }

    @Override
    public void realmSet$markets(RealmList<DcpMarket> value) {
        if (proxyState.isUnderConstruction()) {
            
            // During construction, this is skipped when defaults are not accepted or when the JSON
            // import marked "markets" as excluded.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("markets")) {
                return;
            }
            // A list link can only point at a row. Each unmanaged item is therefore copied into
            // the realm with copyToRealm, while null items and items already managed are kept as
            // they are.
            if (value != null && !value.isManaged()) {
                // copyToRealm is called on Realm, so this path casts the proxy's realm to Realm.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DcpMarket> original = value;
                // The copies go into a new list, and the caller's original list is left unchanged.
                value = new RealmList<>();
                for (DcpMarket item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add((DcpMarket) realm.copyToRealm(item));
                    }
                }
            }
        }


        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.k);
        
        
        // When the sizes match, each slot is overwritten in place. For example, three stored links
        // and three new items give setRow at 0, 1 and 2. Sizes 3 and 2 take the else branch:
        // removeAll, then two addRow calls.
        if (value != null && value.size() == osList.size()) {
            

            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject runs on each element before its row is read, and the element's
                // object key is what gets linked.
                proxyState.checkValidObject(linkedObject);
                Row linkedRow = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm();
                osList.setRow(i, linkedRow.getObjectKey());
            }
        } else {
           
            // The list is emptied before any return, so setting null clears all links instead of
            // leaving the old ones.
            osList.removeAll();
            if (value == null) {
                return;
            }
            
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                Row linkedRow = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm();
                osList.addRow(linkedRow.getObjectKey());
            }
        }
    }

    @Override
    public String realmGet$fallback() {
        proxyState.getRealm$realm().checkIfValid();
        // Column key l is fallback, a nullable string.
        return proxyState.getRow$realm().getString(columnInfo.l);
    }

    @Override
    public void realmSet$fallback(String value) {
        if (proxyState.isUnderConstruction()) {

            
            // Written during construction only when acceptDefaultValue is set; null clears the
            // column through the table.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.l, row.getObjectKey());
                } else {
                    row.getTable().setString(columnInfo.l, row.getObjectKey(), value);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            
            if (value == null) {
                // Normal path: null clears the column, and any other value is stored as given.
                proxyState.getRow$realm().setNull(columnInfo.l);
            } else {
                proxyState.getRow$realm().setString(columnInfo.l, value);
            }
        }
    }

    @Override
    public DcpSpecificField realmGet$specificFields() {
        proxyState.getRealm$realm().checkIfValid();
        
        // Column key m is the specificFields link, and an empty link reads as null.
        if (proxyState.getRow$realm().isNullLink(columnInfo.m)) {
            return null;
        }
        // Nothing is cached, unlike the list getters: each call asks the realm for the object
        // behind the current link key.
        return (DcpSpecificField) proxyState.getRealm$realm().get(DcpSpecificField.class, proxyState.getRow$realm().getLink(columnInfo.m), false, Collections.<String>emptyList());
        
    }

    @Override
    public void realmSet$specificFields(DcpSpecificField value) {
        if (proxyState.isUnderConstruction()) {
            Realm realm = (Realm) proxyState.getRealm$realm();
            
            // Skipped during construction when defaults are not accepted or the JSON import
            // excluded "specificFields".
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("specificFields")) {
                return;
            }
            // A link needs a row key, so an unmanaged value is first copied in with copyToRealm. A
            // value that is already managed is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = (DcpSpecificField) realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null removes the link. The linked DcpSpecificField row itself is not touched.
                row.nullifyLink(columnInfo.m);
            } else {
                proxyState.checkValidObject(value);
                // The link stores the target row's object key, written through the table during
                // construction.
                row.getTable().setLink(columnInfo.m, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.m);
            } else {
                proxyState.checkValidObject(value);
                // Normal path: the realm is checked, the target is validated, and the row's link
                // is set to the target's object key.
                proxyState.getRow$realm().setLink(columnInfo.m, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public String realmGet$apimUrl() {
        proxyState.getRealm$realm().checkIfValid();
        // Column key n is apimUrl, a nullable string.
        return proxyState.getRow$realm().getString(columnInfo.n);
    }

    @Override
    public void realmSet$apimUrl(String value) {
        if (proxyState.isUnderConstruction()) {

            
            // Same construction rule as the other string setters: the value is written only when
            // acceptDefaultValue is set.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.n, row.getObjectKey());
                } else {
                    row.getTable().setString(columnInfo.n, row.getObjectKey(), value);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            
            if (value == null) {
                // Normal path: null clears the column, and any other value is stored as given.
                proxyState.getRow$realm().setNull(columnInfo.n);
            } else {
                proxyState.getRow$realm().setString(columnInfo.n, value);
            }
        }
    }

    @Override
    public String realmGet$apimSubscriptionKey() {
        proxyState.getRealm$realm().checkIfValid();
        // Column key o is apimSubscriptionKey, a nullable string.
        return proxyState.getRow$realm().getString(columnInfo.o);
    }

    @Override
    public void realmSet$apimSubscriptionKey(String value) {
        if (proxyState.isUnderConstruction()) {

            
            // Written during construction only when acceptDefaultValue is set.
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.o, row.getObjectKey());
                } else {
                    row.getTable().setString(columnInfo.o, row.getObjectKey(), value);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            
            if (value == null) {
                // Normal path: null clears the column, and any other value is stored as given.
                proxyState.getRow$realm().setNull(columnInfo.o);
            } else {
                proxyState.getRow$realm().setString(columnInfo.o, value);
            }
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up each property's column key in the "DcpConfiguration" schema and stores it in the
     * matching field. These keys are what every accessor and static method uses, so the order of
     * assignments here defines which letter means which column.
     */
    public static DcpConfigurationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // 11 is the column count, the same as in createExpectedObjectSchemaInfo.
        DcpConfigurationColumnInfo columnInfo = new DcpConfigurationColumnInfo(11, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DcpConfiguration");
        columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("clientId", "clientId", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("availableDomains", "availableDomains", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("availableMarkets", "availableMarkets", objectSchemaInfo);
        columnInfo.i = columnInfo.addColumnDetails("mustUpgrade", "mustUpgrade", objectSchemaInfo);
        columnInfo.j = columnInfo.addColumnDetails("shouldUpgrade", "shouldUpgrade", objectSchemaInfo);
        columnInfo.k = columnInfo.addColumnDetails("markets", "markets", objectSchemaInfo);
        columnInfo.l = columnInfo.addColumnDetails("fallback", "fallback", objectSchemaInfo);
        columnInfo.m = columnInfo.addColumnDetails("specificFields", "specificFields", objectSchemaInfo);
        columnInfo.n = columnInfo.addColumnDetails("apimUrl", "apimUrl", objectSchemaInfo);
        columnInfo.o = columnInfo.addColumnDetails("apimSubscriptionKey", "apimSubscriptionKey", objectSchemaInfo);
        return columnInfo;

    }

    /**
     * The same name is used for the schema lookups in createExpectedObjectSchemaInfo and
     * createColumnInfo.
     */
    public static String getSimpleClassName() {
        return "DcpConfiguration";
    }

    /**
     * Holds one column key per property: e id, f clientId, g availableDomains, h availableMarkets,
     * i mustUpgrade, j shouldUpgrade, k markets, l fallback, m specificFields, n apimUrl, o
     * apimSubscriptionKey. All of them are assigned in createColumnInfo.
     */
    public static final class DcpConfigurationColumnInfo extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;

        public DcpConfigurationColumnInfo(int i, boolean z) {
            super(i, z);
        }

        
        /**
         * Copies all eleven keys from the first argument into the second. A field added to this
         * class must also be copied here, or the target keeps its old key for that column.
         */
        @Override
        public final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            DcpConfigurationColumnInfo dcpConfigurationColumnInfo = (DcpConfigurationColumnInfo) columnInfo;
            DcpConfigurationColumnInfo dcpConfigurationColumnInfo2 = (DcpConfigurationColumnInfo) columnInfo2;
            dcpConfigurationColumnInfo2.e = dcpConfigurationColumnInfo.e;
            dcpConfigurationColumnInfo2.f = dcpConfigurationColumnInfo.f;
            dcpConfigurationColumnInfo2.g = dcpConfigurationColumnInfo.g;
            dcpConfigurationColumnInfo2.h = dcpConfigurationColumnInfo.h;
            dcpConfigurationColumnInfo2.i = dcpConfigurationColumnInfo.i;
            dcpConfigurationColumnInfo2.j = dcpConfigurationColumnInfo.j;
            dcpConfigurationColumnInfo2.k = dcpConfigurationColumnInfo.k;
            dcpConfigurationColumnInfo2.l = dcpConfigurationColumnInfo.l;
            dcpConfigurationColumnInfo2.m = dcpConfigurationColumnInfo.m;
            dcpConfigurationColumnInfo2.n = dcpConfigurationColumnInfo.n;
            dcpConfigurationColumnInfo2.o = dcpConfigurationColumnInfo.o;
        }
    }

    /**
     * Returns a managed object for the given JSON. When update is true and a row with the JSON id
     * exists, that row is wrapped. Otherwise a new row is created with the id. After that, each
     * key present in the JSON is written through the setters, and keys that are absent leave the
     * column as it is. Nested markets and specificFields go through their own proxies with the
     * same update flag.
     */
    @SuppressWarnings("cast")
    public static DcpConfiguration createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 4 matches the four list or link fields that may be added to this list
        // below.
        final List<String> excludeFields = new ArrayList<String>(4);
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy obj = null;
        if (update) {
            Table table = realm.getSchema().getTable(DcpConfiguration.class);
            long pkColumnKey = ((DcpConfigurationColumnInfo) realm.getSchema().getColumnInfo(DcpConfiguration.class)).e;
            // -1 means no row was found. nativeFindFirstInt returns it when no id matches, and it
            // is also kept when the JSON id is null.
            long rowIndex = -1L;
            // A JSON null id skips the lookup, so the object falls to the create path below.
            if (!json.isNull("id")) {
                rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                // The context is filled before the proxy is constructed because the constructor
                // path reads it. objectContext.clear() runs in finally so that a failed construction
                // does not leave this row in place for the next proxy.
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                try {
                    // false is passed as acceptDefaultValue, and the setters check it during
                    // construction, so the existing row is not overwritten while the proxy is
                    // built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DcpConfiguration.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. The list and link fields present in the
        // JSON are recorded in excludeFields before the new row is created.
        if (obj == null) {
            if (json.has("availableDomains")) {
                excludeFields.add("availableDomains");
            }
            if (json.has("availableMarkets")) {
                excludeFields.add("availableMarkets");
            }
            if (json.has("markets")) {
                excludeFields.add("markets");
            }
            if (json.has("specificFields")) {
                excludeFields.add("specificFields");
            }
            // The id key is required. {"clientId":"x"} throws IllegalArgumentException whatever
            // update is, because without an id no row is found and none can be created.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // An explicit JSON null id is passed on to createObjectInternal as a null
                    // primary key.
                    obj = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy) realm.createObjectInternal(DcpConfiguration.class, null, excludeFields);
                 } else {
                     obj = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy) realm.createObjectInternal(DcpConfiguration.class, json.getLong("id"), excludeFields);
                 }
             } else {
                 throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
             }
        }
        // has() and isNull() split three cases: an absent key leaves the column unchanged, JSON
        // null stores null, and any other value is stored as a string.
        if (json.has("clientId")) {
            if (json.isNull("clientId")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$clientId(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$clientId((String) json.getString("clientId"));
            }
        }
        // Both string lists are filled by ProxyUtils.setRealmListWithJsonObject, working on the
        // managed lists returned by the getters.
        ProxyUtils.setRealmListWithJsonObject(realm, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmGet$availableDomains(), json, "availableDomains", update);
        ProxyUtils.setRealmListWithJsonObject(realm, ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmGet$availableMarkets(), json, "availableMarkets", update);
        if (json.has("mustUpgrade")) {
            if (json.isNull("mustUpgrade")) {
                // A null for this required boolean throws. Fields earlier in this method, such as
                // clientId and the lists, have already been written by then.
                throw new IllegalArgumentException("Trying to set non-nullable field 'mustUpgrade' to null.");
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$mustUpgrade((boolean) json.getBoolean("mustUpgrade"));
            }
        }
        if (json.has("shouldUpgrade")) {
            if (json.isNull("shouldUpgrade")) {
                // Same rule as mustUpgrade: a JSON null for shouldUpgrade throws instead of
                // storing a value.
                throw new IllegalArgumentException("Trying to set non-nullable field 'shouldUpgrade' to null.");
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$shouldUpgrade((boolean) json.getBoolean("shouldUpgrade"));
            }
        }
        if (json.has("markets")) {
            // A JSON null clears the whole list through realmSet$markets.
            if (json.isNull("markets")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$markets(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmGet$markets().clear();
                // The list was cleared just before, so the result holds exactly the JSON items in
                // order. For example, two objects give two links at positions 0 and 1.
                JSONArray array = json.getJSONArray("markets");
                // getJSONObject throws JSONException if an element is not a JSON object. The
                // earlier elements are already linked at that point.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    DcpMarket realmItem;
                    // Each element is created or updated through the DcpMarket proxy with the same
                    // update flag, then appended.
                    realmItem = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmGet$markets().add(realmItem);
                }
            }
        }
        if (json.has("fallback")) {
            // An absent key leaves fallback unchanged, and a JSON null clears it.
            if (json.isNull("fallback")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$fallback(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$fallback((String) json.getString("fallback"));
            }
        }
        if (json.has("specificFields")) {
            if (json.isNull("specificFields")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$specificFields(null);
            } else {
                // The nested object is created or updated first and then linked, so the link
                // always points at a managed row.
                DcpSpecificField specificFieldsObj = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("specificFields"), update);
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$specificFields(specificFieldsObj);
            }
        }
        if (json.has("apimUrl")) {
            // Same three-way handling as the other nullable strings.
            if (json.isNull("apimUrl")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$apimUrl(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$apimUrl((String) json.getString("apimUrl"));
            }
        }
        if (json.has("apimSubscriptionKey")) {
            // Same three-way handling for apimSubscriptionKey.
            if (json.isNull("apimSubscriptionKey")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$apimSubscriptionKey(null);
            } else {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$apimSubscriptionKey((String) json.getString("apimSubscriptionKey"));
            }
        }
        return obj;
    }

    /**
     * Reads a whole JSON object into an unmanaged DcpConfiguration and only then stores it with
     * copyToRealmOrUpdate, so nothing reaches the realm while the stream is being parsed. Unknown
     * keys are skipped. A missing id is detected only after the closing brace.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DcpConfiguration createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain DcpConfiguration, not a proxy, so the setter calls below fill it in memory.
        DcpConfiguration obj = new DcpConfiguration();
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Unlike createOrUpdateUsingJsonObject, the stream reader rejects a null id
                // outright.
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader,"Trying to set non-nullable field 'id' to null.");
                } else {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
                }
                // Set for any id key, so a JSON object with no id is rejected after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("clientId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed first; without skipValue the reader would stay on
                    // it and the next nextName call would fail.
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$clientId(null);
                } else {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$clientId((String) reader.nextString());
                }
            } else if (name.equals("availableDomains")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$availableDomains(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("availableMarkets")) {
                ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$availableMarkets(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("mustUpgrade")) {
                // A null for a required boolean throws, and what is thrown is the exception
                // returned by GeneralUtils.skipAndCreateError.
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader,"Trying to set non-nullable field 'mustUpgrade' to null.");
                } else {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$mustUpgrade((boolean) reader.nextBoolean());
                }
            } else if (name.equals("shouldUpgrade")) {
                // Same handling as mustUpgrade for shouldUpgrade.
                if (reader.peek() == JsonToken.NULL) {
                    throw GeneralUtils.skipAndCreateError(reader,"Trying to set non-nullable field 'shouldUpgrade' to null.");
                } else {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$shouldUpgrade((boolean) reader.nextBoolean());
                }
            } else if (name.equals("markets")) {
                // A JSON null sets markets to null on the unmanaged object after the token is
                // consumed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$markets(null);
                } else {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$markets(new RealmList<DcpMarket>());
                    // An empty list is set first and then filled through the getter, one DcpMarket
                    // per array element, each read by the DcpMarket proxy from the same reader.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DcpMarket item = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmGet$markets().add(item);
                    }
                    // The array must be closed before the next name can be read from the outer
                    // object.
                    reader.endArray();
                }
            } else if (name.equals("fallback")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$fallback(null);
                } else {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$fallback((String) reader.nextString());
                }
            } else if (name.equals("specificFields")) {
                // A null specificFields is consumed and stored as null; otherwise the nested
                // object is read by the DcpSpecificField proxy.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$specificFields(null);
                } else {
                    DcpSpecificField specificFieldsObj = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$specificFields(specificFieldsObj);
                }
            } else if (name.equals("apimUrl")) {
                // Same null handling as the other nullable strings.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$apimUrl(null);
                } else {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$apimUrl((String) reader.nextString());
                }
            } else if (name.equals("apimSubscriptionKey")) {
                // Same null handling for apimSubscriptionKey.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$apimSubscriptionKey(null);
                } else {
                    ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface) obj).realmSet$apimSubscriptionKey((String) reader.nextString());
                }
            } else {
                // Keys this class does not know are skipped, so extra JSON properties do not make
                // the read fail.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the whole object has been consumed before the exception.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate stores the object, updating the row when one with the same id
        // already exists.
        return (DcpConfiguration) realm.copyToRealmOrUpdate(obj);
    }

    /**
     * The context is filled, the proxy is created, and the context is then reset by
     * objectContext.clear(). The three steps must stay in this order.
     */
    public static com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // false and an empty exclusion list mean the proxy made here only wraps an existing row,
        // and its setters write nothing during construction.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DcpConfiguration.class), false, Collections.<String> emptyList());
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy proxyObject = new io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns a managed object for the given one. A live proxy from a realm at the same path is
     * returned as it is, and one from another thread throws. An object already in the cache is
     * reused. Otherwise, with update set and a row holding the same id, that row is overwritten by
     * update; in every other case a new row is made by copy.
     */
    public static DcpConfiguration copyOrUpdate(Realm realm, DcpConfigurationColumnInfo columnInfo, DcpConfiguration object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a proxy from another thread
                // throws even when it points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and thread: the object is already managed here and is returned
                // unchanged. A proxy from a different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one call. A repeated
        // source object returns its earlier result without writing again.
        RealmObjectProxy cachedObject = cache.get(object);
        if (cachedObject != null) {
            return (DcpConfiguration) cachedObject;
        }

        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(DcpConfiguration.class);
            long pkColumnKey = columnInfo.e;
            // The existing row is found by the source object's id.
            long rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy();
                    // The proxy is cached before update runs, so nested copyOrUpdate calls that
                    // reach this object again get this proxy back.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate was cleared if no row matched, so a missing id falls back to copy even when
        // update was requested.
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged object. Scalars and string lists go through
     * OsObjectBuilder in one createNewObject call, the row is wrapped by newProxyInstance, and
     * only then are markets and specificFields linked, because a link needs the new row to exist.
     */
    public static DcpConfiguration copy(Realm realm, DcpConfigurationColumnInfo columnInfo, DcpConfiguration newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        // A cache hit returns the managed object made earlier in the same call.
        if (cachedRealmObject != null) {
            return (DcpConfiguration) cachedRealmObject;
        }

        DcpConfiguration realmObjectSource = newObject;

        Table table = realm.getSchema().getTable(DcpConfiguration.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The id goes in with the other values, so the row is created already holding its primary
        // key.
        builder.addInteger(columnInfo.e, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.f, realmObjectSource.realmGet$clientId());
        builder.addStringList(columnInfo.g, realmObjectSource.realmGet$availableDomains());
        builder.addStringList(columnInfo.h, realmObjectSource.realmGet$availableMarkets());
        builder.addBoolean(columnInfo.i, realmObjectSource.realmGet$mustUpgrade());
        builder.addBoolean(columnInfo.j, realmObjectSource.realmGet$shouldUpgrade());
        builder.addString(columnInfo.l, realmObjectSource.realmGet$fallback());
        builder.addString(columnInfo.n, realmObjectSource.realmGet$apimUrl());
        builder.addString(columnInfo.o, realmObjectSource.realmGet$apimSubscriptionKey());

        // newProxyInstance finishes construction, so the setters used below take the normal
        // checked path.
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The cache entry is added before the links are copied, so a nested object that refers
        // back to this one resolves to this copy.
        cache.put(newObject, realmObjectCopy);

        RealmList<DcpMarket> marketsList = realmObjectSource.realmGet$markets();
        RealmSchema schema = realm.getSchema();
        // A null source list skips this step, and the new row's list is left as created.
        if (marketsList != null) {
            RealmList<DcpMarket> marketsRealmList = realmObjectCopy.realmGet$markets();
            // The list is cleared before appending, so it ends up with exactly the source items in
            // source order.
            marketsRealmList.clear();
            for (int iimarketsItemIndex = 0; iimarketsItemIndex < marketsList.size(); iimarketsItemIndex++) {
                DcpMarket marketsItem = marketsList.get(iimarketsItemIndex);
                // Items already copied in this call are reused. Others are copied or updated
                // through the DcpMarket proxy with the caller's update flag.
                DcpMarket cachemarketsItem = (DcpMarket) cache.get(marketsItem);
                if (cachemarketsItem != null) {
                    marketsRealmList.add(cachemarketsItem);
                } else {
                    marketsRealmList.add(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy.DcpMarketColumnInfo) schema.getColumnInfo(DcpMarket.class), marketsItem, update, cache, flags));
                }
            }
        }

        DcpSpecificField specificFieldsObj = realmObjectSource.realmGet$specificFields();
        if (specificFieldsObj == null) {
            // A null source link leaves the copy with no link.
            realmObjectCopy.realmSet$specificFields(null);
        } else {
            DcpSpecificField cachespecificFields = (DcpSpecificField) cache.get(specificFieldsObj);
            // A cached specificFields is reused. Otherwise it is copied or updated through the
            // DcpSpecificField proxy and then linked.
            if (cachespecificFields != null) {
                realmObjectCopy.realmSet$specificFields(cachespecificFields);
            } else {
                realmObjectCopy.realmSet$specificFields(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.DcpSpecificFieldColumnInfo) schema.getColumnInfo(DcpSpecificField.class), specificFieldsObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object into a new row and returns that row's object key. A live proxy from a
     * realm at the same path just returns its own key. An id already present throws a
     * duplicate-key exception. Null strings are not written, list items are appended, and nested
     * objects are inserted through the shared cache.
     */
    public static long insert(Realm realm, DcpConfiguration object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(DcpConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        DcpConfigurationColumnInfo columnInfo = (DcpConfigurationColumnInfo) realm.getSchema().getColumnInfo(DcpConfiguration.class);
        long pkColumnKey = columnInfo.e;
        // Boxed once so that it can be handed to the duplicate-key exception.
        Object primaryKeyValue = object.realmGet$id();
        // The id decides between creating a row and throwing; -1 means no row holds it yet.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            // throws because the primary key is already in use
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the nested inserts, so a DcpMarket or DcpSpecificField that leads back
        // here gets this row key.
        cache.put(object, rowIndex);
        String realmGet$clientId = object.realmGet$clientId();
        // Null strings are skipped, so the new row keeps the column's initial value.
        if (realmGet$clientId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$clientId, false);
        }
        RealmList<String> availableDomainsList = object.realmGet$availableDomains();
            // The row is new, so items are appended without clearing first. A null source list
            // writes nothing.
            if (availableDomainsList != null) {
                OsList availableDomainsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.g);
                for (String availableDomainsItem : ((RealmList<String>) availableDomainsList)) {
                    if (availableDomainsItem == null) {
                        availableDomainsOsList.addNull();
                    } else {
                        availableDomainsOsList.addString(availableDomainsItem);
                    }
                }
            }
            RealmList<String> availableMarketsList = object.realmGet$availableMarkets();
            if (availableMarketsList != null) {
                OsList availableMarketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.h);
                for (String availableMarketsItem : ((RealmList<String>) availableMarketsList)) {
                    if (availableMarketsItem == null) {
                        availableMarketsOsList.addNull();
                    } else {
                        availableMarketsOsList.addString(availableMarketsItem);
                    }
                }
            }
            // Booleans are always written, because the primitive getters cannot return null.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$mustUpgrade(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$shouldUpgrade(), false);
            RealmList<DcpMarket> marketsList = object.realmGet$markets();
            if (marketsList != null) {
                OsList marketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.k);
                for (DcpMarket marketsItem : marketsList) {
                    // A market already inserted in this call is linked by its cached key; any
                    // other market is inserted first.
                    Long cacheItemIndexmarkets = cache.get(marketsItem);
                    if (cacheItemIndexmarkets == null) {
                        cacheItemIndexmarkets = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy.insert(realm, marketsItem, cache);
                    }
                    marketsOsList.addRow(cacheItemIndexmarkets);
                }
            }
            String realmGet$fallback = object.realmGet$fallback();
            if (realmGet$fallback != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$fallback, false);
            }
            DcpSpecificField specificFieldsObj = object.realmGet$specificFields();
            if (specificFieldsObj != null) {
                Long cacheItemIndexspecificFields = cache.get(specificFieldsObj);
                if (cacheItemIndexspecificFields == null) {
                    cacheItemIndexspecificFields = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.insert(realm, specificFieldsObj, cache);
                }
                // The link stores the nested row's key, which comes from the cache or from a fresh
                // insert.
                Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheItemIndexspecificFields, false);
            }
            String realmGet$apimUrl = object.realmGet$apimUrl();
            if (realmGet$apimUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$apimUrl, false);
            }
            String realmGet$apimSubscriptionKey = object.realmGet$apimSubscriptionKey();
            if (realmGet$apimSubscriptionKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$apimSubscriptionKey, false);
            }
            return rowIndex;
    }
    
    /**
     * Inserts every object from the iterator with the same rules as the single-object insert,
     * reusing one table pointer and column info. Objects already in the cache are skipped. A
     * duplicate id throws partway through, after the earlier objects of the iterator have been
     * written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        DcpConfigurationColumnInfo columnInfo = (DcpConfigurationColumnInfo) realm.getSchema().getColumnInfo(DcpConfiguration.class);
        long pkColumnKey = columnInfo.e;
        DcpConfiguration object = null;
        while (objects.hasNext()) {
            object = (DcpConfiguration) objects.next();
            // Objects met earlier in this call, directly or as a nested link, are not inserted
            // again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Live proxies of the same realm file are only recorded with their
                        // existing key and then skipped.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                Object primaryKeyValue = object.realmGet$id();
                // Looks up the id; a match throws below instead of reusing the row.
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
                } else {
                    // throws because the primary key is already in use
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before nested inserts so that references back to this object resolve to
                // this row.
                cache.put(object, rowIndex);
                String realmGet$clientId = object.realmGet$clientId();
                // Null strings are skipped because the row is new.
                if (realmGet$clientId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$clientId, false);
                }
                RealmList<String> availableDomainsList = object.realmGet$availableDomains();
                if (availableDomainsList != null) {
                    // Appended without clearing, since the row was just created.
                    OsList availableDomainsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.g);
                    for (String availableDomainsItem : ((RealmList<String>) availableDomainsList)) {
                        if (availableDomainsItem == null) {
                            availableDomainsOsList.addNull();
                        } else {
                            availableDomainsOsList.addString(availableDomainsItem);
                        }
                    }
                }
                RealmList<String> availableMarketsList = object.realmGet$availableMarkets();
                if (availableMarketsList != null) {
                    OsList availableMarketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.h);
                    for (String availableMarketsItem : ((RealmList<String>) availableMarketsList)) {
                        if (availableMarketsItem == null) {
                            availableMarketsOsList.addNull();
                        } else {
                            availableMarketsOsList.addString(availableMarketsItem);
                        }
                    }
                }
                // Both booleans are written for every object.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$mustUpgrade(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$shouldUpgrade(), false);
                RealmList<DcpMarket> marketsList = object.realmGet$markets();
                if (marketsList != null) {
                    OsList marketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.k);
                    for (DcpMarket marketsItem : marketsList) {
                        // Markets already written in this call are linked by their cached keys.
                        Long cacheItemIndexmarkets = cache.get(marketsItem);
                        if (cacheItemIndexmarkets == null) {
                            cacheItemIndexmarkets = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy.insert(realm, marketsItem, cache);
                        }
                        marketsOsList.addRow(cacheItemIndexmarkets);
                    }
                }
                String realmGet$fallback = object.realmGet$fallback();
                if (realmGet$fallback != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$fallback, false);
                }
                DcpSpecificField specificFieldsObj = object.realmGet$specificFields();
                if (specificFieldsObj != null) {
                    Long cacheItemIndexspecificFields = cache.get(specificFieldsObj);
                    if (cacheItemIndexspecificFields == null) {
                        cacheItemIndexspecificFields = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.insert(realm, specificFieldsObj, cache);
                    }
                    // Links specificFields by the key taken from the cache or from its insert.
                    Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheItemIndexspecificFields, false);
                }
                String realmGet$apimUrl = object.realmGet$apimUrl();
                if (realmGet$apimUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$apimUrl, false);
                }
                String realmGet$apimSubscriptionKey = object.realmGet$apimSubscriptionKey();
                if (realmGet$apimSubscriptionKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$apimSubscriptionKey, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused instead of causing an exception, and every
     * column is written. Null strings are written as null, lists are replaced, and an absent link
     * is cleared, so the row ends up matching the object exactly. Nested objects go through their
     * proxies' insertOrUpdate.
     */
    public static long insertOrUpdate( Realm realm, DcpConfiguration object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;


            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {

                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getSchema().getTable(DcpConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        DcpConfigurationColumnInfo columnInfo = (DcpConfigurationColumnInfo) realm.getSchema().getColumnInfo(DcpConfiguration.class);
        long pkColumnKey = columnInfo.e;
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        // No duplicate check: an existing row with this id is overwritten in place.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        }
        // Cached before nested writes, so a reference back to this object resolves to this row.
        cache.put(object, rowIndex);

        String realmGet$clientId = object.realmGet$clientId();
        if (realmGet$clientId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$clientId, false);
        } else {
            // Unlike insert, a null is written explicitly so that a value left by an earlier
            // version of the row is cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        OsList availableDomainsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.g);
        // Cleared before appending. With ["a","b","c"] stored and ["d"] given, the result is
        // ["d"]; a null source list leaves the list empty.
        availableDomainsOsList.removeAll();
        RealmList<String> availableDomainsList = object.realmGet$availableDomains();
        if (availableDomainsList != null) {
            for (String availableDomainsItem : ((RealmList<String>) availableDomainsList)) {
                if (availableDomainsItem == null) {
                    availableDomainsOsList.addNull();
                } else {
                    availableDomainsOsList.addString(availableDomainsItem);
                }
            }
        }

        OsList availableMarketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.h);
        // The same replace rule applies to availableMarkets.
        availableMarketsOsList.removeAll();
        RealmList<String> availableMarketsList = object.realmGet$availableMarkets();
        if (availableMarketsList != null) {
            for (String availableMarketsItem : ((RealmList<String>) availableMarketsList)) {
                if (availableMarketsItem == null) {
                    availableMarketsOsList.addNull();
                } else {
                    availableMarketsOsList.addString(availableMarketsItem);
                }
            }
        }

        // Both booleans are overwritten every time.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$mustUpgrade(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$shouldUpgrade(), false);
        OsList marketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.k);
        RealmList<DcpMarket> marketsList = object.realmGet$markets();
        // Same in-place rule as realmSet$markets. Equal sizes overwrite each slot with setRow; any
        // other size, or a null list, clears the list and appends.
        if (marketsList != null && marketsList.size() == marketsOsList.size()) {
            int objects = marketsList.size();
            for (int i = 0; i < objects; i++) {
                DcpMarket marketsItem = marketsList.get(i);
                Long cacheItemIndexmarkets = cache.get(marketsItem);
                if (cacheItemIndexmarkets == null) {
                    // A market that has not been written yet in this call is inserted or updated
                    // first, and its key is then stored at slot i.
                    cacheItemIndexmarkets = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy.insertOrUpdate(realm, marketsItem, cache);
                }
                marketsOsList.setRow(i, cacheItemIndexmarkets);
            }
        } else {
            // Clearing here means a null source list ends with no links.
            marketsOsList.removeAll();
            if (marketsList != null) {
                for (DcpMarket marketsItem : marketsList) {
                    Long cacheItemIndexmarkets = cache.get(marketsItem);
                    if (cacheItemIndexmarkets == null) {
                        cacheItemIndexmarkets = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy.insertOrUpdate(realm, marketsItem, cache);
                    }
                    marketsOsList.addRow(cacheItemIndexmarkets);
                }
            }
        }

        String realmGet$fallback = object.realmGet$fallback();
        if (realmGet$fallback != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$fallback, false);
        } else {
            // A null fallback clears the column.
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }

        DcpSpecificField specificFieldsObj = object.realmGet$specificFields();
        if (specificFieldsObj != null) {
            Long cacheItemIndexspecificFields = cache.get(specificFieldsObj);
            if (cacheItemIndexspecificFields == null) {
                cacheItemIndexspecificFields = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.insertOrUpdate(realm, specificFieldsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheItemIndexspecificFields, false);
        } else {
            // A null specificFields removes the link, so the row no longer points at any
            // DcpSpecificField.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.m, rowIndex);
        }

        String realmGet$apimUrl = object.realmGet$apimUrl();
        if (realmGet$apimUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$apimUrl, false);
        } else {
            // A null apimUrl clears the column.
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }

        String realmGet$apimSubscriptionKey = object.realmGet$apimSubscriptionKey();
        if (realmGet$apimSubscriptionKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$apimSubscriptionKey, false);
        } else {
            // A null apimSubscriptionKey clears the column.
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate rules to each object from the iterator, sharing one
     * cache. Objects already cached are skipped, and live proxies of the same realm file are only
     * recorded with their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getSchema().getTable(DcpConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        DcpConfigurationColumnInfo columnInfo = (DcpConfigurationColumnInfo) realm.getSchema().getColumnInfo(DcpConfiguration.class);
        long pkColumnKey = columnInfo.e;
        DcpConfiguration object = null;
        while (objects.hasNext()) {
            object = (DcpConfiguration) objects.next();
            // Objects reached earlier in this call, as top-level items or nested links, are not
            // written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;


                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {

                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // An existing id reuses its row, and a missing one creates a row.
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$clientId = object.realmGet$clientId();
                if (realmGet$clientId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$clientId, false);
                } else {
                    // A null clientId is written as null so that an older value is cleared.
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }

                OsList availableDomainsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.g);
                // Cleared before appending, so the list is replaced rather than extended.
                availableDomainsOsList.removeAll();

                RealmList<String> availableDomainsList = object.realmGet$availableDomains();
                if (availableDomainsList != null) {
                    for (String availableDomainsItem : ((RealmList<String>) availableDomainsList)) {
                        if (availableDomainsItem == null) {
                            availableDomainsOsList.addNull();
                        } else {
                            availableDomainsOsList.addString(availableDomainsItem);
                        }
                    }
                }

                OsList availableMarketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.h);
                // Same replacement for availableMarkets.
                availableMarketsOsList.removeAll();

                RealmList<String> availableMarketsList = object.realmGet$availableMarkets();
                if (availableMarketsList != null) {
                    for (String availableMarketsItem : ((RealmList<String>) availableMarketsList)) {
                        if (availableMarketsItem == null) {
                            availableMarketsOsList.addNull();
                        } else {
                            availableMarketsOsList.addString(availableMarketsItem);
                        }
                    }
                }

                // Both required booleans are written on every pass.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$mustUpgrade(), false);Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$shouldUpgrade(), false);

                OsList marketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.k);
                RealmList<DcpMarket> marketsList = object.realmGet$markets();
                // Equal sizes overwrite slots in place; otherwise the list is cleared and the
                // items are appended.
                if (marketsList != null && marketsList.size() == marketsOsList.size()) {
                    int objectsCount = marketsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        DcpMarket marketsItem = marketsList.get(i);
                        Long cacheItemIndexmarkets = cache.get(marketsItem);
                        if (cacheItemIndexmarkets == null) {
                            cacheItemIndexmarkets = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy.insertOrUpdate(realm, marketsItem, cache);
                        }
                        marketsOsList.setRow(i, cacheItemIndexmarkets);
                    }
                } else {
                    marketsOsList.removeAll();
                    if (marketsList != null) {
                        for (DcpMarket marketsItem : marketsList) {
                            Long cacheItemIndexmarkets = cache.get(marketsItem);
                            if (cacheItemIndexmarkets == null) {
                                cacheItemIndexmarkets = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy.insertOrUpdate(realm, marketsItem, cache);
                            }
                            marketsOsList.addRow(cacheItemIndexmarkets);
                        }
                    }
                }
                String realmGet$fallback = object.realmGet$fallback();
                if (realmGet$fallback != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$fallback, false);
                } else {
                    // A null fallback clears the column.
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }

                DcpSpecificField specificFieldsObj = object.realmGet$specificFields();
                if (specificFieldsObj != null) {
                    Long cacheItemIndexspecificFields = cache.get(specificFieldsObj);
                    if (cacheItemIndexspecificFields == null) {
                        cacheItemIndexspecificFields = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.insertOrUpdate(realm, specificFieldsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheItemIndexspecificFields, false);
                } else {
                    // Null removes the link rather than leaving the old target.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.m, rowIndex);
                }

                String realmGet$apimUrl = object.realmGet$apimUrl();
                if (realmGet$apimUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$apimUrl, false);
                } else {
                    // A null apimUrl clears the column.
                    Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
                }

                String realmGet$apimSubscriptionKey = object.realmGet$apimSubscriptionKey();
                if (realmGet$apimSubscriptionKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$apimSubscriptionKey, false);
                } else {
                    // A null apimSubscriptionKey clears the column.
                    Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links only down to maxDepth. With
     * maxDepth 1, the top object at depth 0 gets its scalars and string lists, and its markets and
     * specificFields are copied at depth 1. With maxDepth 0, markets is set to null. The cache
     * maps managed objects to their copies and the shallowest depth at which each was filled.
     */
    public static DcpConfiguration createDetachedCopy(DcpConfiguration realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null object, which is how nested links are
        // cut off.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpConfiguration unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DcpConfiguration();
            // The depth is recorded with the copy so that a later visit from a shallower level can
            // be detected.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth can be reused as it is
            if (currentDepth >= cachedObject.minDepth) {
                return (DcpConfiguration) cachedObject.object;
            }
            // Reached again from a shallower level: the same unmanaged instance is refilled with
            // more reach, and its recorded depth is lowered. For example, a copy first made at
            // depth 2 with maxDepth 2 has null markets; a later visit at depth 1 fills them.
            unmanagedObject = (DcpConfiguration) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // realmSet$id is called on an unmanaged object here, so the primary-key rule of the proxy
        // setter does not apply.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$clientId(realmObject.realmGet$clientId());
        // A new list is created for each copy, so the unmanaged object does not hold the managed
        // list and stays readable after the realm closes.
        unmanagedObject.realmSet$availableDomains(new RealmList<String>());
        unmanagedObject.realmGet$availableDomains().addAll(realmObject.realmGet$availableDomains());
        unmanagedObject.realmSet$availableMarkets(new RealmList<String>());
        unmanagedObject.realmGet$availableMarkets().addAll(realmObject.realmGet$availableMarkets());
        unmanagedObject.realmSet$mustUpgrade(realmObject.realmGet$mustUpgrade());
        unmanagedObject.realmSet$shouldUpgrade(realmObject.realmGet$shouldUpgrade());
        // At the depth limit, markets is set to null rather than to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$markets(null);
        } else {
            RealmList<DcpMarket> managedmarketsList = realmObject.realmGet$markets();
            RealmList<DcpMarket> unmanagedmarketsList = new RealmList<DcpMarket>();
            unmanagedObject.realmSet$markets(unmanagedmarketsList);
            // Each market is copied one level deeper, and all of them share the same cache.
            int nextDepth = currentDepth + 1;
            int size = managedmarketsList.size();
            for (int i = 0; i < size; i++) {
                DcpMarket item = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy.createDetachedCopy(managedmarketsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmarketsList.add(item);
            }
        }
        unmanagedObject.realmSet$fallback(realmObject.realmGet$fallback());
        // specificFields is always passed to its proxy's createDetachedCopy with currentDepth + 1;
        // no depth check is done here, unlike for markets.
        unmanagedObject.realmSet$specificFields(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.createDetachedCopy(realmObject.realmGet$specificFields(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$apimUrl(realmObject.realmGet$apimUrl());
        unmanagedObject.realmSet$apimSubscriptionKey(realmObject.realmGet$apimSubscriptionKey());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value from newObject and returns
     * realmObject. All values are collected in one OsObjectBuilder and written by
     * updateExistingTopLevelObject. Markets and specificFields are first turned into managed
     * objects from the cache or through copyOrUpdate with update set to true.
     */
    public static DcpConfiguration update(Realm realm, DcpConfigurationColumnInfo columnInfo, DcpConfiguration realmObject, DcpConfiguration newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        DcpConfiguration realmObjectSource = newObject;
        Table table = realm.getSchema().getTable(DcpConfiguration.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is written with the other values. It matches the row's id, because copyOrUpdate
        // found this row by that id.
        builder.addInteger(columnInfo.e, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.f, realmObjectSource.realmGet$clientId());
        builder.addStringList(columnInfo.g, realmObjectSource.realmGet$availableDomains());
        builder.addStringList(columnInfo.h, realmObjectSource.realmGet$availableMarkets());
        builder.addBoolean(columnInfo.i, realmObjectSource.realmGet$mustUpgrade());
        builder.addBoolean(columnInfo.j, realmObjectSource.realmGet$shouldUpgrade());
        RealmList<DcpMarket> marketsList = realmObjectSource.realmGet$markets();
        RealmSchema schema = realm.getSchema();
        if (marketsList != null) {
            // A separate list of managed objects is built, because the builder links to rows
            // rather than to unmanaged items.
            RealmList<DcpMarket> marketsManagedCopy = new RealmList<DcpMarket>();
            for (int i = 0; i < marketsList.size(); i++) {
                DcpMarket marketsItem = marketsList.get(i);
                DcpMarket cachemarkets = (DcpMarket) cache.get(marketsItem);
                if (cachemarkets != null) {
                    marketsManagedCopy.add(cachemarkets);
                } else {
                    // Nested markets are always copied with update true here, whatever flag the
                    // outer call was given.
                    marketsManagedCopy.add(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy.DcpMarketColumnInfo) schema.getColumnInfo(DcpMarket.class), marketsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.k, marketsManagedCopy);
        } else {
            // A null source list is passed to GeneralUtils.addEmptyList for column k, instead of
            // leaving the column out of the builder.
            GeneralUtils.addEmptyList(builder, columnInfo.k);
        }
        builder.addString(columnInfo.l, realmObjectSource.realmGet$fallback());

        DcpSpecificField specificFieldsObj = realmObjectSource.realmGet$specificFields();
        if (specificFieldsObj == null) {
            // A null source link is written as null, so the old link is removed.
            builder.addNull(columnInfo.m);
        } else {
            DcpSpecificField cachespecificFields = (DcpSpecificField) cache.get(specificFieldsObj);
            if (cachespecificFields != null) {
                // A cached specificFields is linked directly. Otherwise it is copied or updated
                // with update true and then linked.
                builder.addObject(columnInfo.m, cachespecificFields);
            }  else {
                builder.addObject(columnInfo.m, com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.DcpSpecificFieldColumnInfo) schema.getColumnInfo(DcpSpecificField.class), specificFieldsObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.n, realmObjectSource.realmGet$apimUrl());
        builder.addString(columnInfo.o, realmObjectSource.realmGet$apimSubscriptionKey());
        // Nothing is written to the row until this call; all the columns above are applied
        // together here.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the object is not valid. Otherwise each field appears in
     * braces. Lists show only their size, and specificFields shows only "DcpSpecificField" or
     * "null". For example: DcpConfiguration =
     * proxy[{id:5},{clientId:null},{availableDomains:RealmList<String>[2]},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DcpConfiguration = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("clientId:");
        // Each getter runs its own validity check, and a null string is printed as "null".
        stringBuilder.append(realmGet$clientId() != null ? realmGet$clientId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("availableDomains:");
        stringBuilder.append("RealmList<String>[");
        stringBuilder.append(realmGet$availableDomains().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("availableMarkets:");
        stringBuilder.append("RealmList<String>[");
        stringBuilder.append(realmGet$availableMarkets().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mustUpgrade:");
        stringBuilder.append(realmGet$mustUpgrade());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("shouldUpgrade:");
        stringBuilder.append(realmGet$shouldUpgrade());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("markets:");
        stringBuilder.append("RealmList<DcpMarket>[");
        stringBuilder.append(realmGet$markets().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("fallback:");
        stringBuilder.append(realmGet$fallback() != null ? realmGet$fallback() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("specificFields:");
        // The linked object's contents are not printed, only whether a link is present.
        stringBuilder.append(realmGet$specificFields() != null ? "DcpSpecificField" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("apimUrl:");
        stringBuilder.append(realmGet$apimUrl() != null ? realmGet$apimUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("apimSubscriptionKey:");
        stringBuilder.append(realmGet$apimSubscriptionKey() != null ? realmGet$apimSubscriptionKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash is built from the realm path, the table name and the row's object key, so two
     * proxies of the same row in the same file hash alike. It leaves out the version and frozen
     * state that equals also compares; objects that are equal still hash alike, because equals
     * checks all three of these parts too.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // 17 and 31 are the seed and multiplier of the usual Java hash combination.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. With key 0x100000002, key ^ (key >>> 32) is
        // 0x100000003, and the int cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class, come from realms with the same path,
     * frozen state and version, and point at the same table and object key. Field values are never
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a plain DcpConfiguration is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy aDcpConfiguration = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDcpConfiguration.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen proxy and a live proxy of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row read at different versions are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDcpConfiguration.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // After the realm and table checks pass, the object key alone decides equality.
        if (proxyState.getRow$realm().getObjectKey() != aDcpConfiguration.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
