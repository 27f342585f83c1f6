/*
 * Binds DcpHousehold objects to rows of the "dcp_household" table, which holds a single link named
 * identifier to a DcpCoupleId and a list link named products to DcpProduct rows. newProxyInstance
 * puts the realm, row and column keys into the thread's object context, and
 * realm$injectObjectContext reads them into a ProxyState. Every accessor then reads and writes
 * through that ProxyState. The static copy, insert, insertOrUpdate, detached-copy and JSON methods
 * move object graphs into or out of a realm. They hand the linked objects to the DcpCoupleId and
 * DcpProduct proxy methods and share one identity cache per call, so a source object reached twice
 * maps to one result.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpHousehold;
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpProduct;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpCoupleId;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy extends DcpHousehold
    implements RealmObjectProxy, com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxyInterface {

    /**
     * Holds the column keys of the two persisted fields. createColumnInfo resolves them by name
     * from the schema, and the accessors use them to address cells in the proxy's row.
     */
    public static final class DcpHouseholdColumnInfo extends ColumnInfo {
        public long identifierIndex;
        public long productsIndex;

        public DcpHouseholdColumnInfo(int maxColumnCount, boolean mutable) {
            super(maxColumnCount, mutable);
        }

        /**
         * Copies only the two column keys. The casts throw ClassCastException if either argument
         * is a different ColumnInfo subclass.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final DcpHouseholdColumnInfo srcInfo = (DcpHouseholdColumnInfo) src;
            final DcpHouseholdColumnInfo dstInfo = (DcpHouseholdColumnInfo) dst;
            dstInfo.identifierIndex = srcInfo.identifierIndex;
            dstInfo.productsIndex = srcInfo.productsIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, before any instance exists, and returned unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private DcpHouseholdColumnInfo columnInfo;
    private ProxyState<DcpHousehold> proxyState;
    /**
     * Created on the first realmGet$products call and reused by later calls on this proxy.
     */
    private RealmList<DcpProduct> productsRealmList;

    /**
     * Marks construction finished, so later setter calls skip the under-construction branch and
     * take the managed path. proxyState must already be set when this runs.
     */
    public com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns here and keeps the context captured the first time.
        if (proxyState != null) {
            return;
        }
        // Reads the values that newProxyInstance staged. The default-value flag and the
        // excluded-field list decide whether the setters' under-construction branches write
        // anything.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (DcpHouseholdColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<DcpHousehold>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public DcpCoupleId realmGet$identifier() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link reads as null. Otherwise a new DcpCoupleId proxy is fetched by the linked
        // object key on every call, with nothing cached here.
        if (proxyState.getRow$realm().isNullLink(columnInfo.identifierIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(DcpCoupleId.class, proxyState.getRow$realm().getLink(columnInfo.identifierIndex), false, Collections.<String>emptyList());
    }

    /**
     * During object creation (proxyState.isUnderConstruction()) the value is ignored when the field is in the excluded
     * list or when the mode flag is off, and unmanaged values are first copied into the realm so a
     * valid object key exists to link to.
     */
    @Override
    public void realmSet$identifier(DcpCoupleId value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("identifier")) {
                return;
            }
            Realm realm = (Realm) proxyState.getRealm$realm();
            DcpCoupleId realmObjectSource = value;
            // A managed value keeps its existing row; only an unmanaged one gets a new row first.
            if (value != null && !RealmObject.isManaged(value)) {
                realmObjectSource = realm.copyToRealm((value));
            }
            final Row row = proxyState.getRow$realm();
            if (realmObjectSource == null) {
                row.nullifyLink(columnInfo.identifierIndex);
            } else {
                proxyState.checkValidObject(realmObjectSource);
                row.getTable().setLink(columnInfo.identifierIndex, row.getObjectKey(), ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey());
            }

            // Returning here skips the managed-path write below, which would otherwise set the
            // same link a second time.
            return;
        }

        // Outside construction no copy is made. The value is cast to RealmObjectProxy to read its
        // object key, so it has to be a proxy.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.identifierIndex);
        } else {
            proxyState.checkValidObject((value));
            proxyState.getRow$realm().setLink(columnInfo.identifierIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<DcpProduct> realmGet$products() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (productsRealmList != null) {
            return productsRealmList;
        } else {
            // Wraps the native list of this row's products column once; the cached RealmList then
            // serves later reads.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.productsIndex);
            productsRealmList = new RealmList<DcpProduct>(proxyState.getRealm$realm(), osList, DcpProduct.class);
            return productsRealmList;
        }
    }

    @Override
    public void realmSet$products(RealmList<DcpProduct> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("products")) {
                return;
            }
            // During construction an unmanaged list is rebuilt: null and managed elements are kept
            // as they are, and unmanaged ones are copied into the realm. Execution then falls
            // through to the shared write below, which needs every element to be a proxy.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DcpProduct> original = value;
                value = new RealmList<DcpProduct>();
                for (DcpProduct item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.productsIndex);
        // Example: assigning three products over a stored list of three overwrites positions 0, 1
        // and 2 in place. Assigning two over three clears the list and appends both. Assigning
        // null leaves the list empty.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are updated element by element.
            int objects = value.size();
            // The body checks element i, then the update clause writes that element's row key at
            // position i. The value returned by that call becomes the next i, so the loop advances
            // only through that return.
            for (int i = 0; i < objects; i = GeneralUtils.insertRowKeyAt(((RealmObjectProxy)value.get(i)).realmGet$proxyState().getRow$realm(), osList, i, i, 1)) {
                DcpProduct linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // Cleared before appending, so no old entries survive a change of length.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            // As above, except appendRowKey adds the element's key at the end and its return value
            // is the next index.
            for (int i = 0; i < objects; i = GeneralUtils.appendRowKey(((RealmObjectProxy)value.get(i)).realmGet$proxyState().getRow$realm(), osList, i, 1)) {
                DcpProduct linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return (ProxyState) proxyState;
    }

    /**
     * Returns the internal table name, not the Java class name.
     */
    public static String getSimpleClassName() {
        return "dcp_household";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "dcp_household";
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the two link properties; the last argument of each call names the table the
        // link points to.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DcpHousehold", ClassNameHelper.INTERNAL_CLASS_NAME, 2);
        builder.addPersistedLinkProperty(NO_ALIAS, "identifier", RealmFieldType.OBJECT, "dcp_couple_id");
        builder.addPersistedLinkProperty(NO_ALIAS, "products", RealmFieldType.LIST, "dcp_product");
        return builder.build();
    }

    public static DcpHouseholdColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each column key is looked up by property name in the given schema.
        final DcpHouseholdColumnInfo columnInfo = new DcpHouseholdColumnInfo(2, true);
        final OsObjectSchemaInfo wrappedInfo = schemaInfo.getObjectSchemaInfo(ClassNameHelper.INTERNAL_CLASS_NAME);
        columnInfo.identifierIndex = columnInfo.addColumnDetails("identifier", "identifier", wrappedInfo);
        columnInfo.productsIndex = columnInfo.addColumnDetails("products", "products", wrappedInfo);
        return columnInfo;
    }

    @SuppressWarnings("cast")
    public static com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The context holds the realm, the row and this class's column info only while the
        // constructor runs. Default values are off and no fields are excluded, so the proxy just
        // wraps an existing row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(DcpHousehold.class), false, Collections.<String>emptyList());
        final com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy obj = new com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy();
        context.clear();
        return obj;
    }

    public static DcpHousehold copyOrUpdate(Realm realm, DcpHouseholdColumnInfo columnInfo, DcpHousehold object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy from another thread is rejected. One already managed by a realm at
        // the same path is returned as it is. Any other object goes to the cache check and then to
        // copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = ((RealmObjectProxy) object);
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (DcpHousehold) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static DcpHousehold copy(Realm realm, DcpHouseholdColumnInfo columnInfo, DcpHousehold newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpHousehold) cachedRealmObject;
        }

        final Table table = realm.getSchema().getTable(DcpHousehold.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy is cached before its links are followed, so a graph that leads back to this
        // household links to this same copy instead of recursing without end.
        cache.put(newObject, realmObjectCopy);

        DcpCoupleId identifierObj = newObject.realmGet$identifier();
        final RealmSchema rlmSchema = realm.getSchema();
        // A null identifier nulls the link. A cached copy is reused. Otherwise DcpCoupleId's
        // copyOrUpdate runs with the same update flag, cache and flags.
        if (identifierObj == null) {
            realmObjectCopy.realmSet$identifier(null);
        } else {
            DcpCoupleId cacheidentifier = (DcpCoupleId) cache.get(identifierObj);
            if (cacheidentifier != null) {
                realmObjectCopy.realmSet$identifier(cacheidentifier);
            } else {
                realmObjectCopy.realmSet$identifier(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.DcpCoupleIdColumnInfo) rlmSchema.getColumnInfo(DcpCoupleId.class), identifierObj, update, cache, flags));
            }
        }

        RealmList<DcpProduct> productsList = newObject.realmGet$products();
        if (productsList != null) {
            RealmList<DcpProduct> productsRealmList = realmObjectCopy.realmGet$products();
            productsRealmList.clear();
            // Elements are resolved in source order, each from the cache or through DcpProduct's
            // copyOrUpdate. A product that appears twice therefore links to the same copy twice.
            for (int i = 0; i < productsList.size(); i++) {
                DcpProduct productsItem = productsList.get(i);
                DcpProduct cacheproducts = (DcpProduct) cache.get(productsItem);
                if (cacheproducts != null) {
                    productsRealmList.add(cacheproducts);
                } else {
                    productsRealmList.add(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy.DcpProductColumnInfo) rlmSchema.getColumnInfo(DcpProduct.class), productsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Returns the existing key for a non-frozen proxy already in a realm at this path. Otherwise
     * it creates a row and records its key in the cache before writing links, so cycles reuse that
     * key. A null identifier or a null products list is left unwritten.
     */
    public static long insert(Realm realm, DcpHousehold object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpHousehold.class);
        long tableNativePtr = table.getNativePtr();
        DcpHouseholdColumnInfo columnInfo = (DcpHouseholdColumnInfo) realm.getSchema().getColumnInfo(DcpHousehold.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        DcpCoupleId identifierObj = object.realmGet$identifier();
        if (identifierObj != null) {
            Long cacheidentifier = cache.get(identifierObj);
            if (cacheidentifier == null) {
                cacheidentifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insert(realm, identifierObj, cache);
            }
            // The final false argument is passed on unchanged to nativeSetLink for every link
            // written here.
            Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, objKey, cacheidentifier, false);
        }

        RealmList<DcpProduct> productsList = object.realmGet$products();
        if (productsList != null) {
            // Products already in the cache are not inserted again; their existing keys are
            // appended.
            OsList productsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.productsIndex);
            for (DcpProduct productsItem : productsList) {
                Long cacheItemIndexproducts = cache.get(productsItem);
                if (cacheItemIndexproducts == null) {
                    cacheItemIndexproducts = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy.insert(realm, productsItem, cache);
                }
                productsOsList.addRow(cacheItemIndexproducts);
            }
        }
        return objKey;
    }

    /**
     * Objects already in the cache are skipped, whether listed twice or reached earlier through a
     * link. Non-frozen proxies already in this realm's path only record their existing key. Each
     * remaining object gets a new row, filled like the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(DcpHousehold.class);
        long tableNativePtr = table.getNativePtr();
        DcpHouseholdColumnInfo columnInfo = (DcpHouseholdColumnInfo) realm.getSchema().getColumnInfo(DcpHousehold.class);
        DcpHousehold object = null;
        while (objects.hasNext()) {
            object = (DcpHousehold) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                DcpCoupleId identifierObj = object.realmGet$identifier();
                if (identifierObj != null) {
                                Long cacheidentifier = cache.get(identifierObj);
                                if (cacheidentifier == null) {
                                                cacheidentifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insert(realm, identifierObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, objKey, cacheidentifier, false);
                }

                RealmList<DcpProduct> productsList = object.realmGet$products();
                if (productsList != null) {
                    OsList productsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.productsIndex);
                    for (DcpProduct productsItem : productsList) {
                        Long cacheItemIndexproducts = cache.get(productsItem);
                        if (cacheItemIndexproducts == null) {
                            cacheItemIndexproducts = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy.insert(realm, productsItem, cache);
                        }
                        productsOsList.addRow(cacheItemIndexproducts);
                    }
                    }
            }
        }
    }

    /**
     * Works like insert, but every field is written. A null identifier nullifies the link, and
     * nested objects go through insertOrUpdate rather than insert.
     */
    public static long insertOrUpdate(Realm realm, DcpHousehold object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpHousehold.class);
        long tableNativePtr = table.getNativePtr();
        DcpHouseholdColumnInfo columnInfo = (DcpHouseholdColumnInfo) realm.getSchema().getColumnInfo(DcpHousehold.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        DcpCoupleId identifierObj = object.realmGet$identifier();
        if (identifierObj != null) {
            Long cacheidentifier = cache.get(identifierObj);
            if (cacheidentifier == null) {
                cacheidentifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insertOrUpdate(realm, identifierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, objKey, cacheidentifier, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.identifierIndex, objKey);
        }

        // The products list is reconciled the same way as in realmSet$products: positions are
        // overwritten in place when the lengths match, and otherwise the list is cleared and
        // refilled.
        OsList productsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.productsIndex);
        RealmList<DcpProduct> productsList = object.realmGet$products();
        if (productsList != null && productsList.size() == productsOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = productsList.size();
            Long cacheItemIndexproducts;
            // The body resolves the element's key from the cache or through insertOrUpdate. The
            // update clause then writes that key at position i and returns the next index.
            for (int i = 0; i < objects; i = GeneralUtils.insertLongAt(cacheItemIndexproducts, productsOsList, i, i, 1)) {
                DcpProduct productsItem = productsList.get(i);
                cacheItemIndexproducts = cache.get(productsItem);
                if (cacheItemIndexproducts == null) {
                    cacheItemIndexproducts = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                }
            }
        } else {
            // Cleared even when productsList is null, so a null list leaves the column empty.
            productsOsList.removeAll();
            if (productsList != null) {
                for (DcpProduct productsItem : productsList) {
                    Long cacheItemIndexproducts = cache.get(productsItem);
                    if (cacheItemIndexproducts == null) {
                        cacheItemIndexproducts = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                    }
                    productsOsList.addRow(cacheItemIndexproducts);
                }
            }
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. Cache hits and non-frozen proxies already in this realm are
     * skipped as in the batch insert. Each new row has both fields written, including a nulled
     * link and an emptied list.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getSchema().getTable(DcpHousehold.class);
        long tableNativePtr = table.getNativePtr();
        DcpHouseholdColumnInfo columnInfo = (DcpHouseholdColumnInfo) realm.getSchema().getColumnInfo(DcpHousehold.class);
        DcpHousehold object = null;
        while (objects.hasNext()) {
            object = (DcpHousehold) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                DcpCoupleId identifierObj = object.realmGet$identifier();
                if (identifierObj != null) {
                                Long cacheidentifier = cache.get(identifierObj);
                                if (cacheidentifier == null) {
                                                cacheidentifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insertOrUpdate(realm, identifierObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, objKey, cacheidentifier, false);
                } else {
                                Table.nativeNullifyLink(tableNativePtr, columnInfo.identifierIndex, objKey);
                }

                OsList productsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.productsIndex);
                RealmList<DcpProduct> productsList = object.realmGet$products();
                if (productsList != null && productsList.size() == productsOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int size = productsList.size();
                    Long cacheItemIndexproducts;
                    // Same index stepping as the single-object form: the key is set in the body
                    // and written by the update clause.
                    for (int i = 0; i < size; i = GeneralUtils.insertLongAt(cacheItemIndexproducts, productsOsList, i, i, 1)) {
                        DcpProduct productsItem = productsList.get(i);
                        cacheItemIndexproducts = cache.get(productsItem);
                        if (cacheItemIndexproducts == null) {
                            cacheItemIndexproducts = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                        }
                    }
                } else {
                    productsOsList.removeAll();
                    if (productsList != null) {
                        for (DcpProduct productsItem : productsList) {
                            Long cacheItemIndexproducts = cache.get(productsItem);
                            if (cacheItemIndexproducts == null) {
                                cacheItemIndexproducts = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy.insertOrUpdate(realm, productsItem, cache);
                            }
                            productsOsList.addRow(cacheItemIndexproducts);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or the input is null. Example: with maxDepth
     * 2, a call at depth 2 still detaches identifier with depth 3, but products is set to null.
     */
    public static DcpHousehold createDetachedCopy(DcpHousehold realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpHousehold unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DcpHousehold();
            // Caching before recursion means a cycle back to this household returns this same
            // unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DcpHousehold) cachedObject.object;
            } else {
                unmanagedObject = (DcpHousehold) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        DcpHousehold realmObjectSource = realmObject;
        final Realm realmSource = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

                int nextDepth = currentDepth + 1;

                // identifier
                unmanagedObject.realmSet$identifier(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.createDetachedCopy(realmObjectSource.realmGet$identifier(), nextDepth, maxDepth, cache));

                // products
        if (currentDepth == maxDepth) {
            // At the depth limit products is null, not an empty list.
            unmanagedObject.realmSet$products(null);
        } else {
            RealmList<DcpProduct> managedproductsList = realmObjectSource.realmGet$products();
            RealmList<DcpProduct> unmanagedproductsList = new RealmList<DcpProduct>();
            unmanagedObject.realmSet$products(unmanagedproductsList);
            // Each product is detached at nextDepth with the shared cache passed along.
            int size = managedproductsList.size();
            for (int i = 0; i < size; i++) {
                DcpProduct item = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy.createDetachedCopy(managedproductsList.get(i), nextDepth, maxDepth, cache);
                unmanagedproductsList.add(item);
            }
        }

        return unmanagedObject;
    }

    @SuppressWarnings("cast")
    public static DcpHousehold createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Keys present in the JSON become excluded fields, so the setters' under-construction
        // branch skips them during createObjectInternal. The values are set explicitly below.
        final ArrayList<String> excludeFields = new ArrayList<String>(2);
        if (json.has("identifier")) {
            excludeFields.add("identifier");
        }
        if (json.has("products")) {
            excludeFields.add("products");
        }
        DcpHousehold obj = (DcpHousehold) realm.createObjectInternal(DcpHousehold.class, excludeFields);

        final DcpHousehold objProxy = obj;
        if (json.has("identifier")) {
            // An explicit JSON null clears the link. A missing key leaves it as created.
            if (json.isNull("identifier")) {
                objProxy.realmSet$identifier(null);
            } else {
                DcpCoupleId identifierObj = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("identifier"), update);
                objProxy.realmSet$identifier(identifierObj);
            }
        }
        if (json.has("products")) {
            if (json.isNull("products")) {
                objProxy.realmSet$products(null);
            } else {
                // Cleared first, so the JSON array replaces the stored products in array order.
                // The update flag is passed to each nested product.
                objProxy.realmGet$products().clear();
                JSONArray array = json.getJSONArray("products");
                for (int i = 0; i < array.length(); i++) {
                    DcpProduct item = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$products().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static DcpHousehold createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds an unmanaged object from the stream and copies it into the realm at the end. The
        // reader must be positioned at the start of a JSON object, and unknown keys are skipped.
        final DcpHousehold obj = new DcpHousehold();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the field is set, so the reader stays in
                    // step.
                    reader.skipValue();
                    obj.realmSet$identifier(null);
                } else {
                    DcpCoupleId identifierObj = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$identifier(identifierObj);
                }
            } else if (name.equals("products")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$products(null);
                } else {
                    // The empty list is set first so that realmGet$products returns it for the
                    // appends below.
                    obj.realmSet$products(new RealmList<DcpProduct>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DcpProduct item = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$products().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The result is the managed copy returned by copyToRealm, not the unmanaged obj.
        return realm.copyToRealm(obj);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }
}
