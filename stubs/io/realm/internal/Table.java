// Stand-in for io.realm.internal.Table (Realm Java 10.19): a table of the native engine, with the
// members the generated proxies call. The in-memory stand-in keeps no tables (see io.realm.RealmStore).
package io.realm.internal;

import java.util.Date;

public class Table {
    /** What a find returns when no row matches. */
    public static final long NO_MATCH = -1;

    public long getNativePtr() {
        throw NativeEngine.absent();
    }

    public String getName() {
        throw NativeEngine.absent();
    }

    public Row getUncheckedRow(long objectKey) {
        throw NativeEngine.absent();
    }

    public long findFirstString(long columnKey, String value) {
        throw NativeEngine.absent();
    }

    public void setNull(long columnKey, long rowKey) {
        throw NativeEngine.absent();
    }

    public void setString(long columnKey, long rowKey, String value) {
        throw NativeEngine.absent();
    }

    public void setNull(long columnKey, long rowKey, boolean isDefault) {
        throw NativeEngine.absent();
    }

    public void setString(long columnKey, long rowKey, String value, boolean isDefault) {
        throw NativeEngine.absent();
    }

    public void setLong(long columnKey, long rowKey, long value, boolean isDefault) {
        throw NativeEngine.absent();
    }

    public void setBoolean(long columnKey, long rowKey, boolean value, boolean isDefault) {
        throw NativeEngine.absent();
    }

    public void setLink(long columnKey, long rowKey, long value, boolean isDefault) {
        throw NativeEngine.absent();
    }

    public void checkImmutable() {
        throw NativeEngine.absent();
    }

    public void setLong(long columnKey, long rowKey, long value) {
        throw NativeEngine.absent();
    }

    public void setBoolean(long columnKey, long rowKey, boolean value) {
        throw NativeEngine.absent();
    }

    public void setFloat(long columnKey, long rowKey, float value) {
        throw NativeEngine.absent();
    }

    public void setDate(long columnKey, long rowKey, Date date) {
        throw NativeEngine.absent();
    }

    public void setLink(long columnKey, long rowKey, long value) {
        throw NativeEngine.absent();
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new io.realm.exceptions.RealmPrimaryKeyConstraintException("Value already exists: " + value);
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnKey) {
        throw NativeEngine.absent();
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnKey, String value) {
        throw NativeEngine.absent();
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnKey, long value) {
        throw NativeEngine.absent();
    }

    public static void nativeSetNull(long nativeTablePtr, long columnKey, long rowKey, boolean isDefault) {
        throw NativeEngine.absent();
    }

    public static void nativeSetString(long nativeTablePtr, long columnKey, long rowKey, String value, boolean isDefault) {
        throw NativeEngine.absent();
    }

    public static void nativeSetLong(long nativeTablePtr, long columnKey, long rowKey, long value, boolean isDefault) {
        throw NativeEngine.absent();
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnKey, long rowKey, boolean value, boolean isDefault) {
        throw NativeEngine.absent();
    }

    public static void nativeSetFloat(long nativeTablePtr, long columnKey, long rowKey, float value, boolean isDefault) {
        throw NativeEngine.absent();
    }

    public static void nativeSetDouble(long nativeTablePtr, long columnKey, long rowKey, double value, boolean isDefault) {
        throw NativeEngine.absent();
    }

    public static void nativeSetTimestamp(long nativeTablePtr, long columnKey, long rowKey, long value, boolean isDefault) {
        throw NativeEngine.absent();
    }

    public static void nativeSetLink(long nativeTablePtr, long columnKey, long rowKey, long value, boolean isDefault) {
        throw NativeEngine.absent();
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnKey, long rowKey) {
        throw NativeEngine.absent();
    }
}
