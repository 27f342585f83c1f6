// Stand-in for io.realm.RealmObjectSchema (Realm Java 10.19), as a migration uses it. The model
// classes hold the fields, so field changes are no-ops; transform runs on every stored object.
package io.realm;

public class RealmObjectSchema {
    private final DynamicRealm realm;
    private final String className;

    RealmObjectSchema(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        if (function != null) {
            for (DynamicRealmObject object : realm.where(className).findAll()) {
                function.apply(object);
            }
        }
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
