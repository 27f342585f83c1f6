// Stand-in for io.realm.internal.Row (Realm Java 10.19): a row of the native engine, as the
// generated proxies read and write it. The in-memory stand-in keeps no rows (see io.realm.RealmStore).
package io.realm.internal;

import java.util.Date;

public interface Row {
    long getObjectKey();

    Table getTable();

    boolean isNull(long columnKey);

    void setNull(long columnKey);

    String getString(long columnKey);

    void setString(long columnKey, String value);

    long getLong(long columnKey);

    void setLong(long columnKey, long value);

    boolean getBoolean(long columnKey);

    void setBoolean(long columnKey, boolean value);

    float getFloat(long columnKey);

    void setFloat(long columnKey, float value);

    double getDouble(long columnKey);

    void setDouble(long columnKey, double value);

    Date getDate(long columnKey);

    void setDate(long columnKey, Date date);

    boolean isNullLink(long columnKey);

    long getLink(long columnKey);

    void setLink(long columnKey, long value);

    void nullifyLink(long columnKey);

    OsList getModelList(long columnKey);

    OsList getValueList(long columnKey, io.realm.RealmFieldType fieldType);
}
