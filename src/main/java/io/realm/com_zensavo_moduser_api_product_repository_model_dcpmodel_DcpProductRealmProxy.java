/*
 * Maps the DcpProduct model onto a Realm table named dcp_product and serves as the managed proxy
 * for one row of it. Static members declare the fifteen-property schema and resolve its column
 * keys into DcpProductColumnInfo. They also move data into the realm in four ways: from a
 * JSONObject, from a JsonReader stream, by copying an unmanaged object graph through
 * OsObjectBuilder, or by writing rows directly through native table calls. The copy and insert
 * paths share a cache map per call, so each linked object is written once and link cycles end.
 * createDetachedCopy moves data back out into plain objects up to a depth limit. Instance getters
 * and setters read and write the row through proxyState, which realm$injectObjectContext fills
 * from the thread's object context; newProxyInstance sets that context just around the constructor
 * call.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity;
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpIot;
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpProduct;
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia;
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
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy that reads and writes DcpProduct objects in a realm.
 */
public class com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy extends DcpProduct
    implements RealmObjectProxy, com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface {

    /**
     * Holds one column key per persisted property of DcpProduct. createColumnInfo fills it from
     * the schema of the opened file, and every accessor, insert and copy path indexes rows with
     * these keys rather than looking columns up by name.
     */
    public static final class DcpProductColumnInfo extends ColumnInfo {
        /**
         * identifierColumn, capacityColumn and iotColumn hold single links, resourceMediasColumn a
         * list of links, domainsColumn and kitchenwaresColumn lists of strings, and the remaining
         * keys plain string or date cells; the accessor for each field picks the matching row call
         * from this split.
         */
        public long identifierColumn;
        public long externalIdColumn;
        public long acquisitionDateColumn;
        public long applianceColumn;
        public long firmwareVersionColumn;
        public long bleFirmwareVersionColumn;
        public long nameColumn;
        public long serialNumberColumn;
        public long resourceMediasColumn;
        public long capacityColumn;
        public long domainsColumn;
        public long kitchenwaresColumn;
        public long iotColumn;
        public long creationDateColumn;
        public long modificationDateColumn;

        /**
         * Both arguments go straight to ColumnInfo; createColumnInfo passes 15, one per property
         * declared in the schema, together with true.
         */
        public DcpProductColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Overwrites each of the fifteen keys in dst with the value from src. Both arguments must
         * be DcpProductColumnInfo or the casts throw ClassCastException. A property added to this
         * class needs its own line here as well, otherwise dst keeps its old key for that
         * property.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DcpProductColumnInfo src = (DcpProductColumnInfo) rawSrc;
            final DcpProductColumnInfo dst = (DcpProductColumnInfo) rawDst;
            dst.identifierColumn = src.identifierColumn;
            dst.externalIdColumn = src.externalIdColumn;
            dst.acquisitionDateColumn = src.acquisitionDateColumn;
            dst.applianceColumn = src.applianceColumn;
            dst.firmwareVersionColumn = src.firmwareVersionColumn;
            dst.bleFirmwareVersionColumn = src.bleFirmwareVersionColumn;
            dst.nameColumn = src.nameColumn;
            dst.serialNumberColumn = src.serialNumberColumn;
            dst.resourceMediasColumn = src.resourceMediasColumn;
            dst.capacityColumn = src.capacityColumn;
            dst.domainsColumn = src.domainsColumn;
            dst.kitchenwaresColumn = src.kitchenwaresColumn;
            dst.iotColumn = src.iotColumn;
            dst.creationDateColumn = src.creationDateColumn;
            dst.modificationDateColumn = src.modificationDateColumn;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Set once by realm$injectObjectContext from the thread's object context; every getter and
     * setter indexes proxyState's row with it.
     */
    private DcpProductColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the construction flag, the accept-default flag and the excluded
     * field names for this proxy. It stays null until realm$injectObjectContext runs, and that
     * method uses the null check as its guard against injecting twice.
     */
    private ProxyState<DcpProduct> proxyState;
    /**
     * Lazily built list wrappers: each list getter creates its wrapper on the first call and
     * returns the same instance afterwards. The setters write through a new OsList for the same
     * column rather than through these fields, so a cached wrapper keeps viewing that column.
     */
    private RealmList<DcpResourceMedia> resourceMediasRealmList;
    private RealmList<String> domainsRealmList;
    private RealmList<String> kitchenwaresRealmList;

    /**
     * Built once when the class is loaded and handed out by getExpectedObjectSchemaInfo, so every
     * caller receives the same schema instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState has to be in place before this body runs, because it is dereferenced at once.
     * realm$injectObjectContext fills it from the object context that newProxyInstance sets around
     * the call to new. Until setConstructionFinished runs, the setters take their
     * under-construction branch, which obeys the accept-default flag and the excluded field list.
     */
    public com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy() {
        // ends the under-construction phase of the proxy state
        proxyState.setConstructionFinished();
    }

    /**
     * Declares the dcp_product table and its properties in field order; the count given to the
     * Builder, 15, matches the number of property calls below. Each call pairs a field name with a
     * stored column name, so serialNumber is stored as serial_number. Each link property also
     * names the table it points to, for example capacity pointing at dcp_capacity.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DcpProduct", "dcp_product", 15);
        builder.addPersistedLinkProperty("", "identifier", RealmFieldType.OBJECT, "dcp_couple_id");
        builder.addPersistedProperty("externalId", "external_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("acquisitionDate", "acquisition_date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "appliance", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("firmwareVersion", "firmware_version", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bleFirmwareVersion", "ble_firmware_version", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("serialNumber", "serial_number", RealmFieldType.STRING, false, false, false);
        // resourceMedias is a list of links to dcp_resource_media rows. domains and kitchenwares
        // are lists of plain strings, which is why those two are added as value lists with no
        // target table.
        builder.addPersistedLinkProperty("resourceMedias", "resource_medias", RealmFieldType.LIST, "dcp_resource_media");
        builder.addPersistedLinkProperty("", "capacity", RealmFieldType.OBJECT, "dcp_capacity");
        builder.addPersistedValueListProperty("", "domains", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("", "kitchenwares", RealmFieldType.STRING_LIST, false);
        builder.addPersistedLinkProperty("", "iot", RealmFieldType.OBJECT, "dcp_iot");
        builder.addPersistedProperty("creationDate", "creation_date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("modificationDate", "modification_date", RealmFieldType.DATE, false, false, false);

        return builder.build();
    }

    /**
     * Get the expect object schema
     * 
     * @return expected object schema info
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Callers get the shared instance built at class load; it describes what this class
        // expects, independent of any opened file.
        return expectedObjectSchemaInfo;
    }

    /**
     * Create Class info from schema
     *
     * @param schema Realm schema
     * @return Class information
     */
    public static DcpProductColumnInfo createColumnInfo(OsSchemaInfo schema) {
        // Resolves every column key from the dcp_product schema of the opened file, passing both
        // the field name and the stored name, so the keys match the actual file even if its column
        // order differs from the declaration above. The 15 given to the constructor matches the
        // fifteen addColumnDetails calls.
        DcpProductColumnInfo columnInfo = new DcpProductColumnInfo(15, true);
        OsObjectSchemaInfo objectSchemaInfo = schema.getObjectSchemaInfo("dcp_product");
        columnInfo.identifierColumn = columnInfo.addColumnDetails("identifier", "identifier", objectSchemaInfo);
        columnInfo.externalIdColumn = columnInfo.addColumnDetails("externalId", "external_id", objectSchemaInfo);
        columnInfo.acquisitionDateColumn = columnInfo.addColumnDetails("acquisitionDate", "acquisition_date", objectSchemaInfo);
        columnInfo.applianceColumn = columnInfo.addColumnDetails("appliance", "appliance", objectSchemaInfo);
        columnInfo.firmwareVersionColumn = columnInfo.addColumnDetails("firmwareVersion", "firmware_version", objectSchemaInfo);
        columnInfo.bleFirmwareVersionColumn = columnInfo.addColumnDetails("bleFirmwareVersion", "ble_firmware_version", objectSchemaInfo);
        columnInfo.nameColumn = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
        columnInfo.serialNumberColumn = columnInfo.addColumnDetails("serialNumber", "serial_number", objectSchemaInfo);
        columnInfo.resourceMediasColumn = columnInfo.addColumnDetails("resourceMedias", "resource_medias", objectSchemaInfo);
        columnInfo.capacityColumn = columnInfo.addColumnDetails("capacity", "capacity", objectSchemaInfo);
        columnInfo.domainsColumn = columnInfo.addColumnDetails("domains", "domains", objectSchemaInfo);
        columnInfo.kitchenwaresColumn = columnInfo.addColumnDetails("kitchenwares", "kitchenwares", objectSchemaInfo);
        columnInfo.iotColumn = columnInfo.addColumnDetails("iot", "iot", objectSchemaInfo);
        columnInfo.creationDateColumn = columnInfo.addColumnDetails("creationDate", "creation_date", objectSchemaInfo);
        columnInfo.modificationDateColumn = columnInfo.addColumnDetails("modificationDate", "modification_date", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Get class simple name
     *
     * @return simple name
     */
    public static String getSimpleClassName() {
        // Must equal the table name used by the schema builder and by the lookup in
        // createColumnInfo; all three spell dcp_product.
        return "dcp_product";
    }

    /**
     * Convert a Json object to a DcpProduct and push it in a realm
     *
     * @param realm Realm in which to insert the DcpProduct
     * @param json Json object to convert
     * @param update Set if already in realm the DcpProduct must be update or not
     * @return Converted DcpProduct
     */
    public static DcpProduct createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the JSON keys that map to link or list fields, at most six, and passes them to
        // createObjectInternal. While the object is under construction, the link and list setters
        // check this list and skip writing for any name in it, so model defaults do not land in
        // fields the JSON is about to fill. The scalar setters never read the list, which is why
        // no scalar key is added.
        final List<String> excludeFields = new ArrayList<String>(6);
        if (json.has("identifier")) {
            excludeFields.add("identifier");
        }
        if (json.has("resourceMedias")) {
            excludeFields.add("resourceMedias");
        }
        if (json.has("capacity")) {
            excludeFields.add("capacity");
        }
        if (json.has("domains")) {
            excludeFields.add("domains");
        }
        if (json.has("kitchenwares")) {
            excludeFields.add("kitchenwares");
        }
        if (json.has("iot")) {
            excludeFields.add("iot");
        }
        // Always creates a new managed object and row. The update flag is not applied to this
        // object; it is only handed on to the nested calls that build identifier, resource media,
        // capacity and iot from their JSON.
        DcpProduct obj = (DcpProduct) realm.createObjectInternal(DcpProduct.class, excludeFields);

        // Every key below follows three cases: an absent key leaves the field as created, an
        // explicit JSON null writes null, and any other value is converted and written. For
        // identifier, the DcpCoupleId proxy turns the nested JSON object into a DcpCoupleId before
        // it is linked; getJSONObject throws JSONException if the value is not an object.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$identifier(null);
            } else {
                DcpCoupleId identifierObj = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("identifier"), update);
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$identifier(identifierObj);
            }
        }
        // String fields use getString, which on Android also turns a number into its text, so an
        // externalId of 42 is stored as "42".
        if (json.has("externalId")) {
            if (json.isNull("externalId")) {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$externalId(null);
            } else {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$externalId((String) json.getString("externalId"));
            }
        }
        if (json.has("acquisitionDate")) {
            if (json.isNull("acquisitionDate")) {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$acquisitionDate(null);
            } else {
                // Dates accept two JSON forms. A string is parsed by JsonUtils.stringToDate;
                // anything else is read with getLong as milliseconds since the epoch, so 1500
                // becomes a Date one and a half seconds after it. A value that is neither, such as
                // true, makes getLong throw JSONException.
                Object timestamp = json.get("acquisitionDate");
                if (timestamp instanceof String) {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$acquisitionDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$acquisitionDate(new Date(json.getLong("acquisitionDate")));
                }
            }
        }
        if (json.has("appliance")) {
            if (json.isNull("appliance")) {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$appliance(null);
            } else {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$appliance((String) json.getString("appliance"));
            }
        }
        if (json.has("firmwareVersion")) {
            if (json.isNull("firmwareVersion")) {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$firmwareVersion(null);
            } else {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$firmwareVersion((String) json.getString("firmwareVersion"));
            }
        }
        if (json.has("bleFirmwareVersion")) {
            if (json.isNull("bleFirmwareVersion")) {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$bleFirmwareVersion(null);
            } else {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$bleFirmwareVersion((String) json.getString("bleFirmwareVersion"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("serialNumber")) {
            if (json.isNull("serialNumber")) {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$serialNumber(null);
            } else {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$serialNumber((String) json.getString("serialNumber"));
            }
        }
        // A present array replaces the list. The managed list is cleared first, then the
        // DcpResourceMedia proxy builds each element and it is appended in array order, so [a, b]
        // leaves exactly two entries whatever the list held before. An element that is not a JSON
        // object makes getJSONObject throw.
        if (json.has("resourceMedias")) {
            if (json.isNull("resourceMedias")) {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$resourceMedias(null);
            } else {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmGet$resourceMedias().clear();
                // getJSONArray throws JSONException if the value is present but not an array, for
                // example an object.
                JSONArray array = json.getJSONArray("resourceMedias");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    DcpResourceMedia resourceMediasItem = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmGet$resourceMedias().add(resourceMediasItem);
                }
            }
        }
        // capacity follows the identifier pattern, with the DcpCapacity proxy building the nested
        // object.
        if (json.has("capacity")) {
            if (json.isNull("capacity")) {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$capacity(null);
            } else {
                DcpCapacity capacityObj = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("capacity"), update);
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$capacity(capacityObj);
            }
        }
        // The two string lists are handed to ProxyUtils together with their key name, and the
        // presence check is left to that call; unlike the fields around them, there is no has()
        // test here.
        ProxyUtils.setRealmListWithJsonObject(realm, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmGet$domains(), json, "domains", update);
        ProxyUtils.setRealmListWithJsonObject(realm, ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmGet$kitchenwares(), json, "kitchenwares", update);
        // iot follows the identifier pattern as well, with the DcpIot proxy building the nested
        // object.
        if (json.has("iot")) {
            if (json.isNull("iot")) {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$iot(null);
            } else {
                DcpIot iotObj = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("iot"), update);
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$iot(iotObj);
            }
        }
        // creationDate and modificationDate use the same string-or-milliseconds rule as
        // acquisitionDate.
        if (json.has("creationDate")) {
            if (json.isNull("creationDate")) {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$creationDate(null);
            } else {
                Object timestamp = json.get("creationDate");
                if (timestamp instanceof String) {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$creationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$creationDate(new Date(json.getLong("creationDate")));
                }
            }
        }
        if (json.has("modificationDate")) {
            if (json.isNull("modificationDate")) {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$modificationDate(null);
            } else {
                Object timestamp = json.get("modificationDate");
                if (timestamp instanceof String) {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$modificationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$modificationDate(new Date(json.getLong("modificationDate")));
                }
            }
        }
        // The object returned is already managed and its row is written. Since
        // createObjectInternal creates a row, the whole call has to happen inside a write
        // transaction on realm.
        return obj;
    }

    /**
     * Convert a Json object stream to a DcpProduct and push it in a realm
     *
     * @param realm Realm in which to insert the DcpProduct
     * @param reader Json object stream to convert
     * @return Converted DcpProduct
     */
    @TargetApi(11)
    public static DcpProduct createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Fills a plain, unmanaged DcpProduct while reading and copies it into the realm only
        // after the closing brace. Keys may therefore arrive in any order, and this object's row
        // is created only once the whole object has been read.
        DcpProduct obj = new DcpProduct();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // When a value is null, its token must still be consumed with skipValue before the
            // loop moves on; otherwise the next nextName call would meet a value token and
            // JsonReader would throw IllegalStateException.
            if (name.equals("identifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$identifier(null);
                } else {
                    // The DcpCoupleId proxy reads the nested object from the same reader. It has
                    // to consume that object completely so this loop resumes at the next key of
                    // the product.
                    DcpCoupleId identifierObj = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$identifier(identifierObj);
                }
            } else if (name.equals("externalId")) {
                // A non-null token is read with nextString, which also accepts a number token and
                // returns its text, so 42 is stored as "42". A boolean, object or array token
                // makes it throw.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$externalId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$externalId(null);
                }
            } else if (name.equals("acquisitionDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$acquisitionDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric token is taken as milliseconds since the epoch and set only when
                    // greater than -1. So 0 yields the epoch itself, while -5 is consumed and the
                    // field keeps whatever the plain object already held. Any other non-null token
                    // is parsed as text by JsonUtils.stringToDate.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$acquisitionDate(new Date(timestamp));
                    }
                } else {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$acquisitionDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("appliance")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$appliance((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$appliance(null);
                }
            } else if (name.equals("firmwareVersion")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$firmwareVersion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$firmwareVersion(null);
                }
            } else if (name.equals("bleFirmwareVersion")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$bleFirmwareVersion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$bleFirmwareVersion(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$name(null);
                }
            } else if (name.equals("serialNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$serialNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$serialNumber(null);
                }
            } else if (name.equals("resourceMedias")) {
                // A null token sets the list to null. Otherwise a new RealmList is set first and
                // then filled from the array, so an empty array [] yields an empty list, not null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$resourceMedias(null);
                } else {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$resourceMedias(new RealmList<DcpResourceMedia>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element must be a JSON object for the DcpResourceMedia proxy
                        // to read; the item it returns is appended in array order.
                        DcpResourceMedia item = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmGet$resourceMedias().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("capacity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$capacity(null);
                } else {
                    // capacity, and iot further down, are read the same way as identifier, each by
                    // its own proxy from the same reader.
                    DcpCapacity capacityObj = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$capacity(capacityObj);
                }
            } else if (name.equals("domains")) {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$domains(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("kitchenwares")) {
                ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$kitchenwares(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("iot")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$iot(null);
                } else {
                    DcpIot iotObj = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$iot(iotObj);
                }
            } else if (name.equals("creationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$creationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // creationDate uses the same rules as acquisitionDate: numbers above -1 are
                    // milliseconds, and any other non-null token is a date string.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$creationDate(new Date(timestamp));
                    }
                } else {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$creationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("modificationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$modificationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // modificationDate follows the identical number-or-string rule; a negative
                    // number such as -1 is consumed and ignored.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$modificationDate(new Date(timestamp));
                    }
                } else {
                    ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) obj).realmSet$modificationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown keys are skipped together with their entire value, nested objects and
                // arrays included, so extra fields in the stream do not stop the parse.
                reader.skipValue();
            }
        }
        // endObject must match the beginObject above. A caller reading several products from one
        // stream relies on the reader being left just after this object.
        reader.endObject();
        // copyToRealm writes the plain object and returns the managed instance that the caller
        // receives; like any write, it needs an open write transaction.
        return (DcpProduct) realm.copyToRealm(obj);
    }

    /**
     * Copy a DcpProduct into a realm
     *
     * @param realm Realm in which to copy the DcpProduct
     * @param columnInfo Column information of the DcpProduct table
     * @param newObject DcpProduct to copy
     * @param update Passed on to the copies of the linked objects
     * @param cache Objects already copied
     * @param flags Import flags
     * @return Managed copy
     */
    public static DcpProduct copy(Realm realm, DcpProductColumnInfo columnInfo, DcpProduct newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache maps source objects to the managed copies made during the current top-level
        // copy. A hit returns that copy, so a source object reached twice becomes one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcpProduct) cachedRealmObject;
        }
        // The table is looked up by class, while the columnInfo argument, not a fresh lookup,
        // supplies the keys for the builder.
        Table table = realm.getSchema().getTable(DcpProduct.class);
        // Scalar fields and the two string lists go into the builder, so the row is created with
        // them in one step. Links need an existing row on both ends, so they are set only after
        // createNewObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.externalIdColumn, newObject.realmGet$externalId());
        builder.addDate(columnInfo.acquisitionDateColumn, newObject.realmGet$acquisitionDate());
        builder.addString(columnInfo.applianceColumn, newObject.realmGet$appliance());
        builder.addString(columnInfo.firmwareVersionColumn, newObject.realmGet$firmwareVersion());
        builder.addString(columnInfo.bleFirmwareVersionColumn, newObject.realmGet$bleFirmwareVersion());
        builder.addString(columnInfo.nameColumn, newObject.realmGet$name());
        builder.addString(columnInfo.serialNumberColumn, newObject.realmGet$serialNumber());
        builder.addStringList(columnInfo.domainsColumn, newObject.realmGet$domains());
        builder.addStringList(columnInfo.kitchenwaresColumn, newObject.realmGet$kitchenwares());
        builder.addDate(columnInfo.creationDateColumn, newObject.realmGet$creationDate());
        builder.addDate(columnInfo.modificationDateColumn, newObject.realmGet$modificationDate());
        // newProxyInstance wraps the new row with construction already finished. The setters
        // called on managedCopy below therefore write straight to the row without the
        // default-value checks.
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Registering the copy before any link is followed is what ends cycles. If a linked object
        // leads back to newObject, the nested copy finds this entry and links to it instead of
        // copying again.
        cache.put(newObject, managedCopy);
        DcpCoupleId identifierObj = newObject.realmGet$identifier();
        RealmSchema schema = realm.getSchema();
        if (identifierObj == null) {
            managedCopy.realmSet$identifier(null);
        } else {
            // A linked object already copied in this call is reused. Otherwise the DcpCoupleId
            // proxy copies it, using its own table's column info and the same update flag, cache
            // and flags.
            DcpCoupleId cacheidentifier = (DcpCoupleId) cache.get(identifierObj);
            if (cacheidentifier != null) {
                managedCopy.realmSet$identifier(cacheidentifier);
            } else {
                managedCopy.realmSet$identifier(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.copyOrUpdate(realm,
                        (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.DcpCoupleIdColumnInfo) schema.getColumnInfo(DcpCoupleId.class),
                        identifierObj, update, cache, flags));
            }
        }
        RealmList<DcpResourceMedia> resourceMediasList = newObject.realmGet$resourceMedias();
        // A null source list leaves the managed list as created. Otherwise the managed list is
        // cleared and refilled in source order, each element taken from the cache or copied. A
        // source list holding one object twice therefore gives two links to a single new row.
        if (resourceMediasList != null) {
            RealmList<DcpResourceMedia> managedResourceMediasList = managedCopy.realmGet$resourceMedias();
            managedResourceMediasList.clear();
            for (int i = 0; i < resourceMediasList.size(); i++) {
                DcpResourceMedia resourceMediasItem = resourceMediasList.get(i);
                DcpResourceMedia cacheresourceMedias = (DcpResourceMedia) cache.get(resourceMediasItem);
                if (cacheresourceMedias != null) {
                    managedResourceMediasList.add(cacheresourceMedias);
                } else {
                    managedResourceMediasList.add(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.copyOrUpdate(realm,
                            (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.DcpResourceMediaColumnInfo) schema.getColumnInfo(DcpResourceMedia.class),
                            resourceMediasItem, update, cache, flags));
                }
            }
        }
        // capacity uses the same null, cache and copy steps as identifier.
        DcpCapacity capacityObj = newObject.realmGet$capacity();
        if (capacityObj == null) {
            managedCopy.realmSet$capacity(null);
        } else {
            DcpCapacity cachecapacity = (DcpCapacity) cache.get(capacityObj);
            if (cachecapacity != null) {
                managedCopy.realmSet$capacity(cachecapacity);
            } else {
                managedCopy.realmSet$capacity(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy.copyOrUpdate(realm,
                        (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy.DcpCapacityColumnInfo) schema.getColumnInfo(DcpCapacity.class),
                        capacityObj, update, cache, flags));
            }
        }
        // iot is handled last so that its branches can return managedCopy at once. A link added to
        // the model later would have to be handled before these early returns to be copied at all.
        DcpIot iotObj = newObject.realmGet$iot();
        if (iotObj == null) {
            managedCopy.realmSet$iot(null);
            return managedCopy;
        }
        DcpIot cacheiot = (DcpIot) cache.get(iotObj);
        if (cacheiot != null) {
            managedCopy.realmSet$iot(cacheiot);
            return managedCopy;
        }
        managedCopy.realmSet$iot(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy.copyOrUpdate(realm,
                (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy.DcpIotColumnInfo) schema.getColumnInfo(DcpIot.class),
                iotObj, update, cache, flags));
        return managedCopy;
    }

    /**
     * Copy a DcpProduct into a realm unless it already belongs to it
     *
     * @param realm Realm in which to copy the DcpProduct
     * @param columnInfo Column information of the DcpProduct table
     * @param object DcpProduct to copy
     * @param update Passed on to the copies of the linked objects
     * @param cache Objects already copied
     * @param flags Import flags
     * @return Managed object
     */
    public static DcpProduct copyOrUpdate(Realm realm, DcpProductColumnInfo columnInfo, DcpProduct object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy is checked for ownership first. If it belongs to a realm on another thread,
        // IllegalArgumentException is thrown; if it belongs to this very file, it is returned
        // unchanged and nothing is copied. Frozen objects and proxies without a realm skip these
        // checks and go on to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same thread but another file path means another realm, so the object falls
                // through and is copied into this one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A copy made earlier in this call is reused in preference to making a new one; only if
        // there is none does copy create the row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DcpProduct) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Insert a DcpProduct in a realm
     *
     * @param realm Realm in which to insert the DcpProduct
     * @param object DcpProduct to insert
     * @param cache Context in which the object is
     * @return Row key of the row created
     */
    public static long insert(Realm realm, DcpProduct object, Map<RealmModel, Long> cache) {
        // An object already managed by this realm file is not written again. Its existing object
        // key is returned, and unlike in the batch form it is not entered into the cache.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // Writes through native table calls without building a proxy, which is why only the row
        // key is returned. The caller must hold a write transaction.
        Table table = realm.getSchema().getTable(DcpProduct.class);
        long tableNativePtr = table.getNativePtr();
        DcpProductColumnInfo columnInfo = (DcpProductColumnInfo) realm.getSchema().getColumnInfo(DcpProduct.class);
        // The cache entry is made right after the row exists and before links are followed. A
        // linked object that leads back here then reuses this key instead of inserting a second
        // row.
        long rowKey = OsObject.createRow(table);
        cache.put(object, rowKey);
        DcpCoupleId identifierObj = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$identifier();
        // Each link resolves its target key from the cache, or by inserting the target through its
        // own proxy, which records it in the same cache. A null link is skipped.
        if (identifierObj != null) {
            Long cacheidentifier = cache.get(identifierObj);
            if (cacheidentifier == null) {
                cacheidentifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insert(realm, identifierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.identifierColumn, rowKey, cacheidentifier, false);
        }
        // String and date fields are written only when non-null, so a null source value leaves the
        // new row's cell untouched.
        String realmGet$externalId = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$externalId();
        if (realmGet$externalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIdColumn, rowKey, realmGet$externalId, false);
        }
        java.util.Date realmGet$acquisitionDate = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$acquisitionDate();
        if (realmGet$acquisitionDate != null) {
            // Dates are stored by their getTime value in milliseconds, so new Date(2500) stores
            // 2500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.acquisitionDateColumn, rowKey, realmGet$acquisitionDate.getTime(), false);
        }
        String realmGet$appliance = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$appliance();
        if (realmGet$appliance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceColumn, rowKey, realmGet$appliance, false);
        }
        String realmGet$firmwareVersion = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$firmwareVersion();
        if (realmGet$firmwareVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firmwareVersionColumn, rowKey, realmGet$firmwareVersion, false);
        }
        String realmGet$bleFirmwareVersion = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$bleFirmwareVersion();
        if (realmGet$bleFirmwareVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bleFirmwareVersionColumn, rowKey, realmGet$bleFirmwareVersion, false);
        }
        String realmGet$name = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowKey, realmGet$name, false);
        }
        String realmGet$serialNumber = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$serialNumber();
        if (realmGet$serialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNumberColumn, rowKey, realmGet$serialNumber, false);
        }
        RealmList<DcpResourceMedia> resourceMediasList = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$resourceMedias();
        if (resourceMediasList != null) {
            // Items are appended to the new row's list in source order. Items resolved through the
            // cache add the key of a row already written, so an object that appears twice in the
            // source list becomes two links to one row.
            OsList resourceMediasOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.resourceMediasColumn);
            for (DcpResourceMedia resourceMediasItem : resourceMediasList) {
                Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                if (cacheItemIndexresourceMedias == null) {
                    cacheItemIndexresourceMedias = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.insert(realm, resourceMediasItem, cache);
                }
                resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
            }
        }
        DcpCapacity capacityObj = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$capacity();
        if (capacityObj != null) {
            Long cachecapacity = cache.get(capacityObj);
            if (cachecapacity == null) {
                cachecapacity = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy.insert(realm, capacityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.capacityColumn, rowKey, cachecapacity, false);
        }
        // The string lists are filled only when the source list is non-null; a null list adds
        // nothing to the new row.
        RealmList<String> domainsList = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$domains();
        if (domainsList != null) {
            OsList domainsOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.domainsColumn);
            for (String domainsItem : domainsList) {
                // Null entries are kept as null elements rather than dropped, so ["a", null]
                // stores two entries.
                if (domainsItem == null) {
                    domainsOsList.addNull();
                } else {
                    domainsOsList.addString(domainsItem);
                }
            }
        }
        RealmList<String> kitchenwaresList = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$kitchenwares();
        if (kitchenwaresList != null) {
            OsList kitchenwaresOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.kitchenwaresColumn);
            for (String kitchenwaresItem : kitchenwaresList) {
                if (kitchenwaresItem == null) {
                    kitchenwaresOsList.addNull();
                } else {
                    kitchenwaresOsList.addString(kitchenwaresItem);
                }
            }
        }
        // iot follows the same cache-or-insert rule as identifier and capacity.
        DcpIot iotObj = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$iot();
        if (iotObj != null) {
            Long cacheiot = cache.get(iotObj);
            if (cacheiot == null) {
                cacheiot = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy.insert(realm, iotObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.iotColumn, rowKey, cacheiot, false);
        }
        java.util.Date realmGet$creationDate = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColumn, rowKey, realmGet$creationDate.getTime(), false);
        }
        java.util.Date realmGet$modificationDate = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$modificationDate();
        if (realmGet$modificationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateColumn, rowKey, realmGet$modificationDate.getTime(), false);
        }
        return rowKey;
    }

    /**
     * Insert or update a DcpProduct in a realm
     *
     * @param realm Realm in which to insert the DcpProduct
     * @param object DcpProduct to insert
     * @param cache Context in which the object is
     * @return Row key of the row created
     */
    public static long insertOrUpdate(Realm realm, DcpProduct object, Map<RealmModel, Long> cache) {
        // Returns early for objects already in this realm file, as insert does. Otherwise it also
        // creates a new row and then writes every field: null values become null cells or cleared
        // links, and linked objects go through their proxies' insertOrUpdate.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getSchema().getTable(DcpProduct.class);
        long tableNativePtr = table.getNativePtr();
        DcpProductColumnInfo columnInfo = (DcpProductColumnInfo) realm.getSchema().getColumnInfo(DcpProduct.class);
        long rowKey = OsObject.createRow(table);
        cache.put(object, rowKey);
        DcpCoupleId identifierObj = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$identifier();
        if (identifierObj != null) {
            Long cacheidentifier = cache.get(identifierObj);
            if (cacheidentifier == null) {
                cacheidentifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insertOrUpdate(realm, identifierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.identifierColumn, rowKey, cacheidentifier, false);
        } else {
            // The link is cleared explicitly rather than left to the new row's initial state, so
            // every column is written on both branches.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.identifierColumn, rowKey);
        }
        String realmGet$externalId = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$externalId();
        if (realmGet$externalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIdColumn, rowKey, realmGet$externalId, false);
        } else {
            // nativeSetNull writes an explicit null for a missing string, in line with the link
            // handling above.
            Table.nativeSetNull(tableNativePtr, columnInfo.externalIdColumn, rowKey, false);
        }
        java.util.Date realmGet$acquisitionDate = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$acquisitionDate();
        if (realmGet$acquisitionDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.acquisitionDateColumn, rowKey, realmGet$acquisitionDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.acquisitionDateColumn, rowKey, false);
        }
        String realmGet$appliance = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$appliance();
        if (realmGet$appliance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceColumn, rowKey, realmGet$appliance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.applianceColumn, rowKey, false);
        }
        String realmGet$firmwareVersion = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$firmwareVersion();
        if (realmGet$firmwareVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firmwareVersionColumn, rowKey, realmGet$firmwareVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firmwareVersionColumn, rowKey, false);
        }
        String realmGet$bleFirmwareVersion = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$bleFirmwareVersion();
        if (realmGet$bleFirmwareVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bleFirmwareVersionColumn, rowKey, realmGet$bleFirmwareVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bleFirmwareVersionColumn, rowKey, false);
        }
        String realmGet$name = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowKey, false);
        }
        String realmGet$serialNumber = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$serialNumber();
        if (realmGet$serialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNumberColumn, rowKey, realmGet$serialNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serialNumberColumn, rowKey, false);
        }
        // The stored list is compared by size with the source list. When the sizes match, entries
        // are set by index through GeneralUtils.setKeyAt, and its return value becomes the next
        // index, so the loop ends only if that value grows each time. When they differ, the stored
        // list is emptied and rebuilt: 2 source items against 0 stored gives removeAll and then
        // two addRow calls.
        OsList resourceMediasOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.resourceMediasColumn);
        RealmList<DcpResourceMedia> resourceMediasList = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$resourceMedias();
        if (resourceMediasList != null && resourceMediasList.size() == resourceMediasOsList.size()) {
            int objects = resourceMediasList.size();
            for (int i = 0; i < objects; ) {
                DcpResourceMedia resourceMediasItem = resourceMediasList.get(i);
                Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                if (cacheItemIndexresourceMedias == null) {
                    cacheItemIndexresourceMedias = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                }
                i = GeneralUtils.setKeyAt(cacheItemIndexresourceMedias, resourceMediasOsList, i, i, 1);
            }
        } else {
            // A null source list also lands here and leaves the stored list empty after removeAll.
            resourceMediasOsList.removeAll();
            if (resourceMediasList != null) {
                for (DcpResourceMedia resourceMediasItem : resourceMediasList) {
                    Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                    if (cacheItemIndexresourceMedias == null) {
                        cacheItemIndexresourceMedias = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                    }
                    resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
                }
            }
        }
        DcpCapacity capacityObj = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$capacity();
        if (capacityObj != null) {
            Long cachecapacity = cache.get(capacityObj);
            if (cachecapacity == null) {
                cachecapacity = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy.insertOrUpdate(realm, capacityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.capacityColumn, rowKey, cachecapacity, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.capacityColumn, rowKey);
        }
        // String lists are emptied before refilling. A null source list therefore leaves an empty
        // list, and a non-null one replaces the contents in order, null entries included.
        OsList domainsOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.domainsColumn);
        domainsOsList.removeAll();
        RealmList<String> domainsList = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$domains();
        if (domainsList != null) {
            for (String domainsItem : domainsList) {
                if (domainsItem == null) {
                    domainsOsList.addNull();
                } else {
                    domainsOsList.addString(domainsItem);
                }
            }
        }
        OsList kitchenwaresOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.kitchenwaresColumn);
        kitchenwaresOsList.removeAll();
        RealmList<String> kitchenwaresList = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$kitchenwares();
        if (kitchenwaresList != null) {
            for (String kitchenwaresItem : kitchenwaresList) {
                if (kitchenwaresItem == null) {
                    kitchenwaresOsList.addNull();
                } else {
                    kitchenwaresOsList.addString(kitchenwaresItem);
                }
            }
        }
        // iot follows the same rule as capacity: link through the cache or insertOrUpdate,
        // otherwise clear the link.
        DcpIot iotObj = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$iot();
        if (iotObj != null) {
            Long cacheiot = cache.get(iotObj);
            if (cacheiot == null) {
                cacheiot = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy.insertOrUpdate(realm, iotObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.iotColumn, rowKey, cacheiot, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.iotColumn, rowKey);
        }
        // Dates left null are written as null cells, and set ones by their millisecond value.
        java.util.Date realmGet$creationDate = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColumn, rowKey, realmGet$creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColumn, rowKey, false);
        }
        java.util.Date realmGet$modificationDate = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$modificationDate();
        if (realmGet$modificationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateColumn, rowKey, realmGet$modificationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modificationDateColumn, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Insert a list of DcpProduct in a realm
     *
     * @param realm Realm in which to insert the Object
     * @param objects Array objects to insert
     * @param cache Context in which the object is
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Resolves the table, its native pointer and the column info once for the whole batch,
        // then applies the insert steps to each element in turn.
        Table table = realm.getSchema().getTable(DcpProduct.class);
        long tableNativePtr = table.getNativePtr();
        DcpProductColumnInfo columnInfo = (DcpProductColumnInfo) realm.getSchema().getColumnInfo(DcpProduct.class);
        while (objects.hasNext()) {
            // Every element must be a DcpProduct, otherwise this cast throws ClassCastException
            // part way through the batch, after earlier elements were already written.
            DcpProduct object = (DcpProduct) objects.next();
            // An element already in the cache is skipped, whether it was written earlier in this
            // batch or reached as a link of another object, so it yields a single row.
            if (cache.containsKey(object)) {
                continue;
            }
            // Unlike single insert, an element already managed by this realm file is entered into
            // the cache with its existing key, so links to it from later elements reuse that key.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // From here each new element follows the single insert: cache entry before links, null
            // fields skipped, list items appended.
            long rowKey = OsObject.createRow(table);
            cache.put(object, rowKey);
            DcpCoupleId identifierObj = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$identifier();
            if (identifierObj != null) {
                Long cacheidentifier = cache.get(identifierObj);
                if (cacheidentifier == null) {
                    cacheidentifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insert(realm, identifierObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.identifierColumn, rowKey, cacheidentifier, false);
            }
            String realmGet$externalId = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$externalId();
            if (realmGet$externalId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externalIdColumn, rowKey, realmGet$externalId, false);
            }
            java.util.Date realmGet$acquisitionDate = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$acquisitionDate();
            if (realmGet$acquisitionDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.acquisitionDateColumn, rowKey, realmGet$acquisitionDate.getTime(), false);
            }
            String realmGet$appliance = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$appliance();
            if (realmGet$appliance != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.applianceColumn, rowKey, realmGet$appliance, false);
            }
            String realmGet$firmwareVersion = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$firmwareVersion();
            if (realmGet$firmwareVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firmwareVersionColumn, rowKey, realmGet$firmwareVersion, false);
            }
            String realmGet$bleFirmwareVersion = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$bleFirmwareVersion();
            if (realmGet$bleFirmwareVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bleFirmwareVersionColumn, rowKey, realmGet$bleFirmwareVersion, false);
            }
            String realmGet$name = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowKey, realmGet$name, false);
            }
            String realmGet$serialNumber = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$serialNumber();
            if (realmGet$serialNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serialNumberColumn, rowKey, realmGet$serialNumber, false);
            }
            RealmList<DcpResourceMedia> resourceMediasList = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$resourceMedias();
            if (resourceMediasList != null) {
                OsList resourceMediasOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.resourceMediasColumn);
                for (DcpResourceMedia resourceMediasItem : resourceMediasList) {
                    Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                    if (cacheItemIndexresourceMedias == null) {
                        cacheItemIndexresourceMedias = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.insert(realm, resourceMediasItem, cache);
                    }
                    resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
                }
            }
            DcpCapacity capacityObj = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$capacity();
            if (capacityObj != null) {
                Long cachecapacity = cache.get(capacityObj);
                if (cachecapacity == null) {
                    cachecapacity = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy.insert(realm, capacityObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.capacityColumn, rowKey, cachecapacity, false);
            }
            RealmList<String> domainsList = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$domains();
            if (domainsList != null) {
                OsList domainsOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.domainsColumn);
                for (String domainsItem : domainsList) {
                    if (domainsItem == null) {
                        domainsOsList.addNull();
                    } else {
                        domainsOsList.addString(domainsItem);
                    }
                }
            }
            RealmList<String> kitchenwaresList = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$kitchenwares();
            if (kitchenwaresList != null) {
                OsList kitchenwaresOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.kitchenwaresColumn);
                for (String kitchenwaresItem : kitchenwaresList) {
                    if (kitchenwaresItem == null) {
                        kitchenwaresOsList.addNull();
                    } else {
                        kitchenwaresOsList.addString(kitchenwaresItem);
                    }
                }
            }
            DcpIot iotObj = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$iot();
            if (iotObj != null) {
                Long cacheiot = cache.get(iotObj);
                if (cacheiot == null) {
                    cacheiot = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy.insert(realm, iotObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.iotColumn, rowKey, cacheiot, false);
            }
            java.util.Date realmGet$creationDate = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$creationDate();
            if (realmGet$creationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColumn, rowKey, realmGet$creationDate.getTime(), false);
            }
            java.util.Date realmGet$modificationDate = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$modificationDate();
            if (realmGet$modificationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateColumn, rowKey, realmGet$modificationDate.getTime(), false);
            }
        }
    }

    /**
     * Insert or update a list of DcpProduct in a realm
     *
     * @param realm Realm in which to insert the Object
     * @param objects Array objects to insert
     * @param cache Context in which the object is
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Batch form of insertOrUpdate. It uses the same once-only setup, skip rules and cache
        // registration as the batch insert, while each field is written as in the single
        // insertOrUpdate, nulls and cleared links included.
        Table table = realm.getSchema().getTable(DcpProduct.class);
        long tableNativePtr = table.getNativePtr();
        DcpProductColumnInfo columnInfo = (DcpProductColumnInfo) realm.getSchema().getColumnInfo(DcpProduct.class);
        while (objects.hasNext()) {
            // As in the batch insert, an element that is not a DcpProduct makes this cast throw
            // after earlier elements were already written.
            DcpProduct object = (DcpProduct) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowKey = OsObject.createRow(table);
            cache.put(object, rowKey);
            DcpCoupleId identifierObj = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$identifier();
            if (identifierObj != null) {
                Long cacheidentifier = cache.get(identifierObj);
                if (cacheidentifier == null) {
                    cacheidentifier = com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insertOrUpdate(realm, identifierObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.identifierColumn, rowKey, cacheidentifier, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.identifierColumn, rowKey);
            }
            String realmGet$externalId = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$externalId();
            if (realmGet$externalId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externalIdColumn, rowKey, realmGet$externalId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.externalIdColumn, rowKey, false);
            }
            java.util.Date realmGet$acquisitionDate = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$acquisitionDate();
            if (realmGet$acquisitionDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.acquisitionDateColumn, rowKey, realmGet$acquisitionDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.acquisitionDateColumn, rowKey, false);
            }
            String realmGet$appliance = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$appliance();
            if (realmGet$appliance != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.applianceColumn, rowKey, realmGet$appliance, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.applianceColumn, rowKey, false);
            }
            String realmGet$firmwareVersion = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$firmwareVersion();
            if (realmGet$firmwareVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firmwareVersionColumn, rowKey, realmGet$firmwareVersion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firmwareVersionColumn, rowKey, false);
            }
            String realmGet$bleFirmwareVersion = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$bleFirmwareVersion();
            if (realmGet$bleFirmwareVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bleFirmwareVersionColumn, rowKey, realmGet$bleFirmwareVersion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bleFirmwareVersionColumn, rowKey, false);
            }
            String realmGet$name = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowKey, false);
            }
            String realmGet$serialNumber = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$serialNumber();
            if (realmGet$serialNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serialNumberColumn, rowKey, realmGet$serialNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serialNumberColumn, rowKey, false);
            }
            // Uses the same size rule as the single insertOrUpdate. Matching sizes are rewritten
            // by index through GeneralUtils.setKeyAt; any mismatch, or a null source, empties the
            // list and rebuilds it. The counter is called objectsCount because objects already
            // names the iterator.
            OsList resourceMediasOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.resourceMediasColumn);
            RealmList<DcpResourceMedia> resourceMediasList = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$resourceMedias();
            if (resourceMediasList != null && resourceMediasList.size() == resourceMediasOsList.size()) {
                int objectsCount = resourceMediasList.size();
                for (int i = 0; i < objectsCount; ) {
                    DcpResourceMedia resourceMediasItem = resourceMediasList.get(i);
                    Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                    if (cacheItemIndexresourceMedias == null) {
                        cacheItemIndexresourceMedias = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                    }
                    i = GeneralUtils.setKeyAt(cacheItemIndexresourceMedias, resourceMediasOsList, i, i, 1);
                }
            } else {
                resourceMediasOsList.removeAll();
                if (resourceMediasList != null) {
                    for (DcpResourceMedia resourceMediasItem : resourceMediasList) {
                        Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                        if (cacheItemIndexresourceMedias == null) {
                            cacheItemIndexresourceMedias = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                        }
                        resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
                    }
                }
            }
            DcpCapacity capacityObj = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$capacity();
            if (capacityObj != null) {
                Long cachecapacity = cache.get(capacityObj);
                if (cachecapacity == null) {
                    cachecapacity = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy.insertOrUpdate(realm, capacityObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.capacityColumn, rowKey, cachecapacity, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.capacityColumn, rowKey);
            }
            // Both string lists are emptied for every element before being refilled from the
            // source.
            OsList domainsOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.domainsColumn);
            domainsOsList.removeAll();
            RealmList<String> domainsList = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$domains();
            if (domainsList != null) {
                for (String domainsItem : domainsList) {
                    if (domainsItem == null) {
                        domainsOsList.addNull();
                    } else {
                        domainsOsList.addString(domainsItem);
                    }
                }
            }
            OsList kitchenwaresOsList = new OsList(table.getUncheckedRow(rowKey), columnInfo.kitchenwaresColumn);
            kitchenwaresOsList.removeAll();
            RealmList<String> kitchenwaresList = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$kitchenwares();
            if (kitchenwaresList != null) {
                for (String kitchenwaresItem : kitchenwaresList) {
                    if (kitchenwaresItem == null) {
                        kitchenwaresOsList.addNull();
                    } else {
                        kitchenwaresOsList.addString(kitchenwaresItem);
                    }
                }
            }
            DcpIot iotObj = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$iot();
            if (iotObj != null) {
                Long cacheiot = cache.get(iotObj);
                if (cacheiot == null) {
                    cacheiot = com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy.insertOrUpdate(realm, iotObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.iotColumn, rowKey, cacheiot, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.iotColumn, rowKey);
            }
            // Dates again write either the millisecond value or an explicit null.
            java.util.Date realmGet$creationDate = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$creationDate();
            if (realmGet$creationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColumn, rowKey, realmGet$creationDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColumn, rowKey, false);
            }
            java.util.Date realmGet$modificationDate = ((com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxyInterface) object).realmGet$modificationDate();
            if (realmGet$modificationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.modificationDateColumn, rowKey, realmGet$modificationDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.modificationDateColumn, rowKey, false);
            }
        }
    }

    /**
     * Create an unmanaged copy of a DcpProduct
     *
     * @param realmObject DcpProduct to copy
     * @param currentDepth Depth of this object
     * @param maxDepth Depth after which linked objects are no longer copied
     * @param cache Objects already copied, with their depth
     * @return Unmanaged copy, or null if the depth is exceeded or the object is null
     */
    public static DcpProduct createDetachedCopy(DcpProduct realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth counts links from the object first passed in, and beyond maxDepth the result is
        // null. With maxDepth 0, the top object is copied while identifier, capacity and iot come
        // back null and resourceMedias is set to null. A null realmObject also gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each source object to its plain copy and to the smallest depth at which
        // that copy was filled.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DcpProduct unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DcpProduct();
            // The entry is made before any field is copied, so a link cycle that leads back to
            // realmObject returns this same copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // reuse a copy made at the same or a shallower depth
            if (currentDepth >= cachedObject.minDepth) {
                return (DcpProduct) cachedObject.object;
            }
            // Reached again at a shallower depth, where the earlier copy was cut off sooner, so
            // the same instance is refilled below with the links that now fit. Example: an object
            // first copied at depth 2 with maxDepth 3 and then met at depth 1 is refilled, and its
            // minDepth becomes 1.
            unmanagedObject = (DcpProduct) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        DcpCoupleId identifierObj = realmObject.realmGet$identifier();
        // Every linked object is copied one level down at nextDepth and checks that depth against
        // maxDepth itself.
        int nextDepth = currentDepth + 1;
        unmanagedObject.realmSet$identifier(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.createDetachedCopy(identifierObj,
                nextDepth, maxDepth, cache));
        unmanagedObject.realmSet$externalId(realmObject.realmGet$externalId());
        unmanagedObject.realmSet$acquisitionDate(realmObject.realmGet$acquisitionDate());
        unmanagedObject.realmSet$appliance(realmObject.realmGet$appliance());
        unmanagedObject.realmSet$firmwareVersion(realmObject.realmGet$firmwareVersion());
        unmanagedObject.realmSet$bleFirmwareVersion(realmObject.realmGet$bleFirmwareVersion());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$serialNumber(realmObject.realmGet$serialNumber());
        // At the last allowed depth the link list is set to null rather than to an empty list,
        // since its elements would lie beyond maxDepth. Below that depth, a new list is attached
        // first and each element is copied at nextDepth in order.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$resourceMedias(null);
        } else {
            RealmList<DcpResourceMedia> managedResourceMediasList = realmObject.realmGet$resourceMedias();
            RealmList<DcpResourceMedia> unmanagedResourceMediasList = new RealmList<DcpResourceMedia>();
            unmanagedObject.realmSet$resourceMedias(unmanagedResourceMediasList);
            int size = managedResourceMediasList.size();
            for (int i = 0; i < size; i++) {
                unmanagedResourceMediasList.add(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.createDetachedCopy(managedResourceMediasList.get(i),
                        nextDepth, maxDepth, cache));
            }
        }
        unmanagedObject.realmSet$capacity(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy.createDetachedCopy(realmObject.realmGet$capacity(),
                nextDepth, maxDepth, cache));
        // The string lists are copied in full at every depth because they hold values, not links;
        // each gets a new RealmList owned by the plain copy.
        unmanagedObject.realmSet$domains(new RealmList<String>());
        unmanagedObject.realmGet$domains().addAll(realmObject.realmGet$domains());
        unmanagedObject.realmSet$kitchenwares(new RealmList<String>());
        unmanagedObject.realmGet$kitchenwares().addAll(realmObject.realmGet$kitchenwares());
        unmanagedObject.realmSet$iot(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy.createDetachedCopy(realmObject.realmGet$iot(),
                nextDepth, maxDepth, cache));
        unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
        unmanagedObject.realmSet$modificationDate(realmObject.realmGet$modificationDate());
        return unmanagedObject;
    }

    /**
     * Create a proxy for a row of the DcpProduct table
     *
     * @param realm Realm reference
     * @param dcpId row in table
     * @return Realm object proxy
     */
    public static com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy newProxyInstance(BaseRealm realm, Row dcpId) {
        // Hands realm, row and column info to the constructor through the thread's object context.
        // The context is set just before new so realm$injectObjectContext can read it, and cleared
        // right after so no later construction on this thread picks it up. The accept-default flag
        // is false, so values assigned while the object is being constructed are not written over
        // the row.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, dcpId, realm.getSchema().getColumnInfo(DcpProduct.class), false, Collections.<String>emptyList());
        com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy obj = new com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy();
        objectContext.clear();
        return obj;
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per proxy, and state already present is kept. The values read here are
        // only meaningful between an objectContext.set and its clear on the same thread, which
        // newProxyInstance arranges.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (DcpProductColumnInfo) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<DcpProduct>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        // The accept-default flag and excluded names are stored here because the setters consult
        // them while proxyState still reports construction in progress.
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    /**
     * Every getter first calls checkIfValid on the realm, so reads on a realm that cannot be used
     * fail before the row is touched. An empty link reads as null; otherwise the stored key is
     * turned into a managed DcpCoupleId from the same realm.
     */
    @Override
    public DcpCoupleId realmGet$identifier() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.identifierColumn)) {
            return null;
        }
        return (DcpCoupleId) proxyState.getRealm$realm().get(DcpCoupleId.class, proxyState.getRow$realm().getLink(columnInfo.identifierColumn), false, Collections.<String>emptyList());
    }

    /**
     * Link setters have two modes. Under construction, they respect the accept-default flag and
     * the excluded field list, copy an unmanaged value into the realm, and write through the table
     * by object key. Afterwards, they check the realm and write through the row, using the value
     * as given.
     */
    @Override
    public void realmSet$identifier(DcpCoupleId value) {
        final Realm realm$realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || (proxyState.getExcludeFields$realm().contains("identifier"))) {
                return;
            }
            // Only a managed object has an object key that a link can hold, so an unmanaged value
            // is first copied with copyToRealm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = (DcpCoupleId) realm$realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.identifierColumn);
            } else {
                // checkValidObject is asked to validate the value against this proxy before that
                // value's row key is used.
                this.proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.identifierColumn, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // After construction no copy is made, so the value has to be acceptable to
            // checkValidObject as it is.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.identifierColumn);
            } else {
                this.proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.identifierColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public java.lang.String realmGet$externalId() {
        // String getters read the cell directly with getString, with no separate isNull check as
        // in the date getters.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.externalIdColumn);
    }

    @Override
    public void realmSet$externalId(java.lang.String value) {
        // Scalar setters skip the construction-time write only when defaults are not accepted;
        // unlike the link and list setters, they never consult the excluded field names.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction, the value goes through the table with the row's object key;
            // afterwards, through the row itself behind checkIfValid. In both branches a null
            // value writes a null cell, never an empty string.
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.externalIdColumn, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.externalIdColumn, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.externalIdColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.externalIdColumn, value);
            }
        }
    }

    @Override
    public java.util.Date realmGet$acquisitionDate() {
        proxyState.getRealm$realm().checkIfValid();
        // A null cell is detected with isNull and returned as null before getDate is asked for a
        // value.
        if (proxyState.getRow$realm().isNull(columnInfo.acquisitionDateColumn)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.acquisitionDateColumn);
    }

    @Override
    public void realmSet$acquisitionDate(java.util.Date value) {
        // Follows the same construction rules as the string setters: a non-null Date is stored
        // through setDate and a null one as a null cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.acquisitionDateColumn, row.getObjectKey());
            } else {
                row.getTable().setDate(columnInfo.acquisitionDateColumn, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.acquisitionDateColumn);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.acquisitionDateColumn, value);
            }
        }
    }

    @Override
    public java.lang.String realmGet$appliance() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.applianceColumn);
    }

    @Override
    public void realmSet$appliance(java.lang.String value) {
        // appliance is written exactly like externalId: null becomes a null cell, and
        // construction-time writes need the accept-default flag.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.applianceColumn, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.applianceColumn, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.applianceColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.applianceColumn, value);
            }
        }
    }

    @Override
    public java.lang.String realmGet$firmwareVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.firmwareVersionColumn);
    }

    @Override
    public void realmSet$firmwareVersion(java.lang.String value) {
        // Same pattern as the other string setters, for the firmwareVersion column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firmwareVersionColumn, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.firmwareVersionColumn, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.firmwareVersionColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.firmwareVersionColumn, value);
            }
        }
    }

    @Override
    public java.lang.String realmGet$bleFirmwareVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bleFirmwareVersionColumn);
    }

    @Override
    public void realmSet$bleFirmwareVersion(java.lang.String value) {
        // Same pattern again, for the separate bleFirmwareVersion column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bleFirmwareVersionColumn, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.bleFirmwareVersionColumn, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bleFirmwareVersionColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.bleFirmwareVersionColumn, value);
            }
        }
    }

    @Override
    public java.lang.String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColumn);
    }

    @Override
    public void realmSet$name(java.lang.String value) {
        // Same string setter pattern, for the name column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColumn, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.nameColumn, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameColumn, value);
            }
        }
    }

    @Override
    public java.lang.String realmGet$serialNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.serialNumberColumn);
    }

    @Override
    public void realmSet$serialNumber(java.lang.String value) {
        // Same string setter pattern, for the serialNumber column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serialNumberColumn, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.serialNumberColumn, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.serialNumberColumn);
            } else {
                proxyState.getRow$realm().setString(columnInfo.serialNumberColumn, value);
            }
        }
    }

    @Override
    public RealmList<DcpResourceMedia> realmGet$resourceMedias() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (resourceMediasRealmList != null) {
            return resourceMediasRealmList;
        } else {
            // The wrapper comes from the row's model list for this column and is stored in
            // resourceMediasRealmList, so later calls return the same live list.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.resourceMediasColumn);
            resourceMediasRealmList = new RealmList<DcpResourceMedia>(proxyState.getRealm$realm(), osList, DcpResourceMedia.class);
            return resourceMediasRealmList;
        }
    }

    @Override
    public void realmSet$resourceMedias(RealmList<DcpResourceMedia> value) {
        // Under construction, an unmanaged list is rebuilt as a new list: null and managed
        // elements are kept, and unmanaged ones are copied with copyToRealmOrUpdate. There is no
        // else branch, so both modes then fall through to the same write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("resourceMedias")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DcpResourceMedia> original = value;
                value = new RealmList<DcpResourceMedia>();
                for (DcpResourceMedia item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add((DcpResourceMedia) realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Equal sizes rewrite the stored list position by position through
        // GeneralUtils.insertRowKeyAt. A size difference or a null value empties it and appends
        // each element through GeneralUtils.appendRowKey. In both loops the helper's return value
        // becomes the next index, and every element is passed to checkValidObject before its row
        // is used.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.resourceMediasColumn);
        if (value != null && value.size() == osList.size()) {
            int i = 0;
            for (DcpResourceMedia object : value) {
                this.proxyState.checkValidObject(object);
                i = GeneralUtils.insertRowKeyAt(((RealmObjectProxy) object).realmGet$proxyState().getRow$realm(), osList, i, i, 1);
            }
        } else {
            // Example: a value of 2 items over a stored list of 3 clears all three and appends the
            // two, while a null value leaves the list empty.
            osList.removeAll();
            if (value != null) {
                int i = 0;
                for (DcpResourceMedia object : value) {
                    this.proxyState.checkValidObject(object);
                    i = GeneralUtils.appendRowKey(((RealmObjectProxy) object).realmGet$proxyState().getRow$realm(), osList, i, 1);
                }
            }
        }
    }

    @Override
    public DcpCapacity realmGet$capacity() {
        proxyState.getRealm$realm().checkIfValid();
        // capacity reads like identifier: null for an empty link, else the managed DcpCapacity
        // with the stored key.
        if (proxyState.getRow$realm().isNullLink(columnInfo.capacityColumn)) {
            return null;
        }
        return (DcpCapacity) proxyState.getRealm$realm().get(DcpCapacity.class, proxyState.getRow$realm().getLink(columnInfo.capacityColumn), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$capacity(DcpCapacity value) {
        // Same two-mode rules as realmSet$identifier, with capacity as the excluded field name and
        // DcpCapacity as the copied type.
        final Realm realm$realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || (proxyState.getExcludeFields$realm().contains("capacity"))) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = (DcpCapacity) realm$realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.capacityColumn);
            } else {
                this.proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.capacityColumn, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.capacityColumn);
            } else {
                this.proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.capacityColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<String> realmGet$domains() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (domainsRealmList != null) {
            return domainsRealmList;
        } else {
            // Read as a STRING_LIST value list rather than a model list, then cached in
            // domainsRealmList like the other list getters.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.domainsColumn, RealmFieldType.STRING_LIST);
            domainsRealmList = new RealmList<java.lang.String>(proxyState.getRealm$realm(), osList, String.class);
            return domainsRealmList;
        }
    }

    @Override
    public void realmSet$domains(RealmList<String> value) {
        // Under construction, only the accept-default flag and the excluded names can stop the
        // write. Strings need no copying, so both modes share the write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("domains")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.domainsColumn, RealmFieldType.STRING_LIST);
        // The stored list is always emptied first, so null clears it and any other value replaces
        // it wholesale; ["x", null, "y"] stores three entries, the middle one null.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString((String) item);
            }
        }
    }

    @Override
    public RealmList<String> realmGet$kitchenwares() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (kitchenwaresRealmList != null) {
            return kitchenwaresRealmList;
        } else {
            // Same value-list read and caching as realmGet$domains, for the kitchenwares column.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.kitchenwaresColumn, RealmFieldType.STRING_LIST);
            kitchenwaresRealmList = new RealmList<java.lang.String>(proxyState.getRealm$realm(), osList, String.class);
            return kitchenwaresRealmList;
        }
    }

    @Override
    public void realmSet$kitchenwares(RealmList<String> value) {
        // Mirrors realmSet$domains for kitchenwares, including the full clear and the kept null
        // entries.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("kitchenwares")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.kitchenwaresColumn, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString((String) item);
            }
        }
    }

    @Override
    public DcpIot realmGet$iot() {
        proxyState.getRealm$realm().checkIfValid();
        // iot reads like the other single links, returning a managed DcpIot or null.
        if (proxyState.getRow$realm().isNullLink(columnInfo.iotColumn)) {
            return null;
        }
        return (DcpIot) proxyState.getRealm$realm().get(DcpIot.class, proxyState.getRow$realm().getLink(columnInfo.iotColumn), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$iot(DcpIot value) {
        // Same two-mode rules as realmSet$identifier, with iot as the excluded field name and
        // DcpIot as the copied type.
        final Realm realm$realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || (proxyState.getExcludeFields$realm().contains("iot"))) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = (DcpIot) realm$realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.iotColumn);
            } else {
                this.proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.iotColumn, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.iotColumn);
            } else {
                this.proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.iotColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public java.util.Date realmGet$creationDate() {
        proxyState.getRealm$realm().checkIfValid();
        // creationDate is read like acquisitionDate, checking isNull before getDate.
        if (proxyState.getRow$realm().isNull(columnInfo.creationDateColumn)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.creationDateColumn);
    }

    @Override
    public void realmSet$creationDate(java.util.Date value) {
        // creationDate writes follow the date setter rules above: setDate for a value, a null cell
        // for null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.creationDateColumn, row.getObjectKey());
            } else {
                row.getTable().setDate(columnInfo.creationDateColumn, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.creationDateColumn);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.creationDateColumn, value);
            }
        }
    }

    @Override
    public java.util.Date realmGet$modificationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.modificationDateColumn)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.modificationDateColumn);
    }

    @Override
    public void realmSet$modificationDate(java.util.Date value) {
        // modificationDate follows the same date setter rules, in both the construction and the
        // normal branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.modificationDateColumn, row.getObjectKey());
            } else {
                row.getTable().setDate(columnInfo.modificationDateColumn, row.getObjectKey(), value);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.modificationDateColumn);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.modificationDateColumn, value);
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // The static methods above call this on any proxy to find which realm and row it belongs
        // to, so it must return the injected state.
        return proxyState;
    }

    @Override
    public String toString() {
        // An invalid object, such as one whose row was deleted or whose realm was closed, prints
        // as Invalid object without any field being read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Links print only as their type name or null, and lists only as their size, so printing
        // never walks the object graph; two resource media print as
        // RealmList<DcpResourceMedia>[2].
        StringBuilder stringBuilder = new StringBuilder("DcpProduct = proxy[");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier() != null ? "DcpCoupleId" : "null");
        stringBuilder.append("},");
        stringBuilder.append("{externalId:");
        stringBuilder.append(realmGet$externalId() != null ? realmGet$externalId() : "null");
        stringBuilder.append("},");
        stringBuilder.append("{acquisitionDate:");
        stringBuilder.append(realmGet$acquisitionDate() != null ? realmGet$acquisitionDate() : "null");
        stringBuilder.append("},");
        stringBuilder.append("{appliance:");
        stringBuilder.append(realmGet$appliance() != null ? realmGet$appliance() : "null");
        stringBuilder.append("},");
        stringBuilder.append("{firmwareVersion:");
        stringBuilder.append(realmGet$firmwareVersion() != null ? realmGet$firmwareVersion() : "null");
        stringBuilder.append("},");
        stringBuilder.append("{bleFirmwareVersion:");
        stringBuilder.append(realmGet$bleFirmwareVersion() != null ? realmGet$bleFirmwareVersion() : "null");
        stringBuilder.append("},");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("},");
        stringBuilder.append("{serialNumber:");
        stringBuilder.append(realmGet$serialNumber() != null ? realmGet$serialNumber() : "null");
        stringBuilder.append("},");
        stringBuilder.append("{resourceMedias:");
        stringBuilder.append("RealmList<DcpResourceMedia>[").append(realmGet$resourceMedias().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{capacity:");
        stringBuilder.append(realmGet$capacity() != null ? "DcpCapacity" : "null");
        stringBuilder.append("},");
        stringBuilder.append("{domains:");
        stringBuilder.append("RealmList<String>[").append(realmGet$domains().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{kitchenwares:");
        stringBuilder.append("RealmList<String>[").append(realmGet$kitchenwares().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{iot:");
        stringBuilder.append(realmGet$iot() != null ? "DcpIot" : "null");
        stringBuilder.append("},");
        stringBuilder.append("{creationDate:");
        stringBuilder.append(realmGet$creationDate() != null ? realmGet$creationDate() : "null");
        stringBuilder.append("},");
        stringBuilder.append("{modificationDate:");
        stringBuilder.append(realmGet$modificationDate() != null ? realmGet$modificationDate() : "null");
        stringBuilder.append("}]");
        return stringBuilder.toString();
    }

    public static final class ClassNameHelper {}
}
