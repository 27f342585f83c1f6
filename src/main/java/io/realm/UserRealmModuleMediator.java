/*
 * Connects the Realm runtime to the fourteen model classes of this module, which cover user,
 * account, preference, address, product, media, IoT, household and capacity records, and to their
 * per-class RealmProxy helpers. Each override takes a Class, a stored name or a model object,
 * works out which model class is meant, and walks an if-else chain in one fixed order that hands
 * the work to the matching proxy's static method or constructor. An unlisted class ends in the
 * missing-proxy exception, except in hasPrimaryKeyImpl, which answers false. The class holds no
 * instance state; the only shared data is the static unmodifiable modelClasses set, and
 * newInstance briefly fills the per-realm object context around each proxy construction.
 */
package io.realm;

import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity;
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpHousehold;
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpIot;
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpProduct;
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia;
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpUserMedia;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpAccount;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpAddress;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpCoupleId;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpPreference;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpPreferenceParameter;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpProfile;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpRcuBrandBaseUrl;
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcAccount;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Registered as a Realm module, so the runtime can ask it about exactly the classes in
 * modelClasses. Adding a model class means extending modelClasses, the schema map and every
 * if-else chain below (and hasPrimaryKeyImpl if the class has a primary key), or calls for the new
 * class fall through to the missing-proxy exception.
 */
@RealmModule
class UserRealmModuleMediator extends RealmProxyMediator {

    /**
     * Built once when the class loads and wrapped with Collections.unmodifiableSet, so callers of
     * getModelClasses share one instance and cannot add or remove classes through it.
     */
    public static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        // Fourteen classes are added below, one for each branch in the dispatch methods; a
        // duplicate add would be ignored by the set but would still leave the chains to keep in
        // step by hand.
        Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>(14);
        set.add(SfdcAccount.class);
        set.add(DcpRcuBrandBaseUrl.class);
        set.add(DcpProfile.class);
        set.add(DcpPreferenceParameter.class);
        set.add(DcpPreference.class);
        set.add(DcpCoupleId.class);
        set.add(DcpAddress.class);
        set.add(DcpAccount.class);
        set.add(DcpUserMedia.class);
        set.add(DcpResourceMedia.class);
        set.add(DcpProduct.class);
        set.add(DcpIot.class);
        set.add(DcpHousehold.class);
        set.add(DcpCapacity.class);
        // Only the read-only view is published; the backing HashSet is referenced nowhere else, so
        // the set cannot change after the static block finishes.
        modelClasses = Collections.unmodifiableSet(set);
    }

    /**
     * Has no state to set up; every method works only from its arguments and the static tables.
     */
    public UserRealmModuleMediator() {}

    /**
     * Builds a fresh map on each call, keyed by model class, whose values are the expected schema
     * descriptions reported by each proxy. The keys are the same fourteen classes as in
     * modelClasses, so a class missing here would have no schema for the runtime to compare the
     * stored one against.
     */
    @Override
    public final HashMap getExpectedObjectSchemaInfoMap() {
        // Raw HashMap as declared by the override; the initial capacity of 14 matches the number
        // of entries put below.
        HashMap infoMap = new HashMap(14);
        infoMap.put(SfdcAccount.class, com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DcpRcuBrandBaseUrl.class, com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DcpProfile.class, com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DcpPreferenceParameter.class, com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DcpPreference.class, com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DcpCoupleId.class, com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DcpAddress.class, com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DcpAccount.class, com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DcpUserMedia.class, com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DcpResourceMedia.class, com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DcpProduct.class, com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DcpIot.class, com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DcpHousehold.class, com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DcpCapacity.class, com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the column-index holder for one model class by asking that class's proxy to read the
     * given OsSchemaInfo. copyOrUpdate later fetches these holders back from realm.getSchema() and
     * casts them to the per-class ColumnInfo subtype, so the proxy used here must be the one whose
     * ColumnInfo type copyOrUpdate expects.
     */
    @Override
    public final ColumnInfo createColumnInfo(Class clazz, OsSchemaInfo schemaInfo) {
        // Validation runs before any comparison, so whatever checkClass rejects never reaches the
        // chain; anything that passes but is not one of the fourteen classes reaches the final
        // else.
        RealmProxyMediator.checkClass(clazz);

        // Matching uses Class.equals, an exact identity test, so a proxy subclass or any other
        // subclass of a model class is not matched here and ends in the exception below; callers
        // must pass the model class itself.
        if (clazz.equals(SfdcAccount.class)) {
            return com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DcpRcuBrandBaseUrl.class)) {
            return com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DcpProfile.class)) {
            return com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DcpPreferenceParameter.class)) {
            return com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DcpPreference.class)) {
            return com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DcpCoupleId.class)) {
            return com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DcpAddress.class)) {
            return com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DcpAccount.class)) {
            return com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DcpUserMedia.class)) {
            return com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DcpResourceMedia.class)) {
            return com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DcpProduct.class)) {
            return com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DcpIot.class)) {
            return com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DcpHousehold.class)) {
            return com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DcpCapacity.class)) {
            return com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class outside the fourteen; the exception is built by the base class
            // and thrown here, so this method never returns null.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to the name it is stored under: for example DcpCoupleId gives
     * "dcp_couple_id" and DcpRcuBrandBaseUrl gives "dcp_rcu_brand_base_url". getClazzImpl is the
     * exact inverse, so a name changed in one method must be changed in the other, or objects
     * written under the old name can no longer be mapped back to a class.
     */
    @Override
    public final String getSimpleClassNameImpl(Class clazz) {
        // Unlike createColumnInfo there is no checkClass call first, so a null clazz fails here
        // with a NullPointerException from clazz.equals rather than with the base class's
        // validation.
        if (clazz.equals(SfdcAccount.class)) {
            return "sfdc_account";
        } else if (clazz.equals(DcpRcuBrandBaseUrl.class)) {
            return "dcp_rcu_brand_base_url";
        } else if (clazz.equals(DcpProfile.class)) {
            return "dcp_profile";
        } else if (clazz.equals(DcpPreferenceParameter.class)) {
            return "dcp_preference_parameter";
        } else if (clazz.equals(DcpPreference.class)) {
            return "dcp_preference";
        } else if (clazz.equals(DcpCoupleId.class)) {
            return "dcp_couple_id";
        } else if (clazz.equals(DcpAddress.class)) {
            return "dcp_address";
        } else if (clazz.equals(DcpAccount.class)) {
            return "dcp_account";
        } else if (clazz.equals(DcpUserMedia.class)) {
            return "dcp_user_media";
        } else if (clazz.equals(DcpResourceMedia.class)) {
            return "dcp_resource_media";
        } else if (clazz.equals(DcpProduct.class)) {
            return "dcp_product";
        } else if (clazz.equals(DcpIot.class)) {
            return "dcp_iot";
        } else if (clazz.equals(DcpHousehold.class)) {
            return "dcp_household";
        } else if (clazz.equals(DcpCapacity.class)) {
            return "dcp_capacity";
        } else {
            // Names are fixed strings, not derived from the class name, so a renamed Java class
            // keeps its stored name until this branch is edited.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Copies an unmanaged object into the realm, or, when update is true, lets the proxy update an
     * existing one; cache and flags are passed through unchanged to the proxy. The proxy also
     * receives the ColumnInfo that createColumnInfo produced for the same class, looked up through
     * realm.getSchema().
     */
    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel obj, boolean update, HashMap cache, Set flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        // clazz is the model class after the proxy check above, so both a managed proxy and a
        // plain model instance land on the same branch. Example: a plain SfdcAccount has class
        // SfdcAccount and matches directly, while a proxy for it reports SfdcAccount as its
        // superclass and matches too.
        if (clazz.equals(SfdcAccount.class)) {
            // The cast of obj to the model type holds because clazz was derived from obj itself;
            // the ColumnInfo cast holds only while the schema stores this proxy's own ColumnInfo
            // subtype for SfdcAccount. clazz.cast then checks the proxy's result against the model
            // class before it is returned as RealmModel.
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxy.SfdcAccountColumnInfo) realm.getSchema().getColumnInfo(SfdcAccount.class), (SfdcAccount) obj, update, cache, flags));
        } else if (clazz.equals(DcpRcuBrandBaseUrl.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy.DcpRcuBrandBaseUrlColumnInfo) realm.getSchema().getColumnInfo(DcpRcuBrandBaseUrl.class), (DcpRcuBrandBaseUrl) obj, update, cache, flags));
        } else if (clazz.equals(DcpProfile.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxy.DcpProfileColumnInfo) realm.getSchema().getColumnInfo(DcpProfile.class), (DcpProfile) obj, update, cache, flags));
        } else if (clazz.equals(DcpPreferenceParameter.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.DcpPreferenceParameterColumnInfo) realm.getSchema().getColumnInfo(DcpPreferenceParameter.class), (DcpPreferenceParameter) obj, update, cache, flags));
        } else if (clazz.equals(DcpPreference.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy.DcpPreferenceColumnInfo) realm.getSchema().getColumnInfo(DcpPreference.class), (DcpPreference) obj, update, cache, flags));
        } else if (clazz.equals(DcpCoupleId.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.DcpCoupleIdColumnInfo) realm.getSchema().getColumnInfo(DcpCoupleId.class), (DcpCoupleId) obj, update, cache, flags));
        } else if (clazz.equals(DcpAddress.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxy.DcpAddressColumnInfo) realm.getSchema().getColumnInfo(DcpAddress.class), (DcpAddress) obj, update, cache, flags));
        } else if (clazz.equals(DcpAccount.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxy.DcpAccountColumnInfo) realm.getSchema().getColumnInfo(DcpAccount.class), (DcpAccount) obj, update, cache, flags));
        } else if (clazz.equals(DcpUserMedia.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy.DcpUserMediaColumnInfo) realm.getSchema().getColumnInfo(DcpUserMedia.class), (DcpUserMedia) obj, update, cache, flags));
        } else if (clazz.equals(DcpResourceMedia.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.DcpResourceMediaColumnInfo) realm.getSchema().getColumnInfo(DcpResourceMedia.class), (DcpResourceMedia) obj, update, cache, flags));
        } else if (clazz.equals(DcpProduct.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy.DcpProductColumnInfo) realm.getSchema().getColumnInfo(DcpProduct.class), (DcpProduct) obj, update, cache, flags));
        } else if (clazz.equals(DcpIot.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy.DcpIotColumnInfo) realm.getSchema().getColumnInfo(DcpIot.class), (DcpIot) obj, update, cache, flags));
        } else if (clazz.equals(DcpHousehold.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.DcpHouseholdColumnInfo) realm.getSchema().getColumnInfo(DcpHousehold.class), (DcpHousehold) obj, update, cache, flags));
        } else if (clazz.equals(DcpCapacity.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy.copyOrUpdate(realm, (com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy.DcpCapacityColumnInfo) realm.getSchema().getColumnInfo(DcpCapacity.class), (DcpCapacity) obj, update, cache, flags));
        } else {
            // Any other class, including a model class that is only a further subclass of one of
            // the fourteen, is rejected here.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every listed class is declared non-embedded (see isEmbedded), so each branch throws; this
     * method never returns normally, and callers get a not-embedded exception naming the fully
     * qualified class instead of an update.
     */
    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel object, RealmModel newObject, HashMap cache) {
        // Takes the superclass without checking for a proxy, unlike copyOrUpdate, so newObject is
        // expected to be a proxy instance; a plain model instance yields its own parent class,
        // which reaches the final else unless that parent is itself one of the fourteen classes.
        Class clazz = newObject.getClass().getSuperclass();

        // The message carries the full Java class name, not the stored name returned by
        // getSimpleClassNameImpl.
        if (clazz.equals(SfdcAccount.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcAccount");
        } else if (clazz.equals(DcpRcuBrandBaseUrl.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpRcuBrandBaseUrl");
        } else if (clazz.equals(DcpProfile.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpProfile");
        } else if (clazz.equals(DcpPreferenceParameter.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpPreferenceParameter");
        } else if (clazz.equals(DcpPreference.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpPreference");
        } else if (clazz.equals(DcpCoupleId.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpCoupleId");
        } else if (clazz.equals(DcpAddress.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpAddress");
        } else if (clazz.equals(DcpAccount.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpAccount");
        } else if (clazz.equals(DcpUserMedia.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpUserMedia");
        } else if (clazz.equals(DcpResourceMedia.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpResourceMedia");
        } else if (clazz.equals(DcpProduct.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpProduct");
        } else if (clazz.equals(DcpIot.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpIot");
        } else if (clazz.equals(DcpHousehold.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpHousehold");
        } else if (clazz.equals(DcpCapacity.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpCapacity");
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Turns a stored name back into its model class, the reverse of getSimpleClassNameImpl; for
     * example "dcp_household" yields DcpHousehold.class.
     */
    @Override
    public final Class getClazzImpl(String className) {
        // The name is validated before matching; anything that passes but is not one of the
        // fourteen stored names reaches the exception below.
        RealmProxyMediator.checkClassName(className);

        // String.equals is exact and case-sensitive, so "SFDC_ACCOUNT" or "sfdc_account " with a
        // trailing space does not match and ends in the missing-proxy exception.
        if (className.equals("sfdc_account")) {
            return SfdcAccount.class;
        } else if (className.equals("dcp_rcu_brand_base_url")) {
            return DcpRcuBrandBaseUrl.class;
        } else if (className.equals("dcp_profile")) {
            return DcpProfile.class;
        } else if (className.equals("dcp_preference_parameter")) {
            return DcpPreferenceParameter.class;
        } else if (className.equals("dcp_preference")) {
            return DcpPreference.class;
        } else if (className.equals("dcp_couple_id")) {
            return DcpCoupleId.class;
        } else if (className.equals("dcp_address")) {
            return DcpAddress.class;
        } else if (className.equals("dcp_account")) {
            return DcpAccount.class;
        } else if (className.equals("dcp_user_media")) {
            return DcpUserMedia.class;
        } else if (className.equals("dcp_resource_media")) {
            return DcpResourceMedia.class;
        } else if (className.equals("dcp_product")) {
            return DcpProduct.class;
        } else if (className.equals("dcp_iot")) {
            return DcpIot.class;
        } else if (className.equals("dcp_household")) {
            return DcpHousehold.class;
        } else if (className.equals("dcp_capacity")) {
            return DcpCapacity.class;
        } else {
            // The failure here reports the unmatched name rather than a class, since no class
            // could be found for it.
            throw RealmProxyMediator.getMissingProxyClassException(className);
        }
    }

    /**
     * Produces an unmanaged copy of a managed object through the matching proxy, starting at depth
     * 0 with Integer.MAX_VALUE as the depth limit, so this entry point sets no practical limit on
     * how deep the proxy follows references.
     */
    @Override
    public final RealmModel createDetachedCopy(RealmModel realmObject, HashMap cacheData) {
        // As in updateEmbeddedObject, getSuperclass is applied without a proxy check, so
        // realmObject is expected to be a managed proxy instance; its superclass is then the model
        // class the chain compares against.
        Class clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(SfdcAccount.class)) {
            // cacheData is handed to the proxy unchanged, so a caller that reuses one map across
            // several calls shares whatever entries the proxies record in it.
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxy.createDetachedCopy((SfdcAccount) realmObject, 0, Integer.MAX_VALUE, cacheData));
        } else if (clazz.equals(DcpRcuBrandBaseUrl.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy.createDetachedCopy((DcpRcuBrandBaseUrl) realmObject, 0, Integer.MAX_VALUE, cacheData));
        } else if (clazz.equals(DcpProfile.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxy.createDetachedCopy((DcpProfile) realmObject, 0, Integer.MAX_VALUE, cacheData));
        } else if (clazz.equals(DcpPreferenceParameter.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.createDetachedCopy((DcpPreferenceParameter) realmObject, 0, Integer.MAX_VALUE, cacheData));
        } else if (clazz.equals(DcpPreference.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy.createDetachedCopy((DcpPreference) realmObject, 0, Integer.MAX_VALUE, cacheData));
        } else if (clazz.equals(DcpCoupleId.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.createDetachedCopy((DcpCoupleId) realmObject, 0, Integer.MAX_VALUE, cacheData));
        } else if (clazz.equals(DcpAddress.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxy.createDetachedCopy((DcpAddress) realmObject, 0, Integer.MAX_VALUE, cacheData));
        } else if (clazz.equals(DcpAccount.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxy.createDetachedCopy((DcpAccount) realmObject, 0, Integer.MAX_VALUE, cacheData));
        } else if (clazz.equals(DcpUserMedia.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy.createDetachedCopy((DcpUserMedia) realmObject, 0, Integer.MAX_VALUE, cacheData));
        } else if (clazz.equals(DcpResourceMedia.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.createDetachedCopy((DcpResourceMedia) realmObject, 0, Integer.MAX_VALUE, cacheData));
        } else if (clazz.equals(DcpProduct.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy.createDetachedCopy((DcpProduct) realmObject, 0, Integer.MAX_VALUE, cacheData));
        } else if (clazz.equals(DcpIot.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy.createDetachedCopy((DcpIot) realmObject, 0, Integer.MAX_VALUE, cacheData));
        } else if (clazz.equals(DcpHousehold.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.createDetachedCopy((DcpHousehold) realmObject, 0, Integer.MAX_VALUE, cacheData));
        } else if (clazz.equals(DcpCapacity.class)) {
            return (RealmModel) clazz.cast(com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy.createDetachedCopy((DcpCapacity) realmObject, 0, Integer.MAX_VALUE, cacheData));
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers false for each of the fourteen classes, which matches updateEmbeddedObject rejecting
     * all of them; a class outside the set raises the missing-proxy exception instead of returning
     * false.
     */
    @Override
    public final boolean isEmbedded(Class clazz) {
        // Exact class match again: a proxy subclass passed here is not recognised and ends in the
        // exception.
        if (clazz.equals(SfdcAccount.class)) {
            return false;
        } else if (clazz.equals(DcpRcuBrandBaseUrl.class)) {
            return false;
        } else if (clazz.equals(DcpProfile.class)) {
            return false;
        } else if (clazz.equals(DcpPreferenceParameter.class)) {
            return false;
        } else if (clazz.equals(DcpPreference.class)) {
            return false;
        } else if (clazz.equals(DcpCoupleId.class)) {
            return false;
        } else if (clazz.equals(DcpAddress.class)) {
            return false;
        } else if (clazz.equals(DcpAccount.class)) {
            return false;
        } else if (clazz.equals(DcpUserMedia.class)) {
            return false;
        } else if (clazz.equals(DcpResourceMedia.class)) {
            return false;
        } else if (clazz.equals(DcpProduct.class)) {
            return false;
        } else if (clazz.equals(DcpIot.class)) {
            return false;
        } else if (clazz.equals(DcpHousehold.class)) {
            return false;
        } else if (clazz.equals(DcpCapacity.class)) {
            return false;
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a new proxy object bound to a row of the given realm. The proxies are built with
     * no-argument constructors, so the realm, row, column info, default-value flag and excluded
     * field list reach them only through the shared object context filled in just before
     * construction.
     */
    @Override
    public final RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields) {
        // The context comes from BaseRealm.objectContext rather than from a parameter, so the set,
        // construct and clear steps below must all run together inside this one call.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            // Must happen before the constructor runs; filled after it, the new proxy would be
            // created without this row and column info.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Kept inside the try, so the finally block still clears the context when validation
            // fails.
            RealmProxyMediator.checkClass(clazz);

            // Class.equals demands the exact model class here, so a caller must not pass a proxy
            // class; the cast only checks that the new proxy is an instance of that model class.
            if (clazz.equals(SfdcAccount.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxy());
            } else if (clazz.equals(DcpRcuBrandBaseUrl.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy());
            } else if (clazz.equals(DcpProfile.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxy());
            } else if (clazz.equals(DcpPreferenceParameter.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy());
            } else if (clazz.equals(DcpPreference.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy());
            } else if (clazz.equals(DcpCoupleId.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy());
            } else if (clazz.equals(DcpAddress.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxy());
            } else if (clazz.equals(DcpAccount.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxy());
            } else if (clazz.equals(DcpUserMedia.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy());
            } else if (clazz.equals(DcpResourceMedia.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy());
            } else if (clazz.equals(DcpProduct.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy());
            } else if (clazz.equals(DcpIot.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy());
            } else if (clazz.equals(DcpHousehold.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy());
            } else if (clazz.equals(DcpCapacity.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy());
            } else {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, whether a proxy was returned, checkClass failed or the
            // missing-proxy exception was thrown, so values for this row never stay in the context
            // for the next object built on the same context.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared read-only set built in the static block, not a copy; every caller
     * receives the same instance.
     */
    @Override
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        return modelClasses;
    }

    /**
     * Only DcpRcuBrandBaseUrl, DcpUserMedia and DcpResourceMedia count as having a primary key;
     * the other eleven classes, and any class outside this module, return false rather than
     * throwing as the other lookups do.
     */
    @Override
    public final boolean hasPrimaryKeyImpl(Class clazz) {
        // isAssignableFrom also accepts subclasses, so a proxy class extending DcpUserMedia
        // answers true just as DcpUserMedia.class does, while DcpProfile.class gives false.
        return DcpRcuBrandBaseUrl.class.isAssignableFrom(clazz) ||
                DcpUserMedia.class.isAssignableFrom(clazz) ||
                DcpResourceMedia.class.isAssignableFrom(clazz);
    }

    /**
     * Writes the object straight into the realm through the matching proxy and returns the proxy's
     * long result unchanged; cache is passed through so the proxy can reuse entries recorded in
     * it.
     */
    @Override
    public final long insertOrUpdate(Realm realm, RealmModel object, HashMap cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // clazz is the model class for both managed proxies and plain model instances, resolved
        // the same way as in copyOrUpdate.
        if (clazz.equals(SfdcAccount.class)) {
            return com_zensavo_moduser_api_user_repository_model_sfdcmodel_SfdcAccountRealmProxy.insertOrUpdate(realm, (SfdcAccount) (Object) object, cache);
        } else if (clazz.equals(DcpRcuBrandBaseUrl.class)) {
            return com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpRcuBrandBaseUrlRealmProxy.insertOrUpdate(realm, (DcpRcuBrandBaseUrl) (Object) object, cache);
        } else if (clazz.equals(DcpProfile.class)) {
            return com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxy.insertOrUpdate(realm, (DcpProfile) (Object) object, cache);
        } else if (clazz.equals(DcpPreferenceParameter.class)) {
            return com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceParameterRealmProxy.insertOrUpdate(realm, (DcpPreferenceParameter) (Object) object, cache);
        } else if (clazz.equals(DcpPreference.class)) {
            return com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpPreferenceRealmProxy.insertOrUpdate(realm, (DcpPreference) (Object) object, cache);
        } else if (clazz.equals(DcpCoupleId.class)) {
            return com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpCoupleIdRealmProxy.insertOrUpdate(realm, (DcpCoupleId) (Object) object, cache);
        } else if (clazz.equals(DcpAddress.class)) {
            return com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAddressRealmProxy.insertOrUpdate(realm, (DcpAddress) (Object) object, cache);
        } else if (clazz.equals(DcpAccount.class)) {
            return com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpAccountRealmProxy.insertOrUpdate(realm, (DcpAccount) (Object) object, cache);
        } else if (clazz.equals(DcpUserMedia.class)) {
            return com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpUserMediaRealmProxy.insertOrUpdate(realm, (DcpUserMedia) (Object) object, cache);
        } else if (clazz.equals(DcpResourceMedia.class)) {
            return com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpResourceMediaRealmProxy.insertOrUpdate(realm, (DcpResourceMedia) (Object) object, cache);
        } else if (clazz.equals(DcpProduct.class)) {
            return com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpProductRealmProxy.insertOrUpdate(realm, (DcpProduct) (Object) object, cache);
        } else if (clazz.equals(DcpIot.class)) {
            return com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpIotRealmProxy.insertOrUpdate(realm, (DcpIot) (Object) object, cache);
        } else if (clazz.equals(DcpHousehold.class)) {
            return com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpHouseholdRealmProxy.insertOrUpdate(realm, (DcpHousehold) (Object) object, cache);
        } else if (clazz.equals(DcpCapacity.class)) {
            return com_zensavo_moduser_api_product_repository_model_dcpmodel_DcpCapacityRealmProxy.insertOrUpdate(realm, (DcpCapacity) (Object) object, cache);
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns true on every call and depends on no argument or state.
     */
    @Override
    public final boolean transformerApplied() {
        return true;
    }
}
