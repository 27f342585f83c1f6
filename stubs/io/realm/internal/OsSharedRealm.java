// Stand-in for io.realm.internal.OsSharedRealm (Realm Java 10.19): the native Realm a proxy's equals
// compares versions of.
package io.realm.internal;

public final class OsSharedRealm {
    public VersionID getVersionID() {
        throw NativeEngine.absent();
    }

    public static final class VersionID {
    }
}
