// Stand-in for io.realm.internal.objectstore.OsObjectBuilder (Realm Java 10.19): builds a row of the
// native engine for the generated proxies' copy and update methods. The in-memory stand-in copies
// model objects instead (see io.realm.RealmStore).
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Date;
import java.util.Set;

public class OsObjectBuilder {
    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        throw new UnsupportedOperationException("Realm's native engine is not available on the JVM; the in-memory stand-in stores model objects directly.");
    }

    public void addNull(long columnKey) {
    }

    public void addString(long columnKey, String value) {
    }

    public void addInteger(long columnKey, Number value) {
    }

    public void addBoolean(long columnKey, Boolean value) {
    }

    public void addFloat(long columnKey, Float value) {
    }

    public void addDouble(long columnKey, Double value) {
    }

    public void addDate(long columnKey, Date value) {
    }

    public void addObject(long columnKey, RealmModel value) {
    }

    public <T extends RealmModel> void addObjectList(long columnKey, RealmList<T> list) {
    }

    public void addStringList(long columnKey, RealmList<String> list) {
    }

    public void addIntegerList(long columnKey, RealmList<Integer> list) {
    }

    public UncheckedRow createNewObject() {
        return null;
    }

    public void updateExistingTopLevelObject() {
    }
}
