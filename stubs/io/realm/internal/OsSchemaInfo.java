// Stand-in for io.realm.internal.OsSchemaInfo (Realm Java 10.19): the schemas of a Realm's classes,
// as the generated proxies look them up.
package io.realm.internal;

public class OsSchemaInfo {
    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        throw NativeEngine.absent();
    }
}
