/*
 * Maps the single Realm model class LocalScheduleAlert to its generated proxy. Each method
 * resolves the class from a Class argument, a simple name or an object, unwrapping a proxy
 * instance with getSuperclass, and then forwards the call to the proxy's static methods. Every
 * other class or name ends in getMissingProxyClassException, so modelClasses, the name mappings
 * and the schema map must stay in step.
 */
package io.realm;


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

@RealmModule
class LocalScheduleAlertRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds only LocalScheduleAlert, and any class added here also needs a branch in each dispatch
     * method below, or those methods throw for it.
     */
    public static final Set modelClasses;
    static {
        Set modelClassesInit = new HashSet(1);
        modelClassesInit.add(com.zensavo.dralalor.data.model.LocalScheduleAlert.class);
        // Wrapped read-only because getModelClasses returns this same instance to callers.
        modelClasses = Collections.unmodifiableSet(modelClassesInit);
    }

    public LocalScheduleAlertRealmModuleMediator() {
    }

    @Override
    public final ColumnInfo createColumnInfo(Class clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        if (clazz.equals(com.zensavo.dralalor.data.model.LocalScheduleAlert.class)) {
            return com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel obj, boolean update, HashMap cache,
        Set fields) {

        // A proxy object unwraps to LocalScheduleAlert through getSuperclass, while a plain
        // unmanaged instance already is that class. The schema's column info is cast to the
        // proxy's own ColumnInfo type before the call, and update, cache and fields pass through
        // unchanged.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        if (clazz.equals(com.zensavo.dralalor.data.model.LocalScheduleAlert.class)) {
            return (RealmModel) clazz.cast(com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxy.LocalScheduleAlertColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.dralalor.data.model.LocalScheduleAlert.class), (com.zensavo.dralalor.data.model.LocalScheduleAlert) obj, update, cache, fields));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final RealmModel createDetachedCopy(RealmModel realmObject, HashMap cache) {
        // This always takes the superclass, so only a proxy instance resolves to
        // LocalScheduleAlert here. The range of 0 to Integer.MAX_VALUE leaves the copy depth
        // effectively unbounded.
        Class clazz = realmObject.getClass().getSuperclass();
        if (clazz.equals(com.zensavo.dralalor.data.model.LocalScheduleAlert.class)) {
            return (RealmModel) clazz.cast(com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxy.createDetachedCopy((com.zensavo.dralalor.data.model.LocalScheduleAlert) realmObject, 0, Integer.MAX_VALUE, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final Set getModelClasses() {
        return modelClasses;
    }

    @Override
    public final String getSimpleClassNameImpl(Class clazz) {
        if (clazz.equals(com.zensavo.dralalor.data.model.LocalScheduleAlert.class)) {
            return "LocalScheduleAlert";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final long insertOrUpdate(Realm realm, RealmModel object, HashMap cache) {
        // Resolved the same way as in copyOrUpdate; the proxy's insertOrUpdate result is returned
        // unchanged.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(com.zensavo.dralalor.data.model.LocalScheduleAlert.class)) {
            return com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxy.insertOrUpdate(realm, (com.zensavo.dralalor.data.model.LocalScheduleAlert) (Object) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel realmObject, RealmModel newValue, HashMap cache) {
        // LocalScheduleAlert is not embedded, so this method never completes normally: it throws
        // either the not-embedded or the missing-proxy exception.
        Class clazz = newValue.getClass().getSuperclass();

        if (clazz.equals(com.zensavo.dralalor.data.model.LocalScheduleAlert.class)) {
            throw getNotEmbeddedClassException("com.zensavo.dralalor.data.model.LocalScheduleAlert");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields) {
        // The context is set before the proxy is constructed so the proxy can pick up the realm,
        // row and column info. It is cleared in finally whether the check and construction succeed
        // or throw.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(com.zensavo.dralalor.data.model.LocalScheduleAlert.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public final Class getClazzImpl(String className) {
        checkClassName(className);

        // Inverse of getSimpleClassNameImpl: only the exact string "LocalScheduleAlert" maps back
        // to the class, and any other name throws.
        if (className.equals("LocalScheduleAlert")) {
            return com.zensavo.dralalor.data.model.LocalScheduleAlert.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    @Override
    public final HashMap getExpectedObjectSchemaInfoMap() {
        // A new map is built on every call, holding the one entry for LocalScheduleAlert.
        HashMap map = new HashMap(1);
        map.put(com.zensavo.dralalor.data.model.LocalScheduleAlert.class, com_zensavo_dralalor_data_model_LocalScheduleAlertRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public final boolean transformerApplied() {
        return true;
    }
    @Override
    public final boolean hasPrimaryKeyImpl(Class clazz) {
        // isAssignableFrom makes both LocalScheduleAlert and its proxy subclass answer true, and
        // any unrelated class answers false without throwing.
        return com.zensavo.dralalor.data.model.LocalScheduleAlert.class.isAssignableFrom(clazz);
    }
    @Override
    public final boolean isEmbedded(Class clazz) {
        // Answers false for the one known class and throws for any other, unlike
        // hasPrimaryKeyImpl.
        if (clazz.equals(com.zensavo.dralalor.data.model.LocalScheduleAlert.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }
}
