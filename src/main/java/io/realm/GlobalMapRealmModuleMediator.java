/*
 * Maps seven cached map model classes to their proxy classes, so the Realm library can reach each
 * type through one object. Schema lookup, column info, name lookup, object creation, detached
 * copies, copy-or-update and insert-or-update all branch on the model class and delegate to the
 * matching proxy's static helpers. Each branching method compares with equals, except
 * hasPrimaryKeyImpl, which uses isAssignableFrom. All but hasPrimaryKeyImpl throw the
 * missing-proxy exception for a class outside the seven. Managed objects are proxy subclasses, so
 * several methods map them back to the model class through getSuperclass before branching.
 * newInstance hands the realm, row and column info to the new proxy through a per-thread object
 * context, which it sets before construction and clears afterwards.
 */
package io.realm;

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
 * Registers this mediator as a Realm module; the schema a Realm can hold through it is limited to
 * the types in modelClasses.
 */
@RealmModule
class GlobalMapRealmModuleMediator extends RealmProxyMediator {

    /**
     * The seven model types this mediator serves; getModelClasses hands out this same unmodifiable
     * set, so a caller's add or remove throws UnsupportedOperationException instead of changing
     * the schema.
     */
    public static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        // Capacity 7 matches the number of types added below; HashSet iteration order is
        // unspecified, so nothing may rely on the order of these add calls.
        Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>(7);
        set.add(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom.class);
        set.add(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint.class);
        set.add(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics.class);
        set.add(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo.class);
        set.add(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine.class);
        set.add(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap.class);
        set.add(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose.class);
        // The set is wrapped only after all seven adds, so no reader can see it partly filled; the
        // static block runs once per class load.
        modelClasses = Collections.unmodifiableSet(set);
    }

    /**
     * Holds no instance state; every lookup works from static data and the proxies' static
     * helpers.
     */
    public GlobalMapRealmModuleMediator() {}

    @Override
    public final HashMap getExpectedObjectSchemaInfoMap() {
        // A new map is built on each call, keyed by model class with each proxy's expected schema
        // as the value, so a caller may change the returned map without affecting later calls.
        HashMap infoMap = new HashMap<>(7);
        infoMap.put(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom.class, io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint.class, io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics.class, io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo.class, io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine.class, io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap.class, io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose.class, io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public final ColumnInfo createColumnInfo(Class clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison; a class that passes it but equals none of the
        // seven still ends at the missing-proxy exception below.
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom.class)) {
            // The proxy resolves its own columns from schemaInfo; copyOrUpdate later casts the
            // schema's column info for this class to the CacheRoom-specific subclass, so that
            // entry has to come from this proxy.
            return io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint.class)) {
            return io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics.class)) {
            return io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo.class)) {
            return io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine.class)) {
            return io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap.class)) {
            return io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose.class)) {
            return io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached by any class other than the seven, for example a model registered only in a
        // different module.
        throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }

    @Override
    public final String getSimpleClassNameImpl(Class clazz) {
        // These strings are the names under which the types are known; getClazzImpl maps the same
        // strings back to classes, so changing one here without the matching branch there breaks
        // the round trip.
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom.class)) {
            return "CacheRoom";
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint.class)) {
            return "CachePoint";
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics.class)) {
            return "CacheMapStatistics";
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo.class)) {
            return "CacheMapLastFetchInfo";
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine.class)) {
            return "CacheLine";
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap.class)) {
            return "CacheGlobalMap";
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose.class)) {
            return "CacheDockingPose";
        }
        // Thrown for any class not among the seven; unlike createColumnInfo, this method runs no
        // checkClass first.
        throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }

    @Override
    public final RealmModel createDetachedCopy(RealmModel realmModel, HashMap cache) {
        // The object to detach is a managed proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) realmModel.getClass().getSuperclass();

        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom.class)) {
            // Arguments 0 and Integer.MAX_VALUE are the starting depth and the depth limit, so
            // links are followed with no practical depth cut-off; cache is passed through
            // unchanged so the proxy can reuse copies it has already made.
            return clazz.cast(io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy.createDetachedCopy((com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom) realmModel, 0, Integer.MAX_VALUE, cache));
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint.class)) {
            return clazz.cast(io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.createDetachedCopy((com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint) realmModel, 0, Integer.MAX_VALUE, cache));
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics.class)) {
            return clazz.cast(io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy.createDetachedCopy((com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics) realmModel, 0, Integer.MAX_VALUE, cache));
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo.class)) {
            return clazz.cast(io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxy.createDetachedCopy((com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo) realmModel, 0, Integer.MAX_VALUE, cache));
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine.class)) {
            return clazz.cast(io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.createDetachedCopy((com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine) realmModel, 0, Integer.MAX_VALUE, cache));
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap.class)) {
            return clazz.cast(io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy.createDetachedCopy((com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap) realmModel, 0, Integer.MAX_VALUE, cache));
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose.class)) {
            return clazz.cast(io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy.createDetachedCopy((com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose) realmModel, 0, Integer.MAX_VALUE, cache));
        }
        // Reached when the superclass matches none of the seven model types.
        throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }

    /**
     * The class is the object's own class for an unmanaged instance and its superclass for a
     * proxy, so both kinds reach the same branch. Column info is read from the realm's schema on
     * every call and cast to the type's own ColumnInfo subclass; update and flags pass through to
     * the proxy unchanged.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel realmModel, boolean update, HashMap cache, Set flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((realmModel instanceof RealmObjectProxy)
            ? realmModel.getClass().getSuperclass()
            : realmModel.getClass());

        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom.class)) {
            // Trace: an unmanaged CacheRoom gives clazz CacheRoom and lands here; the proxy's
            // result is checked by clazz.cast, so a value of any other type would fail with
            // ClassCastException rather than being returned.
            return clazz.cast(io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy.CacheRoomColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom.class), (com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom) realmModel, update, cache, flags));
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint.class)) {
            return clazz.cast(io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.CachePointColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint.class), (com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint) realmModel, update, cache, flags));
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics.class)) {
            return clazz.cast(io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy.CacheMapStatisticsColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics.class), (com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics) realmModel, update, cache, flags));
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo.class)) {
            return clazz.cast(io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxy.CacheMapLastFetchInfoColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo.class), (com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo) realmModel, update, cache, flags));
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine.class)) {
            return clazz.cast(io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.CacheLineColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine.class), (com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine) realmModel, update, cache, flags));
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap.class)) {
            return clazz.cast(io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy.CacheGlobalMapColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap.class), (com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap) realmModel, update, cache, flags));
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose.class)) {
            return clazz.cast(io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy.CacheDockingPoseColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose.class), (com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose) realmModel, update, cache, flags));
        }
        // Reached only for an object whose resolved class is none of the seven.
        throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }

    @Override
    public final Set getModelClasses() {
        // Returns the shared static set itself, not a copy, which is safe to hand out only because
        // it is unmodifiable.
        return modelClasses;
    }

    @Override
    public final Class getClazzImpl(String className) {
        // The name is validated before matching; String.equals is case-sensitive, so "cacheroom"
        // matches no branch and ends at the exception below.
        RealmProxyMediator.checkClassName(className);

        if (className.equals("CacheRoom")) {
            return com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom.class;
        }
        if (className.equals("CachePoint")) {
            return com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint.class;
        }
        if (className.equals("CacheMapStatistics")) {
            return com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics.class;
        }
        if (className.equals("CacheMapLastFetchInfo")) {
            return com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo.class;
        }
        if (className.equals("CacheLine")) {
            return com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine.class;
        }
        if (className.equals("CacheGlobalMap")) {
            return com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap.class;
        }
        if (className.equals("CacheDockingPose")) {
            return com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose.class;
        }
        // This overload receives the name string because no class could be resolved from it.
        throw RealmProxyMediator.getMissingProxyClassException(className);
    }

    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel obj, RealmModel newObject, HashMap cache) {
        // newObject is taken to be a managed proxy here, so its superclass is the model class used
        // for matching.
        Class clazz = newObject.getClass().getSuperclass();

        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom.class)) {
            // None of the seven types is embedded, so every known class is rejected with the
            // not-embedded exception and no update happens; only an unknown class reaches the
            // missing-proxy exception at the end.
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom");
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint");
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics");
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo");
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine");
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap");
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose");
        }
        throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }

    @Override
    public final RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields) {
        // Proxy constructors take no arguments, so the realm, row, column info, default-value flag
        // and excluded fields reach the new proxy through this per-thread context, which has to be
        // filled before the constructor runs.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is set before checkClass, inside the try, so even a failed class check
            // still passes through the finally block and clears it.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            RealmProxyMediator.checkClass(clazz);

            if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom.class)) {
                // Casting through clazz checks the new proxy against the requested model class
                // before it is returned as RealmModel.
                return (RealmModel) clazz.cast(new io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy());
            }
            if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint.class)) {
                return (RealmModel) clazz.cast(new io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy());
            }
            if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics.class)) {
                return (RealmModel) clazz.cast(new io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy());
            }
            if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo.class)) {
                return (RealmModel) clazz.cast(new io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxy());
            }
            if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine.class)) {
                return (RealmModel) clazz.cast(new io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy());
            }
            if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap.class)) {
                return (RealmModel) clazz.cast(new io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy());
            }
            if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose.class)) {
                return (RealmModel) clazz.cast(new io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy());
            }
            // An unknown class throws here after the context was set; the finally block below
            // still clears it.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        } finally {
            // Clearing in finally keeps a row or realm from one call from leaking into the next
            // proxy built on the same thread, whether the call returns or throws.
            objectContext.clear();
        }
    }

    @Override
    public final boolean isEmbedded(Class clazz) {
        // All seven types answer false; the branches exist so that an unknown class throws instead
        // of being reported as not embedded.
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom.class)) {
            return false;
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint.class)) {
            return false;
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics.class)) {
            return false;
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo.class)) {
            return false;
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine.class)) {
            return false;
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap.class)) {
            return false;
        }
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose.class)) {
            return false;
        }
        throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }

    @Override
    public final boolean hasPrimaryKeyImpl(Class clazz) {
        // Only CacheRoom, CacheMapLastFetchInfo and CacheGlobalMap report a primary key.
        // isAssignableFrom also accepts subclasses such as their proxies, and an unknown class
        // returns false rather than throwing; for example CacheLine.class fails all three tests
        // and yields false.
        return com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom.class.isAssignableFrom(clazz)
                || com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo.class.isAssignableFrom(clazz)
                || com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap.class.isAssignableFrom(clazz);
    }

    /**
     * Returns the long value the matching proxy reports for the row it wrote; cache is handed to
     * the proxy unchanged.
     */
    @Override
    public final long insertOrUpdate(Realm realm, RealmModel object, HashMap cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<EventRealm> clazz = (Class<EventRealm>) ((object instanceof RealmObjectProxy)
            ? object.getClass().getSuperclass()
            : object.getClass());

        // The class is resolved as in copyOrUpdate, with the superclass for a proxy and the class
        // itself otherwise, then matched with equals against the seven types in the same order as
        // elsewhere.
        if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom.class)) {
            return io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheRoomRealmProxy.insertOrUpdate(realm, (com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom) (Object) object, cache);
        } else if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint.class)) {
            return io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CachePointRealmProxy.insertOrUpdate(realm, (com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint) (Object) object, cache);
        } else if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics.class)) {
            return io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapStatisticsRealmProxy.insertOrUpdate(realm, (com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics) (Object) object, cache);
        } else if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo.class)) {
            return io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxy.insertOrUpdate(realm, (com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo) (Object) object, cache);
        } else if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine.class)) {
            return io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheLineRealmProxy.insertOrUpdate(realm, (com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine) (Object) object, cache);
        } else if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap.class)) {
            return io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheGlobalMapRealmProxy.insertOrUpdate(realm, (com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap) (Object) object, cache);
        } else if (clazz.equals(com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose.class)) {
            return io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheDockingPoseRealmProxy.insertOrUpdate(realm, (com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose) (Object) object, cache);
        } else {
            // An object whose resolved class is none of the seven is rejected here instead of
            // being written.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final boolean transformerApplied() {
        // Tells the library that its bytecode transformer has been applied to these model classes;
        // the answer is fixed at true.
        return true;
    }
}
