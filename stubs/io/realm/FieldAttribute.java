// Stand-in for io.realm.FieldAttribute (Realm Java 10.19): attributes of a field a migration adds.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
