// Stand-in for io.realm.Case (Realm Java 10.19): whether RealmQuery compares strings case-sensitively.
package io.realm;

public enum Case {
    SENSITIVE(true),
    INSENSITIVE(false);

    private final boolean value;

    Case(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
