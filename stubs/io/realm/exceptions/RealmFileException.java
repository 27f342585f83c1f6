// Stand-in for io.realm.exceptions.RealmFileException (Realm Java 10.19): a Realm file could not be
// opened. The in-memory stand-in never throws it; the app catches it.
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
    public RealmFileException(String message) {
        super(message);
    }
}
