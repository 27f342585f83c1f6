// Stand-in for io.realm.internal.ColumnInfo (Realm Java 10.19): the base of the generated proxies'
// column keys. The in-memory stand-in reads fields by name instead.
package io.realm.internal;

public abstract class ColumnInfo {
    protected ColumnInfo(int columnCount, boolean mutable) {
    }

    public final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        throw NativeEngine.absent();
    }

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
