/*
 * Connects the Realm runtime to six model classes by handing each request to the proxy class that
 * matches the model. Every method picks its target with an if/else chain over the same six classes
 * in the same order, and a class outside them ends in the exception from
 * getMissingProxyClassException. Schema info, column info, new instances, copies and inserts all
 * come from static methods of the matching proxy class; the only state held here is the immutable
 * MODEL_CLASSES set. Methods that receive objects take the superclass of a proxy instance to find
 * the model class before they compare it.
 */
package io.realm;

import com.zensavo.mod_android_sav.api.beans.SavDataRoot;
import com.zensavo.mod_android_sav.api.beans.SavMeta;
import com.zensavo.mod_android_sav.api.beans.SavObjects;
import com.zensavo.mod_android_sav.api.beans.SavRealmInt;
import com.zensavo.mod_android_sav.api.beans.SavRealmString;
import com.zensavo.mod_android_sav.api.beans.SavResourceMedias;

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
import java.util.Map;
import java.util.Set;

@RealmModule
class SavRealmModuleMediator extends RealmProxyMediator {

    /**
     * Shared, read-only list of the six model classes this mediator answers for; adding a model
     * means adding it here and to every dispatch chain below, or the chains will throw for it.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 6 matches the six entries; HashSet keeps no insertion order, so code
        // must not rely on the order in which MODEL_CLASSES iterates.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(6);
        modelClasses.add(SavResourceMedias.class);
        modelClasses.add(SavRealmString.class);
        modelClasses.add(SavRealmInt.class);
        modelClasses.add(SavObjects.class);
        modelClasses.add(SavMeta.class);
        modelClasses.add(SavDataRoot.class);
        // Wrapping the set makes any add or remove on MODEL_CLASSES throw
        // UnsupportedOperationException, which matters because getModelClasses hands this very
        // instance to callers.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on every call, so callers may change it without touching later
        // results; it holds one schema entry per class in MODEL_CLASSES.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(6);
        infoMap.put(SavResourceMedias.class, com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SavRealmString.class, com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SavRealmInt.class, com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SavObjects.class, com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SavMeta.class, com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SavDataRoot.class, com_zensavo_mod_android_sav_api_beans_SavDataRootRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison, so the chain below is reached only for input that
        // check lets through.
        checkClass(clazz);

        if (clazz.equals(SavResourceMedias.class)) {
            return com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SavRealmString.class)) {
            return com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SavRealmInt.class)) {
            return com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SavObjects.class)) {
            return com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SavMeta.class)) {
            return com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SavDataRoot.class)) {
            return com_zensavo_mod_android_sav_api_beans_SavDataRootRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only for a class that passes checkClass but is none of the six.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Unlike its neighbours this method calls no checkClass, so a null clazz fails here with a
        // NullPointerException from equals; the returned names must stay in step with
        // getClazzImpl, e.g. SavMeta.class gives "SavMeta", and getClazzImpl("SavMeta") gives
        // SavMeta.class back.
        if (clazz.equals(SavResourceMedias.class)) {
            return "SavResourceMedias";
        } else if (clazz.equals(SavRealmString.class)) {
            return "SavRealmString";
        } else if (clazz.equals(SavRealmInt.class)) {
            return "SavRealmInt";
        } else if (clazz.equals(SavObjects.class)) {
            return "SavObjects";
        } else if (clazz.equals(SavMeta.class)) {
            return "SavMeta";
        } else if (clazz.equals(SavDataRoot.class)) {
            return "SavDataRoot";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        // String.equals is case-sensitive, so "savmeta" or a fully qualified name matches nothing
        // and falls through to the exception.
        if (className.equals("SavResourceMedias")) {
            return SavResourceMedias.class;
        } else if (className.equals("SavRealmString")) {
            return SavRealmString.class;
        } else if (className.equals("SavRealmInt")) {
            return SavRealmInt.class;
        } else if (className.equals("SavObjects")) {
            return SavObjects.class;
        } else if (className.equals("SavMeta")) {
            return SavMeta.class;
        } else if (className.equals("SavDataRoot")) {
            return SavDataRoot.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    @Override
    public RealmModel newInstance(Class<? extends RealmModel> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched before the try so the finally block clears the same object that
        // set filled, whichever branch runs.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before any proxy constructor runs and before the class is
            // checked; if the BaseRealm cast fails, set never runs but the finally block still
            // clears.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(SavResourceMedias.class)) {
                // clazz.cast gives the caller the requested model type while the object created is
                // the proxy subclass.
                return clazz.cast(new com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy());
            } else if (clazz.equals(SavRealmString.class)) {
                return clazz.cast(new com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy());
            } else if (clazz.equals(SavRealmInt.class)) {
                return clazz.cast(new com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxy());
            } else if (clazz.equals(SavObjects.class)) {
                return clazz.cast(new com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy());
            } else if (clazz.equals(SavMeta.class)) {
                return clazz.cast(new com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy());
            } else if (clazz.equals(SavDataRoot.class)) {
                return clazz.cast(new com_zensavo_mod_android_sav_api_beans_SavDataRootRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means the realm, row, column info and excluded fields never
            // outlive this call, even when checkClass or the missing-class branch throws.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set itself, not a copy.
        return MODEL_CLASSES;
    }

    @Override
    public RealmModel copyOrUpdate(Realm realm, RealmModel obj, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Column info comes from the realm's schema and is cast to the proxy's own ColumnInfo
        // type; obj, the update flag, the cache and the import flags are passed on unchanged, and
        // the result is cast back to the model class.
        if (clazz.equals(SavResourceMedias.class)) {
            return clazz.cast(com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.SavResourceMediasColumnInfo) realm.getSchema().getColumnInfo(SavResourceMedias.class), (SavResourceMedias) obj, update, cache, flags));
        } else if (clazz.equals(SavRealmString.class)) {
            return clazz.cast(com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.SavRealmStringColumnInfo) realm.getSchema().getColumnInfo(SavRealmString.class), (SavRealmString) obj, update, cache, flags));
        } else if (clazz.equals(SavRealmInt.class)) {
            return clazz.cast(com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxy.SavRealmIntColumnInfo) realm.getSchema().getColumnInfo(SavRealmInt.class), (SavRealmInt) obj, update, cache, flags));
        } else if (clazz.equals(SavObjects.class)) {
            return clazz.cast(com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy.SavObjectsColumnInfo) realm.getSchema().getColumnInfo(SavObjects.class), (SavObjects) obj, update, cache, flags));
        } else if (clazz.equals(SavMeta.class)) {
            return clazz.cast(com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy.SavMetaColumnInfo) realm.getSchema().getColumnInfo(SavMeta.class), (SavMeta) obj, update, cache, flags));
        } else if (clazz.equals(SavDataRoot.class)) {
            return clazz.cast(com_zensavo_mod_android_sav_api_beans_SavDataRootRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_android_sav_api_beans_SavDataRootRealmProxy.SavDataRootColumnInfo) realm.getSchema().getColumnInfo(SavDataRoot.class), (SavDataRoot) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    // Detached copy of the full object graph (no depth limit)
    @Override
    public RealmModel createDetachedCopy(RealmModel realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) realmObject.getClass().getSuperclass();

        // Copying starts at depth 0 with Integer.MAX_VALUE as the limit, and the cache is handed
        // on unchanged; the class is read with getSuperclass and no instanceof test, so only a
        // proxy instance resolves to one of the six model classes here.
        if (clazz.equals(SavResourceMedias.class)) {
            return clazz.cast(com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.createDetachedCopy((SavResourceMedias) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(SavRealmString.class)) {
            return clazz.cast(com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.createDetachedCopy((SavRealmString) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(SavRealmInt.class)) {
            return clazz.cast(com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxy.createDetachedCopy((SavRealmInt) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(SavObjects.class)) {
            return clazz.cast(com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy.createDetachedCopy((SavObjects) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(SavMeta.class)) {
            return clazz.cast(com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy.createDetachedCopy((SavMeta) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(SavDataRoot.class)) {
            return clazz.cast(com_zensavo_mod_android_sav_api_beans_SavDataRootRealmProxy.createDetachedCopy((SavDataRoot) realmObject, 0, Integer.MAX_VALUE, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Returns false for every class without checking it, so even a class outside MODEL_CLASSES
        // gets false rather than an exception.
        return false;
    }

    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, HashMap<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(SavResourceMedias.class)) {
            // The long returned comes straight from the proxy's insertOrUpdate, and the cache,
            // which maps objects to longs, is passed through untouched.
            return com_zensavo_mod_android_sav_api_beans_SavResourceMediasRealmProxy.insertOrUpdate(realm, (SavResourceMedias) (Object) obj, cache);
        } else if (clazz.equals(SavRealmString.class)) {
            return com_zensavo_mod_android_sav_api_beans_SavRealmStringRealmProxy.insertOrUpdate(realm, (SavRealmString) (Object) obj, cache);
        } else if (clazz.equals(SavRealmInt.class)) {
            return com_zensavo_mod_android_sav_api_beans_SavRealmIntRealmProxy.insertOrUpdate(realm, (SavRealmInt) (Object) obj, cache);
        } else if (clazz.equals(SavObjects.class)) {
            return com_zensavo_mod_android_sav_api_beans_SavObjectsRealmProxy.insertOrUpdate(realm, (SavObjects) (Object) obj, cache);
        } else if (clazz.equals(SavMeta.class)) {
            return com_zensavo_mod_android_sav_api_beans_SavMetaRealmProxy.insertOrUpdate(realm, (SavMeta) (Object) obj, cache);
        } else if (clazz.equals(SavDataRoot.class)) {
            return com_zensavo_mod_android_sav_api_beans_SavDataRootRealmProxy.insertOrUpdate(realm, (SavDataRoot) (Object) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        // Always reports true; nothing here depends on the value.
        return true;
    }

    @Override
    public boolean isEmbedded(Class<? extends RealmModel> clazz) {
        // None of the six classes is embedded, so each known class gives false and only an unknown
        // class throws.
        if (clazz.equals(SavResourceMedias.class)) {
            return false;
        } else if (clazz.equals(SavRealmString.class)) {
            return false;
        } else if (clazz.equals(SavRealmInt.class)) {
            return false;
        } else if (clazz.equals(SavObjects.class)) {
            return false;
        } else if (clazz.equals(SavMeta.class)) {
            return false;
        } else if (clazz.equals(SavDataRoot.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void updateEmbeddedObject(Realm realm, RealmModel unmanagedSourceContainingUpdatedData, RealmModel managedTargetToBeUpdated, HashMap<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) managedTargetToBeUpdated.getClass().getSuperclass();

        // Because isEmbedded is false for all six, every known class throws
        // getNotEmbeddedClassException with its fully qualified name, and nothing is ever updated;
        // the class is read from the managed target's superclass, so the target is expected to be
        // a proxy instance.
        if (clazz.equals(SavResourceMedias.class)) {
            throw getNotEmbeddedClassException("com.zensavo.mod_android_sav.api.beans.SavResourceMedias");
        } else if (clazz.equals(SavRealmString.class)) {
            throw getNotEmbeddedClassException("com.zensavo.mod_android_sav.api.beans.SavRealmString");
        } else if (clazz.equals(SavRealmInt.class)) {
            throw getNotEmbeddedClassException("com.zensavo.mod_android_sav.api.beans.SavRealmInt");
        } else if (clazz.equals(SavObjects.class)) {
            throw getNotEmbeddedClassException("com.zensavo.mod_android_sav.api.beans.SavObjects");
        } else if (clazz.equals(SavMeta.class)) {
            throw getNotEmbeddedClassException("com.zensavo.mod_android_sav.api.beans.SavMeta");
        } else if (clazz.equals(SavDataRoot.class)) {
            throw getNotEmbeddedClassException("com.zensavo.mod_android_sav.api.beans.SavDataRoot");
        } else {
            // A target whose superclass is none of the six gets the missing-proxy exception
            // instead of the not-embedded one.
            throw getMissingProxyClassException(clazz);
        }
    }
}
