// Stand-in for io.realm.RealmFieldType (Realm Java 10.19): the field types of the generated schemas.
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    FLOAT,
    DOUBLE,
    DATE,
    OBJECT,
    LIST,
    INTEGER_LIST,
    STRING_LIST
}
