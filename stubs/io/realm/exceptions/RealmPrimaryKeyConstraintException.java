// Stand-in for io.realm.exceptions.RealmPrimaryKeyConstraintException (Realm Java 10.19): an object
// with an existing primary key was copied without update.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
