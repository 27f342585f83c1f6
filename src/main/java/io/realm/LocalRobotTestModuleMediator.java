/*
 * Maps the two Realm model classes LocalRobotTestResultsRecord and LocalRobotTestResult to their
 * generated proxy classes, so the Realm runtime can reach them through one mediator. Each method
 * first resolves the model class. It takes it from the Class argument, from a simple name, or from
 * an object, where a proxy instance is unwrapped to its model class with getSuperclass. It then
 * compares that class against the two classes in turn and forwards the call to the matching
 * proxy's static method. Any other class or name ends in getMissingProxyClassException, so
 * modelClasses, the name mappings and the schema map must all list the same two classes.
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
class LocalRobotTestModuleMediator extends RealmProxyMediator {

    /**
     * Read-only set of the classes this module covers. Adding a class here without a matching
     * branch in every dispatch method below makes those methods throw the missing-proxy exception
     * for it.
     */
    public static final Set modelClasses;
    static {
        Set modelClassesInit = new HashSet(2);
        modelClassesInit.add(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord.class);
        modelClassesInit.add(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult.class);
        // Wrapped read-only because getModelClasses hands out this same instance, so callers
        // cannot add or remove classes.
        modelClasses = Collections.unmodifiableSet(modelClassesInit);
    }

    public LocalRobotTestModuleMediator() {
    }

    @Override
    public final ColumnInfo createColumnInfo(Class clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        if (clazz.equals(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord.class)) {
            return com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult.class)) {
            return com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Passes update, cache and fields through unchanged to the proxy's static copyOrUpdate and
     * casts the result back to the resolved model class.
     */
    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel obj, boolean update, HashMap cache,
        Set fields) {

        // A proxy instance's superclass is the model class, while a plain model instance already
        // is that class. For example, a managed LocalRobotTestResult arrives as its proxy subclass
        // and resolves to LocalRobotTestResult, the same class a plain new LocalRobotTestResult
        // gives.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        if (clazz.equals(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord.class)) {
            // Column info is looked up on realm.getSchema() for the model class, not the proxy, and cast to
            // the proxy's own ColumnInfo subtype.
            return (RealmModel) clazz.cast(com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxy.LocalRobotTestResultsRecordColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord.class), (com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord) obj, update, cache, fields));
        } else if (clazz.equals(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult.class)) {
            return (RealmModel) clazz.cast(com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy.copyOrUpdate(realm, (com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy.LocalRobotTestResultColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult.class), (com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult) obj, update, cache, fields));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final RealmModel createDetachedCopy(RealmModel realmObject, HashMap cache) {
        // Unlike copyOrUpdate, this always takes the superclass, so it expects a proxy instance;
        // for an object that is not a proxy, its parent type is compared instead.
        Class clazz = realmObject.getClass().getSuperclass();
        if (clazz.equals(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord.class)) {
            // The depth range of 0 to Integer.MAX_VALUE leaves the copy depth effectively
            // unbounded, and the cache is handed to the proxy so objects already copied can be
            // reused.
            return (RealmModel) clazz.cast(com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxy.createDetachedCopy((com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord) realmObject, 0, Integer.MAX_VALUE, cache));
        } else if (clazz.equals(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult.class)) {
            return (RealmModel) clazz.cast(com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy.createDetachedCopy((com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult) realmObject, 0, Integer.MAX_VALUE, cache));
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
        // These names are the inverse of the keys in getClazzImpl; changing one without the other
        // breaks the round trip from class to name and back.
        if (clazz.equals(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord.class)) {
            return "LocalRobotTestResultsRecord";
        } else if (clazz.equals(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult.class)) {
            return "LocalRobotTestResult";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final long insertOrUpdate(Realm realm, RealmModel object, HashMap cache) {
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // The class is resolved the same way as in copyOrUpdate, so both proxies and plain
        // instances reach a branch; the long produced by the proxy's insertOrUpdate is returned
        // unchanged.
        if (clazz.equals(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord.class)) {
            return com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxy.insertOrUpdate(realm, (com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord) (Object) object, cache);
        } else if (clazz.equals(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult.class)) {
            return com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy.insertOrUpdate(realm, (com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult) (Object) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel realmObject, RealmModel newValue, HashMap cache) {
        // Neither model class is embedded, so every path through this method throws: the two known
        // classes get the not-embedded exception and any other class gets the missing-proxy one.
        Class clazz = newValue.getClass().getSuperclass();

        if (clazz.equals(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord.class)) {
            throw getNotEmbeddedClassException("com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord");
        } else if (clazz.equals(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult.class)) {
            throw getNotEmbeddedClassException("com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields) {
        // The shared object context is filled before the proxy is constructed, so the new proxy
        // can pick up the given realm, row and column info. The finally block clears it even if
        // checkClass or the constructor throws, so these values do not linger for a later
        // construction.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxy());
            } else if (clazz.equals(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult.class)) {
                return (RealmModel) clazz.cast(new com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public final Class getClazzImpl(String className) {
        // className is a simple name, as produced by getSimpleClassNameImpl:
        // "LocalRobotTestResult" returns LocalRobotTestResult.class, and any string other than the
        // two names throws.
        checkClassName(className);

        if (className.equals("LocalRobotTestResultsRecord")) {
            return com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord.class;
        } else if (className.equals("LocalRobotTestResult")) {
            return com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    @Override
    public final HashMap getExpectedObjectSchemaInfoMap() {
        // A fresh map is built on each call, sized for the two classes, pairing each model class
        // with the schema its proxy expects.
        HashMap map = new HashMap(2);
        map.put(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord.class, com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult.class, com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public final boolean transformerApplied() {
        return true;
    }
    @Override
    public final boolean hasPrimaryKeyImpl(Class clazz) {
        // Uses isAssignableFrom rather than equals, so LocalRobotTestResult and its proxy subclass
        // answer true while LocalRobotTestResultsRecord answers false. Unlike the other methods,
        // an unknown class returns false instead of throwing.
        return com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult.class.isAssignableFrom(clazz);
    }
    @Override
    public final boolean isEmbedded(Class clazz) {
        // Both known classes answer false, and an unknown class throws rather than getting an
        // answer, unlike hasPrimaryKeyImpl.
        if (clazz.equals(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord.class)) {
            return false;
        } else if (clazz.equals(com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }
}
