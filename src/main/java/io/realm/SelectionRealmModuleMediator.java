/*
 * Routes Realm persistence work for three model classes, UserKitchenware, UserAppliance and
 * ApplianceCapacity, to each model's matching proxy class. Almost every method tests the incoming
 * Class or simple name against the three models in the same fixed order and calls the matching
 * proxy's static method. Anything that matches none of them ends in the missing-proxy exception.
 * Copy, detach and insert first work out the model class from the object, turning a proxy instance
 * into its model superclass. newInstance passes realm, row and column info to the proxy
 * constructor through a per-thread object context that it fills first and always clears
 * afterwards.
 */
package io.realm;

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity;
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance;
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RealmModule
class SelectionRealmModuleMediator extends RealmProxyMediator {

    /**
     * Read-only set of the three model classes, built once when the class loads; getModelClasses
     * returns this same instance, so callers cannot add or remove models through it.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Initial capacity 3 matches the three classes added just below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(3);
        modelClasses.add(UserKitchenware.class);
        modelClasses.add(UserAppliance.class);
        modelClasses.add(ApplianceCapacity.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public SelectionRealmModuleMediator() {}

    @Override
    public final HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Builds a new map on every call, with one entry per model; keys are the model classes,
        // not their proxies, and each value comes from the proxy's own
        // getExpectedObjectSchemaInfo.
        HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(3);
        infoMap.put(UserKitchenware.class, com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserAppliance.class, com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApplianceCapacity.class, com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public final ColumnInfo createColumnInfo(Class clazz, OsSchemaInfo schemaInfo) {
        // The class is checked before the chain; matching uses equals, so a subclass or proxy
        // class falls through to the missing-proxy exception rather than matching its model.
        RealmProxyMediator.checkClass(clazz);
        if (clazz.equals(UserKitchenware.class)) {
            return com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserAppliance.class)) {
            return com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApplianceCapacity.class)) {
            return com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final Class<? extends RealmModel> getClazzImpl(String className) {
        // Matching is on the simple name only, for example "UserAppliance" gives
        // UserAppliance.class; a fully qualified name matches no branch and throws.
        RealmProxyMediator.checkClassName(className);
        if (className.equals("UserKitchenware")) {
            return UserKitchenware.class;
        } else if (className.equals("UserAppliance")) {
            return UserAppliance.class;
        } else if (className.equals("ApplianceCapacity")) {
            return ApplianceCapacity.class;
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(className);
        }
    }

    @Override
    public final String getSimpleClassNameImpl(Class clazz) {
        // Inverse of getClazzImpl for the same three names; this method makes no checkClass call
        // before comparing.
        if (clazz.equals(UserKitchenware.class)) {
            return "UserKitchenware";
        } else if (clazz.equals(UserAppliance.class)) {
            return "UserAppliance";
        } else if (clazz.equals(ApplianceCapacity.class)) {
            return "ApplianceCapacity";
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel realmObject, boolean update, HashMap cache, Set flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (realmObject instanceof RealmObjectProxy) ? (Class<RealmModel>) realmObject.getClass().getSuperclass() : (Class<RealmModel>) realmObject.getClass();
        // Column info for the model is read from the realm's schema and cast to that proxy's own
        // ColumnInfo type; update, cache and flags go through unchanged, and the proxy's result is
        // cast back to the resolved model class.
        if (clazz.equals(UserKitchenware.class)) {
            return clazz.cast(com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxy.UserKitchenwareColumnInfo) realm.getSchema().getColumnInfo(UserKitchenware.class), (UserKitchenware) realmObject, update, cache, flags));
        } else if (clazz.equals(UserAppliance.class)) {
            return clazz.cast(com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxy.UserApplianceColumnInfo) realm.getSchema().getColumnInfo(UserAppliance.class), (UserAppliance) realmObject, update, cache, flags));
        } else if (clazz.equals(ApplianceCapacity.class)) {
            return clazz.cast(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.copyOrUpdate(realm, (com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.ApplianceCapacityColumnInfo) realm.getSchema().getColumnInfo(ApplianceCapacity.class), (ApplianceCapacity) realmObject, update, cache, flags));
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel object, RealmModel newObject, HashMap cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) newObject.getClass().getSuperclass();
        // Here the superclass is taken without an instanceof check, so only a proxy instance
        // resolves to one of the models; a plain model instance resolves to its parent class and
        // ends in the missing-proxy exception.
        if (clazz.equals(UserKitchenware.class)) {
            // isEmbedded reports false for all three models, so each known class throws the
            // not-embedded exception and this method never returns normally.
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware");
        } else if (clazz.equals(UserAppliance.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance");
        } else if (clazz.equals(ApplianceCapacity.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity");
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final RealmModel createDetachedCopy(RealmModel realmObject, HashMap cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) realmObject.getClass().getSuperclass();
        // The class is again taken from getSuperclass without a check, so realmObject has to be a
        // proxy instance. The depth range 0 to Integer.MAX_VALUE sets no practical depth limit,
        // and the caller's cache is passed straight through.
        if (clazz.equals(UserKitchenware.class)) {
            return clazz.cast(com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxy.createDetachedCopy((UserKitchenware) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(UserAppliance.class)) {
            return clazz.cast(com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxy.createDetachedCopy((UserAppliance) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(ApplianceCapacity.class)) {
            return clazz.cast(com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.createDetachedCopy((ApplianceCapacity) realmObject, 0, Integer.MAX_VALUE, cache));
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        // The same unmodifiable set on every call.
        return MODEL_CLASSES;
    }

    @Override
    public final boolean transformerApplied() {
        return true;
    }

    @SuppressWarnings("cast")
    @Override
    public final RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields) {
        // Realm, row, column info, the default-value flag and the excluded fields go into this
        // per-thread context before the proxy's no-argument constructor runs.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass, so even a call with an invalid class sets
            // it; the finally block clears it on every path.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            RealmProxyMediator.checkClass(clazz);
            if (clazz.equals(UserKitchenware.class)) {
                // Each branch creates a new proxy instance and casts it to the requested class, so
                // callers receive the model type.
                return (RealmModel) clazz.cast(new com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxy());
            } else if (clazz.equals(UserAppliance.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxy());
            } else if (clazz.equals(ApplianceCapacity.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy());
            } else {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally keeps this call's row and column info out of the thread's
            // context after both a normal return and an exception.
            objectContext.clear();
        }
    }

    @Override
    public final boolean hasPrimaryKeyImpl(Class clazz) {
        // Unlike the other methods, this one uses isAssignableFrom, so subclasses of
        // UserKitchenware or UserAppliance, proxies included, also report true. ApplianceCapacity
        // and any unknown class return false instead of throwing.
        return UserKitchenware.class.isAssignableFrom(clazz) || UserAppliance.class.isAssignableFrom(clazz);
    }

    @Override
    public final boolean isEmbedded(Class clazz) {
        // All three models report false; an unknown class throws rather than returning false.
        if (clazz.equals(UserKitchenware.class)) {
            return false;
        } else if (clazz.equals(UserAppliance.class)) {
            return false;
        } else if (clazz.equals(ApplianceCapacity.class)) {
            return false;
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final long insertOrUpdate(Realm realm, RealmModel object, HashMap cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();
        // The class is resolved the same way as in copyOrUpdate, so both proxy and plain instances
        // are accepted. The proxy's long result is returned unchanged, and the cache is shared
        // across nested inserts in the same call.
        if (clazz.equals(UserKitchenware.class)) {
            return com_zensavo_modapplianceselection_api_data_selection_userkitchenware_model_UserKitchenwareRealmProxy.insertOrUpdate(realm, (UserKitchenware) (Object) object, cache);
        } else if (clazz.equals(UserAppliance.class)) {
            return com_zensavo_modapplianceselection_api_data_selection_userappliance_model_UserApplianceRealmProxy.insertOrUpdate(realm, (UserAppliance) (Object) object, cache);
        } else if (clazz.equals(ApplianceCapacity.class)) {
            return com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceCapacityRealmProxy.insertOrUpdate(realm, (ApplianceCapacity) (Object) object, cache);
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }
}
