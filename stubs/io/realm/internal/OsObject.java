// Stand-in for io.realm.internal.OsObject (Realm Java 10.19): creates rows in the native engine for
// the generated proxies' insert methods. The in-memory stand-in keeps no rows.
package io.realm.internal;

public class OsObject {
    public static long createRow(Table table) {
        throw NativeEngine.absent();
    }

    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnKey, Object primaryKeyValue) {
        throw NativeEngine.absent();
    }
}
