// Stand-in for io.realm.internal.OsList (Realm Java 10.19): a list column of the native engine, with
// the members the generated proxies call. The in-memory stand-in keeps lists in the model objects.
package io.realm.internal;

public class OsList {
    public OsList(Row row, long columnKey) {
        throw NativeEngine.absent();
    }

    public long size() {
        throw NativeEngine.absent();
    }

    public void removeAll() {
        throw NativeEngine.absent();
    }

    public void addRow(long objectKey) {
        throw NativeEngine.absent();
    }

    public void setRow(long pos, long objectKey) {
        throw NativeEngine.absent();
    }

    public void addNull() {
        throw NativeEngine.absent();
    }

    public void addLong(long value) {
        throw NativeEngine.absent();
    }

    public void addString(String value) {
        throw NativeEngine.absent();
    }
}
