/*
 * Connects five notification-center cache model classes to their Realm proxy classes so the Realm
 * runtime can build schemas, create objects, and copy or store them. Nearly every method compares
 * the given class against the five model classes in the same fixed order and forwards to the
 * matching proxy's static helper. Any class that matches none of them ends in
 * getMissingProxyClassException. When an object is passed in, its model class is taken from the
 * superclass of its proxy, or from the object's own class for unmanaged instances in
 * insertOrUpdate and copyOrUpdate. newInstance depends on a per-thread object context that is
 * filled before a proxy is constructed and cleared afterwards.
 */
package io.realm;

import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory;
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent;
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory;
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory;
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory;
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
 * The RealmModule annotation marks this mediator as the module listing these classes. The class
 * stays package-private because only the io.realm runtime reaches it.
 */
@RealmModule
class NotificationCenterRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the five model classes this mediator accepts. getModelClasses hands out this same
     * instance on every call, so it must never be mutated after the static block finishes.
     */
    public static final Set<Class<? extends RealmModel>> a;
    static {
        // The initial capacity of 5 matches the five classes added below. A new model class needs
        // an add here and a matching branch in every dispatch method.
        Set<Class<? extends RealmModel>> modelClassSet = new HashSet<Class<? extends RealmModel>>(5);
        modelClassSet.add(CacheVoiceAssistantsNotificationCategory.class);
        modelClassSet.add(CacheSmartSuggestedNoGoZonesCategory.class);
        modelClassSet.add(CacheSmartNotificationCategory.class);
        modelClassSet.add(CacheNotificationEvent.class);
        modelClassSet.add(CacheAccessoryReplacementNotificationCategory.class);
        // Wrapping the set as unmodifiable means callers of getModelClasses cannot add or remove
        // classes from the shared set.
        a = Collections.unmodifiableSet(modelClassSet);
    }

    public NotificationCenterRealmModuleMediator() {}

    /**
     * Builds the column-index metadata for one model class by asking that class's proxy to read it
     * from the given schema info. copyOrUpdate later fetches this metadata through
     * realm.getSchema() and casts it to the proxy-specific ColumnInfo type.
     */
    @Override
    public final ColumnInfo createColumnInfo(Class clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison, so the class is validated by the base mediator
        // before dispatch.
        checkClass(clazz);
        if (clazz.equals(CacheVoiceAssistantsNotificationCategory.class)) {
            return com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CacheSmartSuggestedNoGoZonesCategory.class)) {
            return com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CacheSmartNotificationCategory.class)) {
            return com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CacheNotificationEvent.class)) {
            return com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CacheAccessoryReplacementNotificationCategory.class)) {
            return com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a new map on each call with one entry per model class, five in all. Each entry maps
     * the model class to the schema its proxy expects. The map takes no input, so it needs no
     * class check and never throws a missing-proxy exception.
     */
    @Override
    public final HashMap getExpectedObjectSchemaInfoMap() {
        HashMap infoMap = new HashMap(5);
        infoMap.put(CacheVoiceAssistantsNotificationCategory.class, com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CacheSmartSuggestedNoGoZonesCategory.class, com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CacheSmartNotificationCategory.class, com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CacheNotificationEvent.class, com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CacheAccessoryReplacementNotificationCategory.class, com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Builds a managed object for a row. The proxy constructors take no arguments, so the realm,
     * row, column info, default-value flag and excluded fields reach them only through the
     * thread-local object context.
     */
    @Override
    public final RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and before any constructor runs. This lets
            // the proxy pick up these values while it is being built.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);
            if (clazz.equals(CacheVoiceAssistantsNotificationCategory.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy());
            } else if (clazz.equals(CacheSmartSuggestedNoGoZonesCategory.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy());
            } else if (clazz.equals(CacheSmartNotificationCategory.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy());
            } else if (clazz.equals(CacheNotificationEvent.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy());
            } else if (clazz.equals(CacheAccessoryReplacementNotificationCategory.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing the context in finally also runs when checkClass or
            // getMissingProxyClassException throws. This stops a stale row or realm from leaking
            // into the next object created on the same thread.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set built in the static block, not a copy.
     */
    @Override
    public final Set getModelClasses() {
        return a;
    }

    /**
     * Maps a model class to its simple name. The strings must stay identical to those in
     * getClazzImpl so the two methods round-trip. For example, CacheNotificationEvent.class gives
     * "CacheNotificationEvent", and getClazzImpl turns that string back into the same class.
     */
    @Override
    public final String getSimpleClassNameImpl(Class clazz) {
        // No checkClass call here, so this method relies on the caller having validated clazz.
        if (clazz.equals(CacheVoiceAssistantsNotificationCategory.class)) {
            return "CacheVoiceAssistantsNotificationCategory";
        } else if (clazz.equals(CacheSmartSuggestedNoGoZonesCategory.class)) {
            return "CacheSmartSuggestedNoGoZonesCategory";
        } else if (clazz.equals(CacheSmartNotificationCategory.class)) {
            return "CacheSmartNotificationCategory";
        } else if (clazz.equals(CacheNotificationEvent.class)) {
            return "CacheNotificationEvent";
        } else if (clazz.equals(CacheAccessoryReplacementNotificationCategory.class)) {
            return "CacheAccessoryReplacementNotificationCategory";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inverse of getSimpleClassNameImpl. It compares the name against the same five strings by
     * exact, case-sensitive equality, so "cachenotificationevent" falls through to
     * getMissingProxyClassException.
     */
    @Override
    public final Class getClazzImpl(String className) {
        checkClassName(className);
        if (className.equals("CacheVoiceAssistantsNotificationCategory")) {
            return CacheVoiceAssistantsNotificationCategory.class;
        } else if (className.equals("CacheSmartSuggestedNoGoZonesCategory")) {
            return CacheSmartSuggestedNoGoZonesCategory.class;
        } else if (className.equals("CacheSmartNotificationCategory")) {
            return CacheSmartNotificationCategory.class;
        } else if (className.equals("CacheNotificationEvent")) {
            return CacheNotificationEvent.class;
        } else if (className.equals("CacheAccessoryReplacementNotificationCategory")) {
            return CacheAccessoryReplacementNotificationCategory.class;
        } else {
            // This overload of getMissingProxyClassException takes the name string, because no
            // Class object exists for an unknown name.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Copies a managed object into a standalone object of the same model class. It has no
     * instanceof check, unlike insertOrUpdate, so it only resolves a model class when given a
     * proxy instance.
     */
    @Override
    public final RealmModel createDetachedCopy(RealmModel realmObject, HashMap cache) {
        // The object is a generated proxy, so its superclass is the model class
        Class clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(CacheVoiceAssistantsNotificationCategory.class)) {
            // The depth bounds 0 and Integer.MAX_VALUE copy the whole reachable object graph with
            // no depth cutoff. The shared cache lets an object reached twice be copied once.
            return (RealmModel) clazz.cast(com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy.createDetachedCopy((CacheVoiceAssistantsNotificationCategory) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(CacheSmartSuggestedNoGoZonesCategory.class)) {
            return (RealmModel) clazz.cast(com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy.createDetachedCopy((CacheSmartSuggestedNoGoZonesCategory) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(CacheSmartNotificationCategory.class)) {
            return (RealmModel) clazz.cast(com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy.createDetachedCopy((CacheSmartNotificationCategory) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(CacheNotificationEvent.class)) {
            return (RealmModel) clazz.cast(com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy.createDetachedCopy((CacheNotificationEvent) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(CacheAccessoryReplacementNotificationCategory.class)) {
            return (RealmModel) clazz.cast(com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy.createDetachedCopy((CacheAccessoryReplacementNotificationCategory) realmObject, 0, Integer.MAX_VALUE, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes an object into the realm and returns the long that the matching proxy's
     * insertOrUpdate reports. The cache map is passed through unchanged so that objects already
     * handled in the same batch are reused rather than written again.
     */
    @Override
    public final long insertOrUpdate(Realm realm, RealmModel object, HashMap cache) {
        // object is either generated by RealmProxy or the original type extending directly from RealmObject
        Class clazz = (object instanceof RealmObjectProxy)
                ? object.getClass().getSuperclass()
                : object.getClass();

        if (clazz.equals(CacheVoiceAssistantsNotificationCategory.class)) {
            return com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy.insertOrUpdate(realm, (CacheVoiceAssistantsNotificationCategory) (Object) object, cache);
        } else if (clazz.equals(CacheSmartSuggestedNoGoZonesCategory.class)) {
            return com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy.insertOrUpdate(realm, (CacheSmartSuggestedNoGoZonesCategory) (Object) object, cache);
        } else if (clazz.equals(CacheSmartNotificationCategory.class)) {
            return com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy.insertOrUpdate(realm, (CacheSmartNotificationCategory) (Object) object, cache);
        } else if (clazz.equals(CacheNotificationEvent.class)) {
            return com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy.insertOrUpdate(realm, (CacheNotificationEvent) (Object) object, cache);
        } else if (clazz.equals(CacheAccessoryReplacementNotificationCategory.class)) {
            return com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy.insertOrUpdate(realm, (CacheAccessoryReplacementNotificationCategory) (Object) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * None of the five model classes is embedded. Every known class therefore throws
     * getNotEmbeddedClassException with its fully qualified name, an unknown class throws the
     * missing-proxy exception, and this method never returns normally.
     */
    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel parentObject, RealmModel object, HashMap cache) {
        // The object is a generated proxy, so its superclass is the model class
        Class clazz = object.getClass().getSuperclass();

        if (clazz.equals(CacheVoiceAssistantsNotificationCategory.class)) {
            throw getNotEmbeddedClassException("com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory"); } else if (clazz.equals(CacheSmartSuggestedNoGoZonesCategory.class)) {
            throw getNotEmbeddedClassException("com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory"); } else if (clazz.equals(CacheSmartNotificationCategory.class)) {
            throw getNotEmbeddedClassException("com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory"); } else if (clazz.equals(CacheNotificationEvent.class)) {
            throw getNotEmbeddedClassException("com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent"); } else if (clazz.equals(CacheAccessoryReplacementNotificationCategory.class)) {
            throw getNotEmbeddedClassException("com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory"); } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Only CacheNotificationEvent reports a primary key. isAssignableFrom also returns true for
     * its subclasses, including its proxy class, whose superclass is the model class. The other
     * four classes, and any unrelated class, return false here instead of throwing.
     */
    @Override
    public final boolean hasPrimaryKeyImpl(Class clazz) {
        return CacheNotificationEvent.class.isAssignableFrom(clazz);
    }

    /**
     * Returns false for each of the five classes, which agrees with updateEmbeddedObject rejecting
     * all of them. A class outside the set throws instead of defaulting to false.
     */
    @Override
    public final boolean isEmbedded(Class clazz) {
        if (clazz.equals(CacheVoiceAssistantsNotificationCategory.class)) {
            return false;
        } else if (clazz.equals(CacheSmartSuggestedNoGoZonesCategory.class)) {
            return false;
        } else if (clazz.equals(CacheSmartNotificationCategory.class)) {
            return false;
        } else if (clazz.equals(CacheNotificationEvent.class)) {
            return false;
        } else if (clazz.equals(CacheAccessoryReplacementNotificationCategory.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Copies an object into the realm, or updates the existing row when update is true. The update
     * flag, the cache and the flags set all pass straight through to the proxy.
     */
    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel obj, boolean update, HashMap cache, Set flags) {
        // obj is either generated by RealmProxy or the original type extending directly from RealmObject
        Class clazz = (obj instanceof RealmObjectProxy) ?
                obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(CacheVoiceAssistantsNotificationCategory.class)) {
            // The column info is read from the realm's schema and cast to the proxy's own
            // ColumnInfo subtype. The cast holds only because createColumnInfo built that entry
            // with the same proxy for this class.
            return (RealmModel) clazz.cast(com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheVoiceAssistantsNotificationCategoryRealmProxy.CacheVoiceAssistantsNotificationCategoryColumnInfo) realm.getSchema().getColumnInfo(CacheVoiceAssistantsNotificationCategory.class), (CacheVoiceAssistantsNotificationCategory) obj, update, cache, flags)); } else if (clazz.equals(CacheSmartSuggestedNoGoZonesCategory.class)) {
            return (RealmModel) clazz.cast(com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartSuggestedNoGoZonesCategoryRealmProxy.CacheSmartSuggestedNoGoZonesCategoryColumnInfo) realm.getSchema().getColumnInfo(CacheSmartSuggestedNoGoZonesCategory.class), (CacheSmartSuggestedNoGoZonesCategory) obj, update, cache, flags)); } else if (clazz.equals(CacheSmartNotificationCategory.class)) {
            return (RealmModel) clazz.cast(com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheSmartNotificationCategoryRealmProxy.CacheSmartNotificationCategoryColumnInfo) realm.getSchema().getColumnInfo(CacheSmartNotificationCategory.class), (CacheSmartNotificationCategory) obj, update, cache, flags)); } else if (clazz.equals(CacheNotificationEvent.class)) {
            return (RealmModel) clazz.cast(com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheNotificationEventRealmProxy.CacheNotificationEventColumnInfo) realm.getSchema().getColumnInfo(CacheNotificationEvent.class), (CacheNotificationEvent) obj, update, cache, flags)); } else if (clazz.equals(CacheAccessoryReplacementNotificationCategory.class)) {
            return (RealmModel) clazz.cast(com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_notificationcenter_repository_model_realmmodel_CacheAccessoryReplacementNotificationCategoryRealmProxy.CacheAccessoryReplacementNotificationCategoryColumnInfo) realm.getSchema().getColumnInfo(CacheAccessoryReplacementNotificationCategory.class), (CacheAccessoryReplacementNotificationCategory) obj, update, cache, flags)); } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports true unconditionally to the Realm runtime. It depends on no model class and performs
     * no check.
     */
    @Override
    public final boolean transformerApplied() {
        return true;
    }
}
