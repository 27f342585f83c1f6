// Stand-in for io.realm.internal.UncheckedRow (Realm Java 10.19): the row OsObjectBuilder creates.
package io.realm.internal;

public abstract class UncheckedRow implements Row {
}
