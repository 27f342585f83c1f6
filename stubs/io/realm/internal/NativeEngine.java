// Part of the stand-in for Realm's internal API: the native engine (librealm-jni) that Table, Row,
// OsList and the other internal classes call is built only for Android devices. The in-memory
// stand-in stores the model objects themselves and never reaches these calls.
package io.realm.internal;

final class NativeEngine {
    private NativeEngine() {
    }

    static UnsupportedOperationException absent() {
        return new UnsupportedOperationException("Realm's native engine is not available on the JVM; the in-memory stand-in stores model objects directly.");
    }
}
