/*
 * Routes Realm's generic, class-keyed operations for seven model classes to the matching generated
 * proxy classes, so the Realm runtime can build schemas, create objects, copy them and insert them
 * without knowing the concrete types. Each method compares the given class or name against the
 * same seven entries in turn and calls the proxy's static counterpart, or throws the library's
 * missing-proxy exception when nothing matches. The only state is the read-only set a, built once
 * at class load. newInstance also borrows BaseRealm's shared object context for the span of one
 * construction. Lookup by name and lookup by class mirror each other, so both must list identical
 * names.
 */
package io.realm;

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpCapacity;
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration;
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpDefaultAppliance;
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpDomain;
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpLocalization;
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpMarket;
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpSpecificField;
import com.zensavo.moddatatracking.api.data.local.beans.EventRealm;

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
 * The class list appears in the static set and again in every if-else chain below. A model added
 * to or removed from one place but not the others makes these methods disagree: for example,
 * getModelClasses could report a class that createColumnInfo then rejects with the missing-proxy
 * exception.
 */
@RealmModule
class ConfigurationRealmModuleMediator extends RealmProxyMediator {

    // Model classes handled by this module.
    public static final Set a;

    static {
        HashSet modelClasses = new HashSet<>(7);
        modelClasses.add(DcpSpecificField.class);
        modelClasses.add(DcpMarket.class);
        modelClasses.add(DcpLocalization.class);
        modelClasses.add(DcpDomain.class);
        modelClasses.add(DcpDefaultAppliance.class);
        modelClasses.add(DcpConfiguration.class);
        modelClasses.add(DcpCapacity.class);
        // The wrapping happens after all seven adds, so the modifiable set is never reachable
        // outside this initializer.
        a = Collections.unmodifiableSet(modelClasses);
    }

    public ConfigurationRealmModuleMediator() {}

    @Override
    public final HashMap getExpectedObjectSchemaInfoMap() {
        // Builds a new map on every call, with one entry per model class whose value is the schema
        // the matching proxy expects. Nothing is cached, so a caller that alters the returned map
        // does not affect later calls.
        HashMap map = new HashMap<>(7);
        map.put(DcpSpecificField.class, com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DcpMarket.class, com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DcpLocalization.class, com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DcpDomain.class, com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DcpDefaultAppliance.class, com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DcpConfiguration.class, com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DcpCapacity.class, com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public final ColumnInfo createColumnInfo(Class clazz, OsSchemaInfo schemaInfo) {
        // The class is validated before any comparison. Each branch then hands the OsSchemaInfo to
        // its proxy, which produces the proxy-specific ColumnInfo subtype that copyOrUpdate later
        // casts back from realm.getSchema().getColumnInfo.
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(DcpSpecificField.class)) {
            return com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DcpMarket.class)) {
            return com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DcpLocalization.class)) {
            return com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DcpDomain.class)) {
            return com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DcpDefaultAppliance.class)) {
            return com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DcpConfiguration.class)) {
            return com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DcpCapacity.class)) {
            return com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class outside the module, including a proxy class passed in
            // directly, because Class.equals matches only the exact class object.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final Class getClazzImpl(String className) {
        // Name matching is exact and case-sensitive: "DcpMarket" returns DcpMarket.class, while
        // "dcpmarket" or a fully qualified name falls through to the exception at the end.
        RealmProxyMediator.checkClassName(className);

        if (className.equals("DcpSpecificField")) {
            return DcpSpecificField.class;
        } else if (className.equals("DcpMarket")) {
            return DcpMarket.class;
        } else if (className.equals("DcpLocalization")) {
            return DcpLocalization.class;
        } else if (className.equals("DcpDomain")) {
            return DcpDomain.class;
        } else if (className.equals("DcpDefaultAppliance")) {
            return DcpDefaultAppliance.class;
        } else if (className.equals("DcpConfiguration")) {
            return DcpConfiguration.class;
        } else if (className.equals("DcpCapacity")) {
            return DcpCapacity.class;
        } else {
            // An unknown name throws rather than returning null, so callers never receive a null
            // class from this method.
            throw RealmProxyMediator.getMissingProxyClassException(className);
        }
    }

    @Override
    public final String getSimpleClassNameImpl(Class clazz) {
        // There is no validation call here, unlike in createColumnInfo, so a null clazz fails with
        // NullPointerException at the first equals. Each returned string is the exact key that
        // getClazzImpl accepts, so the two methods round-trip for all seven classes.
        if (clazz.equals(DcpSpecificField.class)) {
            return "DcpSpecificField";
        } else if (clazz.equals(DcpMarket.class)) {
            return "DcpMarket";
        } else if (clazz.equals(DcpLocalization.class)) {
            return "DcpLocalization";
        } else if (clazz.equals(DcpDomain.class)) {
            return "DcpDomain";
        } else if (clazz.equals(DcpDefaultAppliance.class)) {
            return "DcpDefaultAppliance";
        } else if (clazz.equals(DcpConfiguration.class)) {
            return "DcpConfiguration";
        } else if (clazz.equals(DcpCapacity.class)) {
            return "DcpCapacity";
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields) {
        // The proxies are built with no-argument constructors, so the realm, row, column info,
        // default-value flag and excluded fields can reach them only through this context. That is
        // why it must be filled before any proxy is constructed.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            // baseRealm arrives typed as Object and is cast here. If it is any other type, the
            // ClassCastException is thrown inside the try, so the finally block still clears the
            // context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            RealmProxyMediator.checkClass(clazz);

            if (clazz.equals(DcpSpecificField.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy());
            } else if (clazz.equals(DcpMarket.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy());
            } else if (clazz.equals(DcpLocalization.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy());
            } else if (clazz.equals(DcpDomain.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy());
            } else if (clazz.equals(DcpDefaultAppliance.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy());
            } else if (clazz.equals(DcpConfiguration.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy());
            } else if (clazz.equals(DcpCapacity.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy());
            } else {
                // An unknown class throws only after the context was set, and the finally block
                // below still runs, so no half-filled context is left behind.
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means the context never carries one object's row or column info
            // into the next construction, even when the class check, a cast or a proxy constructor
            // throws.
            objectContext.clear();
        }
    }

    @Override
    public final Set getModelClasses() {
        // Returns the shared read-only set rather than a copy. Its seven entries are exactly the
        // classes that the dispatchers in this class accept.
        return a;
    }

    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel obj, boolean update, HashMap cache, Set flags) {
        // Managed objects are proxies, so their model class is the superclass
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        // For example, a managed DcpMarket proxy resolves to DcpMarket through getSuperclass, and
        // a plain new DcpMarket resolves to DcpMarket directly, so both reach this same chain.
        // Column info is looked up from the realm's schema on every call and downcast to the
        // proxy's own ColumnInfo type. The update, cache and flags arguments pass through
        // untouched.
        if (clazz.equals(DcpSpecificField.class)) {
            return (RealmModel) clazz.cast(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.DcpSpecificFieldColumnInfo) realm.getSchema().getColumnInfo(DcpSpecificField.class), (DcpSpecificField) obj, update, cache, flags));
        } else if (clazz.equals(DcpMarket.class)) {
            return (RealmModel) clazz.cast(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy.DcpMarketColumnInfo) realm.getSchema().getColumnInfo(DcpMarket.class), (DcpMarket) obj, update, cache, flags));
        } else if (clazz.equals(DcpLocalization.class)) {
            return (RealmModel) clazz.cast(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy.DcpLocalizationColumnInfo) realm.getSchema().getColumnInfo(DcpLocalization.class), (DcpLocalization) obj, update, cache, flags));
        } else if (clazz.equals(DcpDomain.class)) {
            return (RealmModel) clazz.cast(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy.DcpDomainColumnInfo) realm.getSchema().getColumnInfo(DcpDomain.class), (DcpDomain) obj, update, cache, flags));
        } else if (clazz.equals(DcpDefaultAppliance.class)) {
            return (RealmModel) clazz.cast(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy.DcpDefaultApplianceColumnInfo) realm.getSchema().getColumnInfo(DcpDefaultAppliance.class), (DcpDefaultAppliance) obj, update, cache, flags));
        } else if (clazz.equals(DcpConfiguration.class)) {
            return (RealmModel) clazz.cast(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy.DcpConfigurationColumnInfo) realm.getSchema().getColumnInfo(DcpConfiguration.class), (DcpConfiguration) obj, update, cache, flags));
        } else if (clazz.equals(DcpCapacity.class)) {
            return (RealmModel) clazz.cast(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy.DcpCapacityColumnInfo) realm.getSchema().getColumnInfo(DcpCapacity.class), (DcpCapacity) obj, update, cache, flags));
        } else {
            // Any object whose resolved class is not one of the seven ends here, before the
            // realm's schema is consulted.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final boolean hasPrimaryKeyImpl(Class clazz) {
        // Unlike the other dispatchers, this method never throws. DcpConfiguration and any
        // subclass of it, such as a managed proxy whose superclass it is, answer true. Every other
        // class, whether in the module or not, answers false, so the six remaining models are
        // treated as having no primary key.
        return DcpConfiguration.class.isAssignableFrom(clazz);
    }

    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel unmanagedEmbeddedObject, RealmModel managedEmbeddedObject, HashMap cache) {
        // The model class is always taken from the superclass, so managedEmbeddedObject must be a
        // managed proxy. isEmbedded answers false for all seven classes, so each matching branch
        // throws the not-embedded exception with the fully qualified class name, and no path
        // through this method returns normally.
        Class clazz = managedEmbeddedObject.getClass().getSuperclass();

        if (clazz.equals(DcpSpecificField.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpSpecificField");
        } else if (clazz.equals(DcpMarket.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpMarket");
        } else if (clazz.equals(DcpLocalization.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpLocalization");
        } else if (clazz.equals(DcpDomain.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpDomain");
        } else if (clazz.equals(DcpDefaultAppliance.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpDefaultAppliance");
        } else if (clazz.equals(DcpConfiguration.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration");
        } else if (clazz.equals(DcpCapacity.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpCapacity");
        } else {
            // A class outside the module is reported as missing rather than as not embedded, the
            // same split that isEmbedded makes.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final RealmModel createDetachedCopy(RealmModel realmObject, HashMap cache) {
        // This also takes the model class from the superclass, so realmObject is expected to be a
        // managed proxy. The two numeric arguments passed to every proxy are 0 and
        // Integer.MAX_VALUE, so this dispatcher imposes no limit of its own, and cache goes to the
        // proxy unchanged.
        Class clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(DcpSpecificField.class)) {
            return (RealmModel) clazz.cast(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.createDetachedCopy((DcpSpecificField) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(DcpMarket.class)) {
            return (RealmModel) clazz.cast(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy.createDetachedCopy((DcpMarket) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(DcpLocalization.class)) {
            return (RealmModel) clazz.cast(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy.createDetachedCopy((DcpLocalization) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(DcpDomain.class)) {
            return (RealmModel) clazz.cast(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy.createDetachedCopy((DcpDomain) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(DcpDefaultAppliance.class)) {
            return (RealmModel) clazz.cast(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy.createDetachedCopy((DcpDefaultAppliance) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(DcpConfiguration.class)) {
            return (RealmModel) clazz.cast(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy.createDetachedCopy((DcpConfiguration) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(DcpCapacity.class)) {
            return (RealmModel) clazz.cast(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy.createDetachedCopy((DcpCapacity) realmObject, 0, Integer.MAX_VALUE, cache));
        } else {
            // Reached when the superclass is not one of the seven models, for example when the
            // argument is not a proxy of a class in this module.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final long insertOrUpdate(Realm realm, RealmModel object, HashMap cache) {
        // Managed objects are proxies, so their model class is the superclass
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // The model class is resolved the same way as in copyOrUpdate, but no column info is
        // fetched here. The proxy receives only the realm, the object and cache, and its long
        // result is returned as it comes.
        if (clazz.equals(DcpSpecificField.class)) {
            return com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpSpecificFieldRealmProxy.insertOrUpdate(realm, (DcpSpecificField) (Object) object, cache);
        } else if (clazz.equals(DcpMarket.class)) {
            return com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpMarketRealmProxy.insertOrUpdate(realm, (DcpMarket) (Object) object, cache);
        } else if (clazz.equals(DcpLocalization.class)) {
            return com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxy.insertOrUpdate(realm, (DcpLocalization) (Object) object, cache);
        } else if (clazz.equals(DcpDomain.class)) {
            return com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDomainRealmProxy.insertOrUpdate(realm, (DcpDomain) (Object) object, cache);
        } else if (clazz.equals(DcpDefaultAppliance.class)) {
            return com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpDefaultApplianceRealmProxy.insertOrUpdate(realm, (DcpDefaultAppliance) (Object) object, cache);
        } else if (clazz.equals(DcpConfiguration.class)) {
            return com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxy.insertOrUpdate(realm, (DcpConfiguration) (Object) object, cache);
        } else if (clazz.equals(DcpCapacity.class)) {
            return com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpCapacityRealmProxy.insertOrUpdate(realm, (DcpCapacity) (Object) object, cache);
        } else {
            // As in copyOrUpdate, objects of classes outside the module are rejected before the
            // realm is touched.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final boolean isEmbedded(Class clazz) {
        // Each of the seven classes answers false. An unknown class throws instead of answering
        // false, which keeps "not embedded" separate from "not in this module". A null clazz fails
        // with NullPointerException at the first equals, since no check call runs first.
        if (clazz.equals(DcpSpecificField.class)) {
            return false;
        } else if (clazz.equals(DcpMarket.class)) {
            return false;
        } else if (clazz.equals(DcpLocalization.class)) {
            return false;
        } else if (clazz.equals(DcpDomain.class)) {
            return false;
        } else if (clazz.equals(DcpDefaultAppliance.class)) {
            return false;
        } else if (clazz.equals(DcpConfiguration.class)) {
            return false;
        } else if (clazz.equals(DcpCapacity.class)) {
            return false;
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final boolean transformerApplied() {
        // Returns the constant true, independent of any class or state held by the mediator.
        return true;
    }
}
