// Stand-in for io.realm.internal.Property (Realm Java 10.19): the flags the generated proxies pass
// when they describe their schema (OsObjectSchemaInfo.Builder.addPersistedProperty).
package io.realm.internal;

public class Property {
    public static final boolean PRIMARY_KEY = true;
    public static final boolean NOT_PRIMARY_KEY = false;
    public static final boolean REQUIRED = true;
    public static final boolean NOT_REQUIRED = false;
    public static final boolean INDEXED = true;
    public static final boolean NOT_INDEXED = false;
}
